/*
 * Holds the CHBApi service that the custom broker continuations call.
 */
package app.repos

import app.http.api.CHBApi
import javax.inject.Inject

class CustomBrokerRepository @Inject constructor(
    val service: CHBApi,
)
