/*
 * Profile-screen dialog callback that flips the app between English and Chinese. It dismisses the
 * dialog, saves the new choice in the language preferences and applies the locale to both the
 * application and the activity context. It then closes every tracked activity and relaunches the
 * main page at its profile route.
 */
package app.ui.injection.user

import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.edit
import app.cargo.base.ActivityStack
import app.cargo.base.language.LanguagePrefs
import app.util.showToast
import com.brarimex.cargo.core.R
import com.brarimex.glance.app.ui.MainUiPage
import com.brarimex.glance.app.ui.user.ProfileAct
import java.util.Locale

internal class SwitchLanguageAction(
    private val profileAct: ProfileAct
)
    : (DialogInterface) -> Unit {
    override fun invoke(
        di: DialogInterface
    ) {
        di.dismiss()

        profileAct.showToast("切换成功")

        val activity = profileAct
        // Toggle between English and Chinese and remember the choice
        val locale = activity
            .getString(R.string.app_language)
            .let {
                // The current language is read from a resource string. Only an exact "en-US"
                // switches to Chinese; any other value, "zh-CN" included, switches to English.
                val selectedLocale = if ("en-US" == it) {
                    val prefs = LanguagePrefs.getSp(activity)
                    prefs.edit {
                        putString("current_language", "zh-CN")
                    }
                    Locale.CHINESE
                } else {
                    val prefs = LanguagePrefs.getSp(activity)
                    prefs.edit {
                        putString("current_language", "en-US")
                    }
                    Locale.ENGLISH
                }
                selectedLocale
            }
        val c = activity.applicationContext
        LanguagePrefs.updateLocale(c, locale)
        LanguagePrefs.updateLocale(activity, locale)

        // All tracked activities are closed first. MainUiPage is then started with route set to
        // profile, in a new task, and with flags that clear any copy of it above.
        ActivityStack.finishActivities()
        profileAct.startActivity(Intent(profileAct, MainUiPage::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("route", "profile")
        })
    }
}
