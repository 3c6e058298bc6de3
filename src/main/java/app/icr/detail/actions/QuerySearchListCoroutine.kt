package app.icr.detail.actions

import app.text.ConsumedEvent
import app.search.dao.SearchFeatureFlags
import com.brarimex.glance.app.ui.intercontinental.rail.ICRViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the search list off the main thread and publishes it as a one-shot event.
 */
suspend fun querySearchList(viewModel: ICRViewModel) {
    // The query runs on the IO dispatcher, and this call resumes with its result.
    val result = withContext(Dispatchers.IO) { viewModel.repository.querySearchList() }
    viewModel.searchListResult.value = ConsumedEvent(result)
    // The flag is cleared only after the result has been published.
    SearchFeatureFlags.bookingEnabled = false
}
