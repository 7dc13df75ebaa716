// Stand-in for AMap search's RegeocodeAddress: no vendor data, so its only name is the point asked about, as text (coordinates); every other name and code is empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeAddress {
    private final LatLonPoint point;

    public RegeocodeAddress(LatLonPoint point) {
        this.point = point;
    }

    public String getTownship() {
        return point == null ? "" : String.format(java.util.Locale.ROOT, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getCityCode() {
        return "";
    }
}
