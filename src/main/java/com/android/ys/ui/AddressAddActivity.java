/*
 * Form screen for adding or editing an address, or a project when the flag extra is "trans".
 * initView reads the id, flag, customId, userType and list item from the intent, prefills the form
 * in edit mode and routes every click to onClick. The contact button checks READ_CONTACTS and
 * opens a phone picker (request 115). The address row opens AddressMapActivity (request 116), and
 * onActivityResult copies what comes back into the form and the location fields. Saving validates
 * the form, then posts to the add endpoint when id is empty or to the update endpoint otherwise,
 * and parseData closes the screen only on code 0.
 */
package com.android.ys.ui;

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
import android.support.annotation.NonNull;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.service.OnError;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 添加/修改地址
 */

public class AddressAddActivity extends BaseActivity1 implements View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvTxl;
    LinearLayout mLlAddress;
    TextView mTvSave;
    EditText mEtName;
    EditText mEtTel;
    EditText mEtCom;
    EditText mEtRemark;
    TextView mTvAddress;
    ImageView mIvDelete;
    /**
     * Empty means add mode and non-empty means edit mode; this choice sets both the title and the
     * endpoint used on save.
     */
    private String id = "";
    private String customId = "";
    /**
     * lat and lon are seeded from the list item in edit mode and replaced by whatever the map
     * screen returns.
     */
    private String lat = "";
    private String lon = "";
    /**
     * cityCode, adCode and the province fields are set only in onActivityResult from the map
     * result; adCode is sent twice, as adcode and as areaCode.
     */
    private String cityCode = "";
    private String adCode = "";
    /**
     * Only the exact value "trans" switches the titles to the project wording; any other value,
     * including "", uses the address wording.
     */
    private String flag = "";

    /**
     * Sent only by the update request; the add request always sends "2" instead.
     */
    private String userType = "";
    /**
     * Like its neighbours this starts as "", so until the map screen returns it is sent empty.
     */
    private String adName = "";//区县
    private String cityName = "";
    private String provinceCode = "";
    private String provinceName = "";

    /**
     * Row passed in from the list; null when the caller sent none, and then the form stays blank
     * even in edit mode.
     */
    private AddressBean.DataBean.ListBean data;
    private String defaultAddress;//地址状态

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
        // A missing or empty extra becomes "", so later comparisons and request parameters never
        // see null.
        id = TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "" : getIntent().getStringExtra("id");
        flag = TextUtils.isEmpty(getIntent().getStringExtra("flag")) ? "" : getIntent().getStringExtra("flag");
        customId = TextUtils.isEmpty(getIntent().getStringExtra("customId")) ? "" : getIntent().getStringExtra("customId");
        userType = TextUtils.isEmpty(getIntent().getStringExtra("userType")) ? "" : getIntent().getStringExtra("userType");
        data = getIntent().getParcelableExtra("data");//当前列表数据
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvTxl.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        // Both branches prefill the same fields in the same way; only the title text differs.
        if ("trans".equals(flag)) {//运输端（客户）项目
            if (TextUtils.isEmpty(id)) {
                mTvTitle.setText("添加项目");
            } else {
                mTvTitle.setText("修改项目");
                if (data != null) {
                    mEtCom.setText(data.getItemName());
                    // Puts the cursor after the prefilled name.
                    mEtCom.setSelection(data.getItemName().length());
                    mEtName.setText(data.getConsignee());
                    mEtTel.setText(data.getTel());
                    mEtRemark.setText(data.getRemark());
                    mTvAddress.setText(data.getAddress());
                    // Only the coordinates are seeded from the row; the region codes and names
                    // stay "" until a map result arrives.
                    lat = data.getLatitude();
                    lon = data.getLongitude();
                    defaultAddress = data.getDefaultAddress();
                }
            }
        } else {
            if (TextUtils.isEmpty(id)) {
                mTvTitle.setText("添加地址");
            } else {
                mTvTitle.setText("修改地址");
                if (data != null) {
                    mEtCom.setText(data.getItemName());
                    mEtCom.setSelection(data.getItemName().length());
                    mEtName.setText(data.getConsignee());
                    mEtTel.setText(data.getTel());
                    mEtRemark.setText(data.getRemark());
                    mTvAddress.setText(data.getAddress());
                    lat = data.getLatitude();
                    lon = data.getLongitude();
                    defaultAddress = data.getDefaultAddress();
                }
            }
        }
        // Registered after the prefill, so the prefilled name does not trigger it, and the clear
        // icon keeps its layout visibility until the next edit.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Emptying the text fires afterTextChanged, which hides this icon again.
                mEtCom.setText("");
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_txl:
                getPremission();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(mContext, AddressMapActivity.class);
                // Extras go out only when a row was passed in. Address and region values always
                // come from that row, even after an earlier map result has changed lat and lon.
                if (data != null && lat != null) {
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                    intent.putExtra("address", data.getAddress());
                    intent.putExtra("cityCode", data.getCityCode());
                    intent.putExtra("cityName", data.getCityName());
                    intent.putExtra("adCode", data.getAreaCode());
                }
                // The result is picked up by the resultCode == 116 branch of onActivityResult, not
                // by checking the request code.
                startActivityForResult(intent, 116);
                break;
            // Checks run in order and stop at the first failure. For example, an empty name toasts
            // once and returns before the phone number is ever checked.
            case R.id.tv_login:
                if (TextUtils.isEmpty(mEtCom.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入手机号码");
                    return;
                }
                // The phone format check is left to MyUtils.isTelPhoneNumber, applied to the
                // trimmed input.
                if (!MyUtils.isTelPhoneNumber(mEtTel.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请选择地址");
                    return;
                }
                // The same id that picked the title at start-up picks the request here.
                if (TextUtils.isEmpty(id)) {
                    requestData();
                } else {
                    requestEditData();
                }
                break;
        }
    }

    /**
     * 调用系统通讯录
     */
    private void getPremission() {
        // Below Android M a declared permission is granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult under request code 114.
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.READ_CONTACTS}, 114);
            } else {
                intentToContact();
            }
        } else {
            intentToContact();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 114:
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intentToContact();
                } else {
                    Toast.makeText(mContext, "授权被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void intentToContact() {
        //启动系统联系人界面
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The phone_v2 directory type makes the picker list phone numbers. The URI it returns
        // points at a phone data row, so DISPLAY_NAME and NUMBER can be read from it.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 115);
    }

    private void requestEditData() {
        // Update request: it carries the row id, a fixed status of "0" and userType from the
        // intent. The address text goes out as both locateAddress and receivingAddress.
        RxHttp.postForm("https://api.shipping.example/v2/info/address/update")
                .add("userType", "" + userType)//用户类型
                .add("id", id)
                .add("status", "0")
                .add("itemName", mEtCom.getText().toString().trim())
                .add("consignee", mEtName.getText().toString().trim())
                .add("tel", mEtTel.getText().toString().trim())
                .add("locateAddress", mTvAddress.getText().toString().trim())
                .add("receivingAddress", mTvAddress.getText().toString().trim())
                .add("addressLongitude", lon + "")//经度
                .add("addressLatitude", lat + "")//纬度
                .add("remark", mEtRemark.getText().toString().trim())
                .add("adcode", adCode + "")
                .add("provinceCode", provinceCode + "")
                .add("provinceName", provinceName + "")
                .add("cityCode", cityCode + "")
                .add("cityName", cityName + "")
                .add("areaCode", adCode + "")
                .add("areaName", adName + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Any response string, including one with an error code, is handled by
                    // parseData.
                    parseData(s);
                }, (OnError) error -> {
                    // A 401 gets a re-login dialog. Other errors show a save-failed toast.
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        dismissLoading();
                        ToastUtils.showToast(mContext, "保存失败，请重试");
                    }
                });
    }

    private void requestData() {
        // Add request: it has no id, a fixed userType of "2" and the customId as userMainInfoId.
        // The other fields match the update request.
        RxHttp.postForm("https://api.shipping.example/v2/info/address/addAddressForCooUser")
                .add("userType", "2")
                .add("userMainInfoId", customId)
                .add("itemName", mEtCom.getText().toString().trim())
                .add("consignee", mEtName.getText().toString().trim())
                .add("tel", mEtTel.getText().toString().trim())
                .add("locateAddress", mTvAddress.getText().toString().trim())
                .add("receivingAddress", mTvAddress.getText().toString().trim())
                .add("addressLongitude", lon + "")//经度
                .add("addressLatitude", lat + "")//纬度
                .add("remark", mEtRemark.getText().toString().trim())
                .add("adcode", adCode + "")
                .add("provinceCode", provinceCode + "")
                .add("provinceName", provinceName + "")
                .add("cityCode", cityCode + "")
                .add("cityName", cityName + "")
                .add("areaCode", adCode + "")
                .add("areaName", adName + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, (OnError) error -> {
                    // Same error handling as the update request: a 401 opens the re-login dialog
                    // and any other error shows the save-failed toast.
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        dismissLoading();
                        ToastUtils.showToast(mContext, "保存失败，请重试");
                    }
                });
    }

    /**
     * On code 0 it shows the server message and closes the screen; any other code shows the
     * message and keeps the form open. A body that fails to parse, or gives a result that throws
     * on getCode, shows the data_error string. finally always hides the loading indicator.
     */
    private void parseData(String s) {
        try {
            AddressBean mEntity = JSONUtil.fromJson(s, AddressBean.class, mContext);
            if (mEntity.getCode() == 0) {
                ToastUtils.showToast(mContext, mEntity.getMsg());
                finish();
            } else {
                ToastUtils.showToast(mContext, mEntity.getMsg());
            }
        } catch (Exception mE) {
            ToastUtils.showToast(mContext, getString(R.string.data_error));
            //数据解析异常
        } finally {
            dismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the contact picker started in intentToContact.
        if (requestCode == 115) {
            if (data == null) {
                // A cancelled picker returns null data and leaves the form unchanged.
                return;
            }
            String phoneMumber = null;
            String mName = null;
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                //设置要返回的字段，名称和数据
                String[] projection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                };
                Cursor cursor = null;
                if (uri != null) {
                    // Without a URI the cursor stays null and the method returns early, so the
                    // form is not touched.
                    cursor = cr.query(uri, projection, null, null, null);
                }
                if (cursor == null) {
                    return;
                }
                // If several rows come back, the last one wins.
                while (cursor.moveToNext()) {
                    mName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneMumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (phoneMumber != null) {
                    // Dashes become spaces and then all spaces are removed, so "138-1234 5678"
                    // becomes "138 1234 5678" and then "13812345678".
                    phoneMumber = phoneMumber.replaceAll("-", " ");
                    phoneMumber = phoneMumber.replaceAll(" ", "");
                }
                // If the cursor had no rows, both values are still null and the two fields are
                // cleared.
                mEtName.setText(mName);
                mEtTel.setText(phoneMumber);
            }
        }
        // Keyed on the result code, so the map screen must finish with 116. A null data here
        // throws inside the try and is silently ignored.
        if (resultCode == 116) {
            try {
                String address;
                // An empty address in the result keeps the address already shown.
                if (TextUtils.isEmpty(data.getStringExtra("address"))) {
                    address = mTvAddress.getText().toString().trim();
                } else {
                    address = data.getStringExtra("address");
                }
                mTvAddress.setText(address);
                // Every missing extra resets its field to "", so a result without coordinates also
                // wipes the coordinates taken from the list item.
                lat = TextUtils.isEmpty(data.getStringExtra("lat")) ? "" : data.getStringExtra("lat");
                lon = TextUtils.isEmpty(data.getStringExtra("lon")) ? "" : data.getStringExtra("lon");
                cityCode = TextUtils.isEmpty(data.getStringExtra("cityCode")) ? "" : data.getStringExtra("cityCode");
                adCode = TextUtils.isEmpty(data.getStringExtra("adCode")) ? "" : data.getStringExtra("adCode");
                adName = TextUtils.isEmpty(data.getStringExtra("adName")) ? "" : data.getStringExtra("adName");
                cityName = TextUtils.isEmpty(data.getStringExtra("cityName")) ? "" : data.getStringExtra("cityName");
                provinceName = TextUtils.isEmpty(data.getStringExtra("provinceName")) ? "" : data.getStringExtra("provinceName");
                provinceCode = TextUtils.isEmpty(data.getStringExtra("provinceCode")) ? "" : data.getStringExtra("provinceCode");
                // Logs the combined location values under the tag "TAG".
                Log.e("TAG", "add-" + address + lat + "-" + lon + "---" + cityCode + "---" + adCode + "-" + adName + "--" + cityName + "__" + provinceName + provinceCode);
            } catch (Exception e) {

            }
        }
        // Passes every result on to the parent class after local handling, including the codes
        // handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
