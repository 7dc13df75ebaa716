// Stand-in for AMap search's GeocodeSearch: answers a reverse geocode from its input only (the point as text, no place names), on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult r, int code);

        void onGeocodeSearched(GeocodeResult r, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context c) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) {
        listener = l;
    }

    public void getFromLocationAsyn(RegeocodeQuery q) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onRegeocodeSearched(new RegeocodeResult(q, new RegeocodeAddress(q.getPoint())), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
