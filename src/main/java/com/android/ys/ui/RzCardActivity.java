/*
 * Identity-card verification screen. The user photographs the front and back of an ID card with
 * the OCR SDK's camera screen. Each photo is read by OCR, compressed, shown in place of its
 * placeholder and uploaded, and the returned file ids are then posted with the recognised name and
 * number. initView starts the OCR token request, and both camera buttons refuse to open until its
 * callback sets hasGotToken. Data flows from onActivityResult to recIDCard to requestUploadData,
 * which fill idName, idNumber, mFrontId and mBackId. The submit button checks all four before
 * requestData runs.
 */
package com.android.ys.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.AppManager;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.service.OnError;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.FileUtil;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.ToastUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 实名认证
 */
public class RzCardActivity extends BaseActivity1 implements View.OnClickListener {


    /**
     * These view fields are assigned by RzCardActivity$$ViewBinder, not in this class.
     */
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    ImageView mIvHead;
    ImageView mIvFoot;
    LinearLayout mLlDesc;
    TextView mTvNum;
    TextView mTvName;

    /**
     * These are photo file names inside FileUtil.getSaveFile's location. onActivityResult and
     * recIDCard read them back to find the same file the camera wrote.
     */
    private String frontFileName = "";
    private String backFileName = "";

    private File frontFile;
    private File backFile;

    /**
     * These are filled only by OCR of the front side. They stay empty until then, which blocks
     * submission.
     */
    private String idName = "";
    private String idNumber = "";

