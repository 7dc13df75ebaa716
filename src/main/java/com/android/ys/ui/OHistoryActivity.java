/*
 * Shows the operation history of one order, together with a summary header for that order. The
 * order id and order type come from the launching intent. Header data is fetched through the
 * presenter in two chained steps: base info first, then site info once base info arrives. The
 * history list is fetched separately by a direct HTTP GET. Swipe-to-refresh repeats both paths,
 * and an empty placeholder appears when the history request fails or returns no rows.
 */
package com.android.ys.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.OHistoryAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.ui.weight.MyLlManager;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OHistoryActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * Assigned by OHistoryActivity$$ViewBinder from activity_ohistory, so these fields are null
     * until binding has run.
     */
    SwipeRefreshLayout mSwipe;
    TextView mTvTitle;
    LinearLayout mLlBack;
    XRecyclerView mLv;
    RecyclerView mRvType;
    TextView mTvOrderNum;
    TextView mTvStatus;
    TextView mTvYdh;
    TextView mTvDate;
    TextView mTvThcj;
    TextView mTvAddress;
    TextView mTvCp;
    TextView mTvPayType;
    TextView mTvRemark;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvInforContent;
    LinearLayout mLlInfor;
    TextView mTvNameDesc;
    TextView mTvDriverRemark;

    /**
     * Created in initView, and filled with history rows only by requestHistoryData.
     */
    private OHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ohistory);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("操作历史");
        mLlBack.setOnClickListener(this);
        mTvInforContent.setOnClickListener(this);
        // Both values overwrite the empty-string defaults and are sent with every request this
        // screen makes; getStringExtra yields null when the extra is absent.
        id = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("orderType");
        mIvEmpty.setImageResource(R.mipmap.empty_history);

        mRvType.setLayoutManager(MyLlManager.setFlexLayout());
        mRvType.addItemDecoration(new RecyclerViewItemDecoration(16, 16));

        adapter = new OHistoryAdapter(mContext);
        mLv.setAdapter(adapter);
        mLv.setLayoutManager(new MyLlManager(mContext));
        mLv.addItemDecoration(new RecyclerViewDivider(mContext, 1, 2, getResources().getColor(R.color.background)));
        // XRecyclerView's own pull-refresh and load-more are switched off, so refreshing goes only
        // through mSwipe and the history arrives as a single page.
        mLv.setFocusableInTouchMode(false);
        mLv.setLoadingMoreEnabled(false);
        mLv.setPullRefreshEnabled(false);
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, mLv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.orderBaseInfo(id);
                requestHistoryData();
                // Runs right after the requests are started, not when their responses come back.
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        // The first load fires the same two requests that a swipe refresh fires.
        presenter.orderBaseInfo(id);
        requestHistoryData();
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    private void requestHistoryData(){
        // The GET sends orderType and id as parameters; RxLife.asOnMain delivers the result on the
        // main thread and ends the subscription with this activity's lifecycle.
        RxHttp.get("https://api.example/v2/operation/list")
                .add("orderType",orderType)
                .add("id",id)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期
                .subscribe(s -> {//成功回调
                    GhsBean2 bean2 = JSONUtil.fromJson(s,GhsBean2.class);
                    // A code other than 200 returns early, leaving both the list and the
                    // placeholder in their current state.
                    if(bean2.getCode()!=200)
                        return;
                    if(bean2.getData()!=null&&bean2.getData().size()>0){
                        adapter.setData(bean2.getData());
                        mRlEmpty.setVisibility(View.GONE);
                    }
                    else{
                        mRlEmpty.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {//失败回调
                    // A network or JSON parse failure also shows the placeholder.
                    mRlEmpty.setVisibility(View.VISIBLE);

                });
    }

    private String id = "";
    private String orderType = "";

    private ArrayList<String> mTopData = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // This local id holds the clicked view's resource id and hides the order-id field for the
        // rest of this method.
        int id = view.getId();
        if (id == R.id.top_ll_back) {
            finish();
        } else if (id == R.id.tv_infor_content) {
            mLlInfor.setVisibility(View.GONE);
        }
    }

    @Override
    public void orderBaseInfo(UniversalBean info) {
        UniversalBean.UniversalData data = info.data;
        mTvNameDesc.setText(MyUtils.getCustomType(data.cooOrgType));
        mTvOrderNum.setText(data.orderSn);
        mTvStatus.setText(MyUtils.getOrderStatus(data.orderStatus));
        mTvYdh.setText(data.cooOrgRemarkName);
        mTvDate.setText(DateUtils.getLongToDate(Long.valueOf(data.createTime), "yyyy-MM-dd HH:mm:ss"));
        mTopData.clear();
        mTvPayType.setText(data.paymentTypeName);
        mTvRemark.setText(data.remarks);
        mTvDriverRemark.setText(data.driverRemarks);
        // The site request starts only after base info has been shown, so address and product text
        // always arrive after the header, on the first load and on every refresh.
        presenter.listTransportOrderSiteInfos(id);
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {
        List<UniversalBean.UniversalData> list = bean.rows;
        if (list != null && list.size() > 0) {
            mTvAddress.setText(list.get(0).areaName + list.get(0).detailAddress);
            List<UniversalBean.UniversalData> cpList = list.get(0).productInfos;
            if (cpList != null && cpList.size() > 0) {
                mTvCp.setText(cpList.get(0).brandName + " · " + cpList.get(0).catName2 + " · " + cpList.get(0).modelName);
                mTvThcj.setText(cpList.get(0).factoryOrgName);
            }
        }
    }


    /**
     * The remaining OrderView callbacks from here to the end have empty bodies, because this
     * screen acts only on orderBaseInfo and listTransportOrderSiteInfos.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean info, int type) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean info) {

    }


    @Override
    public void setUpdateData(UniversalBean data) {

    }

    @Override
    public void settlementType(UniversalBean info) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean info) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {

    }

    @Override
    public void productType(UniversalBean1 info) {

    }

    @Override
    public void paymentType(UniversalBean info) {

    }

    @Override
    public void setSuccessImgData(String msg) {

    }

    @Override
    public void setSuccessData(String msg) {

    }

    @Override
    public void setSuccessData(UniversalBean data) {

    }

    @Override
    public void invoiceType(UniversalBean data) {

    }

    @Override
    public void getQuotation(UniversalBean data) {

    }

    /**
     * Both imageRead overloads are empty here as well, so image results sent to this screen are
     * ignored.
     */
    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void setListData(UniversalBean info) {

    }

    @Override
    public void download(String path, String apkUrl) {

    }

    @Override
    public void vHisTrack(UniversalBean data) {

    }

    @Override
    public void getLeadData(String errMsg, String type) {

    }
}
