package app.repos

import androidx.core.widget.NestedScrollView
import app.upload.azure.AzureOss
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.helper.CaptureHelper
import app.snapshot.request.SnapshootRequest
import common.util.ToastUtils

/**
 * Captures the view, uploads the image, then posts its URL with key and language.
 */
class CustomBrokerCaptureContinuation(private val repository: CustomBrokerRepository, private val captureParams: CaptureHelper.CaptureConfigs, private val view: NestedScrollView, private val key:String, private val language: String) {

    suspend fun capture(): DataResult<Any> {
        // A null capture skips both upload and API call and yields SYSTEM_ERR.
        return CaptureHelper.instance.captureWithConfigs(captureParams, view)?.let { file ->
            // create the shared uploader on first use
            val oss = AzureOss.instance ?: synchronized(AzureOss::class.java) {
                // Re-checked under the lock so racing callers end up sharing one instance.
                AzureOss.instance ?: AzureOss().also { AzureOss.instance = it }
            }
            val ossUrl = oss.upload(key, file, "other")
            val request = SnapshootRequest(key, ossUrl, language)
            ToastUtils.apiCall({ repository.service.snapshootAction(request.toMap()) })
        } ?: DataResult(code = "SYSTEM_ERR", msg = "error")
    }
}
