/*
 * Holds one surcharge line as six strings, written and read by position in declaration order.
 * TruckCHBData and TruckQuote embed these records by calling writeToParcel and CREATOR directly
 * after writing a size count, so this layout is part of theirs as well.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class TruckSurcharge(
        val surchargeID: String,
        val newID: String,
        val surchargeName: String,
        val tariff: String,
        val chargeBase: String,
        val remarks: String
): Parcelable {

    class TruckSurchargeCreator : Parcelable.Creator<TruckSurcharge> {
        /**
         * Kotlin evaluates the arguments left to right, so the six reads fill the parameters in
         * the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = TruckSurcharge(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TruckSurcharge>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(surchargeID)
        dest.writeString(newID)
        dest.writeString(surchargeName)
        dest.writeString(tariff)
        dest.writeString(chargeBase)
        dest.writeString(remarks)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TruckSurcharge> = TruckSurchargeCreator()
    }
}
