/*
 * Shows one paged finance list, filtered by a start and end date, and picks its endpoint and its
 * item detail screen from the "flag" argument. initViews sets up the list, swipe refresh and item
 * clicks once, on first visibility. setClearRefresh resets paging and fetches page 1; it runs
 * whenever the fragment becomes visible, on a swipe, on a choice in either date dialog, and on
 * matching EventBus events. Replies go through parseData, which gathers pages in mTempProList for
 * the adapter. mRequestSeq tags each fetch so that replies sent before the latest reset are
 * dropped.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.FCrzAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.FPayShActivity;
import com.android.ys.ui.FTzDetailActivity;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyDialogGv;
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

/**
 * These view fields are assigned by FPayListFragment$$ViewBinder's bind and set to null by its
 * unbind. That binder sits in the same package, so the fields cannot be private.
 */
public class FPayListFragment extends BaseFragment1 implements View.OnClickListener {
    XRecyclerView mlv;
    SwipeRefreshLayout mSwipeLayout;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    LinearLayout ll_all;
    LinearLayout ll_date;
    TextView mTvAll;
    TextView mTvDate;
    /**
     * The page number starts at 1. onLoadMore raises it, onLoadFailed steps it back after a failed
     * load-more, and setClearRefresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size, sent as "limit" and multiplied by mPage to check whether the server's total count
     * is used up.
     */
    private int limit = 10;
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Raised by every setClearRefresh. Each request captures the value, and its reply or failure
     * is acted on only if the value still matches. Example: a fetch goes out with seq 2, then a
     * date choice raises it to 3, so the seq-2 reply is ignored and its rows never mix into the
     * new list.
     */
    private int mRequestSeq = 0;
    /**
     * Rows from every page loaded since the last reset. The whole list is handed to the adapter,
     * and only setClearRefresh clears it.
     */
    private List<FinaceListBean.DataBean.ListBean> mTempProList = new ArrayList<>();
    /**
     * Last parsed reply; onLoadMore reads its total count to decide whether another page exists.
     */
    private FinaceListBean mData;
    private Context mContext;
    private FCrzAdapter adapter;

