/*
 * Returns the sheet to its idle state: swaps the input row for the label, collapses the sheet,
 * clears the keyword text, hides progress and dismisses the soft keyboard.
 */
package app.ui.injection.poi

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class SearchCloseHandler(
    private val sheet: PoiBottomSheetUi
) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.binding.searchInputLayout.visibility = View.GONE
        sheet.binding.searchLabelLayout.visibility = View.VISIBLE
        sheet.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheet.binding.keywordsView.setText(null)
        sheet.binding.progressView.visibility = View.GONE
        val editText = sheet.binding.keywordsView
        val ctx = editText.context
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // The keyword field's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
