/*
 * Requests a verification code for a phone number with its area code, returning the result wrapped
 * by safeApiCall.
 */
package app.repos

import app.ext.safeApiCall
import com.brarimex.cargo.core.DataResult

suspend fun UserRepository2.getPhoneCode(
    phone: String,
    areaCode: String
): DataResult<Boolean> =
    safeApiCall({ userService.sendVcode(
        params = mapOf("phone" to phone, "areaCode" to areaCode)
    ) }, "")
