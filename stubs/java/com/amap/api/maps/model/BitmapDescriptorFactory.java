// Stand-in for Amap 3dmap's com.amap.api.maps.model.BitmapDescriptorFactory (icons; nothing is drawn here).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        // resId is ignored here; Amap's factory loads that drawable as the icon.
        return new BitmapDescriptor();
    }
}
