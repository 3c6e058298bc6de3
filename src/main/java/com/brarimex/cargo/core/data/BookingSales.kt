/*
 * Describes the sales contact of a booking as parsed by Gson, and carries it through a Parcel as
 * seven strings in declaration order. writeToParcel and createFromParcel must keep the same
 * sequence, because a Parcel stores no field names.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingSales(
    @SerializedName("id") val id: String,
    @SerializedName("locationId") val locationId: String?,
    @SerializedName("contact") val contact: String?,
    @SerializedName("name") val name: String,
    @SerializedName("dept") val dept: String,
    @SerializedName("email") val email: String?,
    @SerializedName("productType") val productType: String,
) : Serializable, Parcelable {

    /**
     * locationId, contact and email may be null; writeString records the null and readString
     * returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(locationId)
        parcel.writeString(contact)
        parcel.writeString(name)
        parcel.writeString(dept)
        parcel.writeString(email)
        parcel.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingSales> {
        override fun createFromParcel(parcel: Parcel): BookingSales {
            // Reads in the order written. The !! on id, name, dept and productType throws
            // NullPointerException if a null was stored in that slot.
            return BookingSales(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingSales?> {
            return arrayOfNulls(size)
        }
    }
}
