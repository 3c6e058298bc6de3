package app.repos

import androidx.core.content.edit
import app.ext.safeApiCall
import com.brarimex.cargo.core.DataResult

suspend fun UserRepository2.logout(): DataResult<Any?> {
    val result = safeApiCall(request = { userService.logout() })
    // Stored preferences and the session token held in memory are cleared only after the server
    // accepts the logout. On failure they stay.
    if (result.isSuccess()) {
        userData.prefs.edit {
            clear()
        }
        userData.token = null
    }
    return result
}
