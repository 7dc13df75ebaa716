/*
 * Shows a paged list of orders for the status passed in the fragment's arguments, fetched from a
 * list endpoint and shown with a sticky date label above the first row. initView reads the status,
 * registers for EventBus and runs initViews, which wires the list, the swipe refresh and item
 * clicks and then makes the first request. Each requestData result reaches responseData or
 * onRequestError, which share mPage, mLoadMore, mData and mTempProList to decide whether to
 * append, replace or roll back a page. Swipe refresh and EventBus events both go through
 * setFirstData, which resets to page 1 before requesting again.
 */
package com.android.ys.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.OrderAdapter;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.DWStickItemDecoration;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class CarFragment1 extends BaseFragment
{
    private SwipeRefreshLayout swipe;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    private XRecyclerView mlv;
    private String status = "";
    /**
     * 1-based page number sent with each request, and limit is the page size; onLoadMore compares
     * mPage * limit with the server's totalCount.
     */
    private int mPage = 1;
    private int limit = 10;
    private OrderAdapter adapter;
    /**
     * True while the pending request is a load-more, so responseData appends and endFailedLoad
     * rolls mPage back; only setFirstData sets it to false.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    private Context mContext;
    private UniversalBean mData;
    /**
     * Every item loaded so far, handed to the adapter and read live by the sticky decoration's
     * label lookup.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    private DWStickItemDecoration decoration;
    /**
     * Set by load-more and swipe refresh and never cleared, so a 401 on the first automatic
     * request shows no login dialog, while later ones do.
     */
    private boolean isUpdate = false;

    /**
     * Must run before initViews, which uses all four views right away.
     */
    private void initFbi(View view)
    {
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mlv = (XRecyclerView) view.findViewById(R.id.xrv_list);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for the adapter, intents, dialogs and toasts built after attach.
        mContext = context;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {
        // status is sent as a query parameter and compared with the id of "trans_update" events.
        status = getArguments().getString("status");
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        initFbi(view);
        initViews();
    }

    private void initViews()
    {
        adapter = new OrderAdapter(mContext, status);
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        // The list only loads more pages; pull-to-refresh comes from the SwipeRefreshLayout around
        // it.
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(adapter);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {

            }

            @Override
            public void onLoadMore()
            {
                isFirst = false;
                // mData holds the last successful response. With totalCount 25 and limit 10, page 2 gives 20
                // < 25 and page 3 is fetched. On page 3, 30 >= 25 marks the list as having no
                // more.
                if (mData == null || mData.getData() == null || mData.getData().getTotalCount() <= mPage * limit)
                {
                    mlv.setIsnomore(true);
                } else
                {
                    // The page is advanced before the request, so a failure has to step it back in
                    // endFailedLoad.
                    mPage++;
                    mLoadMore = true;
                    isUpdate = true;
                    requestData();
                }
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh restarts from page 1, and the swipe spinner is handled by the utility
                // call after the request starts.
                isUpdate = true;
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        mlv.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);


                // Swipe refresh is allowed only when the first attached child's top is at or below
                // the list's top edge. This keeps a downward drag in mid-list from starting a
                // refresh.
                int firstVisibleItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                {
                    View firstVisibleItemView = recyclerView.getChildAt(firstVisibleItemPosition);
                    int top = firstVisibleItemView.getTop();
                    if (top < 0)
                    {
                        swipe.setEnabled(false);
                    } else
                    {
                        swipe.setEnabled(true);
                    }
                } else
                {
                    swipe.setEnabled(true);
                }

            }
        });
        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener()
        {
            @Override
            public void OnItemClickListener(View view, String id, int orderType, int pisition)
            {
                // orderType is passed as a string extra. setPosi records the clicked row in the
                // adapter.
                Intent intent1 = new Intent(mContext, TransDetailActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("orderType", orderType + "");
                startActivity(intent1);
                adapter.setPosi(pisition);
            }

        });

        // First load with mPage 1 and mLoadMore false, so the response replaces the list.
        requestData();
    }

    private void requestData()
    {
        // Sends status, page and limit as query parameters. RxLife ends the subscription with the
        // fragment's lifecycle.
        RxHttp.get("https://api.carrier.example/v2/logistics/sendCarOrder/list")
                .add("status", status)
                .add("page", mPage + "")
                .add("limit", limit + "")
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，并在主线程回调
                .subscribe(s -> responseData(s), (OnError) info -> onRequestError(info));
    }

    /**
     * 网络请求错误
     */
    public void onRequestError(ErrorInfo info) throws Exception
    {
        // Any failure first rolls back the page and stops both indicators. The 401 login dialog
        // appears only after a user-started load.
        endFailedLoad();
        if (isUpdate)
        {
            if (info.getErrorCode() == 401)
            {
                DialogUtils.getLoginDialog(mContext, "请重新登录");
            }
        }
    }

    /**
     * Undoes the page increment of a failed load-more: mPage 3 goes back to 2, so the next scroll
     * requests page 3 again. mLoadMore itself is left unchanged.
     */
    private void endFailedLoad()
    {
        if (mLoadMore)
            mPage--;
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }

    /**
     * 处理返回数据
     */
    @SuppressLint("CheckResult")
    private void responseData(String s)
    {
        try
        {
            // Code 0 is success. Any other code shows the server message and rolls back, and a
            // parse failure or a missing data field falls into the catch.
            UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
            if (bean.getCode() == 0)
            {
                // Stored before the empty check, so onLoadMore always sees the latest totalCount.
                mData = bean;
                // An empty first page shows the empty view and clears the adapter. Both loading
                // indicators are ended so neither keeps spinning.
                if (mData.getData().getList().size() == 0)
                {
                    // An empty load-more page leaves the current rows and the empty view as they
                    // are.
                    if (!mLoadMore)
                    {
                        mRlEmpty.setVisibility(View.VISIBLE);
                        adapter.setData(null);
                    }
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                    return;
                }
                // For a load-more the insert index is the adapter's item count, which must not
                // exceed mTempProList's size, or addAll throws and the catch reports a data error.
                mRlEmpty.setVisibility(View.GONE);
                // Load-more appends after the items the adapter already shows. Otherwise the items
                // replace the list.
                if (mLoadMore)
                    mTempProList.addAll(adapter.getData().size(), mData.getData().getList());
                else
                {
                    // Cleared first so a refresh replaces the earlier pages instead of adding to
                    // them.
                    mTempProList.clear();
                    mTempProList.addAll(0, mData.getData().getList());
                }

                // The decoration is added only once. Later pages reuse it, and because it reads
                // mTempProList on each draw, it sees new items.
                if (mlv.getItemDecorationCount() == 0)
                {
                    decoration = new DWStickItemDecoration(mContext)
                    {
                        @Override
                        protected String getItemLabelStr(int position)
                        {
                            // Position p above 0 labels item p-1, and position 0 labels item 0, so
                            // positions 0 and 1 share item 0's date; position 3 gives item 2's
                            // date. The label is the date formatted as year, month and day, three
                            // spaces, then the getWhatDay text.
                            if (mTempProList.size() > 0 && position > 0)
                            {
                                return DateUtils.getLongToDate(mTempProList.get(position - 1).getOrderTimeLong(), "yyyy年MM月dd日") + "   " + DateUtils.getWhatDay(mTempProList.get(position - 1).getOrderTimeLong());
                            } else if (mTempProList.size() > 0 && position == 0)
                            {
                                return DateUtils.getLongToDate(mTempProList.get(position).getOrderTimeLong(), "yyyy年MM月dd日") + "   " + DateUtils.getWhatDay(mTempProList.get(position).getOrderTimeLong());
                            } else
                            {
                                return "";
                            }
                        }

                        @Override
                        protected boolean isShowItemLabel(int position)
                        {
                            // Only position 0 draws the label.
                            if (position == 0)
                            {
                                return true;
                            } else
                            {
                                return false;
                            }
                        }

                    };
                    mlv.addItemDecoration(decoration);
                }
                // The same list object is passed on every success, so the adapter always reflects
                // mTempProList.
                adapter.setData(mTempProList);
                mlv.refreshComplete();
                mlv.loadMoreComplete();

            } else
            {
                // Non-zero code: the page counts as failed.
                ToastUtils.showToast(mContext, bean.getMsg());
                endFailedLoad();
            }
        } catch (Exception e)
        {
            Log.e("TAG", e.toString());
            ToastUtils.showToast(mContext, getString(R.string.data_error));
            endFailedLoad();
        }
    }

    /**
     * 刷新数据
     */
    private void setFirstData()
    {
        // Resets paging and the no-more flag and empties the list right away, so old rows
        // disappear before the new page 1 arrives.
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean)
    {
        // "trans_update" refreshes only the fragment whose status equals the event id, while
        // "main_update" refreshes every instance.
        if ("trans_update".equals(bean.getFlag()))
        {
            if (status.equals(bean.getId()))
                setFirstData();
        }
        if ("main_update".equals(bean.getFlag()))
        {
            setFirstData();
        }
    }

    @Override
    protected int getLayoutId()
    {
        // Layout holding the swipe layout, the list and the empty view looked up in initFbi.
        return R.layout.fragment_order1;
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters with the view, which pairs with the registration in initView when the view
        // is created again.
        super.onDestroyView();
        //EventBus注销
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }
}
