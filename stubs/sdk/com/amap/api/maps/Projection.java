// Stand-in for AMap's Projection: Web Mercator from the camera and the view size.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int w, h;

    Projection(CameraPosition camera, int w, int h) {
        this.camera = camera;
        this.w = w;
        this.h = h;
    }

    static double x(double lng) {
        return (lng + 180) / 360;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double scale() {
        return 256 * Math.pow(2, camera.zoom);
    }

    /**
     * Ignores tilt and bearing, unlike AMap, whose projection follows the rendered map.
     */
    public Point toScreenLocation(LatLng l) {
        return new Point((int) Math.round((x(l.longitude) - x(camera.target.longitude)) * scale() + w / 2.0),
                (int) Math.round((y(l.latitude) - y(camera.target.latitude)) * scale() + h / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double px = x(camera.target.longitude) + (p.x - w / 2.0) / scale();
        double py = y(camera.target.latitude) + (p.y - h / 2.0) / scale();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py)))), px * 360 - 180);
    }
}
