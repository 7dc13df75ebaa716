/*
 * Screen where a user changes the password by entering the old password once and the new one
 * twice. Clicks arrive in onClick, which checks the three fields in order, hides the keyboard and
 * calls requestData. requestData posts the old and new password as JSON. On a 200 code it clears
 * stored preferences, finishes the activities tracked by AppManager and opens LoginActivity.
 * Request errors go to an EditPwdRequestErrorHandler built with this activity.
 */
package com.android.ys.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.AppManager;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SpUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class EditPwdActivity extends BaseActivity1 implements View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    EditText mEtPwd;
    EditText mEtPwd1;
    EditText mEtPwd2;
    ImageView mIvClear1;
    ImageView mIvClear2;
    TextView mTvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_edit_pwd);
    }

    @Override
    protected void initView() {
        // The title reads "change password". Only the back row and the submit view get click
        // handlers, so onClick sees just those two ids.
        mTvTitle.setText("修改密码");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                this.finish();
                break;
            case R.id.tv_login:
                // The checks run in order and stop at the first failure with a tip. The new
                // password is only length-checked here. The confirmation must be non-empty and
                // equal to it after trim, so an empty new password still cannot pass: new "" with
                // confirmation "a" fails the equality check.
                if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
                    Tip.show("请输入原密码");
                    return;
                }
                if (mEtPwd1.getText().toString().trim().length() > 12) {
                    Tip.show("请输入12位以内新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPwd2.getText().toString().trim())) {
                    Tip.show("请确认新密码");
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
        // The request sends the trimmed old password as password and the trimmed new one as
        // newPassword. RxLife.asOnMain delivers the response on the main thread and ties the
        // subscription to this activity's lifecycle.
        RxHttp.postJson("https://api2.example/password")
                .add("password", mEtPwd.getText().toString().trim())
                .add("newPassword", mEtPwd1.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    try {
                        UniversalBean univeistyBean = JSONUtil.fromJson(s, UniversalBean.class);
                        // Any code other than 200 shows the server's message and leaves the user
                        // on this screen. Parse failures and other exceptions in this block fall
                        // to the catch, which shows the data_error string.
                        if (univeistyBean.getCode() != 200) {
                            Tip.show(univeistyBean.getMsg());
                            return;
                        }
                        Tip.show(univeistyBean.getMsg());
                        // On success the stored preferences are cleared and the tracked activities
                        // are finished before LoginActivity is started with mContext.
                        SpUtils.clean();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } catch (Exception exception) {
                        Tip.show(getString(R.string.data_error));
                    }
                }, new EditPwdRequestErrorHandler(this));
    }

    /**
     * Reacts only to error code 401, by showing the login dialog with the text "please log in
     * again". Every other error code is ignored here.
     */
    void _lambda$requestData$1$EditPwdActivity(ErrorInfo error) {
        // 401: the session has expired, ask the user to log in again
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

}
