/*
 * Describes a quote request with five required string fields and an optional refererProductType
 * set after construction; the direct property is sent under the JSON key direction.
 */
package com.brarimex.glance.app.http.data.resq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TruckQuoteReq(
    @Json(name = "direction")
    val direct: String,
    @Json(name = "containerId")
    val containerId: String,
    @Json(name = "portId")
    val portId: String,
    @Json(name = "streetCode")
    val streetCode: String,
    @Json(name = "categoryId")
    val categoryId: String
){
    /**
     * Because it is declared in the class body, the data-class equals, hashCode, copy and toString
     * ignore this property.
     */
    @Json(name = "refererProductType ")
    var refererProductType: String? = null
}
