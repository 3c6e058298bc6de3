package app.ocean.ocr.callbacks

import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchRequest
import com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel

suspend fun OCRViewModel.search(
    request: OCRSearchRequest,
    keyword: String
) {
    showLoading(getString(R.string.loading_msg_upload_image))
    try {
        val result = repository.search(request, keyword)
        if (result.isSuccess()) {
            // A null or empty payload still counts as success: the no-data toast shows, the list is
            // published and the success event is logged.
            if (result.data.isNullOrEmpty()) {
                postToast(getString(R.string.search_no_data))
            }
            mutableOrders.value = ConsumedEvent(result.data)
            AnalyticsFacade.onEvent(
                AppContext.appContext!!,
                "OceanShippingQuotationSuccess",
                "OCR"
            )
        } else {
            postToast(result.msg)
            AnalyticsFacade.onEvent(
                AppContext.appContext!!,
                "OceanShippingQuotationFail",
                "OCR"
            )
        }
    } catch (e: Exception) {
        // Exceptions, including a null AppContext.appContext, end here with a generic retry toast.
        e.printStackTrace()
        postToast(msg = "Error! try again!")
        AnalyticsFacade.recordException("", e, "OCR_SEARCH")
    } finally {
        // Loading is hidden on every path.
        hideLoading()
    }
}
