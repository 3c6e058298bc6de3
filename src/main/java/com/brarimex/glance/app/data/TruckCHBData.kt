/*
 * Holds a priced service record with nested TruckCHBChild entries and TruckSurcharge entries, and
 * turns it into an Android Parcel and back. writeToParcel writes every field in a fixed order and
 * puts each list's size in front of it. The nested creator reads the values back in exactly that
 * order. A Parcel has no field names, so reordering, adding or dropping a field on one side shifts
 * every later read; both methods must change together.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class TruckCHBData(
        val children: List<TruckCHBChild>,
        val serviceType: Int,
        val unit: String,
        val totalPrice: Float,
        val service: String,
        val basicPrice: Float,
        val validityDate: String,
        val vat: String,
        val available: Boolean,
        val productGUID: String,
        val surchargeResultList: List<TruckSurcharge>,
        val snapshotId: String,
        val uniqueId: String,
        val contact: String,
        val email: String,
) : Parcelable {

    class TruckCHBDataCreator : Parcelable.Creator<TruckCHBData> {
        override fun createFromParcel(parcel: Parcel): TruckCHBData {
            // The leading int is the child count written by writeToParcel; for example, 2 means
            // two TruckCHBChild records come before serviceType.
            val siblingsNum = parcel.readInt()
            val children = ArrayList<TruckCHBChild>(siblingsNum)
            repeat(siblingsNum) {
                // Each child reads its own values from the current parcel position, so it must use
                // up exactly what its writeToParcel wrote.
                children.add(TruckCHBChild.CREATOR.createFromParcel(parcel))
            }

            val serviceType = parcel.readInt()
            // The !! throws NullPointerException if a null string was stored at this position.
            val unit = parcel.readString()!!
            val totalPrice = parcel.readFloat()
            val service = parcel.readString()!!
            val basicPrice = parcel.readFloat()
            val validityDate = parcel.readString()!!
            val vat = parcel.readString()!!
            // The boolean is stored as an int, 1 or 0, and any nonzero value reads back as true.
            val available = parcel.readInt() != 0
            val productGUID = parcel.readString()!!

            // Surcharges follow productGUID in this layout, while TruckQuote places them after
            // uniqueId.
            val surchargeResultListSize = parcel.readInt()
            val surchargeResultList = ArrayList<TruckSurcharge>(surchargeResultListSize)
            repeat(surchargeResultListSize) {
                surchargeResultList.add(TruckSurcharge.CREATOR.createFromParcel(parcel))
            }
            val snapshotId = parcel.readString()!!
            val uniqueId = parcel.readString()!!
            val contact = parcel.readString()!!
            val email = parcel.readString()!!

            return TruckCHBData(children, serviceType, unit,
                totalPrice, service, basicPrice, validityDate, vat, available, productGUID,
                surchargeResultList, snapshotId, uniqueId, contact, email)
        }

        override fun newArray(size: Int) = arrayOfNulls<TruckCHBData>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(children.size)
        for (child in children) {
            child.writeToParcel(dest, 0)
        }
        dest.writeInt(serviceType)
        dest.writeString(unit)
        dest.writeFloat(totalPrice)
        dest.writeString(service)
        dest.writeFloat(basicPrice)
        dest.writeString(validityDate)
        dest.writeString(vat)
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(productGUID)

        dest.writeInt(surchargeResultList.size)
        for (surcharge: TruckSurcharge in surchargeResultList) {
            surcharge.writeToParcel(dest, 0)
        }

        dest.writeString(snapshotId)
        dest.writeString(uniqueId)
        dest.writeString(contact)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruckCHBData> = TruckCHBDataCreator()
    }
}
