package app.repos

import app.ext.safeApiCall
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.BannerResp

class BannerListCoroutine(private val repo: AppRepository) {
    /**
     * Returns the banner list wrapped in a DataResult from safeApiCall.
     */
    suspend operator fun invoke(): DataResult<List<BannerResp>> =
        safeApiCall({ repo.appService.listBanners() })
}
