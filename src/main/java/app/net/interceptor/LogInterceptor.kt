/*
 * Logs each HTTP exchange under a tag. For the request it logs method, URL, headers and, for
 * textual content types, the body. For the response it logs URL, status, protocol, headers,
 * message and, when logBody is set, the textual body. Exceptions while logging are swallowed so
 * logging cannot stop the call, but exceptions from proceeding are rethrown. Reading the response
 * body consumes it, so in that case a new response carrying the same text is returned.
 */
package app.net.interceptor

import android.text.TextUtils
import app.cargo.base.log.AppLog
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import java.io.IOException

class LogInterceptor(tag: String, private val logBody: Boolean) : Interceptor {

    /**
     * This fallback tag is replaced in init by the constructor argument unless that argument is
     * null or empty.
     */
    private var tag = "LrsHttpClient"

    init {
        if (!TextUtils.isEmpty(tag)) {
            this.tag = tag
        }
    }

    fun isTextualContent(mediaType: MediaType): Boolean {
        if (mediaType.type() == "text") {
            return true
        }
        return (mediaType.subtype() == "json" || mediaType.subtype() == "xml"
                || mediaType.subtype() == "html" || mediaType.subtype() == "webviewhtml"
                || mediaType.subtype() == "x-www-form-urlencoded")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val request = chain.request()
        try {
            val url = request.url().toString()
            //打印请求信息
            AppLog.log(tag, "========request'log=======")
            AppLog.log(tag, "method : " + request.method())
            AppLog.log(tag, "url : $url")
            request.headers().also { headers ->
                AppLog.log(tag, "=======REQUEST HEADER START=======")
                headers.names().forEach {
                    AppLog.log(tag, "$it : ${headers.get(it)}")
                }
                AppLog.log(tag, "=======REQUEST HEADER END=======")
            }

            if (request.body() != null && request.body()!!.contentType() != null) {
                val mediaType = request.body()!!.contentType()!!
                AppLog.log(tag, "requestBody's contentType : $mediaType")
                if (isTextualContent(mediaType)) {
                    AppLog.log(tag, "requestBody's content : " + url + "?"
                            + bodyTostring(request))
                } else {
                    AppLog.log(
                        tag,
                        "requestBody's content :  maybe [file part] , too large too print , ignored!"
                    )
                }
            }
            //打印请求end
            AppLog.log(tag, "========request'log=======end")
        } catch (e: Exception) {
            //打印请求消息异常
        }

        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            throw e
        }

        try {
            AppLog.log(tag, "========response'log=======")

            // The copy shares the original body, so reading it below also drains the response that
            // would otherwise be returned.
            val showResponse = response.newBuilder().build()

            AppLog.log(tag, "url : ${showResponse.request().url()}")
            AppLog.log(tag, "code : ${showResponse.code()}")
            AppLog.log(tag, "protocol : ${showResponse.protocol()}")
            showResponse.headers().also { headers ->
                AppLog.log(tag, "=======RESPONSE HEADER START=======")
                headers.names().forEach {
                    AppLog.log(tag, "$it : ${headers.get(it)}")
                }
                AppLog.log(tag, "=======RESPONSE HEADER END=======")
            }
            if (!TextUtils.isEmpty(showResponse.message())) {
                AppLog.log(tag, "message : ${showResponse.message()}")
            }
            //打印响应结果
            if (logBody && showResponse.body() != null) {
                val mediaType = showResponse.body()!!.contentType()
                // Untyped or non-textual bodies are left unread, so the original response is
                // returned unchanged.
                if (mediaType != null) {
                    AppLog.log(tag, "responseBody's contentType : $mediaType")

                    if (isTextualContent(mediaType)) {
                        val resp = showResponse.body()!!.string()
                        var splitString = "responseBody's content : $resp".toString()
                        if (AppLog.enabled) {
                            // prints the content in log-sized chunks
                            val maxLength = 2001 - tag.length
                            while (splitString.length > maxLength) {
                                AppLog.log(tag, splitString.substring(0, maxLength))
                                splitString = splitString.substring(maxLength)
                            }
                            AppLog.log(tag, splitString)
                        }

                        // string() consumed the body whether or not logging was enabled, so the
                        // response is rebuilt from the text. Returning here skips the end marker.
                        val body = ResponseBody.create(mediaType, resp)
                        return response.newBuilder().body(body).build()
                    } else {
                        AppLog.log(
                            tag,
                            "responseBody's content :  maybe [file part] , too large too print , ignored!"
                        )
                    }
                }
            }
            //打印响应结果 end
            AppLog.log(tag, "========response'log=======end")
        } catch (e: Exception) {
            //打印响应结果 error
        }
        return response
    }

    /**
     * Writes the request body into an in-memory buffer and decodes it as UTF-8. An IOException
     * yields a placeholder message instead.
     */
    private fun bodyTostring(request: Request): String {
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body()!!.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "something error when show requestBody."
        }

    }
}
