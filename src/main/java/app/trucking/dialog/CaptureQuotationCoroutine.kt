/*
 * Shows a loading indicator and asks the view model's repository to capture the given scroll view
 * as a quotation report, then reports the outcome by toast. A successful capture also logs an
 * analytics event. Any exception is printed, recorded under TRUCK_CAPTURE and shown as a generic
 * error.
 */
package app.trucking.dialog

import androidx.core.widget.NestedScrollView
import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import com.brarimex.glance.app.R
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.trucking.TruckingViewModel

internal suspend fun captureQuotation(
    viewModel: TruckingViewModel,
    configs: CaptureHelper.CaptureConfigs,
    snapshotId: String,
    unionId: String,
    type: String,
    view: NestedScrollView
) {
    viewModel.showLoading(viewModel.getString(R.string.data_generating))
    try {
        val result = viewModel.repository.capture(configs, snapshotId, unionId, type, view)
        if (result.isSuccess()) {
            AnalyticsFacade.onEvent(AppContext.appContext!!, "TruckingQuotationSave", "TRUCK")
            viewModel.postToast(viewModel.getString(R.string.report_saved))
        } else {
            viewModel.postToast(result.msg)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AnalyticsFacade.recordException("", e, "TRUCK_CAPTURE");
        viewModel.postToast("Error!")
    } finally {
        // Runs after success, failure and exception alike, so the loading indicator is hidden
        // after every outcome.
        viewModel.hideLoading()
    }

}
