/*
 * Asks once for consent to the agreement and stores it, then opens the main or the login screen
 * and finishes itself either way.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.ui.weight.MyDialogFirst;
import com.android.ys.utils.SpUtils;

/**
 * Launcher: privacy consent on first start, then the login or the main screen.
 */
public class WelcomeUI extends BaseActivity1 {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initView() {
        SpUtils sp = SpUtils.getInstance(this);
        if (sp.getBoolean(SpUtils.IS_AGREE_XIEYI, false)) {
            goOn();
            return;
        }
        MyDialogFirst dialog = new MyDialogFirst(this);
        dialog.setOnCenterItemClickListener(name -> {
            // Any result other than "agree", and cancelling the dialog, closes this screen without
            // going on.
            if (!"agree".equals(name)) {
                finish();
                return;
            }
            sp.save(SpUtils.IS_AGREE_XIEYI, true);
            // Agreeing also clears the first-login flag.
            sp.save(SpUtils.IS_LOGIN_FIRST, false);
            goOn();
        });
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    private void goOn() {
        SpUtils sp = SpUtils.getInstance(this);
        // Both a set login flag and a non-empty token are needed; for example, a set flag with an
        // empty token still opens the login screen.
        boolean login = sp.getBoolean(SpUtils.IS_LOGIN, false) && !TextUtils.isEmpty(sp.getString(SpUtils.TOKEN, ""));
        startActivity(new Intent(this, login ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
