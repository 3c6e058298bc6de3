/*
 * Represents one priced line whose fields are all strings, with an optional name and unit; it is
 * written field by field, on its own or inline inside CHBBookingData and Charges.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class Cost (
    val name: String?,
    val amount : String,
    val costUnit: String?,
    val currency: String
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeString(costUnit)
        parcel.writeString(currency)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Cost> {
        /**
         * name and costUnit may come back null, while amount and currency use !! and throw if they
         * are null.
         */
        override fun createFromParcel(parcel: Parcel): Cost = Cost(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Cost?> = arrayOfNulls(size)
    }
}
