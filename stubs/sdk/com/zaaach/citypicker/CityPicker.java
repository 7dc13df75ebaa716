// Stand-in for CityPicker: a dialog listing the located city and the hot cities the app passes in.
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;
import java.util.WeakHashMap;

public class CityPicker {
    private static final WeakHashMap<Activity, CityPicker> PICKERS = new WeakHashMap<>();
    private static final int LOCATE_SUCCESS = 132;
    private final Activity activity;
    private boolean animate;
    private int animStyle;
    private LocatedCity located;
    private int locateState;
    private List<City> hot;
    private OnPickListener listener;
    private Dialog dialog;
    private LinearLayout list;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        CityPicker p = PICKERS.get(activity);
        if (p == null) PICKERS.put(activity, p = new CityPicker(activity));
        return p;
    }

    public CityPicker enableAnimation(boolean enable) {
        animate = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        locateState = city == null ? 0 : LOCATE_SUCCESS;
        return this;
    }

    public CityPicker setHotCities(List<City> cities) {
        hot = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener l) {
        listener = l;
        return this;
    }

    public void show() {
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog = new Dialog(activity);
        dialog.setTitle("选择城市");
        dialog.setContentView(scroll);
        if (animate) dialog.getWindow().setWindowAnimations(animStyle);
        dialog.setOnCancelListener(d -> listener.onCancel());
        fill();
        dialog.show();
        if (located == null) listener.onLocate();
    }

    public void locateComplete(LocatedCity city, int state) {
        located = city;
        locateState = state;
        if (dialog != null) fill();
    }

    private void fill() {
        list.removeAllViews();
        if (locateState == LOCATE_SUCCESS) row("当前定位: " + located.getName(), 0, located);
        else row(located == null ? "正在定位..." : "定位失败, 点击重试", -1, null);
        if (hot != null) for (int i = 0; i < hot.size(); i++) row(hot.get(i).getName(), i + 1, hot.get(i));
    }

    private void row(String text, int position, City city) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setPadding(32, 24, 32, 24);
        t.setOnClickListener(v -> {
            if (city == null) {
                listener.onLocate();
            } else {
                dialog.dismiss();
                listener.onPick(position, city);
            }
        });
        list.addView(t);
    }
}
