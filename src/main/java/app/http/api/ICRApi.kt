/*
 * Three GET calls for one service's snapshot action, snapshot fetch and booking list, all passing
 * their arguments as query parameters from a map.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.ICRBookingResp
import com.brarimex.glance.app.http.data.resp.SnapshotResp
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ICRApi {
    
    @GET("transporticr/snapshootAction")
    suspend fun snapshootAction(
        @QueryMap params: Map<String, String>
    ): DataResult<Any>
    
    @GET("transporticr/snapshoot")
    suspend fun snapshoot(
        @QueryMap params: Map<String, String>
    ): DataResult<SnapshotResp>
    
    /**
     * Unlike the two calls above, the map values may be of any type, not only strings.
     */
    @GET("transporticr/booking")
    suspend fun booking(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): DataResult<List<ICRBookingResp>>

    
}
