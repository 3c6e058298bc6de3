/*
 * Base view model that exposes toast and loading events, each wrapped in ConsumedEvent, as
 * LiveData. It also resolves string resources from the newest tracked activity or the shared
 * context, and wraps coroutine launching. Events are sent with postValue, so any thread may send
 * them, and the UI bases read each event with take().
 */
package app.cargo.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.ConsumedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class CargoViewModel : ViewModel() {

    private val errorHandler = ErrorHandler(CoroutineExceptionHandler)

    private val toastSource = MutableLiveData<ConsumedEvent<String>>()

    val toast: LiveData<ConsumedEvent<String>> = toastSource

    private val loadingSource = MutableLiveData<ConsumedEvent<LoadingState>>()

    val loading: LiveData<ConsumedEvent<LoadingState>> = loadingSource

    private class ErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String? {
        // Prefers the top of ActivityStack, else AppContext, and returns null when both are
        // absent.
        val context = ActivityStack.activityStack.lastOrNull() ?: AppContext.appContext
        return context?.getString(resId, *formatArgs)
    }

    fun hideLoading() {
        loadingSource.postValue(ConsumedEvent(LoadingState(show = false)))
    }

    fun postToast(msg: String?) {
        // A null message posts nothing.
        msg?.let {
            toastSource.postValue(ConsumedEvent(it))
        }
    }

    fun showLoading(msg: String? = null, cancel: Boolean = true) {
        // A null msg is sent as null, so the observer shows its default text.
        loadingSource.postValue(ConsumedEvent(LoadingState(show = true, msg, cancel)))
    }

    /**
     * Runs block on the main dispatcher by default, inside viewModelScope, so it is cancelled when
     * the view model is cleared.
     */
    fun launch(context: CoroutineContext = Dispatchers.Main, block: suspend () -> Unit) = viewModelScope.launch(context) {
        block.invoke()
    }

    /**
     * Switches to the IO dispatcher by default and returns block's result to the caller.
     */
    suspend fun <T> withContext(context: CoroutineContext = Dispatchers.IO, block: suspend CoroutineScope.() -> T) = kotlinx.coroutines.withContext(context, block)

}
