/*
 * Loads stored rail search records, deletes the expired ones and returns the rest, newest first,
 * as request objects. It also builds a snapshot of a scroll view in a fixed order: ask the service
 * for a snapshot id, render the view to a file, upload that file, then post the action with the
 * uploaded URL. A failure in either of the first two steps stops the chain with a SYSTEM_ERR
 * result.
 */
package app.repos

import androidx.core.widget.NestedScrollView
import app.ext.safeApiCall
import app.ext.toPort
import app.http.api.ICRApi
import app.search.dao.ICRSearchEntity
import app.search.dao.ICRSearchRepository
import app.snapshot.request.SnapshotReq
import app.upload.azure.AzureOss
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.http.data.resp.SnapshotResp
import com.brarimex.glance.app.ui.intercontinental.rail.ICRSearchListRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * searchDao supplies and deletes the stored search entries, and service makes both snapshot calls.
 */
class ICRRepository @Inject constructor(
    val service: ICRApi,
    val searchDao: ICRSearchRepository
) {

    suspend fun querySearchList() : List<ICRSearchListRequest> = withContext(Dispatchers.IO) {
        // 查搜索记录列表
        val items = searchDao.loadAll()
        val currentTime = System.currentTimeMillis()

        // 时间过期的移除
        val result = ArrayList<ICRSearchEntity>()
        for (item in items) {
            // Only entries whose rowId is at or after the current epoch milliseconds are returned;
            // older ones are deleted with searchDao.delete and dropped from the list.
            if (currentTime > item.rowId) {
                searchDao.delete(item)
            } else {
                result.add(item)
            }
        }

        // 完成 add, 时间最大要排序在第一个
        result.sortedWith(ReverseTimeComparator()).map {
            ICRSearchListRequest(it.serviceMode, it.container, it.fromPort.toPort(), it.toPort.toPort())
        }
    }

    suspend fun capture(
        configs: CaptureHelper.CaptureConfigs,
        productId: String,
        actionType: String,
        view: NestedScrollView
    ) : DataResult<Any> {
        val resp: SnapshotResp? = withContext(Dispatchers.IO) {
            safeApiCall({ service.snapshoot(mapOf("productId" to productId)) }).data
        }

        val snapshotId = resp?.id
        // This is set before the null check, so unionId changes even when no snapshot id comes
        // back, and it becomes empty when resp or uniqueId is null.
        configs.unionId = resp?.uniqueId ?: ""
        if (snapshotId == null) {
            return DataResult(null, "SYSTEM_ERR", "error")
        }

        val filePath = withContext(Dispatchers.IO) {
            CaptureHelper.captureWithConfigs(configs, view)
        }

        if (filePath == null) {
            return DataResult(null, "SYSTEM_ERR", "error")
        }

        // This call is outside withContext, so the upload runs on the caller's context.
        val downloadUrl = AzureOss.instance().upload(snapshotId, filePath, "other")

        val actionResp = safeApiCall({
            service.snapshootAction(SnapshotReq(snapshotId, downloadUrl, actionType).toMap())
        })

        // Errors from the action call come back as whatever safeApiCall produces, not as
        // SYSTEM_ERR.
        return actionResp
    }

    class ReverseTimeComparator : Comparator<ICRSearchEntity> {
        /**
         * The arguments are reversed, so rowIds 5 and 9 sort as 9, then 5.
         */
        override fun compare(o1: ICRSearchEntity, o2: ICRSearchEntity) = o2.rowId.compareTo(o1.rowId)
    }
}
