package com.brarimex.glance.app.http.data.resp

import f.j.a.q
import f.j.a.v_2

/**
 * categoryID is the only non-null field, so a response without it cannot be built.
 */
@v_2(generateAdapter = true)
data class CategoryDataResp(
    @q(name = "categoryName") val categoryName: String?,
    @q(name = "categoryID") val categoryID: String
)
