/*
 * Shows a loading message, looks up ports for the keyword and point, publishes a success as a
 * one-time event or toasts the error message, and hides loading in both cases.
 */
package app.ui.injection.poi

import app.repos.PortByLocationCoroutine
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.ui.poi.PoiSearchViewModel

suspend fun PoiSearchViewModel.PortLookupCoroutine(keyword: String, point: LatLngReq) {
    showLoading(getString(R.string.text_query_port))
    val result = PortByLocationCoroutine(repository, point, keyword)()
    if (result.isSuccess()) {
        mutableStreetCodePorts.value = ConsumedEvent(result.data)
    } else {
        postToast(result.msg)
    }
    hideLoading()
}
