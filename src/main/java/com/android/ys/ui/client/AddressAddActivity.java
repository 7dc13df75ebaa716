/*
 * Lets the user add a new project site or edit an existing one. initView reads ids and optional
 * existing site data from the launching intent, prefills the form in edit mode and routes the
 * eight clickable views to onClick. The contact buttons pass a READ_CONTACTS check before opening
 * the phone picker, and the map screen's reply replaces the stored coordinates and address codes.
 * Saving validates the form and posts an add or update request whose response parseData turns into
 * a toast, closing the screen on code 200; picked images go to the presenter for upload.
 */
package com.android.ys.ui.client;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.AddressMapActivity1;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as its own OrderView and click listener; most OrderView callbacks have empty bodies on this
 * screen.
 */
public class AddressAddActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvTxl;
    LinearLayout mLlAddress;
    TextView mTvSave;
    EditText mEtName;
    EditText mEtTel;
    EditText mEtTel2;
    EditText mEtName2;
    EditText mEtCom;
    EditText mEtRemark;
    TextView mTvAddress;
    ImageView mIvDelete;
    TextView mTvTxl2;
    ImageView mIvThm;
    TextView mTvDeleteThm;
    /**
     * Empty siteId means a new site is being added; a non-empty one switches the title, the
     * prefill and the save request to update mode.
     */
    private String siteId = "";
    /**
     * Existing site passed as the serializable extra "data"; when null, nothing is prefilled and
     * the map screen gets no previous address.
     */
    private UniversalBean.UniversalData data;
    private String cooOrgId = "";
    private String locateAddress;
    /**
     * The location values start empty and are replaced from the map result; cityCode is stored but
     * neither request sends it.
     */
    private String lat = "", lon = "", cityCode = "", adCode = "", cooOrgType = "";
    private PopupWindow mPopupWindowDialog;
    /**
     * Selects which contact pair receives a picked phone-book entry, 1 for the first and 2 for the
     * second; it is set before the permission check because the result only arrives later in
     * onActivityResult.
     */
    private int type;
    private String cooUserId;
    private Uri photoUri;
    private File temp1;
    /**
     * Computed once from the current time in milliseconds when the activity object is created, so
     * every upload from this instance reuses the same file name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_add);
    }

    @Override
    protected void initView() {
        mContext = this;
        // Missing or empty extras are normalised to empty strings, so later checks only need
        // TextUtils.isEmpty and the request bodies never get null for these keys.
        siteId = TextUtils.isEmpty(getIntent().getStringExtra("siteId")) ? "" : getIntent().getStringExtra("siteId");
        cooOrgId = TextUtils.isEmpty(getIntent().getStringExtra("cooOrgId")) ? "" : getIntent().getStringExtra("cooOrgId");
        cooOrgType = TextUtils.isEmpty(getIntent().getStringExtra("cooOrgType")) ? "" : getIntent().getStringExtra("cooOrgType");
        cooUserId = TextUtils.isEmpty(getIntent().getStringExtra("cooUserId")) ? "" : getIntent().getStringExtra("cooUserId");
        data = (UniversalBean.UniversalData) getIntent().getSerializableExtra("data");

        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvTxl.setOnClickListener(this);
        mTvTxl2.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mIvThm.setOnClickListener(this);
        mTvDeleteThm.setOnClickListener(this);

        // The title and prefill depend only on siteId; data is read only in edit mode, so passing
        // data without a siteId leaves the form blank.
        if (TextUtils.isEmpty(siteId)) {
            mTvTitle.setText("添加项目");
        } else {
            mTvTitle.setText("修改项目");
            if (data != null) {
                mEtCom.setText(data.siteName);
                // Puts the cursor at the end of the prefilled name; siteName is dereferenced here,
                // so edit data must carry a non-null site name.
                mEtCom.setSelection(data.siteName.length());
                mEtName.setText(data.firstContactName);
                mEtTel.setText(data.firstContactTel);
                mEtName2.setText(data.secondContactName);
                mEtTel2.setText(data.secondContactTel);
                mEtRemark.setText(data.remarks);
                mTvAddress.setText(data.detailAddress);
                // Taking the location from the existing site lets an update that never reopens the
                // map resend the old coordinates and adCode.
                locateAddress = data.locateAddress;
                lat = data.lat;
                lon = data.lon;
                adCode = data.adCode;
                PwUtils.showImg(mContext, data.goodsCodeUrl, mIvThm, R.mipmap.add_img);
            }
        }
        // Shows the clear icon only while the project name has at least one character, and
        // clearing the text hides it again. The watcher is added after the prefill, so for
        // prefilled text the icon keeps its layout visibility until the first edit.
        mEtCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);

                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            // Both contact buttons share one permission and pick flow; only type tells the result
            // handler which pair of fields to fill.
            case R.id.tv_txl:
                type = 1;
                getPremission();
                break;
            case R.id.tv_txl2:
                type = 2;
                getPremission();
                break;
            case R.id.iv_delete:
                mEtCom.setText("");
                break;

            case R.id.ll_address:
                // Opens the map picker with the current lat and lon under request code 116.
                Intent intent1 = new Intent(mContext, AddressMapActivity1.class);
                intent1.putExtra("lat", lat);
                intent1.putExtra("lon", lon);
                // In edit mode the address, cityCode and adCode passed come from the original site
                // data, not from any location picked since the screen opened.
                if (data != null && lat != null) {
                    intent1.putExtra("address", data.locateAddress);
                    intent1.putExtra("cityCode", data.cityCode);
                    intent1.putExtra("adCode", data.adCode);
                }
                startActivityForResult(intent1, 116);
                break;
            // The checks run in order and stop at the first failure: project name, first contact
            // name, phone present, phone format via MyUtils.isTelPhoneNumber, then address; the
            // second contact and the remarks are optional.
            case R.id.tv_login:
                if (TextUtils.isEmpty(mEtCom.getText().toString().trim())) {
                    Tip.show("请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    Tip.show("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
                    Tip.show("请输入手机号码");
                    return;
                }
                if (!MyUtils.isTelPhoneNumber(mEtTel.getText().toString().trim())) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
                    Tip.show("请选择地址");
                    return;
                }
                    // siteId picks the endpoint: empty adds a new site, otherwise the existing one
                    // is updated.
                    if(TextUtils.isEmpty(siteId)){
                        requestData();
                    }else {
                        requestEditData();
                    }

                break;


        }
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so the picker opens at once; from
     * 6.0 on READ_CONTACTS is requested under code 114 unless it is already granted.
     */
    private void getPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.READ_CONTACTS}, 114);
            } else {
                //有权限，打开通讯录
                intentToContact();
            }
        } else {
            intentToContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 114:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已被授予
                    intentToContact();
                } else {// The user disallowed the requested permission.
                    //权限被禁止
                    Toast.makeText(mContext, "授权被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Picks from phone-number rows rather than whole contacts, so the returned URI names a row
     * with both DISPLAY_NAME and NUMBER, which onActivityResult reads under request code 115.
     */
    private void intentToContact() {
        //隐式Intent
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 115);
    }

    /**
     * The update body sends adCode again as areaCode and carries no organisation or user ids;
     * RxLife delivers the response to parseData on the main thread and ties the subscription to
     * this activity's lifecycle.
     */
    private void requestEditData() {
        RxHttp.postJson("https://api.example/org/site/updateSite")
                .add("siteId", siteId)
                .add("siteName", mEtCom.getText().toString().trim())
                .add("firstContactName", mEtName.getText().toString().trim())
                .add("firstContactTel", mEtTel.getText().toString().trim())
                .add("secondContactName", mEtName2.getText().toString().trim())
                .add("secondContactTel", mEtTel2.getText().toString().trim())
                .add("lon", lon)
                .add("lat", lat)
                .add("adCode", adCode)
                .add("detailAddress", mTvAddress.getText().toString().trim())
                .add("locateAddress", locateAddress)
                .add("remarks", mEtRemark.getText().toString().trim())
                .add("areaCode", adCode)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(json -> {
                    parseData(json);
                }, new AddressAddEditErrorHandler(this));
    }

    /**
     * Handles an ErrorInfo from the update path: only code 401 brings up the re-login dialog, and
     * other errors get no message here.
     */
    void _lambda$requestEditData$1$AddressAddActivity(ErrorInfo error) {
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * The add body sends cooUserId as both cooUserId and userId, plus orgTypeEnum and orgId from
     * the intent, with no siteId or areaCode.
     */
    private void requestData() {
        RxHttp.postJson("https://api.example/org/site/addOrgSite")
                .add("cooUserId", cooUserId)
                .add("userId", cooUserId)
                .add("orgTypeEnum", cooOrgType)
                .add("orgId", cooOrgId)
                .add("siteName", mEtCom.getText().toString().trim())
                .add("firstContactName", mEtName.getText().toString().trim())
                .add("firstContactTel", mEtTel.getText().toString().trim())
                .add("secondContactName", mEtName2.getText().toString().trim())
                .add("secondContactTel", mEtTel2.getText().toString().trim())
                .add("detailAddress", mTvAddress.getText().toString().trim())
                .add("locateAddress", locateAddress)
                .add("lon", lon)
                .add("lat", lat)
                .add("adCode", adCode)
                .add("remarks", mEtRemark.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(json -> {
                    parseData(json);
                }, new AddressAddRequestErrorHandler(this));
    }

    /**
     * Same 401 handling for the add path.
     */
    void _lambda$requestData$3$AddressAddActivity(ErrorInfo error) {
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * Code 200 shows the success string and closes the screen, and any other code shows the
     * server's msg; any exception while parsing or reading the bean shows the generic error. The
     * finally block dismisses the loading dialog in every case.
     */
    private void parseData(String json) {
        try {
            AddressBean bean = JSONUtil.fromJson(json, AddressBean.class, mContext);
            if (bean.getCode() == 200) {
                Tip.show(mContext.getString(R.string.data_success));
                finish();
            } else {
                Tip.show(bean.getMsg());
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        } finally {
            dismissLoading();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent returns at once, which also skips the later branches and
        // super.onActivityResult.
        if (requestCode == 115) {
            String phoneNumber = "";
            String contactName = "";
            if (data == null) {
                return;
            }
            //处理返回的data,获取选择的联系人信息
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                if (uri != null) {
                    // Only the name and number columns are queried; a null URI or a failed query
                    // leaves cursor null and ends the handler.
                    cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                    ContactsContract.CommonDataKinds.Phone.NUMBER},
                            null, null, null);
                }
                if (cursor == null) {
                    return;
                }
                // When the cursor holds several rows the last one wins; with no rows both values
                // stay empty strings.
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                //因为得到的电话号码可能是"xxx xxx xxx"、"xxx-xxx-xxx"类型，这里需要对得到的电话号码进行过滤
                if (phoneNumber != null) {
                    // Dashes become spaces and then all spaces are removed, e.g. "123-456 789"
                    // becomes "123 456 789" and then "123456789".
                    phoneNumber = phoneNumber.replaceAll("-", " ").replaceAll(" ", "");
                }
                if (type == 1) {
                    mEtName.setText(contactName);
                    mEtTel.setText(phoneNumber);
                }
                if (type == 2) {
                    mEtName2.setText(contactName);
                    mEtTel2.setText(phoneNumber);
                }
            }
        }
        // Reads the map screen's reply when resultCode is 116. An empty address keeps the current
        // text, but empty coordinates or codes overwrite the stored values with empty strings. Any
        // exception is swallowed; a null intent throws before setText, so the previous address and
        // location stay.
        if (resultCode == 116) {
            try {
                String str = mTvAddress.getText().toString().trim();
                str = TextUtils.isEmpty(data.getStringExtra("address")) ? str
                        : data.getStringExtra("address");
                mTvAddress.setText(str);
                lat = TextUtils.isEmpty(data.getStringExtra("lat")) ? "" : data.getStringExtra("lat");
                lon = TextUtils.isEmpty(data.getStringExtra("lon")) ? "" : data.getStringExtra("lon");
                cityCode = TextUtils.isEmpty(data.getStringExtra("cityCode")) ? "" : data.getStringExtra("cityCode");
                adCode = TextUtils.isEmpty(data.getStringExtra("adCode")) ? "" : data.getStringExtra("adCode");
                locateAddress  = TextUtils.isEmpty(data.getStringExtra("locateAddress")) ? "" : data.getStringExtra("locateAddress");
                Log.e("TAG", "add-" + str + lat + "-" + lon + "---" + cityCode + "---" + adCode);
            }catch (Exception e){

            }

        }
        // RESULT_OK closes an open popup and resets the window alpha to 1.0 before calling
        // doPhoto, which acts only on request codes 1001 and 1002, so an OK from the contact pick
        // passes through it with no effect.
        if (resultCode == RESULT_OK) {
            if (mPopupWindowDialog != null) {
                if (mPopupWindowDialog.isShowing()) {
                    mPopupWindowDialog.dismiss();
                    MyUtils.setBackgroundAlpha(1.0f, mContext);
                }
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request 1002 takes the image URI from the result intent, while 1001 reuses the stored
     * photoUri. Both turn it into a File, preview it in mIvThm and upload it through the presenter
     * with filename1 and the tag "goodcode".
     */
    private void doPhoto(int requestCode, Intent data) {

        if (requestCode == 1002) { // 发送文件

            if (data == null) {
                // Without a result intent a blank toast is shown and nothing is uploaded.
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }

            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            PwUtils.showImg(mContext, temp1, mIvThm);
            presenter.setImg(mContext, temp1, filename1, "goodcode");

        }
        if (requestCode == 1001) { // 发送文件
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            PwUtils.showImg(mContext, temp1, mIvThm);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }

    }

    @Override
    public void showLoading(String msg) {
        super.showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.dismissLoading();
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    /**
     * Shows a success toast and then posts the add-site request again with the current form
     * values.
     */
    @Override
    public void setSuccessData(UniversalBean result) {
        Tip.show("操作成功");
        requestData();
    }

    /**
     * The remaining OrderView callbacks have empty bodies here.
     */
    @Override
    public void setListData(UniversalBean result) {

    }

    @Override
    public void setUpdateData(UniversalBean result) {

    }

    @Override
    public void productType(UniversalBean1 result) {

    }

    @Override
    public void getQuotation(UniversalBean result) {

    }

    @Override
    public void getLeadData(String m, String p) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void settlementType(UniversalBean result) {

    }

    @Override
    public void setSuccessImgData(String url) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean result) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean result) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void setSuccessData(String res) {

    }

    @Override
    public void invoiceType(UniversalBean result) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean result, int position) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void download(String url, String type) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void paymentType(UniversalBean result) {

    }

    @Override
    public void vHisTrack(UniversalBean result) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean result) {

    }
}
