/*
 * Places AMap markers, sets the camera, and hands a route to an installed navigation app through
 * its URI scheme. Point markers use a drawable icon. Car markers render an inflated plate-number
 * layout to a bitmap through BitmapUtil. Coordinates arrive as text and are parsed to doubles, so
 * a non-numeric value throws NumberFormatException.
 */
package com.android.ys.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.ys.R;
import com.android.ys.bean.OrdersBean;
import com.android.ys.bean.UniversalBean1;

import java.io.File;
import java.util.List;

public class MapUtils {
    /**
     * Package names that pin the navigation intents to one app and name the directory the install
     * checks look for.
     */
    private static final String GD_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /** Starting camera zoom; the flag shows or hides the zoom buttons. */
    public static void setFirstLayout(AMap aMap, double zoom, boolean zoomControls) {
        aMap.getUiSettings().setZoomControlsEnabled(zoomControls);
        aMap.moveCamera(CameraUpdateFactory.zoomTo((float) zoom));
    }

    /**
     * Builds the smallest bounds that include every given point.
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) builder.include(p);
        return builder.build();
    }

    /** A point (lat and lon as text) drawn with the icon resource, anchored at its bottom centre. */
    public static Marker addMarkersToMap(Marker marker, AMap aMap, String lat, String lon, int icon, Context context) {
        return addMarkersToMap(marker, aMap, lat, lon, icon, context, 0.5f, 1f);
    }

    public static Marker addMarkersToMap(Marker marker, AMap aMap, String lat, String lon, int icon, Context context, float anchorU, float anchorV) {
        return aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .anchor(anchorU, anchorV));
    }

    /**
     * Overloads for the two car bean types; each reads latitude, longitude and plate and builds
     * the same marker.
     */
    public static Marker addMarkersToMap3(Marker marker, AMap aMap, UniversalBean1.UniversalData car, Context context) {
        return addCarMarker(aMap, car.lat, car.lon, car.plateNo, context);
    }

    public static Marker addMarkersToMap3(Marker marker, AMap aMap, OrdersBean.DataBean.CarInfoListBean car, Context context) {
        return addCarMarker(aMap, car.getLat(), car.getLon(), car.plateNo, context);
    }

    /** A car drawn as the view_marker layout showing its plate number. */
    private static Marker addCarMarker(AMap aMap, String lat, String lon, String plateNo, Context context) {
        // Inflated without a parent because the view is only measured and drawn into a bitmap,
        // never added to a hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.view_marker, null);
        ((TextView) view.findViewById(R.id.tv_num)).setText(plateNo);
        // The icon is a snapshot of the layout, so later changes to the view do not show. Anchor
        // (0.2, 1) puts the coordinate at the bottom edge, a fifth of the width from the left. The
        // plate is also the marker title.
        return aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .title(plateNo)
                .anchor(0.2f, 1)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.convertViewToBitmap(view))));
    }

    public static boolean isGdMapInstalled() {
        // Reports true when a directory named after the package exists under /data/data.
        return new File("/data/data/" + GD_PACKAGE).exists();
    }

    public static boolean isBaiduMapInstalled() {
        return new File("/data/data/" + BAIDU_PACKAGE).exists();
    }

    /** Route from (lat1, lng1) to (lat, lng) in the AMap app (GCJ-02 coordinates). */
    public static void openGaoDeNavi(Context context, double lat1, double lng1, String name1, Double lat, Double lng, String name) {
        // Place names go through Uri.encode so spaces or & cannot break the query; the coordinates
        // are appended as plain decimal text.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + lat1 + "&slon=" + lng1 + "&sname=" + Uri.encode(name1)
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
        // setPackage limits the intent to that app; when it is not installed, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(GD_PACKAGE));
    }

    /** Driving route in the Baidu map app; the coordinates are GCJ-02, as AMap gives them. */
    public static void openBaiDuNavi(Context context, double lat1, double lng1, String name1, Double lat, Double lng, String name) {
        // Each end is one encoded parameter of the form name:…|latlng:lat,lng, and
        // coord_type=gcj02 declares the datum of those coordinates.
        Uri uri = Uri.parse("baidumap://map/direction?origin=" + Uri.encode("name:" + name1 + "|latlng:" + lat1 + "," + lng1)
                + "&destination=" + Uri.encode("name:" + name + "|latlng:" + lat + "," + lng)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
        // As with the AMap intent, this throws ActivityNotFoundException when the app is absent.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(BAIDU_PACKAGE));
    }
}
