/*
 * Describes one user record as it travels in JSON, with each property bound to the JSON name of
 * the same spelling.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a dedicated adapter class for this type; id, wechatOpenId and state have no default
 * and must be passed, while companyCode and regType fall back to "DEFAULT" and "PHONE" and the
 * rest to null.
 */
@JsonClass(generateAdapter = true)
data class UserResp(
    @Json(name = "id")
    val id: String,
    @Json(name = "userName")
    val userName: String? = null,
    @Json(name = "nickName")
    val nickName: String? = null,
    @Json(name = "userAvatar")
    val userAvatar: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null,
    @Json(name = "companyCode")
    val companyCode: String = "DEFAULT",
    @Json(name = "mobile")
    val mobile: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "wechatOpenId")
    val wechatOpenId: String?,
    @Json(name = "jobTitle")
    val jobTitle: String? = null,
    @Json(name = "state")
    val state: Int,
    @Json(name = "regType")
    val regType: String = "PHONE"
)
