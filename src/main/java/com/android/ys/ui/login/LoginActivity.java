/*
 * Drives a two-mode login screen through LoginPresenter: tv_switch flips between
 * password-plus-captcha entry and SMS-code entry, and tv_login checks the phone and the secret
 * before asking the presenter to log in. The presenter answers through the LoginView callbacks:
 * getImgCode stores the captcha uuid, getCode starts the resend countdown, setOrgRequest lets the
 * user pick an organisation and then calls login() again with orgId, and setSaveData stores the
 * session and opens MainActivity. uuid, orgId and sms are shared by every call of login(), so
 * later attempts reuse the last captcha and the chosen organisation.
 */
package com.android.ys.ui.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.MainActivity;
import com.android.ys.ui.weight.DialogChooseGhs;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.TimeCount;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with password (and captcha) or SMS code; organisation choice when the account has several.
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {
    private EditText mEtTel, mEtPwd, mEtImgCode, mEtCode;
    private ImageView mIvImgCode;
    private TextView mTvCode, mTvSwitch;
    /**
     * false means password mode, which is the starting mode; it picks which field login() reads
     * and which request the presenter sends.
     */
    private boolean sms;
    /**
     * Both start empty. uuid is replaced by each captcha answer and orgId only by a choice in the
     * organisation dialog, and neither is cleared afterwards.
     */
    private String uuid = "", orgId = "";

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(getApplication(), this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        mEtTel = findViewById(R.id.et_tel);
        mEtPwd = findViewById(R.id.et_pwd);
        mEtImgCode = findViewById(R.id.et_img_code);
        mEtCode = findViewById(R.id.et_code);
        mIvImgCode = findViewById(R.id.iv_img_code);
        mTvCode = findViewById(R.id.tv_code);
        mTvSwitch = findViewById(R.id.tv_switch);
        for (int id : new int[]{R.id.tv_login, R.id.tv_code, R.id.tv_switch, R.id.iv_img_code, R.id.tv_register, R.id.tv_forget}) {
            findViewById(id).setOnClickListener(this);
        }
        // Loads the first captcha at start so that a uuid is ready before the first password
        // login.
        presenter.onImgCodeRequest();
    }

    @Override
    public void onClick(View v) {
        String tel = mEtTel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_switch:
                sms = !sms;
                findViewById(R.id.ll_pwd).setVisibility(sms ? View.GONE : View.VISIBLE);
                findViewById(R.id.ll_code).setVisibility(sms ? View.VISIBLE : View.GONE);
                mTvSwitch.setText(sms ? "密码登录" : "验证码登录");
                break;
            case R.id.iv_img_code:
                presenter.onImgCodeRequest();
                break;
            case R.id.tv_code:
                if (!MyUtils.isTelPhoneNumber(tel)) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                // The tel check above stops a request for a malformed number; "2" is the login
                // type in LoginPresenter.onCodeRequest's list.
                presenter.onCodeRequest(tel, "3", "2");
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                // orgId is empty here unless an organisation was picked on this screen.
                startActivity(new Intent(this, ForgetActivity.class).putExtra("orgId", orgId));
                break;
            case R.id.tv_login:
                if (!MyUtils.isTelPhoneNumber(tel)) {
                    Tip.show("请输入正确的手机号码");
                    return;
                }
                // Only the field of the current mode is required; the captcha field is not checked
                // and is sent as typed.
                if (TextUtils.isEmpty((sms ? mEtCode : mEtPwd).getText().toString().trim())) {
                    Tip.show(sms ? "请输入验证码" : "请输入密码");
                    return;
                }
                MyUtils.closeInoutDecorView(this);
                login();
                break;
        }
    }

    private void login() {
        // Reads the fields afresh on each call, so the second call from the organisation dialog
        // sends what is on screen at that moment, plus the new orgId.
        presenter.onPwdRequest(sms, mEtTel.getText().toString().trim(), (sms ? mEtCode : mEtPwd).getText().toString().trim(),
                mEtImgCode.getText().toString().trim(), uuid, orgId);
    }

    @Override
    public void getCode(UniversalBean bean) {
        // Runs only after the presenter saw code 200 for the SMS request; the countdown gets 60000
        // ms in 1000 ms steps and drives mTvCode.
        new TimeCount(60000, 1000, mTvCode, this).start();
    }

    /**
     * Keeps the login: token, login flag and phone; then the main screen (an open one is reused).
     */
    @Override
    public void setSaveData(UniversalBean bean) {
        SpUtils sp = SpUtils.getInstance(this);
        sp.save(SpUtils.TOKEN, bean.token);
        sp.save(SpUtils.IS_LOGIN, true);
        // The phone number comes from the input field, not from the answer.
        sp.save(SpUtils.PHONE, mEtTel.getText().toString().trim());
        EventBus.getDefault().post(new FlagBean("login_success"));
        // With CLEAR_TOP and SINGLE_TOP, an open MainActivity in this task has the activities
        // above it removed and receives the intent instead of being recreated.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * An answer without an image means no captcha: its row is hidden.
     */
    @Override
    public void getImgCode(UniversalBean bean) {
        // uuid is kept before the emptiness check, so it is stored whether or not an image came
        // back.
        uuid = bean.uuid;
        if (TextUtils.isEmpty(bean.img)) {
            findViewById(R.id.ll_img_code).setVisibility(View.GONE);
            return;
        }
        // The image arrives as Base64 text and is decoded to bytes, then to a bitmap.
        byte[] b = Base64.decode(bean.img, Base64.DEFAULT);
        mIvImgCode.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
    }

    @Override
    public void setOrgRequest(UniversalBean bean) {
        DialogChooseGhs dialog = new DialogChooseGhs(this, bean.rows);
        // type is not read; the chosen id becomes orgId and login runs again with the same fields.
        dialog.setOnCenterItemClickListener((id, type) -> {
            orgId = id;
            login();
        });
        dialog.show();
    }

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        Tip.show(msg);
    }
}
