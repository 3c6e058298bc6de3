/*
 * Handles a choice in a dialog. It closes the dialog, then requests write access to external
 * storage and, once access is granted, runs a quotation capture for the clicked item. Denial and
 * never-ask-again both go to TruckPermissionDenied with different first arguments.
 */
package app.trucking.dialog

import android.Manifest
import android.content.DialogInterface
import com.brarimex.glance.app.ui.trucking.TruckDetailAct
import permissions.dispatcher.ktx.constructPermissionsRequest
import unnamed.TruckPermissionDenied

class StoragePermissionClick(private val outer: TruckDetailAct) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        outer.constructPermissionsRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = TruckDetailPermissionRationale(outer),
            onPermissionDenied = TruckPermissionDenied(0, outer),
            onNeverAskAgain = TruckPermissionDenied(1, outer),
            requiresPermission = QuotationCaptureAction(outer, which)
        ).launch()
    }
}
