package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable because the same shape is used for origins, destinations, ports and
 * legs. date and time arrive as separate raw strings. Combining or parsing them happens elsewhere.
 */
@JsonClass(generateAdapter = true)
data class LocationPort(
    @Json(name = "type") val type: String?,
    @Json(name = "siteGeoId") val siteGeoId: String?,
    @Json(name = "cityGeoId") val cityGeoId: String?,
    @Json(name = "rkstCode") val rkstCode: String?,
    @Json(name = "unLocCode") val unLocCode: String?,
    @Json(name = "siteName") val siteName: String?,
    @Json(name = "cityName") val cityName: String?,
    @Json(name = "regionName") val regionName: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
)
