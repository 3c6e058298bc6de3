/*
 * Holds a port's name and ID, both required; portId reads the JSON key portID.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckPortResp(
    @Json(name = "name") val name: String,
    @Json(name = "portID") val portId: String,
)
