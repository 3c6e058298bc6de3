/*
 * Holds a booking record that Gson maps from JSON and passes it between components as a
 * Parcelable. writeToParcel writes id, then snapshootId, then the BookingSales fields inline, and
 * CREATOR reads them back in that exact order.
 */
package com.brarimex.cargo.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingData(
    @SerializedName("id") val id: String,
    @SerializedName("snapshootId") val snapshootId: String,
    @SerializedName("bookingSales") val bookingSales: BookingSales,
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(snapshootId)
        // The sales data is written inline rather than as a nested Parcelable, so reading must
        // call BookingSales.CREATOR directly at the same position.
        bookingSales.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingData> {
        override fun createFromParcel(parcel: Parcel): BookingData {
            return BookingData(
                parcel.readString()!!,
                parcel.readString()!!,
                BookingSales.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BookingData?> {
            return arrayOfNulls(size)
        }
    }
}
