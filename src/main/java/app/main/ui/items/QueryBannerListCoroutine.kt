/*
 * Fetches banners through a repository helper on the IO dispatcher, turns those with state 1 into
 * Banner values, and sets them on the view model. An unsuccessful response sets nothing, and any
 * exception is only printed.
 */
package app.main.ui.items

import app.data.Banner
import app.repos.BannerListCoroutine
import com.brarimex.glance.app.ui.MainViewModel
import app.text.ConsumedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the banner list and publishes the active banners.
 */
internal class QueryBannerListCoroutine(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.appRepository
            val resp = withContext(Dispatchers.IO) { BannerListCoroutine(repo)() }
            if (resp.isSuccess()) {
                // Null response data gives null items, which are still published. A null bannerUrl
                // or webUrl becomes an empty string.
                val items = resp.data?.filter { it.state == 1 }?.map {
                    Banner(
                        it.id,
                        it.bannerUrl.orEmpty(),
                        it.webUrl.orEmpty(),
                        it.remark,
                        it.state
                    )
                }
                viewModel.mutableBanners.value = ConsumedEvent(items)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
