/*
 * Adds a hidden drop-pin marker to the activity's map, pins it to the map view's centre and builds
 * an 800 ms animator that lifts it and drops it back, showing the marker when the animation
 * starts. The marker and animator are stored on the activity; the animator is not started here, so
 * the caller must start it.
 */
package app.ui.injection.poi

import android.animation.Animator
import android.animation.ValueAnimator
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.cargo.base.util.toPx
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.poi.PoiSearchAct

class MarkerAnimationStarter(
    private val activity: PoiSearchAct
) : Runnable {
    override fun run() {
        activity.locationMarker = activity.aMap.addMarker(
            MarkerOptions()
                .anchor(0.5F, 1.0F)
                .draggable(false)
                .visible(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_drop))
        )

        // Pixel positioning keeps the pin on the view's centre; the (0.5, 1.0) anchor puts the
        // pin's bottom tip at that point.
        activity.locationMarker?.setPositionByPixels(
            activity.mapView.width / 2,
            activity.mapView.height / 2
        )

        // bounce the marker up and back down over the map centre
        activity.animator = ValueAnimator.ofFloat(
            0.0f, (-20.0f).toPx(), 0.0f
        ).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 800L
            addUpdateListener { animation ->
                val offset = animation.animatedValue as Float
                // The offset runs from 0 to (-20f).toPx() and back to 0, so negative values raise
                // the pin; toInt truncates the sum.
                activity.locationMarker?.setPositionByPixels(
                    activity.mapView.width / 2,
                    (activity.mapView.height / 2 + offset).toInt()
                )
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    activity.locationMarker?.isVisible = true
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }
}
