/*
 * Second step of password recovery: the user types a new password twice. It is sent together with
 * the phone number, SMS code, uuid and orgId passed on by ForgetActivity. initView copies those
 * extras into fields and sets up clear icons for both password fields. onClick validates the input
 * and calls requestData, which posts everything to the change-password endpoint. A 200 code shows
 * the success string and closes the screen; any other code shows the server message and keeps the
 * user here.
 */
package com.android.ys.ui.login;

import android.annotation.SuppressLint;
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
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ForgetActivity1 extends BaseActivity1 implements View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    EditText mEtPwd1;
    EditText mEtPwd2;
    ImageView mIvClear1;
    ImageView mIvClear2;
    TextView mTvLogin;
    /**
     * initView replaces these defaults with the intent extras. tel, uuid and smsCode become null
     * if their extra is missing, while orgId falls back to an empty string.
     */
    private String tel = "";
    private String uuid = "";
    private String smsCode = "";
    private String orgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_forget1);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("找回密码");
        tel = getIntent().getStringExtra("tel");
        uuid = getIntent().getStringExtra("uuid");
        smsCode = getIntent().getStringExtra("smsCode");
        // An empty or missing orgId extra becomes "", so the request always sends a string for
        // orgId.
        orgId = TextUtils.isEmpty(getIntent().getStringExtra("orgId")) ? "" : getIntent().getStringExtra("orgId");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mEtPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each password field uses the same clear-icon pattern: the icon is shown once
                // typing leaves text, and it is hidden only by its own click, which empties that
                // field.
                if (s.toString().length() > 0) {
                    mIvClear1.setVisibility(View.VISIBLE);
                    mIvClear1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIvClear1.setVisibility(View.GONE);
                            mEtPwd1.setText("");
                        }
                    });
                }
            }
        });
        mEtPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.toString().length() > 0) {
                    mIvClear2.setVisibility(View.VISIBLE);
                    mIvClear2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIvClear2.setVisibility(View.GONE);
                            mEtPwd2.setText("");
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                this.finish();
                break;
            case R.id.tv_login:
                // Both fields are checked for emptiness first, then the 12-character limit, then
                // equality. For example, "1234567890123" (13 characters) with a matching
                // confirmation still fails on length.
                if (TextUtils.isEmpty(mEtPwd1.getText().toString().trim())) {
                    Tip.show("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPwd2.getText().toString().trim())) {
                    Tip.show("请确认新密码");
                    return;
                }
                if (mEtPwd1.getText().toString().trim().length() > 12) {
                    Tip.show("请输入12位以内新密码");
                    return;
                }
                if (!mEtPwd2.getText().toString().trim().equals(mEtPwd1.getText().toString().trim())) {
                    Tip.show("请保持密码一致");
                    return;
                }
                MyUtils.closeInoutDecorView(this);
                requestData();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void requestData() {
        // Loading is dismissed on every path: after the tip for a non-200 code, after the success
        // tip, and after an error.
        showBaseLoading(getString(R.string.request_network));
        // The new password is the trimmed first field. orgType is the same fixed "3" that
        // ForgetActivity's check request sends.
        RxHttp.postJson("https://api2.example/changePassword")
                .add("orgType", "3")
                .add("orgId", orgId)
                .add("mobile", tel)
                .add("smsCode", smsCode)
                .add("uuid", uuid)
                .add("newPassword", mEtPwd1.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean univeistyBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (univeistyBean.getCode() != 200) {
                        Tip.show(univeistyBean.getMsg());
                        dismissLoading();
                        return;
                    }
                    Tip.show(getString(R.string.data_success));
                    dismissLoading();
                    // Finishing on success closes only this screen; ForgetActivity already
                    // finished itself before opening it.
                    finish();
                }, throwable -> {
                    Tip.show(throwable.getMessage());
                    dismissLoading();
                });
    }

}
