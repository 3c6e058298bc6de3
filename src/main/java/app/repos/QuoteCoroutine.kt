package app.repos

import app.di.StateHolder
import app.ext.safeApiCall
import app.ext.toTruckCHBData
import app.ext.toTruckSurcharge
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.TruckQuote
import com.brarimex.glance.app.http.data.resq.TruckQuoteReq

suspend fun TruckingRepository.quote(req: TruckQuoteReq): DataResult<TruckQuote> {
    // The request carries the product code of the current main store, if any
    req.refererProductType = StateHolder.mainStore?.code
    val result = safeApiCall({ service.getQuotation(req) })
    // With no data the quote is null. Missing ids and contacts become empty strings, and a missing
    // surcharge list becomes empty.
    val quote = result.data?.let {
        TruckQuote(
            chbData = it.chbData?.toTruckCHBData(),
            serviceType = it.serviceType,
            unit = it.unit,
            totalPrice = it.totalPrice,
            service = it.service,
            basicPrice = it.basicPrice,
            validityDate = it.validityDate,
            vat = it.vat,
            available = it.available,
            productGUID = it.productGUID ?: "",
            snapshotId = it.snapshotId ?: "",
            uniqueId = it.uniqueId ?: "",
            surchargeResultList = it.surchargeResultList?.map { surcharge -> surcharge.toTruckSurcharge() }.orEmpty(),
            contact = it.contact ?: "",
            email = it.email ?: "")
    }
    // The response's code and msg travel with the mapped quote, so a refused quote shows its reason.
    return DataResult(quote, result.code, result.msg)
}
