/*
 * Wraps the truck API in suspend calls that each return a DataResult. It has three jobs: capture a
 * scroll view to a file, upload it and report the snapshot; resolve a location to a street code
 * and then to ports; and load container types through a shared cache. Capture and lookups run on
 * Dispatchers.IO.
 */
package app.repos

import androidx.core.widget.NestedScrollView
import app.di.TruckContainerList
import app.ext.safeApiCall
import app.ext.toLatLngStreetCode
import app.http.api.TruckApi
import app.snapshot.request.SnapshotReq
import app.upload.azure.AzureOss
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.TruckContainer
import com.brarimex.glance.app.data.TruckPort
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.http.data.resq.TruckPortReq
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TruckingRepository @Inject constructor(internal val service: TruckApi) {
    suspend fun capture(
        configs: CaptureHelper.CaptureConfigs,
        snapshootId: String,
        unionId: String,
        actionType: String,
        scrollView: NestedScrollView
    ): DataResult<Any> {
        // The union id is written into the caller's configs object before capture, so that object
        // is changed.
        configs.unionId = unionId
        // If capture yields null, the call returns SYSTEM_ERR, and nothing is uploaded or sent.
        val fileUrl = withContext(Dispatchers.IO) {
            CaptureHelper.captureWithConfigs(configs, scrollView)
        } ?: return DataResult(code = "SYSTEM_ERR", msg = "error")
        val url = AzureOss.instance().upload(snapshootId, fileUrl, "other")
        val request = SnapshotReq(snapshootId, url, actionType)
        return safeApiCall({ service.snapshootAction(request.toMap()) })
    }

    suspend fun getPortByLocation(
        locationReq: LatLngReq,
        taskType: String
    ): DataResult<Pair<LatLngStreetCode, List<TruckPort>?>> = withContext(Dispatchers.IO) {
        val rst = safeApiCall({ service.getStreetCodeByLocation(locationReq) })
        val streetCode = rst.data?.streetCode
        // A failed street-code lookup, or one with no code, returns its code and msg without data,
        // and the port lookup is skipped.
        if (!rst.isSuccess() || streetCode == null) {
            return@withContext DataResult(code = rst.code, msg = rst.msg)
        }
        val result = safeApiCall({ service.getAvailablePortByLoAndLa(TruckPortReq(taskType, streetCode)) })
        // The pair is built even when the port call fails. In that case the list is null and the
        // code and msg come from the port call.
        DataResult(
            rst.data!!.toLatLngStreetCode() to result.data?.map {
                TruckPort(
                    it.name,
                    it.portId
                )
            }, result.code, result.msg
        )
    }

    suspend fun queryContainerTypes(): DataResult<List<TruckContainer>> = withContext(Dispatchers.IO) {
        // A list cached by an earlier successful call is returned without calling the API.
        TruckContainerList.truckContainers?.let {
            return@withContext DataResult(it)
        }
        val result = safeApiCall({ service.getAllContainers() })
        val data =
            result.data?.map { TruckContainer(it.containerID, it.name ?: "", it.value ?: "") }
        // Only a successful response fills the cache. A null name or value becomes an empty
        // string.
        if (result.isSuccess()) {
            TruckContainerList.truckContainers = data
        }
        DataResult(data, result.code, result.msg)
    }
}
