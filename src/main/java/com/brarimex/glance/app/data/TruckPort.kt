/*
 * Holds a port name and ID and parcels them as two strings, name first and portId second; the
 * creator reads them by position in that same order, so swapping either side silently exchanges
 * the two values.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class TruckPort(val name: String, val portId: String): Parcelable {

    class TruckPortCreator : Parcelable.Creator<TruckPort> {
        override fun createFromParcel(parcel: Parcel) = TruckPort(
                parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TruckPort>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(portId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TruckPort> = TruckPortCreator()
    }
}
