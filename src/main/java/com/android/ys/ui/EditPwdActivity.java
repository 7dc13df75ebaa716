/*
 * Changes the user's password. onClick checks the three fields in turn, and only when all checks
 * pass does requestData send the old and new passwords. A success clears stored preferences,
 * closes every screen and opens the login screen.
 */
package com.android.ys.ui;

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
import com.android.ys.bean.LoginBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 修改密码页面
 */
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

    /**
     * Only the back button and the submit button get listeners; the clear icons are bound but
     * given no behaviour here.
     */
    @Override
    protected void initView() {
        mTvTitle.setText("修改密码");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_login:
                // Checks run in order and stop at the first failure, each with its own toast; all
                // values are trimmed first.
                if (TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入原密码");
                    return;
                }
                // The new password's trimmed length must be 6 to 12: "abc12" (5) and a
                // 13-character value are rejected, "abc123" passes.
                if (mEtPwd1.getText().toString().trim().length() < 6 || mEtPwd1.getText().toString().trim().length() > 12) {
                    ToastUtils.showToast(mContext, "请输入6-12位新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPwd2.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请确认新密码");
                    return;
                }
                // Confirmation is compared after trimming, so "abc123 " matches "abc123".
                if (!mEtPwd2.getText().toString().trim().equals(mEtPwd1.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请保持密码一致");
                    return;

                }
                MyUtils.closeInoutDecorView(this);
                requestData();

                break;
        }

    }

    /**
     * Sends the trimmed old password as "password" and the trimmed new one as "newPassword"; a
     * nonzero code shows the server message and leaves the user on this screen.
     */
    private void requestData() {
        RxHttp.postForm("https://api.app.example/v2/sys/user/password")
                .add("password", mEtPwd.getText().toString().trim())
                .add("newPassword", mEtPwd1.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(EditPwdActivity.this))
                .subscribe(s -> {
                    try {
                        LoginBean bean = JSONUtil.fromJson(s, LoginBean.class, mContext);
                        if (bean.getCode() != 0) {
                            ToastUtils.showToast(mContext, bean.getMsg());
                            return;
                        }
                        ToastUtils.showToast(mContext, bean.getMsg());
                        // Stored preferences are cleared and all activities finished before the
                        // login screen starts, so the user must sign in again with the new
                        // password.
                        SpUtils.clean();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } catch (Exception e) {
                        // A response that fails to parse gives the generic data_error toast.
                        ToastUtils.showToast(mContext, getString(R.string.data_error));
                    }
                }, (OnError) (ErrorInfo info) -> {
                    // Only a 401 is handled, by prompting a new login; other errors are silent.
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

}
