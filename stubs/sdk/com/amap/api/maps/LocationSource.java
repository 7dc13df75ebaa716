// Stand-in for AMap's LocationSource: the app supplies the map's position fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location l);
    }

    void activate(OnLocationChangedListener l);

    void deactivate();
}
