// Stand-in for Amap 3dmap's com.amap.api.maps.model.LatLng.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Keeps both values exactly as given, unlike Amap's LatLng, which clamps latitude to ±90 and
     * wraps longitude into ±180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
