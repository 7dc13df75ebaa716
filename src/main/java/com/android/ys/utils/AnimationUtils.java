/*
 * Shortcuts that build a tween animation, set its duration and fill-after, and start it on the
 * given view. Tween animations change how the view is drawn, not its layout or touch area.
 */
package com.android.ys.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationUtils {
    /** Turns the view from fromDegrees to toDegrees about the relative pivot (0.5 = centre) in 300 ms. */
    public static void setRotateAnimation(int fromDegrees, int toDegrees, float pivotX, float pivotY, boolean fillAfter, View view) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(300);
        // fillAfter true keeps the end state when the animation finishes; false snaps the view
        // back.
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    public static void setAlphaAnimation(float from, float to, int duration, boolean fillAfter, View view) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        // duration is in ms; from and to are alpha values, 0 transparent and 1 opaque.
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    /** Fades and scales the view together from its centre. */
    public static void setAllAnimation(float from, float to, int duration, boolean fillAfter, View view) {
        // true makes the parts share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(from, to));
        // from and to serve both as alpha and as scale, so 0 to 1 fades in while growing from
        // nothing to full size.
        set.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(duration);
        set.setFillAfter(fillAfter);
        view.startAnimation(set);
    }
}
