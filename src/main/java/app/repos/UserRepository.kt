/*
 * Holds the UserApi service for user-related calls.
 */
package app.repos

import app.http.api.UserApi
import javax.inject.Inject

class UserRepository @Inject constructor(val userService: UserApi)
