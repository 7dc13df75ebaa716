/*
 * Shows one paged list of orders filtered by an order status from the fragment arguments, loading
 * through OrderPresenter and receiving results through the OrderView callbacks. Setup waits for
 * first visibility: the status is read, EventBus is registered and the views are wired. After
 * that, becoming visible, resuming, pull-to-refresh and several EventBus flags each reset to page
 * 1 and request it twice, cache first and then network. Scrolling to the end requests the next
 * page, setListData replaces or appends rows in mTempProList (the list shared by the adapter and
 * the date label decoration), and hideLoading steps the page counter back when a load-more is
 * pending.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.base.BaseMvpFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.ui.OHistoryActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.weight.DWStickItemDecoration1;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;

public class NewOrderFragment extends BaseMvpFragment1<OrderView, OrderPresenter> implements OrderView {
    private NewOrderAdapter adapter;
    ImageView mIvEmpty;
    /**
     * One-based number of the last page requested; load-more raises it before the request and
     * setFirstData resets it to 1.
     */
    private int mPage=1;
    /**
     * Page size sent with every request; onLoadMore also multiplies it by mPage to tell whether
     * rows remain.
     */
    private int limit=10;
    /**
     * True once a later page has been requested, so setListData appends instead of replacing; only
     * setFirstData sets it back to false.
     */
    private boolean mLoadMore = false ;
    private boolean isFirst=true;
    private boolean isUpdate=false;
    /**
     * Rows currently shown, handed to the adapter and read by the label decoration to find each
     * position's date.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Last response received; its total is what onLoadMore compares against.
     */
    private UniversalBean mData;
    private DWStickItemDecoration1 decoration;
    RelativeLayout mRlEmpty;
    XRecyclerView mlv;
    SwipeRefreshLayout swipe;
    private PopupWindow popupWindow;
    private boolean isShow=false;
    /**
     * Decimal text of the int "orderStatus" argument, e.g. -1 becomes "-1"; it filters every list
     * request and is matched against event ids. It stays null until first visibility, which
     * onResume checks.
     */
    private String orderStatus;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(getActivity().getApplication(), mContext);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Must run before initViews, because the adapter is built with this status string.
        orderStatus = getArguments().getInt("orderStatus") + "";
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isShow = true;
        initViews();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        // Each time isVisibleToUser is true the list restarts from page 1.
        if (isVisibleToUser) {
            setFirstData();
            isShow = true;
        } else {
            isShow = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    private void initViews() {
        // The adapter gets the status string and the fixed "order" tag; item clicks open the
        // detail screen with the order number and the order type as text.
        adapter = new NewOrderAdapter(mContext,orderStatus,"order");
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(true);
        // The list's own pull-to-refresh is off, so the LoadingListener's onRefresh stays empty
        // and refreshing goes through the surrounding SwipeRefreshLayout.
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(adapter);

        adapter.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String orderNo,int orderType,int plzUpCar) {
                Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", orderNo);
                intent.putExtra("orderType", orderType+"");
                startActivity(intent);
            }
        });
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                isFirst=false;
                // Stops once requested pages cover the total: with total 25 and limit 10, pages 2
                // and 3 are fetched, then 3 * 10 = 30 >= 25 marks the end. A null mData lets the
                // request go ahead.
                if (mData != null && mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                }

                mPage++;
                mLoadMore = true;
                isUpdate=true;
                // Later pages come only from the network, with the result written to the cache on
                // success.
                presenter.listOrders(mPage, limit, orderStatus, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isUpdate=true;
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        mlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //只有列表滚动到顶部时才允许下拉刷新
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // An empty list counts as being at the top, so pull-to-refresh stays available
                // when nothing is shown.
                swipe.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // orderStatus is still null before first visibility, so a resume before then loads
        // nothing.
        if (!TextUtils.isEmpty(orderStatus) && presenter != null) {

            setFirstData();
        }
    }
    private void setFirstData() {
        // Paging state and the shared list are reset before any response arrives, so the responses
        // that follow replace rows instead of appending them.
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        mTempProList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Two requests for page 1: the cache-only one can show stored rows quickly and the network
        // one brings fresh rows; each arrives through setListData and replaces the list.
        presenter.listOrders(mPage, limit, orderStatus, CacheMode.ONLY_CACHE);
        presenter.listOrders(mPage, limit, orderStatus, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // "order_cz" targets only the tab whose status equals getId1. Its popup's first item opens
        // the order detail and the second opens the history screen with orderType "2", both for
        // the order in getId, and the popup is dismissed after either choice.
        if ("order_cz".equals(bean.getFlag()) && orderStatus.equals(bean.getId1())) {
            popupWindow = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_pw), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                    if (position == 1) {
                        Intent intent = new Intent(mContext, OHistoryActivity.class);
                        intent.putExtra("orderType", "2");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // "order_update" reloads only the tab whose status equals getId, while "main_update" and
        // "login_success" reload every instance that receives them.
        if ("order_update".equals(bean.getFlag()) && orderStatus.equals(bean.getId())) {
            setFirstData();
        }
        if ("main_update".equals(bean.getFlag())) {
            setFirstData();
        }
        if ("login_success".equals(bean.getFlag())) {
            setFirstData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens on first visibility, so this check skips a fragment that never
        // became visible.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }


    @Override
    public void setListData(UniversalBean data) {
        mData = data;
        // An empty page 1 shows the empty view and clears the adapter, while an empty later page
        // leaves the shown rows alone; in both cases the refresh and load-more indicators are
        // stopped.
        if (mData.rows.size() == 0) {
            if (!mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
            }
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            return;
        }else {
            mRlEmpty.setVisibility(View.GONE);

        }
        if (mLoadMore) {
            // A later page is inserted at the adapter's current size, and page 1 (from the cache,
            // then from the network) replaces the list.
            mTempProList.addAll(adapter.getData().size(), mData.rows);
        } else {
            mTempProList.clear();
            mTempProList.addAll(0, mData.rows);
        }


        // The decoration is created once per list and reads mTempProList on each call, so later
        // pages need no new decoration.
        if (mlv.getItemDecorationCount() == 0) {
            decoration = new DWStickItemDecoration1(mContext) {
                @Override
                protected String getItemLabelStr(int position) {
                    // Positions above 0 read the row before them, e.g. position 3 uses row 2's
                    // createTime; position 0 uses row 0, and an empty list gives an empty label.
                    if (mTempProList.size()>0&&position > 0) {
                        return MyUtils.showDate(mTempProList.get(position - 1).createTime);
                    } else if(mTempProList.size()>0&&position ==0){
                        return MyUtils.showDate(mTempProList.get(position ).createTime);
                    }else {
                        return "";
                    }
                }

                @Override
                protected boolean isShowItemLabel(int position) {
                    // Only position 0 reports a label.
                    return position == 0 ? true : false      ;
                }
            };
            mlv.addItemDecoration(decoration);
        }
        decoration.setLabelColor(getResources().getColor(R.color.background));
        adapter.setData(mTempProList);
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }
    /**
     * Of the OrderView callbacks, this list acts only in setListData and hideLoading; the rest are
     * left empty.
     */
    @Override
    public void setSuccessData(String s) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void download(String url, String fileName) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void setSuccessImgData(String s) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void setSuccessData(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int loadingStatus) {

    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean universalBean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean universalBean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean universalBean) {

    }

    @Override
    public void getLeadData(String s, String s1) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void hideLoading() {
        // Only a failed page request calls this: a failed load-more gives its page back.
        if (mLoadMore) {
            mPage--;
        }
        // Ends the footer's loading state whether or not a load-more was pending.
        mlv.loadMoreComplete();
    }

    @Override
    public void showMessage(String message) {

    }
}
