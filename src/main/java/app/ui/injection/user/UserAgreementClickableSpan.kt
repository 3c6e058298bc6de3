/*
 * Clickable span that opens a fixed agreement page in CargoWebViewActivity from the given
 * LoginActivity, with a string resource as its title.
 */
package app.ui.injection.user

import android.view.View
import app.ui.span.ColoredClickableSpan
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.ui.user.LoginActivity

internal class UserAgreementClickableSpan(
    private val activity: LoginActivity,
    color: Int,
    type: Int
) : ColoredClickableSpan(color, type) {
    /**
     * color and type only go to ColoredClickableSpan; this subclass adds just the click action.
     */
    override fun onSpanClick(widget: View) {
        CargoWebViewActivity.Launcher
            .start(
                activity,
                "https://files.example/h5/agreement.html",
                activity.getString(2131689718)
            )
    }
}
