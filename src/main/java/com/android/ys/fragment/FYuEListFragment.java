/*
 * Shows a paged list of account balances, lazily loaded the first time the fragment is both
 * prepared and visible. The list comes from a paged HTTP request whose JSON fills the adapter, and
 * the list's load-more callback requests the next page. The swipe layout resets paging and reloads
 * from page 1. Tapping an item fetches that entry's balance detail and shows it in a dialog.
 * mPage, mLoadMore and mData are shared between the request callbacks and the loading listener, so
 * each failure path rolls the page number back.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.FYuEAdapter;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.FinanceListBean1;
import com.android.ys.bean.FlagBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogList;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

// 财务
public class FYuEListFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Set in onAttach, so it is available before onCreateView triggers any view setup.
     */
    private Context mContext;
    private View view;
    private XRecyclerView mlv;
    private FYuEAdapter adapter;
    /**
     * One-based page number sent to the server; raised before each load-more request and lowered
     * again if that request fails.
     */
    private int mPage = 1;
    private int limit = 20;
    /**
     * Tells parseData whether to append the response to the current rows or replace them.
     */
    private boolean mLoadMore = false;
    private SwipeRefreshLayout mSwipeLayout;
    private ImageView mIvEmpty;
    private TextView tv_total;
    private TextView tv_name;
    private boolean isFirst = true;
    private MyDialogList dialogList;
    /**
     * Last successful list response; onLoadMore reads its total count to decide whether another
     * page exists.
     */
    private FinanceListBean1 mData;
    private List<FinanceListBean1.DataBean.PageUtilsBean.ListBean> mTempProList = new ArrayList<>();
    private RelativeLayout mRlEmpty;
    /**
     * Read from the fragment arguments; the value "1" selects the customer-count label and any
     * other value selects the transport-company label.
     */
    private String type;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fyue_list, null);
        // Marks the view as ready before lazyLoad runs, so lazyLoad's guard only has to wait for
        // visibility.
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
        // Runs the setup at most once, and only after the view exists and the fragment is visible.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        //填充各控件的数据
        mHasLoadedOnce = true;
        // Views must be looked up first because initViews uses every one of them.
        initFbi();
        initViews();

    }

    private void initFbi() {
        mlv = (XRecyclerView) view.findViewById(R.id.lv);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
    }


    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires arguments containing "type"; getArguments() would be null if the fragment was
        // created without them.
        type =  getArguments().getString("type");//用户type

        mIvEmpty.setImageResource(R.mipmap.empty_order);

        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.background)));
        mlv.setLoadingMoreEnabled(true);
        // Pull-to-refresh on the list is off; refreshing goes through the surrounding
        // SwipeRefreshLayout.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Another page is requested only while the rows already covered are fewer than the
                // total. With a total of 45 and limit 20, page 1 covers 20 and page 2 covers 40,
                // so page 3 is requested; after that 60 >= 45 and no more are requested.
                if (mData == null || mData.getData().getPageUtils().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }
            }
        });
        adapter = new FYuEAdapter(mContext);
        mlv.setAdapter(adapter);

        // A swipe discards paging state and reloads page 1 through setClearRefresh.
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setClearRefresh();
            }
        });

        requestData();
        //点击查看明细
        adapter.setOnItemClickListener(new FYuEAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, String id, String name, double balance) {
                requestDataById(id, name, balance);
            }
        });
        dialogList = new MyDialogList(mContext);
    }

    /**
     * Fetches up to 100 detail rows for the tapped entry in one request and shows them in the
     * dialog with the entry's name as its title text.
     */
    private void requestDataById(String id, String name, double balance) {
        RxHttp.get("https://api.sample.example/v2/logistics/account/listBalanceById")
                .add("page", "1")
                .add("limit", "100")
                .add("type", type)
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    FinanceListBean1 bean = JSONUtil.fromJson(s, FinanceListBean1.class);
                    if (bean.getCode() != 0) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                // The dialog receives the detail rows, the response's total balance and the tapped
                // item's name.
                dialogList.setData(bean.getData().getListBalance().getList(), bean.getData().getTotalBalance(), name);
                    dialogList.show();
                    // 布局中的item的点击监听
                    dialogList.setOnCenterItemClickListener(new MyDialogList.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String statusText, int status) {

                        }
                    });
                }, e -> {
                    // A failed detail request is only logged; no dialog is shown.
                    Log.e("TAG", e.toString());
                });

    }

    private void requestData() {
        RxHttp.get("https://api.sample.example/v2/logistics/account/listBalance")
                .add("page", mPage + "")
                .add("limit", limit + "")
                .add("type", type)
                .add("name", "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, throwable -> {
                    Tip.show(getString(R.string.data_error));
                    // Undoes the increment made in onLoadMore so that retrying fetches the same
                    // page.
                    if (mLoadMore) {
                        mPage--;
                    }
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                });
    }

    private void parseData(String s) {
        FinanceListBean1 bean = JSONUtil.fromJson(s, FinanceListBean1.class);
        // A non-zero code means a server-side error: the message is shown, the page rollback is
        // applied and both loading indicators are stopped.
        if (bean != null && bean.getCode() != 0) {
            Tip.show(bean.getMsg());
            // Code 401 also opens the login dialog.
            if (bean.getCode() == 401) {
                DialogUtils.getLoginDialog(mContext, "");
            }
            if (mLoadMore) {
                mPage--;
            }
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            return;
        }
        // A missing body or data section is treated like an empty result.
        if (bean == null || bean.getData() == null) {
            mRlEmpty.setVisibility(View.VISIBLE);
            adapter.setData(null);
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            return;
        } else {
            mData = bean;
            if ("1".equals(type)){
                tv_name.setText("客户数量："+mData.getData().getCount()+"个");
            }else {
                tv_name.setText("运输公司数量："+mData.getData().getCount()+"个");
            }
            // The total balance is formatted by MyUtils.getMoney and shown with a unit suffix.
            tv_total.setText(MyUtils.getMoney(mData.getData().getTotalBalance()+"") + "万元");
        }
        // An empty first page clears the adapter and ends both loading indicators so the list does not
        // stay in a loading state.
        if (mData.getData().getPageUtils().getList().size() == 0 && !mLoadMore) {
            mRlEmpty.setVisibility(View.VISIBLE);
            adapter.setData(null);
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            return;
        }
        mRlEmpty.setVisibility(View.GONE);
        if (mTempProList.size() == mData.getData().getPageUtils().getList().size()) {
            mlv.setIsnomore(true);
            return;
        }
        if (mLoadMore) {//加载更多
            // Takes the adapter's current rows and appends the new page to them, so earlier pages
            // stay visible.
            mTempProList = adapter.getData();
            mTempProList.addAll(mTempProList.size(), mData.getData().getPageUtils().getList());
            adapter.setData(mTempProList);
        } else {
            // A first-page or refreshed response replaces all rows.
            adapter.setData(mData.getData().getPageUtils().getList());
        }
        adapter.notifyDataSetChanged();
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }


    /**
     * Resets the page to 1 and clears mLoadMore so the response replaces the list rather than
     * being appended, and re-enables load-more after an earlier no-more state.
     */
    private void setClearRefresh() {
        mTempProList.clear();
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        mlv.setIsnomore(false);
        requestData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean mBaseBean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
