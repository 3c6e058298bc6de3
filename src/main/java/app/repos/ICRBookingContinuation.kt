package app.repos

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.ICRBookingData
import app.data.ContainerSize
import app.data.RouteType
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.ui.intercontinental.rail.ICRSearchListRequest
import common.util.ToastUtils
import app.search.dao.ICRSearchEntity
import app.search.dao.SearchFeatureFlags

class ICRBookingContinuation(
    private val repository: ICRRepository,
    private val params: Map<String, String>,
    private val origin: RouteType,
    private val destination: ContainerSize,
    private val originLocation: SearchLocation,
    private val destinationLocation: SearchLocation
) {
    suspend fun booking(): DataResult<List<ICRBookingData>> {
        // Its code and msg pass through unchanged to the returned result.
        val bookingResult = ToastUtils.apiCall({ repository.service.booking(params) })
        val searchListRequest =
            ICRSearchListRequest(origin, destination, originLocation, destinationLocation)
        // Port ids, container code and mode label are joined with no separator, so the encoded
        // string keys one search.
        val id = searchListRequest.run {
            "${searchListRequest.fromPort.id}${searchListRequest.toPort.id}${containerType.code}${serviceMode.label}"
        }
        val encode = ToastUtils.encode(id.toByteArray(), base = false)

        val fromPort = ToastUtils.toDbSearchLocation(searchListRequest.fromPort)
        val toPort = ToastUtils.toDbSearchLocation(searchListRequest.toPort)

        val searchEntity = ICRSearchEntity(
            idCreated = encode,
            fromPort = fromPort,
            toPort = toPort,
            sizeType = searchListRequest.containerType,
            serviceModel = searchListRequest.serviceMode,
        )
        // Stamped 10 days ahead: 10*24*60*60*1000 = 864,000,000 ms, which stays within Int range.
        searchEntity.createdAt = System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000 //10 days

        // Saved whatever the booking call returned, even on error.
        repository.searchDao.saveAll(entity = arrayOf(searchEntity))
        SearchFeatureFlags.bookingEnabled = true

        return DataResult(
            data = bookingResult.data?.map { rawData ->
                ICRBookingData(
                    packageId = rawData.id,
                    bookingSales = rawData.bookingSales?.let {
                        ToastUtils.toBookingSales(
                            it
                        )
                    },
                    costValidityDate = rawData.costValidityDate ?: "",
                    sumBASAndIHI = rawData.sumBASAndIHI?.let { ToastUtils.toCost(it) },
                    baseSumPriceMap = rawData.baseSumPriceMap?.let { ToastUtils.toCost(it) },
                    frequency = rawData.frequency ?: "",
                    sumCurrencyCost = rawData.sumCurrencyCost?.takeIf { it.isNotEmpty() }
                        ?.map {
                            // Each entry gets a leading comma that substring(1) drops, e.g.
                            // {USD=100, EUR=20} gives "100 USD,20 EUR"; takeIf keeps an empty map
                            // out, so substring never sees an empty string.
                            return@map ",${it.value} ${it.key}"
                        }?.joinToString("")?.substring(1) ?: "",
                    rawData.minTransitTime,
                    rawData.maxTransitTime,
                    rawData.charges?.get("DESTINATION_CHARGES")?.map { ToastUtils.toCost(it) } ?: emptyList(),
                    rawData.charges?.get("ORIGIN_CHARGES")?.map { ToastUtils.toCost(it) } ?: emptyList(),
                    rawData.charges?.get("BASIC_CHARGE")?.map { ToastUtils.toCost(it) } ?: emptyList(),
                    rawData.gateWay ?: "",
                    rawData.gatewayLocationId ?: ""
                )
            },
            code = bookingResult.code,
            msg = bookingResult.msg
        )
    }
}
