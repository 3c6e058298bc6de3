/*
 * Reads the stored user through the view model's user repository and sets it, wrapped in a
 * ConsumedEvent, on mutableUser; if the read throws, nothing is set.
 */
package app.main.ui.items

import com.brarimex.glance.app.ui.MainViewModel
import app.text.ConsumedEvent

/**
 * Reads the locally stored user and publishes it.
 */
internal class QueryLocalUserInfoCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val userRepository = viewModel.userRepository
            val user = userRepository.queryLocalUserInfo()
            viewModel.mutableUser.value = ConsumedEvent(user)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
