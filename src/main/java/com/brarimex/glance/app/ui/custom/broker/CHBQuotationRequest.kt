package com.brarimex.glance.app.ui.custom.broker

import android.os.Parcelable
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.data.TruckCHBData
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the whole request fits in an Intent or Bundle, so each field type must be
 * Parcelable too.
 */
@Parcelize
data class CHBQuotationRequest(
        val direct: String,
        val port: SearchLocation,
        val commodity: ProductType,
        val bookingData: TruckCHBData
): Parcelable
