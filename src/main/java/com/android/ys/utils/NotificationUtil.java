/*
 * Turns a push message bean into a system notification that opens a screen chosen by the bean's
 * distribution type. The method picks the target activity and its extras, wraps that intent in a
 * pending intent, builds the notification from the bean's title and content, and on Android O and
 * later registers channel "1" before posting. The manager and builder sit in static fields, so the
 * manager fetched from the first context is reused by every later call.
 */
package com.android.ys.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.android.ys.R;
import com.android.ys.bean.JgBean;
import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;

public class NotificationUtil {
    private static NotificationManager notificationManager;
    private static final int NOTIFICATION_MUSIC_ID = 10000;
    private static NotificationCompat.Builder mBuilder;

    /**
     * Any exception, including one from a null bean or context, is caught and only logged, so a
     * failed notification never reaches the caller.
     */
    public void initNotificationManager(Context mContext, JgBean jgBean) {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) mContext.getSystemService(Context
                        .NOTIFICATION_SERVICE);
            }
            Intent intent;
            // Comparisons are written constant-first so a null type falls through to the last
            // branch instead of throwing; for example a type of null or "8" opens MainActivity
            // with no extras.
            if ("1".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("flag", "my");
            } else if ("2".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, GhsSettingActivity.class);
            } else if ("3".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, TransCompanySettingActivity.class);
            } else if ("4".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("flag", "");
            } else if ("5".equals(jgBean.getDistType())) {
                // Types 5, 6 and 7 all open the same order detail screen, keyed by the bean's id.
                intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", jgBean.getId());
            } else if ("6".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", jgBean.getId());
            } else if ("7".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", jgBean.getId());
            }else if ("11".equals(jgBean.getDistType())) {
                // Types 11 and 12 both open FPayShActivity and differ only in the title extra it
                // receives.
                intent = new Intent(mContext, FPayShActivity.class);
                intent.putExtra("title", "付款详情");
                intent.putExtra("id", jgBean.getId());
            }else if ("12".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, FPayShActivity.class);
                intent.putExtra("title", "调整明细");
                intent.putExtra("id", jgBean.getId());
            }else if ("13".equals(jgBean.getDistType())) {
                intent = new Intent(mContext, FTzDetailActivity.class);
                intent.putExtra("title", "调账明细");
                intent.putExtra("id", jgBean.getId());
            } else {
                intent = new Intent(mContext, MainActivity.class);
            }
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent and
            // makes a new one, so the extras from this message are the ones delivered.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Defaults turn on sound, vibration and lights; auto-cancel removes the notification
            // once it is tapped.
            mBuilder = new NotificationCompat.Builder(mContext)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle(jgBean.getTitle())
                    .setContentText(jgBean.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later a notification needs a channel, so the channel is created
                // and its id set on the builder before build is called.
                NotificationChannel channel = new NotificationChannel("1", "channel", NotificationManager.IMPORTANCE_DEFAULT);
                //开启指示灯
                channel.enableLights(true);
                //设置指示灯颜色
                channel.setLightColor(Color.GREEN);
                //是否在桌面图标上显示角标
                channel.setShowBadge(true);
                //最后在notificationmanager中创建该通知渠道
                notificationManager.createNotificationChannel(channel);
                mBuilder.setChannelId("1");
            }
            // The fixed id 1 means each new message replaces the one still showing rather than
            // stacking.
            notificationManager.notify(1, mBuilder.build());
        } catch (Exception e) {
            Log.e("TAG", "initNotificationManager--" + e.toString());
        }
    }
}
