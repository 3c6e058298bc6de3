package app.repos

import androidx.core.widget.NestedScrollView
import app.upload.azure.AzureOss
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.helper.CaptureHelper
import app.snapshot.request.SnapshotReq
import app.ext.safeApiCall

/**
 * Captures the view, uploads the image, then posts its URL with key and action type.
 */
class CustomBrokerCaptureContinuation(private val repository: CustomBrokerRepository, private val captureParams: CaptureHelper.CaptureConfigs, private val view: NestedScrollView, private val key:String, private val actionType: String) {

    suspend fun capture(): DataResult<Any> {
        // A null capture skips both upload and API call and yields SYSTEM_ERR.
        return CaptureHelper.captureWithConfigs(captureParams, view)?.let { file ->
            // create the shared uploader on first use
            val oss = AzureOss.instance()
            val ossUrl = oss.upload(key, file, "other")
            val request = SnapshotReq(key, ossUrl, actionType)
            safeApiCall({ repository.service.snapshootAction(request.toMap()) })
        } ?: DataResult(code = "SYSTEM_ERR", msg = "error")
    }
}
