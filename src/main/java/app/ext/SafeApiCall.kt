/*
 * A result that the request returns passes through unchanged, even one whose own code reports
 * failure. Only a thrown Exception becomes SYSTEM_ERR, and msg stays null when errMsg and the
 * exception's message are both null.
 */
package app.ext

import com.brarimex.cargo.core.DataResult

/**
 * Runs one backend call; a failure (no network, a bad answer) comes back as code SYSTEM_ERR with
 * errMsg, or the error's own message, instead of being thrown.
 */
suspend fun <T> safeApiCall(request: suspend () -> DataResult<T>, errMsg: String? = null): DataResult<T> =
    try {
        request()
    } catch (e: Exception) {
        DataResult(code = "SYSTEM_ERR", msg = errMsg ?: e.message)
    }
