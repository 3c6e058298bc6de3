/*
 * Holds the bookingSales JSON object; id must be a non-null string, and each of the six other
 * fields may be null or absent.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingSalesResp(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "locationId") val locationId: String?,
    @Json(name = "productType") val productType: String?,
    @Json(name = "contact") val contact: String?,
    @Json(name = "dept") val dept: String?,
    @Json(name = "email") val email: String?
)
