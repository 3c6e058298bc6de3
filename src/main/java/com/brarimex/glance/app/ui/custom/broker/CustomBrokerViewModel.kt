package com.brarimex.glance.app.ui.custom.broker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cargo.base.CargoViewModel
import app.repos.CustomBrokerRepository
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckCHBData

class CustomBrokerViewModel(
    private val repository: CustomBrokerRepository,
    private val savedStateHandle: SavedStateHandle
) : CargoViewModel() {

    /**
     * In-memory only and built on first access. It is not kept in savedStateHandle, so it is lost
     * with this view model.
     */
    val productsCache by lazy {
        mutableMapOf<String, List<ProductType>>()
    }

    /**
     * Only this class can post values; observers get the read-only LiveData below.
     */
    private val _productTypes = MutableLiveData<ConsumedEvent<List<ProductType>>>()
    val productTypes: LiveData<ConsumedEvent<List<ProductType>>> = _productTypes

    private val _truckData = MutableLiveData<ConsumedEvent<TruckCHBData>>()
    val truckData: LiveData<ConsumedEvent<TruckCHBData>> = _truckData

}
