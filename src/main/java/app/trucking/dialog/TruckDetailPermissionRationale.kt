/*
 * Shows why storage permission is needed while the request waits. Both buttons get a
 * TruckRationaleListener that holds the pending request. The two listeners differ only by their
 * first argument, 0 for cancel and 1 for OK.
 */
package app.trucking.dialog

import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckDetailAct
import permissions.dispatcher.PermissionRequest
import ui.widget.MessageDialog
import unnamed.TruckRationaleListener

class TruckDetailPermissionRationale(private val activity: TruckDetailAct) :
    (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        val dialog = MessageDialog.newInstance(activity.getString(R.string.need_permission),
            activity.getString(R.string.truck_perm_storage_rationale))
        dialog.setCancelAction(TruckRationaleListener(0, request))
        dialog.setOkAction(TruckRationaleListener(1, request))
        dialog.show(activity.supportFragmentManager, "truck_permission_request")
    }
}
