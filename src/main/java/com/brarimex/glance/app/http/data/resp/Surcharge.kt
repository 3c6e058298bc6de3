package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * rate, qty and amount are Int, so a fractional value such as 12.5 fails parsing. rateusd and
 * amountusd accept fractions as Float. All five numbers are required.
 */
@JsonClass(generateAdapter = true)
data class Surcharge(
    @Json(name = "rate")
    val rate: Int,
    @Json(name = "rateusd")
    val rateusd: Float,
    @Json(name = "qty")
    val qty: Int,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "amountusd")
    val amountusd: Float,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "ratebasis")
    val ratebasis: String?,
    @Json(name = "ratetype")
    val ratetype: String?,
    @Json(name = "ratetypecode")
    val ratetypecode: String?,
    @Json(name = "chargecode")
    val chargecode: String?,
    @Json(name = "chargedescription")
    val chargedescription: String?,
)
