// Stand-in for AMap's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng l) {
        return new CameraUpdate(l, Float.NaN, null, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng l, float z) {
        return new CameraUpdate(l, z, null, 0);
    }

    public static CameraUpdate zoomTo(float z) {
        return new CameraUpdate(null, z, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new CameraUpdate(null, Float.NaN, b, padding);
    }
}
