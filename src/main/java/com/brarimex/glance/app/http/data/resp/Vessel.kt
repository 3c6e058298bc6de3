package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable string. That includes buildYear and capacityTEU, which hold
 * numeric-looking text and are never parsed as numbers here.
 */
@JsonClass(generateAdapter = true)
data class Vessel(
    @Json(name = "code") val code: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "longName") val longName: String?,
    @Json(name = "flagCode") val flagCode: String?,
    @Json(name = "flagName") val flagName: String?,
    @Json(name = "imoNumber") val imoNumber: String?,
    @Json(name = "buildYear") val buildYear: String?,
    @Json(name = "callSign") val callSign: String?,
    @Json(name = "capacityTEU") val capacityTEU: String?,
    @Json(name = "vesselClass") val vesselClass: String?,
)
