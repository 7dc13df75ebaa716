/*
 * Shows a paged finance list whose kind comes from the orderStatus argument. "3" loads records
 * from listSwitchFinancePage, and any other value loads listFinancePage with orderStatus sent as
 * type. Setup waits until lazyLoad sees the view prepared and visible. It then binds views, reads
 * orderStatus, the date range and flag from the arguments, registers for EventBus and sends the
 * first request. Both requests share parseData and onLoadFailed. mPage and mLoadMore carry the
 * paging state between onLoadMore, parseData and setClearRefresh. Date-range events replace the
 * range and restart from page 1.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.FCrzAdapter;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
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

public class FCrzListFragment extends BaseLazyFragment {

    private Context mContext;
    private View view;
    private SwipeRefreshLayout mSwipeLayout;
    private XRecyclerView mlv;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;

    /**
     * mPage is 1-based and sent as page. limit is sent as limit and checked against totalCount to
     * find the end.
     */
    private int mPage = 1, limit = 10;
    /**
     * True while the pending request is for a later page. parseData then appends instead of
     * replacing, and onLoadFailed rolls mPage back.
     */
    private boolean mLoadMore = false;
    private FCrzAdapter adapter;
    /**
     * Replaced by every parsed response, whether it succeeded or not.
     */
    private FinaceListBean mData;
    private boolean isFirst = true;
    /**
     * Picks the endpoint, the adapter mode and the detail screen. "1" and "2" open the payment
     * detail with different titles, and "3" opens the adjustment detail.
     */
    private String orderStatus;
    /**
     * Refers to the adapter's own list after a load-more, since it is taken from adapter.getData.
     */
    private List<FinaceListBean.DataBean.ListBean> mTempProList = new ArrayList<>();
    private String startTime = "";
    private String endTime = "";
    private String flag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_list_crz, null);

        // Marks the view as ready so the lazyLoad call below can go ahead if the fragment is also
        // visible.
        mIsprepared = true;
        lazyLoad();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Runs setup at most once per fragment instance, and only after the view exists and the
        // fragment is visible.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();
        initViews();
    }

    private void initFbi() {
        mlv = view.findViewById(R.id.lv);
        mSwipeLayout = view.findViewById(R.id.swipe);
        mRlEmpty = view.findViewById(R.id.rl_empty);
        mIvEmpty = view.findViewById(R.id.iv_empty);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Registering twice with EventBus throws, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dates are sent as startDate and endDate on every request until an event replaces
        // them.
        orderStatus = getArguments().getString("orderStatus");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        flag = getArguments().getString("flag");
        Log.e("TAG", orderStatus + "--" + startTime + "-" + endTime);
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Another page is loaded only while the pages so far cover less than totalCount.
                // With totalCount 15 and limit 10, page 1 covers 10 so page 2 is requested. Then
                // 20 >= 15 ends the list.
                if (mData == null || mData.getData() == null || mData.getData().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    // Uses the same endpoint choice as the first load, so later pages come from
                    // the same list.
                    if ("3".equals(orderStatus)) {
                        requestTzData();
                    } else {

                        requestData();
                    }

                }
            }
        });
        adapter = new FCrzAdapter(mContext,orderStatus);
        mlv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        if ("3".equals(orderStatus)) {
            requestTzData();
        } else {
            requestData();
        }
        adapter.setOnItemClickListener(new FCrzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String id) {
                Intent it = null;
                // Each status sets its own screen and title, and the row id is passed as id.
                if ("1".equals(orderStatus)) {
                    it = new Intent(mContext, FPayShActivity.class);
                    it.putExtra("title", "收款详情");
                    it.putExtra("id", id);
                } else if ("2".equals(orderStatus)) {
                    it = new Intent(mContext, FPayShActivity.class);
                    it.putExtra("title", "付款详情");
                    it.putExtra("id", id);
                } else if ("3".equals(orderStatus)) {
                    it = new Intent(mContext, FTzDetailActivity.class);
                    it.putExtra("title", "调账明细");
                    it.putExtra("id", id);
                }
                startActivity(it);
            }
        });
    }


    // 获取调账数据
    private void requestTzData() {
        // Adjustment records are filtered only by page and date range, with no type.
        RxHttp.get("https://api.example/v2/logistics/finance/listSwitchFinancePage")
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime) // 开始时间
                .add("endDate", endTime) // 结束时间
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, (e) -> {
                    // A network error undoes any load-more increment before the generic error is
                    // shown.
                    onLoadFailed();
                    Tip.show(getString(R.string.data_error));
                });
    }

    /**
     * 获取收款 付款的数据
     */
    private void requestData() {
        // Payment records send orderStatus as type and an empty status.
        RxHttp.get("https://api.example/v2/logistics/finance/listFinancePage")
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime) // 开始时间
                .add("endDate", endTime) // 结束时间
                .add("type", orderStatus) // 1收款 2付款
                .add("status", "")

                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, (e) -> {
                    onLoadFailed();
                    Tip.show(getString(R.string.data_error));
                });
    }

    /**
     * 分页解析
     */
    private void parseData(String result) {
        try {
            mData = JSONUtil.fromJson(result, FinaceListBean.class);
            // Here success is code 0, unlike the 200 used by the car list. A failure rolls paging
            // back, shows the server message, and for 401 also opens the login dialog.
            if (mData.getCode() != 0) {
                onLoadFailed();
                Tip.show(mData.getMsg());
                if (mData.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
                return;
            }
            if (mData == null || mData.getData() == null) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                return;
            }
            // An empty first page clears the adapter and shows the empty view. An empty later page
            // skips this branch.
            if (mData.getData().getList().size() == 0 && !mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            if (mTempProList.size() == mData.getData().getList().size()) { // 如果当前的size 跟refrashbean的size 一样大小的话 说明没有数据了
                mlv.setIsnomore(true);
                return;
            }
            // A load-more appends the new rows to the adapter's current list and hands it back. A
            // first page gives the adapter the response list directly.
            if (mLoadMore) {
                mTempProList = adapter.getData();
                mTempProList.addAll(mTempProList.size(), mData.getData().getList());
                adapter.setData(mTempProList);
            } else {
                adapter.setData(mData.getData().getList());
            }
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        } catch (Exception e) {
            // A parse failure rolls paging back like a network error does.
            onLoadFailed();
            Tip.show(getString(R.string.data_error));
        }
    }

    /**
     * Undoes the increment from onLoadMore so the failed page is asked for again. A failed page 3
     * sets mPage back to 2, and the next load-more requests 3 again. The mPage > 1 check keeps it
     * at least 1.
     */
    private void onLoadFailed() {
        if (mLoadMore && mPage > 1) {
            mPage--;
        }
        mlv.loadMoreComplete();
    }

    /**
     * Starts over from page 1 with the current dates, using the same endpoint rule as the first
     * load. setIsnomore(false) turns load-more back on.
     */
    private void setClearRefresh() {
        mTempProList.clear();
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        mlv.setIsnomore(false);
        if ("3".equals(orderStatus)) {
            requestTzData();
        } else {
            requestData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set before onCreateView and is used for the adapter, the intents and
        // dialogs.
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so no events arrive after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // trans_time_select_list carries the start in content and the end in id.
        // trans_time_select_page_list carries them in id and id1. Both reload from page 1 with
        // orderStatus unchanged, so the same endpoint is used.
        if ("trans_time_select_list".equals(bean.getFlag())) {

            startTime = bean.getContent();
            endTime = bean.getId();// 结束时间
            setClearRefresh();
        }
        if ("trans_time_select_page_list".equals(bean.getFlag())) {
            Log.e("TAG", orderStatus+"");

            startTime = bean.getId();
            endTime = bean.getId1();// 结束时间
            setClearRefresh();
        }
    }
}
