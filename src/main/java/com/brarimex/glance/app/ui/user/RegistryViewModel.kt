package com.brarimex.glance.app.ui.user

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.http.data.resq.UserReq
import app.repos.UserRepository2

/**
 * Results are emitted as one-shot events. userResult pairs a possibly null user with a flag the
 * activity reads as "finish with RESULT_OK".
 */
class RegistryViewModel @ViewModelInject constructor(
    private val repository: UserRepository2,
    @Assisted handle: SavedStateHandle
) : CargoViewModel() {

    private val _userResult = MutableLiveData<ConsumedEvent<Pair<GlanceUser?, Boolean>>>()
    val userResult: LiveData<ConsumedEvent<Pair<GlanceUser?, Boolean>>> = _userResult

    private val _loading = MutableLiveData<ConsumedEvent<Boolean>>()
    val loading2: LiveData<ConsumedEvent<Boolean>> = _loading

    /**
     * Loading is posted true before the repository call and false after it. postValue allows these
     * posts from a background thread.
     */
    fun queryLocalUserInfo() {
        launch {
            _loading.postValue(ConsumedEvent(true))
            val pair = repository.queryLocalUserInfo()
            _loading.postValue(ConsumedEvent(false))
            _userResult.postValue(ConsumedEvent(pair))
        }
    }

    fun getUserInfo(update2Local: Boolean) {
        launch {
            _loading.postValue(ConsumedEvent(true))
            val pair = repository.getUserInfo(update2Local)
            _loading.postValue(ConsumedEvent(false))
            _userResult.postValue(ConsumedEvent(pair))
        }
    }

    /**
     * Returns 0 when the request is sent, otherwise the number of the invalid field.
     */
    fun update(req: UserReq, editMode: Boolean): Int {
        // the name is required
        val code = if (req.name.isNullOrEmpty()) {
            showMessage(loadString(2131689537))
            2
        } else {
            0
        }
        if (code == 0) {
            launch {
                _loading.postValue(ConsumedEvent(true))
                // editMode is passed through to the repository unchanged.
                val pair = repository.update(req, editMode)
                _loading.postValue(ConsumedEvent(false))
                _userResult.postValue(ConsumedEvent(pair))
            }
        }
        return code
    }
}
