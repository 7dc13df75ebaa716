/*
 * Tag container. setAdapter registers a DataSetObserver and calls reload(), as setTagCheckedMode
 * and every data change do. reload() discards the children, makes one view per adapter item,
 * applies the initial selection and attaches click listeners that follow checkedMode. onMeasure
 * and onLayout place the visible children left to right and start a new row when the next child
 * would pass the content width. Both use the same wrap rule, so the measured height matches the
 * rows laid out. The LayoutParams overrides give every child MarginLayoutParams, which both passes
 * cast to.
 */
package com.android.ys.ui.weight.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the adapter's tag views out in rows that wrap. Checked mode 0: none, 1: single, 2: multiple
 * selection (a tapped tag's selected state changes; adapters implementing OnInitSelectedPosition
 * give the initial selection).
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    private int checkedMode;
    /**
     * Any change or invalidation in the adapter rebuilds every tag, so the selection goes back to
     * what the adapter reports.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Detaches from the old adapter so its changes no longer rebuild this layout.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // adapter must not be null: it is registered on with no check.
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void setTagCheckedMode(int mode) {
        checkedMode = mode;
        reload();
    }

    private void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean single = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is recycled: every item gets a fresh view.
            final View v = adapter.getView(i, null, this);
            addView(v);
            if (checkedMode != 0 && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i) && !(single && checkedMode == 1)) {
                v.setSelected(true);
                single = true;
            }
            // This listener replaces any click listener the adapter set on the view. It reads
            // checkedMode when tapped.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkedMode == 1) {
                        for (int j = 0; j < getChildCount(); j++) {
                            // Single mode selects the tapped tag and clears all others.
                            getChildAt(j).setSelected(getChildAt(j) == view);
                        }
                    } else if (checkedMode == 2) {
                        view.setSelected(!view.isSelected());
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width available for a row. An unspecified width never wraps, so all tags stay on
        // one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the row on a row of its own instead of
            // leaving an empty row. With a maximum of 300 and tags of 120, 120 and 100, the rows
            // are 240 and 100 wide and the width is 240.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            width = Math.max(width, lineWidth);
        }
        // Adds the height of the last row, which the loop never closes.
        height += lineHeight;
        // resolveSize honours an exact or at-most size from the parent.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in local coordinates. Because x starts at the left padding, x + cw >
        // maxRight is the same test as in onMeasure when the measured width equals the parent's
        // size.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins lie outside the child's bounds, so the child sits inside its slot of width
            // cw.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params for children added without any.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type are converted through generateLayoutParams(LayoutParams), so
        // the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
