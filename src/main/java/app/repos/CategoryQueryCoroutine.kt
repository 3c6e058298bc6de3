/*
 * Fetches category data for one direction and maps each returned item into a product type.
 */
package app.repos

import app.ext.safeApiCall
import app.ext.toProductType
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.ProductType

suspend fun TruckingRepository.queryBrarimexCategoryData(direction: String): DataResult<List<ProductType>> {
    val result = safeApiCall({ service.getCategoryData(mapOf("direction" to direction)) })
    // A null payload stays null, while code and msg pass through unchanged.
    return DataResult(result.data?.map { it.toProductType() }, result.code, result.msg)
}
