/*
 * Handles JPush broadcasts by switching on the intent action. Registration and custom-message
 * broadcasts are only logged. A received notification is turned into a Notification whose heading
 * is the app name. An opened notification is routed to a screen chosen by the distType in its JSON
 * extra. The NotificationManager is fetched lazily on the first broadcast and kept in a field,
 * which setupNotificationChannel relies on. Unknown actions are logged and ignored.
 */
package com.android.ys.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.android.ys.R;
import com.android.ys.bean.JgBean;
import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;
import com.android.ys.utils.JSONUtil;

/**
 * 自定义 JPush 接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Incremented once per received notification on this receiver instance and used only in a log
     * line.
     */
    private int notificationId = 0;
    private static final String NOTIFICATION_CHANNEL ="ys";
    /**
     * Null until onReceive fills it, which happens before either helper can run.
     */
    private NotificationManager mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Putting the constant first in equals keeps a null action from throwing; such an intent
        // just falls through to the final logging branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String mTitle = bundle.getString("cn.jpush.android.TITLE");
        String mMessage = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Log.e("TAG", "EXTRA_TITLE-" + mTitle);
        // The alert text fills both the body and the ticker, and the app name, not a pushed title,
        // is the heading.
        Notification.Builder notification = new Notification.Builder(context);
        notification.setContentTitle(context.getString(R.string.app_name));
        notification.setContentText(mMessage);
        notification.setTicker(mMessage);
        Notification notificationCompat = notification.build();
        // Assigning rather than OR-ing leaves FLAG_AUTO_CANCEL as the only flag, so tapping the
        // notification dismisses it.
        notificationCompat.flags = Notification.FLAG_AUTO_CANCEL;
        notificationId++;
        Log.e("TAG", "notificationId=" + notificationId);
        // Notification channels exist only from Android 8.0 (API 26), so the channel is created
        // and its id set only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel();
            notification.setChannelId(NOTIFICATION_CHANNEL);
        }
    }

    /**
     * Parses the EXTRA JSON into a JgBean and starts the activity matching its distType, passing
     * the bean's id where the target needs one. For example, distType "12" opens FPayShActivity
     * with a title extra and the push id, while "5", "6" and "7" all open OrderDetailActivity1
     * with the id.
     */
    private void openNotification(Context context, Bundle bundle) {
        String s = bundle.getString("cn.jpush.android.EXTRA");
        JgBean jgBean = JSONUtil.fromJson(s, JgBean.class);
        Log.e("TAG", "openNotification" + bundle.getString("cn.jpush.android.EXTRA"));
        Log.e("TAG", "bean" + (jgBean == null ? null : jgBean.getDistType()));
        // A null bean means tapping the notification opens nothing.
        if (jgBean != null) {
            try {
                // The codes are distinct strings, so at most one branch below assigns this
                // variable.
                Intent jumpIntent = null;
                if ("1".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, MainActivity.class);
                    jumpIntent.putExtra("flag", "my");
                }
                if ("2".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, GhsSettingActivity.class);
                }
                if ("3".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, TransCompanySettingActivity.class);
                }
                if ("4".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, MainActivity.class);
                    jumpIntent.putExtra("flag", "");
                }
                if ("5".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, OrderDetailActivity1.class);
                    jumpIntent.putExtra("id", jgBean.getId());

                }
                if ("6".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, OrderDetailActivity1.class);
                    jumpIntent.putExtra("id", jgBean.getId());
                }
                if ("7".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, OrderDetailActivity1.class);
                    jumpIntent.putExtra("id", jgBean.getId());

                }
                if ("11".equals(jgBean.getDistType())) {

                    jumpIntent = new Intent(context, FPayShActivity.class);
                    jumpIntent.putExtra("title", "付款详情");
                    jumpIntent.putExtra("id", jgBean.getId());
                }
                if ("12".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, FPayShActivity.class);
                    jumpIntent.putExtra("title", "调整明细");
                    jumpIntent.putExtra("id", jgBean.getId());
                }
                if ("13".equals(jgBean.getDistType())) {
                    jumpIntent = new Intent(context, FTzDetailActivity.class);
                    jumpIntent.putExtra("title", "调账明细");
                    jumpIntent.putExtra("id", jgBean.getId());
                }
                // With no matching distType, jumpIntent is still null here. The
                // NullPointerException that follows is caught below and logged, so no screen
                // opens. Otherwise all of the push's raw extras are added as well.
                jumpIntent.putExtras(bundle);
                // A receiver's Context is not an Activity, so a new task flag is needed to start
                // an activity from here.
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jumpIntent);
            } catch (Exception e) {
                Log.e("TAG", e.toString());
            }
        }
    }

    /**
     * Creates the channel with default importance. Calling this again with the same id keeps the
     * existing channel.
     */
    private void setupNotificationChannel(){
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL,
                "ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(channel);
    }
}
