/*
 * Resolves a location to a street code through TruckApi, then fetches the ports available for that
 * street code and direction. The two calls run in order because the second needs the street code
 * from the first. Both go through safeApiCall, so each outcome is read from a DataResult.
 */
package app.repos

import app.ext.safeApiCall
import app.ext.toLatLngStreetCode
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.http.data.resp.LatLngStreetCodeResp
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.http.data.resq.TruckPortReq

class PortByLocationCoroutine(
    private val repository: AmapRepository,
    private val request: LatLngReq,
    private val direction: String,
) {
    suspend operator fun invoke(): DataResult<Pair<LatLngStreetCode, List<TruckPort>?>> =
        request.run {
            val streetCodeRe = safeApiCall({
                repository.service.getStreetCodeByLocation(this)
            })
            // A missing data or streetCode, or an unsuccessful result, ends here with the first
            // call's code and msg and no data.
            streetCodeRe.data?.streetCode?.let { streetCode ->
                if (streetCodeRe.isSuccess()) onSuccess(streetCodeRe.data, streetCode)
                else onFailed(streetCodeRe)
            } ?: onFailed(streetCodeRe)
        }

    private suspend fun onSuccess(
        data: LatLngStreetCodeResp?,
        streetCode: String,
    ): DataResult<Pair<LatLngStreetCode, List<TruckPort>?>> {
        val portsRe = safeApiCall({
            repository.service.getAvailablePortByLoAndLa(
                TruckPortReq(
                    direction = direction,
                    streetCode = streetCode

                )
            )
        })
        // Street data comes from the first call but code and msg come from the second, so a failed
        // port call still returns the street info paired with a null list.
        return DataResult(
            data = data!!.toLatLngStreetCode() to portsRe.data?.map { TruckPort(it.name, it.portId) },
            code = portsRe.code,
            msg = portsRe.msg
        )
    }

    private fun onFailed(source: DataResult<*>): DataResult<Pair<LatLngStreetCode, List<TruckPort>?>> =
        DataResult(code = source.code, msg = source.msg)
}
