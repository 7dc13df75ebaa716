/*
 * Receives a broadcast and only logs that it arrived, without reading the context, the action or
 * the extras.
 */
package com.android.ys.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GeTuiNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG", "onReceive");
    }
}
