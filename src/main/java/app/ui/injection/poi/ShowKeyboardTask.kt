/*
 * Run after SearchOpenHandler's delay: makes the keyword field focusable, focuses it and asks the
 * input method to show its keyboard.
 */
package app.ui.injection.poi

import android.content.Context
import android.view.inputmethod.InputMethodManager

class ShowKeyboardTask(
    private val searchOpener: SearchOpenHandler
) : Runnable {
    override fun run() {
        val editText = searchOpener.sheet.binding.keywordsView
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        // showSoftInput needs the field to hold focus, so focus is requested first.
        editText.requestFocus()
        val ctx = editText.context
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
