// Stand-in for AMap's AMapLocation: a Location with an error code and no place names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int c) {
        errorCode = c;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String s) {
        errorInfo = s;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int t) {
        locationType = t;
    }

    /**
     * These three always return an empty string in this stub, unlike AMap, which can fill them
     * with the located place.
     */
    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
