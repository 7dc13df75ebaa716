/*
 * Lets the user choose between personal and enterprise verification, and closes itself once a
 * verification completes. Checking a radio button records the choice in flag (1 for personal, 2
 * for enterprise) and opens the matching plan screen at once. The tv_login button reopens that
 * screen for the recorded choice, or asks for a choice while flag is 0. The activity registers
 * with EventBus in initView, handles the rz_update event that RzCardActivity posts after a
 * successful submission, and unregisters in onDestroy.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RzChooseActivity extends BaseActivity1 implements View.OnClickListener {


    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvLogin;
    RadioGroup mRgType;
    /**
     * Stays 0 until a radio button is checked.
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

        // Defaults to -1 when the launching intent has no authStatus extra.
        authStatus = getIntent().getIntExtra("authStatus",-1);

        // The guard prevents a second registration, which EventBus rejects for a subscriber
        // already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);

        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id, which matches checkedId for an ordinary
                // check.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rb_gr:
                        //个人
                        flag = 1;
                        Intent intent = new Intent(mContext,RzCardPlanActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.rb_qy:
                        flag = 2;
                        //企业
                        Intent intent1 = new Intent(mContext,RzYyzzPlanActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
          switch (v.getId()){
              case  R.id.top_ll_back:
                  finish();
                  break;
              case  R.id.tv_login:
                  // The three checks are exclusive because flag holds exactly one of 0, 1 or 2.
                  if(flag == 1){
                      Intent intent = new Intent(mContext,RzCardPlanActivity.class);
                      startActivityForResult(intent,200);
                  }
                  if(flag == 2){
                      Intent intent1 = new Intent(mContext,RzYyzzPlanActivity.class);
                      startActivityForResult(intent1,200);
                  }
                  if(flag == 0){
                      ToastUtils.showToast(mContext,"请先选择");
                  }
                  break;
          }
    }

    /**
     * MAIN thread mode makes the handler, and so finish(), run on the UI thread even if the event
     * was posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // FlagBean events with any other flag are ignored.
        if("rz_update".equals(bean.getFlag())){
           //发送界面刷新的通知
            EventBus.getDefault().post(new FlagBean("my_sx",""));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView, so the destroyed activity
        // receives no further events.
        EventBus.getDefault().unregister(this);
    }
}
