/*
 * Handles the editor action of the keyword field: for action id 1001 or IME_NULL it reruns the
 * search around the sheet's current centre and hides the soft keyboard.
 */
package app.ui.injection.poi

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class EditorActionHandler(
    private val sheet: PoiBottomSheetUi
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == 1001 || actionId == EditorInfo.IME_NULL) {
            sheet.searchAround(sheet.searchCenter)
            val editText = sheet.binding.keywordsView
            val ctx = editText.context
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            // Returning true consumes the action; any other id returns false so default handling
            // still applies.
            return true
        }
        return false
    }
}
