/*
 * Explains to the user why location permission is needed while PermissionsDispatcher holds the
 * pending request. The dialog's cancel button cancels the request and its OK button lets it
 * proceed, each then closing the dialog. invoke lets the instance serve directly as the rationale
 * callback.
 */
package app.trucking.dialog

import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckingMain
import permissions.dispatcher.PermissionRequest
import ui.widget.MessageDialog

class LocationPermissionRationale(private val activity: TruckingMain) : (PermissionRequest) -> Unit {
    fun onLocationShowRationale(request: PermissionRequest) {
        val dialog = MessageDialog.newInstance(activity.getString(R.string.need_permission),
            activity.getString(R.string.location_perm_rationale))
        dialog.setCancelAction { di ->
            request.cancel()
            di.dismiss()
        }
        dialog.setOkAction { di ->
            request.proceed()
            di.dismiss()
        }
        dialog.show(activity.supportFragmentManager, "truck_location_permission")
    }

    override operator fun invoke(request: PermissionRequest) {
        onLocationShowRationale(request)
    }
}
