package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.LoginViewModel
import kotlinx.coroutines.withContext
import n.a.l0

suspend fun sendEmailCodeRoutine(viewModel: LoginViewModel, emailText: String) {
    val repository = viewModel.repository
    val result = withContext(l0.b_3) {
        repository.sendEmailCode(emailText)
    }
    val msg = result.msg
    // Each call posts exactly one resetData event: the result data on success, false on failure.
    if (result.isSuccess()) {
        viewModel.resetData.setValue(ConsumedEvent(result.data))
    } else {
        // The toast shows the result's own message before false is posted.
        viewModel.postToast(msg)
        viewModel.resetData.setValue(ConsumedEvent(false))
    }
}
