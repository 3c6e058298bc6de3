/*
 * Saves the detail screen as a capture, run as a plain function once storage permission is
 * granted. It reads the request id and the scroll content height from the activity, then runs the
 * repository capture in the view model's coroutine, showing loading meanwhile and a toast for the
 * outcome.
 */
package app.icr.detail.actions

import androidx.core.view.children
import app.cargo.base.AppContext
import app.analytics.AnalyticsFacade
import app.cargo.base.util.DensityUtils
import app.data.ExportAction
import com.brarimex.glance.app.R
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.intercontinental.rail.ICRDetailAct

class CaptureAction(private val activity: ICRDetailAct, private val typeIndex: Int) : () -> Unit {
    override fun invoke() {
        // typeIndex is an ExportAction ordinal; an index outside values() throws here before
        // anything launches.
        val exportAction = ExportAction.values()[typeIndex]
        val string = activity.getString(R.string.title_icr_quotation)
        val detailRequest = activity.request
        val destinationDetail = detailRequest.data
        val id = destinationDetail.id
        // The scroll view's first child holds the full content, so its height covers the
        // off-screen part too; first() throws on an empty scroll view.
        val measuredHeight = activity.vb.scrollView.children.first().height
        // capture the scroll content plus 120dp of extra height
        val captureHeight = DensityUtils.dp2px(activity, 120f) + measuredHeight
        val icrViewModel = activity.viewModel
        val captureConfigs = CaptureHelper.CaptureConfigs(activity, string, "", height = captureHeight)
        val scrollView = activity.vb.scrollView
        icrViewModel.launch {
            icrViewModel.showLoading(icrViewModel.getString(R.string.please_wait))
            try {
                val capture = icrViewModel.repository.capture(captureConfigs, id, exportAction.name, scrollView)
                if (capture.isSuccess()) {
                    AnalyticsFacade.onEvent(AppContext.appContext!!, "ICRQuotationSave", "ICR")
                    icrViewModel.postToast(icrViewModel.getString(R.string.report_saved))
                } else {
                    icrViewModel.postToast(capture.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsFacade.recordException("", e, "ICR_CAPTURE")
                icrViewModel.postToast("Error!")
            } finally {
                // Runs after success, failure or exception, so loading never stays shown.
                icrViewModel.hideLoading()
            }
        }
    }
}
