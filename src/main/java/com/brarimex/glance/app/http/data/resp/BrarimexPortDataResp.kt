/*
 * Moshi-mapped port record in which portID is required, while portName may be null or absent.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrarimexPortDataResp(
    @Json(name = "portName") val portName: String?,
    @Json(name = "portID") val portID: String
)
