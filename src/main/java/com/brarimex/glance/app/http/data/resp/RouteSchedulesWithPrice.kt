package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * offerId is a nullable String, unlike ProductOffer's Long. The two lists and price are required
 * and must be non-null.
 */
@JsonClass(generateAdapter = true)
data class RouteSchedulesWithPrice(
    @Json(name = "offerId") val offerId: String?,
    @Json(name = "routeScheduleFull") val routeScheduleFull: RouteScheduleFull,
    @Json(name = "importDnDConditions") val importDnDConditions: List<ImportDnDCondition>,
    @Json(name = "penaltyFees") val penaltyFees: List<PenaltyFee>,
    @Json(name = "price") val price: Price,
    @Json(name = "rollableOptionEnabled") val rollableOptionEnabled: Boolean,
)
