/*
 * Shows the user agreement and privacy policy in a WebView, under a title and a back control that
 * closes the screen.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

//注册-用户协议
public class RegisterXyActivity extends BaseActivity1{

    LinearLayout mLlback;
    TextView mTvTitle;
    WebView mWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_register_xy);
    }

    @Override
    protected void initView() {
        mContext=this;
        mTvTitle.setText("用户协议和隐私政策");
        // The back control is made visible here, before its click listener is set; that listener
        // only calls finish.
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts as soon as the view is set up, from a fixed remote page.
        mWv.loadUrl("https://file.company.example/html/wl/userAgree.html");
    }

}
