/*
 * Kotlin extensions that show a toast from a Context or a Fragment. Java calls them as ToastUtils
 * static methods.
 */
@file:JvmName("ToastUtils")

package app.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}

fun Fragment.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // Does nothing when context is null, for example for a detached fragment.
    context?.showToast(msg, duration)
}
