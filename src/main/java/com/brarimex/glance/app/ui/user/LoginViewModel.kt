/*
 * Holds login state for LoginActivity as ConsumedEvent streams: code-request outcomes, login
 * responses, and reset and bind results. Routines outside the class post to the mutable sources,
 * and the screen observes the read-only getters.
 */
package com.brarimex.glance.app.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repos.UserRepository2
import app.cargo.base.CargoViewModel
import app.text.ConsumedEvent
import com.brarimex.glance.app.http.data.resp.LoginResp
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    val repository: UserRepository2,
    handle: SavedStateHandle
) : CargoViewModel() {

    /**
     * Public and mutable so sendPhoneCodeRoutine posts code-request results here; true starts the
     * resend countdown.
     */
    val boolStatusData = MutableLiveData<ConsumedEvent<Boolean>>()
    val boolStatus: LiveData<ConsumedEvent<Boolean>>
        get() = boolStatusData

    /**
     * Public so login routines can post here; the LoginResp is nullable, and LoginActivity does
     * nothing for a null event.
     */
    val loginData = MutableLiveData<ConsumedEvent<LoginResp?>>()
    val loginResult: LiveData<ConsumedEvent<LoginResp?>>
        get() = loginData

    /**
     * Reset and bind results are internal, so only this module can post them.
     */
    internal val resetData = MutableLiveData<ConsumedEvent<Boolean>>()
    val resetStatus: LiveData<ConsumedEvent<Boolean>>
        get() = resetData

    internal val bindData = MutableLiveData<ConsumedEvent<Boolean>>()
    val bindStatus: LiveData<ConsumedEvent<Boolean>>
        get() = bindData

}
