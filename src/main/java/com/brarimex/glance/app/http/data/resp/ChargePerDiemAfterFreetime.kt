package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * endDayOfCharge is nullable, so a tier with no end day parses as null. The other two numbers are
 * required.
 */
@JsonClass(generateAdapter = true)
data class ChargePerDiemAfterFreetime(
    @Json(name = "startDayOfCharge") val startDayOfCharge: Int,
    @Json(name = "endDayOfCharge") val endDayOfCharge: Int?,
    @Json(name = "chargePerDiem") val chargePerDiem: Int,
    @Json(name = "currencyOfCharge") val currencyOfCharge: String?,
)
