package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are required. A missing key fails the enclosing Data.
 */
@JsonClass(generateAdapter = true)
data class SpotScope(
    @Json(name = "spotSupported") val spotSupported: Boolean,
    @Json(name = "spotOnlyAllowedFreesale") val spotOnlyAllowedFreesale: Boolean,
)
