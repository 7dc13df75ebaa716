/*
 * Handles its own touches. ACTION_DOWN records the finger's raw position and the view's position;
 * a move beyond the touch slop starts a drag that follows the finger inside the parent's bounds.
 * ACTION_UP either animates the button to the left or right edge or, if no drag began, calls
 * performClick.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Floating button the user can drag inside its parent; on release it moves to the nearer side.
 * A tap without dragging calls its OnClickListener.
 */
public class DragFloatActionButton extends ImageView {
    /**
     * This type's own one-method listener, separate from View.OnClickListener; setOnClickListener
     * here takes only this type.
     */
    private OnClickListener listener;
    private float downX, downY, startX, startY;
    private boolean dragging;

    public interface OnClickListener {
        void onClick();
    }

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onClick();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // Returning true for the down event keeps the later move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    // Stops the parent, such as a scrolling container, from taking the gesture
                    // once a drag has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Clamped between 0 and the parent's size minus the button's own size, so the
                    // whole button stays inside the parent.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Goes to the side holding its centre: in a 1080 px parent, a 150 px button at
                    // x 400 has its centre at 475, below 540, so it moves to 0.
                    animate().x(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth())
                            .setDuration(200).start();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the button where it was dragged, with no snap and no
                // click.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
