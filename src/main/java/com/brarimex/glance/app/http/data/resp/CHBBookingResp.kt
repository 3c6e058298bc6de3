/*
 * Holds a booking reply decoded from JSON. id is its only non-null field, and each nested part (a
 * CostResp, a string map, a map of CostResp lists and a BookingSalesResp) may be null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CHBBookingResp(
    @Json(name = "id") val id: String,
    @Json(name = "uniqueId") val uniqueId: String?,
    @Json(name = "snapshootId") val snapshootId: String?,
    @Json(name = "costValidityDate") val costValidityDate: String?,
    @Json(name = "baseSumPriceMap") val baseSumPriceMap: CostResp?,
    @Json(name = "sumCurrencyCost") val sumCurrencyCost: Map<String, String>?,
    @Json(name = "costListMap") val costListMap: Map<String, List<CostResp>>?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "bookingSales") val bookingSales: BookingSalesResp?
)
