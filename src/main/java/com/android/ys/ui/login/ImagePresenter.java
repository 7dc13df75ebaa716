/*
 * Uploads images and ID or business-licence photos for recognition, submits personal and business
 * verification data, fetches account info and downloads a stored image, reporting each outcome to
 * the MyImageView held in mView. Each method builds an RxHttp request and binds it to this
 * presenter's lifecycle with results delivered on the main thread. On success it parses the body
 * into UniversalBean, shows the server's msg through Tip when the code is not 200, and otherwise
 * calls one view callback. The save methods take file ids as strings, such as the fileId that
 * setNumImg passes to the view.
 */
package com.android.ys.ui.login;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.ys.base.BasePresenter;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class ImagePresenter extends BasePresenter<MyImageView> {

    /**
     * Kept only so getAuthStatus can open the re-login dialog; the application goes to
     * BasePresenter.
     */
    private Context mContext;

    public ImagePresenter(Application app, Context context) {
        super(app);
        mContext = context;
    }

    public void setImage(File file, String name, String type) {
        // Both the success and the error handler hide this indicator, so it does not stay on
        // screen after a failed upload.
        mView.showLoading("正在上传中...");
        RxHttp.postForm("https://api.example/system/image/upload")
                .addFile("file", name, file)
                .add("type", type)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Hidden before the code check, so the early return on a non-200 code still
                    // clears the indicator.
                    mView.hideLoading();
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Only 200 counts as success; any other code shows msg and skips the view
                    // callback.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // The local file goes back with the response, so the view has the image it
                    // just uploaded alongside the server's reply.
                    mView.getImage(bean, file);
                }, throwable ->
                        mView.hideLoading()
                );
    }

    public void setYyzzImage(File file, String name) {
        mView.showLoading("正在上传中...");
        RxHttp.postForm("https://api.example/org/auth/businessOcr")
                .addFile("file", name, file)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // Only the data part of the response reaches the view, not the code or msg.
                    mView.getYyzzImage(bean.data);
                }, throwable ->
                        mView.hideLoading()
                );
    }

    /**
     * The int type is sent as a string by concatenation, for example 1 becomes "1", and the same
     * value is handed back in getNumImg.
     */
    public void setNumImg(File file, String name, int type) {
        mView.showLoading("正在上传中...");
        RxHttp.postForm("https://api.example/org/auth/idCardOcr")
                .addFile("file", name, file)
                .add("type", type + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Here parsing runs before hideLoading. If parsing throws inside the consumer,
                    // RxJava routes the error to the error handler, which hides the indicator.
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    mView.hideLoading();
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // The type is passed back with fileId so the view can tell which upload the id
                    // belongs to.
                    mView.getNumImg(type, bean.data.fileId);
                }, throwable ->
                        mView.hideLoading()
                );
    }

    public void setSaveNumData(String idCardFrontFileId, String idCardReverseFileId, String name, String idCardNo) {
        mView.showLoading("正在上传中...");
        RxHttp.postJson("https://api.example/org/authInfo/personAuth")
                .add("idCardFrontFileId", idCardFrontFileId)
                .add("idCardReverseFileId", idCardReverseFileId)
                .add("name", name)
                .add("idCardNo", idCardNo)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    mView.getSaveData();
                }, throwable ->
                        mView.hideLoading()
                );
    }

    /**
     * No loading indicator is shown here. A failure is logged and the user sees a generic retry
     * tip instead of a silent stop. Fields are added by name, so their order in the body does not
     * have to match the parameter order.
     */
    public void setSaveYyzzData(String idCardFrontFileId, String idCardReverseFileId, String name, String idCardNo, String companyName, String businessLicenseFileId, String businessLicenseNo, String legalPersonName, String authorizationFileId) {
        RxHttp.postJson("https://api.example/org/authInfo/businessAuth")
                .add("idCardFrontFileId", idCardFrontFileId)
                .add("idCardReverseFileId", idCardReverseFileId)
                .add("name", name)
                .add("idCardNo", idCardNo)
                .add("companyName", companyName)
                .add("businessLicenseNo", businessLicenseNo)
                .add("businessLicenseFileId", businessLicenseFileId)
                .add("legalPersonName", legalPersonName)
                .add("authorizationFileId", authorizationFileId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    mView.getSaveData();
                }, throwable -> {
                    Log.e("TAG", throwable.toString());
                    Tip.show("提交失败，请重试");
                });
    }

    public void getAuthStatus() {
        RxHttp.get("https://api.example/getInfo")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        // After the tip, code 401 also opens a login dialog on mContext; other
                        // non-200 codes only show the tip.
                        if (bean.getCode() == 401) {
                            DialogUtils.getLoginDialog(mContext,"请重新登录");
                        }
                        return;
                    }
                    // The whole bean goes to the view, not just its data part.
                    mView.updateData(bean);
                }, throwable ->
                        Log.e("TAG", throwable.toString())
                );
    }

    public void imageRead(String urlPath, String fileName, int type) {
        mView.showLoading("正在加载中...");
        // urlPath is appended as-is to the read path, so any encoding it needs must already be
        // applied.
        String get_url = "https://api.example/system/image/read/" + urlPath;
        RxHttp.get(get_url)
                .asDownload(fileName, progress -> {
                            int currentProgress = progress.getProgress();//当前进度 0-100
                            long currentSize = progress.getCurrentSize();//当前已下载的字节大小
                            long totalSize = progress.getTotalSize();//要下载的总字节大小
                            Log.e("TAG", progress.toString());
                            // A progress of 0 is skipped, so no toast appears at the start; each
                            // later update, such as 35, shows "正在下载中：35%".
                            if (currentProgress > 0) {
                                Tip.show("正在下载中：" + currentProgress+"%");
                            }
                        }, AndroidSchedulers.mainThread()
                )
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            Log.e("TAG", "s--" + s);
                            mView.hideLoading();
                            // s is the saved file path emitted by asDownload; type is passed back
                            // unchanged so the view knows what the image is for.
                            mView.imageRead(s, type);
                        }, throwable -> {
                            Log.e("TAG", throwable.toString());
                            mView.hideLoading();
                        }
                );
    }
}
