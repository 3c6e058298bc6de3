/*
 * Looks up ports for a location and key on the IO dispatcher while a loading indicator shows. The
 * ports are published to portListData as a one-shot event, or the failure message is toasted.
 */
package app.trucking.dialog

import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.ui.trucking.TruckingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun portByLocation(
    viewModel: TruckingViewModel,
    key: String,
    location: LatLngReq
) {
    viewModel.showLoading(viewModel.getString(R.string.data_generating))
    val result =
        withContext(Dispatchers.IO) { viewModel.repository.getPortByLocation(location, key) }
    if (result.isSuccess()) {
        // A success with null data publishes nothing and shows no message.
        result.data?.let { viewModel.portListData.value = ConsumedEvent(it) }
    } else {
        viewModel.postToast(result.msg)
    }
    viewModel.hideLoading()
}
