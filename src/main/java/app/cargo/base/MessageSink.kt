/*
 * Base fragments implement this by forwarding to their host activity.
 */
package app.cargo.base

interface MessageSink {
    fun showMessage(msg: String, duration: Int)
}
