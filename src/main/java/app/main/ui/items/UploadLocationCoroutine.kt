/*
 * Sends the location through the app repository and logs either success or the response code and
 * message. Any Exception is printed and not rethrown.
 */
package app.main.ui.items

import com.brarimex.glance.app.ui.MainViewModel
import app.cargo.base.log.AppLog

/**
 * Uploads the location and logs the outcome.
 */
internal class UploadLocationCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val resp = viewModel.appRepository.uploadLocation()
            if (resp.isSuccess()) {
                AppLog.log("upload location success")
            } else {
                val msg = "upload location failed cod:${resp.code} msg:${resp.msg}"
                AppLog.log(msg)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
