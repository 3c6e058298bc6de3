/*
 * Email login coroutine: shows loading, awaits the repository login, hides loading, then toasts
 * the server message on failure or posts the returned data to loginData as a one-shot event.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.user.LoginViewModel

suspend fun loginByEmailRoutine(
    viewModel: LoginViewModel,
    email: String,
    password: String
) {
    viewModel.showLoading(viewModel.getString(R.string.success_login))
    val repository = viewModel.repository
    val result = repository.loginByEmail(email, password)
    viewModel.hideLoading()
    val msg = result.msg
    if (!result.isSuccess()) {
        viewModel.postToast(msg)
    } else {
        viewModel.loginData.setValue(ConsumedEvent(result.data))
    }
}
