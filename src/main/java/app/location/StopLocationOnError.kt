/*
 * Invoked with an optional throwable, it prints the throwable if present, then disables background
 * location and stops the client.
 */
package app.location

import com.amap.api.location.AMapLocationClient

class StopLocationOnError(private val client: AMapLocationClient) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.also { it.printStackTrace() }
        client.disableBackgroundLocation(true)
        client.stopLocation()
    }
}
