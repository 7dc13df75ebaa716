/*
 * Shows a paged list of rows for the organisation passed as cooOrgId, and exports lead data to a
 * file on external storage. initView reads the intent extras, wires the adapter, the load-more
 * listener and swipe refresh, and registers for EventBus. onResume and swipe refresh call
 * setFirstData, which asks the presenter for page 1 from cache and then from network. The
 * presenter answers through setListData, which replaces or appends rows depending on mLoadMore. A
 * FlagBean event flagged lead_time triggers setLeadData, after which getLeadData and download save
 * and open the file.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.NewClientProAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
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

/**
 * 商品列表
 */
public class NewClientProListActivity extends BaseMvpActivity<OrderView,OrderPresenter> implements OrderView,View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    XRecyclerView mlv;
    SwipeRefreshLayout swipe;
    Button mBtnLead;

    private String cooOrgId;
    private String cooOrgType;

    private NewClientProAdapter adapter;

    /**
     * 1-based page index; setFirstData resets it to 1, and only onLoadMore increments it before
     * requesting the next page.
     */
    private int mPage = 1;
    /**
     * Page size sent with every request; onLoadMore also uses it with mPage to detect the last
     * page.
     */
    private int limit = 10;
    /**
     * Set in onLoadMore and cleared only in setFirstData, so it stays true after a load-more until
     * the next reload.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Latest page received; onLoadMore reads its total for the end-of-list check.
     */
    private UniversalBean mData;
    /**
     * Rows accumulated across pages and handed to the adapter on every non-empty response.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Default export path; getLeadData overwrites it before requesting the download, and download
     * opens whatever it holds.
     */
    private String destPath = Environment.getExternalStorageDirectory() + "/运输车辆信息.xls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_new_client_pro_list);
    }

    @Override
    protected void initView() {
        mContext = this;
        mLlback.setOnClickListener(this);
        cooOrgId = getIntent().getStringExtra("cooOrgId");
        cooOrgType = getIntent().getStringExtra("cooOrgType");
        mTvTitle.setText(getIntent().getStringExtra("name"));
        adapter = new NewClientProAdapter(mContext,cooOrgId);
        // The isRegistered check avoids a second registration if initView runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(NewClientProListActivity.this);
        mBtnLead.setOnClickListener(this);

        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(adapter);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Stops once the loaded pages cover the total. With total 25 and limit 10, page 2
                // gives 20 < 25, so page 3 is requested; then 30 >= 25 marks no more. A null
                // mData, meaning no response yet, also requests the next page.
                if (null != mData && mData.total <= mPage*limit) {
                    mlv.setIsnomore(true);

                } else {
                    mPage++;
                    mLoadMore = true;
                    presenter.listCustomerOrderInfoGroupBySite(limit, mPage,cooOrgId, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }
            }
        });

        // Swipe refresh reloads from page 1 through setFirstData, the same path as onResume.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                setFirstData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, dropping pages added by load-more.
        setFirstData();
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * Resets paging and the list, then asks for page 1 twice: first with ONLY_CACHE, then with
     * NETWORK_SUCCESS_WRITE_CACHE. Both answers reach setListData with mLoadMore false, so each
     * one replaces the list.
     */
    private void setFirstData() {
        mPage = 1;
        // Clearing the no-more flag lets load-more run again after a reload that follows reaching
        // the end.
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        mTempProList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

        /********************************* 请求数据 ***********************************/
        // 先加载缓存数据
        presenter.listCustomerOrderInfoGroupBySite(limit, mPage,cooOrgId, CacheMode.ONLY_CACHE);
        //再请求网络数据并缓存到本地
        presenter.listCustomerOrderInfoGroupBySite(limit, mPage,cooOrgId, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.btn_lead:
                // The lead_time tag passed here is the flag that onMessageEvent checks for.
                PwUtils.initLeadPw(mContext,mlv,"lead_time");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // Delivered on the main thread; events with any other flag are ignored.
        if ("lead_time".equals(flagBean.getFlag())) {
            Log.e("TAG","list");
            presenter.setLeadData(cooOrgId,"",flagBean.time1,flagBean.time2,flagBean.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity receives no events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getLeadData(String data, String flag) {
        Tip.show("下载路径："+data);
        // The file name is the screen title text followed by the string the presenter returned,
        // placed at the external storage root.
        destPath = Environment.getExternalStorageDirectory() + "/" + mTvTitle.getText().toString() +data;
        presenter.download(destPath,data,false);
    }

    @Override
    public void download(String data, String flag) {
        Tip.show("下载路径："+data);
        try {
            // Opens destPath as set by getLeadData, not the data argument. If no app can handle
            // the intent, the exception is caught and a tip is shown instead.
            startActivity(MyUtils.getWordFileIntent(destPath,mContext));
        }catch (Exception e){
            Tip.show("无可用打开方式,建议下载wps后重试");
        }
    }

    @Override
    public void setListData(UniversalBean data) {
        // Stored before the empty check, so onLoadMore sees the total even from an empty page.
        mData = data;
        // An empty page ends both spinners, whichever one was running. Outside load-more it also
        // shows the empty view and clears the adapter.
        if(data.rows.size() == 0){
            if (!mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
            }
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            return;
        }else{
            mRlEmpty.setVisibility(View.GONE);
        }
        // The append index used below is the adapter's current item count, which must not exceed
        // mTempProList's size, or List.addAll throws IndexOutOfBoundsException.
        if (mLoadMore) {
            // Load-more rows go after the items the adapter already holds. Other rows (the cached
            // page 1, then the network one) replace the list.
            mTempProList.addAll(this.adapter.getData().size(),mData.rows);
        } else {
            mTempProList.clear();
            mTempProList.addAll(0,mData.rows);
        }
        // The same list object is passed each time, and both spinners are ended after every
        // non-empty response.
        adapter.setData(mTempProList);
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }

    @Override
    public void showLoading(String content) {
        this.showBaseLoading(content);
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    /**
     * This and the following OrderView callbacks have empty bodies, so any results the presenter
     * routes to them have no effect on this screen.
     */
    @Override
    public void setSuccessData(UniversalBean scheInfoResult) {

    }

    @Override
    public void setSuccessImgData(String base64Img) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean result) {

    }

    @Override
    public void setSuccessData(String carPlanImgResult) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean result) {

    }

    @Override
    public void setUpdateData(UniversalBean updateResult) {

    }

    @Override
    public void vHisTrack(UniversalBean data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean rows) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean result) {

    }

    @Override
    public void orderBaseInfo(UniversalBean data) {

    }

    @Override
    public void getQuotation(UniversalBean data) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean data, int i) {

    }

    @Override
    public void invoiceType(UniversalBean data) {

    }

    @Override
    public void settlementType(UniversalBean data) {

    }

    @Override
    public void paymentType(UniversalBean data) {

    }

    @Override
    public void productType(UniversalBean1 data) {

    }

    /**
     * Both imageRead overloads are likewise no-ops here.
     */
    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

}
