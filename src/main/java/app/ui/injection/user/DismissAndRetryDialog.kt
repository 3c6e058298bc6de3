package app.ui.injection.user

import android.content.DialogInterface
import app.search.binding.ProfileFormBinding
import com.brarimex.glance.app.ui.user.LoginActivity

class DismissAndRetryDialog(private val activity: LoginActivity) :
    Function1<DialogInterface, Unit> {

    /**
     * countdownTimer must be set and binding must be a ProfileFormBinding, or this throws. After
     * reset, the card is clicked to retry.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.countdownTimer!!.reset()
        val binding = activity.binding as ProfileFormBinding
        binding.cardView.performClick()
    }
}
