/*
 * Holds one booking data record as a Parcelable: an id, an optional BookingSales, two optional
 * Cost totals, three Cost lists, and several strings and ints. writeToParcel marks each nullable
 * object with a 1/0 flag before that object's own write, and it prefixes each list with its size.
 * The CREATOR reads the same sequence inline in one constructor call. Because Cost and
 * BookingSales write and read themselves, each of their creators must consume exactly what its
 * writer produced, or every later field shifts.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class ICRBookingData(
    val id: String,
    val bookingSales: BookingSales?,
    val costValidityDate: String,
    val sumBASAndIHI: Cost?,
    val baseSumPriceMap: Cost?,
    val frequency: String,
    val sumCurrencyCost: String,
    val minTransitTime: Int,
    val maxTransitTime: Int,
    val destinationCharges: List<Cost>,
    val originCharges: List<Cost>,
    val basicCharges: List<Cost>,
    val gateWay: String,
    val gatewayLocationId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes flag 1 followed by the object's own data, or only 0 for null. The creator reads
        // the flag before deciding whether to call BookingSales.CREATOR.
        if(bookingSales!=null)
        {
            parcel.writeInt(1)
            bookingSales.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(costValidityDate)
        if(sumBASAndIHI!=null)
        {
            parcel.writeInt(1)
            sumBASAndIHI.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        if(baseSumPriceMap!=null)
        {
            parcel.writeInt(1)
            baseSumPriceMap.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(frequency)
        parcel.writeString(sumCurrencyCost)
        parcel.writeInt(minTransitTime)
        parcel.writeInt(maxTransitTime)
        // Each list is written as its size followed by its elements. An empty list writes only 0
        // and reads back as an empty ArrayList.
        parcel.writeInt(destinationCharges.size)
        destinationCharges.forEach { it ->
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(originCharges.size)
        originCharges.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(basicCharges.size)
        basicCharges.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(gateWay)
        parcel.writeString(gatewayLocationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ICRBookingData> {
        override fun createFromParcel(source: Parcel):ICRBookingData {
            // Arguments are evaluated left to right, so each flag or count is read just before the
            // data it guards, matching the write order. The three list blocks read
            // destinationCharges, originCharges and basicCharges in turn. The !! calls throw if a
            // required string comes back as null.
            return ICRBookingData(source.readString()!!,
                    if (source.readInt()!=0) BookingSales.CREATOR.createFromParcel(source) else null,
                    source.readString()!!,
                    if (source.readInt()!=0) Cost.CREATOR.createFromParcel(source) else null,
                    if (source.readInt()!=0) Cost.CREATOR.createFromParcel(source) else null,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt().let { count ->
                        ArrayList<Cost>(count).apply {
                            repeat(count) {
                                this.add(Cost.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readInt().let { count ->
                        ArrayList<Cost>(count).apply {
                            repeat(count) {
                                this.add(Cost.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readInt().let { count ->
                        ArrayList<Cost>(count).apply {
                            repeat(count) {
                                this.add(Cost.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readString()!!,
                    source.readString()!!)

        }

        override fun newArray(size: Int) = arrayOfNulls<ICRBookingData>(size)
    }
}
