/*
 * Registration screen that collects a phone number, an SMS code and a password, checks them
 * locally and posts them to the server with RxHttp. initView wires the clickable views to onClick
 * and adds a watcher that shows a clear button for the phone field. onClick dispatches by view id.
 * The code button asks LoginPresenter for an SMS code, and its success arrives in getCode, which
 * starts a countdown. The submit button runs the checks and then calls requestRegister. The layout
 * fields are filled by RegisterActivity$$ViewBinder and must be bound before initView dereferences
 * them.
 */
package com.android.ys.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.RegisterXyActivity;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.TimeCount;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class RegisterActivity extends BaseMvpActivity1<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvLogin;
    EditText mEtTelpwd;
    EditText mEtpwd;
    ImageView mIvClear;
    EditText mEtCode;
    ImageView mIvHint;
    TextView mTvCode;
    CheckBox mCbDg;
    TextView mTvXieyi;
    TextView mTvDg;

    /**
     * Password visibility state. A value of 1 means the password is masked and the eye icon is
     * shown, and 2 means it is visible; the iv_hint branch of onClick toggles it.
     */
    private int hint = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        mContext = this;
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvHint.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);
        mTvDg.setOnClickListener(this);
        mEtTelpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                    mIvClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_hint:
                // Flips between visible and masked password input. For example, with hint at 1 a
                // tap shows the text, swaps the icon to bg_hit and sets hint to 2.
                if (hint == 1) {
                    mIvHint.setImageResource(R.mipmap.bg_hit);
                    hint = 2;
                    mEtpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvHint.setImageResource(R.mipmap.bg_eyes);
                    hint = 1;
                    mEtpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of any existing text after the input type
                // change, so further typing appends.
                if (mEtpwd.getText().toString().length() > 0) {
                    mEtpwd.setSelection(mEtpwd.getText().toString().length());
                }
                break;
            case R.id.tv_login:
                // The checks run in order, and the first failure shows its tip and returns: empty
                // phone, malformed phone, empty code, empty password, password over 12 characters
                // after trimming, and unchecked agreement. A 13-character password is rejected,
                // while 12 characters pass.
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
                if (TextUtils.isEmpty(mEtpwd.getText().toString().trim())) {
                    Tip.show("请输入密码");
                    return;
                }
                if (mEtpwd.getText().toString().trim().length() > 12) {
                    Tip.show("请输入12位以内登录密码");
                    return;
                }
                if (!mCbDg.isChecked()) {
                    Tip.show("请阅读并勾选用户协议");
                    return;
                }
                // Only reached when every check passed; requestRegister reads the same trimmed
                // field values again.
                MyUtils.closeInoutDecorView(RegisterActivity.this);
                requestRegister();
                break;
            case R.id.tv_code:
                // Applies the same phone checks as submit, then has the presenter send the code
                // request; the countdown starts only when the presenter reports back through
                // getCode.
                if (TextUtils.isEmpty(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入手机号");
                    return;
                }
                if (!MyUtils.isTelPhoneNumber(mEtTelpwd.getText().toString().trim())) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                presenter.onCodeRequest(mEtTelpwd.getText().toString().trim(), "3", "1");
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(mContext, RegisterXyActivity.class));
                break;
            case R.id.tv_dg:
                // Tapping the agreement text toggles the checkbox, just as tapping the box itself
                // would.
                if (mCbDg.isChecked()) {
                    mCbDg.setChecked(false);
                } else {
                    mCbDg.setChecked(true);
                }
                break;
        }
    }

    /**
     * Posts mobile, password and smsCode as JSON together with fixed orgType and source values.
     * The response string is parsed into a UniversalBean. Code 200 shows the server message and
     * closes the screen, while any other code shows the message and keeps the form open.
     * RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
     * activity's lifecycle. Failures go to RegisterErrorHandler.INSTANCE.
     */
    private void requestRegister() {
        RxHttp.postJson("https://api.app.example/register")
                .setAssemblyEnabled(true)
                .add("mobile", mEtTelpwd.getText().toString().trim())
                .add("password", mEtpwd.getText().toString().trim())
                .add("smsCode", mEtCode.getText().toString().trim())
                .add("orgType", "3")
                .add("source", "2")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() == 200) {
                        Tip.show(bean.getMsg());
                        finish();
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, RegisterErrorHandler.INSTANCE);

    }

    static void _lambda$requestRegister$1(ErrorInfo error) {
        Log.e("TAG", error.getErrorCode() + "");
    }

    @Override
    public void getCode(UniversalBean bean) {
        // Starts a TimeCount on the code button with 60000 ms in total and 1000 ms steps, which
        // gives sixty one-second ticks.
        new TimeCount(60000, 1000, mTvCode, mContext).start();
    }

    /**
     * The remaining LoginView callbacks have no work to do on this screen and are left empty.
     */
    @Override
    public void setSaveData(UniversalBean bean) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void getImgCode(UniversalBean bean) {

    }

    @Override
    public void setOrgRequest(UniversalBean bean) {

    }
}
