/*
 * Holds one transport location under Gson's JSON keys and lets it pass between Android components
 * as either a Parcelable or a Serializable. A parcel carries values without names, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and types. If the two
 * sides are reordered against each other, every later value is misread.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransportLocation(

    @SerializedName("id")
    val id: String,

    @SerializedName("zipCode")
    val zipCode: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("locationCode")
    val locationCode: String?,

    @SerializedName("locationName")
    val locationName: String,

    @SerializedName("locationEnName")
    val locationEnName: String,

    @SerializedName("locationType")
    val locationType: String

) : Serializable, Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(zipCode)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(locationCode)
        writeString(locationName)
        writeString(locationEnName)
        writeString(locationType)
    }

    companion object CREATOR : Parcelable.Creator<TransportLocation> {

        override fun createFromParcel(parcel: Parcel): TransportLocation {
            // readString returns null for a string written as null. Only locationCode keeps that
            // null; the other string reads throw NullPointerException through !!.
            return TransportLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransportLocation?> {
            return arrayOfNulls(size)
        }
    }
}
