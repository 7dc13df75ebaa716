// Stand-in for AMap's UiSettings: keeps the switches it is given.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControls = true, myLocationButton;

    public void setZoomControlsEnabled(boolean b) {
        zoomControls = b;
    }

    public void setMyLocationButtonEnabled(boolean b) {
        myLocationButton = b;
    }
}
