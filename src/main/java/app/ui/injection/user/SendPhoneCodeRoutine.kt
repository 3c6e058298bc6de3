/*
 * Requests an SMS code on the IO dispatcher and posts the outcome once to boolStatusData, toasting
 * the message on failure.
 */
package app.ui.injection.user

import app.text.ConsumedEvent
import com.brarimex.glance.app.ui.user.LoginViewModel
import app.repos.getPhoneCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendPhoneCodeRoutine(
    viewModel: LoginViewModel, inputText: String, phone: String
) {
    // Text before the first space, e.g. "+1 Canada" gives "+1"; with no space the whole text is
    // used.
    val areaCode = inputText.split(" ")[0]
    val repository = viewModel.repository
    val result = withContext(Dispatchers.IO) {
        repository.getPhoneCode(phone, areaCode)
    }

    val msg = result.msg
    if (result.isSuccess()) {
        viewModel.boolStatusData.setValue(ConsumedEvent(result.data == true))
    } else {
        viewModel.postToast(msg)
        viewModel.boolStatusData.setValue(ConsumedEvent(false))
    }
}
