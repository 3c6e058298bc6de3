/*
 * Lets the user pick a place on an AMap map by dragging the map under a fixed center marker, then
 * looks up the street code and nearby ports for that place and returns them to the caller. preInit
 * takes mapView and aMap from the binding. initData hands the saved bundle to mapView.onCreate.
 * initViews sets up map controls, the location dot and the language, and initState wires the
 * camera, touch and Next-button listeners. Each handled camera stop restarts the marker animator
 * and searches around the new center through bottomSheetUi. Next sends the selected POI's
 * coordinates to queryPorts, and the streetCodePorts observer returns RESULT_OK and finishes.
 */
package com.brarimex.glance.app.ui.poi

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import app.cargo.base.log.AppLog
import app.search.binding.FragmentMapPoiSearchBinding
import app.ui.injection.poi.MarkerAnimationStarter
import app.ui.injection.poi.ZoomCameraRunner
import app.util.showToast
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.ServiceSettings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.brarimex.glance.app.http.data.resq.LatLngReq
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PoiSearchAct : Hilt_PoiSearchAct<PoiSearchViewModel, FragmentMapPoiSearchBinding>(), AMap.OnMyLocationChangeListener {

    companion object {
        const val FLAG_NONE = 0
    }

    override val viewModel by viewModels<PoiSearchViewModel>()
    internal lateinit var aMap: AMap
    internal var locationMarker: Marker? = null
    internal var animator: ValueAnimator? = null
    /**
     * Three states: null until the first camera stop, true after any map touch, and false once a
     * touch-driven camera stop has been handled; camera stops while it is false are ignored.
     */
    private var mapTouched: Boolean? = null
    private lateinit var bottomSheetUi: PoiBottomSheetUi
    /**
     * Last fix from onMyLocationChange; null until one arrives, and setMarkerVisible only
     * recenters the map when it is set.
     */
    private var myLocation: Location? = null
    internal lateinit var mapView: MapView

    /**
     * Passed as the direct argument of queryPorts; when the intent has no "direct" extra, the
     * value stays "IMPORT".
     */
    private var directType: String = "IMPORT"

    override fun initData(bundle: Bundle?) {
        directType = intent.getStringExtra("direct") ?: "IMPORT"
        // mapView is lateinit, so preInit must already have assigned it before this forwards the
        // saved state.
        mapView.onCreate(bundle)
    }

    override fun createBinding(): FragmentMapPoiSearchBinding {
        return FragmentMapPoiSearchBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // 初始化页面UI
        bottomSheetUi = PoiBottomSheetUi(this, viewModel, vb)
        val mapUiSettings = aMap.uiSettings
        mapUiSettings.isMyLocationButtonEnabled = true
        mapUiSettings.isScaleControlsEnabled = false
        // Pinch zoom keeps the map center fixed, so the point under the center marker stays the
        // same while zooming.
        mapUiSettings.isGestureScaleByMapCenter = true

        // 延时放大地图
        mapView.postDelayed(ZoomCameraRunner(this), 1000)
        updateLanguage()

        //初始化并设置定位小蓝点的样式
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc))
        myLocationStyle.strokeColor(Color.parseColor("#88178ada"))
        myLocationStyle.radiusFillColor(Color.parseColor("#88178ada"))
        aMap.myLocationStyle = myLocationStyle
        // Once enabled, location fixes reach onMyLocationChange through the listener registered in
        // initState.
        aMap.isMyLocationEnabled = true

        // Posted so the marker is placed after layout, when mapView width and height are no longer
        // zero. Until it runs, animator is null and every animator?. call elsewhere does nothing.
        // 在地图中心添加标记，并创建标记跳动动画
        mapView.post(MarkerAnimationStarter(this))
    }

    fun getAMap() = aMap

    fun getMapView() = mapView

    fun setMarkerVisible(visible: Boolean) {
        // Returns early only when the marker exists and already has the wanted visibility; a null
        // marker falls through and the null-safe calls below do nothing.
        if (locationMarker != null && locationMarker?.isVisible == visible) {
            return
        }
        locationMarker?.let {
            it.isVisible = visible
        }
        if (visible) {
            // On show, the bounce starts 500 ms later and the camera pans back to the last fix, if
            // there is one.
            animator?.startDelay = 500
            animator?.start()
            //显示标记时，重置地图中心点为定位点
            myLocation?.also {
                getAMap().animateCamera(CameraUpdateFactory.changeLatLng(LatLng(it.latitude, it.longitude)))
            }
        }
    }

    /**
     * Any app_language value other than exactly "zh-CN" selects English, and only that branch also
     * sets mapType. Runs from initViews and again on every configuration change.
     */
    fun updateLanguage() {
        val strLanguage = GlanceApp.instance.getString(R.string.app_language)
        if (strLanguage == "zh-CN") {
            ServiceSettings.getInstance().language = "zh-CN"
            getAMap().setMapLanguage("zh_cn")        //中文为简体中文
        } else {
            ServiceSettings.getInstance().language = "en"
            getAMap().setMapLanguage("en")           //英文为英文
            getAMap().mapType = 1                    //标准地图
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLanguage()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        // Update listeners are removed before end(), because end() jumps to the final value and
        // would otherwise call them once more after the map is destroyed.
        animator?.removeAllUpdateListeners()
        animator?.end()
        super.onDestroy()
    }

    override fun onMyLocationChange(location: Location?) {
        // A null location is stored as is, which makes setMarkerVisible skip recentering.
        myLocation = location
        AppLog.log("location is set a new value")
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun preInit() {
        mapView = vb.mapView
        aMap = mapView.map
    }

    override fun initState() {
        aMap.setOnMyLocationChangeListener(this)
        // 对amap添加移动地图事件监听器
        aMap.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {

            }

            override fun onCameraChangeFinish(pos: CameraPosition) {
                // First stop (null): the bounce starts after 1200 ms. Stop after a touch (true):
                // the running bounce ends and restarts at once. Both then set false and search.
                // Camera moves without a touch, such as the pan in setMarkerVisible, trigger no
                // search.
                if (mapTouched == null || mapTouched == true) {
                    if (mapTouched == null) {
                        animator?.startDelay = 1200
                    } else {
                        animator?.end()
                        animator?.startDelay = 0
                    }

                    animator?.start() // marker开始动画
                    mapTouched = false
                    // 搜索中心点周边
                    bottomSheetUi.searchAround(pos.target)

                }
            }
        })
        // 添加地图触摸监听器
        aMap.addOnMapTouchListener(object : AMap.OnMapTouchListener {
            override fun onTouch(event: MotionEvent?) {
                mapTouched = true
                // Any touch collapses the sheet so that it does not cover the map while dragging.
                if (bottomSheetUi.sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetUi.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })
        vb.titleBar.setOnNextClickListener {
            if (bottomSheetUi.selectedPoi == null) {
                showToast(getString(R.string.please_choose_location))
            } else {
                // If the selected POI has no latLonPoint, the click does nothing and shows no
                // toast.
                bottomSheetUi.selectedPoi?.latLonPoint?.also {
                    viewModel.queryPorts(directType, LatLngReq(it.latitude.toString(), it.longitude.toString()))
                }
            }
        }
    }

    override fun initListeners() {}

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.streetCodePorts.observe(this) {
            // Nothing happens when take() yields null; otherwise the pair is split into street
            // code and port list.
            it.take()?.also { (streetCode, ports) ->
                if (ports.isNullOrEmpty()) {
                    showToast(getString(R.string.no_port_near_location))
                } else {
                    if (bottomSheetUi.selectedPoi == null) {
                        showToast(getString(R.string.please_choose_location))
                    } else {
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("data", bottomSheetUi.selectedPoi)
                            putExtra("streetCode", streetCode)
                            // The list is copied into an ArrayList because this extra needs one,
                            // which also requires TruckPort to be Parcelable.
                            putParcelableArrayListExtra("portList", ArrayList(ports))
                        })
                        finish()
                    }
                }
            }
        }
    }
}
