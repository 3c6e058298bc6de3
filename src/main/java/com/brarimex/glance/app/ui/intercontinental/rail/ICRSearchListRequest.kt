/*
 * Carries the search route between screens as a Parcelable: service mode, container size and the
 * two locations. writeToParcel stores the two enums by name and then each location, and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import android.os.Parcel
import android.os.Parcelable
import app.data.ContainerSize
import app.data.RouteType
import com.brarimex.glance.app.data.SearchLocation

class ICRSearchListRequest(
    val serviceMode: RouteType,
    val containerType: ContainerSize,
    val fromPort: SearchLocation,
    val toPort: SearchLocation
) : Parcelable {
    /**
     * Parcelable needs the creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ICRSearchListRequest> {
        override fun createFromParcel(parcel: Parcel): ICRSearchListRequest {
            return ICRSearchListRequest(
                RouteType.valueOf(parcel.readString()!!),
                ContainerSize.valueOf(parcel.readString()!!),
                SearchLocation.CREATOR.createFromParcel(parcel),
                SearchLocation.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ICRSearchListRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceMode.name)
        parcel.writeString(containerType.name)
        // Flags are passed as 0 to the nested locations whatever flags this call receives.
        fromPort.writeToParcel(parcel, 0)
        toPort.writeToParcel(parcel, 0)
    }
}
