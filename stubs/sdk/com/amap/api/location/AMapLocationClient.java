// Stand-in for AMap's AMapLocationClient: reports the fix set in the system property ys.location ("lat,lng"), else no fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context c) {
    }

    public void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    public void setLocationOption(AMapLocationClientOption o) {
        option = o;
    }

    /**
     * Posts one fix per call and ignores the option, unlike AMap, which repeats at the set
     * interval until stopped unless once-only is set.
     */
    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) listener.onLocationChanged(read());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation read() {
        AMapLocation l = new AMapLocation("ys.location");
        String s = System.getProperty("ys.location");
        String[] p = s == null ? new String[0] : s.split(",");
        if (p.length == 2) {
            l.setLatitude(Double.parseDouble(p[0].trim()));
            l.setLongitude(Double.parseDouble(p[1].trim()));
            l.setLocationType(1);
        } else {
            l.setErrorCode(12);
            l.setErrorInfo("no location fix: ys.location is not set");
        }
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
