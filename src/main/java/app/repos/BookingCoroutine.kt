/*
 * Books through the broker service's bookCHB call and converts any returned data to TruckCHBData,
 * keeping the call's code and message.
 */
package app.repos

import app.ext.safeApiCall
import app.ext.toTruckCHBData
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.TruckCHBData

internal suspend fun bookingCoroutine(repo:CustomBrokerRepository,params:Map<String,Any>): DataResult<TruckCHBData> {
    val result = safeApiCall({
        repo.service.bookCHB(
            params
        )
    })
    val data = result.data

    // Null data stays null, so a failed call still returns its code and msg.
    val chbData = data?.run {
        data.toTruckCHBData()
    }
    return DataResult(data = chbData, code = result.code, msg = result.msg)
}
