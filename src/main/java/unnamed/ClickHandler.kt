/*
 * Handles both buttons of the e-mail login panel in one invoke and chooses the path by id. Any id
 * other than 0 takes the login path. Input is read from the binding at click time and checked
 * locally, with a toast on the first failure. Only valid input starts a routine through the
 * model's launch, and that routine does the network work and reports back.
 */
package unnamed

import android.util.Patterns
import android.view.View
import app.search.binding.PanelEmailLoginBinding
import app.ui.injection.user.DismissDialogAlt
import app.ui.injection.user.EmailLoginDialog
import app.ui.injection.user.ResendCodeAction
import app.ui.injection.user.loginByEmailRoutine
import app.ui.injection.user.sendEmailCodeRoutine
import com.brarimex.glance.app.R
import ui.widget.MessageDialog

/**
 * The e-mail panel's buttons: id 0 sends the code to the address, id 1 logs in with address and
 * code. Both report through the activity's LoginViewModel.
 */
class ClickHandler(
    private val id: Int,
    private val panel: EmailLoginDialog,
    private val binding: PanelEmailLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val model = panel.viewModel
        val email = binding.emailInputView.text.toString()
        if (id == 0) {
            // When countdown is null, the resend dialog is shown instead of sending a code.
            val controller = panel.countdown
            // At most five code requests before asking the user to wait, as on the phone form
            if (controller != null && controller.sendCount <= 4) {
                // matches() needs the whole text to fit the pattern, and the text is not trimmed,
                // so a leading or trailing space makes the address fail.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    model.postToast(panel.getString(R.string.error_invalid_email))
                    return
                }
                // The button stays disabled until resetStatus starts the countdown or restores it.
                controller.textView.text = "..."
                controller.textView.isEnabled = false
                // The handler does not wait for the routine and returns while the request is still
                // pending.
                model.launch { sendEmailCodeRoutine(model, email) }
            } else {
                // Shown once sendCount passes 4, or when there is no countdown. Its ok button runs
                // ResendCodeAction with this same panel and binding, and its cancel button runs
                // DismissDialogAlt.
                MessageDialog.newInstance(
                    panel.getString(R.string.phone_alert),
                    panel.getString(R.string.code_message)
                ).apply {
                    setCancelShown(true)
                    arguments?.putString("cancel_text", panel.getString(R.string.i_know))
                    arguments?.putBoolean("ok_show", true)
                    arguments?.putString("ok_text", panel.getString(R.string.label_verification_code_resend))
                    setCancelAction(DismissDialogAlt)
                    setOkAction(ResendCodeAction(panel, binding))
                }.show(panel.childFragmentManager, "retry_email_code")
            }
        } else {
            val code = binding.verificationInputView.text.toString()
            // The checks run in a fixed order, with the policy checkbox first, so only the first
            // failure is toasted.
            if (!binding.checkbox.isChecked) {
                model.postToast(panel.getString(R.string.agree_policies))
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                model.postToast(panel.getString(R.string.error_invalid_email))
            } else if (code.length < 3) {
                // Only the length is checked: "12" is rejected, while "123" and anything longer
                // passes whatever its characters are.
                model.postToast(panel.getString(R.string.error_invalid_code))
            } else {
                model.launch { loginByEmailRoutine(model, email, code) }
            }
        }
    }
}
