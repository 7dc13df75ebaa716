/*
 * Shows a paged list of sites that can be filtered by date range, status and client, and gives
 * each row a menu that opens the site detail or changes its status. Requests go through the
 * presenter's transportSiteInfo with the current page, page size and filter fields. Replies arrive
 * in setListData, which either appends a load-more page to mTempProList or replaces it, and that
 * list is what the adapter shows. Filter changes, pull-to-refresh and successful status updates
 * all go through getFirst, which resets paging before requesting again. Row menu taps reach
 * onMessageEvent through EventBus, which is registered in initView and unregistered in onDestroy.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.HomeAdapter2;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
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
 * 项目列表
 */
public class ProjectListActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    /**
     * These fields are assigned by ProjectListActivity$$ViewBinder, so their names and types must
     * stay in step with it.
     */
    SwipeRefreshLayout mSwipe;//刷新
    TextView mTvTitle;
    LinearLayout mLlBack;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    LinearLayout mLlDate;
    LinearLayout mLlStatus;
    LinearLayout mLlClient;
    TextView mTvClient;
    TextView mTvStatus;
    TextView mTvDate;

    /**
     * mPage is 1-based and holds the last page requested, and limit is the page size. status stays
     * 0 until an entry in the status menu sets it to 1 or more.
     */
    private int mPage = 1;
    private int limit = 10;
    private int status = 0;

    /**
     * mLoadMore tells setListData whether a reply answers a load-more request, which appends, or a
     * first-page request, which replaces the list. mData keeps the last reply so onLoadMore can
     * read its total.
     */
    private boolean mLoadMore = false;//加载更多
    private boolean isFirst = true;
    private PopupWindow pw;//下拉类型菜单
    private UniversalBean mData;

    private HomeAdapter2 adapter;//适配器

    /**
     * The adapter is handed this list, and the row menu looks rows up in it by position, so it
     * must match what is on screen.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Both values default to 0 when the launching intent lacks them, and both are sent unchanged
     * with every request.
     */
    private long startTime;//开始时间戳
    private long endTime;//结束时间戳
    private String day;
    /**
     * The client filters start empty and are only set from the client picker's result.
     */
    private String cooUserMainInfoId = "";
    private String buyerOrgType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_project_list);
    }

    @Override
    protected void initView() {
        // mContext is set first because the adapter, layout manager and divider below are all
        // built with it.
        mContext = this;
        mTvTitle.setText("项目列表");
        mLlBack.setOnClickListener(this);
        mLlClient.setOnClickListener(this);
        mLlDate.setOnClickListener(this);
        mLlStatus.setOnClickListener(this);
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(ProjectListActivity.this);
        }
        startTime = getIntent().getLongExtra("startDate", 0);
        endTime = getIntent().getLongExtra("endDate", 0);
        day = getIntent().getStringExtra("day");
        // day is only the label shown in the date field. The range that is actually sent comes
        // from startDate and endDate.
        if (!TextUtils.isEmpty(day)) {
            mTvDate.setText(day);
        }
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        adapter = new HomeAdapter2(mContext, "pro_cz");
        mlv.setLayoutManager(new LinearLayoutManager(mContext));//设置布局
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off on the XRecyclerView, so its onRefresh stays empty. Refresh comes
        // from the surrounding SwipeRefreshLayout instead.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Paging stops once the pages fetched cover the total. With total 25 and limit 10,
                // page 1 gives 10 < 25 and page 2 is loaded, page 2 gives 20 < 25 and page 3 is
                // loaded, and page 3 gives 30 ≥ 25, which marks no more. Before the first reply
                // mData is null and a request is always sent.
                if (mData != null && mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    // The page number is raised before the request, and mLoadMore makes the reply
                    // append rather than replace.
                    mPage++;
                    mLoadMore = true;
                    presenter.transportSiteInfo(mPage, limit, startTime, endTime, cooUserMainInfoId, buyerOrgType, status);
                }

            }

            @Override
            public void onRefresh() {
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        mlv.setAdapter(adapter);
        // The first request uses page 1 and the intent's dates, with empty client filters and
        // status 0.
        presenter.transportSiteInfo(mPage, limit, startTime, endTime, cooUserMainInfoId, buyerOrgType, status);
    }

    /**
     * Restarts paging from page 1 with the current filters. The list is cleared before the request.
     */
    private void getFirst() {
        mPage = 1;
        // Clearing the no-more flag lets onLoadMore fetch again under the new filters. Setting
        // mLoadMore to false makes the reply replace the list.
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        presenter.transportSiteInfo(mPage, limit, startTime, endTime, cooUserMainInfoId, buyerOrgType, status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.ll_date:
                // The dialog returns a start and end date in yyyy-MM-dd form, plus dotted forms
                // used only for the label.
                MyDialog7 dialog7 = new MyDialog7(mContext);
                dialog7.show();
                dialog7.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        // A single-day pick shows one date. A range shows the startDot-endDot pair instead.
                        if (start.equals(end)) {
                            mTvDate.setText(start);
                        } else {
                            mTvDate.setText(startDot + "-" + endDot);
                        }
                        // The start parses to the start of its day, and the end is pinned to
                        // 23:59:59 so the whole last day falls inside the range.
                        startTime = DateUtils.getDateToLong(start, "yyyy-MM-dd");
                        endTime = DateUtils.getDateToLong(end + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                        Log.e("TAG", startTime + "---" + endTime);
                        getFirst();
                    }
                });
                break;
            case R.id.ll_status:
                // The status popup is anchored to the list. The entry picked maps to status
                // position + 1, so the first entry sends status 1.
                pw = PwUtils.initPw(mContext, mlv, mContext.getResources().getStringArray(R.array.order_pro_status), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        mTvStatus.setText(mContext.getResources().getStringArray(R.array.order_pro_status)[position]);
                        status = position + 1;
                        getFirst();
                    }
                });
                break;
            case R.id.ll_client:
                // The picker is started with code 207, and its result is read in onActivityResult.
                Intent intent = new Intent(mContext, SelectClientActivity.class);
                intent.putExtra("flag", "client");
                startActivityForResult(intent, 207);
                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // A row posts a FlagBean. When its flag is contained in "pro_cz", an action popup is built
        // for the row at bean.getPisition() in mTempProList.
        if ("pro_cz".contains(bean.getFlag())) {
            pw = PwUtils.initPw(mContext, mlv, mContext.getResources().getStringArray(R.array.order_pro_cz), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                    }
                    // Entry 0 opens the site detail with siteId, siteName and cooOrgId as string
                    // extras. Entries 1 to 3 send their own index as the new site status, and any
                    // higher entry does nothing.
                    if (position == 0) {
                        Intent intent = new Intent(mContext, NewClientProDetailActivity.class);
                        intent.putExtra("siteId", mTempProList.get(bean.getPisition()).siteId + "");
                        intent.putExtra("siteName", mTempProList.get(bean.getPisition()).siteName);
                        intent.putExtra("cooOrgId", mTempProList.get(bean.getPisition()).cooOrgId + "");
                        mContext.startActivity(intent);
                    }
                    if (position >= 1 && position <= 3) {
                        requestEditProData(mTempProList.get(bean.getPisition()).siteId, position);
                    }
                }
            });
        }


    }

    private void requestEditProData(int siteId, int position) {
        // Posts siteId with the menu index as siteStatus. RxLife ties the subscription to this
        // activity and delivers results on the main thread.
        RxHttp.postJson("https://api2.example/org/site/updateStatus")
                .add("siteId", siteId)
                .add("siteStatus", position)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean addressBean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    // Code 200 shows the server message and reloads from page 1. Any other code
                    // only shows the message, and a failed request shows a fixed message.
                    if (addressBean.getCode() == 200) {
                        Tip.show(addressBean.getMsg());
                        getFirst();
                    } else {
                        Tip.show(addressBean.getMsg());
                    }
                }, throwable -> {
                    Tip.show("操作失败，请稍后重试");
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so events stop reaching this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The loading and message callbacks do nothing here.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public OrderPresenter initPresenter() {
        // The presenter receives the application and mContext, and every list request in this
        // screen goes through it.
        return new OrderPresenter(this.getApplication(), mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The client is applied only when the result code is 207 and data is present. name becomes
        // the label, and id and userType become the client filters sent with every later request.
        if (resultCode == 207 && data != null) {
            mTvClient.setText(data.getStringExtra("name"));
            cooUserMainInfoId = data.getStringExtra("id");
            buyerOrgType = data.getStringExtra("userType");
            getFirst();
        }
    }

    @Override
    public void setSuccessData(UniversalBean resultList) {

    }

    @Override
    public void setListData(UniversalBean mData) {
        // The reply is stored first so that onLoadMore sees its total even when the page is empty.
        this.mData = mData;
        // An empty page outside load-more clears the adapter and shows the empty view. Both
        // completion calls still run so the list's refresh and load-more states are released.
        if (mData.rows.size() == 0) {
            // An empty load-more page leaves the held rows as they are, and its total then stops
            // further paging.
            if (!mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
                adapter.notifyDataSetChanged();
            }
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        } else {
            mRlEmpty.setVisibility(View.GONE);
            // Load-more pages append after the rows already held. Any other reply replaces the
            // list.
            if (mLoadMore) {
                // For example, with 10 rows held, the next 10 are inserted starting at index 10,
                // giving 20.
                mTempProList.addAll(mTempProList.size(), this.mData.rows);
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, this.mData.rows);
            }
            // The adapter is given the same list instance each time, so later changes to
            // mTempProList affect what it shows.
            adapter.setData(mTempProList);
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        }
    }

    /**
     * These OrderView callbacks are left empty. This screen only reacts to list replies through
     * setListData.
     */
    @Override
    public void getQuotation(UniversalBean data) {

    }

    @Override
    public void setSuccessData(String result) {

    }

    @Override
    public void productType(UniversalBean1 data) {

    }

    @Override
    public void orderBaseInfo(UniversalBean data) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int flag) {

    }

    @Override
    public void vHisTrack(UniversalBean data) {

    }

    @Override
    public void getLeadData(String leadContactsName, String leadContactsPhone) {

    }

    @Override
    public void setUpdateData(UniversalBean resultList) {

    }

    @Override
    public void download(String result, String fileName) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    /**
     * listTransportSiteTask and the related list callbacks are not used here. List data arrives
     * through setListData only.
     */
    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean dealersTrUniversalBeanansportCarInfo) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean listResult) {

    }

    @Override
    public void setSuccessImgData(String to) {

    }
}
