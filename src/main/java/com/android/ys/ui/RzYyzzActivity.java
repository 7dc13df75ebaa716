/*
 * Collects the documents for a business authentication and submits them in one form: a licence
 * photo, both sides of an identity card and, when needed, an authorization letter. Licence and
 * letter images come from the system camera or gallery, and the shared flag field decides which of
 * the two a result belongs to. Card images come from the Baidu OCR camera screen and are
 * recognised through that SDK before upload. Each upload stores the returned file id in a field,
 * and the submit button checks these fields before posting them together with the recognised text.
 */
package com.android.ys.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.AppManager;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.JgBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.FileUtil;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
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

public class RzYyzzActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * Result code for the OCR camera screen. It differs from the camera code 1001 and the gallery
     * code 1002, so doPhoto ignores these results and onActivityResult handles them separately.
     */
    private static final int REQUEST_CODE_CAMERA = 122; //百度Ai识别
    /**
     * Set only after a card side has been recognised and compressed; the submit check requires
     * both to be non-null.
     */
    private File frontFile,backFile;
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    ImageView mIvCard2;
    ImageView mIvCard1;
    ImageView mIvYyzz;
    TextView mTvNum;
    TextView mTvName;
    TextView mTvShm;
    TextView mTvCom;
    ImageView mIvSqs;
    TextView mTvSqs1;
    TextView mTvSqs2;
    private PopupWindow mPopupWindowDialog;
    /**
     * Kept in a field because a camera intent given EXTRA_OUTPUT usually returns no data, so the
     * result handler reads the target from here; gallery results overwrite it with the picked URI.
     */
    private Uri photoUri;
    private File temp1;
    private File temp2;
    private String filename = System.currentTimeMillis() + ".jpg";
    /**
     * Regenerated on each card tap so every capture writes a fresh file. onActivityResult rebuilds
     * the path from this field, so it must not change between launching the camera and receiving
     * its result.
     */
    private String frontFileName = "";//身份证正面文件名
    private String backFileName = "";//身份证反面文件名

    private String idName="";//身份识别姓名
    private String idNumber="";//身份识别证号
    private String mFrontId="";//身份证正面ID
    private String mBackId="";//身份证反面ID
    private String mYyzzId="";//营业执照ID
    private String mSqsId="";//授权书ID
    /**
     * Shared between the click handlers and the result handling: "1" routes an image to the
     * licence view and the OCR request, "2" to the letter view and the plain upload. It holds
     * whichever button was tapped last.
     */
    private String flag="";
    private String legalPersonName="";//法定代表人姓名
    private String businessLicenseNo="";//统一社会信用代码
    private String companyName="";//公司名称
    /**
     * Becomes true only when the OCR SDK returns an access token; until then the card buttons
     * refuse to open the camera.
     */
    private boolean hasGotToken = false;
    /**
     * Replaced with a new timestamp name each time takePhoto runs for the matching flag; a gallery
     * pick reuses whatever value it then holds as the upload file name.
     */
    private String filename1=System.currentTimeMillis() + ".jpg";
    private String filename2=System.currentTimeMillis() + ".jpg";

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
        // mContext must be set before any listener below can run, because the popups, toasts and
        // requests all use it.
        mContext=this;
        mTvTitle.setText("营业执照认证");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvCard1.setOnClickListener(this);
        mIvCard2.setOnClickListener(this);
        mIvYyzz.setOnClickListener(this);
        mIvSqs.setOnClickListener(this);

        frontFileName = System.currentTimeMillis() + ".jpg";
        backFileName = System.currentTimeMillis() + ".jpg";
        // The token fetch starts here and completes asynchronously, so a card tap right after the
        // screen opens can still be refused by checkTokenStatus.
        initAccessToken();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_yyzz:
                // Set before the popup is shown so that whichever of takePhoto or pickPhoto
                // follows, its result is routed to the licence.
                flag="1";
                mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvYyzz, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On Android 6.0 and later, a missing camera permission triggers a request
                        // with code 222 and this tap ends without opening the camera. When the
                        // permission is already granted, or on older versions, the camera opens at
                        // once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 先判断有没有权限 ，没有就在这里进行权限的申请
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // 申请权限
                                ActivityCompat.requestPermissions(RzYyzzActivity.this, new String[]{
                                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            } else {
                                // 说明已经获取到摄像头权限了 想干嘛干嘛
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Gallery picking has no runtime check here; its result arrives with
                        // request code 1002.
                        pickPhoto();
                    }
                });
                break;
            case R.id.iv_sqs:
                // Same flow as the licence case, but results are routed to the letter view and the
                // plain upload endpoint.
                flag="2";
                mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvSqs, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 先判断有没有权限 ，没有就在这里进行权限的申请
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // 申请权限
                                ActivityCompat.requestPermissions(RzYyzzActivity.this, new String[]{
                                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            } else {
                                // 说明已经获取到摄像头权限了 想干嘛干嘛
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickPhoto();
                    }
                });
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_card1:
                // Returns without opening the OCR camera while no token is held; checkTokenStatus
                // has already shown the toast.
                if (!checkTokenStatus()) {
                    return;
                }
                frontFileName = System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(mContext, CameraActivity.class);
                // The OCR camera writes its image to this path, and the result handler finds it
                // again through frontFileName, so the name set just above must stay unchanged
                // until the result arrives.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), frontFileName).getAbsolutePath());
                // The content type tells the camera screen which side it is capturing. It comes
                // back as an extra in the result and picks the recognition side.
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_card2:
                if (!checkTokenStatus()) {
                    return;
                }
                backFileName = System.currentTimeMillis() + ".jpg";
                Intent intent2 = new Intent(mContext, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), backFileName).getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
            case R.id.tv_login:
                // Checks run in order: licence id first, then both card files, then the recognised
                // name and number; the first failure shows its toast and stops. For example, with
                // a licence id set but only the front card scanned, backFile is null and the
                // upload-card message appears.
                if (TextUtils.isEmpty(mYyzzId)){
                    ToastUtils.showToast(mContext,"请上传营业执照");
                    return;
                }if (frontFile != null && backFile != null) {
                    if (TextUtils.isEmpty(idName) || TextUtils.isEmpty(idNumber)) {
                        ToastUtils.showToast(mContext,"请完善身份证信息");
                        return;
                    }
                }else{
                    ToastUtils.showToast(mContext,"请上传身份证");
                    return;
                }
                requestData();
                break;
        }
    }


    /**
     * Shows a long toast when no token is held and returns the flag, so callers simply return on
     * false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }
    private void initAccessToken() {
        // On success only the flag is set; the returned token string is not kept in this class.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("TAG",error.getMessage());
            }
        }, getApplicationContext());
    }

    private void requestData() {
        // Posts every collected id and text value as one form. A value never filled is sent as an
        // empty string because each field starts as "". The letter id stays empty whenever no
        // letter was uploaded.
        RxHttp.postForm("https://api.app.example/v2/info/userAuthInfo/businessAuth")
                .add("idCardFrontFileId",mFrontId)//身份证正面文件ID
                .add("idCardReverseFileId",mBackId)//身份证反面文件ID
                .add("name",idName)//身份证姓名
                .add("idCardNo",idNumber)//身份证编号
                .add("companyName",companyName)//公司名称
                .add("businessLicenseFileId",mYyzzId)//营业执照文件ID
                .add("businessLicenseNo",businessLicenseNo)//统一信用代码号码
                .add("legalPersonName",legalPersonName)//法人认证 姓名
                .add("authorizationFileId",mSqsId)//法人授权书文件ID
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // A code of 0 means success; any other code shows the server message and keeps
                    // the screen open so the user can retry.
                    AddressBean c = JSONUtil.fromJson(s, AddressBean.class);
                    if (c.getCode()!=0){
                        ToastUtils.showToast(mContext,c.getMsg());
                    }else{
                        // On success the plan screen is closed, an rz_update event is posted for
                        // subscribers, and this screen finishes.
                        AppManager.getAppManager().finishActivity(RzYyzzPlanActivity.class);
                        EventBus.getDefault().post(new FlagBean("rz_update",""));
                        finish();
                    }
                }, (OnError) (ErrorInfo info) -> {
                    //处理异常
                    if (info.getErrorCode()==401){
                        // A 401 leads to a login dialog; other failures produce no message.
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });
    }

    private void takePhoto() {
        //执行拍照前，应该先判断SD卡是否存在
        String SDState = Environment.getExternalStorageState();
        // The photo target lives on external storage, so capture is refused with a toast when that
        // storage is not mounted.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // A timestamp name for each capture keeps successive photos from overwriting each
            // other. If flag holds neither value, photoUri keeps its previous value.
            if ("1".equals(flag)){
                filename1 = String.valueOf(System.currentTimeMillis()) + ".jpg";
                photoUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), filename1));
            }if ("2".equals(flag)){
                filename2 = String.valueOf(System.currentTimeMillis()) + ".jpg";
                photoUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), filename2));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Request code 1001 marks a camera result for doPhoto.
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }
    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat a generic content chooser is used; from KitKat on, the media store picker
        // opens directly. Both are limited to images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
        }
        startActivityForResult(intent, 1002);
    }
    private void doPhoto(int requestCode, Intent data) {
        // Gallery results carry the picked URI in data, so a null intent is rejected. Camera
        // results with code 1001 rely instead on the photoUri saved by takePhoto.
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            if ("1".equals(flag)){
                // The URI is converted to a file before display and upload. The licence goes to
                // the OCR endpoint, while the letter branch below uses the plain upload.
                temp1 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp1,mIvYyzz, R.mipmap.bg_yyzz);
                requestYyzzData(temp1,filename1);
            }if ("2".equals(flag)){
                temp2 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp2,mIvSqs, R.mipmap.bg_sqs);
                upload(temp2,filename2);
            }
        }
        if (requestCode == 1001) {
            Log.e("TAG","uri-"+photoUri);
            if ("1".equals(flag)){
                temp1 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp1,mIvYyzz, R.mipmap.bg_yyzz);
                requestYyzzData(temp1,filename1);
            }if ("2".equals(flag)){
                temp2 = PwUtils.getFile(photoUri,mContext);
                PwUtils.showImg(mContext,temp2,mIvSqs, R.mipmap.bg_sqs);
                upload(temp2,filename2);
            }
        }
    }

    private void requestYyzzData(File file,String filename) {
        // Compresses the image and sends it for licence OCR. On code 0 it shows the company name
        // and credit code, and stores the file id, company, code and legal person for the final
        // submit.
        RxHttp.postForm("https://api.app.example/v2/info/auth/businessOcr")
                .addFile("file",filename,CompressUtils.getDefault(mContext).compressToFile(file))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    GhsBean1 c = JSONUtil.fromJson(s, GhsBean1.class);
                    if (c.getCode()!=0){
                        ToastUtils.showToast(mContext,c.getMsg());
                    }else{
                        mTvCom.setText("公司名称:"+c.getData().getCompanyName());
                        mTvShm.setText("统一社会信用代码："+c.getData().getBusinessLicenseNo());
                        mYyzzId=c.getData().getFileId();//营业执照文件ID
                        companyName=c.getData().getCompanyName();//公司名称
                        businessLicenseNo=c.getData().getBusinessLicenseNo();//营业执照号
                        legalPersonName=c.getData().getLegalPersonName();//法人姓名
                        // If the card holder's recognised name equals the legal person, no letter
                        // is needed and its views are hidden; otherwise they are shown. For
                        // example, before the front card is scanned idName is "", so unless the
                        // returned name is also "", the letter views are shown.
                        if (idName.equals(c.getData().getLegalPersonName())){
                            mIvSqs.setVisibility(View.GONE);
                            mTvSqs1.setVisibility(View.GONE);
                            mTvSqs2.setVisibility(View.GONE);
                        }else{
                            mIvSqs.setVisibility(View.VISIBLE);
                            mTvSqs1.setVisibility(View.VISIBLE);
                            mTvSqs2.setVisibility(View.VISIBLE);
                        }
                    }
                }, (OnError) (ErrorInfo info) -> {
                    //处理异常
                    if (info.getErrorCode()==401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });

    }
    private void upload(File file,String filename) {
        // Uploads the compressed letter image with type authorizations; only a file id comes back,
        // with no recognised text.
        RxHttp.postForm("https://api.app.example/v2/upload/up")
                .addFile("file",filename,CompressUtils.getDefault(mContext).compressToFile(file))
                .add("type","authorizations")//authorizations:授权书
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JgBean c = JSONUtil.fromJson(s, JgBean.class);
                    if (c.getCode()!=0){
                        ToastUtils.showToast(mContext,c.getMsg());
                    }else{
                        // flag is read when the response arrives, so if the user has tapped the
                        // licence image in the meantime, the returned id is not stored.
                        if ("2".equals(flag)){
                            mSqsId=c.getId();//获取授权书上传图片ID
                        }
                    }
                }, (OnError) (ErrorInfo info) -> {
                    //处理异常
                    if (info.getErrorCode()==401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any open popup is closed and the window made fully opaque again (alpha 1f) before the
        // result is handled, whatever the request code.
        if (mPopupWindowDialog != null&&mPopupWindowDialog.isShowing()) {
            mPopupWindowDialog.dismiss();
            setBackgroundAlpha(1f);
        }
        // doPhoto acts only on 1001 and 1002. Exceptions from file conversion or request setup are
        // caught and printed, so a bad image does not end the screen.
        if (resultCode == RESULT_OK) {
            try {
                doPhoto(requestCode,data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // OCR camera results are told apart by the returned content type extra, which selects the
        // recognition side and the file name saved before launch.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT,FileUtil.getSaveFile(getApplicationContext(), frontFileName).getAbsolutePath(),contentType);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK,FileUtil.getSaveFile(getApplicationContext(),backFileName).getAbsolutePath(),contentType);
                    }
                }
            }
        }
    }
    private void recIDCard(String idCardSide, String filePath, String contentType) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
        param.setImageQuality(20);

        // Recognition runs asynchronously. Direction detection lets rotated photos be read, and
        // quality 20 keeps the request small at the cost of detail.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.e("TAG", result.toString());
                    // The front side supplies the name and number. Concatenating with "" turns
                    // each returned value into text through toString, and a null becomes the text
                    // null.
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {//正面
                        idName=result.getName()+"";
                        idNumber=result.getIdNumber()+"";//身份编号
                        mTvName.setText("姓名:"+idName);
                        mTvNum.setText("身份证号:"+idNumber);//身份证号码
                        File fil = FileUtil.getSaveFile(getApplication(), frontFileName);
                        // The compressed copy is what gets displayed, stored in frontFile and
                        // uploaded, so the submit check counts the front side once this line runs.
                        frontFile= CompressUtils.getDefault(mContext).compressToFile(fil);
                        Glide.with(mContext).load(frontFile).error(R.mipmap.bg_sfz1).into(mIvCard1);
                        // Type 1 marks the front side; the back branch sends 2 and records no
                        // text.
                        requestUploadData(frontFile,frontFileName,/*idCardSide*/1);
                    }
                    else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {//反面
                        File fil = FileUtil.getSaveFile(getApplication(), backFileName);
                        backFile=CompressUtils.getDefault(mContext).compressToFile(fil);
                        Glide.with(mContext).load(backFile).error(R.mipmap.bg_sfz2).into(mIvCard2);
                        requestUploadData(backFile,backFileName,/*idCardSide*/2);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition failure only shows the SDK message; frontFile and backFile are
                // left as they were.
                ToastUtils.showToast(mContext,error.getMessage());
            }
        });
    }

    private void requestUploadData(final File file,String filename,int type) {
        // The file was already compressed by recIDCard and is sent as is. On code 0 the returned
        // file id goes to mFrontId or mBackId according to type.
        RxHttp.postForm("https://api.app.example/v2/info/auth/idCardOcr")
                .addFile("file",filename,file)
                .add("type", type+"")// 身份证上传类型（1：身份证正面；2：身份证反面）
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    GhsBean1 c = JSONUtil.fromJson(s, GhsBean1.class);
                    if (c.getCode() != 0) {
                        ToastUtils.showToast(mContext, c.getMsg());
                    } else {
                        if (type==1){
                            mFrontId=c.getData().getFileId();
                        }if (type==2){
                            mBackId=c.getData().getFileId();
                        }
                    }
                }, (OnError) (ErrorInfo info) -> {
                    //处理异常
                    if (info.getErrorCode()==401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });
    }
    /**
     * Casts mContext to Activity, so it depends on initView having set mContext to this screen.
     */
    public void  setBackgroundAlpha(float bgAlpha) {//设置页面透明度
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
