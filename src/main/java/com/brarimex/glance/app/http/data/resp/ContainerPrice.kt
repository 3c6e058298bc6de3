package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bas must be present as an object. surcharges_per_container may be missing or null. Keep that in
 * mind before iterating over it.
 */
@JsonClass(generateAdapter = true)
data class ContainerPrice(
    @Json(name = "priceid")
    val priceid: String?,
    @Json(name = "containersizetype")
    val containersizetype: String?,
    @Json(name = "priceValidFromDate")
    val priceValidFromDate: String?,
    @Json(name = "bas")
    val bas: Surcharge,
    @Json(name = "surcharges_per_container")
    val surcharges_per_container: List<Surcharge>?,
)
