/*
 * Shows account settings: the title and the cached phone number appear first, then a profile
 * request replaces the phone and fills in the company and subject type. Rows open the withdraw and
 * password screens, and the logout entry asks for confirmation before it calls the logout
 * endpoint. On a successful logout the stored preferences are wiped except for the agreement flag,
 * the first-login flag and registrationID, every activity tracked by AppManager is finished, and
 * the login screen is started. Both requests show a relogin dialog when they fail with error code
 * 401.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.AppManager;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.login.EditPwdActivity;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SpUtils;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import rxhttp.wrapper.param.RxHttp;

public class SettingActivity extends BaseActivity1 implements View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    LinearLayout mLLFinger;
    TextView mtVLogin;
    TextView mTvTel;
    LinearLayout mLLPwd;
    TextView mTvXz;
    TextView mTvCom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {
        this.setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("设置");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mLLFinger.setOnClickListener(this);
        mtVLogin.setOnClickListener(this);
        mLLPwd.setOnClickListener(this);
        // Shows the phone number cached in SpUtils, or empty text if none is stored, until
        // requestInforData overwrites it.
        mTvTel.setText(SpUtils.getInstance(mContext).getString(SpUtils.PHONE, ""));

        requestInforData();
    }

    private void requestInforData() {
        RxHttp.get("https://api.example/getInfo")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Any parse or field error in the response, such as a missing user object, is
                    // reported as a data error instead of breaking the callback.
                    try {
                        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                        if (bean.getCode() != 200) {
                            Tip.show(bean.getMsg());
                            return;
                        }
                        mTvTel.setText(bean.user.mobile);
                        mTvCom.setText(bean.orgName);
                        // The raw subjectType is shown through MyUtils.getSubjectType rather than
                        // as received.
                        mTvXz.setText(MyUtils.getSubjectType(bean.subjectType));
                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }

                }, (OnError) this::onRequestInforDataError);
    }

    public void onRequestInforDataError(ErrorInfo error) throws Exception {
        // Only a 401 failure gets a response here; other failures leave the fields as they were.
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.ll_finger:
                startActivity(new Intent(mContext, WithdrawActivity.class));
                break;
            case R.id.ll_pwd:
                startActivity(new Intent(mContext, EditPwdActivity.class));
                break;
            case R.id.tv_login:
                MyDialogDefault1 mdd1 = new MyDialogDefault1(mContext, "是否退出登录?");
                mdd1.show();
                // The logout request is sent only from the dialog's confirm callback.
                mdd1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String str) {
                        requestData();
                    }
                });
                break;
        }
    }

    private void requestData() {
        RxHttp.postJson("https://api.example/logout")
                .asString()
                .as(RxLife.as(this))
                .subscribe(s -> {
                    try {
                        MyBean bean = JSONUtil.fromJson(s, MyBean.class);
                        // A non-200 code only shows the server's message and leaves local login
                        // state untouched.
                        if (bean.getCode() != 200) {
                            Tip.show(bean.getMsg());
                            return;
                        }
                        // registrationID is read before SpUtils.clean wipes storage and is written
                        // back afterwards, so it survives logout alongside the two flags that are
                        // set again.
                        String rId = SpUtils.getInstance(mContext).get(SpUtils.registrationID, "");
                        SpUtils.clean();
                        SpUtils.getInstance(mContext).save(SpUtils.IS_AGREE_XIEYI, true);
                        SpUtils.getInstance(mContext).save(SpUtils.IS_LOGIN_FIRST, false);
                        SpUtils.getInstance(mContext).save(SpUtils.registrationID, rId);
                        // All tracked activities are finished before LoginActivity starts, so the
                        // login screen opens without the earlier screens behind it.
                        AppManager.getAppManager().finishAllActivity();
                        MobclickAgent.onProfileSignOff();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }

                }, (OnError) this::onRequestDataError);
    }

    public void onRequestDataError(ErrorInfo error) throws Exception {
        // A 401 failure of the logout call opens the relogin dialog; other failures are dropped.
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }
}
