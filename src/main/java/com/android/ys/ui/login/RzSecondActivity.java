/*
 * Collects a driver's ID card and driving licence photos, uploads each one as soon as it is
 * picked, then submits the returned file ids with the typed names and numbers. Tapping one of the
 * four image views records its index in slot and opens a camera-or-gallery popup. onActivityResult
 * then previews, compresses and uploads the picture for that slot, and setFileId stores the id the
 * server returns in fileIds at the same index. requestSaveData sends only when all four ids, the
 * name and the ID number are present, and every network failure goes through onFail.
 */
package com.android.ys.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * 代上传认证材料: the driver's ID card (both sides) and driving licence (both sides), names and numbers.
 * Success answers RzFirstActivity with result 121, flag "success".
 */
public class RzSecondActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * The index order is shared with fileIds: 0 and 1 are the ID card front and back, 2 and 3 the
     * driving licence front and back.
     */
    private final ImageView[] mIvCard = new ImageView[4];
    /**
     * An empty string marks a slot with no successful upload yet; requestSaveData checks these.
     */
    private final String[] fileIds = {"", "", "", ""};
    private EditText mEtName, mEtNum, mEtJsz;
    private PopupWindow pw;
    private Uri photoUri;
    /**
     * Set on each tap of an image view and read when the picked photo comes back, so it names the
     * slot that the next result fills.
     */
    private int slot;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_second);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_tv_title)).setText("代上传认证材料");
        findViewById(R.id.top_ll_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        int[] ids = {R.id.iv_card1, R.id.iv_card2, R.id.iv_card3, R.id.iv_card4};
        for (int i = 0; i < 4; i++) {
            mIvCard[i] = findViewById(ids[i]);
            mIvCard[i].setOnClickListener(this);
        }
        mEtName = findViewById(R.id.et_name);
        mEtNum = findViewById(R.id.et_num);
        mEtJsz = findViewById(R.id.et_jsz);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            requestSaveData();
        } else {
            // Only the four image views reach this branch, since they are the only other views
            // given this listener, so slot is always set here.
            for (int i = 0; i < 4; i++) {
                if (v == mIvCard[i]) {
                    slot = i;
                }
            }
            // 1002 is the request code onActivityResult uses to tell a gallery pick from the
            // camera's 1001.
            pw = PwUtils.initSelectPhoto(this, v, c -> takePhoto(), c -> startActivityForResult(
                    new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 1002));
        }
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission this only asks for it and returns; no photo is taken on
            // this tap.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
            return;
        }
        // The camera writes to this file, so photoUri already names the picture when result 1001
        // arrives.
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed for every result, including a cancelled one.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        // A gallery result without data has no picture to read; the camera result needs no data
        // because photoUri was set beforehand.
        if (resultCode != RESULT_OK || (requestCode == 1002 && data == null)) {
            return;
        }
        if (requestCode == 1002) {
            photoUri = data.getData();
        }
        File file = PwUtils.getFile(photoUri, this);
        // The preview is shown before the upload, so a failed upload leaves the picture on screen
        // while that slot's fileIds entry stays empty and submit still refuses.
        PwUtils.showImg(this, file, mIvCard[slot]);
        file = CompressUtils.getDefault(this).compressToFile(file);
        // Slots 0 and 1 go to the ID card recognition, slots 2 and 3 to the driving licence one.
        if (slot < 2) {
            requestUploadData(file, slot);
        } else {
            requestJszData(file, slot);
        }
    }

    private void requestSaveData() {
        if (TextUtils.isEmpty(fileIds[0]) || TextUtils.isEmpty(fileIds[1])) {
            Tip.show("请上传身份证");
            return;
        }
        if (TextUtils.isEmpty(fileIds[2]) || TextUtils.isEmpty(fileIds[3])) {
            Tip.show("请上传驾驶证");
            return;
        }
        // The driving licence number is sent but not required.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim()) || TextUtils.isEmpty(mEtNum.getText().toString().trim())) {
            Tip.show("请完善身份证信息");
            return;
        }
        showBaseLoading("正在上传中...");
        RxHttp.postJson("https://api2.logistics.example/cooperation/driver/agentUpload")
                .add("driverId", getIntent().getStringExtra("id"))
                .add("idCardFrontFileId", fileIds[0])
                .add("idCardReverseFileId", fileIds[1])
                .add("driverCardFrontFileId", fileIds[2])
                .add("driverCardBackFileId", fileIds[3])
                .add("idCardName", mEtName.getText().toString().trim())
                .add("idCardNo", mEtNum.getText().toString().trim())
                .add("driverCardNo", mEtJsz.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    Tip.show(bean.getMsg());
                    if (bean.getCode() == 200) {
                        EventBus.getDefault().post(new FlagBean("driver_update", ""));
                        setResult(121, new Intent().putExtra("flag", "success"));
                        finish();
                    }
                }, new RzSecondSaveErrorHandler(this));
    }

    void _lambda$requestSaveData$1$RzSecondActivity(ErrorInfo error) {
        onFail(error);
    }

    /**
     * Driving licence side i (2 front, 3 back) → /org/auth/driverCardOcr, type 1/2.
     */
    private void requestJszData(File file, int i) {
        showBaseLoading("正在上传中...");
        RxHttp.postForm("https://api2.logistics.example/org/auth/driverCardOcr")
                .addFile("file", file.getName(), file)
                .add("type", (i - 1) + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> setFileId(s, i), new RzSecondJszErrorHandler(this));
    }

    void _lambda$requestJszData$3$RzSecondActivity(ErrorInfo error) {
        onFail(error);
    }

    /**
     * ID card side i (0 front, 1 back) → /org/auth/idCardOcr, type 1/2.
     */
    private void requestUploadData(File file, int i) {
        showBaseLoading("正在上传中...");
        RxHttp.postForm("https://api2.logistics.example/org/auth/idCardOcr")
                .addFile("file", file.getName(), file)
                .add("type", (i + 1) + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> setFileId(s, i), new RzSecondUploadErrorHandler(this));
    }

    void _lambda$requestUploadData$5$RzSecondActivity(ErrorInfo error) {
        onFail(error);
    }

    /**
     * i is the slot captured when the upload started, so a late answer fills its own slot even if
     * slot has changed since. A non-200 answer shows its message and leaves the slot empty.
     */
    private void setFileId(String s, int i) {
        dismissLoading();
        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
        if (bean.getCode() != 200) {
            Tip.show(bean.getMsg());
            return;
        }
        fileIds[i] = bean.data.fileId;
    }

    private void onFail(ErrorInfo error) {
        dismissLoading();
        // Code 401 opens the re-login dialog instead of a tip.
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(this, "请重新登录");
        } else {
            Tip.show(error.getErrorMsg());
        }
    }
}
