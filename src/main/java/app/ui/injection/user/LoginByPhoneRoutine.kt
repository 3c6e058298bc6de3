/*
 * Phone login coroutine following the email login's steps: show loading, log in with mobile and
 * captcha, hide loading, then toast the failure message or post the data once to loginData.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.user.LoginViewModel

suspend fun loginByPhoneRoutine(
    viewModel: LoginViewModel,
    mobile: String,
    captcha: String
) {
    viewModel.showLoading(viewModel.getString(R.string.success_login))
    val repository = viewModel.repository
    val result = repository.loginByPhone(mobile, captcha)
    viewModel.hideLoading()

    val msg = result.msg
    if (!result.isSuccess()) {
        viewModel.postToast(msg)
    } else {
        viewModel.loginData.setValue(ConsumedEvent(result.data))
    }
}
