/*
 * Clickable text span that, on tap, opens the agreement page in the web view activity started from
 * the login activity, titled by the agreement title resource; color and index pass to the parent
 * span.
 */
package app.ui.injection.user

import android.view.View
import androidx.annotation.ColorInt
import app.ui.span.ColoredClickableSpan
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.user.LoginActivity

class AgreementLinkSpan(
    private val activity: LoginActivity,
    @ColorInt linkColor: Int,
    index: Int,
) : ColoredClickableSpan(linkColor, index) {

    override fun onSpanClick(view: View) {
        CargoWebViewActivity.Launcher.start(
            activity,
            "https://docs.example/h5/agreement.html",
            activity.getString(R.string.agreement_title)
        )
    }
}
