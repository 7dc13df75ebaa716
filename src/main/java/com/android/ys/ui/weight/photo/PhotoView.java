/*
 * Zoomable photo view. base fits the drawable into the view, user collects the gestures, and the
 * image matrix is base followed by user. Touches feed a scale detector (pinch, clamped to 1x–4x of
 * the fit) and a gesture detector (pan and double tap). Each change calls apply(), which centres
 * the picture or clamps it to the edges and writes that correction back into user. A new drawable
 * or a new view size recomputes base and clears user.
 */
package com.android.ys.ui.weight.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for a full-screen photo: fits the picture, zooms with a pinch (1x to 4x) or a double
 * tap, and pans a zoomed picture; at 1x the pager around it keeps the swipe.
 */
public class PhotoView extends ImageView {
    private static final float MAX = 4f;
    /**
     * Not final because setImageDrawable can run from the ImageView constructor before these
     * fields are assigned; reset() and apply() check base for null for that reason.
     */
    private Matrix base, user;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        base = new Matrix();
        user = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the step so the user scale stays within 1 to MAX: at 3x, a pinch factor
                // of 2 becomes 4/3 and ends at 4x.
                float s = Math.max(1f / scale(), Math.min(d.getScaleFactor(), MAX / scale()));
                user.postScale(s, s, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance moved since the last event, old position minus new,
                // hence the negation.
                user.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float error. A zoomed picture returns to 1x (2x gets a
                // step of 0.5); otherwise the picture zooms 2.5x about the tap.
                float s = scale() > 1.01f ? 1f / scale() : 2.5f;
                user.postScale(s, s, e.getX(), e.getY());
                apply();
                return true;
            }
        });
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        // Only user's scale is read, so 1 means fitted. The x and y scales stay equal because
        // every postScale passes s for both.
        return v[Matrix.MSCALE_X];
    }

    private void apply() {
        Drawable d = getDrawable();
        if (base == null || d == null || d.getIntrinsicWidth() <= 0) {
            return;
        }
        Matrix m = new Matrix(base);
        m.postConcat(user);
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(r);
        // A picture narrower than the view is centred: view 1000 and picture 800 at left 50 give
        // dx 50. A wider picture is pulled so no gap shows at an edge: left 100 gives -100.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        // Writing the correction into user makes later gestures start from the clamped position.
        user.postTranslate(dx, dy);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
    }

    private void reset() {
        Drawable d = getDrawable();
        if (base == null || d == null || getWidth() == 0) {
            return;
        }
        // CENTER fits the whole picture, keeps its aspect ratio and centres it. A view of width 0
        // returns early above and waits for onSizeChanged.
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        user.reset();
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        // The pager may take the gesture only at 1x with one finger. Returning true keeps the rest
        // of the gesture coming to this view.
        getParent().requestDisallowInterceptTouchEvent(scale() > 1.01f || ev.getPointerCount() > 1);
        return true;
    }
}
