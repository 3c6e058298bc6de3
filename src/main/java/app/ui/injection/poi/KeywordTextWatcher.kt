/*
 * Copies each edit into the sheet's keyword and at once searches again around the current centre.
 */
package app.ui.injection.poi

import android.text.Editable
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class KeywordTextWatcher(
    private val sheet: PoiBottomSheetUi
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        sheet.keyword = editable.toString()
        sheet.searchAround(sheet.searchCenter)
    }
}
