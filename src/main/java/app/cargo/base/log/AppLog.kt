/*
 * Gates Logcat output behind one switch. log writes at info level, debug and e at debug and error
 * level, and one-argument log uses the default tag.
 */
package app.cargo.base.log

import android.util.Log

/**
 * App-wide logcat helper; nothing is written while enabled is false.
 */
object AppLog {
    var enabled = true

    val tag = "Glance"

    fun log(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    fun log(msg: String) = log(tag, msg)

    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (enabled) Log.e(tag, msg)
    }
}
