// Stand-in for AMap's MyLocationStyle: keeps the style values.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval;
    private int type, strokeColor, radiusFillColor;

    public MyLocationStyle interval(long i) {
        interval = i;
        return this;
    }

    public MyLocationStyle myLocationType(int t) {
        type = t;
        return this;
    }

    public MyLocationStyle strokeColor(int c) {
        strokeColor = c;
        return this;
    }

    public MyLocationStyle radiusFillColor(int c) {
        radiusFillColor = c;
        return this;
    }
}
