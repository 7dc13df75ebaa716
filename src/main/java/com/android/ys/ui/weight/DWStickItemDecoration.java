/*
 * Draws a label bar in the gap that getItemOffsets opens above each item whose isShowItemLabel is
 * true. onDrawOver paints the first visible item's label over the top of the list so it stays in
 * view. Subclasses supply the label text and which positions start a group, and sizes scale with
 * screen density.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Label bars (e.g. dates) above the items for which isShowItemLabel is true; the label of the
 * top visible item sticks to the top of the list and is pushed up by the next label bar.
 */
public abstract class DWStickItemDecoration extends RecyclerView.ItemDecoration {
    protected final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int labelHeight;
    private final int padding;

    public DWStickItemDecoration(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        // At density 2 the bar is 72 px high, and the text starts 30 px in from the left padding.
        labelHeight = (int) (36 * d);
        padding = (int) (15 * d);
        bgPaint.setColor(0xFFF5F5F5);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(13 * d);
    }

    protected abstract String getItemLabelStr(int position);

    protected abstract boolean isShowItemLabel(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The top offset is exactly one bar high, which is the space onDraw fills above that
        // child.
        outRect.set(0, pos != RecyclerView.NO_POSITION && isShowItemLabel(pos) ? labelHeight : 0, 0, 0);
    }

    private void drawLabel(Canvas c, RecyclerView parent, int bottom, String text) {
        c.drawRect(parent.getPaddingLeft(), bottom - labelHeight, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the average of ascent and descent from the bar's middle centres the text
        // vertically; a null label draws as empty.
        c.drawText(text == null ? "" : text, parent.getPaddingLeft() + padding,
                bottom - labelHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && isShowItemLabel(pos)) {
                // The child's top is the bar's bottom, so the bar fills the offset above it.
                drawLabel(c, parent, child.getTop(), getItemLabelStr(pos));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(first);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        int bottom = parent.getPaddingTop() + labelHeight;
        // When the next item starts a new group and the first child's bottom has risen above the
        // bar's normal bottom, the bar follows that bottom up. For example, with no top padding, a
        // 72 px bar and a child bottom at 50, the bar spans -22 to 50.
        if (first.getBottom() < bottom && isShowItemLabel(pos + 1)) {
            bottom = first.getBottom();
        }
        drawLabel(c, parent, bottom, getItemLabelStr(pos));
    }
}
