package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSpotSupported and spotSupported are read from two separate JSON keys and are not reconciled.
 * All numbers and flags are required, so a missing one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Container(
    @Json(name = "size") val size: String?,
    @Json(name = "height") val height: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "iso") val iso: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "amount") val amount: Int,
    @Json(name = "mtonPrCntr") val mtonPrCntr: Int,
    @Json(name = "isSpotSupported") val isSpotSupported: Boolean,
    @Json(name = "spotSupported") val spotSupported: Boolean,
    @Json(name = "cargoType") val cargoType: String?,
    @Json(name = "reefer") val reefer: Boolean,
)
