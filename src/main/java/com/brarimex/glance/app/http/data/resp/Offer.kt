package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required. Null or a missing key fails this offer and its enclosing Data.
 */
@JsonClass(generateAdapter = true)
data class Offer(
    @Json(name = "productOffer") val productOffer: ProductOffer,
    @Json(name = "routeSchedulesWithPrices") val routeSchedulesWithPrices: List<RouteSchedulesWithPrice>,
)
