/*
 * Shared Retrofit calls: two endpoints whose relative path is passed at call time, plus a banner
 * list and a location upload.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.BannerResp
import com.brarimex.glance.app.http.data.resp.BrarimexPortDataResp
import com.brarimex.glance.app.http.data.resp.SearchLocationResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The dynamic pair mark the path as encoded, so slashes in it are not escaped. Each map entry
 * becomes a query parameter, even for the POST, so path "x/list" with {"q":"a"} requests
 * x/list?q=a.
 */
interface CommonApi {
// Dynamic endpoint that accepts a path argument
    @GET("{path}")
    suspend fun getDynamicPath(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): DataResult<List<SearchLocationResp>>
    
    // Dynamic endpoint for POST requests
    @POST("{path}")
    suspend fun postDynamicPath(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String, String>
    ): DataResult<List<BrarimexPortDataResp>>

    @GET("appbanner/listBanner?os=android")
    suspend fun listBanners(): DataResult<List<BannerResp>>

    @POST("userlocation/uploadLocation")
    suspend fun uploadLocation(@Body params: Map<String, @JvmSuppressWildcards Any>): DataResult<Any>
}
