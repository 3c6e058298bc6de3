/*
 * Sizes the bottom sheet from the root view's measured height: the peek height is 40% of it, and
 * the map gets the same bottom margin so it is not covered.
 */
package app.ui.injection.poi

import android.view.ViewGroup
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class PeekHeightUpdater(
    private val sheet: PoiBottomSheetUi
) : Runnable {
    override fun run() {
        val rootView = sheet.binding.rootView
        sheet.screenHeight = rootView.height
        val sheetHeight = (sheet.screenHeight * 0.4f).toInt()
        // Example: height 2000 gives sheetHeight 800 and translationRange (1400 - 800) * 0.5 =
        // 300.
        sheet.translationRange = ((sheet.screenHeight * 0.7f - sheetHeight) * 0.5f)
        sheet.sheetBehavior.peekHeight = sheetHeight
        val lp = sheet.binding.mapView.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = sheetHeight
        sheet.binding.mapView.layoutParams = lp
    }
}
