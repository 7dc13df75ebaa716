/*
 * Shows the company-certification preparation screen. It sets a title and highlighted
 * instructions, and wires buttons that go back, open the next certification step, show a sample
 * image dialog, copy a document link to the clipboard, and download that document to external
 * storage and open it. initView dereferences every bound field, so it must run only after view
 * binding. The download resumes from the size of any partial file already saved. On success it
 * hands the file to an ACTION_VIEW intent from getWordFileIntent, which picks its MIME type from
 * the file extension through getMIMEType.
 */
package com.android.ys.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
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
import com.android.ys.ui.weight.MyDialogImage1;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RzYyzzPlanActivity extends BaseActivity1 {

    /**
     * Assigned by the generated view binder; these are null before binding and after unbinding.
     */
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
        // The click listeners and download callbacks use mContext for dialogs, toasts and intents.
        mContext = this;
        mTvTitle.setText("认证信息");
        // Html.fromHtml renders the font tag, so the emphasized phrase appears in that red while
        // the rest keeps the view's default colour.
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
                Intent intent = new Intent(mContext,RzYyzzActivity.class);
                startActivity(intent);
            }
        });
        mTvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDialogImage1 dialog=new MyDialogImage1(mContext,"https://file.shipping.example/uploadimg/a_1.png");
                dialog.show();
            }
        });
        // Fetched once here and captured by the copy listener, which reuses it on every click.
        ClipboardManager mClipboardManager  = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and the text are the same link; the text is what a paste produces.
                ClipData mClipData = ClipData.newPlainText("https://file.shipping.example/uploadimg/shouquan.docx", "https://file.shipping.example/uploadimg/shouquan.docx");
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showToast(mContext,"复制成功");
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
     * Resumes a download into a fixed file on external storage. File.length() returns 0 when the
     * file does not exist, so a first run requests from byte 0, while a 1200-byte partial file
     * produces a range starting at byte 1200. The same offset is passed to asDownload. If the
     * saved file already covers the whole document, the server answers 416 and the error path runs
     * instead of the success callback, so the file is not opened.
     */
    public void breakpointDownloadAndProgress() {
        String path = Environment.getExternalStorageDirectory() + "/shouquan.docx";
        Log.e("TAG",path);
        File file = new File(path);
        long downloadedBytes = file.length();
        Log.e("TAG",downloadedBytes+"");
        RxHttp.get("https://file.shipping.example/uploadimg/shouquan.docx")
                .setRangeHeader(downloadedBytes)//设置开始下载位置，结束位置默认为文件末尾
                .asDownload(path, downloadedBytes, progress -> {
                    // currentSize and totalSize are read, but only the progress object's string
                    // form is logged.
                    long currentSize = progress.getCurrentSize(); //当前已下载的字节大小
                    long totalSize = progress.getTotalSize();     //要下载的总字节大小
                    Log.e("TAG",progress.toString());

                }, AndroidSchedulers.mainThread())//指定在主线程中回调
                .as(RxLife.as(this))             //感知生命周期,Activity销毁时,取消订阅（关键代码）
                .subscribe(s -> {                        //回调已不在子线程,可直接更新Ui
                            //下载成功
                    Intent intent = getWordFileIntent(path);
                    // startActivity throws when no installed app handles the intent. The catch
                    // turns that into a toast, and the success toast still appears afterwards.
                    try {
                        startActivity(intent);
                    }catch (Exception e){
                        ToastUtils.showToast(mContext,"无可用打开方式,建议下载wps后重试");
                    }
                    ToastUtils.showToast(mContext,"下载成功");
                }, this::onDownloadError);

    }

    /**
     * Receives every download error. A 416 stays silent, and every other code produces the same
     * failure toast whatever the cause.
     */
    public void onDownloadError(ErrorInfo e) throws Exception {
        //416：已下载字节大于或等于要下载的字节，不提示失败
        if (e.getErrorCode() != 416) {
            ToastUtils.showToast(mContext,"下载失败,请稍后再试!");
        }
    }


    /**
     * 跳转到word，excel，pdf等文件。
     */
    private Intent getWordFileIntent(String strPath) {
        // Builds an ACTION_VIEW intent for a file Uri. Document and text types go straight to a
        // specific viewer package's activity when that package is installed, with the Uri but no
        // MIME type. Every other case, including a missing viewer, sets the Uri with the type from
        // getMIMEType and lets the system choose. For shouquan.docx the type is
        // application/vnd.ms-word, so the first branch applies.
        File file = new File(strPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the opened viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        String type = getMIMEType(file);
        if (type.contains("pdf") || type.contains("vnd.ms-powerpoint") || type.contains("vnd.ms-word") || type.contains("vnd.ms-excel") || type.contains("text/plain") || type.contains("text/html")) {
            //首选使用wps软件打开
            if (isInstall(RzYyzzPlanActivity.this, "cn.wps.moffice_eng")) {
                intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
                intent.setData(uri);
            } else {
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setDataAndType(uri, type);
            }
        } else {
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setDataAndType(uri, type);
        }
        return intent;
    }

    /**
     * Scans the full installed-package list and compares names case-insensitively, returning true
     * on the first match. An empty list, or no match, gives false.
     */
    private boolean isInstall(Context pContext, String pPackageName) {
        List<PackageInfo> packageInfos = pContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(pPackageName))
                return true;
        }
        return false;
    }


    /**
     * 根据扩展名获取对应的MIME类型。
     */
    private String getMIMEType(File file) {
        // The extension is everything after the last dot, lower-cased, so report.PDF gives pdf.
        // With no dot, lastIndexOf returns -1 and the whole name is used. A trailing dot gives an
        // empty extension, and both of those unmatched cases fall through to the wildcard type.
        String fName = file.getName();
        /* 取得扩展名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("pdf")) {
            return "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            return "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            return "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
            return "image/*";
        } else if (end.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else if (end.equals("pptx") || end.equals("ppt")) {
            return "application/vnd.ms-powerpoint";
        } else if (end.equals("docx") || end.equals("doc")) {
            return "application/vnd.ms-word";
        } else if (end.equals("xlsx") || end.equals("xls")) {
            return "application/vnd.ms-excel";
        } else if (end.equals("txt")) {
            return "text/plain";
        } else if (end.equals("html") || end.equals("htm")) {
            return "text/html";
        } else {
            return "*/*";
        }
    }

}
