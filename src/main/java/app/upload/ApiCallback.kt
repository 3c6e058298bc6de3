/*
 * The client passes a Request.Builder to addHeaders, so headers are added before the request is
 * built.
 */
package app.upload

import okhttp3.Request

/**
 * Hooks of the app's HTTP client: headers for each request, and the code and server time of each
 * JSON response.
 */
interface ApiCallback {
  fun addHeaders(r: Request.Builder)
  fun onBizCode(code: String)

  fun onServerTime(time: Long)
}
