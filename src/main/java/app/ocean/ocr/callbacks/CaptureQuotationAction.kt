/*
 * Captures the quotation screen for export once storage access is granted. It reads the activity's
 * pending request, sizes the capture from the scroll view's content and hands both to captureOcr
 * in the view model's coroutine scope. With no pending request it does nothing.
 */
package app.ocean.ocr.callbacks

import androidx.core.view.children
import app.cargo.base.util.dpToPx
import app.data.ExportAction
import com.brarimex.glance.app.R
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.ocean.shippping.OCRDetailAct

class CaptureQuotationAction(
    private val mActivity: OCRDetailAct,
    private val typeIndex: Int//索引
) : () -> Unit {

    override fun invoke() {
        // typeIndex is an ordinal into ExportAction, and an index outside its values throws.
        val exportType = ExportAction.values()[typeIndex].name
        val filename = mActivity.getString(R.string.title_ocr_quotation)
        val request = mActivity.request ?: return
        val paddingBottom = mActivity.run {
            val scrollView = vb.scrollView
            val scrollChild = scrollView.children.first()
            // Capture height is the content height plus 120dp in pixels, e.g. 2000px content at
            // density 3 gives 2000 + 360 = 2360.
            scrollChild.height + dpToPx(120f)
        }
        val model = mActivity.viewModel
        val configs = CaptureHelper.CaptureConfigs(
            activity = mActivity,
            title = filename,
            unionId = "",
            height = paddingBottom
        )
        val scrollView = mActivity.vb.scrollView
        model.launch {
            model.captureOcr(
                configs,
                request.request,
                request.data,
                exportType,
                scrollView
            )
        }
    }
}
