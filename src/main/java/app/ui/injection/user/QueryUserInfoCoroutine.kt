/*
 * Optionally publishes the cached user first, then shows loading, fetches the user remotely and
 * publishes it or toasts the message, and hides loading.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.ui.user.RegistryViewModel

suspend fun RegistryViewModel.queryUserInfo(
    useLocalCache: Boolean
) {
    if (useLocalCache) {
        // A failed local read becomes null, so a null user is still published before the remote
        // fetch.
        val userInfo: GlanceUser? = try {
            repository.queryLocalUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        mutableUserResult.value = ConsumedEvent(userInfo to false)
    }

    showLoading(getString(2131689639))
    val result = repository.queryUserInfo()
    if (result.isSuccess()) {
        mutableUserResult.value = ConsumedEvent(result.data to false)
    } else {
        postToast(result.msg)
    }
    hideLoading()
}
