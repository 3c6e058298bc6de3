// Stand-in for Amap 3dmap's com.amap.api.maps.model.Marker (nothing is drawn here).
package com.amap.api.maps.model;

/** A marker placed either at a map position or at a fixed pixel of the map view. */
public final class Marker {
    private boolean visible;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.visible = options.visible;
    }

    /** Pins the marker to a pixel of the map view; it then has no map position. */
    public void setPositionByPixels(int x, int y) {
        position = null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
