/*
 * Fetches booking sales for a location code under a loading indicator and publishes the data as a
 * one-shot event only on success.
 */
package app.ocean.ocr.callbacks

import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel

suspend fun OCRViewModel.queryByLocation(
    locationCode: String
) {
    showLoading(getString(R.string.loading_msg_upload_image))
    val result = repository.queryByLocation(locationCode)
    if (result.isSuccess()) {
        mutableBookingSales.value = ConsumedEvent(result.data)
    }
    hideLoading()
}
