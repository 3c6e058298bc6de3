/*
 * Holds one booking sales contact and flattens it into an Android Parcel and back, either on its
 * own or written inline inside CHBBookingData; the write and read sides must keep the same field
 * order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class BookingSales(
    val id: String,
    val name: String,
    val locationId: String,
    val productType: String,
    val contact: String,
    val dept: String,
    val email: String?
) : Parcelable {
    /**
     * Writes all seven fields as strings in declaration order; email may be null, and the reader
     * returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(locationId)
        parcel.writeString(productType)
        parcel.writeString(contact)
        parcel.writeString(dept)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookingSales> {
        /**
         * Reads the strings in the order writeToParcel wrote them; the six non-null fields use !!,
         * so a null string in those slots makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): BookingSales = BookingSales(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BookingSales?> = arrayOfNulls(size)
    }
}
