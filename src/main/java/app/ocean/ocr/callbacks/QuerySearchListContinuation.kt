/*
 * Loads the search condition list on the IO dispatcher, publishes it as a one-shot event and then
 * switches the global searchEnabled flag off.
 */
package app.ocean.ocr.callbacks

import app.repos.querySearchList
import app.search.dao.SearchFeatureFlags
import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询条件列表
 */
suspend fun OCRViewModel.querySearchList() {
    val result = withContext(Dispatchers.IO) {
        repository.querySearchList()
    }
    mutableSearchRequests.value = ConsumedEvent(result)
    SearchFeatureFlags.searchEnabled = false
}
