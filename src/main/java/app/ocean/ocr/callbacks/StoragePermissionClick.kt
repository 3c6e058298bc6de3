/*
 * Handles a dialog click by dismissing the dialog and launching a write-external-storage
 * permission request. The request is wired with a rationale dialog, two denial handlers and the
 * quotation capture to run once granted.
 */
package app.ocean.ocr.callbacks

import android.Manifest
import android.content.DialogInterface
import com.brarimex.glance.app.ui.ocean.shippping.OCRDetailAct
import permissions.dispatcher.ktx.constructPermissionsRequest
import unnamed.OcrPermissionDenied

class StoragePermissionClick(private val activity: OCRDetailAct)
    : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.constructPermissionsRequest(
            *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),//权限申请列表
            onShowRationale = PermissionRequestDialog(activity),//权限申请说明
            onPermissionDenied = OcrPermissionDenied(0, activity),//拒绝回调
            onNeverAskAgain = OcrPermissionDenied(1, activity),//不再询问回调
            requiresPermission = CaptureQuotationAction(activity, which)//这个权限, 对应的业务流程
        ).launch()
    }
}
