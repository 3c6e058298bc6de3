package app.repos

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.BannerResp

class BannerListCoroutine(private val repo: AppRepository) {
    /**
     * Returns the banner list wrapped in a DataResult from runAsync.
     */
    suspend operator fun invoke(): DataResult<List<BannerResp>> =
        runAsync { repo.appService.listBanners() }
}
