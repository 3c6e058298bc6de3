/*
 * Holds a required direction and street code, both strings, for JSON requests.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckPortReq(
    @Json(name = "direction")
    val direction: String,
    @Json(name = "streetCode")
    val streetCode: String
)
