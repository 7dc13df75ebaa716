// Stand-in for AMap search's RegeocodeAddress: no vendor data, so every name and code is empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    public String getTownship() {
        return "";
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
