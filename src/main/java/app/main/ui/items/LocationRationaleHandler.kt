package app.main.ui.items

import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.MainUiPage
import ui.widget.MessageDialog
import permissions.dispatcher.PermissionRequest

/**
 * Explains why the location permission is needed and lets the user cancel or continue the request.
 */
internal class LocationRationaleHandler(private val receiver: MainUiPage) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        // Each button resolves the pending request: cancel abandons it, while OK continues to the
        // system permission prompt.
        MessageDialog.newInstance(
            receiver.getString(R.string.txt_location_rationale),
            receiver.getString(R.string.txt_whether_continue)
        ).apply {
            setCancelAction {
                request.cancel()
            }
            setOkAction {
                request.proceed()
            }
        }.show(receiver.supportFragmentManager, "main_page_location_permission")
    }
}
