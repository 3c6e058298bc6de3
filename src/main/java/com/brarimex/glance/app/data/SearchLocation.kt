/*
 * Describes a searchable location with an id, an optional parent id, a name, a type and a code. It
 * is carried as a Parcelable in a fixed field order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class SearchLocation(
    val id: String,
    val parentLocationId: String?,
    val locationName: String,
    val locationType: String,
    val locationCode: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // parentLocationId may be null; Parcel.writeString accepts null, and readString returns it
        // as null.
        parcel.writeString(parentLocationId)
        parcel.writeString(locationName)
        parcel.writeString(locationType)
        parcel.writeString(locationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocation> {
        override fun createFromParcel(parcel: Parcel): SearchLocation {
            // Only parentLocationId is read without !!; the other four reads throw if the value is
            // null.
            return SearchLocation(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchLocation?> {
            return arrayOfNulls(size)
        }
    }
}
