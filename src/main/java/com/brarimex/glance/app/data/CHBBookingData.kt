/*
 * Carries a cost snapshot for a booking (a base price, surcharge and basic cost lists, a currency
 * and an optional sales contact) and serializes it to a Parcel by hand. Each nullable nested part
 * is written behind a 1/0 presence int, and each list also carries its length before its elements.
 * Cost and BookingSales records are written inline through their own writeToParcel rather than
 * through writeParcelable, so no class name is stored. createFromParcel must therefore read
 * exactly the same sequence of strings and ints that writeToParcel produced.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class CHBBookingData (
    val id: String,
    val uniqueId: String,
    val snapshootId: String,
    val costValidityDate: String,
    val baseSumPriceMap: Cost?,
    val sumCurrencyCost: String,
    val surcharge: List<Cost>?,
    val basicCHB: List<Cost>?,
    val currency: String,
    val bookingSales: BookingSales?
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uniqueId)
        parcel.writeString(snapshootId)
        parcel.writeString(costValidityDate)
        // A presence int comes before the optional base price: 1 followed by the Cost fields, or 0
        // alone when the value is null.
        if(baseSumPriceMap != null) {
            parcel.writeInt(1)
            baseSumPriceMap.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(sumCurrencyCost)
        // Each list is written as flag, count, then its elements. A two-item surcharge list writes
        // 1, 2 and then two Cost records. An empty list writes 1, 0, which keeps it distinct from
        // null, which writes only 0.
        if(surcharge != null){
            parcel.writeInt(1)
            parcel.writeInt(surcharge.size)
            surcharge.forEach { it.writeToParcel(parcel, 0) }
        }else{
            parcel.writeInt(0)
        }
        if(basicCHB != null){
            parcel.writeInt(1)
            parcel.writeInt(basicCHB.size)
            basicCHB.forEach { it.writeToParcel(parcel, 0) }
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        if(bookingSales != null){
            parcel.writeInt(1)
            bookingSales.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CHBBookingData> {
        /**
         * Reads the fields in the same order as writeToParcel; reading one out of order would
         * shift every read that follows it.
         */
        override fun createFromParcel(parcel: Parcel): CHBBookingData {
            val id = parcel.readString()!!
            val uniqueId = parcel.readString()!!
            val snapshootId = parcel.readString()!!
            val costValidityDate = parcel.readString()!!
            val baseSumPriceMap = if(parcel.readInt() != 0) Cost.CREATOR.createFromParcel(parcel) else null
            val sumCurrencyCost = parcel.readString()!!
            val surcharge = if(parcel.readInt() != 0) {
                var size = parcel.readInt()
                val arrayList = ArrayList<Cost>(size)
                // Counts down from the stored size and reads one Cost per step, so the loop
                // consumes exactly as many records as were written.
                while(size != 0) {
                    arrayList.add(Cost.CREATOR.createFromParcel(parcel))
                    size--
                }
                arrayList as List<Cost>
            } else null
            val basicCHB = if(parcel.readInt() != 0) {
                var size = parcel.readInt()
                val arrayList = ArrayList<Cost>(size)
                while(size != 0) {
                    arrayList.add(Cost.CREATOR.createFromParcel(parcel))
                    size--
                }
                arrayList as List<Cost>
            } else null
            val currency = parcel.readString()!!
            val bookingSales = if(parcel.readInt() != 0) BookingSales.CREATOR.createFromParcel(parcel) else null
            return CHBBookingData(
                id,
                uniqueId,
                snapshootId,
                costValidityDate,
                baseSumPriceMap,
                sumCurrencyCost,
                surcharge,
                basicCHB,
                currency,
                bookingSales
            )
        }

        override fun newArray(size: Int): Array<CHBBookingData?> = arrayOfNulls(size)
    }

}
