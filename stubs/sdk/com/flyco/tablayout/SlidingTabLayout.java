// Stand-in for FlycoTabLayout's SlidingTabLayout: tabs titled from a ViewPager's adapter, kept in step with it.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabStrip {
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        super(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        // A pager with no adapter throws NullPointerException here, unlike FlycoTabLayout, which
        // throws IllegalStateException.
        PagerAdapter a = vp.getAdapter();
        CharSequence[] titles = new CharSequence[a.getCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = a.getPageTitle(i);
        build(titles, null, null);
        pager = vp;
        setCurrentTab(vp.getCurrentItem());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    @Override
    public void setCurrentTab(int p) {
        super.setCurrentTab(p);
        if (pager != null) pager.setCurrentItem(p);
    }
}
