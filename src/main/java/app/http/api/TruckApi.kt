/*
 * Retrofit calls for truck bookings: category data, snapshot action, finding ports near a
 * position, resolving a street code, quoting, and listing containers. Most of them post typed
 * request objects, and each result is wrapped in DataResult.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.CategoryDataResp
import com.brarimex.glance.app.http.data.resp.LatLngStreetCodeResp
import com.brarimex.glance.app.http.data.resp.TruckContainerResp
import com.brarimex.glance.app.http.data.resp.TruckPortResp
import com.brarimex.glance.app.http.data.resp.TruckQuoteResp
import com.brarimex.glance.app.http.data.resq.LatLngReq
import com.brarimex.glance.app.http.data.resq.TruckPortReq
import com.brarimex.glance.app.http.data.resq.TruckQuoteReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TruckApi {

    /**
     * Same relative path and signature as CHBApi.getCategoryData.
     */
    @POST("brarimexBookingCHB/getCategoryData")
    suspend fun getCategoryData(@Body params: Map<String, @JvmSuppressWildcards Any>): DataResult<List<CategoryDataResp>>

    /**
     * Unlike the CHB snapshot action, this one is a GET that sends its map as query parameters.
     */
    @GET("brarimexBookingTruck/snapshootAction")
    suspend fun snapshootAction(@QueryMap params: Map<String, String>): DataResult<Any>

    // POST endpoints
    @POST("brarimexBookingTruck/getAvailablePortByLoAndLa")
    suspend fun getAvailablePortByLoAndLa(
        @Body request: TruckPortReq
    ): DataResult<List<TruckPortResp>>

    @POST("brarimexBookingTruck/getStreetCodeByLocation")
    suspend fun getStreetCodeByLocation(
        @Body request: LatLngReq
    ): DataResult<LatLngStreetCodeResp>

    @POST("brarimexBookingTruck/getQuotation")
    suspend fun getQuotation(
        @Body request: TruckQuoteReq
    ): DataResult<TruckQuoteResp>

    /**
     * Takes no arguments, so the POST carries an empty body.
     */
    @POST("brarimexBookingTruck/getAllContainer")
    suspend fun getAllContainers(): DataResult<List<TruckContainerResp>>
    
}
