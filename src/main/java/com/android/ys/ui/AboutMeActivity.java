/*
 * Shows an about screen with the app name and version, links to RegisterXyActivity and a
 * phone-call dialog, and asks a remote endpoint whether a newer release exists. initView wires the
 * click handlers and starts the version request. responseVersionData keeps the parsed reply in
 * data, which a later tap on the version row reads to decide whether, and in which mode, to open
 * the update dialog. That dialog starts a DownloadInstaller, either with progress tracking and
 * retry (fopen true) or as a plain download that closes the dialog at once.
 */
package com.android.ys.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.rxjava.rxlife.RxLife;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class AboutMeActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    LinearLayout mLlzc;
    TextView mTvVersion;
    TextView mTvDesc;
    LinearLayout mLLVersion;
    LinearLayout mLlTel;

    /**
     * Stays null until a reply with code 200 arrives and is reset to null on any other code; while
     * null, tapping the version row does nothing.
     */
    private UniversalBean data;
    /**
     * Read only in onRequestPermissionsResult, which does nothing while this is null.
     */
    private File apkFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_about_me);
    }

    @Override
    protected void initView() {
        // mContext must be set before the version text and the request below use it.
        mContext = AboutMeActivity.this;
        mTvTitle.setText("关于我们");
        mLlBack.setOnClickListener(this);
        mLlzc.setOnClickListener(this);
        mLlTel.setOnClickListener(this);
        mLLVersion.setOnClickListener(this);
        // For example, version name 1.2.0 makes the text the app name followed by " V1.2.0".
        mTvVersion.setText(getString(R.string.app_name) + " V" + MyUtils.getAppVersionName(mContext));
        // The reply arrives asynchronously, so data can still be null when the user first taps the
        // version row.
        requestVersionData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.ll_zc:
                startActivity(new Intent(mContext, RegisterXyActivity.class));
                break;
            case R.id.ll_tel:
                CallUtil.callToDialog(mContext, getString(R.string.me_tell));
                break;
            // Only renewal 0 opens a dialog: constraint 0 opens it with fopen true, constraint 1
            // with fopen false, and any other constraint value does nothing.
            case R.id.ll_version:
                if (data == null){
                    return;
                }
                if (data.getData().renewal == 0) {
                    if (data.getData().constraint == 0) {
                        showUpdateDialog(data.getData().getContent(), true, data.getData().download);
                    }else if (data.getData().constraint == 1){
                        showUpdateDialog(data.getData().getContent(), false, data.getData().download);
                    }
                }
                break;
        }
    }

    private void requestVersionData() {
        // Sends a GET with fixed client headers plus the current version code and name as
        // parameters. RxLife.asOnMain delivers the result on the main thread and ties the
        // subscription to this activity's lifecycle, so the handler can touch views directly.
        RxHttp.get("https://api2.app.example/System/Version/list")
                .addHeader("client", "android")
                .addHeader("requestOrgType", "3")
                .addHeader("requestEquipment", "2")
                .addHeader("requestSource", "2")
                .addHeader("requestMiNiApp", "0")
                .addHeader("version", MyUtils.getAppVersionName(mContext))
                .setAssemblyEnabled(false)
                .add("deviceType", "1")
                .add("appType", "3")
                .add("code", MyUtils.getVersionCode(mContext) + "")
                .add("version", MyUtils.getAppVersionName(mContext) + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(this::responseVersionData, throwable -> {
                    // Failures are only logged, and data keeps its previous value.
                    Log.e("TAG", throwable.toString());
                });
    }

    private void responseVersionData(@NonNull String s) {
        try {
            // Exceptions from parsing or from reading the reply are caught below and reported with
            // a generic error toast.
            data = JSONUtil.fromJson(s, UniversalBean.class);
            if (data.getCode() != 200) {
                data = null;
                return;
            }
            // renewal 0 shows the new-version text, and every other value shows the up-to-date
            // text.
            if (data.getData().renewal == 0) {
                mTvDesc.setText("发现新版本");
            }else {
                mTvDesc.setText("已是最新版本");

            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    /**
     * @param msg 版本提示信息
     */
    private void showUpdateDialog(String msg, final boolean fopen, String downLoadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //对话框的布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.update_layout, null);
        final NumberProgressBar progressBar = view.findViewById(R.id.tips_progress);
        TextView message = view.findViewById(R.id.update_mess_txt);
        message.setText(msg);
        builder.setTitle("发现新版本");
        String negative = "以后再说";
        if (fopen) {
            builder.setTitle("强制升级");
            negative = "退出应用";
        }
        builder.setView(view);
        // Both buttons start with null listeners and get real ones after show(), because getButton
        // returns null before the dialog is shown. Listeners set on the buttons directly keep the
        // dialog open until dismiss is called.
        builder.setNegativeButton(negative, null);
        builder.setPositiveButton(R.string.apk_update_yes, null);
        final AlertDialog dialog = builder.create();
        // With back and outside touches disabled, only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (fopen) {
                // In fopen mode the button is disabled and a progress-reporting installer runs;
                // its callbacks hand UI work to runOnUiThread.
                progressBar.setVisibility(View.VISIBLE);
                v.setEnabled(false);
                new DownloadInstaller(AboutMeActivity.this, downLoadUrl, true, new DownloadProgressCallBack() {
                    @Override
                    public void downloadProgress(int i) {
                        runOnUiThread(() -> progressBar.setProgress(i));
                        // The dialog closes when progress reaches 100, and onInstallStart closes
                        // it as well.
                        if (i == 100) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void downloadException(Exception e) {
                        runOnUiThread(() -> {
                            // On failure the button is re-enabled and the bar hidden, so the user
                            // can retry from the same dialog.
                            v.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            Tip.show("下载失败，请重试");
                        });
                    }

                    @Override
                    public void onInstallStart() {
                        dialog.dismiss();
                    }
                }).start();
                // Greys the button text while the download runs.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xff888888);
            } else {
                // Without fopen, the two-argument installer starts without progress tracking and
                // the dialog closes at once.
                new DownloadInstaller(AboutMeActivity.this, downLoadUrl).start();
                dialog.dismiss();
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fopen mode the negative button ends the activity instead of just closing the
                // dialog.
                if (fopen) {
                    /* 当用户点击退出应用时，关闭窗口时需要结束当前Activity */
                    AboutMeActivity.this.finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only for request code 100 with a non-null apkFile. The file is shared through a
        // content URI whose authority is the package name plus ".fileProvider", and that authority
        // must match a FileProvider the app declares.
        if (requestCode == 100 && apkFile != null) {
            String authority = getApplicationContext().getPackageName() + ".fileProvider";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri   data   = FileProvider.getUriForFile(mContext, authority, apkFile);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            // NEW_TASK starts the package installer in its own task, and the read grant lets it
            // open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

}
