package com.brarimex.glance.app.ui.intercontinental.rail

import android.os.Parcel
import android.os.Parcelable
import com.brarimex.glance.app.data.ICRBookingData

/**
 * A convenience helper class for [ICRDetailAct], wrapping its needed data: the [selection]
 * and the booking [data] shown on the detail page.
 */
data class ICRDetailRequest(
    val selection: ICRSearchListRequest,
    val data: ICRBookingData
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ICRDetailRequest> {
        /**
         * Fields are read in the order writeToParcel writes them: selection, then data. Changing
         * one order without the other corrupts the read.
         */
        override fun createFromParcel(parcel: Parcel): ICRDetailRequest {
            return ICRDetailRequest(
                ICRSearchListRequest.CREATOR.createFromParcel(parcel),
                ICRBookingData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ICRDetailRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested writes get flags 0 instead of the incoming flags.
        selection.writeToParcel(parcel, 0)
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
