package app.repos

import androidx.core.content.edit
import com.brarimex.cargo.core.DataResult

suspend fun UserRepository.logout(): DataResult<Any> {
    val result = req(request = { userService.logout() })
    // Stored preferences are cleared only after the server accepts the logout. On failure they
    // stay.
    if (result.isSuccess) {
        userData.preferences.edit {
            clear()
        }
    }
    return result
}
