/*
 * Holds one cost entry: amount is a required non-null string, while name, costUnit and currency
 * may be null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CostResp(
    @Json(name = "name") val name: String?,
    @Json(name = "amount") val amount: String,
    @Json(name = "costUnit") val costUnit: String?,
    @Json(name = "currency") val currency: String?
)
