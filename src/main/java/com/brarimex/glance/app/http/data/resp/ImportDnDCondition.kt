package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImportDnDCondition(
    val direction: String?,
    @Json(name = "chargeType") val chargeType: String?,
    @Json(name = "containerSizeType") val containerSizeType: String?,
    @Json(name = "commodity") val commodity: String?,
    @Json(name = "freetimeStartEvent") val freetimeStartEvent: String?,
    @Json(name = "freetimeGrantInDays") val freetimeGrantInDays: Int,
    @Json(name = "rkstCode") val rkstCode: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "chargePerDiemAfterFreetime") val chargePerDiemAfterFreetime: List<ChargePerDiemAfterFreetime>,
)
