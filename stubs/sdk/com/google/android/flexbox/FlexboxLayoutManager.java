// Stand-in for flexbox's (support-era) FlexboxLayoutManager: items in rows that wrap, scrolling vertically.
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Direction and justification are stored but not used: layout always places items in
     * left-to-right rows packed at the start, while the library honours both.
     */
    private int flexWrap = FlexWrap.WRAP, flexDirection, alignItems = AlignItems.STRETCH, justifyContent;
    private int scroll, contentHeight;

    public FlexboxLayoutManager() {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound, measured and laid out on each pass, with no recycling of off-screen
        // views as the library does.
        detachAndScrapAttachedViews(recycler);
        int n = state.getItemCount(), left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineStart = 0, lineH = 0;
        int[] xs = new int[n];
        for (int i = 0; i < n; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = width(v);
            if (flexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                placeLine(lineStart, i, xs, y, lineH);
                y += lineH;
                x = left;
                lineH = 0;
                lineStart = i;
            }
            xs[i] = x;
            x += w;
            lineH = Math.max(lineH, height(v));
        }
        placeLine(lineStart, n, xs, y, lineH);
        contentHeight = y + lineH + getPaddingBottom();
        int s = scroll;
        scroll = 0;
        scrollVerticallyBy(s, recycler, state);
    }

    private void placeLine(int from, int to, int[] xs, int y, int lineH) {
        for (int i = from; i < to; i++) {
            View v = getChildAt(i);
            int h = height(v);
            if (alignItems == AlignItems.STRETCH && h < lineH) {
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight() + lineH - h, View.MeasureSpec.EXACTLY));
                h = lineH;
            }
            layoutDecoratedWithMargins(v, xs[i], y, xs[i] + width(v), y + h);
        }
    }

    private int width(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(0, Math.min(scroll + dy, contentHeight - getHeight())) - scroll;
        offsetChildrenVertical(-d);
        scroll += d;
        return d;
    }
}
