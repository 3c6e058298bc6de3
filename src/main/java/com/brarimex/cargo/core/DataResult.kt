/*
 * Wraps an API response; code defaults to "SYSTEM_SUCCESS" when absent, so isSuccess holds unless
 * another code is given.
 */
package com.brarimex.cargo.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResult<T>(

    @Json(name = "data") val data: T? = null,

    @Json(name = "code") val code: String = "SYSTEM_SUCCESS",

    @Json(name = "msg") val msg: String? = null
) {

    fun isSuccess(): Boolean = code == "SYSTEM_SUCCESS"
}
