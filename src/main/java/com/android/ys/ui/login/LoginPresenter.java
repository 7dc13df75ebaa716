/*
 * Sends the login screen's requests with RxHttp, turns each JSON answer into a UniversalBean and
 * calls back into LoginView. Each subscription goes through RxLife.asOnMain(this), which delivers
 * on the main thread and ends with this presenter's lifecycle. A password or SMS login either
 * fails, leads to onOrgRequest when the account must pick an organisation, or hands the answer to
 * setSaveData; the caller then repeats onPwdRequest with the chosen orgId.
 */
package com.android.ys.ui.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.ys.base.BasePresenter;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.utils.JSONUtil;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Login requests: password or SMS-code login, SMS code, captcha image, organisation list.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(Application app, Context context) {
        // context is not kept; only app goes to BasePresenter.
        super(app);
    }

    /**
     * sms: /smsLogin with smsCode, else /login with password and the captcha. An answer with
     * isNeedChooseOrg asks for the organisation list; the caller logs in again with orgId.
     */
    public void onPwdRequest(boolean sms, String mobile, String secret, String code, String uuid, String orgId) {
        mView.showLoading("正在登录...");
        RxHttp.postJson(sms ? "https://api2.logistics.example/smsLogin" : "https://api2.logistics.example/login")
                .add("mobile", mobile)
                .add(sms ? "smsCode" : "password", secret)
                .add("code", code, !sms)
                .add("uuid", uuid, !sms)
                .add("orgType", "3")
                .add("orgId", orgId, !TextUtils.isEmpty(orgId))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    mView.hideLoading();
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Any code other than 200 counts as a failure, and the message from the answer
                    // is shown.
                    if (bean.getCode() != 200) {
                        mView.showMessage(bean.getMsg());
                        if (!sms) {
                            // A failed password login fetches a new captcha image and uuid for the
                            // next try.
                            onImgCodeRequest();
                        }
                    } else if (bean.isNeedChooseOrg) {
                        onOrgRequest(mobile);
                    } else {
                        mView.setSaveData(bean);
                    }
                }, new LoginPresenterPwdErrorHandler(this));
    }

    void _lambda$onPwdRequest$1$LoginPresenter(ErrorInfo error) {
        // hideLoading pairs with the showLoading at the start of onPwdRequest; the error text is
        // shown as it is.
        mView.hideLoading();
        mView.showMessage(error.getErrorMsg());
    }

    /**
     * type: 1 register, 2 login, 3 forgotten password.
     */
    public void onCodeRequest(String mobile, String orgType, String type) {
        RxHttp.postJson("https://api2.logistics.example/smsCode")
                .add("mobile", mobile)
                .add("orgType", orgType)
                .add("type", type)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // The answer's message is shown whatever its code; only code 200 starts the
                    // countdown through getCode.
                    Tip.show(bean.getMsg());
                    if (bean.getCode() == 200) {
                        mView.getCode(bean);
                    }
                }, new LoginPresenterCodeErrorHandler(this));
    }

    void _lambda$onCodeRequest$3$LoginPresenter(ErrorInfo error) {
        Tip.show(error.getErrorMsg());
    }

    public void onImgCodeRequest() {
        // There is no code check: any parsed answer goes to getImgCode, which hides the captcha
        // row when img is empty.
        RxHttp.get("https://api2.logistics.example/captchaImage")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> mView.getImgCode(JSONUtil.fromJson(s, UniversalBean.class)),
                        new LoginPresenterPwdErrorHandler(this));
    }

    /**
     * Only reached from a successful login answer with isNeedChooseOrg; orgType is fixed to the
     * same "3" that the login sends.
     */
    private void onOrgRequest(String mobile) {
        RxHttp.get("https://api2.logistics.example/selectOrgList")
                .add("mobile", mobile)
                .add("orgType", "3")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        mView.showMessage(bean.getMsg());
                        return;
                    }
                    mView.setOrgRequest(bean);
                }, new LoginPresenterPwdErrorHandler(this));
    }
}
