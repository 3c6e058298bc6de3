package com.brarimex.glance.app.http.data.resp

import f.j.a.q
import f.j.a.v_2

/**
 * amount is non-null and is kept as a String, not a number.
 */
@v_2(generateAdapter = true)
data class CostResp(
    @q(name = "name") val name: String?,
    @q(name = "amount") val amount: String,
    @q(name = "costUnit") val costUnit: String?,
    @q(name = "currency") val currency: String?
)
