/*
 * Click handler for the rail service mode dialog. It dismisses the dialog, clears both locations
 * when the route type changes, and then applies the new mode.
 */
package app.icr.detail.actions

import android.content.DialogInterface
import app.data.RouteType
import com.brarimex.glance.app.ui.intercontinental.rail.ICRMain

class SelectServiceMode(private val main: ICRMain) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // a different route type invalidates the chosen locations
        if (RouteType.values()[which].label != main.serviceMode?.label) {
            main.setFromLocation(null)
            main.setToLocation(null)
        }
        main.updateServiceMode(RouteType.values()[which])
    }
}
