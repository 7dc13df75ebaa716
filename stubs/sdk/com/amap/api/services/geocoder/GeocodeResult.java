// Stand-in for AMap search's GeocodeResult: never any addresses.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    public List<Object> getGeocodeAddressList() {
        return new ArrayList<>();
    }
}
