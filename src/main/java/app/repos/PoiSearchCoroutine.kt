/*
 * Runs one POI lookup for a keyword, city and page, with a fallback when the keyword search finds
 * nothing. An empty keyword goes straight to a category-only search bounded around the center. Any
 * other keyword first runs the shared companion search without a bound and, if that finds nothing,
 * repeats it with the center bound.
 */
package app.repos

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import app.cargo.base.AppContext
import com.umeng.cconfig.UMRemoteConfig

class PoiSearchCoroutine(
    private val repository: AmapRepository,
    private val keyword: String,
    private val city: String,
    private val page: Int,
    private val center: LatLng?,
) {
    suspend operator fun invoke(): PoiResult? {
        // Empty keyword: the query relies only on the category list, city and optional 30 km
        // bound, and searchEnabled is left unchanged.
        if (keyword.isEmpty()) {
            val ctgrStringFallback =
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|通行设施"
            val query = PoiSearch.Query(
                "",
                UMRemoteConfig.getInstance().getConfigValue(
                    "truck_location_ctgr"
                ) ?: ctgrStringFallback,
                city
            )
            query.pageNum = page
            query.pageSize = 20
            val poiSearch = PoiSearch(AppContext.appContext!!, query)
            center?.let {
                val bound = PoiSearch.SearchBound(
                    LatLonPoint(it.latitude, it.longitude), 30 * 1000, true
                )
                poiSearch.bound = bound
            }
            return poiSearch.searchPOI()
        }

        // 关键词搜索无结果时，按中心点范围重新搜索
        val searchResult = AmapRepository.searchPoi(repository, keyword, city, page, null)
        // A null result and an empty pois list both count as no results.
        if (searchResult?.pois.isNullOrEmpty()) {
            repository.searchEnabled = false
            return AmapRepository.searchPoi(repository, keyword, city, page - 1, center)
        }
        // Only page 1 sets searchEnabled back to true; a non-empty later page keeps its earlier
        // value.
        if (page == 1) repository.searchEnabled = true
        return searchResult
    }
}
