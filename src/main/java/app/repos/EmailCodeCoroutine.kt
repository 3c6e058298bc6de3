package app.repos

import com.brarimex.cargo.core.DataResult

/**
 * The address goes in the request body under the key "mail".
 */
suspend fun UserRepository.getEmailCode(email: String): DataResult<Boolean> =
    req(request = { userService.sendMailVcode(
        body = mapOf("mail" to email)
    ) })
