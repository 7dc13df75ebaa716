/*
 * Shows one address from the intent on a map, with a marker and a navigation button. The button
 * hands the device's current location and the target to the PwUtils map-app picker, and the
 * activity forwards its own lifecycle calls to the MapView.
 */
package com.android.ys.ui;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.service.Tip;
import com.android.ys.utils.PwUtils;

/**
 * An address (extras lat, lng, name) on the map, with navigation through a map app.
 */
public class MapActivity extends BaseActivity1 {
    private MapView mapView;
    private AMap aMap;
    private String lat, lng, name;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_map);
    }

    @Override
    protected void initView() {
        // The coordinates arrive as strings and are parsed later, in onCreate.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.top_tv_title)).setText("位置");
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        findViewById(R.id.top_ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_nav).setOnClickListener(v -> {
            // Before a location fix, getMyLocation gives null, and 0, 0 is sent as the start
            // point.
            Location my = aMap.getMyLocation();
            PwUtils.initSelectMap(this, v, my == null ? 0 : my.getLatitude(), my == null ? 0 : my.getLongitude(), "我的位置", lat, lng, name);
        });
        // initView runs inside super.onCreate, so mapView is already set when the onCreate
        // override below uses it.
        mapView = findViewById(R.id.map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is handed to the map view before the map is read from it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setMyLocationEnabled(true);
        // With no coordinates, only a toast appears and the map keeps its default view, with the
        // location layer still on.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            Tip.show("暂无位置信息");
            return;
        }
        // A non-numeric value throws NumberFormatException here.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        aMap.addMarker(new MarkerOptions().position(latLng).title(name)).showInfoWindow();
        // Zoom level 15 centres the camera on the marker.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
