/*
 * Value holding a show flag, an optional message and a cancel flag that defaults to true.
 */
package app.cargo.base

data class LoadingState constructor(val show: Boolean, val message: String? = null, val cancel: Boolean = true)
