package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * charges must be an array, possibly empty. The currency field sits beside the charges, not on
 * each Charge.
 */
@JsonClass(generateAdapter = true)
data class PenaltyFee(
    @Json(name = "containerSizeType") val containerSizeType: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "charges") val charges: List<Charge>,
)
