/*
 * Tab strip for a ViewPager. setViewPager builds one TextView per page title inside the
 * LinearLayout this scroll view holds, and registers a page listener. Scroll callbacks store
 * position and offset for onDraw, which slides the underline between neighbouring tabs. Page
 * selection recolours the tabs and scrolls the chosen one toward the centre. setViewPager must be
 * called after the pager has its adapter, because it reads the adapter's count.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip showing the page titles of a ViewPager; tapping a tab turns to its page, and the
 * selected tab is coloured and underlined as the pager moves.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Opaque blue for the selected tab's text and the underline, grey for the others.
     */
    private static final int SELECTED = 0xFF2F7CF6, NORMAL = 0xFF666666;
    private final LinearLayout strip;
    private final Paint paint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    /**
     * The page at the left of the pair being scrolled and the fraction (0 to 1) moved toward the
     * next one, as last reported by onPageScrolled.
     */
    private int position;
    private float offset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw unless this is cleared, and the underline is drawn there.
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2 dp in px: at density 3 this is 6 px.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        paint.setColor(SELECTED);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clearing first keeps exactly one tab per page when the strip is built again.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, 0, pad, 0);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the page triggers onPageSelected, which recolours and scrolls the
                    // strip.
                    pager.setCurrentItem(page);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float off, int px) {
                position = pos;
                offset = off;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                select(pos);
            }
        });
        // Setting position before select() places the underline under the current page before any
        // scroll callback arrives.
        position = viewPager.getCurrentItem();
        select(position);
    }

    private void select(int pos) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == pos ? SELECTED : NORMAL);
        }
        View tab = strip.getChildAt(pos);
        if (tab != null) {
            // Scrolls so the tab's centre meets the view's centre: tab left 600, tab width 200 and
            // view width 1000 give scroll x 200.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = strip.getChildAt(position + 1);
        // Moves each edge toward the next tab: tabs at 0–200 and 200–400 with offset 0.25 give
        // 50–250. With offset 0, or no next tab, the underline stays on position.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // The underline fills the bottom indicatorHeight px of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