    /**
     * Read once from the arguments. "4", "5" and "6" each select a request method in
     * setClearRefresh and a detail screen on item click.
     */
    private String flag;
    /**
     * Position last chosen in MyDialogGv, passed back when the dialog opens again; set to -1 after
     * a custom range from MyDialog7.
     */
    private int mDialogPosi = 0;
    private String orderStatus;
    /**
     * Sent as startDate and endDate on every request. Both stay empty strings until a range is
     * chosen, and the fallback choice in MyDialogGv empties them again.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initViews is called only here, so list setup, adapter creation and EventBus registration
        // happen once, on first visibility.
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fpay_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments must be non-null here. A missing "flag" becomes "", which matches none of
        // the flag branches.
        flag = getArguments().getString("flag", "");
        Log.e("TAG", "flag-" + flag);
        ll_all.setOnClickListener(this);
        ll_date.setOnClickListener(this);
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // Load-more in the footer stays on while the list's own pull-to-refresh is off; refreshing
        // is left to the SwipeRefreshLayout wired below.
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Until a reply has been parsed there is no total to compare against, so the
                // footer is just closed.
                if (mData == null || mData.getData() == null) {
                    mlv.loadMoreComplete();
                    return;
                }
                // Example: a total of 25 with mPage 2 gives 25 <= 20, which is false, so page 3 is
                // fetched. At page 3, 25 <= 30 holds, so the footer is marked as having no more
                // rows.
                if (mData.getData().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                }
                mPage++;
                mLoadMore = true;
                // load the next page from the same list the fragment shows
                if ("5".equals(flag)) {
                    requestTzData();
                } else if ("6".equals(flag)) {
                    requestTzzData();
                } else {
                    requestData();
                }
            }
        });

        // The adapter also receives the flag, so it must be created after the flag is read above.
        adapter = new FCrzAdapter(mContext, flag);
        mlv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe resets paging and refetches page 1 with the current date range.
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        adapter.setOnItemClickListener(new FCrzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, String id) {
                // Flags 4 and 5 both open FPayShActivity, each with a different title; flag 6
                // opens FTzDetailActivity. Every target receives the clicked row's id.
                Intent intent = null;
                if ("4".equals(flag)) {
                    intent = new Intent(mContext, FPayShActivity.class);
                    intent.putExtra("title", "付款详情");
                    intent.putExtra("id", id);
                } else if ("5".equals(flag)) {
                    intent = new Intent(mContext, FPayShActivity.class);
                    intent.putExtra("title", "调整明细");
                    intent.putExtra("id", id);
                } else if ("6".equals(flag)) {
                    intent = new Intent(mContext, FTzDetailActivity.class);
                    intent.putExtra("title", "调账明细");
                    intent.putExtra("id", id);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Each time the fragment becomes visible the list is cleared and page 1 is fetched
            // again with the current dates. This uses the adapter, which initViews creates.
            setClearRefresh();
        }
    }

    //付款
    private void requestData() {
        String url = "https://api.example/v2/logistics/finance/listPaymentPage";
        // The sequence value is captured when the request is sent, so the handlers below compare
        // it against the value current when the reply arrives.
        int seq = mRequestSeq;
        RxHttp.get(url)
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.<String>asOnMain(this))
                .subscribe(
                        s -> {
                            // A reply from before the latest reset is discarded.
                            if (seq == mRequestSeq) {
                                parseData(s);
                            }
                        },
                        (error) -> {
                            // Failures show a toast, and a failed load-more steps the page
                            // back.
                            Tip.show(getString(R.string.data_error));
                            onLoadFailed(seq);
                        }

                );

    }

    //调整
    private void requestTzData() {
        // Same paging, date parameters and sequence check as requestData; only the endpoint
        // differs.
        String url = "https://api.example/v2/logistics/finance/listAdjustFinancePage";
        int seq = mRequestSeq;
        RxHttp.get(url)
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.<String>asOnMain(this))
                .subscribe(
                        s -> {
                            if (seq == mRequestSeq) {
                                parseData(s);
                            }
                        },
                        (error) -> {
                            Tip.show(getString(R.string.data_error));
                            onLoadFailed(seq);
                        }

                );
    }

    //调账单管理
    private void requestTzzData() {
        // Same paging, date parameters and sequence check as requestData, against a third
        // endpoint.
        String url = "https://api.example/v2/logistics/finance/listSwitchFinancePage";
        int seq = mRequestSeq;
        RxHttp.get(url)
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.<String>asOnMain(this))
                .subscribe(
                        s -> {
                            if (seq == mRequestSeq) {
                                parseData(s);
                            }
                        },
                        (error) -> {
                            Tip.show(getString(R.string.data_error));
                            onLoadFailed(seq);
                        }

                );
    }

    /**
     * A failed load-more steps the page back and ends the footer, unless a newer request has
     * replaced this one.
     */
    private void onLoadFailed(int seq) {
        // If a reset came after this request, mPage has already been set to 1 and is left alone.
        // Example: a load-more for page 3 fails, mPage drops back to 2, and the next onLoadMore
        // asks for page 3 again.
        if (seq == mRequestSeq) {
            if (mLoadMore) {
                mPage--;
            }
            mlv.loadMoreComplete();
        }
    }

