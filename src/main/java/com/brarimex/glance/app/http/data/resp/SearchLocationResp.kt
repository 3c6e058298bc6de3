/*
 * Holds one location search result; id is required, and latitude and longitude are kept as
 * nullable strings, so callers must parse them before any arithmetic.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLocationResp(
    @Json(name = "id")
    val id: String,
    @Json(name = "parentLocationId")
    val parentLocationId: String?,
    @Json(name = "locationName")
    val locationName: String?,
    @Json(name = "locationType")
    val locationType: String?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "longitude")
    val longitude: String?,
    @Json(name = "locationCode")
    val locationCode: String?,
    @Json(name = "locationEnName")
    val locationEnName: String?
)
