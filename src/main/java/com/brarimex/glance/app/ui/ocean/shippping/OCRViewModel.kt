/*
 * Holds the LiveData streams that the search screens observe, and starts searches. Each stream is
 * a module-internal MutableLiveData paired with a public read-only LiveData that wraps its values
 * in ConsumedEvent. submitOrderSearchRequest wraps a call to the imported search function in the
 * base class's launch, passing it the request and the order key.
 */
package com.brarimex.glance.app.ui.ocean.shippping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repos.OCRRepository
import app.cargo.base.CargoViewModel
import app.ocean.ocr.callbacks.search
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.BookingSales
import com.brarimex.glance.app.data.OCRData
import com.brarimex.glance.app.data.SearchLocation
import javax.inject.Inject

class OCRViewModel @Inject constructor(
    internal val repository: OCRRepository,
    handle: SavedStateHandle,
) : CargoViewModel() {
    internal val mutableOrders = MutableLiveData<ConsumedEvent<List<OCRData>?>>()
    /**
     * Only this ViewModel and its routines write; observers get the read-only view.
     */
    val orders: LiveData<ConsumedEvent<List<OCRData>?>> = mutableOrders

    internal val mutableBookingSales = MutableLiveData<ConsumedEvent<BookingSales?>>()
    val bookingSales: LiveData<ConsumedEvent<BookingSales?>> = mutableBookingSales

    internal val mutablePorts = MutableLiveData<ConsumedEvent<Pair<Int, SearchLocation?>>>()
    val ports: LiveData<ConsumedEvent<Pair<Int, SearchLocation?>>> = mutablePorts

    internal val mutableSearchRequests = MutableLiveData<ConsumedEvent<List<OCRSearchRequest>>>()
    val searchRequests: LiveData<ConsumedEvent<List<OCRSearchRequest>>> = mutableSearchRequests

    /**
     * orderBy is passed on unchanged, and OCRSearchListAct sends one of its tab tags, "sum_price"
     * or "edt".
     */
    fun submitOrderSearchRequest(request: OCRSearchRequest, orderBy: String) {
        launch {
            search(request, orderBy)
        }
    }
}
