/*
 * Marks the tapped result as selected, redraws the old and new rows, and, for a real item, moves a
 * lazily created pin to its coordinates, pans the camera there and hides the activity's own
 * marker.
 */
package app.ui.injection.poi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.poi.PoiBottomSheetUi

class PoiItemClickListener(
    private val sheet: PoiBottomSheetUi
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val prevIndex = sheet.adapter.selectedPosition
        sheet.adapter.selectedPosition = position
        // Only valid positions are refreshed; the previous row is redrawn so its selected look
        // clears.
        if (prevIndex != RecyclerView.NO_POSITION) {
            sheet.adapter.notifyItemChanged(prevIndex)
        }
        val newIndex = sheet.adapter.selectedPosition
        if (newIndex != RecyclerView.NO_POSITION) {
            sheet.adapter.notifyItemChanged(newIndex)
        }

        // getItemOrNull avoids a crash on a stale position; a null item still clears selectedPoi
        // but leaves marker and camera untouched.
        val poi = sheet.adapter.getItemOrNull(position)
        sheet.selectedPoi = poi
        if (poi != null) {
            // The marker is created once, hidden, and reused for later taps.
            if (sheet.centerMarker == null) {
                sheet.centerMarker = sheet.activity.aMap.addMarker(
                    MarkerOptions()
                        .anchor(0.5f, 1.0f)
                        .draggable(false)
                        .visible(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_drop))
                )
            }
            val location = LatLng(
                poi.latLonPoint.latitude,
                poi.latLonPoint.longitude
            )
            sheet.centerMarker?.position = location
            sheet.centerMarker?.isVisible = true
            // Stopping any running camera animation first lets the new pan start from the current
            // view.
            sheet.activity.aMap.stopAnimation()
            sheet.activity.aMap.animateCamera(
                CameraUpdateFactory.changeLatLng(location)
            )
            sheet.activity.setMarkerVisible(false)
        }
    }
}
