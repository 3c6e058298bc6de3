/*
 * Moshi-mapped record of three optional strings, streetName, streetCode and fullName, each of
 * which is null when absent or null in the JSON.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLngStreetCodeResp(
    @Json(name = "streetName") val streetName: String?,
    @Json(name = "streetCode") val streetCode: String?,
    @Json(name = "fullName") val fullName: String?
)
