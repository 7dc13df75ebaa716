package com.android.ys.ui.weight.photo;

import android.content.Context;
import android.util.AttributeSet;

import com.android.ys.ui.weight.ViewPagerCompat;

/**
 * ViewPager for zoomable photos: pinch gestures on a page must not crash the pager's intercept.
 */
public class HackyViewPager extends ViewPagerCompat {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
