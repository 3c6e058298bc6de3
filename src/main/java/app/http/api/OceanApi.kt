/*
 * Retrofit calls for one transport service: snapshot fetch and action, lookups by location id or
 * by location code, and an offers call sent to a URL the caller supplies.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.BookingSalesResp
import com.brarimex.glance.app.http.data.resp.OCRResp
import com.brarimex.glance.app.http.data.resp.SearchLocationResp
import com.brarimex.glance.app.http.data.resp.SnapshotResp
import com.brarimex.glance.app.http.data.resq.OCRSnapshotIdReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface OceanApi {
    
    // Snapshot endpoints
    @POST("transportocean/snapshoot")
    suspend fun snapshoot(@Body request: OCRSnapshotIdReq): DataResult<SnapshotResp>
    
    @GET("transportocean/snapshootAction")
    suspend fun snapshootAction(
        @QueryMap params: Map<String, String>
    ): DataResult<Any>
    
    /**
     * The product type query is fixed in the path, and the nullable result type lets the reply
     * carry no match.
     */
    @GET("bookingsales/queryByLocation?productType=PRODUCT_TRANSPORT_OCEAN")
    suspend fun queryByLocation(@Query("locationId") locationId: String): DataResult<BookingSalesResp?>
    
    @GET("transportlocation/queryCityByLocationCode")
    suspend fun queryCityByLocationCode(@Query("locationCode") locationCode: String): DataResult<SearchLocationResp?>
    
     @GET
     @Headers("Ocp-Apim-Subscription-Key:YOUR_SUBSCRIPTION_KEY")
     suspend fun getOffers(
     @Url url: String,
     @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): OCRResp.Data
}
