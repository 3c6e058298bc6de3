package app.ui.injection.poi

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class PoiLoadMoreListener(
    private val sheet: PoiBottomSheetUi
) : OnLoadMoreListener {
    override fun onLoadMore() {
        val currentPage = sheet.page
        // Once page reaches loadedPage no request is made, so loading more stops at the last page.
        if (currentPage < sheet.loadedPage) {
            // the page counter is advanced and the request asks for that next page
            sheet.page = currentPage + 1
            sheet.viewModel.search(
                sheet.keyword,
                sheet.page, null,
                sheet.searchCenter
            )
        }
    }
}
