// Stand-in for Amap 3dmap's com.amap.api.maps.model.BitmapDescriptor (an icon; nothing is drawn here).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
