/*
 * Shows a certification info screen for the path where the materials must be uploaded in one go.
 * After the layout is set, initView writes the title and instructions and wires the buttons: back
 * finishes, add opens RzYyzzActivity, look shows a sample image in a dialog, copy puts the
 * authorization document's URL on the clipboard, and mTv8 downloads that document to external
 * storage, resuming from any partial file, then tries to open it. Download failures reach
 * onDownloadError through DownloadErrorHandler.
 */
package com.android.ys.ui.login;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogImage1;
import com.android.ys.utils.MyUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class RzYyzzPlanActivity extends BaseActivity1 {

    TextView mTvAdd;
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView tv2;
    TextView mTvLook;
    TextView mTvCopy;
    TextView mTv8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_yyzz_plan);
    }

    @Override
    protected void initView() {

        // The listeners below use mContext for the intent, the dialog and the Word file intent, so
        // it is set before they are wired.
        mContext = RzYyzzPlanActivity.this;
        mTvTitle.setText("认证信息");

        // Html.fromHtml renders the font tag, so only the one phrase shows in colour #D86666 and
        // the rest keeps the view's style.
        tv2.setText(Html.fromHtml("您选择的是企业认证，请确保身边已准备好以资料,需<font color='#D86666'>一次性 </font>完成上传"));

        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, RzYyzzActivity.class);
                startActivity(i);
            }
        });

        mTvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看案例图片
                new MyDialogImage1(mContext, "https://files.example/uploadimg/a_1.png").show();
            }
        });

        // Fetched once here and captured by the copy listener, so every tap reuses the same
        // clipboard manager.
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //复制文件下载地址

                ClipData mClipData = ClipData.newPlainText("https://files.example/uploadimg/shouquan.docx", "https://files.example/uploadimg/shouquan.docx");
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData);
                Tip.show("复制成功");
            }
        });

        mTv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                breakpointDownloadAndProgress();


            }
        });

    }

    /**
     * Downloads the authorization document and opens it with an app that can handle Word files.
     */
    @SuppressLint("CheckResult")
    public void breakpointDownloadAndProgress() {

        // A fixed path, so each tap targets the same file and a later tap can continue from the
        // bytes already on disk.
        String destPath = Environment.getExternalStorageDirectory() +"/shouquan.docx";

        Log.e("TAG", destPath);

        //获取已经下载好的文件大小

        File file = new File(destPath);
        //这里判断的是文件的大小
        long downloadLength = file.length();

        // File.length() gives 0 when the file does not exist, so a first download requests the
        // whole document.
        Log.e("TAG", downloadLength + "");

        // setRangeHeader asks the server for bytes from downloadLength on, and the same offset
        // goes to asDownload; with 4096 bytes on disk the request starts at byte 4096.
        // RxLife.as(this) ties the subscription to this activity's lifecycle.
        RxHttp.get("https://files.example/uploadimg/shouquan.docx")
                .setRangeHeader(downloadLength)
                .asDownload(destPath, downloadLength, progress -> {

                    // Progress callbacks arrive on the main thread because
                    // AndroidSchedulers.mainThread() is passed to asDownload.
                    final long currentSize = progress.getCurrentSize();  //获取当前已下载的字节大小
                    final long totalSize = progress.getTotalSize();      //获取要下载的总字节大小
                    Log.e("TAG", progress.toString());

                }, AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    //下载成功

                    Intent intent = MyUtils.getWordFileIntent(destPath, mContext);
                    // startActivity throws when no installed app can handle the intent; catching
                    // it shows a hint instead of crashing, and the success tip below still
                    // follows.
                    try {
                        startActivity(intent);

                    } catch (Exception e) {
                        Tip.show("无可用打开方式,建议下载wps后重试");

                    }

                    Tip.show("下载成功");

                }, DownloadErrorHandler.INSTANCE);
    }

    //下载失败
    static void onDownloadError(ErrorInfo info) {
        // 416: requested range not satisfiable
        if (info.getErrorCode() != 416) {
            // A 416 arises when the range starts at or past the file's end, as with a document
            // already fully downloaded, so that case shows no tip; any other code shows the
            // failure tip.
            Tip.show("下载失败,请稍后再试!");
        }
    }
}
