/*
 * Shows a paged list of orders grouped by customer, loaded through an OrderPresenter whose
 * callbacks arrive here as an OrderView; of those callbacks only setListData acts. Views are set
 * up the first time the fragment becomes visible. Each later visibility, swipe refresh or
 * "login_success" EventBus flag restarts from page 1, asking for the cached page and then the
 * network page. Scrolling to the end asks for further network pages, which are appended. The
 * listener, setFirstData and setListData share the paging state in mPage, mLoadMore and the last
 * response in mData.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.NewClientAdapter;
import com.android.ys.base.BaseMvpFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;

public class NewClientFragment extends BaseMvpFragment1<OrderView, OrderPresenter> implements OrderView {
    /**
     * Package-private so the generated view binder can assign these views.
     */
    SwipeRefreshLayout swipe;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    /**
     * One-based page number sent to the presenter; setFirstData resets it to 1.
     */
    private int mPage = 1;
    private int limit = 10;
    /**
     * True from the first load-more request until the next restart; setListData uses it to choose
     * between appending and replacing.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    private boolean isUpdate = false;
    private boolean isShow = false;
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Last response received; its total drives the end-of-list check in onLoadMore.
     */
    private UniversalBean mData;
    private NewClientAdapter adapter;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
        isShow = true;
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new NewClientAdapter(mContext);

        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh on the list itself is disabled, because the surrounding
        // SwipeRefreshLayout handles refresh. The list only drives loading more.
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(adapter);

        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                isFirst = false;
                // Stops once the pages loaded so far cover the total. With total 25 and limit 10:
                // after page 2, 20 < 25, so page 3 is requested; after page 3, 25 <= 30, so the
                // list is marked as having no more. If no response has arrived yet (mData null),
                // the next page is requested.
                if (mData != null && mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    isUpdate = true;
                    // Load-more pages skip the cache and write the network result into it.
                    presenter.listOrderInfoGroupByCustomer(mPage, limit, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }
            }

            @Override
            public void onRefresh() {
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isUpdate = true;
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        mlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no children the top counts as 0. Otherwise it is the first visible child's
                // top, which goes negative once that child is scrolled up past the list edge.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // A pull-down therefore starts a swipe refresh only when the list is at its top,
                // and scrolling back up inside the list is not taken as a refresh.
                swipe.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    private void setFirstData() {
        // Resets paging and the no-more flag, so load-more works again after a list that had
        // reached its end.
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        // Clears the collected rows and notifies the adapter before the page-1 requests go out.
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        // Two requests for page 1: a cache-only one and then a network one that also updates the
        // cache. Because mLoadMore is false, each response replaces the list in setListData.
        presenter.listOrderInfoGroupByCustomer(mPage, limit, CacheMode.ONLY_CACHE);
        presenter.listOrderInfoGroupByCustomer(mPage, limit, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, including returns from other tabs, the list
        // reloads from page 1.
        if (isVisible) {
            setFirstData();
            isShow = true;
        } else {
            isShow = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /* Get the message */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        String mFlag = bean.getFlag();
        // Reloads from page 1 on the main thread when a login succeeds.
        if ("login_success".equals(mFlag)) {
            setFirstData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OrderPresenter initPresenter() {
        // Needs the fragment attached to an activity, since it reads that activity's application.
        return new OrderPresenter(getActivity().getApplication(), mContext);
    }

    @Override
    public void setUpdateData(UniversalBean data) {

    }

    @Override
    public void setSuccessImgData(String data) {

    }

    @Override
    public void setSuccessData(String data) {
    }

    @Override
    public void setSuccessData(UniversalBean data) {

    }

    @Override
    public void setListData(UniversalBean data) {
        // Kept so onLoadMore can compare mPage * limit with this response's total.
        mData = data;
        // An empty result shows the empty view and clears the adapter, unless it is a load-more
        // page while rows are already shown. mTempProList keeps its contents.
        if (mData.rows.size() == 0 && (!mLoadMore || mTempProList.isEmpty())) {
            mRlEmpty.setVisibility(View.VISIBLE);
            adapter.setData(null);
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        } else {
            mRlEmpty.setVisibility(View.GONE);
            if (mLoadMore) {
                // Load-more appends at the adapter's current size. Any other result (the cached
                // page 1, then the network one) replaces the list.
                mTempProList.addAll(adapter.getData().size(), mData.rows);
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, mData.rows);
            }
            adapter.setData(mTempProList);
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        }
    }

    @Override
    public void download(String data, String name) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getQuotation(UniversalBean data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void productType(UniversalBean1 data) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean data, int status) {

    }

    @Override
    public void orderBaseInfo(UniversalBean data) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {

    }

    @Override
    public void vHisTrack(UniversalBean data) {

    }

    @Override
    public void invoiceType(UniversalBean data) {
    }

    @Override
    public void paymentType(UniversalBean data) {
    }

    @Override
    public void settlementType(UniversalBean data) {
    }

    @Override
    public void getLeadData(String s, String s1) {
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean data) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean data) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean data) {

    }
}
