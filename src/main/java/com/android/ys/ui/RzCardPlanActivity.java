/*
 * Introductory screen for personal verification. It shows the title and a notice with one phrase
 * coloured, and its add button opens RzCardActivity. It stays in the back stack while
 * RzCardActivity runs, and a successful submission there closes it through AppManager.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

/**
 * 个人认证计划
 */
public class RzCardPlanActivity extends BaseActivity1 {


    TextView mTvAdd;
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_card_plan);
    }

    @Override
    protected void initView() {

        mContext = this;
        mTvTitle.setText("认证信息");
        // The font tag colours the text only because Html.fromHtml turns it into styled spans.
        mTv2.setText(Html.fromHtml("您选择的是个人认证，请确保身边已准备好以下资料，需<font color='#D86666'>一次性 </font>完成上传"));
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a result request. Completion is signalled by RzCardActivity
                // closing this screen and posting rz_update.
                Intent intent = new Intent(mContext,RzCardActivity.class);
                startActivity(intent);
            }
        });
    }
}
