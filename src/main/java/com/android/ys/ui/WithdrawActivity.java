/*
 * Shows the conditions for cancelling the account under the page title. After the user confirms in
 * a MyDialogDefault1 dialog, it opens WithdrawActivity2 and closes itself; the back control only
 * closes it.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.ui.weight.MyDialogDefault1;

/**
 * Account cancellation: the conditions, then (no cancellation endpoint exists) WithdrawActivity2.
 */
public class WithdrawActivity extends BaseActivity1 {

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_tv_title)).setText("注销账号");
        ((TextView) findViewById(R.id.tv_content)).setText("注销后账号信息将被清除且无法恢复。注销需满足：\n1.两周内未修改密码\n2.帐号已完成实名认证\n3.无未完成的订单");
        findViewById(R.id.top_ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            MyDialogDefault1 dialog = new MyDialogDefault1(this, "确定注销账号吗?");
            dialog.show();
            // The flag passed to this listener is not read, so every call of it moves on to
            // WithdrawActivity2.
            dialog.setOnCenterItemClickListener(flag -> {
                startActivity(new Intent(this, WithdrawActivity2.class));
                finish();
            });
        });
    }
}
