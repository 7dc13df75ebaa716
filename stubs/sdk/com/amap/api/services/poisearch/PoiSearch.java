// Stand-in for AMap search's PoiSearch: no vendor data, so a search within a bound answers only the bound's centre (its input), named by its coordinates, and any other search no items; on the main thread, a turn after a reverse geocode asked at the same time (a POI search is the slower query).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult r, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword, type, city;
        private boolean cityLimit;
        private int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setCityLimit(boolean b) {
            cityLimit = b;
        }

        public void setPageSize(int n) {
            pageSize = n;
        }

        public void setPageNum(int n) {
            pageNum = n;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context c, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener l) {
        listener = l;
    }

    public void setBound(SearchBound b) {
        bound = b;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> main.post(() -> {
            ArrayList<PoiItem> items = new ArrayList<>();
            if (bound != null && bound.center != null) {
                String name = String.format(java.util.Locale.ROOT, "%.6f,%.6f", bound.center.getLatitude(), bound.center.getLongitude());
                items.add(new PoiItem("point", bound.center, name, ""));
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(query, items), AMapException.CODE_AMAP_SUCCESS);
        }));
    }
}
