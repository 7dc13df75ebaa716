// Stand-in for FlycoTabLayout's SegmentTabLayout: tabs from plain titles.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {
    public SegmentTabLayout(Context context) {
        super(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        // Empty titles give an empty strip, unlike FlycoTabLayout, which throws.
        build(titles, null, null);
    }
}
