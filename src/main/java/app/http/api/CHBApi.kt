/*
 * Suspend Retrofit POST calls for category data, booking and a snapshot action; each sends a map
 * as the body and gets a DataResult back.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.CategoryDataResp
import com.brarimex.glance.app.http.data.resp.TruckCHBResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * CHB-related API endpoints.
 */
interface CHBApi {
    
    /**
     * Suppressing wildcards stops Kotlin from emitting Map<String, ? extends Object>, which
     * Retrofit refuses as a parameter type.
     */
    @POST("brarimexBookingCHB/getCategoryData")
    suspend fun getCategoryData(@Body params: Map<String, @JvmSuppressWildcards Any>): DataResult<List<CategoryDataResp>>
    
    @POST("brarimexBookingCHB/bookingCHB")
    suspend fun bookCHB(@Body params: Map<String, @JvmSuppressWildcards Any>): DataResult<TruckCHBResp>
    
    /**
     * String-only body, the same shape that SnapshotReq.toMap() produces.
     */
    @POST("brarimexBookingCHB/snapshootAction")
    suspend fun snapshootAction(@Body params: Map<String, String>): DataResult<Any>
}
