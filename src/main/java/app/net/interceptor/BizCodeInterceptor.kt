/*
 * Looks inside JSON responses for a business code and a server time and reports them to the
 * optional callback, then passes the response on with its body rebuilt. Responses with no body or
 * no content type, and non-JSON ones, pass through untouched. A code other than empty or
 * SYSTEM_SUCCESS goes to onBizCode, and a time goes to onServerTime. Any exception while reading
 * or parsing reports SYSTEM_ERR instead.
 */
package app.net.interceptor

import app.upload.ApiCallback
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject

class BizCodeInterceptor(private val provider: ApiCallback?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val request: Request
        request = try {
            chain.request()
        } catch (e: Exception) {
            throw e
        }
        var response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            throw e
        }
        val clone = response.newBuilder().build()
        if (clone.body() != null && clone.body()!!.contentType() != null) {

            val mediaType = clone.body()!!.contentType()!!
            if (mediaType.subtype() == "json") {
                try {
                    val resp = clone.body()!!.string()
                    // Reading the body consumed it, so it is rebuilt from the text before parsing,
                    // and a body that fails to parse still reaches the caller.
                    val body = ResponseBody.create(mediaType, resp)
                    response = response.newBuilder().body(body).build()
                    val jsonObject = JSONObject(resp)

                    val code = jsonObject.optString("code", "")
                    // The time comes from "time", falling back to "timestamp". When neither key
                    // holds a number, both optLong calls return -103132, and the check below then
                    // skips the server-time report.
                    val time = jsonObject.optLong("time", jsonObject.optLong("timestamp", -103132))
                    if (code != "" && code != "SYSTEM_SUCCESS") {
                        provider?.onBizCode(code)
                    }
                    if (time != -103132L) {
                        provider?.onServerTime(time)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    provider?.onBizCode("SYSTEM_ERR")
                }
            }
        }
        return response
    }
}
