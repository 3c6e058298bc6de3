/*
 * Animates the activity's map camera to zoom level 18 without changing its target.
 */
package app.ui.injection.poi

import com.amap.api.maps.CameraUpdateFactory
import com.brarimex.glance.app.ui.poi.PoiSearchAct

class ZoomCameraRunner(
    private val activity: PoiSearchAct
) : Runnable {
    override fun run() {
        activity.aMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
    }
}
