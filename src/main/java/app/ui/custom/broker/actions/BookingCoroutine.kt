/*
 * Sends a customs-broker quotation request by running bookingCoroutine with the repository and
 * request map on the IO dispatcher. It publishes any returned data to truckDataMutable as a
 * ConsumedEvent, toasts otherwise, and logs a CHB success or failure event before hiding the
 * loading indicator.
 */
package app.ui.custom.broker.actions

import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import app.repos.bookingCoroutine
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 报关行报价请求
 */
internal suspend fun CustomBrokerViewModel.booking(req: Map<String, Any>) {
    showLoading(getString(R.string.loading_quote_trucking))

    val resp = withContext(Dispatchers.IO) {
        bookingCoroutine(repository, req)
    }

    if (resp.isSuccess()) {
        val data = resp.data
        // Here an empty successful reply always shows the fixed no-quotation text, and resp.msg is
        // not used.
        if (data == null) postToast(getString(R.string.msg_no_quotation))
        else truckDataMutable.setValue(ConsumedEvent(data))

        AnalyticsFacade.onEvent(AppContext.appContext!!,
                "CHBQuotationSuccess",
                "CHB")
    } else {
        postToast(resp.msg)

        AnalyticsFacade.onEvent(AppContext.appContext!!,
                "CHBQuotationFail",
                "CHB")
    }
    hideLoading()
}
