/*
 * Holds one surcharge entry from a quote's surchargeResultList; every field is a nullable string,
 * so any key may be absent or null, and Moshi reads it through TruckSurchargeRespJsonAdapter.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckSurchargeResp(
    @Json(name = "surchargeID")
    val surchargeID: String?,
    @Json(name = "newID")
    val newID: String?,
    @Json(name = "surchargeName")
    val surchargeName: String?,
    @Json(name = "tariff")
    val tariff: String?,
    @Json(name = "chargeBase")
    val chargeBase: String?,
    @Json(name = "remarks")
    val remarks: String?,
)
