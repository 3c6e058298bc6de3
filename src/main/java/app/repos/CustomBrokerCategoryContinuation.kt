/*
 * Fetches category data for the given direction and turns each returned item into a ProductType,
 * keeping the call's code and message.
 */
package app.repos

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.http.data.resp.CategoryDataResp
import app.ext.safeApiCall
import app.ext.toProductType

class CustomBrokerCategoryContinuation(private val repository: CustomBrokerRepository, private val direction: String) {

    suspend fun queryBrarimexCategoryData(): DataResult<List<ProductType>> {
        val categoryData: DataResult<List<CategoryDataResp>> =
            safeApiCall({ repository.service.getCategoryData(mapOf("direction" to direction)) })
        // If the call gives null data, the result still carries its code and message with null
        // data; an empty list stays empty.
        return DataResult(
            categoryData.data?.map {
                it.toProductType()
            },
            categoryData.code,
            categoryData.msg
        )
    }
}
