package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * offerId is a Long here but a nullable String in RouteSchedulesWithPrice, so matching the two
 * needs a conversion. offerId, productVersion, gcssProductId and gcssProductIdWithVR are required
 * numbers, and a missing one fails the enclosing Offer. validFromDate and validToDate stay
 * unparsed strings. containers may be null.
 */
@JsonClass(generateAdapter = true)
data class ProductOffer(
    @Json(name = "offerId") val offerId: Long,
    @Json(name = "productCode") val productCode: String?,
    @Json(name = "productName") val productName: String?,
    @Json(name = "productVersion") val productVersion: Int,
    @Json(name = "gcssProductId") val gcssProductId: Int,
    @Json(name = "gcssProductIdWithVR") val gcssProductIdWithVR: Int,
    @Json(name = "brandScac") val brandScac: String?,
    @Json(name = "routeCode") val routeCode: String?,
    @Json(name = "originRkstCode") val originRkstCode: String?,
    @Json(name = "originGeoId") val originGeoId: String?,
    @Json(name = "originDisplayName") val originDisplayName: String?,
    @Json(name = "originCityName") val originCityName: String?,
    @Json(name = "originCountryName") val originCountryName: String?,
    @Json(name = "originRegionName") val originRegionName: String?,
    @Json(name = "originUnLocCode") val originUnLocCode: String?,
    @Json(name = "destinationRkstCode") val destinationRkstCode: String?,
    @Json(name = "destinationGeoId") val destinationGeoId: String?,
    @Json(name = "destinationDisplayName") val destinationDisplayName: String?,
    @Json(name = "destinationCityName") val destinationCityName: String?,
    @Json(name = "destinationCountryName") val destinationCountryName: String?,
    @Json(name = "destinationRegionName") val destinationRegionName: String?,
    @Json(name = "destinationUnLocCode") val destinationUnLocCode: String?,
    @Json(name = "originServiceMode") val originServiceMode: String?,
    @Json(name = "destinationServiceMode") val destinationServiceMode: String?,
    @Json(name = "validFromDate") val validFromDate: String?,
    @Json(name = "validToDate") val validToDate: String?,
    @Json(name = "deepLink") val deepLink: String?,
    @Json(name = "containers") val containers: List<Container>?,
)
