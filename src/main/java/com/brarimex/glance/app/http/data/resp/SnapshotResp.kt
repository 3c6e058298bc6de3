/*
 * Holds one snapshot from a response; id and basePrice are non-nullable with no defaults, so each
 * instance carries both, while the six other fields may be null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnapshotResp(
    @Json(name = "id")
    val id: String,
    @Json(name = "uniqueId")
    val uniqueId: String?,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "productType")
    val productType: String?,
    @Json(name = "refererProductType")
    val refererProductType: String?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "companyCode")
    val companyCode: String?,
    @Json(name = "basePrice")
    val basePrice: Float
)
