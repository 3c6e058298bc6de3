/*
 * Runs once storage permission is granted. It sizes a capture of the truck detail scroll view and
 * builds the capture configuration titled as a trucking quotation. It then launches
 * captureQuotation on the view model with the request's snapshot and unique ids.
 */
package app.trucking.dialog

import androidx.core.view.children
import app.cargo.base.util.DensityUtils
import com.brarimex.glance.app.R
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.trucking.TruckDetailAct
import app.data.ExportAction

class QuotationCaptureAction(
    private val activity: TruckDetailAct,
    private val typeIndex: Int
) : () -> Unit {
    override fun invoke() {
        // typeIndex selects an ExportAction by position; an index outside its values throws.
        val type = ExportAction.values()[typeIndex].name
        val title = activity.getString(R.string.title_trucking_quotation)
        val scrollView = activity.vb.scrollView
        // Capture the whole scroll content plus some bottom padding
        val height = scrollView.children.first().height + DensityUtils.dp2px(activity, 120f)
        val viewModel = activity.viewModel
        val configs = CaptureHelper.CaptureConfigs(activity, title, "", height = height)
        val data = activity.request
        val snapshotId = data.data.snapshotId
        val unionId = data.data.uniqueId
        viewModel.launch {
            captureQuotation(viewModel, configs, snapshotId, unionId, type, scrollView)
        }
    }
}
