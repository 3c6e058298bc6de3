/*
 * Holds one banner record decoded from JSON: only id and state are non-null, while every other
 * field may be null when its key is absent or given as null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResp(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "bannerUrl") val bannerUrl: String?,
    @Json(name = "webUrl") val webUrl: String?,
    @Json(name = "bannerRank") val bannerRank: String?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "createTime") val createTime: String?,
    @Json(name = "updateTime") val updateTime: String?,
    @Json(name = "state") val state: Int
)
