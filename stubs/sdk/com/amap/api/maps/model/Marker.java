// Stand-in for AMap's Marker: keeps its options, position and object; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;
    private Object object;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        position = options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng p) {
        position = p;
        pixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setZIndex(float z) {
        zIndex = z;
    }

    public void setObject(Object o) {
        object = o;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation a) {
        animation = a;
    }

    /**
     * Plays nothing and only reports whether an animation is set, unlike AMap, which runs it.
     */
    public boolean startAnimation() {
        return animation != null;
    }

    /**
     * Shows nothing in this stub, unlike AMap, which opens the marker's info window.
     */
    public void showInfoWindow() {
    }
}
