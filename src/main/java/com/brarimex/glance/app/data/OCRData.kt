/*
 * Packs a Detail and a Charges into one Parcelable by letting each write itself into the same
 * parcel, then reads them back in that order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class OCRData(
    val detail: Detail,
    val charge: Charges
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detail.writeToParcel(parcel, 0)
        charge.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OCRData> {
        override fun createFromParcel(parcel: Parcel): OCRData {
            // Detail must be read first because its values come before those of Charges in the
            // parcel.
            return OCRData(
                Detail.CREATOR.createFromParcel(parcel), Charges.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OCRData?> {
            return arrayOfNulls(size)
        }
    }
}
