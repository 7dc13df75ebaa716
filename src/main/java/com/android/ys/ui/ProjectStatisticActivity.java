/*
 * Shows delivery and finance statistics for one site over a date range, and lets the user change
 * that range or open detailed lists. initView reads addressId and itemName from the launching
 * intent, wires the click handlers and adapters, sets a 30-day default range in startDate and
 * endDate, and calls setRequest. setRequest is the single entry point for loading: it sends three
 * queries through the ClientPresenter, whose replies come back through the ClientView callbacks,
 * and two direct HTTP queries whose replies fill the finance figures and the finance list.
 * Pull-to-refresh reuses the current range, while the date dialog changes startDate, endDate and
 * dayTotal; both then call setRequest again, and the detail screens receive the same shared range.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.ProjectSAdapter1;
import com.android.ys.adapter.ProjectSAdapter3;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.client.ClientPresenter;
import com.android.ys.ui.client.ClientView;
import com.android.ys.ui.weight.DialogDate;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

//项目统计
public class ProjectStatisticActivity extends BaseMvpActivity<ClientView, ClientPresenter> implements ClientView, View.OnClickListener {


    TextView mTvTitle;
    LinearLayout mLlBack;
    SwipeRefreshLayout swipe;
    RecyclerView lvOrder;
    RecyclerView lvCw;
    ListViewHeight lv_1;
    LinearLayout mLlDate;
    TextView mTvName;
    TextView mTv4;
    TextView mTv3;
    TextView mTv2;
    TextView mTv1;
    TextView mTvCar;
    TextView mTvWeight;
    TextView mTvDay;
    TextView mTv10;
    TextView mTv9;
    TextView mTv8;
    TextView mTv7;
    TextView mTv6;
    TextView mTv5;
    TextView mTvDate;
    ImageView mIvRight;
    TextView mTvCwMore;
    TextView mTvOrderMore;

    private ProjectSAdapter1 projectSAdapter1;
    private ProjectSAdapter3 orderAdapter;
    private ProjectSAdapter3 cwAdapter;
    /**
     * Range bounds in the long form DateUtils returns; they go unchanged to the presenter and to
     * the finance totals query, and as decimal strings to the finance list.
     */
    private long startDate;
    private long endDate;
    /**
     * Length of the selected range in days, shown in mTvDay and passed to the order detail screen;
     * 30 matches the default range set in initView.
     */
    private int dayTotal = 30;
    private int buyerOrSeller = 2;
    private String addressId = "";
    private String itemName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_project_statistic);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("项目统计");
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // defaults; that value is then sent in every query and shown as the name.
        addressId = getIntent().getStringExtra("addressId");
        itemName = getIntent().getStringExtra("itemName");
        mTvName.setText(itemName);
        mLlBack.setOnClickListener(this);
        mLlDate.setOnClickListener(this);
        mIvRight.setImageResource(R.mipmap.dian);
        mIvRight.setOnClickListener(this);
        mTvCwMore.setOnClickListener(this);
        mTvOrderMore.setOnClickListener(this);
        // The offsets -29 and 0 cover 30 consecutive day positions, matching the initial dayTotal
        // of 30 shown just below.
        startDate = DateUtils.dayTimeInMillis0(-29);
        endDate=DateUtils.dayTimeInMillis24(0);
        mTvDay.setText(dayTotal + "天");
        Typeface typefaceBlack = Typeface.createFromAsset(getAssets(), "fonts/Akrobat-Black.otf");
        mTv1.setTypeface(typefaceBlack);
        projectSAdapter1 = new ProjectSAdapter1(mContext);
        lv_1.setAdapter(projectSAdapter1);
        lvCw.setLayoutManager(new LinearLayoutManager(mContext));//纵向布局
        lvCw.addItemDecoration(new RecyclerViewDivider(this, 0, R.color.xian));

        lvOrder.setLayoutManager(new LinearLayoutManager(mContext));//纵向布局
        lvOrder.addItemDecoration(new RecyclerViewDivider(this, 0, R.color.xian));
        cwAdapter = new ProjectSAdapter3(mContext, "cw");
        lvCw.setAdapter(cwAdapter);
        orderAdapter = new ProjectSAdapter3(mContext, "order");
        lvOrder.setAdapter(orderAdapter);
        // A pull-down reruns every query with the current range; the range itself is not reset.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                setRequest();
            }
        });
        setRequest();
    }

    /**
     * Reissues all queries with the current addressId and range. Callers must set startDate
     * and endDate before calling this.
     */
    private void setRequest() {
        presenter.getOrgSiteCompleteStatistics(addressId, buyerOrSeller, startDate, endDate);
        presenter.listSiteDeliverProductInfo(addressId, buyerOrSeller, startDate, endDate);
        presenter.listSiteDeliverCarInfo(addressId, buyerOrSeller, 1, 5, startDate, endDate);
        requestCwData();
        // The long bounds become decimal strings here; for example, a startDate of 1000 is sent as
        // "1000".
        requestCwListData(startDate + "", endDate + "");
    }

    /**
     * Fetches the six money totals for the site and range. A reply whose code is not 200 is
     * dropped without a message, while a network or parse error shows the generic data-error tip.
     */
    private void requestCwData() {
        // RxLife.asOnMain delivers the reply on the main thread, which the handler needs because
        // it sets view text, and ties the request to this activity's lifecycle.
        RxHttp.get("https://api2.company.example/v2/taskStatistics/financeStatistics")
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("addressId", addressId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    UniversalBean bean = JSONUtil.fromJson(res, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        return;
                    }
                    // Each amount passes through MyUtils.getMoney before display; mTv5 to mTv10
                    // receive income, real income, real payout, payout, receivable and payable, in
                    // that order.
                    mTv5.setText(MyUtils.getMoney(bean.data.incomeAmount));
                    mTv6.setText(MyUtils.getMoney(bean.data.realIncomeAmount));
                    mTv7.setText(MyUtils.getMoney(bean.data.realPayoutAmount));
                    mTv8.setText(MyUtils.getMoney(bean.data.payoutAmount));
                    mTv9.setText(MyUtils.getMoney(bean.data.receivableAmount));
                    mTv10.setText(MyUtils.getMoney(bean.data.payableAmount));

                }, throwable -> Tip.show(getString(R.string.data_error)));

    }

    /**
     * Loads the finance detail rows for the range. This endpoint treats code 0 as success and
     * shows the server message otherwise; request failures are only logged.
     */
    private void requestCwListData(String dateStartDay, String dateEndDay) {
        RxHttp.get("https://api2.company.example/v2/logistics/finance/listFinanceDetailPage")
                .add("startDate", dateStartDay + "")
                .add("endDate", dateEndDay)
                .add("customerAddressIdListStr", addressId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    FinaceListBean bean = JSONUtil.fromJson(res, FinaceListBean.class);
                    if (bean.getCode() != 0) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // More than five rows reveals the more link, and five or fewer hides it; in
                    // either case the adapter receives the whole list.
                    if (bean.getData().getList().size()>5){
                        mTvCwMore.setVisibility(View.VISIBLE);
                    }else {
                        mTvCwMore.setVisibility(View.GONE);
                    }
                    cwAdapter.setData(bean.getData().getList(), "");
                }, throwable -> Log.e("TAG", throwable.toString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                DialogDate dialogDate = new DialogDate(mContext);
                dialogDate.show();
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String dateStr, int dayTotal) {
                        // The dayTotal parameter shadows the field, so the field has to be
                        // assigned through ProjectStatisticActivity.this.
                        ProjectStatisticActivity.this.dayTotal = dayTotal;
                        mTvDate.setText(dateStr);
                        startDate = DateUtils.getDateToLong(start, "yyyy-MM-dd");
                        // Appending 23:59:59 and parsing with a seconds pattern makes endDate the
                        // last second of the chosen end day, so the whole end day falls inside the
                        // range.
                        endDate = DateUtils.getDateToLong(end + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                        mTvDay.setText(ProjectStatisticActivity.this.dayTotal + "天");
                        // setRequest runs only after both bounds and dayTotal are updated, so all
                        // five queries use the new range.
                        setRequest();
                    }
                });
                break;
            case R.id.top_ll_back:
                finish();
                break;
            // Both detail links open ProDefiniteActivity with the same site and range. flag
            // selects the list kind, and only the order link also passes dayTotal.
            case R.id.tv_cw_more:
                Intent intent = new Intent(mContext, ProDefiniteActivity.class);
                intent.putExtra("flag", "cw");
                intent.putExtra("addressId",addressId );
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
                break;
            case R.id.tv_order_more:
                Intent intent1 = new Intent(mContext, ProDefiniteActivity.class);
                intent1.putExtra("flag", "order");
                intent1.putExtra("addressId",addressId );
                intent1.putExtra("startDate", startDate);
                intent1.putExtra("endDate", endDate);
                intent1.putExtra("dayTotal", dayTotal);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ClientPresenter initPresenter() {
        // Built on the application context rather than on the activity.
        return new ClientPresenter(getApplication());
    }

    @Override
    public void getGroupUpdateData(UniversalBean bean) {

    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setListData1(UniversalBean1 bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean,int organizationSide) {

    }


    @Override
    public void setGroupListData(UniversalBean bean) {
        // Fills the four delivery totals; "" + turns each number into its decimal text for
        // setText.
        mTv1.setText("" + bean.data.totalCar);
        mTv2.setText("" + bean.data.totalLadeWeight);
        mTv3.setText("" + bean.data.totalDeliverWeight);
        mTv4.setText("" + bean.data.totalDiffWeight);
    }

    @Override
    public void getTagDetail(UniversalBean bean) {
        // Replaces the list shown in lv_1 with the reply's rows.
        projectSAdapter1.setData(bean.rows);
    }

    @Override
    public void setOrderList(UniversalBean bean) {
        orderAdapter.setData(bean.rows);
        // Same threshold as the finance list: the more link appears only above 5 rows (the page holds 5).
        if (bean.total>5){
            mTvOrderMore.setVisibility(View.VISIBLE);
        }else {
            mTvOrderMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void download(String pathurl, String filepath) {

    }

    @Override
    public void export(String url, String filePath) {

    }

}
