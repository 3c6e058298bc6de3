package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * fromLocation, toLocation and transport are required objects. deadlines may be null. The service
 * and carrier fields may be absent on any leg.
 */
@JsonClass(generateAdapter = true)
data class ScheduleDetail(
    @Json(name = "deadlines")
    val deadlines: List<DeadLine>?,
    @Json(name = "fromLocation")
    val fromLocation: LocationPort,
    @Json(name = "toLocation")
    val toLocation: LocationPort,
    @Json(name = "transport")
    val transport: Transport,
    @Json(name = "serviceCode")
    val serviceCode: String?,
    @Json(name = "serviceName")
    val serviceName: String?,
    @Json(name = "carrierCode")
    val carrierCode: String?,
    @Json(name = "routingType")
    val routingType: String?,
)
