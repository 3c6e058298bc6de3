/*
 * Permission rationale step: shows a MessageDialog asking for permissions and passes the pending
 * request to IcrRationaleListener for both buttons, told apart by 0 for cancel and 1 for OK.
 */
package app.icr.detail.actions

import ui.widget.MessageDialog
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.intercontinental.rail.ICRDetailAct
import permissions.dispatcher.PermissionRequest
import unnamed.IcrRationaleListener

class PermissionDialogShower(private val activity: ICRDetailAct) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        val messageDialog = MessageDialog.newInstance(
            activity.getString(R.string.apply_for_permissions),
            activity.getString(R.string.permissions_required)
        )
        messageDialog.setCancelAction(IcrRationaleListener(0, request))
        messageDialog.setOkAction(IcrRationaleListener(1, request))
        // The tag names this dialog in the activity's fragment manager.
        messageDialog.show(
            activity.supportFragmentManager,
            "icr_permission_request"
        )
    }
}
