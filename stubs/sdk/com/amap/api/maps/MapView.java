// Stand-in for AMap's MapView: a plain FrameLayout holding an AMap that renders nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context c) {
        super(c);
    }

    public MapView(Context c, AttributeSet a) {
        super(c, a);
    }

    public MapView(Context c, AttributeSet a, int s) {
        super(c, a, s);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike AMap, where they drive the map's
     * rendering.
     */
    public void onCreate(Bundle b) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle b) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::loaded);
    }
}
