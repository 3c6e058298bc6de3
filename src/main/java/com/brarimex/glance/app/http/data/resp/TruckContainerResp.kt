/*
 * Holds one container entry from JSON: a required containerID plus optional name and value
 * strings.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckContainerResp(
    @Json(name = "containerID") val containerID: String,
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: String?,
)
