package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi rejects a missing or null chargeFee; penaltyType and displayName may be absent.
 */
@JsonClass(generateAdapter = true)
data class Charge(
    @Json(name = "penaltyType") val penaltyType: String?,
    @Json(name = "chargeFee") val chargeFee: Int,
    @Json(name = "displayName") val displayName: String?,
)
