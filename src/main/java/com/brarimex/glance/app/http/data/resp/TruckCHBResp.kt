/*
 * Holds a JSON object that repeats the six keys of TruckCHBChildResp and adds a list of such child
 * objects, an integer service type, an availability flag, and optional identifier, surcharge and
 * contact fields. Under Moshi's rules, properties typed without ? must be present and non-null,
 * while the nullable ones become null when their key is absent.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckCHBResp(
  @Json(name = "children")
  val children: List<TruckCHBChildResp>,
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
  @Json(name = "surchargeResultList")
  val surchargeResultList: List<TruckSurchargeResp>?,
  @Json(name = "snapshootId")
  val snapshootId: String?,
  @Json(name = "uniqueId")
  val uniqueId: String?,
  @Json(name = "customerServiceContact")
  val customerServiceContact: String?,
  @Json(name = "customerServiceEmail")
  val customerServiceEmail: String?
)
