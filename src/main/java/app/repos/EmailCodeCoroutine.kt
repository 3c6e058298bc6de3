/*
 * Requests a verification code by mail for an address and returns the wrapped call result.
 */
package app.repos

import app.ext.safeApiCall
import com.brarimex.cargo.core.DataResult

suspend fun UserRepository2.getEmailCode(email: String): DataResult<Boolean> =
    safeApiCall(request = { userService.sendMailVcode(
        params = mapOf("mail" to email)
    ) })
