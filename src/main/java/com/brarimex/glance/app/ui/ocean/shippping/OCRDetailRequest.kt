/*
 * Carries an OCR search request together with its OCRData through a single parcel. The two objects
 * are written one after the other and read back in that same sequence.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import android.os.Parcel
import android.os.Parcelable

import com.brarimex.glance.app.data.OCRData

data class OCRDetailRequest(val request: OCRSearchRequest, val data: OCRData): Parcelable {
    /**
     * The request must be read before the data, matching writeToParcel. Each creator consumes its
     * own fields, so the second read starts where the first stopped.
     */
    constructor(parcel: Parcel) : this(
        OCRSearchRequest.CREATOR.createFromParcel(parcel),
        OCRData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, 0)
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OCRDetailRequest> {
        override fun createFromParcel(parcel: Parcel): OCRDetailRequest {
            return OCRDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<OCRDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
