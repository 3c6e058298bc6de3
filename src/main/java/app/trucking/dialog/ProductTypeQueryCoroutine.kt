/*
 * Provides the product list for a product type. It uses the view model's cache first, and
 * otherwise fetches the list on the IO dispatcher while a loading indicator shows. Results reach
 * observers through productTypeData as one-shot events.
 */
package app.trucking.dialog

import app.text.ConsumedEvent
import app.repos.queryBrarimexCategoryData
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun queryByProductType(viewModel: TruckingViewModel, productType: String) {
    // Serve the cached list without a request when one is available
    val localData = viewModel.productMapCache.get(productType)
    if (localData != null && localData.isNotEmpty()) {
        viewModel.productTypeData.value = ConsumedEvent(localData)
        // Returning here skips the loading indicator entirely, so no hideLoading call is needed.
        return
    }
    viewModel.showLoading(viewModel.getString(R.string.data_generating))
    val result =
        withContext(Dispatchers.IO) { viewModel.repository.queryBrarimexCategoryData(productType) }
    if (result.isSuccess()) {
        val data = result.data
        if (data != null && !data.isEmpty()) {
            // Only non-empty lists are cached, so an empty or failed result is fetched again next
            // time.
            viewModel.productMapCache.put(productType, data)
            viewModel.productTypeData.value = ConsumedEvent(data)
        } else {
            viewModel.postToast(viewModel.getString(R.string.empty_list))
        }
    } else {
        viewModel.postToast(result.msg)
    }
    viewModel.hideLoading()
}
