/*
 * Holds a latitude and longitude pair, both as strings, for serialization with Moshi.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLngReq(
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String
)