    /**
     * Turns one JSON reply into adapter rows, or into the empty view, and ends the footer and
     * refresh indicators on the success and server-error paths. mData keeps the reply for the next
     * onLoadMore.
     */
    private void parseData(String s) {
        try {
            mData = JSONUtil.fromJson(s, FinaceListBean.class);
            // A non-zero code is a server-side error: its message is shown, code 401 also opens
            // the login dialog, and the rows already shown stay as they are.
            if (mData != null && mData.getCode() != 0) {
                Tip.show(mData.getMsg());
                if (mData.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }

            // A reply without a data object shows the empty view and clears the adapter.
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
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            // A load-more that returns no rows falls through to here and appends nothing.
            mRlEmpty.setVisibility(View.GONE);

            // A load-more appends at the end. Otherwise setClearRefresh has just emptied the list,
            // so inserting at 0 simply makes it the first page. Example: page 2 brings 10 rows
            // after 10, giving 20.
            if (mLoadMore) {
                mTempProList.addAll(mTempProList.size(), mData.getData().getList());
            } else {
                mTempProList.addAll(0, mData.getData().getList());
            }

            // The same list instance is handed to the adapter each time, and notifyDataSetChanged
            // redraws all rows.
            adapter.setData(mTempProList);
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();

        } catch (Exception e) {
            // A reply that fails to parse only shows a toast.
            Tip.show(getString(R.string.data_error));
        }

    }

    /**
     * Clears the rows, then raises the sequence before sending, so any reply still in flight is
     * discarded. Resetting mLoadMore makes parseData treat the next reply as a first page.
     * notifyDataSetChanged drops the old rows at once, and setIsnomore(false) re-enables the
     * footer. A flag other than 4, 5 or 6 sends no request.
     */
    private void setClearRefresh() {
        mTempProList.clear();
        mRequestSeq++;
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        mlv.setIsnomore(false);

        if ("4".equals(flag)) {
            requestData();
        } else if ("5".equals(flag)) {
            requestTzData();
        } else if ("6".equals(flag)) {
            requestTzzData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context kept here is the one used by initViews, the dialogs and the item click
        // intents.
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because every branch ends in setClearRefresh, which touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        if ("trans_time_select_list".equals(flagBean.getFlag())) {
            // This event carries the range as content (start) and id (end).
            startTime = flagBean.getContent();
            endTime = flagBean.getId();
            setClearRefresh();
        }
        if ("trans_time_select_page_list".equals(flagBean.getFlag())) {
            Log.e("TAG", "" + orderStatus);
            orderStatus = flagBean.getId();
            // This event carries the range in id1 and id2.
            startTime = flagBean.getId1();
            endTime = flagBean.getId2();
            setClearRefresh();
        }

        // Both success events reload the list whatever the flag is.
        if ("cw_tz_success".equals(flagBean.getFlag())) {
            setClearRefresh();
        }
        if ("cw_tzz_success".equals(flagBean.getFlag())) {
            setClearRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // The dialog opens with the last chosen position.
                MyDialogGv gv = new MyDialogGv(mContext, mDialogPosi);
                gv.show();
                gv.setOnCenterItemClickListener(new MyDialogGv.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(int posion, String data) {
                        // Each preset fills both dates from MyUtils. Example: position 3 sets the
                        // start from getMonthFirstDate and the end from getTodayDate; mTvAll then
                        // shows the chosen label, and mTvDate shows "start-end".
                        if (posion == 1) {
                            startTime = MyUtils.getTodayDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (posion == 2) {
                            startTime = MyUtils.getWeekFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (posion == 3) {
                            startTime = MyUtils.getMonthFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (posion == 4) {
                            startTime = MyUtils.getlastDate1();
                            endTime = MyUtils.getlastDate2();
                        } else if (posion == 5) {
                            startTime = MyUtils.getOtherDate(-2);
                            endTime = MyUtils.getTodayDate();
                        } else if (posion == 6) {
                            startTime = MyUtils.getOtherDate(-5);
                            endTime = MyUtils.getTodayDate();
                        } else if (posion == 7) {
                            startTime = MyUtils.getOtherDate(-11);
                            endTime = MyUtils.getTodayDate();
                        } else {
                            // Any other position, including 0, clears both dates and restores the
                            // default labels.
                            startTime = "";
                            endTime = "";
                            mTvAll.setText("全部");//避免自定义选择时间后这个为自定义
                            mTvDate.setText("日期：请选择日期... ");
                        }
                        // The labels change only when the preset produced both dates.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            mTvAll.setText(data);
                            mTvDate.setText(startTime + "-" + endTime);
                        }
                        mDialogPosi = posion;
                        setClearRefresh();
                    }
                });
                break;
            case R.id.ll_date:
                MyDialog7 dialog = new MyDialog7(mContext);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        // The custom range is used as picked. mDialogPosi becomes -1, so
                        // MyDialogGv next opens without one of its preset positions.
                        mTvDate.setText(start + "-" + end);
                        mTvAll.setText("自定义");
                        mDialogPosi = -1;
                        startTime = start;
                        endTime = end;
                        setClearRefresh();
                    }
                });
                break;
        }

    }
}
