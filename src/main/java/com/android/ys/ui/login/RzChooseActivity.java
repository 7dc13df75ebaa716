/*
 * Lets the user choose between two verification types and moves on to the matching plan screen.
 * Checking a radio button stores the choice in flag and opens that screen at once. Tapping the
 * confirm text opens it again with request code 200, based on the stored flag. The activity stays
 * subscribed to EventBus from initView until onDestroy, and an rz_update event makes it post my_sx
 * and close.
 */
package com.android.ys.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.service.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证类型选择
 */

public class RzChooseActivity extends BaseActivity1 implements View.OnClickListener {

    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    RadioGroup mRgType;

    /**
     * 0 means nothing chosen yet. It becomes 1 after rb_gr is checked and 2 after rb_qy, and
     * onClick reads it to pick the target screen.
     */
    private int flag = 0;

    private int authStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_rz_choose);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("实名认证");
        // Falls back to -1 when the caller passed no authStatus extra.
        authStatus = getIntent().getIntExtra("authStatus", -1);
        // The isRegistered check stops a second initView call from registering again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);

        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's currently checked id, which is the same as checkedId here. Any
                // id other than these two cases leaves flag unchanged and starts nothing.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_gr:
                        //实名认证页面
                        flag = 1;
                        Intent intent = new Intent(mContext, RzCardPlanActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.rb_qy:
                        flag = 2;
                        Intent intent2 = new Intent(mContext, RzYyzzPlanActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_login:
                if (flag == 1) {
                    Intent intent = new Intent(mContext, RzCardPlanActivity.class);
                    startActivityForResult(intent, 200);
                }
                if (flag == 2) {
                    Intent intent2 = new Intent(mContext, RzYyzzPlanActivity.class);
                    startActivityForResult(intent2, 200);
                }
                // While flag is still 0, nothing is started and only a prompt is shown.
                if (flag == 0) {
                    Tip.show("请先选择");
                }


                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // Calling equals on the literal means a null flag does not throw.
        if ("rz_update".equals(flagBean.getFlag())) {
            // Posts my_sx for other subscribers, then closes this screen.
            EventBus.getDefault().post(new FlagBean("my_sx", ""));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
