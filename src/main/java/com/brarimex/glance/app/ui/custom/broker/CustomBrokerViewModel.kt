/*
 * Holds the broker repository, saved state, a product-type cache and two event streams for the
 * custom-broker screens. Code in the same module posts to the internal mutable LiveData, while
 * screens observe the public read-only properties, which are the same objects under a narrower
 * type.
 */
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
    internal val repository: CustomBrokerRepository,
    val savedStateHandle: SavedStateHandle
) : CargoViewModel() {

    /**
     * Created on first access; maps a String key to a list of product types.
     */
    val productsCache by lazy {
        mutableMapOf<String, List<ProductType>>()
    }

    /**
     * Only the routines in app.ui.custom.broker.actions post values; observers get the read-only
     * LiveData below.
     */
    internal val productTypesMutable = MutableLiveData<ConsumedEvent<List<ProductType>>>()
    val productTypes: LiveData<ConsumedEvent<List<ProductType>>> = productTypesMutable

    /**
     * Follows the same internal-write, public-read split as productTypes, but carries truck data
     * events.
     */
    internal val truckDataMutable = MutableLiveData<ConsumedEvent<TruckCHBData>>()
    val truckData: LiveData<ConsumedEvent<TruckCHBData>> = truckDataMutable

}
