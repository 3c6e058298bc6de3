/*
 * As a (DialogInterface) -> Unit, it can go wherever a dialog callback lambda is taken, and the
 * dialog is closed before logout starts.
 */
package app.ui.injection.user

import android.content.DialogInterface
import com.brarimex.glance.app.ui.user.ProfileAct

/**
 * Dismisses the dialog, then launches the logout routine on the profile activity's view model.
 */
internal class LogoutDialogAction(
    private val profileAct: ProfileAct
)
    : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        di.dismiss()

        profileAct.viewModel.let {
            it.launch { it.logout() }
        }
    }
}
