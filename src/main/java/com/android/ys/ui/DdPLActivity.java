/*
 * Lets the user pick several vehicles for a batch of transport orders and lists them. initView
 * reads the order id, vehicle type and order count from the intent and shows the counts. Either
 * add button opens CarSettingActivity in multi-select mode for a result, and onActivityResult
 * replaces the list with the returned vehicles. A "pl_delete" event asks for confirmation, removes
 * one entry and updates both count lines. responseSuccessData handles a server reply: on code 200
 * it shows the message, posts "trans_detail" and closes the screen.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.CarAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.JSONUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 批量派车
 */
public class DdPLActivity extends BaseActivity1 implements View.OnClickListener {

    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvTransNum;
    TextView mTvCarNum;
    TextView mTvCarNum1;
    ImageView mIvAdd1;
    ImageView mIvAdd;
    XRecyclerView mlv;
    TextView mTvSubmit;


    /**
     * Selected vehicles; null until the first result arrives.
     */
    private ArrayList<UniversalBean.UniversalData> mData;
    private CarAdapter adapter;
    /**
     * Order count kept as the string passed in and shown without parsing.
     */
    private String size;

    private String orderOneId = "";
    private String vehicleType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_dd_pl);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("批量派车");
        // Missing extras set these fields to null, replacing the "" defaults.
        orderOneId = getIntent().getStringExtra("orderOneId");
        vehicleType = getIntent().getStringExtra("vehicleType");
        size = getIntent().getStringExtra("size");
        // Guards against EventBus's error when the same subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlBack.setOnClickListener(this);
        mIvAdd1.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        // Html.fromHtml renders the number in the given red colour; with size "3" the selection
        // line shows 3 highlighted before the order text.
        mTvTransNum.setText(Html.fromHtml("当前选择了<font color='#D86666'> " + size + "</font>个运输单"));
        mTvCarNum.setText(Html.fromHtml("当前选择了<font color='#D86666'> 0</font>辆车"));
        mTvCarNum1.setText(Html.fromHtml("当前选择了<font color='#D86666'> 0</font>辆车"));
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // Load-more and pull-to-refresh are both off, so the list changes only through
        // onActivityResult and deletions.
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        adapter = new CarAdapter(mContext,"select_pl");
        mlv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_add1:
            case R.id.iv_add://添加车辆
                Intent intent = new Intent(mContext, CarSettingActivity.class);
                intent.putExtra("flag", "select_more");
                intent.putExtra("vehicleType", vehicleType);
                // The picker is started with request code 119. onActivityResult accepts a result
                // only when its result code is 119, so the picker must return that code.
                startActivityForResult(intent, 119);
                break;
            case R.id.tv_submit://提交
                // Nothing is sent when the list is null or empty; a prompt asks the user to choose
                // first.
                if (mData != null && mData.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                } else {
                    Tip.show("请选择");
                }
                break;
        }
    }

    private void responseSuccessData(String json) {
        // Parses the JSON body into MyBean. Any code other than 200 only shows the message and
        // keeps the screen open.
        MyBean myBean = JSONUtil.fromJson(json, MyBean.class, mContext);
        if (myBean.getCode() == 200) {
            Tip.show(myBean.getMsg());
            EventBus.getDefault().post(new FlagBean("trans_detail", ""));
            finish();
        } else {
            Tip.show(myBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or a different result code leaves the current selection unchanged.
        if (resultCode == 119 && data != null) {
            // Replaces the whole selection with the returned list instead of appending to it. Both
            // count lines then show its size, for example 4 vehicles.
            mData = (ArrayList<UniversalBean.UniversalData>) data.getSerializableExtra("data");
            adapter.setData(mData);
            adapter.notifyDataSetChanged();
            mTvCarNum.setText(Html.fromHtml("当前选择了<font color='#D86666'> " + mData.size() + "</font>辆车"));
            mTvCarNum1.setText(Html.fromHtml("当前选择了<font color='#D86666'> " + mData.size() + "</font>辆车"));
            Log.e("TAG", "" + mData.size());
        }
    }

    /**
     * No thread mode is set, so EventBus calls this on the posting thread, and the dialog is built
     * there.
     */
    @Subscribe
    public void onMessageEvent(FlagBean bean) {
        if ("pl_delete".equals(bean.getFlag())) {
            MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确定要删除此车辆吗？");
            mdd.show();
            mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
                    // Runs only after the user confirms, and the dialog's string argument is not
                    // used. The counts are redrawn from the new size, so 4 becomes 3.
                    mData.remove(bean.getPisition());
                    adapter.notifyDataSetChanged();
                    mTvCarNum.setText(Html.fromHtml("当前选择了<font color='#D86666'> " + mData.size() + "</font>辆车"));
                    mTvCarNum1.setText(Html.fromHtml("当前选择了<font color='#D86666'> " + mData.size() + "</font>辆车"));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
