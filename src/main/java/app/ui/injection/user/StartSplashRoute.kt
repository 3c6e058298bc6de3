/*
 * Splash check run after a two-second wait: decides whether a saved session is still valid and
 * posts that once to bindData. Token, nickname and expiry each come from the in-memory user store,
 * falling back to preferences and caching what was read. The result is true only when token and
 * nickname are non-empty and a nonzero expiry is later than now.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startSplashRoute(viewModel: LoginViewModel) {
    withContext(Dispatchers.IO) {
        delay(2000L)
    }
    val bindData = viewModel.bindData
    val userPrefs = viewModel.repository.userData
    var token = userPrefs.token
    if (token == null) {
        token = userPrefs.prefs.getString("token", null)
        userPrefs.token = token
    }
    var loggedIn = false
    if (!token.isNullOrEmpty()) {
        var nickname = userPrefs.nickname
        if (nickname == null) {
            nickname = userPrefs.prefs.getString("nickname", null)
            userPrefs.nickname = nickname
        }
        if (!nickname.isNullOrEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            val length = currentTimeMillis.toString().length
            var expired = userPrefs.expireTime
            if (expired == null) {
                expired = userPrefs.prefs.getLong("expired", 0L)
                userPrefs.expireTime = expired
            }
            val expiredAt: Long = expired
            // An expiry of 0, also the default when the key is missing, keeps loggedIn false.
            if (expiredAt != 0L) {
                // Scale the shorter timestamp up to the same number of digits before comparing
                val diff = length - expiredAt.toString().length
                // E.g. now=12345, expiredAt=124: diff=2, 12400-12345=55>0, so not expired.
                val isExpired = if (diff > 0) {
                    expiredAt * Math.pow(10.0, diff.toDouble()).toInt() - currentTimeMillis <= 0L
                } else if (diff < 0) {
                    currentTimeMillis * Math.pow(10.0, (-diff).toDouble()).toInt() - expiredAt >= 0L
                } else {
                    expiredAt - currentTimeMillis <= 0L
                }
                loggedIn = !isExpired
            }
        }
    }
    bindData.setValue(ConsumedEvent(loggedIn))
}
