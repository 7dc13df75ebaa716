/*
 * Shows the preparation notice for individual verification and opens RzCardActivity when the add
 * text is tapped. setContentview supplies the layout, and initView fills in the title and notice
 * and wires the back and add listeners. The four view fields must already be bound by then, or
 * initView fails on null.
 */
package com.android.ys.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;

/**
 * 认证身份证片信息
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
        // Html.fromHtml turns the font tag into a coloured span, so one phrase of the notice is
        // highlighted.
        mTv2.setText(Html.fromHtml("您选择的是个人认证，请确保身边已准备好以下资料，需<font color='#D86666'>一次性 </font>完成上传"));
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext,RzCardActivity.class);
                startActivity(intent);
            }
        });
    }


}
