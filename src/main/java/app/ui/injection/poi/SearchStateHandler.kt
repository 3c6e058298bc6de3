/*
 * Expands the sheet only when it is collapsed, and schedules ShowKeyboardDelayed after 300 ms
 * unless the keyword field already has focus; other states are left unchanged.
 */
package app.ui.injection.poi

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class SearchStateHandler(
    val sheet: PoiBottomSheetUi
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (sheet.sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (!sheet.binding.keywordsView.isFocused) {
                sheet.binding.keywordsView.postDelayed(ShowKeyboardDelayed(this), 300L)
            }
        }
    }
}
