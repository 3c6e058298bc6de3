/*
 * Describes one truck quote as read from JSON: prices, unit, service, validity, VAT and
 * availability, plus an optional chbData object, surcharge list and contact details; @JsonClass
 * lets Moshi use TruckQuoteRespJsonAdapter for it.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two JSON keys differ from their properties: snapshootId fills snapshotId and
 * customerServiceContact fills contact, while non-null types mark the keys a parse requires.
 */
@JsonClass(generateAdapter = true)
data class TruckQuoteResp(
    @Json(name = "chbData")
    val chbData: TruckCHBResp?,
    @Json(name = "serviceType")
    val serviceType: Int,
    @Json(name = "unit")
    val unit: String,
    @Json(name = "totalPrice")
    val totalPrice: Float,
    @Json(name = "service")
    val service: String,
    @Json(name = "basicPrice")
    val basicPrice: Float,
    @Json(name = "validityDate")
    val validityDate: String,
    @Json(name = "vat")
    val vat: String,
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "productGUID")
    val productGUID: String?,
    @Json(name = "snapshootId")
    val snapshotId: String?,
    @Json(name = "uniqueId")
    val uniqueId: String?,
    @Json(name = "surchargeResultList")
    val surchargeResultList: List<TruckSurchargeResp>?,
    @Json(name = "customerServiceContact")
    val contact: String?,
    @Json(name = "customerServiceEmail")
    val email: String?,
)
