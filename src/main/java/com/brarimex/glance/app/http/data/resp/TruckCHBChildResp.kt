/*
 * Holds the values of a JSON object with six keys, each mapped to the property of the same name.
 * No property is nullable, so its adapter rejects an object where any key is absent or null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckCHBChildResp(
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
  val vat: String
)
