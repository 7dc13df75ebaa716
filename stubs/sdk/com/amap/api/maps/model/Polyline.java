// Stand-in for AMap's Polyline: keeps its points; nothing is drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
