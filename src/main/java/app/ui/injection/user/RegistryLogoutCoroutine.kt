/*
 * Shows loading, logs out through the repository, publishes whether it succeeded, toasts the
 * message on failure, then hides loading.
 */
package app.ui.injection.user

import app.repos.logout
import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.RegistryViewModel

suspend fun RegistryViewModel.logout() {
    showLoading(getString(2131689583))
    val result = repository.logout()
    mutableLoggedOut.value = ConsumedEvent(result.isSuccess())
    if (!result.isSuccess()) postToast(result.msg)
    hideLoading()
}
