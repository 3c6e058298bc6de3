package com.brarimex.glance.app.http.data.resp

import f.j.a.q
import f.j.a.v_2

/**
 * Only id, minTransitTime and maxTransitTime are non-null. sumCurrencyCost holds Float values
 * here, unlike the String values in CHBBookingResp.
 */
@v_2(generateAdapter = true)
data class ICRBookingResp(
    @q(name = "id") val id: String,
    @q(name = "bookingSales") val bookingSales: BookingSalesResp?,
    @q(name = "costValidityDate") val costValidityDate: String?,
    @q(name = "sumBASAndIHI") val sumBASAndIHI: CostResp?,
    @q(name = "baseSumPriceMap") val baseSumPriceMap: CostResp?,
    @q(name = "frequency") val frequency: String?,
    @q(name = "sumCurrencyCost") val sumCurrencyCost: Map<String, Float>?,
    @q(name = "minTransitTime") val minTransitTime: Int,
    @q(name = "maxTransitTime") val maxTransitTime: Int,
    @q(name = "costListMap") val costListMap: Map<String, List<CostResp>>?,
    @q(name = "gateWay") val gateWay: String?,
    @q(name = "gateWayLocaltionId") val gateWayLocaltionId: String?
)
