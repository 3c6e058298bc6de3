/*
 * Carries optional pricing, container, cost-list, currency and from/to location details, every
 * field nullable; the Kotlin property basicPrice travels under the JSON key basePrice.
 */
package com.brarimex.glance.app.http.data.resq

import com.brarimex.glance.app.http.data.resp.CostResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OCRSnapshotIdReq(
    @Json(name = "basePrice")
    val basicPrice: String?,
    @Json(name = "containerName")
    val containerName: String?,
    @Json(name = "costList")
    val costList: List<CostResp>?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "fromLocationId")
    val fromLocationId: String?,
    @Json(name = "fromLocationName")
    val fromLocationName: String?,
    @Json(name = "toLocationId")
    val toLocationId: String?,
    @Json(name = "toLocationName")
    val toLocationName: String?,
    @Json(name = "refererProductType ")
    val refererProductType: String?
)
