/*
 * Carries a search's two locations, container type and carrier between Android components by
 * writing them to a Parcel in a fixed order and reading them back through CREATOR.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.os.Parcel
import android.os.Parcelable
import app.data.Carrier
import app.data.ContainerType
import com.brarimex.glance.app.data.SearchLocation

data class OCRSearchRequest(
    val fromPort: SearchLocation,
    val toPort: SearchLocation,
    val container: ContainerType,
    val brand: Carrier
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fromPort.writeToParcel(parcel, 0)
        toPort.writeToParcel(parcel, 0)
        // The container and carrier are stored by constant name, and CREATOR rebuilds them with
        // valueOf, which throws if a name is null or unknown.
        parcel.writeString(container.name)
        parcel.writeString(brand.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OCRSearchRequest> {
            // Reads in exactly the order writeToParcel wrote: from location, to location,
            // container, then carrier.
            override fun createFromParcel(parcel: Parcel) = OCRSearchRequest(
                SearchLocation.CREATOR.createFromParcel(parcel),
                SearchLocation.CREATOR.createFromParcel(parcel),
                ContainerType.valueOf(parcel.readString()!!),
                Carrier.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<OCRSearchRequest>(size)
        }
    }
}
