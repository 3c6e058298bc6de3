package app.ui.injection.user

import android.content.DialogInterface
import com.brarimex.glance.app.ui.user.ProfileAct

/**
 * Dismisses the dialog, then launches RegistryLogoutCoroutine on the profile activity's view
 * model.
 */
internal class RegistryDialogAction(
    private val profileAct: ProfileAct
)
    : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        di.dismiss()

        profileAct.getViewModel().let {
            it.launch(block = RegistryLogoutCoroutine(it))
        }
    }
}
