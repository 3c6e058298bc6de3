package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four LocationPort fields, vessel and the three booleans are required. A missing one fails
 * the parse. transitTime is text, not a number. scheduleDetails may be null, unlike the leg list
 * in ScheduleDetail's parent.
 */
@JsonClass(generateAdapter = true)
data class RouteScheduleFull(
    @Json(name = "brandScac") val brandScac: String?,
    @Json(name = "routeCode") val routeCode: String?,
    @Json(name = "direction") val direction: String?,
    @Json(name = "productId") val productId: String?,
    @Json(name = "productSequence") val productSequence: String?,
    @Json(name = "fromLocation") val fromLocation: LocationPort,
    @Json(name = "toLocation") val toLocation: LocationPort,
    @Json(name = "firstLoadPort") val firstLoadPort: LocationPort,
    @Json(name = "lastDischargePort") val lastDischargePort: LocationPort,
    @Json(name = "hasInlandExport") val hasInlandExport: Boolean,
    @Json(name = "hasInlandImport") val hasInlandImport: Boolean,
    @Json(name = "vessel") val vessel: Vessel,
    @Json(name = "voyageNumber") val voyageNumber: String?,
    @Json(name = "transitTime") val transitTime: String?,
    @Json(name = "fmcRegulationApplies") val fmcRegulationApplies: Boolean,
    @Json(name = "scheduleDetails") val scheduleDetails: List<ScheduleDetail>?,
)
