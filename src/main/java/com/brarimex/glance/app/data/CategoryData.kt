/*
 * Pairs a category identifier with its name and flattens both strings to a Parcel in that order;
 * createFromParcel reads them back with !!, so neither may be null in the parcel.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryData(
    val categoryID : String,
    val categoryName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryID)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData = CategoryData(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CategoryData?> = arrayOfNulls(size)
    }
}
