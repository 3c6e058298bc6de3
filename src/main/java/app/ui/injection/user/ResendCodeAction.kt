/*
 * Dialog callback that dismisses the dialog, resets the login sheet's countdown and clicks send
 * again to request another code.
 */
package app.ui.injection.user

import android.content.DialogInterface
import app.search.binding.PanelEmailLoginBinding

internal class ResendCodeAction(
    private val dialog: EmailLoginDialog,
    private val binding: PanelEmailLoginBinding
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        this.dialog.countdown!!.reset()
        binding.btnSend.performClick()
    }
}
