/*
 * Holds a deadline as four non-null strings (key, name, type and the deadline value) and flattens
 * them to a Parcel in declaration order; createFromParcel reads them back in that same order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class DeadLine(
    val key: String,
    val name: String,
    val type: String,
    val deadline: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(deadline)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<DeadLine> {
        /**
         * A null in any of the four slots makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): DeadLine = DeadLine(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeadLine?> = arrayOfNulls(size)
    }
}
