/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code and
 * submits the code for checking. The code button goes through the LoginPresenter made in
 * initPresenter, and the getCode callback starts a TimeCount on that button. The submit button
 * calls requestData, which posts orgType, orgId, mobile and smsCode as JSON. If the response
 * carries a uuid, the phone number, code, uuid and orgId go as extras to ForgetActivity1, and this
 * screen finishes. orgId is read once, from the launching intent, in initView.
 */
package com.android.ys.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.TimeCount;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ForgetActivity extends BaseMvpActivity1<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    EditText mEtTelpwd;
    ImageView mIvClear;
    EditText mEtCode;
    TextView mTvCode;
    /**
     * Read from the "orgId" intent extra in initView. It is forwarded unchanged to the check
     * request and to ForgetActivity1, and is null if the extra is absent.
     */
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void initView() {
        // mContext points at this activity. requestData and getCode use it to build the
        // next-screen intent and the TimeCount.
        mContext = ForgetActivity.this;
        mTvTitle.setText("找回密码");
        orgId = getIntent().getStringExtra("orgId");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mEtTelpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The clear icon is shown once the phone field holds text, and every such change
                // sets a new click listener. The icon is hidden again only when it is clicked, and
                // that click also empties the field.
                if (s.toString().length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                    mIvClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIvClear.setVisibility(View.GONE);
                            mEtTelpwd.setText("");
                        }
                    });
                }
            }
        });
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(getApplication(), mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                this.finish();
                break;
            case R.id.tv_login:
                // Submitting needs, in this order, a non-empty phone number, a number that passes
                // MyUtils.isTelPhoneNumber, and a non-empty code. The first failure shows a tip
                // and stops.
                if (TextUtils.isEmpty(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入注册手机号");
                    return;
                }
                if (!MyUtils.isTelPhoneNumber(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    Tip.show("请输入验证码");
                    return;
                }
                MyUtils.closeInoutDecorView(this);
                requestData();
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入手机号");
                    return;
                }
                if (!MyUtils.isTelPhoneNumber(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                // Asking for a code needs only a valid phone number. The trimmed number goes to
                // the presenter together with the two fixed "3" arguments.
                presenter.onCodeRequest(mEtTelpwd.getText().toString().trim(), "3", "3");
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void requestData() {
        // The loading indicator shown here is dismissed first thing in both the success and the
        // error callbacks.
        showBaseLoading(getString(R.string.request_network));
        RxHttp.postJson("https://api2.example/checkSmsCode")
                .add("orgType", "3")
                .add("orgId", orgId)
                .add("mobile", mEtTelpwd.getText().toString().trim())
                .add("smsCode", mEtCode.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    UniversalBean univeistyBean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Only the uuid is checked. If it is empty or missing, the tip "please try
                    // again later" is shown and the user stays on this screen, whatever else the
                    // response holds.
                    if (TextUtils.isEmpty(univeistyBean.uuid)) {
                        Tip.show("请稍后重试");
                        return;
                    }
                    // ForgetActivity1 sends this trimmed phone and code, together with the uuid,
                    // in its change-password request. Finishing here means Back from
                    // ForgetActivity1 does not return to this step.
                    Intent intent = new Intent(mContext, ForgetActivity1.class);
                    intent.putExtra("tel", mEtTelpwd.getText().toString().trim());
                    intent.putExtra("smsCode", mEtCode.getText().toString().trim());
                    intent.putExtra("uuid", univeistyBean.uuid);
                    intent.putExtra("orgId", orgId);
                    startActivity(intent);
                    finish();
                }, throwable -> {
                    dismissLoading();
                    // Request failures show the throwable's message as the tip.
                    Tip.show(throwable.getMessage());
                });
    }

    @Override
    public void getCode(UniversalBean universalBean) {
        // Starts a new TimeCount on mTvCode with 60 * 1000 = 60000 and 1000 as its first two
        // arguments. The UniversalBean argument is not read.
        new TimeCount(60 * 1000, 1000, mTvCode, mContext).start();
    }

    @Override
    public void getImgCode(UniversalBean universalBean) {

    }

    /**
     * This and the remaining LoginView methods have empty bodies, so calls to them change nothing
     * on this screen.
     */
    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setSaveData(UniversalBean installPeopleInfoMode) {

    }

    @Override
    public void setOrgRequest(UniversalBean installPeopleInfoMode) {

    }
}
