package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * vessel is required even when transportMode is not a sea mode. Every other field is nullable.
 */
@JsonClass(generateAdapter = true)
data class Transport(
    @Json(name = "transportMode")
    val transportMode: String?,
    @Json(name = "vessel")
    val vessel: Vessel,
    @Json(name = "tradeLane")
    val tradeLane: String?,
    @Json(name = "voyageNumber")
    val voyageNumber: String?,
)
