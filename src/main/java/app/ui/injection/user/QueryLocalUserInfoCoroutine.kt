/*
 * Loads the cached user from the repository and publishes it, paired with false, as an event;
 * errors are only printed.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.ui.user.RegistryViewModel

suspend fun RegistryViewModel.queryLocalUserInfo() {
    try {
        val userInfo: GlanceUser? = repository.queryLocalUserInfo()
        mutableUserResult.value = ConsumedEvent(userInfo to false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
