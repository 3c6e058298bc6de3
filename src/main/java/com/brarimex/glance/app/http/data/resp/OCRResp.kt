/*
 * Models the ocean-search response as Moshi data classes nested in one holder, with Data at the
 * top. Data carries offers. Each offer pairs a ProductOffer with its priced route schedules, and
 * those hold the full route, its legs, conditions, penalties and prices. A non-null property makes
 * its key required, so a missing or null value throws during parsing and fails every object above
 * it. Nullable properties tolerate absence. Shapes such as LocationPort, Vessel and Surcharge are
 * reused at several levels. Dates, times and codes stay raw strings for callers to interpret.
 */
package com.brarimex.glance.app.http.data.resp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ocean-search response; each OCRResp_XJsonAdapter reads the nested class OCRResp.X.
 */
class OCRResp {

    /**
     * Moshi rejects a missing or null chargeFee; penaltyType and displayName may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Charge(
        @Json(name = "penaltyType") val penaltyType: String?,
        @Json(name = "chargeFee") val chargeFee: Int,
        @Json(name = "displayName") val displayName: String?,
    )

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

    /**
     * isSpotSupported and spotSupported are read from two separate JSON keys and are not reconciled.
     * All numbers and flags are required, so a missing one fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Container(
        @Json(name = "size") val size: String?,
        @Json(name = "height") val height: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "iso") val iso: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "label") val label: String?,
        @Json(name = "amount") val amount: Int,
        @Json(name = "mtonPrCntr") val mtonPrCntr: Int,
        @Json(name = "isSpotSupported") val isSpotSupported: Boolean,
        @Json(name = "spotSupported") val spotSupported: Boolean,
        @Json(name = "cargoType") val cargoType: String?,
        @Json(name = "reefer") val reefer: Boolean,
    )

    /**
     * bas must be present as an object. surcharges_per_container may be missing or null. Keep that in
     * mind before iterating over it.
     */
    @JsonClass(generateAdapter = true)
    data class ContainerPrice(
        @Json(name = "priceid")
        val priceId: String?,
        @Json(name = "containersizetype")
        val containerSizeType: String?,
        @Json(name = "priceValidFromDate")
        val priceValidFromDate: String?,
        @Json(name = "bas")
        val baseSurcharge: Surcharge,
        @Json(name = "surcharges_per_container")
        val surchargesPerContainer: List<Surcharge>?,
    )

    /**
     * A missing spotScope fails the whole parse. A missing offers key parses as null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "offers") val offers: List<Offer>?,
        @Json(name = "spotScope") val spotScope: SpotScope,
    )

    /**
     * Every field is nullable. deadline stays a raw string and is never parsed as a date here.
     */
    @JsonClass(generateAdapter = true)
    data class DeadLine(
        @Json(name = "deadlineKey") val deadlineKey: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "deadline") val deadline: String?,
    )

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

    /**
     * Both fields are required. Null or a missing key fails this offer and its enclosing Data.
     */
    @JsonClass(generateAdapter = true)
    data class Offer(
        @Json(name = "productOffer") val productOffer: ProductOffer,
        @Json(name = "routeSchedulesWithPrices") val routeSchedulesWithPrices: List<RouteSchedulesWithPrice>,
    )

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

    /**
     * total and totalbas are Float, about seven significant digits. A total like 123456.78 may not
     * round-trip exactly.
     */
    @JsonClass(generateAdapter = true)
    data class Price(
        @Json(name = "surcharges_per_doc")
        val surchargesPerDoc: List<Surcharge>?,
        @Json(name = "prices_per_container")
        val pricesPerContainer: List<ContainerPrice>?,
        @Json(name = "total")
        val total: Float,
        @Json(name = "totalbas")
        val totalbas: Float,
    )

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

    /**
     * offerId is a nullable String, unlike ProductOffer's Long. The two lists and price are required
     * and must be non-null.
     */
    @JsonClass(generateAdapter = true)
    data class RouteSchedulesWithPrice(
        @Json(name = "offerId") val offerId: String?,
        @Json(name = "routeScheduleFull") val routeScheduleFull: RouteScheduleFull,
        @Json(name = "importDnDConditions") val importDnDConditions: List<ImportDnDCondition>,
        @Json(name = "penaltyFees") val penaltyFees: List<PenaltyFee>,
        @Json(name = "price") val price: Price,
        @Json(name = "rollableOptionEnabled") val rollableOptionEnabled: Boolean,
    )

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

    /**
     * Both flags are required. A missing key fails the enclosing Data.
     */
    @JsonClass(generateAdapter = true)
    data class SpotScope(
        @Json(name = "spotSupported") val spotSupported: Boolean,
        @Json(name = "spotOnlyAllowedFreesale") val spotOnlyAllowedFreesale: Boolean,
    )

    /**
     * rate, qty and amount are Int, so a fractional value such as 12.5 fails parsing. rateusd and
     * amountusd accept fractions as Float. All five numbers are required.
     */
    @JsonClass(generateAdapter = true)
    data class Surcharge(
        @Json(name = "rate")
        val rate: Int,
        @Json(name = "rateusd")
        val rateUsd: Float,
        @Json(name = "qty")
        val qty: Int,
        @Json(name = "amount")
        val amount: Int,
        @Json(name = "amountusd")
        val amountUsd: Float,
        @Json(name = "currency")
        val currency: String?,
        @Json(name = "ratebasis")
        val rateBasis: String?,
        @Json(name = "ratetype")
        val rateType: String?,
        @Json(name = "ratetypecode")
        val rateTypeCode: String?,
        @Json(name = "chargecode")
        val chargeCode: String?,
        @Json(name = "chargedescription")
        val chargeDescription: String?,
    )

    /**
     * vessel is required even when transportMode is not a sea mode. Every other field is nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Transport(
        @Json(name = "transportMode")
        val transportMode: String?,
        @Json(name = "vessel")
        val vessel: Vessel,
        @Json(name = "tradeLane")
        val tradeLane: String?,
        @Json(name = "voyageNumber")
        val voyageNumber: String?,
    )

    /**
     * Every field is a nullable string. That includes buildYear and capacityTEU, which hold
     * numeric-looking text and are never parsed as numbers here.
     */
    @JsonClass(generateAdapter = true)
    data class Vessel(
        @Json(name = "code") val code: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "longName") val longName: String?,
        @Json(name = "flagCode") val flagCode: String?,
        @Json(name = "flagName") val flagName: String?,
        @Json(name = "imoNumber") val imoNumber: String?,
        @Json(name = "buildYear") val buildYear: String?,
        @Json(name = "callSign") val callSign: String?,
        @Json(name = "capacityTEU") val capacityTeu: String?,
        @Json(name = "vesselClass") val vesselClass: String?,
    )
}
