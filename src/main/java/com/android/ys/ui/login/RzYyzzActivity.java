/*
 * Collects the documents for a verification screen and submits them together: both sides of an ID
 * card, an image shown in mIvYyzz, and, when required, a second image shown in mIvSqs. ID photos
 * come from the Baidu OCR camera screen and are then recognized by OCR for name and number. The
 * other two images come from the system camera or the gallery, and flag records which slot a
 * result belongs to. Each image is compressed and handed to ImagePresenter, whose callbacks
 * (getNumImg, getYyzzImage, getImage) store the returned file ids in fields that onClick checks
 * before calling setSaveYyzzData. The OCR token requested in initView must arrive before any ID
 * photo can be taken.
 */
package com.android.ys.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.android.ys.utils.PwUtils;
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

public class RzYyzzActivity extends BaseMvpActivity1<MyImageView, ImagePresenter> implements MyImageView, View.OnClickListener {
    /**
     * The view fields are package-private so that RzYyzzActivity$$ViewBinder can assign them
     * directly.
     */
    ImageView mIvCard1;
    ImageView mIvCard2;
    ImageView mIvYyzz;
    ImageView mIvSqs;
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    TextView mTvNum;
    TextView mTvName;
    TextView mTvSqs1;
    TextView mTvSqs2;
    EditText mTvShm;
    EditText mTvCom;
    private PopupWindow mPopupWindowDialog;
    /**
     * Kept apart from 1001 (system camera) and 1002 (gallery) so onActivityResult can tell the
     * three result sources apart.
     */
    private static final int REQUEST_CODE_CAMERA = 122;
    /**
     * Shared by takePhoto and doPhoto: takePhoto sets the file the camera writes to, and a gallery
     * result overwrites it with the picked item's Uri.
     */
    private Uri photoUri;
    private String frontFileName = ""; // 身份证正面-参数
    private String backFileName = "";  // 反面-参数
    /**
     * Local files for slots 1 and 2, obtained through PwUtils.getFile before they are previewed
     * and compressed.
     */
    private File temp1,temp2;

