// Stand-in for AMap's map object: keeps markers, lines, camera and listeners; renders nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition p);

        void onCameraChangeFinish(CameraPosition p);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker m);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location l);
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings ui = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private MyLocationStyle style = new MyLocationStyle();
    private LocationSource source;
    private Location myLocation;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean loaded;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private OnMarkerClickListener markerListener;
    private OnMyLocationChangeListener myLocationListener;

    AMap(View view) {
        this.view = view;
    }

    void loaded() {
        if (!loaded) {
            loaded = true;
            if (loadedListener != null) loadedListener.onMapLoaded();
        }
    }

    public UiSettings getUiSettings() {
        return ui;
    }

    public void setLocationSource(LocationSource s) {
        source = s;
    }

    /**
     * With no LocationSource set, fixes come from this stub's AMapLocationClient, and only those
     * with error code 0 are passed on.
     */
    public void setMyLocationEnabled(boolean on) {
        if (!on) {
            if (source != null) source.deactivate();
            return;
        }
        LocationSource.OnLocationChangedListener l = loc -> {
            myLocation = loc;
            if (myLocationListener != null) myLocationListener.onMyLocationChange(loc);
        };
        if (source != null) {
            source.activate(l);
        } else {
            AMapLocationClient c = new AMapLocationClient(view.getContext());
            c.setLocationListener(a -> {
                if (a.getErrorCode() == 0) l.onLocationChanged(a);
            });
            c.startLocation();
        }
    }

    public void setMyLocationType(int t) {
        myLocationType = t;
    }

    public MyLocationStyle getMyLocationStyle() {
        return style;
    }

    public void setMyLocationStyle(MyLocationStyle s) {
        style = s;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListener = l;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListener = l;
    }

    /**
     * The kept listener is never called in this stub, since no marker can be tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate u) {
        final CameraPosition p = camera = u.apply(camera, view.getWidth(), view.getHeight());
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(p);
                cameraListener.onCameraChangeFinish(p);
            }
        });
    }

    /**
     * Jumps at once through moveCamera, unlike AMap, which animates the camera.
     */
    public void animateCamera(CameraUpdate u) {
        moveCamera(u);
    }

    public Marker addMarker(MarkerOptions o) {
        Marker m = new Marker(this, o);
        markers.add(m);
        return m;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> list, boolean moveToCenter) {
        ArrayList<Marker> out = new ArrayList<>();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (MarkerOptions o : list) {
            out.add(addMarker(o));
            b.include(o.getPosition());
        }
        if (moveToCenter && !list.isEmpty()) moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 0));
        return out;
    }

    /**
     * Copies every added marker whatever the camera shows, unlike AMap, which returns only the
     * markers on the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions o) {
        Polyline p = new Polyline(o);
        lines.add(p);
        return p;
    }

    public void clear() {
        markers.clear();
        lines.clear();
    }

    /**
     * The flag is ignored in this stub, unlike AMap, where true keeps the my-location marker.
     */
    public void clear(boolean keepMyLocation) {
        clear();
    }
}
