// Stand-in for Amap 3dmap's com.amap.api.maps.AMap: map state without rendering.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera (centre and zoom) and the map's listeners. Camera moves take effect at once and are
 * reported to the camera listeners; with my-location on, the map centres on the device's fix.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMapTouchListener> touchListeners = new ArrayList<>();
    private final Runnable locate = this::locate;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private int mapType = 1;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10f;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        // Any zoom is taken as given here; Amap's map keeps the zoom within its supported levels.
        if (update.zoom != null) zoom = update.zoom;
        CameraPosition position = new CameraPosition(target, zoom);
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) l.onCameraChange(position);
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) l.onCameraChangeFinish(position);
    }

    /** Nothing is drawn, so the move completes at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void stopAnimation() {
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on locates once, after the caller has set its listeners. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.removeCallbacks(locate);
        // Locates once and ignores the style's location type; Amap's map keeps locating for its
        // continuous types.
        if (enabled) view.post(locate);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    /**
     * Ignored here; Amap's map switches the language of its labels.
     */
    public void setMapLanguage(String language) {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void addOnMapTouchListener(OnMapTouchListener listener) {
        touchListeners.add(listener);
    }

    void touched(MotionEvent event) {
        for (OnMapTouchListener l : new ArrayList<>(touchListeners)) l.onTouch(event);
    }

    void destroy() {
        view.removeCallbacks(locate);
        cameraListeners.clear();
        touchListeners.clear();
        myLocationListener = null;
    }

    private void locate() {
        AMapLocation fix = AMapLocationClient.fix;
        if (!myLocationEnabled || fix == null || fix.getErrorCode() != 0) return;
        if (myLocationListener != null) myLocationListener.onMyLocationChange(fix);
        moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
