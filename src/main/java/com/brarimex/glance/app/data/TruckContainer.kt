/*
 * Holds a container entry as three strings that serve both as a Parcelable and as a
 * MultiItemEntity list item; the strings are written and read by position in the order
 * containerID, name, value.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TruckContainer(
        val containerID: String,
        val name: String,
        val value: String): Parcelable, MultiItemEntity {

    /**
     * Every instance reports item type 0, so an adapter that picks layouts by type treats all
     * containers alike.
     */
    override val itemType: Int
        get() = 0

    class TruckContainerCreator : Parcelable.Creator<TruckContainer> {
        override fun createFromParcel(parcel: Parcel) = TruckContainer(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TruckContainer>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerID)
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TruckContainer> = TruckContainerCreator()
    }
}
