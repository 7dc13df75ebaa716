/*
 * Lets the user add a driver by phone number, name and internal or external type. initView wires
 * the back and submit clicks and tracks the radio choice in driverType, and onClick validates the
 * two text fields. requestData sends the values as a GET request, and parseData turns the reply
 * into a tip, an EventBus notice and closing the screen. driverType is the state shared between
 * the radio listener and the request.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class DriverAddActivity extends BaseActivity1 implements View.OnClickListener {


    TextView mTvTitle;
    LinearLayout mLLBack;
    RadioGroup mRgTye;
    EditText mEtRemark;
    EditText mEtTel;
    TextView mTvLogin;
    /**
     * Sent as the type parameter. It stays "1" until the radio group reports a check change, so an
     * untouched form submits as internal.
     */
    private String driverType = "1";//	类型 1公司内部 2公司外部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_driver_add);
    }

    @Override
    protected void initView() {
        // parseData and the 401 dialog use mContext, so it is set here before any submit can
        // happen.
        mContext = this;

        mTvTitle.setText("添加司机");
        mLLBack.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);

        mRgTye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A checked id other than the two buttons leaves driverType unchanged.
                switch (checkId) {
                    case R.id.rb_inner://公司内部
                        driverType = "1";
                        break;
                    case R.id.rb_outer://公司外部
                        driverType = "2";
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_login:
                // Checks run in a fixed order: phone empty, phone format, then name empty. The
                // first failure shows its tip and stops, so requestData runs only when all three
                // pass.
                if (TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
                    Tip.show(getString(R.string.input_tel));
                    return;
                }
                if (!MyUtils.isTelPhoneNumber(mEtTel.getText().toString().trim())) {
                    Tip.show(getString(R.string.input_tel_right));
                    return;
                }
                if (TextUtils.isEmpty(mEtRemark.getText().toString().trim())){
                    Tip.show("请输入姓名");
                    return;
                }
                requestData();
                break;
        }
    }

    private void requestData() {

        RxHttp.get("https://api.example/cooperation/driver/add")
                .add("mobile", mEtTel.getText().toString().trim())//手机号
                .add("remarks", mEtRemark.getText().toString().trim())//姓名
                .add("type", driverType)//类型 1公司内部 2公司外部
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // A successful HTTP reply still carries an app-level code, which parseData
                    // checks.
                    parseData(s);
                }, (OnError) info -> {
                    // Only a 401 is handled in this block, by asking the user to log in again;
                    // other errors get no action here.
                    if (info.getErrorCode() == 401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });
    }

    private void parseData(String json) {
        try {
            MyBean bean = JSONUtil.fromJson(json, MyBean.class);
            // Any code other than 200 shows the server's message and keeps the form open for
            // correction.
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                return;
            }
            Tip.show(mContext.getString(R.string.data_success));
            // Posts the driver_update flag so subscribers can refresh before this screen closes.
            EventBus.getDefault().post(new FlagBean("driver_update", ""));
            finish();
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

}
