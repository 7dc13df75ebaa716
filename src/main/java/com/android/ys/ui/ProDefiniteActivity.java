/*
 * Shows a detail list for an address over a date range, in one of two modes chosen by the "flag"
 * extra: "cw" for finance details and "order" for project details. initView stores the extras in
 * fields, adds a header whose rows are shown per mode, and starts the matching request. It then
 * sets up the adapter and swipe refresh, and a refresh repeats the same request. Finance responses
 * with code 0 go to the adapter, while the order request only checks for code 200 and shows the
 * message otherwise. Both requests answer a 401 error with a re-login dialog.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.ProjectSAdapter3;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ProDefiniteActivity extends BaseActivity1 implements View.OnClickListener {


    TextView mTvTitle;
    LinearLayout mLlBack;
    SwipeRefreshLayout mSwipe;
    XRecyclerView mlv;
    private ProjectSAdapter3 cwAdapter;

    private LinearLayout mLl1;
    private LinearLayout mLl2;
    private LinearLayout mLl3;
    private TextView tv_weight;
    private TextView tv_car;
    private TextView tv_day;
    private String addressId = "";
    private String endDate = "";
    private String startDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pro_definite);
    }

    @Override
    protected void initView() {
        mContext = this;
        mLlBack.setOnClickListener(this);
        // Kept as a local and captured by the refresh listener; any value other than "cw" or
        // "order" leaves the title unset and starts no request.
        String flag = getIntent().getStringExtra("flag");
        // These extras (longs from ProjectStatisticActivity) are passed to the server as query parameters.
        addressId = getIntent().getStringExtra("addressId");
        // A missing long extra becomes 0, so the parameter is sent as the string "0".
        startDate = getIntent().getLongExtra("startDate", 0) + "";
        endDate = getIntent().getLongExtra("endDate", 0) + "";
        int dayTotal = getIntent().getIntExtra("dayTotal", 0);
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_pro_definite_top, null);
        mLl1 = header.findViewById(R.id.ll_1);
        mLl2 = header.findViewById(R.id.ll_2);
        mLl3 = header.findViewById(R.id.ll_3);
        tv_weight = header.findViewById(R.id.tv_weight);
        tv_car = header.findViewById(R.id.tv_car);
        tv_day = header.findViewById(R.id.tv_day);
        mlv.addHeaderView(header);
        if ("cw".equals(flag)) {
            mTvTitle.setText("财务明细");
            mLl3.setVisibility(View.VISIBLE);
            // The request starts before cwAdapter is created below. Its result is delivered on the
            // main thread, so it cannot arrive before initView finishes and assigns cwAdapter.
            requestCwListData();
        } else if ("order".equals(flag)) {
            mTvTitle.setText("项目明细");
            mLl1.setVisibility(View.VISIBLE);
            mLl2.setVisibility(View.VISIBLE);
            // Example: a dayTotal of 12 shows "12天", and a missing extra shows "0天".
            tv_day.setText(dayTotal + "天");

            requestOrderData();
        }
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(this, 0, R.color.xian));
        // XRecyclerView's own pull refresh and load-more are off, so its listener stays empty and
        // refreshing goes through mSwipe.
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
        cwAdapter = new ProjectSAdapter3(mContext, flag);
        mlv.setAdapter(cwAdapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if ("cw".equals(flag)) {
                    requestCwListData();
                } else if ("order".equals(flag)) {
                    requestOrderData();
                }
                // Called right after the request is started, not when its response arrives.
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
    }

    private void requestOrderData() {
        RxHttp.get("https://api.example/v2/taskStatistics/itemAddressTaskList")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("addressId", addressId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    UniversalBean1 bean = JSONUtil.fromJson(data, UniversalBean1.class);
                    // This endpoint treats 200 as success, unlike the finance endpoint below,
                    // which checks for 0; a successful result here is not passed to the adapter.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                    }
                }, (OnError) (ErrorInfo error) -> {
                    // Only 401 is handled here; other errors show nothing.
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    private void requestCwListData() {
        RxHttp.get("https://api.example/v2/logistics/finance/listFinanceDetailPage")
                .add("startDate", "" + startDate)
                .add("endDate", endDate)
                .add("customerAddressIdListStr", addressId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    FinaceListBean bean = JSONUtil.fromJson(data, FinaceListBean.class);
                    if (bean.getCode() == 0) {
                        // Passes the list from the response data to the adapter.
                        cwAdapter.setData(bean.getData().getList(), "");
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, (OnError) (ErrorInfo error) -> {
                    // A 401 prompts to log in again; any other error shows a notice.
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        Tip.show("网络请求失败");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
        }
    }


}
