/*
 * Represents a product type record that can be passed in a Parcel and listed as a
 * CargoListAct.NormalListItem, with its label taken from name.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

import com.brarimex.glance.app.ui.common.CargoListAct

data class ProductType(
    val id: String,
    val code: String,
    val productType: String,
    val name: String,
    val createTime: String,
    val updateTime: String
): Parcelable, CargoListAct.NormalListItem {
    /**
     * Satisfies NormalListItem by exposing name as the label.
     */
    override val label: String
        get() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(productType)
        parcel.writeString(name)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductType> {
        override fun createFromParcel(parcel: Parcel): ProductType {
            // Reads six strings in the order writeToParcel writes them; every read uses !!, so any
            // null in the parcel throws.
            return ProductType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductType?> {
            return arrayOfNulls(size)
        }
    }
}
