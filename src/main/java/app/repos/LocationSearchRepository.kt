/*
 * Fetches location suggestions from an endpoint path given in the params map, using POST when the
 * "method" entry is anything other than GET and GET when it is absent. Both calls run on the IO
 * dispatcher inside safeApiCall; a success maps the payload to SearchLocation items, and a failure
 * returns null data with the code and message.
 */
package app.repos

import app.ext.safeApiCall
import app.ext.toSearchLocation
import app.http.api.CommonApi
import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.data.SearchLocation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationSearchRepository @Inject constructor(private val appService: CommonApi) {

    suspend fun query(params: Map<String, String>) =
        if ((params["method"] ?: "GET") == "GET") {
            queryGet(params)
        } else {
            queryPost(params)
        }

    suspend fun queryGet(params: Map<String, String>): DataResult<List<SearchLocation>> {
        val result = withContext(Dispatchers.IO) {
            safeApiCall({
                // A missing path becomes an empty string, and the full map, including path and
                // method, is sent along.
                appService.getDynamicPath(params["path"] ?: "", params)
            })
        }
        return if (result.isSuccess()) {
            DataResult(result.data?.map { it.toSearchLocation() })
        } else {
            DataResult(null, result.code, result.msg)
        }
    }

    suspend fun queryPost(params: Map<String, String>): DataResult<List<SearchLocation>> {
        val result = withContext(Dispatchers.IO) {
            safeApiCall({
                appService.postDynamicPath(params["path"] ?: "", params)
            })
        }
        return if (result.isSuccess()) {
            // POST results carry only portID and portName; a null name becomes an empty string.
            DataResult(result.data?.map { SearchLocation(it.portID, null, it.portName ?: "", "", "") })
        } else {
            DataResult(null, result.code, result.msg)
        }
    }
}
