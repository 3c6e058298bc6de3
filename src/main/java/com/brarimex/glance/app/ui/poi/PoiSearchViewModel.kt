/*
 * Runs POI searches and port lookups for PoiSearchAct in coroutines started by launch. search
 * sends AMap POI results through poiResult, wrapped in ConsumedEvent. queryPorts starts the
 * street-code and port lookup, and the activity reads its outcome from streetCodePorts.
 */
package com.brarimex.glance.app.ui.poi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cargo.base.CargoViewModel
import app.repos.AmapRepository
import app.text.ConsumedEvent
import app.ui.injection.poi.PortLookupCoroutine
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.poisearch.PoiResult
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.http.data.resq.LatLngReq

class PoiSearchViewModel(internal val repository: AmapRepository) : CargoViewModel() {
    private val mutablePoiResult = MutableLiveData<ConsumedEvent<PoiResult?>>()
    val poiResult: LiveData<ConsumedEvent<PoiResult?>> = mutablePoiResult

    fun search(
        keywords: String,
        page: Int,
        city: String?,
        latLng: LatLng?
    ) {
        launch {
            try {
                val result = repository.searchPoi(
                    keywords = keywords,
                    city = city,
                    page = page,
                    latLng = latLng
                )
                // setValue has to run on the main thread, so the coroutine from launch must resume
                // there.
                mutablePoiResult.value = ConsumedEvent(result)
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pairs the street code with a port list that may be null; the activity reads it only through
     * streetCodePorts.
     */
    internal val mutableStreetCodePorts = MutableLiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>?>?>>()
    val streetCodePorts: LiveData<ConsumedEvent<Pair<LatLngStreetCode, List<TruckPort>?>?>> = mutableStreetCodePorts

    /**
     * direct is the activity's direct type, "IMPORT" by default, and latLngReq holds the
     * coordinates as strings.
     */
    fun queryPorts(direct: String, latLngReq: LatLngReq) {
        launch {
            // 根据坐标查询街道编码及附近港口
            PortLookupCoroutine(direct, latLngReq)
        }
    }

}
