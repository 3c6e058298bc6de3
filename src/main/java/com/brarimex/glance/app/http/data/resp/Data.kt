package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing spotScope fails the whole parse. A missing offers key parses as null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "offers") val offers: List<Offer>?,
    @Json(name = "spotScope") val spotScope: SpotScope,
)