    /**
     * Filled only by a successful OCR of the card front; while it or idNumber is empty, submit is
     * refused.
     */
    private String idName="";
    private String idNumber="";
    /**
     * Upload ids returned through the presenter callbacks; an empty string means "not uploaded
     * yet", which is what onClick tests with TextUtils.isEmpty.
     */
    private String mFrontId="";
    private String mBackId="";
    private String mYyzzId="";
    private String mSqsId="";
    private String flag = ""; //1:营业执照 2:授权书
    /**
     * Taken from the slot-1 upload result and sent unchanged with the save request.
     */
    private String legalPersonName ="";
    /**
     * Decided in getYyzzImage; when true, submit also requires mSqsId.
     */
    private boolean isMustUploadSqs = false;
    /**
     * Set in the token callback; checkTokenStatus reads it before opening the ID camera.
     */
    private boolean hasGotToken = false;
    /**
     * Upload names for slots 1 and 2. takePhoto refreshes them on each shot, while a gallery pick
     * reuses whatever value is current, which at first is the creation time.
     */
    private String filename1 = System.currentTimeMillis()+".jpg";
    private String filename2 = System.currentTimeMillis()+".jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_yyzz);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("营业执照认证");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvCard1.setOnClickListener(this);
        mIvCard2.setOnClickListener(this);
        mIvYyzz.setOnClickListener(this);
        mIvSqs.setOnClickListener(this);
        frontFileName = System.currentTimeMillis()+".jpg";
        backFileName = System.currentTimeMillis()+".jpg";
        initAccessToken();
    }

    @Override
    public ImagePresenter initPresenter() {
        return new ImagePresenter(getApplication(), this);
    }

    @Override
    public void imageRead(String data, int type) {
    }

    @Override
    public void getYyzzImage(UniversalBean.UniversalData data) {
        mYyzzId = data.fileId;
        mTvCom.setText(data.companyName);
        mTvShm.setText(data.businessLicenseNo);
        legalPersonName = data.legalPersonName;
        if (idName.equals(data.legalPersonName))
        {
            isMustUploadSqs = false;
            mIvSqs.setVisibility(View.GONE);
            mTvSqs1.setVisibility(View.GONE);
            mTvSqs2.setVisibility(View.GONE);
        }else {
            isMustUploadSqs = true;
            mIvSqs.setVisibility(View.VISIBLE);
            mTvSqs1.setVisibility(View.VISIBLE);
            mTvSqs2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after the save succeeds: closes RzYyzzPlanActivity, posts "rz_update", closes this screen.
     */
    @Override
    public void getSaveData() {
        Tip.show("操作成功",true);
        AppManager.getAppManager().finishActivity(RzYyzzPlanActivity.class);
        EventBus.getDefault().post(new FlagBean("rz_update", ""));
        finish();
    }

    @Override
    public void getNumImg(int type, String data) {
        if (type == 1)
        {
            mFrontId = data;
        }if (type==2)
        {
            mBackId = data;
        }
    }

    @Override
    public void updateData(UniversalBean data) {

    }

    @Override
    public void getImage(UniversalBean data, File file) {
        mSqsId = data.fileId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_login:
                // The checks stop at the first gap, in this order: the mIvYyzz upload id, both
                // card ids, the OCR name and number, then mSqsId only when isMustUploadSqs is set.
                if (TextUtils.isEmpty(mYyzzId))
                {
                    Tip.show("请上传营业执照");
                    return;
                }

                // Both sides of the ID card must be uploaded.
                if (TextUtils.isEmpty(mFrontId)||TextUtils.isEmpty(mBackId))
                {
                    Tip.show("请上传身份证");
                    return;
                }

                if (TextUtils.isEmpty(idName)||TextUtils.isEmpty(idNumber))
                {
                    Tip.show("请完善身份证信息");
                    return;
                }
                if(TextUtils.isEmpty(mSqsId) && isMustUploadSqs) {
                    Tip.show("由于营业执照法人和身份证不是同一人，请上传授权书");
                    return;
                }
                // The company text is trimmed but the number text is sent as typed; both fields
                // are editable after getYyzzImage prefills them.
                presenter.setSaveYyzzData(mFrontId,mBackId,idName,idNumber,mTvCom.getText().toString().trim(),mYyzzId,mTvShm.getText().toString(),legalPersonName,mSqsId);
                break;
            case R.id.iv_card1:
                if (!checkTokenStatus()) {
                    return;
                }
                // A fresh name gives each capture its own file. onActivityResult and recIDCard
                // rebuild the same path from frontFileName, so it must stay unchanged until
                // recognition has finished.
                frontFileName = System.currentTimeMillis()+".jpg";
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), frontFileName).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_card2:
                if (!checkTokenStatus()) {
                    return;
                }
                // Same pattern as the front side, using backFileName and the back content type.
                backFileName = System.currentTimeMillis()+".jpg";
                Intent intent2 = new Intent(mContext, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), backFileName).getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_sqs:
                    // flag tells doPhoto which slot the next camera or gallery result fills, so it
                    // is set before the popup opens.
                    flag="2";
                mPopupWindowDialog =  PwUtils.initSelectPhoto(mContext,mIvSqs, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On Android 6.0 and later, a missing camera permission leads to a
                            // runtime request with code 222 in place of opening the camera.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(RzYyzzActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                } else {
                                    takePhoto();
                                }
                            } else {
                                takePhoto();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking from the gallery needs no permission check here and goes
                            // straight to pickPhoto.
                            pickPhoto();
                        }
                    });

                break;
            case R.id.iv_yyzz:
                // Same popup as the mIvSqs case, but flag "1" routes the result to mIvYyzz and
                // setYyzzImage.
                flag="1";
               mPopupWindowDialog = PwUtils.initSelectPhoto(mContext,mIvYyzz, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(RzYyzzActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            } else {
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickPhoto();
                    }
                });
                break;
        }
    }
    private boolean checkTokenStatus() {
        // Shows a toast when the token is missing and returns the flag, so callers can simply
        // return on false.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
        // Runs asynchronously. onResult sets hasGotToken, while onError only logs, and nothing
        // else calls this method, so after an error the ID camera stays refused on this screen.
        OCR.getInstance(this).initAccessToken(new OnResultListener<com.baidu.ocr.sdk.model.AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("TAG",error.getMessage());
            }
        }, getApplicationContext());
    }

    private void takePhoto() {
        // Requires mounted external storage. The camera writes to the root of external storage
        // under a fresh timestamp name, and doPhoto's 1001 branch reads that file from photoUri,
        // not from the returned intent.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定拍照后生成文件的保存路径
            if ("1".equals(flag))
            {
                filename1 = String.valueOf(System.currentTimeMillis())+".jpg";
                photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            }
            // With any flag other than "1" or "2", photoUri keeps its previous value.
            if ("2".equals(flag))
            {
                filename2 = String.valueOf(System.currentTimeMillis())+".jpg";
                photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename2));
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    private void pickPhoto() {
        // Below KitKat it uses ACTION_GET_CONTENT with an image type; from KitKat on it picks
        // directly from the MediaStore images collection. Either way the result comes back with
        // request code 1002.
        Intent intent = new Intent();
//		启动相册
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    private void doPhoto(int requestCode, Intent data) {
        // Both sources follow the same steps once a Uri is known: copy it to a file, preview it in
        // the slot, compress it and upload it. Slot 1 goes through setYyzzImage with filename1.
        // Slot 2 goes through setImage with filename2 and the extra string "authorizations".
        if (requestCode == 1002) {// 选择的是那个大图
            if (data == null) {
                Toast.makeText(RzYyzzActivity.this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            if ("1".equals(flag))
            {
                temp1 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp1,mIvYyzz,R.mipmap.bg_yyzz);

                presenter.setYyzzImage(CompressUtils.getDefault(mContext).compressToFile(temp1),filename1);

            }

            if ("2".equals(flag))
            {
                temp2 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp2,mIvSqs,R.mipmap.bg_sqs);
                presenter.setImage(CompressUtils.getDefault(mContext).compressToFile(temp2),filename2,"authorizations");
            }
        }
        // Unlike the gallery branch, this one gets its Uri from photoUri, set by takePhoto.
        if (requestCode == 1001) {// 相机返回来的大图
            Log.e("TAG", "uri-" + photoUri);
            if ("1".equals(flag))
            {
                temp1 = PwUtils.getFile(photoUri,mContext);

                PwUtils.showImg(mContext,temp1,mIvYyzz,R.mipmap.bg_yyzz);

                presenter.setYyzzImage(CompressUtils.getDefault(mContext).compressToFile(temp1),filename1);
            }
            if ("2".equals(flag))
            {
                temp2 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp2,mIvSqs,R.mipmap.bg_sqs);
                presenter.setImage(CompressUtils.getDefault(mContext).compressToFile(temp2),filename2,"authorizations");
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mPopupWindowDialog){
            if (mPopupWindowDialog.isShowing()){
                mPopupWindowDialog.dismiss();
                setBackgroundAlpha(1f);
            }
        }
        if (resultCode == RESULT_OK) {
            try {
                doPhoto(requestCode, data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 身份证拍照返回，按正反面识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The OCR camera returns the content type it was started with, which picks the side.
            // The file path is rebuilt from the name chosen at click time.
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT,
                                FileUtil.getSaveFile(getApplicationContext(),frontFileName).getAbsolutePath(),contentType);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK,
                            FileUtil.getSaveFile(getApplicationContext(),backFileName).getAbsolutePath(),contentType);
                }

            }
        }
    }
    /**
     * 自定义方法 身份证识别
     */
    private void recIDCard(String idCardSide, String filePath,final String contentType) {
        // Recognizes the saved capture with direction detection and quality 100. Only a front
        // result fills idName and idNumber; a back result only provides an image. Either side is
        // then previewed and uploaded, and getNumImg later receives the id as type 1 or 2.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(100);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.e("TAG",result.toString());
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // The name kept here is what getYyzzImage compares with the license's
                        // legalPersonName, so the card front should be read before the slot-1
                        // upload returns.
                        idName = String.valueOf(result.getName());
                        idNumber = String.valueOf(result.getIdNumber());
                        mTvName.setText("姓名:"+idName);
                        mTvNum.setText("身份证号:"+idNumber);
                        File fp = FileUtil.getSaveFile(getApplication(),frontFileName);
                        // If Glide cannot load the file, the slot shows its placeholder instead of
                        // the capture.
                        Glide.with(mContext).load(fp).error(R.mipmap.bg_sfz1).into(mIvCard1);
                        presenter.setNumImg(CompressUtils.getDefault(mContext).compressToFile(fp),frontFileName,1);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        File fp = FileUtil.getSaveFile(getApplication(),backFileName);
                        Glide.with(mContext).load(fp).error(R.mipmap.bg_sfz2).into(mIvCard2);
                        presenter.setNumImg(CompressUtils.getDefault(mContext).compressToFile(fp),backFileName,2);
                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                // A recognition error only shows its message; idName, idNumber and the card ids
                // stay as they were.
                Tip.show(error.getMessage());
            }
        });
    }
    public void setBackgroundAlpha(float bgAlpha) {
        // onActivityResult calls this with 1f to restore full window opacity after dismissing the
        // popup.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void showLoading(String loadstr) {
        showBaseLoading(loadstr);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }
}
