/*
 * Loads the categories for a product type and publishes them through productTypesMutable. It reads
 * from the in-memory productsCache first and falls back to a repository query on the IO
 * dispatcher. Only a non-empty successful result is written to the cache, so empty or failed
 * replies are requested again on the next call.
 */
package app.ui.custom.broker.actions

import app.repos.CustomBrokerCategoryContinuation
import app.text.ConsumedEvent
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按产品类型查询
 */
internal suspend fun CustomBrokerViewModel.queryByProductType(productType: String) {
    // 优化 走内存缓存
    val cachedTypes = productsCache[productType]

    // A cached empty list counts as a miss, and a cache hit returns before any loading indicator
    // is shown.
    if (null != cachedTypes && cachedTypes.isNotEmpty()) {
        //有内存缓存 从内存读取
        productTypesMutable.setValue(ConsumedEvent(cachedTypes))
        return
    }

    showLoading(getString(R.string.loading))

    val resp = withContext(Dispatchers.IO) {
        CustomBrokerCategoryContinuation(repository, productType).queryBrarimexCategoryData()
    }

    if (resp.isSuccess()) {
        val data = resp.data
        // Both a null list and an empty list take this branch, so neither is cached or published.
        if (data.isNullOrEmpty()) {
            postToast(getString(R.string.err_empty_data))
        } else {
            //更新缓存
            productsCache[productType] = (data)
            productTypesMutable.setValue(ConsumedEvent(data))
        }
    } else
        postToast(resp.msg)

    hideLoading()
}
