package app.location

import com.amap.api.location.AMapLocationClient

/**
 * Nothing ties enabled to client being non-null.
 */
class LocationHolder {
    var enabled: Boolean = false
    var client: AMapLocationClient? = null

}
