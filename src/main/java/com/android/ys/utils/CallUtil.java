/*
 * Shows a confirm dialog for a phone number and, on 呼叫, opens the system dialler with it filled
 * in; an empty number only shows a toast.
 */
package com.android.ys.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

public class CallUtil {
    /** Asks before dialling; the dialler opens with the number, the user places the call. */
    public static void callToDialog(final Context context, final String phone) {
        // Null or empty numbers stop here, so no dialog with a blank message appears.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context.getApplicationContext(), "暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Needed when context is not an Activity, since starting an activity from
                        // any other context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
