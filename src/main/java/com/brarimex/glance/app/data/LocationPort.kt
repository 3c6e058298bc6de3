/*
 * Carries a display name, site name and date string as an Android Parcelable. writeToParcel and
 * CREATOR must share the same positional order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class LocationPort(
    val displayName: String,
    val siteName: String,
    val date: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(siteName)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationPort> {
        override fun createFromParcel(parcel: Parcel): LocationPort {
            // Reads the three strings in the order they were written; each !! throws if the parcel
            // holds null there.
            return LocationPort(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LocationPort?> {
            return arrayOfNulls(size)
        }
    }
}
