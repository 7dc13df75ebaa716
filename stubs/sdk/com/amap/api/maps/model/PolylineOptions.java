// Stand-in for AMap's PolylineOptions: keeps the points and style.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor texture;
    private boolean gradient;
    private float width = 10;

    public PolylineOptions addAll(Iterable<LatLng> ps) {
        for (LatLng p : ps) points.add(p);
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor t) {
        texture = t;
        return this;
    }

    public PolylineOptions useGradient(boolean b) {
        gradient = b;
        return this;
    }

    public PolylineOptions width(float w) {
        width = w;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
