/*
 * Shows one account-adjustment record. initView reads the "id" extra, requestData fetches that
 * record from the finance endpoint, and responseData writes the returned fields into labelled text
 * views. initView uses the bound view fields, so it has to run after the layout is set and the
 * view binder has filled them. Pressing the back container closes the screen.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.GhsBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/*调账明细*/
public class FTzDetailActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;

    TextView mTvBh;
    TextView mTvClient;
    TextView mTvProject;
    TextView mTvProject1;
    TextView mTvPrice;
    TextView mTvRemark;

    /**
     * Replaced in initView by the intent's "id" extra; with no extra, getStringExtra gives null
     * and the request then sends the text "null", because null + "" is "null".
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ftz_detail);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("调账明细");
        mLlBack.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        requestData();
    }

    /**
     * RxLife.asOnMain delivers both callbacks on the main thread and ties the subscription to this
     * activity's lifecycle, so the views can be touched directly in the callbacks.
     */
    private void requestData() {
        RxHttp.get("https://api2.example/v2/logistics/finance/accountDetails")
                .add("id", id + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    // Only the raw body is passed on; parsing and the success check happen in
                    // responseData.
                    responseData(s);
                }, (OnError) t -> {
                    // A 401 shows the re-login dialog; other failures show a short message.
                    if (t.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        Tip.show("加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Parses the body into GhsBean1 and treats code 0 as success; any other code shows the
     * server's msg instead of filling the views. Each value gets a Chinese label in front, and the
     * amount gets a yuan suffix, so a price of 150 reads "金额：150元".
     */
    private void responseData(String s) {
        GhsBean1 mBean = JSONUtil.fromJson(s, GhsBean1.class);
        if (mBean.getCode() == 0) {
            GhsBean1.DataBean bean = mBean.getData();

            mTvBh.setText("编号：" + bean.getId());
            mTvClient.setText("客户：" + bean.getName());
            mTvProject.setText("调出项目：" + bean.getOutItemName());
            mTvProject1.setText("调入项目：" + bean.getInItemName());
            mTvPrice.setText("金额：" + bean.getPrice() + "元");
            mTvRemark.setText("备注：" + bean.getRemarks());
        } else {
            Tip.show(mBean.getMsg());
        }
    }

    /**
     * Only the back container is registered with this listener, so every other id falls through.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
        }
    }
}
