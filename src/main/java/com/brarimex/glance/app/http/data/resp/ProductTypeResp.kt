/*
 * Holds one product type from a response; only id is non-null, and the @JsonClass flag lets Moshi
 * pick up the generated ProductTypeRespJsonAdapter.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTypeResp(
    @Json(name = "id")
    val id: String,
    @Json(name = "code")
    val code: String?,
    @Json(name = "productType")
    val productType: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "createTime")
    val createTime: String?,
    @Json(name = "updateTime")
    val updateTime: String?
)
