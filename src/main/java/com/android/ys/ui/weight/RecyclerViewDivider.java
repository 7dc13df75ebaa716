/*
 * Item decoration that reserves a gap of height px after every item and paints a line in it.
 * getItemOffsets opens the gap and onDraw fills it for each attached child. Both ask vertical(),
 * so the gap and the line agree on direction. A LinearLayoutManager, GridLayoutManager included,
 * overrides the orientation passed in.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line between the items of a linear list. The orientation given is used when the list
 * has no LinearLayoutManager; otherwise the lines follow the list's own orientation.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    /**
     * Line thickness in px; it stays 1 unless the four-argument constructor sets it.
     */
    private int height = 1;

    public RecyclerViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        // Opaque light grey by default.
        paint.setColor(0xFFEEEEEE);
    }

    /** colorRes: a colour resource id; the line is 1 px. */
    public RecyclerViewDivider(Context context, int orientation, int colorRes) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /** height in px, color as a colour value. */
    public RecyclerViewDivider(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
    }

    private boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager falls back to the constructor's orientation, compared with
        // LinearLayoutManager.VERTICAL.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL
                : orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical(parent)) {
            // The gap goes below every item, the last one included; in a horizontal list it goes
            // to the right of each item.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean v = vertical(parent);
        // Only the attached children are visited, so only lines on screen are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (v) {
                // The line starts just past the child's bottom margin and follows translationY, so
                // it moves with animating items. With bottom 200, margin 8 and height 1, it fills
                // 208 to 209.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the list's width between its paddings.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                // The same rule across: right edge plus right margin plus translationX, with the
                // line running between top and bottom padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
