package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable. deadline stays a raw string and is never parsed as a date here.
 */
@JsonClass(generateAdapter = true)
data class DeadLine(
    @Json(name = "deadlineKey") val deadlineKey: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "deadline") val deadline: String?,
)
