/*
 * Uploads a capture of the quotation screen through the repository while a loading indicator
 * shows, then toasts either success or the server's message. Success also logs an analytics event.
 * Any exception is printed, recorded and shown as a generic error toast.
 */
package app.ocean.ocr.callbacks

import androidx.core.widget.NestedScrollView
import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.OCRData
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchRequest
import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel

suspend fun OCRViewModel.captureOcr(
    configs: CaptureHelper.CaptureConfigs,
    request: OCRSearchRequest,
    data: OCRData,
    exportType: String,
    scrollView: NestedScrollView
) {
    showLoading(getString(R.string.loading_msg_upload_image))
    try {

        val result = repository.capture(
            configs,
            request,
            data,
            exportType,
            scrollView
        )

        if (result.isSuccess()) {
            postToast(getString(R.string.ocr_main_shipping_quotation_download_capture_success))
            // Requires AppContext.appContext to be set. A null throws into the catch below.
            AnalyticsFacade.onEvent(AppContext.appContext!!, "OceanShippingQuotationSave", "OCR")
        } else {
            postToast(result.msg)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AnalyticsFacade.recordException("", e, "OCR_CAPTURE")
        postToast(msg = "Error!")
    } finally {
        // Runs on success, failure and exception alike, so the loading indicator set above is
        // cleared on every path.
        hideLoading()
    }
}
