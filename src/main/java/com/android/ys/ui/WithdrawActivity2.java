/*
 * Shows a fixed screen telling the user that account cancellation cannot be completed: initView
 * sets the title, makes the back row finish the activity and fills the content text with the
 * reasons.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

public class WithdrawActivity2 extends BaseActivity1 {
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_withdraw2);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("注销无法完成");

        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three numbered reasons are joined with \n so the TextView shows one reason per line.
        mTvContent.setText("1.两周内有修改密码\n2.帐号未进行实名认证\n3.有未完成的订单");
    }

}
