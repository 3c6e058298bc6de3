/*
 * Dialog click handler that closes the dialog, then requests write-external-storage permission. On
 * grant it runs CaptureAction with the clicked index as export type, while rationale, denial and
 * never-ask-again each get their own handler.
 */
package app.icr.detail.actions

import android.content.DialogInterface
import com.brarimex.glance.app.ui.intercontinental.rail.ICRDetailAct
import permissions.dispatcher.ktx.constructPermissionsRequest
import unnamed.IcrPermissionDenied

class RequestStoragePermission(private val owner: ICRDetailAct) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.constructPermissionsRequest(
            *arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE"),
            onShowRationale = PermissionDialogShower(owner),
            onPermissionDenied = IcrPermissionDenied(0, owner),
            onNeverAskAgain = IcrPermissionDenied(1, owner),
            requiresPermission = CaptureAction(owner, which)
        ).launch()
    }
}
