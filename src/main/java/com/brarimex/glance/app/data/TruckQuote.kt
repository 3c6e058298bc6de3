/*
 * Holds a quote with an optional nested TruckCHBData and a list of TruckSurcharge entries, and
 * turns it into a Parcel and back. writeToParcel first writes a presence flag for chbData, then
 * the scalar fields, then a size-prefixed surcharge list, then contact and email. The creator
 * reads the values back in the same order. Any change to the field order must be made in both
 * places, or every later value is misread.
 */
package com.brarimex.glance.app.data

import android.os.Parcel
import android.os.Parcelable

data class TruckQuote(
        val chbData: TruckCHBData?,
        val serviceType: Int,
        val unit: String,
        val totalPrice: Float,
        val service: String,
        val basicPrice: Float,
        val validityDate: String,
        val vat: String,
        val available: Boolean,
        val productGUID: String,
        val snapshotId: String,
        val uniqueId: String,
        val surchargeResultList: List<TruckSurcharge>,
        val contact: String,
        val email: String
) : Parcelable {

    class TruckQuoteCreator : Parcelable.Creator<TruckQuote> {
        override fun createFromParcel(parcel: Parcel): TruckQuote {
            // The leading int flag says whether a nested TruckCHBData block follows. 1 reads the
            // whole nested block before serviceType; 0 gives null and goes straight to
            // serviceType.
            val chbData = if (parcel.readInt() != 0) TruckCHBData.CREATOR.createFromParcel(parcel) else null
            val serviceType = parcel.readInt()
            val unit = parcel.readString()!!
            val totalPrice = parcel.readFloat()
            val service = parcel.readString()!!
            val basicPrice = parcel.readFloat()
            val validityDate = parcel.readString()!!
            val vat = parcel.readString()!!
            val available = parcel.readInt() != 0
            val productGUID = parcel.readString()!!
            val snapshotId = parcel.readString()!!
            val uniqueId = parcel.readString()!!

            // The size comes first; for example, 3 means three surcharges are read before contact.
            val surchargeResultListSize = parcel.readInt()
            val surchargeResultList = ArrayList<TruckSurcharge>(surchargeResultListSize)
            repeat(surchargeResultListSize) {
                surchargeResultList.add(TruckSurcharge.CREATOR.createFromParcel(parcel))
            }

            val contact = parcel.readString()!!
            val email = parcel.readString()!!

            return TruckQuote(chbData, serviceType, unit, totalPrice, service, basicPrice,
                validityDate, vat, available, productGUID, snapshotId, uniqueId, surchargeResultList,
                contact, email)
        }

        override fun newArray(size: Int) = arrayOfNulls<TruckQuote>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without this flag the reader could not tell whether the next values belong to a nested
        // record or to serviceType.
        if (chbData != null) {
            dest.writeInt(1)
            chbData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(serviceType)
        dest.writeString(unit)
        dest.writeFloat(totalPrice)
        dest.writeString(service)
        dest.writeFloat(basicPrice)
        dest.writeString(validityDate)
        dest.writeString(vat)
        // The boolean is stored as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(productGUID)
        dest.writeString(snapshotId)
        dest.writeString(uniqueId)

        dest.writeInt(surchargeResultList.size)
        for (surcharge: TruckSurcharge in surchargeResultList) {
            surcharge.writeToParcel(dest, 0)
        }

        dest.writeString(contact)
        dest.writeString(email)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TruckQuote> = TruckQuoteCreator()
    }
}
