package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.LoginViewModel
import kotlinx.coroutines.withContext
import n.a.l0

suspend fun sendPhoneCodeRoutine(
    viewModel: LoginViewModel, inputText: String, area: String
) {
    // Keeps only the text before the first space; input without a space is used whole.
    val areaCode = inputText.split(" ")[0]
    val repository = viewModel.repository
    val result = withContext(l0.b_3) {
        repository.sendPhoneCode(area, areaCode)
    }

    val msg = result.msg
    // Each call posts one boolStatusData event, so observers hear back on failure too.
    if (result.isSuccess()) {
        viewModel.boolStatusData.setValue(ConsumedEvent(result.data))
    } else {
        viewModel.postToast(msg)
        // False is posted after the failure toast.
        viewModel.boolStatusData.setValue(ConsumedEvent(false))
    }
}
