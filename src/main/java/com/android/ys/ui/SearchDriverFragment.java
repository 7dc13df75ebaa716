/*
 * Loads a paged list for one order from a web endpoint and shows it in a list with pull-to-refresh
 * and load-more. Setup waits until the page first becomes visible. Then initViews reads the
 * arguments, builds the adapter, registers with EventBus and sends the first request. requestData
 * sends the current page, and responseData appends to or replaces the shared mTempProList before
 * handing it to the adapter. mPage, mLoadMore and mData carry the paging state between calls, and
 * setFirstData resets them for a refresh.
 */
package com.android.ys.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.SearchDriverAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class SearchDriverFragment extends BaseFragment1 {


    SwipeRefreshLayout mSwipeLayout;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;

    /**
     * The last parsed response; its total drives the load-more check.
     */
    private UniversalBean mData;
    private int mPage = 1;
    private int limit = 10;
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Rows gathered across pages; the adapter is always given this same list.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();

    private SearchDriverAdapter adapter;
    private Context mContext;
    private View view;
    private String orderId;//订单id
    private String customerId;//客户id
    private String addressId;//地址id
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message, null);
        return view;
    }

    /***
     * 视图可见时 加载数据
     */
    @Override
    protected void onFragmentFirstVisible() {
        // Because setup waits for first visibility, a tab the user never opens sends no request.
        super.onFragmentFirstVisible();
        initViews();
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    private void initViews() {
        // A missing key yields an empty string rather than null.
        type = getArguments().getString("type", "");
        orderId = getArguments().getString("orderId", "");
        addressId = getArguments().getString("addressId", "");
        customerId = getArguments().getString("customerId", "");
        mIvEmpty.setImageResource(R.mipmap.empty_message);
        adapter = new SearchDriverAdapter(mContext, customerId, addressId, orderId, type);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The response is delivered later on the main thread, so the list setup below is finished
        // before responseData runs.
        requestData();
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(true);
        // Pull refresh is off in the list because refreshing comes from the surrounding swipe
        // layout.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Stops once the pages already requested cover the total. With total 25 and limit
                // 10, page 2 gives 20 < 25, so page 3 is fetched; page 3 gives 30 >= 25, so the
                // list shows no more.
                if (mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }

            }
        });
        //调用SwipeRefreshUtil方法类进行一行式布局
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        mlv.setAdapter(adapter);
    }

    private void setFirstData() {
        // Rows are cleared and the adapter notified before the request, so the list empties at
        // once. mLoadMore false makes the response replace the rows instead of appending.
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    // 更新完刷新页面，关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // Only this flag is handled: it posts new_client_update for other subscribers and then
        // closes the host activity.
        if ("send_order_update".equals(bean.getFlag())) {
            EventBus.getDefault().post(new FlagBean("new_client_update"));
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
    }

    private void requestData() {
        // The query carries the page, the page size, the type, and the order id as id. RxLife ties
        // the subscription to this fragment's lifecycle and delivers results on the main thread.
        RxHttp.get("https://api2.shipping.example/v2/transportShareRecord/record")
                .add("page", "" + mPage)
                .add("limit", limit)
                .add("type", type)
                .add("id", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);
                }, e -> {
                    // 请求失败时结束加载并提示
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                    Tip.show(getString(R.string.data_error));
                });
    }

    private void responseData(String response) {
        try {
            mData = JSONUtil.fromJson(response, UniversalBean.class);
            // Only code 200 updates the list. Any other code shows the server message and leaves
            // the rows and loading indicators as they were.
            if (mData.getCode() == 200) {
                if (mData.getData() != null && mData.getData().getList().size() > 0) {
                    mRlEmpty.setVisibility(View.GONE);
                    // A load-more response appends its rows at the end of the list.
                    if (mLoadMore) {
                        mTempProList.addAll(mTempProList.size(), mData.data.list);
                    } else {
                        // A first page replaces the list, so an earlier first page is not kept.
                        mTempProList.clear();
                        mTempProList.addAll(0, mData.data.list);
                    }
                } else {
                    // With no rows the empty view is shown. The adapter is then given mTempProList
                    // again just below.
                    adapter.setData(null);
                    mRlEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setData(mTempProList);
                // Both indicators are closed, because the response may answer either a refresh or
                // a load-more.
                mlv.refreshComplete();
                mlv.loadMoreComplete();
            } else {
                Tip.show(mData.getMsg());
            }
        } catch (Exception e) {
            // Parse failures, and a null list that fails its size check, both end here with the
            // generic error message.
            Tip.show(getString(R.string.data_error));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context comes from onAttach, which runs before first visibility; the adapter and
        // layout manager use it.
        this.mContext = context;
    }


}
