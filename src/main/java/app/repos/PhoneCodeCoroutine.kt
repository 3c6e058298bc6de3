package app.repos

import com.brarimex.cargo.core.DataResult

/**
 * Phone and area code are sent as two separate body fields.
 */
suspend fun UserRepository.getPhoneCode(
    phone: String,
    areaCode: String
): DataResult<Boolean> =
    reqWithPayload({ userService.sendVcode(
        body = mapOf("phone" to phone, "areaCode" to areaCode)
    ) }, "")
