/*
 * Injected singleton holding the signed-in user's details. Only uid is written through, on each
 * assignment, to the private user_data preferences under the key uid; the other fields live only
 * in memory and start null.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.brarimex.glance.app.GlanceApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserStore
    @Inject constructor() {
    val prefs: SharedPreferences =
        GlanceApp.instance
            .getSharedPreferences("user_data",
                Context.MODE_PRIVATE)
    var phone: String? = null
    var uid: String? = null
        set(value) {
            field = value
            prefs.edit {
                putString("uid", value)
            }
        }
    var nickname: String? = null
    var avatarUrl: String? = null
    var expireTime: Long? = null
    var token: String? = null
}
