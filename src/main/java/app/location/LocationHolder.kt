package app.location

import com.amap.api.location.AMapLocationClient

/**
 * Nothing ties channelCreated to client being non-null.
 */
class LocationHolder {
    var channelCreated: Boolean = false
    var client: AMapLocationClient? = null

}
