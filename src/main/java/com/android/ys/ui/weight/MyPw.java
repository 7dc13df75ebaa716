package com.android.ys.ui.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built through Builder. An alpha between 0 and 1 dims the activity while the popup
 * shows; 0 or 1 leave the activity as it is.
 */
public class MyPw extends PopupWindow {
    private final Activity activity;
    private final float alpha;

    private MyPw(Builder b) {
        super(b.contentView, b.width, b.height);
        activity = b.activity;
        alpha = b.alpha;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(b.outsideTouchDismiss);
        setFocusable(b.outsideTouchDismiss);
    }

    /** Measure spec for a popup size: an exact px size, or unspecified for WRAP/MATCH_PARENT. */
    public static int makeDropDownMeasureSpec(int size) {
        return size < 0 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /**
     * Screen position for showAtLocation: beside the anchor, above it when the anchor is in the lower
     * half of the screen, right-aligned with it when it is in the right half. contentView must be
     * measured.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int x = loc[0] + anchor.getWidth() / 2 > dm.widthPixels / 2 ? loc[0] + anchor.getWidth() - w : loc[0];
        int y = loc[1] + anchor.getHeight() / 2 > dm.heightPixels / 2 ? loc[1] - h : loc[1] + anchor.getHeight();
        return new int[]{x, y};
    }

    private void setWindowAlpha(float a) {
        if (alpha > 0 && alpha < 1) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = a;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(alpha);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(alpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private float alpha = 1f;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchDismiss;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public MyPw createPopupWindow() {
            return new MyPw(this);
        }
    }
}
