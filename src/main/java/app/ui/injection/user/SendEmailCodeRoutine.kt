/*
 * Requests an email verification code on the IO dispatcher and reports the outcome once through
 * resetData; failures also toast the server message.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.LoginViewModel
import app.repos.getEmailCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendEmailCodeRoutine(viewModel: LoginViewModel, emailText: String) {
    val repository = viewModel.repository
    val result = withContext(Dispatchers.IO) {
        repository.getEmailCode(emailText)
    }
    val msg = result.msg
    if (result.isSuccess()) {
        // Null data counts as false, since only an exact true passes.
        viewModel.resetData.setValue(ConsumedEvent(result.data == true))
    } else {
        viewModel.postToast(msg)
        viewModel.resetData.setValue(ConsumedEvent(false))
    }
}
