/*
 * Requests a trucking quote by building a TruckQuoteReq from the selected container, port, street
 * code and product type. It runs repository.quote on the IO dispatcher, then back on the calling
 * context it either publishes the returned data to quoteData as a ConsumedEvent or shows a toast.
 * It then logs a TRUCK success or failure analytics event and hides the loading indicator.
 */
package app.trucking.dialog

import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import app.repos.quote
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.http.data.resq.TruckQuoteReq
import com.brarimex.glance.app.ui.trucking.TruckingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拖车报价查询
 */
internal suspend fun TruckingViewModel.quoteTrucking(
        quoteNumber: String,
        container: TruckContainer?,
        port: TruckPort?,
        streetCode: LatLngStreetCode?,
        productType: ProductType?
) {
    showLoading(getString(R.string.loading_quote_trucking))

    // All four selections must be non-null. Each !! throws NullPointerException otherwise, after
    // the loading indicator is already shown but before any request is sent.
    val req = TruckQuoteReq(quoteNumber,
            container!!.containerID, port!!.portId,
            streetCode!!.streetCode, productType!!.id)

    // Only the repository call runs on Dispatchers.IO, and withContext resumes on the original
    // dispatcher before the result is handled.
    val resp = withContext(Dispatchers.IO) {
        repository.quote(req)
    }

    if (resp.isSuccess()) {
        val data = resp.data
        // A successful reply with no data still logs the success event, and the server message is
        // preferred over the generic empty-data text.
        if (data == null) postToast(resp.msg ?: getString(R.string.err_empty_data))
        else quoteData.setValue(ConsumedEvent(data))

        AnalyticsFacade.onEvent(AppContext.appContext!!,
                "TruckingQuotationSuccess",
                "TRUCK")
    } else {
        postToast(resp.msg)

        AnalyticsFacade.onEvent(AppContext.appContext!!,
                "TruckingQuotationFail",
                "TRUCK")
    }

    hideLoading()
}
