/*
 * Packs a direction string, port location, commodity and booking data into a Parcelable, so they
 * can travel in an Intent or Bundle. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.brarimex.glance.app.ui.custom.broker

import android.os.Parcel
import android.os.Parcelable
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.data.TruckCHBData

data class CHBQuotationRequest(
        val direct: String,
        val port: SearchLocation,
        val commodity: ProductType,
        val bookingData: TruckCHBData
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(direct)
        parcel.writeParcelable(port, flags)
        parcel.writeParcelable(commodity, flags)
        parcel.writeParcelable(bookingData, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, so it compiles to the static field of that name that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CHBQuotationRequest> {
        /**
         * Each field is read with its declared type's class loader, and a field written as null
         * fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CHBQuotationRequest = CHBQuotationRequest(
            parcel.readString()!!,
            parcel.readParcelable(SearchLocation::class.java.classLoader)!!,
            parcel.readParcelable(ProductType::class.java.classLoader)!!,
            parcel.readParcelable(TruckCHBData::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<CHBQuotationRequest?> = arrayOfNulls(size)
    }
}
