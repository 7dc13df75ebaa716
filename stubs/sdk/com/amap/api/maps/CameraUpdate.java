// Stand-in for AMap's CameraUpdate: a change applied to the kept camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition c, int w, int h) {
        LatLng t = target != null ? target : c.target;
        double z = zoom;
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            double y = (Projection.y(sw.latitude) + Projection.y(ne.latitude)) / 2;
            t = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), (sw.longitude + ne.longitude) / 2);
            z = Math.min(Math.log((w - 2 * padding) / (256 * (Projection.x(ne.longitude) - Projection.x(sw.longitude)))),
                    Math.log((h - 2 * padding) / (256 * (Projection.y(sw.latitude) - Projection.y(ne.latitude))))) / Math.log(2);
        }
        if (Double.isNaN(z) || Double.isInfinite(z)) z = c.zoom;
        return new CameraPosition(t, (float) Math.max(3, Math.min(20, z)), c.tilt, c.bearing);
    }
}
