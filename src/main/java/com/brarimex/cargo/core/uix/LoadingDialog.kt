/*
 * Shows a spinner above one line of text in a dialog. The text is set when the dialog is built and
 * can be replaced later through updateMessage while the dialog is showing.
 */
package com.brarimex.cargo.core.uix

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Blocking progress dialog with one line of text.
 */
class LoadingDialog(context: Context, message: String, cancelable: Boolean) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        setCancelable(cancelable)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Padding is in raw pixels, so its visible size shrinks on denser screens.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(messageView)
        })
        updateMessage(message)
    }

    fun updateMessage(message: String) {
        messageView.text = message
    }
}