    /**
     * These are server file ids returned by requestUploadData. An empty value means that side has
     * not been uploaded yet.
     */
    private String mFrontId = "";
    private String mBackId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_card);
    }

    @Override
    protected void initView() {


        mContext = this;
        mTvTitle.setText("身份证认证");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mIvFoot.setOnClickListener(this);

        // Seeds both names so they are never empty. Each camera click overwrites its own name
        // before capturing.
        frontFileName = System.currentTimeMillis() +".jpg";
        backFileName = System.currentTimeMillis() +".jpg";

        // Starts fetching the OCR token now. Until its callback succeeds, checkTokenStatus blocks
        // both camera buttons.
        initAccessToken();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.top_ll_back:
                finish();
                break;
            case  R.id.tv_login:

                // The checks run in the order front, back, then OCR fields, so only the first
                // missing item is reported.
                if(TextUtils.isEmpty(mFrontId)){
                    ToastUtils.showToast(mContext,"请上传身份证人像面");
                    return;
                }
                if(TextUtils.isEmpty(mBackId)){
                    ToastUtils.showToast(mContext,"请上传身份证国徽面");
                    return;
                }
                if(TextUtils.isEmpty(idName) || TextUtils.isEmpty(idNumber)){
                    ToastUtils.showToast(mContext,"请完善身份证信息");
                    return;
                }

                requestData();


                break;
            case  R.id.iv_head:
                if (!checkTokenStatus()) {
                    return;
                }
                // Each capture gets a fresh time-based name, so a retake writes a new file. The
                // name must stay unchanged until the result arrives, because onActivityResult
                // reads it back.
                frontFileName = System.currentTimeMillis() +".jpg";

                Intent intent1 = new Intent(mContext, CameraActivity.class);
                intent1.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), frontFileName).getAbsolutePath());
                intent1.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                // Both sides use REQUEST_CODE_CAMERA. onActivityResult tells them apart by the
                // content type the camera screen returns.
                startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                break;
            case  R.id.iv_foot:

                if (!checkTokenStatus()) {
                    return;
                }
                backFileName = System.currentTimeMillis() +".jpg";
                Intent intent2 = new Intent(mContext, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), backFileName).getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * 提交个人认证信息
     */
    private void requestData(){
        RxHttp.postForm("https://api.service.example/v2/info/userAuthInfo/personAuth")
                .add("idCardFrontFileId",mFrontId)
                .add("idCardReverseFileId",mBackId)
                .add("name",idName)
                .add("idCardNo",idNumber)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // The reply is parsed as AddressBean only to read its code and msg.
                    AddressBean jsonBean = JSONUtil.fromJson(s, AddressBean.class);
                    // Code 0 means accepted. The plan screen is closed through AppManager, the
                    // rz_update event makes RzChooseActivity forward a refresh and finish, and
                    // then this screen finishes.
                    if(jsonBean.getCode() == 0){
                        //成功
                        AppManager.getAppManager().finishActivity(RzCardPlanActivity.class);

                        //发送界面刷新的通知
                        EventBus.getDefault().post(new FlagBean("rz_update",""));
                        finish();
                    }else{
                        //提示错误信息
                        ToastUtils.showToast(mContext,jsonBean.getMsg());
                    }
                }, (OnError) info -> {
                    // Only error code 401 is handled here, by opening the re-login dialog.
                    if(info.getErrorCode() == 401){
                        //提示登录
                        DialogUtils.getLoginDialog(mContext,"请重新登录");

                    }
                });
    }

    /**
     * This request code is shared by the front and back camera launches.
     */
    private static final int REQUEST_CODE_CAMERA = 122;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA) {
            // A cancelled capture or a missing intent leaves all state unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The side is chosen from the returned content type, and the matching saved name
                // is used. An empty or unknown type is ignored.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, FileUtil.getSaveFile(getApplicationContext(), frontFileName).getAbsolutePath(), contentType);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, FileUtil.getSaveFile(getApplicationContext(), backFileName).getAbsolutePath(),contentType);
                    }
                }
            }
        }
    }

    /**
     * 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath, final String contentType) {
        // Runs OCR on the saved photo for the given side. contentType is carried into the callback
        // to decide what gets stored.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);


        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
        param.setImageQuality(20);


        // The callback is asynchronous. Compression, display and upload all happen inside it, so
        // nothing is uploaded for a side whose OCR failed or returned null.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.e("TAG",result.toString());

                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {

                        //姓名
                        idName = String.valueOf(result.getName());
                        //身份证号
                        idNumber = String.valueOf(result.getIdNumber());
                        // Reveals the description row only once a front result exists to fill it.
                        mLlDesc.setVisibility(View.VISIBLE);
                        mTvName.setText("姓名:"+idName);
                        mTvNum.setText("身份证号:"+idNumber);
                        //上传身份证正面
                        File saveFile = FileUtil.getSaveFile(getApplication(), frontFileName);
                        // The compressed copy, not the original photo, is both displayed and
                        // uploaded. Glide shows the front placeholder if loading fails.
                        frontFile = CompressUtils.getDefault(mContext).compressToFile(saveFile);
                        Glide.with(mContext).load(frontFile).error(R.mipmap.bg_sfz1).into(mIvHead);
                        requestUploadData(frontFile,frontFileName,1);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {

                        //上传身份证反面
                        File saveFile = FileUtil.getSaveFile(getApplication(), backFileName);
                        backFile = CompressUtils.getDefault(mContext).compressToFile(saveFile);
                        Glide.with(mContext).load(backFile).error(R.mipmap.bg_sfz2).into(mIvFoot);
                        requestUploadData(backFile,backFileName,2);
                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                // Shows the SDK's error message, and no upload happens for that side.
                ToastUtils.showToast(mContext,error.getMessage());
            }
        });
    }

    /**
     * 上传文件
     */
    private void requestUploadData(File file,String fileName,int type){
        // Uploads one side. On code 0 the returned file id is stored by type: 1 is the front, 2 is
        // the back. A failed request shows a toast.
        RxHttp.postForm("https://api.service.example/v2/info/auth/idCardOcr")
                .addFile("file",fileName,file)
                .add("type",type+"")
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // GhsBean1 carries the code, the msg and a data object holding the file id.
                    GhsBean1 ghsBean = JSONUtil.fromJson(s, GhsBean1.class);
                    if(ghsBean.getCode() == 0){
                        if(type == 1){
                            //id
                            mFrontId = ghsBean.getData().getFileId();
                        }
                        if(type == 2){
                            //id
                            mBackId = ghsBean.getData().getFileId();
                        }
                    }else{
                        //错误信息
                        ToastUtils.showToast(mContext,ghsBean.getMsg());
                    }
                }, throwable -> {
                    // A failed request ends here with a generic toast, and the stored id for that
                    // side keeps its previous value.
                    ToastUtils.showToast(mContext,"上传失败");
                });
    }

    /**
     * Set true only by the token callback, and never reset in this class.
     */
    private boolean hasGotToken = false;
    /**
     * Returns the flag, and when it is false also tells the user the token is not ready.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                // Only the flag is kept; the token value itself is not stored here.
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure the flag stays false, so both camera buttons keep refusing.
                ToastUtils.showToast(mContext,"licence方式获取token失败" + "-" + error.getMessage());
            }
        }, getApplicationContext());
    }
}
