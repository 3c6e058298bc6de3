// Stand-in for Amap 3dmap's com.amap.api.maps.model.MarkerOptions.
package com.amap.api.maps.model;

public final class MarkerOptions {
    boolean visible = true;

    /** The marker's icon; nothing is drawn here. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /** Which point of the icon sits on the position; nothing is drawn here. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    /** Markers cannot be dragged here: the map draws nothing. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
