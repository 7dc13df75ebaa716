/*
 * Gives the display height in pixels, widened to a double.
 */
package com.android.ys.utils;

import android.content.Context;

public class ScreenUtil {
    public static double getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
