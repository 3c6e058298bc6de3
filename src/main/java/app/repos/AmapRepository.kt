/*
 * Runs POI searches through the AMap search SDK and exposes TruckApi to other repository
 * coroutines. The suspend searchPoi hands the work to PoiSearchCoroutine on the IO dispatcher.
 * That coroutine calls the companion's blocking searchPoi once or twice and records the outcome in
 * searchEnabled.
 */
package app.repos

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import app.cargo.base.AppContext
import app.http.api.TruckApi
import com.umeng.cconfig.UMRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @描述 高德的Repository
 */
class AmapRepository @Inject constructor(
    val service: TruckApi,
) {
    /**
     * Written by PoiSearchCoroutine: false after a keyword search returns no POIs, true again
     * after a non-empty first page.
     */
    var searchEnabled = true

    /**
     * searchPOI() blocks on its server, so the search runs on IO.
     */
    suspend fun searchPoi(keywords: String, city: String?, page: Int, latLng: LatLng?): PoiResult? =
        withContext(Dispatchers.IO) { PoiSearchCoroutine(this@AmapRepository, keywords, city ?: "", page, latLng)() }

    companion object {
        fun searchPoi(
            repository: AmapRepository,
            keyword: String,
            city: String,
            page: Int,
            center: LatLng?,
        ): PoiResult? {
            // Category list used only when the remote config key truck_location_ctgr yields null.
            val ctgrStringFallback =
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施"
            val query = PoiSearch.Query(
                keyword,
                UMRemoteConfig.getInstance().getConfigValue("truck_location_ctgr")
                    ?: ctgrStringFallback,
                city
            )
            query.pageNum = page
            // Each call returns at most 20 results; callers move through further results only by
            // changing page.
            query.pageSize = 20
            val poiSearch = PoiSearch(AppContext.appContext!!, query)
            // With a center, results are limited to a 30 km circle around it (30 * 1000 metres);
            // without one, only the city narrows the search.
            center?.let {
                val bound = PoiSearch.SearchBound(
                    LatLonPoint(it.latitude, it.longitude),
                    30 * 1000,
                    true
                )
                poiSearch.bound = bound
            }
            return poiSearch.searchPOI()
        }
    }
}
