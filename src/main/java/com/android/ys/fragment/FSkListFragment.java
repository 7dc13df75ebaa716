/*
 * Shows a paged finance list filtered by a status and a date range. These filters arrive as
 * arguments, and EventBus events can replace them later. onCreateView inflates the layout, but
 * lazyLoad waits until the fragment is both prepared and visible before finding views, setting up
 * the list and sending the first request, and it does this only once. requestData sends the
 * current page and filters, parseData fills the adapter, and onLoadFailed steps back a failed
 * load-more page. setClearRefresh resets paging and fetches page 1 on a swipe or a filter event.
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

public class FSkListFragment extends BaseLazyFragment {
    private Context mContext;
    private View view;
    private XRecyclerView mlv;
    private SwipeRefreshLayout mSwipeLayout;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    /**
     * One-based page number. Raised by onLoadMore, stepped back by onLoadFailed, and reset to 1 by
     * setClearRefresh.
     */
    private int mPage = 1;
    private int limit = 10;
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Cleared on reset; once a load-more reply arrives it takes over the adapter's current rows
     * and grows with each further page.
     */
    private List<FinaceListBean.DataBean.ListBean> mTempProList = new ArrayList<>();
    /**
     * Last parsed reply; its total count decides whether onLoadMore fetches another page.
     */
    private FinaceListBean mData;
    private FCrzAdapter adapter;
    /**
     * All three filters come from the arguments, can be replaced by events, and are sent with
     * every request.
     */
    private String orderStatus;
    private String startTime = "";
    private String endTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_list_crz, null);
        // Marking the fragment prepared and then calling lazyLoad means setup happens here only if
        // the fragment is already visible; otherwise lazyLoad returns early.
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
        // mHasLoadedOnce is set before setup runs, so views are found, the list is wired and the
        // first request is sent only once.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();
        initViews();
    }

    private void initFbi() {
        mlv = (XRecyclerView) view.findViewById(R.id.lv);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getString returns null for a missing key, so any absent argument is sent as that
        // filter's value.
        orderStatus = getArguments().getString("orderStatus");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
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
                // Having no reply yet also marks the footer as done. Example: a total of 12 at
                // page 1 gives 12 <= 10, which is false, so page 2 is fetched; at page 2, 12 <= 20
                // holds and the footer stops.
                if (mData == null || mData.getData() == null || mData.getData().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                }
                mPage++;
                mLoadMore = true;
                requestData();
            }
        });

        // The adapter is always given "1" as its flag here.
        adapter = new FCrzAdapter(mContext, "1");
        mlv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });

        // Page 1 is requested only after the adapter is set, so parseData always has an adapter to
        // fill.
        requestData();
        adapter.setOnItemClickListener(new FCrzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, String id) {
                Intent intent = new Intent(mContext, FPayShActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    private void requestData() {
        String url = "https://api.example/v2/logistics/finance/listReceiptPage";
        RxHttp.get(url)
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime)
                .add("endDate", endTime)
                .add("status", orderStatus)
                .asString()
                .as(RxLife.<String>asOnMain(this))
                .subscribe(
                        s -> {
                            parseData(s);
                        },
                        (error) -> {
                            // The page is stepped back before the error toast is shown.
                            onLoadFailed();
                            Tip.show(getString(R.string.data_error));
                        }

                );

    }


    private void parseData(String s) {
        try {
            mData = JSONUtil.fromJson(s, FinaceListBean.class);

            // A non-zero code steps back a failed load-more, shows the server message, and for 401
            // also opens the login dialog.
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

            // An empty first page shows the empty view and clears the adapter.
            if (mData.getData().getList().size() == 0 && !mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            // When the rows held in mTempProList match this reply's row count, the footer is
            // marked as having no more rows and the reply is not shown.
            if (mTempProList.size() == mData.getData().getList().size()) {
                mlv.setIsnomore(true);
                return;
            }

            if (mLoadMore) {
                // A load-more continues from the adapter's current rows and appends the new page
                // after them.
                mTempProList = adapter.getData();
                mTempProList.addAll(mTempProList.size(), mData.getData().getList());
                adapter.setData(mTempProList);
            } else {
                // A first page hands the reply's own list straight to the adapter.
                adapter.setData(mData.getData().getList());
            }
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();

        } catch (Exception e) {
            // A parse failure is handled like a failed request.
            onLoadFailed();
            Tip.show(getString(R.string.data_error));
        }

    }

    private void onLoadFailed() {
        // The mPage > 1 guard keeps the page at 1 or more. Example: a failed load-more for page 2
        // returns mPage to 1.
        if (mLoadMore && mPage > 1) {
            mPage--;
        }
        mlv.loadMoreComplete();
    }

    private void setClearRefresh() {
        // Resetting mLoadMore makes parseData treat the next reply as a first page, and
        // setIsnomore(false) re-enables the footer before page 1 is fetched.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        if ("sk_time_select_list".equals(flagBean.getFlag())) {
            // This event carries the range as content (start) and id (end).
            startTime = flagBean.getContent();
            endTime = flagBean.getId();
            setClearRefresh();
        }
        if ("sk_time_select_page_list".equals(flagBean.getFlag())) {
            Log.e("TAG", "" + orderStatus);
            // This event carries the range in id and id1 and the new status in id2.
            startTime = flagBean.getId();
            endTime = flagBean.getId1();
            orderStatus = flagBean.getId2();
            setClearRefresh();
        }

    }
}
