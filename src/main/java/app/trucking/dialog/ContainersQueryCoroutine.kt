/*
 * Loads the container types on the IO dispatcher while a loading indicator shows, then publishes
 * them as a one-shot event or toasts the failure message.
 */
package app.trucking.dialog

import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun queryContainers(viewModel: TruckingViewModel) {
    viewModel.showLoading(viewModel.getString(R.string.data_generating))
    val result = withContext(Dispatchers.IO) { viewModel.repository.queryContainerTypes() }

    if (result.isSuccess()) {
        // A null list is published as an empty one.
        viewModel.truckListData.value = ConsumedEvent(result.data.orEmpty())
    } else {
        viewModel.postToast(result.msg)
    }
    viewModel.hideLoading()
}
