/*
 * Adds the provider's headers plus a "platform: android" header to each request before passing it
 * on. When app logging is on, it also logs every outgoing header.
 */
package app.net.interceptor

import app.cargo.base.log.AppLog
import app.upload.ApiCallback
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor(private val provider: ApiCallback?) : Interceptor {

    init {
        if (provider == null) throw IllegalArgumentException("the provider is NULL before use http")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val request = chain.request()
        val builder = request.newBuilder()
        // Construction fails without a provider, so this safe call always reaches addHeaders.
        provider?.addHeaders(builder)
        //加入平台标识
        val newRequest = builder.addHeader("platform", "android").build()
        if (AppLog.enabled) {
            newRequest.headers().also { headers ->
                AppLog.log("Glance-TAG", "==========HEADER START=========")
                headers.names().forEach {
                    AppLog.log("Glance-TAG", "$it : ${headers.get(it)}")
                }
                AppLog.log("Glance-TAG", "==========HEADER END=========")
            }
        }
        val response = chain.proceed(newRequest)
        return response
    }
}
