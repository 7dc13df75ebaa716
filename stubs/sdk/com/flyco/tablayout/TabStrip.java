// Shared row of tabs for the FlycoTabLayout stand-ins.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    /**
     * Fixed colours: the tl_ attributes FlycoTabLayout reads for text and indicator colours are
     * ignored here.
     */
    private static final int ON = 0xFF3D7BF7, OFF = 0xFF666666;
    private final Paint paint = new Paint();
    private OnTabSelectListener listener;
    private int current;
    private int[] on, off;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        paint.setColor(ON);
    }

    void build(CharSequence[] titles, int[] on, int[] off) {
        removeAllViews();
        this.on = on;
        this.off = off;
        for (int i = 0; i < titles.length; i++) {
            TextView t = new TextView(getContext());
            t.setText(titles[i]);
            t.setSingleLine();
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int p = i;
            t.setOnClickListener(v -> click(p));
            addView(t, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.max(0, Math.min(current, titles.length - 1)));
    }

    void click(int p) {
        if (p == current) {
            if (listener != null) listener.onTabReselect(p);
        } else {
            setCurrentTab(p);
            if (listener != null) listener.onTabSelect(p);
        }
    }

    public void setCurrentTab(int p) {
        current = p;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            boolean s = i == p;
            t.setSelected(s);
            t.setTextColor(s ? ON : OFF);
            int icon = on == null ? 0 : s ? on[i] : off[i];
            if (icon != 0) t.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        super.dispatchDraw(c);
        View v = getChildAt(current);
        // A fixed 4-pixel bar marks the current tab; FlycoTabLayout sizes and styles its indicator
        // from attributes.
        if (v != null) c.drawRect(v.getLeft(), getHeight() - 4, v.getRight(), getHeight(), paint);
    }
}
