/*
 * Observes consumable search results: each result records the page count, hides progress, replaces
 * or appends the list by the current page, and tells load-more whether pages remain.
 */
package app.ui.injection.poi

import android.view.View
import app.text.ConsumedEvent
import com.amap.api.services.poisearch.PoiResult
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi
import androidx.lifecycle.Observer

class PoiResultCallback<T>(
    private val sheet: PoiBottomSheetUi
) : Observer<T> {
    override fun onChanged(t: T) {
        val wrapper = t as ConsumedEvent<PoiResult>
        // A null from take() leaves the list untouched.
        val result = wrapper.take()
        if (result != null) {
            sheet.loadedPage = result.pageCount
            sheet.binding.progressView.visibility = View.GONE

            if (sheet.page == 1) {
                sheet.adapter.setNewInstance(result.pois)
            } else {
                sheet.adapter.addData(result.pois)
            }

            // Example: page 3 of pageCount 3 ends loading; page 2 of 3 completes, so the next
            // scroll can request page 3.
            if (sheet.page >= sheet.loadedPage) {
                sheet.adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                sheet.adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
