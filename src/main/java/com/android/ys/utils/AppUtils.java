/*
 * Routes a push type to the activity that shows it, passing the push id as the "id" extra.
 */
package com.android.ys.utils;

import android.content.Context;
import android.content.Intent;

import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;

public class AppUtils {
    /**
     * Opens the screen a tapped push names (distType, id), as NotificationUtil does. Types 1 and 4
     * name MainActivity itself, the caller, so nothing more opens.
     */
    public static void getActivity(Context context, String type, String id) {
        Intent intent;
        // A switch on a String needs type to be non-null. Any value not listed returns without
        // opening anything.
        switch (type) {
            case "2":
                intent = new Intent(context, GhsSettingActivity.class);
                break;
            case "3":
                intent = new Intent(context, TransCompanySettingActivity.class);
                break;
            case "5":
            case "6":
            case "7":
                // Types 5, 6 and 7 share the order detail screen.
                intent = new Intent(context, OrderDetailActivity1.class);
                break;
            case "11":
                // FPayShActivity serves two push types, told apart by the "title" extra.
                intent = new Intent(context, FPayShActivity.class).putExtra("title", "付款详情");
                break;
            case "12":
                intent = new Intent(context, FPayShActivity.class).putExtra("title", "调整明细");
                break;
            case "13":
                intent = new Intent(context, FTzDetailActivity.class).putExtra("title", "调账明细");
                break;
            default:
                return;
        }
        // Every screen opened here receives the id under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
