package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * total and totalbas are Float, about seven significant digits. A total like 123456.78 may not
 * round-trip exactly.
 */
@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "surcharges_per_doc")
    val surcharges_per_doc: List<Surcharge>?,
    @Json(name = "prices_per_container")
    val prices_per_container: List<ContainerPrice>?,
    @Json(name = "total")
    val total: Float,
    @Json(name = "totalbas")
    val totalbas: Float,
)
