/*
 * Carries a street name, street code and full name as an Android Parcelable. writeToParcel and
 * CREATOR must keep the same field order, because Parcel values are read back by position.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class LatLngStreetCode(
    val streetName: String,
    val streetCode: String,
    val fullName: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetName)
        parcel.writeString(streetCode)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatLngStreetCode> {
        override fun createFromParcel(parcel: Parcel): LatLngStreetCode {
            // Each read uses !!, so a null string at any of the three positions throws
            // NullPointerException.
            return LatLngStreetCode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LatLngStreetCode?> {
            return arrayOfNulls(size)
        }
    }
}
