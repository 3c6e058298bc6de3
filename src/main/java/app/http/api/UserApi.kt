/*
 * User account calls: three login variants, logout, profile read and edit, and two
 * verification-code senders. The map-based calls send string-only bodies.
 */
package app.http.api

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.LoginResp
import com.brarimex.glance.app.http.data.resp.UserResp
import com.brarimex.glance.app.http.data.resq.UserReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    
    @POST("user/login")
    suspend fun login(@Body params: Map<String, String>): DataResult<LoginResp>
    
    /**
     * Takes no arguments and allows a null payload inside the result.
     */
    @POST("user/logout")
    suspend fun logout(): DataResult<Any?>
    
    @POST("user/mailLogin")
    suspend fun mailLogin(@Body params: Map<String, String>): DataResult<LoginResp>
    
    @POST("user/edit")
    suspend fun editUser(@Body request: UserReq): DataResult<UserResp>
    
    @GET("user/userInfo")
    suspend fun getUserInfo(): DataResult<UserResp>
    
    @POST("user/sendMailVcode")
    suspend fun sendMailVcode(@Body params: Map<String, String>): DataResult<Boolean>
    
    @POST("user/wxlogin")
    suspend fun wxLogin(@Body params: Map<String, String>): DataResult<LoginResp>
    
    @POST("user/sendVcode")
    suspend fun sendVcode(@Body params: Map<String, String>): DataResult<Boolean>
}
