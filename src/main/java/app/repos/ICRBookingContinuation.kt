/*
 * Runs a booking call, records the searched route as a local search entity, then turns the raw
 * booking response into ICRBookingData. booking() calls the service first, builds an
 * ICRSearchListRequest from the four route values and derives an encoded id from it. It saves the
 * entity through the repository's searchDao and then sets SearchFeatureFlags.bookingEnabled. The
 * save and the flag happen whatever the call returned, and the call's code and message pass
 * through unchanged.
 */
package app.repos

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.ICRBookingData
import app.data.ContainerSize
import app.data.RouteType
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.ui.intercontinental.rail.ICRSearchListRequest
import app.ext.encode
import app.ext.safeApiCall
import app.ext.toBookingSales
import app.ext.toCost
import app.ext.toDbSearchLocation
import app.search.dao.ICRSearchEntity
import app.search.dao.SearchFeatureFlags

class ICRBookingContinuation(
    private val repository: ICRRepository,
    private val params: Map<String, Any>,
    private val origin: RouteType,
    private val destination: ContainerSize,
    private val originLocation: SearchLocation,
    private val destinationLocation: SearchLocation
) {
    suspend fun booking(): DataResult<List<ICRBookingData>> {
        val bookingResult = safeApiCall({ repository.service.booking(params) })
        val searchListRequest =
            ICRSearchListRequest(origin, destination, originLocation, destinationLocation)
        // The id joins the two port ids, the container code and the service-mode label with no
        // separator, so the same route and options give the same id string.
        val id = searchListRequest.run {
            "${searchListRequest.fromPort.id}${searchListRequest.toPort.id}${containerType.code}${serviceMode.label}"
        }
        val encode = id.toByteArray().encode(base = false)

        val fromPort = searchListRequest.fromPort.toDbSearchLocation()
        val toPort = searchListRequest.toPort.toDbSearchLocation()

        val searchEntity = ICRSearchEntity(
            id = encode,
            fromPort = fromPort,
            toPort = toPort,
            container = searchListRequest.containerType,
            serviceMode = searchListRequest.serviceMode,
        )
        // The offset is 864,000,000 ms, which fits in an Int before it is added to the Long time.
        searchEntity.rowId = System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000 //10 days

        repository.searchDao.saveAll(arrayOf(searchEntity))
        SearchFeatureFlags.bookingEnabled = true

        // Null response data gives null data. For each item, missing strings become empty and any
        // charge group absent from costListMap becomes an empty list.
        return DataResult(
            data = bookingResult.data?.map { rawData ->
                ICRBookingData(
                    id = rawData.id,
                    bookingSales = rawData.bookingSales?.let {
                        it.toBookingSales()
                    },
                    costValidityDate = rawData.costValidityDate ?: "",
                    sumBASAndIHI = rawData.sumBASAndIHI?.let { it.toCost() },
                    baseSumPriceMap = rawData.baseSumPriceMap?.let { it.toCost() },
                    frequency = rawData.frequency ?: "",
                    sumCurrencyCost = rawData.sumCurrencyCost?.takeIf { it.isNotEmpty() }
                        ?.map {
                            // Each entry yields ",value key", so {USD=100, EUR=50} joins to ",100
                            // USD,50 EUR" and substring(1) drops the leading comma. The isNotEmpty
                            // check keeps an empty map from reaching substring on an empty string.
                            return@map ",${it.value} ${it.key}"
                        }?.joinToString("")?.substring(1) ?: "",
                    rawData.minTransitTime,
                    rawData.maxTransitTime,
                    rawData.costListMap?.get("DESTINATION_CHARGES")?.map { it.toCost() } ?: emptyList(),
                    rawData.costListMap?.get("ORIGIN_CHARGES")?.map { it.toCost() } ?: emptyList(),
                    rawData.costListMap?.get("BASIC_CHARGE")?.map { it.toCost() } ?: emptyList(),
                    rawData.gateWay ?: "",
                    rawData.gatewayLocationId ?: ""
                )
            },
            code = bookingResult.code,
            msg = bookingResult.msg
        )
    }
}
