/*
 * Turns an AMap location callback into the outcome of a waiting coroutine. An error code of 0
 * resumes it with a map of latitude, longitude and place names. Any other code resumes it with an
 * exception carrying the code and message. In both cases it then calls
 * disableBackgroundLocation(true) on the client it was built with.
 */
package app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import app.cargo.base.log.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LocationResultListener(private val continuation: Continuation<Map<String, Any>>, private val client: AMapLocationClient) : AMapLocationListener {

    override fun onLocationChanged(location: AMapLocation) {
        AppLog.log("CargoLocationClient", "received location result code:${location.errorCode} msg:${location.errorInfo}")
        if (location.errorCode == 0) {
            val result = mapOf<String, Any>(
                "latitude" to location.latitude,
                "longitude" to location.longitude,
                "country" to location.country,
                "province" to location.province,
                "city" to location.city,
                "cityCode" to location.cityCode)
            continuation.resume(result)
        } else {
            continuation.resumeWithException(Exception("code:${location.errorCode} msg:${location.errorInfo}"))
        }
        client.disableBackgroundLocation(true)
    }
}
