package com.brarimex.glance.app.ui.ocean.shippping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repos.OCRRepository
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.BookingSales
import com.brarimex.glance.app.data.OCRData
import com.brarimex.glance.app.data.SearchLocation
import javax.inject.Inject

class OCRViewModel @Inject constructor(
    private val repository: OCRRepository,
    handle: SavedStateHandle,
) : CargoViewModel() {
    private val _orders = MutableLiveData<ConsumedEvent<List<OCRData>>>()
    /**
     * Only this ViewModel writes; observers get the read-only view.
     */
    val orders: LiveData<ConsumedEvent<List<OCRData>>> = _orders

    private val _bookingSales = MutableLiveData<ConsumedEvent<BookingSales>>()
    val bookingSales: LiveData<ConsumedEvent<BookingSales>> = _bookingSales

    private val _ports = MutableLiveData<ConsumedEvent<Pair<Int, SearchLocation>>>()
    val ports: LiveData<ConsumedEvent<Pair<Int, SearchLocation>>> = _ports

    private val _searchRequests = MutableLiveData<ConsumedEvent<List<OCRSearchRequest>>>()
    val searchRequests: LiveData<ConsumedEvent<List<OCRSearchRequest>>> = _searchRequests

    /**
     * orderBy is passed through unchanged; the activity sends the selected tab's tag, "sum_price"
     * or "edt".
     */
    fun submitOrderSearchRequest(request: OCRSearchRequest, orderBy: String) {
        launch {
            _orders.value = repository.searchOcr(request, orderBy)
        }
    }
}
