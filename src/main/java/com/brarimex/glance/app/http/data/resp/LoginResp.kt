/*
 * Moshi-mapped login result in which all four properties, userInfo, expire, hasEdit and token, are
 * required and non-null.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResp(
        @Json(name = "userInfo") val userInfo: UserResp,
        @Json(name = "expire") val expire: Long,
        @Json(name = "hasEdit") val hasEdit: Boolean,
        @Json(name = "token") val token: String,
)
