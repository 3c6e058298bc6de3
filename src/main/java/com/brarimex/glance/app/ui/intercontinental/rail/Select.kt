/*
 * A Parcelable list option that holds a description, an integer type and a mutable checked flag.
 * The flag is stored in the parcel as the int 1 or 0.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.os.Parcel
import android.os.Parcelable

data class Select(val desc: String, val type: Int, var checked: Boolean): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Any nonzero int restores checked as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeInt(type)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Select> {
        override fun createFromParcel(parcel: Parcel): Select {
            return Select(parcel)
        }

        override fun newArray(size: Int): Array<Select?> {
            return arrayOfNulls(size)
        }
    }
}
