/*
 * ID card verification screen that photographs both sides of a card with the OCR camera, reads the
 * name and number from the front, uploads both images and submits the results. initView starts an
 * asynchronous OCR token request, and until it succeeds the photo buttons only show a toast. A
 * photo comes back through onActivityResult and is recognised in recIDCard. It is then compressed
 * and uploaded by ImagePresenter, which reports each stored URL to getNumImg. Submitting needs
 * both URLs plus the name and number and calls setSaveNumData; success arrives in getSaveData,
 * which closes this screen and RzCardPlanActivity.
 */
package com.android.ys.ui.login;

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
import com.android.ys.base.BaseMvpActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.FileUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RzCardActivity extends BaseMvpActivity1<MyImageView, ImagePresenter> implements View.OnClickListener, MyImageView {


    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    ImageView mIvHead;
    ImageView mIvFoot;
    LinearLayout mLlDesc;
    TextView mTvNum;
    TextView mTvName;

    /**
     * Set only by the token callback; checkTokenStatus uses it to gate camera launches.
     */
    private boolean hasGotToken = false;
    private static final int REQUEST_CODE_CAMERA = 122;
    /**
     * Current file names for each side. onActivityResult and recIDCard rebuild the paths from
     * these fields, so they must keep the value that was used when the camera was launched.
     */
    private String frontFileName = "";
    private String backFileName = "";
    /**
     * Filled from the front-side OCR result and required by submit.
     */
    private String idName = "";
    private String idNumber = "";
    /**
     * Server URLs of the uploaded front and back images, set by getNumImg; an empty value means
     * that side has not been uploaded yet.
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
        // Both names come from the same millisecond clock, and each is replaced with a fresh one
        // before every camera launch.
        frontFileName = System.currentTimeMillis() + ".jpg";
        backFileName = System.currentTimeMillis() + ".jpg";
        initAccessToken();
    }

    @Override
    public ImagePresenter initPresenter() {
        return new ImagePresenter(getApplication(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_head:
                if (!checkTokenStatus()) {
                    return;
                }
                // A new timestamp name for each shot keeps every photo in its own file. The camera
                // writes to that path and returns the requested content type, which
                // onActivityResult uses to pick the side.
                frontFileName = System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), frontFileName).getAbsolutePath());
                intent.putExtra("contentType", CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_foot:
                if (!checkTokenStatus()) {
                    return;
                }
                backFileName = System.currentTimeMillis() + ".jpg";
                Intent intent2 = new Intent(mContext, CameraActivity.class);
                intent2.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication(), backFileName).getAbsolutePath());
                intent2.putExtra("contentType", CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);

                break;
            case R.id.tv_login:
                // Checked in order: front uploaded, back uploaded, then both OCR fields present;
                // the first gap shows its tip and stops.
                if (TextUtils.isEmpty(mFrontId)){
                    Tip.show("请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(mBackId)){
                    Tip.show("请上传身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(idName) || TextUtils.isEmpty(idNumber)){
                    Tip.show("请完善身份证信息");
                    return;
                }
                presenter.setSaveNumData(mFrontId,mBackId,idName,idNumber);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled shots and results without data; an empty or unknown content type is
        // also dropped.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode ==
                Activity.RESULT_OK && null != data) {
            final String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, FileUtil.getSaveFile(getApplicationContext(),
                            frontFileName).getAbsolutePath(), contentType);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, FileUtil.getSaveFile(getApplicationContext(),
                            backFileName).getAbsolutePath(), contentType);
                }
            }
        }
    }

    /**
     * Recognises the given side with direction detection and image quality 100. A front result
     * stores the name and number, shows them, previews the photo and uploads a compressed copy
     * tagged 1. A back result previews the photo and uploads a copy tagged 2, so getNumImg can
     * tell the sides apart. A null result changes nothing, and an OCR error only shows its
     * message.
     */
    private void recIDCard(String idCardSide, String filePath, String contentType) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(100);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.e("TAG", result.toString());
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        idName = String.valueOf(result.getName());
                        idNumber = String.valueOf(result.getIdNumber());
                        mLlDesc.setVisibility(View.VISIBLE);
                        mTvName.setText("姓名:" + idName);
                        mTvNum.setText("身份证号:" + idNumber);
                        File filefront = FileUtil.getSaveFile(getApplication(), frontFileName);
                        Glide.with(mContext).load(filefront).error(R.mipmap.bg_sfz1).into(mIvHead);
                        presenter.setNumImg(CompressUtils.getDefault(mContext).compressToFile(filefront), frontFileName, 1);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        File fileback = FileUtil.getSaveFile(getApplication(), backFileName);
                        Glide.with(mContext).load(fileback).error(R.mipmap.bg_sfz2).into(mIvFoot);
                        presenter.setNumImg(CompressUtils.getDefault(mContext).compressToFile(fileback), backFileName, 2);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                Tip.show(error.getMessage());
            }
        });
    }

    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            // Shows the toast only when the token is missing; the caller returns when this method
            // gives false.
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        // Runs asynchronously. hasGotToken stays false until onResult runs, so checkTokenStatus
        // refuses any taps made before then. The token string itself is not kept.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Tip.show("licence方式获取token失败-" + error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    public void getImage(UniversalBean bean, File file) {

    }

    @Override
    public void getYyzzImage(UniversalBean.UniversalData data) {

    }

    @Override
    public void getSaveData() {
        // Besides finishing this screen, it closes RzCardPlanActivity through AppManager and posts
        // a FlagBean tagged rz_update on the default EventBus for any subscriber.
        Tip.show("操作成功",true);
        AppManager.getAppManager().finishActivity(RzCardPlanActivity.class);
        EventBus.getDefault().post(new FlagBean("rz_update", ""));
        finish();
    }

    @Override
    public void updateData(UniversalBean bean) {

    }

    @Override
    public void showLoading(String s) {
        showBaseLoading(s);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void imageRead(String url, int position) {

    }

    @Override
    public void getNumImg(int postion,String url) {
        // Position 1 is the front and 2 is the back, matching the last argument that recIDCard
        // passes to setNumImg; other values are ignored. For example, after the front upload,
        // getNumImg(1, url) fills mFrontId.
        if (postion == 1){
            mFrontId = url;
        }
        if (postion == 2){
            mBackId = url;
        }
    }
}
