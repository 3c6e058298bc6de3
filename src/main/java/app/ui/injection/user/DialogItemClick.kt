/*
 * Dialog item callback: dismisses the dialog first, then hands the tapped item's position to the
 * login activity's phone-area display.
 */
package app.ui.injection.user

import android.content.DialogInterface
import com.brarimex.glance.app.ui.user.LoginActivity

class DialogItemClick(private val activity: LoginActivity) :
    Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.showPhoneArea(which)
    }
}
