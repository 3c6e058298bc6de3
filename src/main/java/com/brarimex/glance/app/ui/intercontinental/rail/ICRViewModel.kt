/*
 * Checks the user's route, container, origin and destination selections, then runs a rail booking
 * search on the IO dispatcher and publishes the outcome as a one-shot ConsumedEvent through
 * bookingResultLive. Validation must pass before any work starts, and problems reach the user as
 * toasts. A loading indicator wraps the search, and a quotation success or failure analytics event
 * is logged. A second LiveData pair for search-list results is exposed to observers.
 */
package com.brarimex.glance.app.ui.intercontinental.rail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.ICRBookingData
import com.brarimex.glance.app.data.SearchLocation

import app.cargo.base.AppContext
import app.cargo.base.CargoViewModel
import app.analytics.AnalyticsFacade
import app.data.ContainerSize
import app.data.RouteType
import app.repos.ICRBookingContinuation
import app.repos.ICRRepository
import app.text.ConsumedEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ICRViewModel(val repository: ICRRepository, handle: SavedStateHandle) : CargoViewModel() {

    /**
     * Observers get an event with a null list only on a failed search. A successful search with no
     * data produces just a toast and no event.
     */
    private val _bookingResult = MutableLiveData<ConsumedEvent<List<ICRBookingData>?>>()
    val bookingResultLive: LiveData<ConsumedEvent<List<ICRBookingData>?>> get() = _bookingResult

    internal val searchListResult = MutableLiveData<ConsumedEvent<List<ICRSearchListRequest>?>>()
    val searchListResultLive: LiveData<ConsumedEvent<List<ICRSearchListRequest>?>> get() = searchListResult

    fun booking(
        type: RouteType?,
        container: ContainerSize?,
        origin: SearchLocation?,
        destination: SearchLocation?,
        weight: Int,
        orderBy: String
    ) {
        // validateInput returns true only when all four arguments are non-null, so the !! uses
        // below cannot throw for these values.
        if (validateInput(type, container, origin, destination)) {
            launch {
                showLoading(getString(R.string.searching))
                // The route type supplies both the from and to location types. refererProductType
                // is always sent as an empty string.
                val params = mapOf(
                    "fromLocationType" to type!!.fromLocation,
                    "fromLocationId" to origin!!.id,
                    "toLocationType" to type.toLocation,
                    "toLocationId" to destination!!.id,
                    "containerModelId" to container!!.code,
                    "frequencySum" to weight,
                    "refererProductType" to "",
                    "orderBy" to orderBy
                )
                // Only the booking call runs on Dispatchers.IO. Its result is handled back in the
                // launching coroutine's context, which is where the LiveData value and toasts are
                // set.
                val result = withContext(Dispatchers.IO) {
                    ICRBookingContinuation(repository, params, type, container, origin, destination).booking()
                }
                // The success analytics event is logged whether or not data came back.
                if (result.isSuccess()) {
                        if (null == result.data) {
                            postToast(getString(R.string.search_result_empty_tip))
                        } else {
                            _bookingResult.value = ConsumedEvent(result.data)
                        }
                        AnalyticsFacade.onEvent(AppContext.appContext!!, "ICRQuotationSuccess", "ICR")
                }
                else {
                    AnalyticsFacade.onEvent(AppContext.appContext!!, "ICRQuotationFail", "ICR");
                    _bookingResult.value = ConsumedEvent(null)
                    postToast(result.msg)
                }
                hideLoading()
            }
        }
    }

    @VisibleForTesting
    fun validateInput(type: RouteType?, container: ContainerSize?, origin: SearchLocation?,
                          destination: SearchLocation?): Boolean {
        // Checks run in a fixed order and stop at the first missing value. For example, with both
        // type and origin null, only the please_select_type toast is shown.
        if (null == type) {
            postToast(getString(R.string.please_select_type))
            return false
        } else if (null == container) {
            postToast(getString(R.string.please_select_container))
            return false
        } else if (null == origin) {
            postToast(getString(R.string.please_select_departure_point))
            return false
        } else if (null == destination) {
            postToast(getString(R.string.please_select_destination_point))
            return false
        }
        return true
    }
}
