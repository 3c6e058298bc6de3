package app.ui.injection.user

import android.content.DialogInterface
import com.brarimex.glance.app.ui.user.LoginActivity

class DismissAndRetryDialog(private val activity: LoginActivity) :
    Function1<DialogInterface, Unit> {

    /**
     * countdownTimer must be set, or this throws. After reset, the send button is clicked to
     * retry.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.countdownTimer!!.reset()
        activity.vb.btnSend.performClick()
    }
}
