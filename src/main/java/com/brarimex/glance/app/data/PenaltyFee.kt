/*
 * Groups a container size type and currency with a list of Charge entries for Parcel transport.
 * writeToParcel writes the two strings, then the list length, then each Charge in list order.
 * CREATOR reads the same sequence and uses the length to rebuild the list.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class PenaltyFee(
    val containerSizeType: String,
    val currency: String,
    val charges: List<Charge>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(containerSizeType)
        parcel.writeString(currency)
        // The count prefix tells createFromParcel how many Charge records follow; an empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(charges.size)
        charges.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One penalty line: a type string, an integer fee and a display name, written and read in that
     * order.
     */
    data class Charge(
        val penaltyType: String,
        val chargeFee: Int,
        val displayName: String
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(penaltyType)
            parcel.writeInt(chargeFee)
            parcel.writeString(displayName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Charge> {
            override fun createFromParcel(parcel: Parcel): Charge {
                return Charge(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Charge?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PenaltyFee> {
        override fun createFromParcel(parcel: Parcel): PenaltyFee {
            val containerSizeType = parcel.readString()
            val currency = parcel.readString()
            // For example, n = 2 reads two consecutive Charge records; the ArrayList is presized
            // to n.
            val n = parcel.readInt()
            val charges = ArrayList<Charge>(n)
            for (i in 0 until n) {
                charges.add(Charge.CREATOR.createFromParcel(parcel))
            }
            val it = PenaltyFee(containerSizeType!!, currency!!, charges)
            return it
        }

        override fun newArray(size: Int): Array<PenaltyFee?> {
            return arrayOfNulls(size)
        }
    }
}
