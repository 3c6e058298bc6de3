/*
 * Switches the sheet into search mode by showing the input row and expanding the sheet, then posts
 * ShowKeyboardTask after 300 ms to focus the field and open the keyboard.
 */
package app.ui.injection.poi

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class SearchOpenHandler(
    val sheet: PoiBottomSheetUi
) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.binding.searchLabelLayout.visibility = View.GONE
        sheet.binding.searchInputLayout.visibility = View.VISIBLE
        sheet.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        sheet.binding.keywordsView.postDelayed(ShowKeyboardTask(this), 300)
    }
}
