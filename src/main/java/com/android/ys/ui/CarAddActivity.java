/*
 * Lets a user register a vehicle: plate number, pack type, load tonnage, ownership and front and
 * flap images of the driving licence, submitted as one JSON post. Each image is taken with the
 * camera or picked from the gallery, shown in its card view, compressed and uploaded at once, and
 * the server's file id is kept in fileFrontId or fileReverseId. The shared flag field records
 * which card was tapped. It routes both the photo result and the upload response to the right
 * slot, so it is set before the picker popup opens. Save checks the inputs and that both ids exist
 * before posting.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class CarAddActivity extends BaseActivity1 implements View.OnClickListener {
    // bound by CarAddActivity$$ViewBinder
    TextView mTvTitle;
    LinearLayout mLLBack;
    RadioGroup mRgPackType;
    TextView mTvWeight;
    RadioGroup mRgSs;
    ImageView mIvCard2;
    ImageView mIvCard1;
    TextView mTvSave;
    EditText mEtCarNum;

    /**
     * Picker popup for the card images; onActivityResult dismisses it when a photo intent returns.
     */
    private PopupWindow mPopupWindowDialog;
    private File temp1;
    private File temp2;
    /**
     * Carries the camera output location across the camera round trip, because doPhoto reads this
     * field, not the result intent, for camera results.
     */
    private Uri photoUri;
    /**
     * Sent as the upload file name for the front image; takePhoto replaces it with a fresh
     * timestamp name for each camera shot.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    /**
     * "1" means the front card, "2" the flap card; it stays empty until a card is tapped, and then
     * no photo branch matches.
     */
    private String flag = "";

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_car_add);
    }

    @Override
    protected void initView() {
        // Sets the shared context that the popups, tips and setBackgroundAlpha rely on.
        mContext = CarAddActivity.this;

        mTvTitle.setText("添加车辆");

        mLLBack.setOnClickListener(this);
        mIvCard1.setOnClickListener(this);
        mIvCard2.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvWeight.setOnClickListener(this);

        // These defaults match the initially selected vehicleType "2" case: a single 33-tonne
        // option.
        mTvWeight.setText("33");
        data.add(new UniversalBean.UniversalData(33, "33"));
        mRgPackType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching pack type resets both the shown tonnage and the option list: rb_dz
                // sets type "3" with choices 15, 20 and 25 and shows 15, while rb_sz sets type "2"
                // with only 33.
                switch (i) {

                    case R.id.rb_dz:
                        vehicleType = "3";
                        mTvWeight.setText("15");
                        // The list is refilled in place, so the tonnage popup built on the next
                        // tap sees the new choices.
                        data.clear();
                        data.add(new UniversalBean.UniversalData(33, "15"));
                        data.add(new UniversalBean.UniversalData(33, "20"));
                        data.add(new UniversalBean.UniversalData(33, "25"));
                        break;
                    case R.id.rb_sz:
                        vehicleType = "2";
                        mTvWeight.setText("33");
                        data.clear();
                        data.add(new UniversalBean.UniversalData(33, "33"));
                        break;
                }
            }
        });

        mRgSs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company://公司
                        carOwner = "1";
                        break;
                    case R.id.rb_person://个人
                        carOwner = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private PopupWindow pw;
    private String fileFrontId = "";
    private String fileReverseId = "";
    private String filename2 = System.currentTimeMillis() + ".jpg";
    /**
     * Sent as productCategoryIds in requestData.
     */
    private String vehicleType = "2";//车辆类型
    private String verificationTons = "";//核载吨数
    /**
     * Sent as selfOwnedType; it changes only through the ownership radio group.
     */
    private String carOwner = "1";  //归属方式 1公司 2个人
    /**
     * Tonnage choices for the weight popup; the chosen item's name becomes the tonnage text.
     */
    private List<UniversalBean.UniversalData> data = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_login://保存
                // The checks run in order, and the first one that fails shows a tip and returns,
                // so requestData runs only when all pass.
                if (TextUtils.isEmpty(mEtCarNum.getText().toString().trim())) {
                    Tip.show("请输入车牌号");
                    return;
                }
                // The plate is upper-cased before validation, the same form requestData sends.
                if (!MyUtils.isCarnumberNO(mEtCarNum.getText().toString().trim().toUpperCase())) {
                    Tip.show("请输入正确车牌号");
                    return;
                }

                if (TextUtils.isEmpty(mTvWeight.getText().toString().trim())) {
                    Tip.show("请输入核载吨数");
                    return;
                }

                // The ids are filled only by a successful upload, so a picked image whose upload
                // failed still blocks saving.
                if (TextUtils.isEmpty(fileFrontId)) {
                    Tip.show("请上传行驶证正面");
                    return;
                }

                if (TextUtils.isEmpty(fileReverseId)) {
                    Tip.show("请上传行驶证副页");
                    return;
                }

                requestData();

                break;

            case R.id.iv_card1:
                // flag must be set before the popup opens, because the photo result arrives later
                // and is routed by it.
                flag = "1";
                mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvCard1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On M and later only the camera permission is checked; if it is missing,
                        // camera and storage permissions are requested with code 222 and no photo
                        // is taken on this tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CarAddActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                return;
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
                        // The gallery path opens without any permission check.
                        pickPhoto();
                    }
                });
                break;
            case R.id.iv_card2:
                flag = "2";
                // Same picker as the front card; only flag differs, and it decides where the
                // result goes.
                mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvCard1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CarAddActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                return;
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
            case R.id.tv_weight://核载吨数
                // The popup lists the current data entries; pw is kept in a field so the item
                // listener can dismiss it.
                pw = PwUtils.initJsPw(60, mContext, data, mTvWeight, "pp", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Restores full window opacity before closing the popup.
                        MyUtils.setBackgroundAlpha(1f, mContext);
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        // The position indexes data directly, so data must not change while the
                        // popup is open.
                        mTvWeight.setText(data.get(position).getName());
                    }
                });
                break;
        }
    }

    /**
     * 保存
     */
    private void requestData() {
        // The loading indicator is dismissed in the success callback, both up front and in
        // finally.
        showBaseLoading(getString(R.string.request_network));
        // The payload sends the upper-cased plate, vehicle type, tonnage text, ownership and both
        // uploaded file ids.
        RxHttp.postJson("https://api.example/car/add")
                .add("plateNo", mEtCarNum.getText().toString().trim().toUpperCase())
                .add("productCategoryIds", vehicleType)
                .add("assignTransportTons", mTvWeight.getText().toString().trim())
                .add("selfOwnedType", carOwner)
                .add("drivingLicenseFrontImg", fileFrontId)
                .add("drivingLicenseFlapImg", fileReverseId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    try {
                        JgBean dj = JSONUtil.fromJson(s, JgBean.class);
                        // A non-200 code shows the server message and keeps the screen open so the
                        // user can retry.
                        if (dj.getCode() != 200) {
                            Tip.show(dj.getMsg());
                            return;
                        }

                        Tip.show(mContext.getString(R.string.data_success));
                        // EventBus subscribers receive a FlagBean tagged "car_update" before the
                        // screen closes.
                        EventBus.getDefault().post(new FlagBean("car_update", ""));
                        finish();
                    } catch (Exception e) {
                        // A response that cannot be parsed shows a generic data error.
                        Tip.show(getString(R.string.data_error));
                    } finally {
                        dismissLoading();
                    }
                }, throwable -> {
                    ErrorInfo info = new ErrorInfo(throwable);
                    // A 401 error opens the re-login dialog.
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    /**
     * 调用照相机
     */
    private void takePhoto() {
        // The camera is offered only when external storage is mounted, since the shot is written
        // there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if ("1".equals(flag)) {
                // A new timestamp name for each shot keeps an earlier picture from being
                // overwritten; for example, a shot at 1700000000000 ms writes 1700000000000.jpg in
                // the storage root.
                filename1 = System.currentTimeMillis() + ".jpg";
                photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            }
            if ("2".equals(flag)) {
                filename2 = System.currentTimeMillis() + ".jpg";
                photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename2));
            }

            // The camera writes the full image to photoUri instead of returning it in the result
            // intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 调用相册
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat a generic image GET_CONTENT is used; later versions pick straight from the
        // MediaStore images collection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    // 1002: picked from gallery, 1001: taken with camera
    private void doPhoto(int requestCode, Intent data) {
        // For gallery results the image uri comes from the result intent and is stored in
        // photoUri, replacing any camera uri.
        if (requestCode == 1002) {

            if (data == null) {
                // A gallery result without an intent shows a blank toast and uploads nothing.
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }

            photoUri = data.getData();
            if ("1".equals(flag)) {
                // The uri is resolved to a File, shown in the card view and uploaded under the
                // current filename1, which for gallery picks is still the last timestamp name set.
                temp1 = PwUtils.getFile(photoUri, mContext);
                PwUtils.showImg(mContext, temp1, mIvCard1);
                upload(temp1, filename1);
            }
            if ("2".equals(flag)) {
                temp2 = PwUtils.getFile(photoUri, mContext);
                PwUtils.showImg(mContext, temp2, mIvCard2);
                upload(temp2, filename2);
            }

        }
        if (requestCode == 1001) {
            // For camera results photoUri still holds the location set in takePhoto.
            Log.e("TAG", "uri-" + photoUri);
            if ("1".equals(flag)) {
                temp1 = PwUtils.getFile(photoUri, mContext);
                PwUtils.showImg(mContext, temp1, mIvCard1);
                upload(temp1, filename1);
            }
            if ("2".equals(flag)) {
                temp2 = PwUtils.getFile(photoUri, mContext);
                PwUtils.showImg(mContext, temp2, mIvCard2);
                upload(temp2, filename2);
            }
        }
    }

    /**
     * 上传证件
     */
    private void upload(File file, String fileName) {
        // A compressed copy of the file is uploaded as multipart part "file" with type "car"; the
        // original file is not sent.
        RxHttp.postForm("https://api.example/system/image/upload")
                .addFile("file", fileName, CompressUtils.getDefault(mContext).compressToFile(file))
                .add("type", "car")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // On a non-200 code the message is shown and no id is stored, so saving stays
                    // blocked for that card.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // The slot is chosen from flag as it stands when the response arrives.
                    if ("1".equals(flag)) {
                        fileFrontId = bean.fileId;
                    }
                    if ("2".equals(flag)) {
                        fileReverseId = bean.fileId;
                    }
                }, throwable -> {

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result closes the picker popup and restores full window opacity.
        if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
            mPopupWindowDialog.dismiss();
            setBackgroundAlpha(1f);
        }
        // Cancelled or failed results leave the card image and stored ids unchanged.
        if (resultCode == RESULT_OK) {
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {

                // Exceptions from reading, showing or uploading the image are only printed, and
                // the screen stays as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the whole window's alpha; 1f is fully opaque, which undoes any dimming left while a
     * popup was shown.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
