/*
 * Carries a status, optional data and message, and an error code that defaults to 0.
 */
package app.cargo.base

data class Resource<out T> (val status: Int, val data: T?, val message: String? = null, val errCode: Int = 0) {
    companion object
}
