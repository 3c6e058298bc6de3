/*
 * Holds one category entry; categoryID is required and non-null, categoryName may be null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDataResp(
    @Json(name = "categoryName") val categoryName: String?,
    @Json(name = "categoryID") val categoryID: String
)
