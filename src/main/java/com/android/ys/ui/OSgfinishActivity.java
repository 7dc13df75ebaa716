/*
 * Lets a user mark a car's part of a transport order as finished by hand. The screen loads the
 * current driver, car, weights and document photos, lets the user change them, and sends
 * everything in one operateCar request. initView reads the order ids from the launching intent,
 * asks the presenter for existing data and builds the date picker; dealersTransportCarInfo and
 * imageRead then fill the form. A photo tap sets flag, and the camera or gallery result passes
 * through onActivityResult, doPhoto and upload; setSuccessImgData stores the returned URL in the
 * slot saved in uploadFlag.
 */
package com.android.ys.ui;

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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.CashierInputFilter;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the OrderView the presenter reports to and as the click listener for every tappable
 * row and image; many OrderView callbacks here have empty bodies.
 */
public class OSgfinishActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    @Bind(R.id.top_tv_title)
    TextView mTvTitle;
    @Bind(R.id.top_ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.rl_select_driver)
    RelativeLayout mRlSelectDriver;
    @Bind(R.id.tv_driver)
    TextView mTvDriver;
    @Bind(R.id.rl_select_car)
    RelativeLayout mRlSelectCar;
    @Bind(R.id.et_cc)
    EditText mEtCc;
    @Bind(R.id.et_xh)
    EditText mEtXh;
    @Bind(R.id.tv_car)
    TextView mTvCar;
    @Bind(R.id.iv_cc1)
    ImageView mIvCc1;
    @Bind(R.id.iv_cc2)
    ImageView mIvCc2;
    @Bind(R.id.iv_xh1)
    ImageView mIvXh1;
    @Bind(R.id.iv_xh2)
    ImageView mIvXh2;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.ll_remark)
    LinearLayout mLLRemark;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.ll_date1)
    LinearLayout mLlData1;
    @Bind(R.id.ll_date)
    LinearLayout mLlData;
    @Bind(R.id.tv_date1)
    TextView mTvDate1;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    /**
     * Popup listing the preset remarks; it is kept in a field so the item handler can dismiss it.
     */
    private PopupWindow pw;
    private TimePickerView pvCustomTime;
    private PopupWindow popupWindow;
    /**
     * Set by takePhoto before the camera starts; for request 1001, doPhoto reads it back instead
     * of taking a uri from the returned intent.
     */
    private Uri photoUri;
    private File temp1;
    private TimePickerBuilder pvCustomTimeBuilder;
    /**
     * These ids start as empty strings, but initView replaces several with getStringExtra, which
     * gives null for any extra the launching intent did not supply.
     */
    private String orderId = "";
    private String otcId = "";
    private String carId = "";
    private String driverId = "";
    private String otcdstId = "";
    private String pfId = "";
    private String otstId = "";
    private String orderCarRelationId = "";
    /**
     * Server URLs of the lading, test, delivery and receipt documents, in that order. They stay
     * empty until loaded data or an upload reply fills them, and they are submitted as they are,
     * empty ones included.
     */
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    /**
     * Must be non-empty before the submit dialog opens; it holds either a preset entry or the
     * typed free text.
     */
    private String remark = "";
    /**
     * Picked times in seconds since the epoch; 0 means nothing was picked, and the value is then
     * left out of the request.
     */
    private long startDate;
    private long endData;
    /**
     * Chooses which of the two date fields the shared picker's result goes to.
     */
    private boolean isStart = false;
    private int flag = 0;
    /**
     * Copy of flag taken when an upload starts, so that a reply is filed under the slot that was
     * uploaded.
     */
    private int uploadFlag = 0;
    /**
     * Computed once when the activity is created, so every camera shot and gallery upload from
     * this instance uses the same name; for example, a time of 1700000000000 ms gives
     * 1700000000000.jpg.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_o_sgfinish);
    }

    @Override
    protected void initView() {
        // mContext is used afterwards by the picker builder, the dialogs and the Glide calls.
        mContext = this;
        orderId = getIntent().getStringExtra("orderId");
        otcId = getIntent().getStringExtra("otcId");
        otcdstId = getIntent().getStringExtra("otcdstId");
        orderCarRelationId = getIntent().getStringExtra("orderCarRelationId");
        otstId = getIntent().getStringExtra("otstId");
        pfId = getIntent().getStringExtra("pfId");
        mTvTitle.setText("手工置完成");
        mLlBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mRlSelectDriver.setOnClickListener(this);
        mRlSelectCar.setOnClickListener(this);
        mIvCc1.setOnClickListener(this);
        mIvCc2.setOnClickListener(this);
        mIvXh1.setOnClickListener(this);
        mIvXh2.setOnClickListener(this);
        mLLRemark.setOnClickListener(this);
        mLlData.setOnClickListener(this);
        mLlData1.setOnClickListener(this);

        // Asks for the car's current data with the ids just read; the dealersTransportCarInfo
        // callback below fills the form from that reply.
        presenter.dealersTransportCarInfo(orderId,otcId);

        // Both weight fields share the same filter array, holding a CashierInputFilter built with
        // 100.
        InputFilter[] filters = {new CashierInputFilter(100d)};
        mEtCc.setFilters(filters);
        mEtXh.setFilters(filters);

        mEtCc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A field holding only "0" is emptied, so a lone zero never stays as a weight;
                // text such as "10" or "0.5" does not equal "0" and is kept.
                if ("0".equals(editable.toString().trim())) {
                    mEtCc.setText("");
                }
            }
        });
        mEtXh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if ("0".equals(editable.toString().trim())) {
                    mEtXh.setText("");
                }
            }
        });

        // A ParseException from building the picker is only printed and is not rethrown.
        try {
            initCustomTimePicker();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared date-time picker once. Its result goes to the start or end field according
     * to isStart at the moment of selection. The builder is kept so that the ll_date tap can build
     * a fresh picker from it.
     */
    private void initCustomTimePicker() throws ParseException {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.getTime();
        Calendar rangeStart = Calendar.getInstance();
        // Calendar months count from zero, so the selectable range runs from February 1, 1970 to
        // December 31, 2069.
        rangeStart.set(1970, 1, 1);
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(2069, 11, 31);

        //时间选择器 ，自定义布局
        pvCustomTimeBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStart) {
                    // Milliseconds are turned into whole seconds by integer division; for example,
                    // 90,500 ms becomes 90, and the remainder is dropped.
                    startDate = (date.getTime()) / 1000;
                    mTvDate.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm"));
                } else {
                    endData = (date.getTime()) / 1000;
                    mTvDate1.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm"));
                }
                Log.e("TAG", "date" + startDate + "---" + DateUtils.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd);

        // The custom layout's confirm button calls returnData, which delivers the chosen time to
        // onTimeSelect, and then dismisses the picker. The chained settings show year through
        // minute and hide seconds, and set the six labels in the same order.
        pvCustomTimeBuilder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvAdd = (TextView) v.findViewById(R.id.btn_add_pv);
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
            }
        })
                .setTitleText("选择时间")
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setDividerColor(mContext.getResources().getColor(R.color.blue3));

        // Built once here; a tap on ll_date builds a new one from the same builder, while ll_date1
        // reuses whichever picker exists.
        pvCustomTime = pvCustomTimeBuilder.build();
    }


    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_add:
                // Without a remark the tap only shows a tip, and no dialog or request follows.
                if (TextUtils.isEmpty(remark)) {
                    Tip.show("请输入备注");
                    return;
                }
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确认提交此次操作吗？");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String status) {
                        // Runs after the user confirms; the status text from the dialog is not
                        // read. The request carries one object, wrapped in an array.
                        JsonArray array = new JsonArray();
                        JsonObject object = new JsonObject();
                        // pfId is always sent; otcdstId and otstId are added only when the intent
                        // supplied them as non-empty strings.
                        object.addProperty("pfId", pfId);
                        if (!TextUtils.isEmpty(otcdstId))
                            object.addProperty("otcdstId", otcdstId);
                        if (!TextUtils.isEmpty(otstId))
                            object.addProperty("otstId", otstId);
                        // Weights are sent as the trimmed field text, so an empty field sends an
                        // empty string.
                        object.addProperty("outFactoryWeight", mEtCc.getText().toString().trim());
                        object.addProperty("deliverWeight", mEtXh.getText().toString().trim());
                        object.addProperty("ladeDocUrl", imgPath1);
                        object.addProperty("testDocUrl", imgPath2);
                        object.addProperty("deliverDocUrl", imgPath3);
                        object.addProperty("receiptDocUrl", imgPath4);
                        // Times still at 0, meaning never picked, are omitted instead of being
                        // sent as zero.
                        if (startDate > 0)
                            object.addProperty("ladeCompleteTime", startDate);
                        if (endData > 0)
                            object.addProperty("deliverTime", endData);
                        array.add(object);
                        // Order ids, driver, car and remark are separate arguments; only the
                        // document and weight data travels in the array.
                        presenter.operateCar(orderId, orderCarRelationId, 1, driverId, carId, remark, array);
                    }
                });

                break;
            case R.id.rl_select_driver:
                // The driver list opens in single-selection mode; its pick comes back through
                // onActivityResult with result code 118.
                Intent intentD = new Intent(mContext, DriverSettingActivity.class);
                intentD.putExtra("flag", "select_one");
                intentD.putExtra("title", "选择司机");
                intentD.putExtra("jd_status", "0");
                startActivityForResult(intentD, 118);
                break;
            case R.id.rl_select_car:
                // The car pick comes back through onActivityResult with result code 119 and
                // carries the car's name and id.
                Intent intent = new Intent(mContext, CarSettingActivity.class);
                intent.putExtra("jd_status", "0");
                startActivityForResult(intent, 119);
                break;
            case R.id.iv_cc1:
                // flag names which of the four document slots the next photo belongs to; upload
                // and the thumbnails read it.
                flag = 1;
                initPhoto();
                break;
            case R.id.iv_cc2:
                flag = 2;
                initPhoto();
                break;
            case R.id.iv_xh1:
                flag = 3;
                initPhoto();
                break;
            case R.id.iv_xh2:
                flag = 4;
                initPhoto();
                break;
            case R.id.ll_remark:
                // Shows the preset remark list from finish_desc. The chosen text goes into
                // mTvRemark, and remark is set from the same array entry.
                pw = PwUtils.initPw(mContext, mLlBack, getResources().getStringArray(R.array.finish_desc), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        mTvRemark.setText(getResources().getStringArray(R.array.finish_desc)[position]);
                        // The fourth preset switches to free text. remark is emptied, so
                        // submitting requires typing, and the edit field then keeps remark equal
                        // to its trimmed content.
                        if (position == 3) {
                            remark = "";
                            mEtRemark.setVisibility(View.VISIBLE);
                            mEtRemark.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    remark = s.toString().trim();
                                }
                            });
                        } else {
                            mEtRemark.setVisibility(View.GONE);
                            remark = getResources().getStringArray(R.array.finish_desc)[position];
                        }
                    }
                });
                break;
            case R.id.ll_date:
                // isStart must be set before the picker shows, because onTimeSelect reads it only
                // when the user confirms.
                isStart = true;
                pvCustomTime = pvCustomTimeBuilder.build();
                //装车完成时间
                pvCustomTime.show();
                break;
            case R.id.ll_date1:
                //卸车完成时间
                isStart = false;
                pvCustomTime.show();
                break;
        }
    }

    /**
     * Opens the photo-source popup. The first handler takes a camera photo and the second picks
     * from the gallery; both lead to onActivityResult, and flag has already been set by the tap.
     */
    private void initPhoto() {
        popupWindow = PwUtils.initSelectPhoto(mContext, mIvCc1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //先判断有没有权限 ，没有就在这里进行权限的申请
                    if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //没有权限，申请权限。
                        ActivityCompat.requestPermissions(OSgfinishActivity.this,
                                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                222);
                    } else {
                        //说明已经获取到摄像头权限了
                        takePhoto();
                    }
                } else {
                    //这个说明系统版本在6.0之下，不需要动态获取权限。
                    takePhoto();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhoto();

            }
        });
    }

    //接收返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are told apart here by result code, and photo results by request code.
        super.onActivityResult(requestCode, resultCode, data);

        // 118 and 119 are result codes set by the driver and car screens. They differ from
        // RESULT_OK, which is -1, so those results never reach the photo branch below.
        if (resultCode == 118 && data != null) {
            mTvDriver.setText(data.getStringExtra("name"));
            driverId = data.getStringExtra("driverId");
        }
        if (resultCode == 119 && data != null) {
            mTvCar.setText(data.getStringExtra("name"));
            carId = data.getStringExtra("id");
        }

        // Any successful result first closes the photo popup and restores the window's alpha to 1,
        // then goes to doPhoto. Any exception there is only printed.
        if (resultCode == Activity.RESULT_OK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the photo with the type tag of the current slot and shows the local file in that
     * slot's thumbnail at once, before any reply. A flag outside 1 to 4 uploads nothing.
     */
    private void upload(File file, String name) {
        // Taken before the request so that setSuccessImgData files the URL under this slot even if
        // flag changes meanwhile.
        uploadFlag = flag;
        if (flag == 1) {
            presenter.setImg(mContext, file, name, "lade");
            Glide.with(mContext).load(file).error(R.mipmap.no_image).into(mIvCc1);
        }
        if (flag == 2) {
            presenter.setImg(mContext, file, name, "test");
            Glide.with(mContext).load(file).error(R.mipmap.no_image).into(mIvCc2);
        }
        if (flag == 3) {
            presenter.setImg(mContext, file, name, "deliver");
            Glide.with(mContext).load(file).error(R.mipmap.no_image).into(mIvXh1);
        }
        if (flag == 4) {
            presenter.setImg(mContext, file, name, "receipt");
            Glide.with(mContext).load(file).error(R.mipmap.no_image).into(mIvXh2);
        }
    }

    /**
     * Turns a gallery or camera result into a local file and uploads it under filename1; any other
     * request code is ignored.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {//相册选取
            // A gallery result without data shows a toast holding only a space and uploads
            // nothing.
            if (data == null) {
                Toast.makeText(mContext, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            Log.e("TAG", photoUri + "--" + temp1 + "---" + filename1);
            upload(temp1, filename1);
        }
        // The camera wrote to the uri chosen in takePhoto, so the file is resolved from photoUri
        // rather than from data.
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent();
        // Before API 19 a generic image-content request is used; from 19 on, the request picks
        // directly from the external image store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            //下面的是系统SDK>=19(4.4)时
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    private void takePhoto() {
        // The camera is started only when external storage is mounted; otherwise a toast is shown
        // and no photo is taken.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The shot is saved as filename1 at the root of external storage, so each shot from
            // this screen overwrites the last.
            photoUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setSuccessData(String msg) {

    }

    @Override
    public void setSuccessData(UniversalBean bean) {
        // On success a FlagBean tagged sgfinish_update is posted on the default EventBus for its
        // subscribers, and the screen closes.
        Tip.show(mContext.getString(R.string.data_success));
        EventBus.getDefault().post(new FlagBean("sgfinish_update", ""));
        finish();
    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void imageRead(String filePath, int from) {
        // from is the slot number that dealersTransportCarInfo passes to presenter.imageRead: 1
        // and 2 are the lading and test images, 3 and 4 the delivery and receipt images. Any other
        // value is ignored.
        if (from == 1)
            Glide.with(mContext).load(filePath).error(R.mipmap.no_image).into(mIvCc1);
        if (from == 2)
            Glide.with(mContext).load(filePath).error(R.mipmap.no_image).into(mIvCc2);
        if (from == 3)
            Glide.with(mContext).load(filePath).error(R.mipmap.no_image).into(mIvXh1);
        if (from == 4)
            Glide.with(mContext).load(filePath).error(R.mipmap.no_image).into(mIvXh2);
    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    /**
     * Uses the slot recorded when the upload started, so a tap on another slot before the reply
     * arrives does not move this url.
     */
    @Override
    public void setSuccessImgData(String url) {
        if (uploadFlag == 1)
            imgPath1 = url;
        if (uploadFlag == 2)
            imgPath2 = url;
        if (uploadFlag == 3)
            imgPath3 = url;
        if (uploadFlag == 4)
            imgPath4 = url;
    }

    @Override
    public void download(String path, String path1) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Both loading callbacks go straight to the base activity's loading dialog.
        showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * These OrderView callbacks, down to orderBaseInfo and listOrderByOrgAndSite, have empty
     * bodies on this screen.
     */
    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void getLeadData(String flag, String msg) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int pageNo) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {
        // With no data in the reply the form stays as the user left it.
        if(bean.data!=null){
            UniversalBean.UniversalData data = bean.data;
            mTvDriver.setText(data.driverName);
            mTvCar.setText(data.plateNo);
            // Ids are kept as strings made from the reply's values, and they replace any earlier
            // pick.
            carId = data.carId+"";
            driverId = data.driverId+"";
            // Only the first entry of each list is read. The lading entry fills the factory weight
            // and the first two image slots; the delivery entry fills the delivery weight and the
            // last two.
            if (data.ladeInfoList!=null &&data.ladeInfoList.size()>0){
                UniversalBean.UniversalData data1 = data.ladeInfoList.get(0);
                // A weight of 0 or less leaves the field untouched, which matches the rule that a
                // lone "0" is not kept.
                if(data1.totalWeight>0)
                    mEtCc.setText(data1.totalWeight+"");
                if(!TextUtils.isEmpty(data1.ladeDocUrl)){
                    // The image is requested with a local path of the form storage root/package
                    // name/URL.jpg. The URL is stored as well, so submitting without a new photo
                    // sends the existing document again.
                    presenter.imageRead(data1.ladeDocUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data1.ladeDocUrl + ".jpg", 1);
                    imgPath1 =data1.ladeDocUrl;
                }
                if(!TextUtils.isEmpty(data1.testDocUrl)){
                    presenter.imageRead(data1.testDocUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data1.testDocUrl + ".jpg", 2);
                    imgPath2 =data1.testDocUrl;
                }
            }
            if (data.deliverInfoList!=null&&data.deliverInfoList.size()>0){
                UniversalBean.UniversalData data1 = data.deliverInfoList.get(0);
                if(data1.deliverWeight>0)
                    mEtXh.setText(data1.deliverWeight+"");
                if(!TextUtils.isEmpty(data1.deliverDocUrl)){
                    // Slot 3 is the delivery document, shown in mIvXh1 when imageRead reports
                    // back.
                    presenter.imageRead(data1.deliverDocUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data1.deliverDocUrl + ".jpg", 3);
                    imgPath3 =data1.deliverDocUrl;
                }
                if(!TextUtils.isEmpty(data1.receiptDocUrl)){
                    // Slot 4 is the receipt, shown in mIvXh2 and sent as receiptDocUrl.
                    presenter.imageRead(data1.receiptDocUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data1.receiptDocUrl + ".jpg", 4);
                    imgPath4 =data1.receiptDocUrl;
                }
            }
        }
    }
}
