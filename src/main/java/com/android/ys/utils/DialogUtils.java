package com.android.ys.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.android.ys.base.AppManager;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.ui.login.RzChooseActivity;

public class DialogUtils {
    /** The re-login dialog on screen; several requests failing with 401 at once show it only once. */
    private static Dialog loginDialog;

    /**
     * The token is no longer accepted: the stored login is dropped (registrationID and the
     * agreement flag survive, as on logout), every screen closes and LoginActivity opens.
     */
    public static void getLoginDialog(final Context context, String msg) {
        if (loginDialog != null && loginDialog.isShowing()) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        loginDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(msg) ? "登录已失效，请重新登录" : msg)
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginDialog = null;
                        SpUtils sp = SpUtils.getInstance(context);
                        String rId = sp.get(SpUtils.registrationID, "");
                        SpUtils.clean();
                        sp.save(SpUtils.IS_AGREE_XIEYI, true);
                        sp.save(SpUtils.IS_LOGIN_FIRST, false);
                        sp.save(SpUtils.registrationID, rId);
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /** The account is not (or no longer) certified: offers the certification screen. */
    public static void getDialogRz(final Context context, String from) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还未完成认证，认证通过后才能使用此功能")
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, RzChooseActivity.class));
                    }
                })
                .show();
    }

    /** Certified, but the company has not granted this account the right yet (authStatus 5). */
    public static void getDialogSq(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您的账号暂未获得企业授权，请联系企业管理员授权后使用")
                .setPositiveButton("知道了", null)
                .show();
    }
}
