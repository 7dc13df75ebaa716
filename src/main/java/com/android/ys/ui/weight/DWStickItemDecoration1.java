package com.android.ys.ui.weight;

import android.content.Context;

/**
 * DWStickItemDecoration whose label bar colour the caller sets.
 */
public abstract class DWStickItemDecoration1 extends DWStickItemDecoration {

    public DWStickItemDecoration1(Context context) {
        super(context);
    }

    public void setLabelColor(int color) {
        bgPaint.setColor(color);
    }
}
