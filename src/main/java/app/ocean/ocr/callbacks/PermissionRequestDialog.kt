/*
 * Shows an explanatory dialog before the storage permission is requested. Its cancel and OK
 * buttons are tied to listeners that wrap the same permission request.
 */
package app.ocean.ocr.callbacks

import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.ocean.shippping.OCRDetailAct
import permissions.dispatcher.PermissionRequest
import ui.widget.MessageDialog
import unnamed.OcrRationaleListener

/**
 * 申请存储权限前, 弹出说明对话框
 */
class PermissionRequestDialog(private val activity: OCRDetailAct) : (PermissionRequest) -> Unit {

    override fun invoke(request: PermissionRequest) {
        val message = activity.getString(R.string.before_storage_permission_request_message)
        MessageDialog
            .newInstance(activity.getString(R.string.before_storage_permission_request_title), message)
            .apply {
                // Both buttons wrap the same request and differ only in the first argument given
                // to OcrRationaleListener.
                setCancelAction(OcrRationaleListener(0, request))
                setOkAction(OcrRationaleListener(1, request))
            }
            .show(activity.supportFragmentManager, "icr_permission_request")
    }
}
