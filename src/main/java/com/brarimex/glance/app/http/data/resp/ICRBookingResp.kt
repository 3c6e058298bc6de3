/*
 * Holds a booking response in which id, minTransitTime and maxTransitTime are declared
 * non-nullable with no defaults, so a Moshi adapter for it needs those keys present; every other
 * property may be null. The JSON key gateWayLocaltionId feeds gatewayLocationId, and
 * sumCurrencyCost maps to Float values here rather than strings.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ICRBookingResp(
    @Json(name = "id") val id: String,
    @Json(name = "bookingSales") val bookingSales: BookingSalesResp?,
    @Json(name = "costValidityDate") val costValidityDate: String?,
    @Json(name = "sumBASAndIHI") val sumBASAndIHI: CostResp?,
    @Json(name = "baseSumPriceMap") val baseSumPriceMap: CostResp?,
    @Json(name = "frequency") val frequency: String?,
    @Json(name = "sumCurrencyCost") val sumCurrencyCost: Map<String, Float>?,
    @Json(name = "minTransitTime") val minTransitTime: Int,
    @Json(name = "maxTransitTime") val maxTransitTime: Int,
    @Json(name = "costListMap") val costListMap: Map<String, List<CostResp>>?,
    @Json(name = "gateWay") val gateWay: String?,
    @Json(name = "gateWayLocaltionId") val gatewayLocationId: String?
)
