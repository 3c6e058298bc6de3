package com.brarimex.glance.app.ui.user

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.http.data.resq.UserReq
import app.repos.UserRepository2
import app.ui.injection.user.queryUserInfo
import app.ui.injection.user.registryUpdateRoutine

/**
 * Results are emitted as one-shot events. userResult pairs a possibly null user with a flag the
 * activity reads as "finish with RESULT_OK".
 */
class RegistryViewModel @ViewModelInject constructor(
    internal val repository: UserRepository2,
    @Assisted handle: SavedStateHandle
) : CargoViewModel() {

    internal val mutableUserResult = MutableLiveData<ConsumedEvent<Pair<GlanceUser?, Boolean>>>()
    val userResult: LiveData<ConsumedEvent<Pair<GlanceUser?, Boolean>>> = mutableUserResult

    /**
     * True once the logout routine has signed out.
     */
    internal val mutableLoggedOut = MutableLiveData<ConsumedEvent<Boolean>>()
    val loggedOut: LiveData<ConsumedEvent<Boolean>> = mutableLoggedOut

    /**
     * update2Local first shows the stored user, then the one from the server.
     */
    fun getUserInfo(update2Local: Boolean) {
        launch { queryUserInfo(update2Local) }
    }

    /**
     * Returns 0 when the request is sent, otherwise the number of the invalid field.
     */
    fun update(req: UserReq, editMode: Boolean): Int {
        // the name is required
        val code = if (req.name.isNullOrEmpty()) {
            postToast(getString(R.string.error_name_empty))
            2
        } else {
            0
        }
        if (code == 0) {
            // editMode is passed through to the routine unchanged.
            launch { registryUpdateRoutine(this, req, editMode) }
        }
        return code
    }
}
