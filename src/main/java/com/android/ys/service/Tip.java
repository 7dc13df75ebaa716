/*
 * Shows a toast from any thread: on the main thread it runs at once, and from any other thread it
 * is posted to the main looper.
 */
package com.android.ys.service;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.ys.MyApplication;

/**
 * Toasts through the application context, on the main thread whichever thread calls.
 */
public class Tip {

    public static void show(String msg) {
        show(msg, false);
    }

    public static void show(String msg, boolean longTime) {
        // Uses the application context, so the toast does not depend on any activity being alive.
        Runnable r = () -> Toast.makeText(MyApplication.getInstance(), msg,
                longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
