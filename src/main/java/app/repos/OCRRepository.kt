/*
 * Fetches ocean freight offers for a route, container and brand, turns the offer response into a
 * list of OCRData, and keeps the last list in memory for five minutes. It also captures an offer
 * view as an image, registers it for a snapshot id, uploads the image and reports the upload back
 * to the API. search writes the three cache fields together and stores a search record through
 * searchDao. sortOffers orders both cached and fresh lists. The two location lookups wrap mapped
 * API data in a DataResult, and network calls run on Dispatchers.IO through safeApiCall.
 */
package app.repos

import androidx.core.widget.NestedScrollView
import app.config.env.AppEnvConfig
import app.di.StateHolder
import app.ext.addSurcharge
import app.ext.copyCost
import app.ext.encode
import app.ext.safeApiCall
import app.ext.toBookingSales
import app.ext.toDbSearchLocation
import app.ext.toSearchLocation
import app.http.api.OceanApi
import app.search.dao.OCRSearchEntity
import app.search.dao.OCRSearchRepository
import app.search.dao.SearchFeatureFlags
import app.snapshot.request.SnapshotReq
import app.upload.azure.AzureOss
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.BookingSales
import com.brarimex.glance.app.data.Charges
import com.brarimex.glance.app.data.Cost
import com.brarimex.glance.app.data.DeadLine
import com.brarimex.glance.app.data.Detail
import com.brarimex.glance.app.data.DnD
import com.brarimex.glance.app.data.LocationPort
import com.brarimex.glance.app.data.OCRData
import com.brarimex.glance.app.data.PenaltyFee
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.http.data.resq.OCRSnapshotIdReq
import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OCRRepository @Inject constructor(
    private val service: OceanApi,
    internal val searchDao: OCRSearchRepository,
) {

    /**
     * Stays null until search has mapped a response, so the cache check in search is skipped
     * entirely before the first fetch.
     */
    private var cachedOffers: List<OCRData>? = null
    private var cachedRequest: OCRSearchRequest? = null
    /**
     * Epoch milliseconds of the last stored list; its starting 0 never matters because the check
     * first needs cachedOffers to be non-null.
     */
    private var cachedAt: Long = 0

    /**
     * Sends the first basic charge's amount and currency with every charge to obtain a snapshot
     * id, captures the view, uploads the image under that id and posts the action. A missing id or
     * a null capture path both fall through to the SYSTEM_ERR result.
     */
    suspend fun capture(configs: CaptureHelper.CaptureConfigs, ocrSearchRequest: OCRSearchRequest, ocrData: OCRData, type: String, view: NestedScrollView): DataResult<Any> {
        // cost
        val basicCharges = ocrData.charge.bc
        // firstOrNull makes an empty basic charge list send null amount and currency instead of
        // throwing.
        val extractCost = basicCharges.firstOrNull()
            val baseAmount = extractCost?.amount
            val extractedCurrency = extractCost?.currency
            val fromPort = ocrSearchRequest.fromPort
            val toPort = ocrSearchRequest.toPort


        val body = OCRSnapshotIdReq(
            baseAmount,
            ocrSearchRequest.container.code,
            (ocrData.charge.bc + ocrData.charge.oc + ocrData.charge.dc).map { it.copyCost() },
            extractedCurrency,
            fromPort.id,
            fromPort.locationName,
            toPort.id,
            toPort.locationName,
            StateHolder.mainStore?.code
        )

        // Only the payload is kept; the code and msg of a failed call are dropped, which leaves
        // snapshootId null.
        val snapshootId =
            withContext(Dispatchers.IO) { safeApiCall({ service.snapshoot(body) }).data }

        // Set before the id is checked, so configs ends up holding an empty string whenever the
        // call fails or uniqueId is null.
        configs.unionId = snapshootId?.uniqueId ?: ""

        return snapshootId?.id?.let { id ->

            withContext(Dispatchers.IO) {
                CaptureHelper.captureWithConfigs(
                    configs,
                    view
                )
            }?.let { path ->
                val url = AzureOss.instance().upload(id, path, "other")

                val snapshotActionReq = SnapshotReq(id, url, type)

                safeApiCall({ service.snapshootAction(snapshotActionReq.toMap()) })
            }
        } ?: DataResult(code = "SYSTEM_ERR", msg = "error")
    }

    /**
     * The API code and msg are copied as they are, and data is mapped with toBookingSales only
     * when the response has data; otherwise it stays null.
     */
    suspend fun queryByLocation(locationPrefix: String): DataResult<BookingSales?> {
        val result = withContext(Dispatchers.IO) {
            safeApiCall({ service.queryByLocation(locationPrefix) })
        }
       return DataResult(result.data?.let {
            it.toBookingSales()
        }, result.code, result.msg)
    }

    /**
     * Follows the same pattern as queryByLocation, mapping the payload with toSearchLocation.
     */
    suspend fun queryCityByLocationCode(locationCode: String): DataResult<SearchLocation?> {

        val deferred = withContext(Dispatchers.IO) {
            safeApiCall({ service.queryCityByLocationCode(locationCode) })
        }
        return DataResult(deferred.data?.let {
            it.toSearchLocation()
        }, deferred.code, deferred.msg)
    }



    /**
     * The cache key is equality of the whole request only. A different sortBy still hits the
     * cache, and the cached list is simply re-sorted.
     */
    suspend fun search(request: OCRSearchRequest, sortBy: String): DataResult<List<OCRData>> {
        // 5 分钟缓存
        cachedOffers?.let {
            // A list stored within the last 5 * 60 * 1000 = 300,000 ms for the same request is
            // re-sorted by sortBy and returned without a network call.
            if (request == cachedRequest && System.currentTimeMillis() - cachedAt < 5 * 60 * 1000) {
                return DataResult(sortOffers(sortBy, it))
            }
        }

        // Both ports are sent by locationCode, while the search record below uses their id fields.
        val map = mapOf(
            "originRkstCode" to request.fromPort.locationCode,
            "destinationRkstCode" to request.toPort.locationCode,
            "includeContainerInfo" to true,
            "containers" to request.container.code,
            "productCode" to "FxdSpt"
        )

        // The departure date is always today, in yyyy-MM-dd with Latin digits whatever the locale.
        val departureDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The path is appended straight onto the configured base, so a configured OFFERS-URL needs
        // its trailing slash.
        val url = AppEnvConfig.defaultConfig.getString("OFFERS-URL", "https://apim.example/offers.example/") + "offers/v2/offers/brand/${request.brand.code}/departuredate/$departureDate"

        return withContext(Dispatchers.IO) {
            safeApiCall({
                val response = service.getOffers(url, map)
                val offers = response.offers
                // Only offers[0] is read. A null or empty offer list still gets cached, sorted and
                // saved as an empty result.
                val dataList = if (offers.isNullOrEmpty()) {
                    emptyList()
                } else {
                    val productFull = offers[0].productOffer
                    val productRouteWithPrice = offers[0].routeSchedulesWithPrices

                    val routeSchedules = productRouteWithPrice.map { route ->
                        val routeScheduleFull = route.routeScheduleFull
                        val vessel = routeScheduleFull.vessel
                        val title = "${vessel.name}/${routeScheduleFull.voyageNumber}"
                        val fromLocation = routeScheduleFull.fromLocation
                        val toLocation = routeScheduleFull.toLocation
                        val fromPort = LocationPort(productFull.originDisplayName ?: "", fromLocation.siteName ?: "", fromLocation.date ?: "")
                        val toPort = LocationPort(productFull.destinationDisplayName ?: "", toLocation.siteName ?: "", toLocation.date ?: "")
                        val containerSizeType = productFull.containers?.firstOrNull()?.name
                        // The raw value is read as minutes and rounded to whole days. For example,
                        // "4320" gives 4320/60 = 72 hours and 72/24 = 3 days, while "2000" gives
                        // about 1.39, which rounds to 1. A null or unparsable value gives -1.
                        val transitTime = routeScheduleFull.transitTime?.toDoubleOrNull()
                            ?.let { ((it / 60) / 24).roundToInt() } ?: -1
                        var serviceName: String = "N/A"
                        var deadlines: List<DeadLine>? = null
                        // Every schedule detail is checked, so when several match the vessel code,
                        // the last match wins. With no match, serviceName stays "N/A" and
                        // deadlines stays null. A match with a null serviceName gives "".
                        routeScheduleFull.scheduleDetails?.forEach { s ->
                            if (vessel.code != null && vessel.code == s.transport.vessel.code) {
                                serviceName = s.serviceName ?: ""
                                deadlines = s.deadlines?.map { dl ->
                                    DeadLine(
                                        dl.deadlineKey ?: "",
                                        dl.name ?: "",
                                        dl.type ?: "",
                                        dl.deadline ?: ""
                                    )
                                }
                            }
                        }

                        val vesselFlagName = vessel.flagName ?: "N/A"

                        val price = route.price
                        // Only the first per-container price is used. With none, rateId is null
                        // and no base surcharge is added.
                        val firstContainerPrice = price.pricesPerContainer?.firstOrNull()
                        val rateId = firstContainerPrice?.priceId
                        val basicCharges = ArrayList<Cost>()
                        // The base surcharge goes first into basicCharges, with its amount as text
                        // and the third Cost argument left null.
                        firstContainerPrice?.baseSurcharge?.let {
                            basicCharges.add(
                                Cost(
                                    it.chargeDescription,
                                    it.amount.toString(),
                                    null,
                                    it.currency ?: ""
                                )
                            )
                        }
                        val originCharges = ArrayList<Cost>()
                        val destinationCharges = ArrayList<Cost>()

                        // addSurcharge chooses which of the three lists takes each surcharge.
                        // Per-document surcharges are handed over before per-container ones.
                        price.surchargesPerDoc?.forEach { surcharge ->
                            surcharge.addSurcharge(basicCharges, originCharges, destinationCharges)
                        }
                        firstContainerPrice?.surchargesPerContainer?.forEach { surcharge ->
                            surcharge.addSurcharge(basicCharges, originCharges, destinationCharges)
                        }

                        // roundToInt rounds a tie upward, so a totalbas of 2.5 becomes 3.
                        val basVolatilityLevel = price.totalbas.roundToInt()
                        val importDnDConditions = route.importDnDConditions.map {
                            // Each DnD gets a one-entry map from chargeType to commodity, with
                            // nulls turned into "".
                            DnD(
                                linkedMapOf<String, String>().apply { put(it.chargeType ?: "", it.commodity ?: "") },
                                it.rkstCode,
                                it.containerSizeType ?: "",
                                it.freetimeStartEvent ?: "",
                                it.freetimeGrantInDays,
                                it.chargePerDiemAfterFreetime.map { fr ->
                                    DnD.Freetime(
                                        fr.startDayOfCharge,
                                        fr.endDayOfCharge,
                                        fr.chargePerDiem,
                                        fr.currencyOfCharge ?: ""
                                    )
                                }
                            )
                        }
                        val penaltyFees = route.penaltyFees.map {
                            PenaltyFee(
                                it.containerSizeType ?: "",
                                it.currency ?: "",
                                it.charges.map { j ->
                                    PenaltyFee.Charge(
                                        j.penaltyType ?: "",
                                        j.chargeFee,
                                        j.displayName ?: ""
                                    )
                                }
                            )
                        }

                        val bookable = route.rollableOptionEnabled

                        val charges = Charges(
                            rateId,
                            basicCharges,
                            originCharges,
                            destinationCharges,
                            price.total,
                            basVolatilityLevel,
                            importDnDConditions,
                            penaltyFees,
                            bookable
                        )
                        val detail = Detail(
                            title,
                            fromPort,
                            toPort,
                            fromLocation.date ?: "",
                            toLocation.date ?: "",
                            containerSizeType,
                            transitTime,
                            serviceName,
                            deadlines,
                            vesselFlagName
                        )
                        OCRData(detail, charges)
                    }
                    routeSchedules
                }
                // The cache is filled inside the safeApiCall block after mapping, and cachedAt is
                // stamped only after sorting.
                cachedOffers = dataList
                cachedRequest = request
                val sorted = sortOffers(sortBy, dataList)
                cachedAt = System.currentTimeMillis()
                // Built from the two port ids, the container code and the brand code, so repeating
                // the same search yields the same id.
                val searchId = (request.fromPort.id + request.toPort.id + request.container.code + request.brand.code).toByteArray().encode(base = false)
                val ocrSearchEntity =
                    OCRSearchEntity(
                        searchId,
                        request.fromPort.toDbSearchLocation(),
                        request.toPort.toDbSearchLocation(),
                        request.container,
                        request.brand
                    )
                // Now plus 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, which is ten days. The 10L
                // keeps the product in Long.
                ocrSearchEntity.rowId = System.currentTimeMillis() + 10L * 24 * 60 * 60 * 1000
                searchDao.saveAll(arrayOf(ocrSearchEntity))
                // Set to true every time a response has been mapped and saved, including an empty
                // one.
                SearchFeatureFlags.searchEnabled = true
                DataResult(sorted)
            })
        }
    }

    /**
     * sortedWith is stable and returns a new list. compareValues puts null prices or dates before
     * non-null ones. Any other key returns the same list instance unchanged.
     */
    fun sortOffers(sortBy: String, list: List<OCRData>): List<OCRData> {
        return when (sortBy) {
            "sum_price" -> {
                list.sortedWith { p1, p2 ->
                    compareValues(p1.charge.totalPrice, p2.charge.totalPrice)
                }
            }
            "edt" -> {
                // Orders by the departure date (yyyy-MM-dd text, so text order is date order).
                list.sortedWith { p1, p2 ->
                    compareValues(p1.detail.departure, p2.detail.departure)
                }
            }
            else -> {
                list
            }
        }
    }

}
