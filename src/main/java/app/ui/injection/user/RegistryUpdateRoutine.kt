/*
 * Saves a user profile form. Any avatar is uploaded first under the user's uid and swapped for a
 * value built from the returned URL, then the form goes to the server. Success posts the data
 * paired with true to mutableUserResult; failures toast a message. Loading is hidden on both the
 * upload-failure return and the normal end.
 */
package app.ui.injection.user

import androidx.core.content.edit
import app.text.ConsumedEvent
import app.upload.azure.AzureOss
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.http.data.resq.UserReq
import com.brarimex.glance.app.ui.user.RegistryViewModel

suspend fun registryUpdateRoutine(
    viewModel: RegistryViewModel, form: UserReq, fromEditor: Boolean
) {
    viewModel.showLoading(viewModel.getString(R.string.upload_server))

    val repository = viewModel.repository

    form.avatar?.let {
        // The uid is cached on the store after the first preference read
        val userPrefs = repository.userData
        var uid = userPrefs.uid
        if (uid == null) {
            uid = userPrefs.prefs.getString("uid", null)
            userPrefs.uid = uid
        }
        // The shared uploader
        val oss = AzureOss.instance()
        // Throws if no uid is cached or stored in preferences.
        val avatarUrl = oss.upload(uid!!, fp = it, "avatar")
        if (avatarUrl == null) {
            viewModel.hideLoading()
            viewModel.postToast(viewModel.getString(R.string.failure_transaction))
            // let is inline, so this returns from the whole routine and the profile is never sent.
            return
        } else {
            // 覆盖头像
            GlanceApp.appConfigPrefs.edit {
                putLong("ut", System.currentTimeMillis())
            }
        }
        form.avatar = form.avatarFor(avatarUrl)
    }

    val result = repository.updateUserInfo(form)
    if (result.isSuccess()) {
        viewModel.mutableUserResult.setValue(ConsumedEvent(result.data to true))
        if (fromEditor)
            viewModel.postToast(viewModel.getString(R.string.success_transaction))
    } else viewModel.postToast(result.msg)
    viewModel.hideLoading()
}
