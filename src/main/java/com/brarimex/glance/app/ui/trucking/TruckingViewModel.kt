/*
 * Exposes trucking lookups (containers, product types, ports near a location, and a price quote)
 * to the UI. Each public action launches a routine from app.trucking.dialog, and results come back
 * only through the LiveData streams below, not as return values. Each stream pairs an internal or
 * public MutableLiveData with a read-only LiveData getter.
 */
package com.brarimex.glance.app.ui.trucking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repos.TruckingRepository
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import app.trucking.dialog.portByLocation
import app.trucking.dialog.queryByProductType
import app.trucking.dialog.queryContainers
import app.trucking.dialog.quoteTrucking
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.data.TruckQuote
import com.brarimex.glance.app.http.data.resq.LatLngReq
import javax.inject.Inject

/**
 * Holds trucking results as ConsumedEvent streams; each MutableLiveData is written by the routines
 * in app.trucking.dialog and exposed as read-only LiveData.
 */
class TruckingViewModel @Inject constructor(internal val repository: TruckingRepository) :
    CargoViewModel() {

    /**
     * Internal, so only code in this module can post container lists; observers use truckList.
     */
    internal val truckListData = MutableLiveData<ConsumedEvent<List<TruckContainer>>>()
    val truckList: LiveData<ConsumedEvent<List<TruckContainer>>>
        get() = truckListData

    /**
     * Public and mutable with no read-only counterpart, so any caller can both post and observe
     * location events here.
     */
    val locationData = MutableLiveData<ConsumedEvent<LatLngStreetCode>>()

    internal val productTypeData = MutableLiveData<ConsumedEvent<List<ProductType>>>()
    val productTypes: LiveData<ConsumedEvent<List<ProductType>>>
        get() = productTypeData

    /**
     * Each event pairs the street-code location that was queried with a nullable port list, so an
     * observer still learns the location when no list comes back.
     */
    internal val portListData =
        MutableLiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>?>>>()
    val portList: LiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>?>>>
        get() = portListData

    internal val quoteData = MutableLiveData<ConsumedEvent<TruckQuote>>()
    val quote: LiveData<ConsumedEvent<TruckQuote>>
        get() = quoteData

    /**
     * Lazy, so the map is created on first use; LinkedHashMap keeps keys in insertion order.
     */
    val productMapCache by lazy<MutableMap<String, List<ProductType>>> {
        // Nothing in this class writes to the map; it stays empty until other code fills it.
        LinkedHashMap()
    }

    /**
     * The result of launch is returned as is; the container list itself arrives later through
     * truckList.
     */
    fun loadContainers() = launch { queryContainers(this) }

    fun commodityList(direction: String) = launch { queryByProductType(this, direction) }

    /**
     * direct and location are passed unchanged to portByLocation; the answer appears on portList.
     */
    fun fetchPortsByLatLng(direct: String, location: LatLngReq) = launch { portByLocation(this, direct, location) }

    /**
     * Every selection argument is nullable and is forwarded unchanged to quoteTrucking; the quote
     * arrives on the quote stream.
     */
    fun quote(
        direction: String,
        container: TruckContainer?,
        port: TruckPort?,
        streetCode: LatLngStreetCode?,
        commodity: ProductType?
    ) = launch { quoteTrucking(direction, container, port, streetCode, commodity) }

}
