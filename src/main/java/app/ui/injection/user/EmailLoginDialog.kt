/*
 * Builds the email login bottom sheet and ties it to the LoginViewModel it shares with the host
 * activity. onCreateDialog inflates the binding, sizes the sheet, prefills the last saved email
 * and wires the send and login buttons to ClickHandler. Two observers then follow the view model:
 * resetStatus drives the resend countdown, and loginResult closes the sheet.
 */
package app.ui.injection.user

import android.os.Bundle
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import app.search.binding.PanelEmailLoginBinding
import app.text.clicks
import app.ui.countdown.CountdownTextController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.user.LoginViewModel
import unnamed.ClickHandler

class EmailLoginDialog : BaseHiltFragment<LoginViewModel, PanelEmailLoginBinding>() {

    override val viewModel: LoginViewModel by activityViewModels()
    /**
     * Kept across onCreateDialog calls; ResendCodeAction reads it with a non-null assertion, so it
     * must be set before that action runs.
     */
    var countdown: CountdownTextController? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        binding = PanelEmailLoginBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.setContentView(binding.root)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val displayMetrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay?.getMetrics(displayMetrics)
        // Peek height is 87% of screen height, e.g. a 2000 px screen gives 1740 px.
        behavior.peekHeight = (displayMetrics.heightPixels * 0.87f).toInt()

        val email = GlanceApp.appConfigPrefs.getString("store_email", null)
        binding.emailInputView.setText(email)

        // The guard keeps a single controller even if the dialog is built again.
        if (countdown == null) {
            countdown = CountdownTextController(
                binding.btnSend,
                "%ds",
                getString(R.string.label_verification_code_resend),
                60,
                1
            )
        }

        binding.btnSend.clicks(action = ClickHandler(0, this, binding))
        binding.btnLogin.clicks(action = ClickHandler(1, this, binding))

        viewModel.resetStatus.observe(this) {
            // True starts the timer, disables the button and counts the send; any other value
            // restores the finish text and enables the button again.
            if (it.take() == true) {
                countdown?.let { controller ->
                    controller.timer.start()
                    controller.textView.isEnabled = false
                    controller.sendCount++
                }
                // The email is saved only after a successful send, so it prefills the field next
                // time.
                GlanceApp.appConfigPrefs.edit {
                    putString("store_email", binding.emailInputView.text.toString()) }
            } else {
                countdown?.let { controller ->
                    controller.textView.text = controller.finishText
                    controller.textView.isEnabled = true
                }
            }
        }

        viewModel.loginResult.observe(this) {
            // Any non-null result closes the sheet; dismissing with state loss allowed avoids an
            // exception once state has been saved.
            if (it.take() != null) {
                this@EmailLoginDialog.dismissAllowingStateLoss()
            }
        }
        return dialog
    }

}
