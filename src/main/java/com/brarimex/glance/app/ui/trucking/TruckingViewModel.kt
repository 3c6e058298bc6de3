package com.brarimex.glance.app.ui.trucking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repos.TruckingRepository
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.data.TruckQuote
import javax.inject.Inject

/**
 * Holds trucking results as ConsumedEvent streams; each private MutableLiveData is exposed only as
 * read-only LiveData.
 */
class TruckingViewModel @Inject constructor(private val repository: TruckingRepository) :
    CargoViewModel() {

    private val truckListData = MutableLiveData<ConsumedEvent<List<TruckContainer>>>()
    val truckList: LiveData<ConsumedEvent<List<TruckContainer>>>
        get() = truckListData

    /**
     * This stream is public and mutable, so callers post locations into it directly.
     */
    val locationData = MutableLiveData<ConsumedEvent<LatLngStreetCode>>()

    private val productTypeData = MutableLiveData<ConsumedEvent<List<ProductType>>>()
    val productTypes: LiveData<ConsumedEvent<List<ProductType>>>
        get() = productTypeData

    /**
     * The location travels with its port list, so observers receive both in one event.
     */
    private val portListData =
        MutableLiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>>>>()
    val portList: LiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>>>>
        get() = portListData

    private val quoteData = MutableLiveData<ConsumedEvent<TruckQuote>>()
    val quote: LiveData<ConsumedEvent<TruckQuote>>
        get() = quoteData

    /**
     * Lazy, so the map is created on first productMapCache.value; LinkedHashMap keeps keys in
     * insertion order.
     */
    val productMapCache = lazy<MutableMap<String, List<ProductType>>> {
        LinkedHashMap()
    }

}
