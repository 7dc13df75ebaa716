// Stand-in for FlycoTabLayout's CommonTabLayout: tabs from CustomTabEntity titles and icons.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context) {
        super(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        // An empty list gives an empty strip here, unlike FlycoTabLayout, which throws
        // IllegalStateException.
        int n = tabs.size();
        String[] titles = new String[n];
        int[] on = new int[n], off = new int[n];
        for (int i = 0; i < n; i++) {
            titles[i] = tabs.get(i).getTabTitle();
            on[i] = tabs.get(i).getTabSelectedIcon();
            off[i] = tabs.get(i).getTabUnselectedIcon();
        }
        build(titles, on, off);
    }
}
