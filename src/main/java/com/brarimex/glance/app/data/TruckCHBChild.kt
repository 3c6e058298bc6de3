/*
 * Holds one price entry with unit, total and basic prices, service, validity date and vat. It is
 * carried as a Parcelable that mixes strings and floats in a fixed order.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class TruckCHBChild(
    val unit: String,
    val totalPrice: Float,
    val service: String,
    val basicPrice: Float,
    val validityDate: String,
    val vat: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        // Floats sit between strings, so the reader must call readFloat at exactly these positions
        // or later fields shift.
        parcel.writeFloat(totalPrice)
        parcel.writeString(service)
        parcel.writeFloat(basicPrice)
        parcel.writeString(validityDate)
        parcel.writeString(vat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<TruckCHBChild> {
        override fun createFromParcel(parcel: Parcel): TruckCHBChild {
            // Mirrors writeToParcel: string, float, string, float, string, string.
            return  TruckCHBChild(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TruckCHBChild?> {
            return arrayOfNulls(size)
        }
    }
}
