/*
 * Prompts the user to turn on location services with a two-button MessageDialog. Cancel only
 * closes the dialog. OK closes it and opens the system location settings. invoke makes the
 * instance usable as a plain callback.
 */
package app.trucking.dialog

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.trucking.TruckingMain
import ui.widget.MessageDialog

class LocationServiceDialog(private val activity: TruckingMain) : () -> Unit {
    fun showLocationServiceDialog() {
        val dialog = MessageDialog.newInstance(activity.getString(R.string.location_service),
            activity.getString(R.string.location_service_rationale))
        dialog.setCancelAction(DismissDialogListener)
        dialog.setOkAction { di ->
            di.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Only open the settings screen if some activity can handle it
            if (intent.resolveActivity(activity.packageManager) != null) {
                // The outcome returns to the activity under request code 1225.
                activity.startActivityForResult(intent, 1225)
            }
        }
        dialog.show(activity.supportFragmentManager, "truck_location_service")
    }

    /**
     * Shared stateless cancel action that only closes the dialog.
     */
    object DismissDialogListener : (DialogInterface) -> Unit {
        override operator fun invoke(di: DialogInterface) {
            di.dismiss()
        }
    }

    override operator fun invoke() {
        showLocationServiceDialog()
    }
}
