/*
 * Looks up a city by location code and, on success only, publishes it paired with the caller's tag
 * as a one-shot event.
 */
package app.ocean.ocr.callbacks

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel

suspend fun OCRViewModel.queryCityByLocationCode(
    locationCode: String,
    tag: Int
) {
    val result = repository.queryCityByLocationCode(locationCode)
    if (result.isSuccess()) {
        mutablePorts.value = ConsumedEvent(Pair(tag, result.data))
    }
}
