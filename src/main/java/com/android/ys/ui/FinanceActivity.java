/*
 * Shows a finance dashboard, with a summary of amounts and buy/sell breakdowns in a header, above
 * a list of recent transactions. The base activity calls setContentview and then initView, which
 * inflates the header, wires listeners and adapters, and fires two independent requests.
 * requestData fills the summary and uses the startTime/endTime range, and requestListData fills
 * the recent list. Pull-to-refresh re-issues both requests, while picking a new range from the
 * date dialog re-issues only the summary. Clicks on the list, header sections and popup menu open
 * other finance screens.
 */
package com.android.ys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.FinaceZyAdapter;
import com.android.ys.adapter.FinanceAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.FinanceBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.DialogDate;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FinanceActivity extends BaseActivity1 implements View.OnClickListener {

    private Context mContext;
    /**
     * These eight fields are assigned by FinanceActivity$$ViewBinder, so they must stay
     * non-private, and their names and types must match what the binder writes.
     */
    ListViewHeight mLvZuij;
    SwipeRefreshLayout swipe;
    LinearLayout mLlBack;
    TextView mTvDate;
    LinearLayout mLlBackTop;
    ImageView mTvTopRight;
    ImageView mIvSearch;
    RelativeLayout mTopRlBg;
    private ListViewHeight mLvZy;
    private LinearLayout mLlShuju;
    private ListViewHeight mLvWd;
    private TextView mTvWd;
    private LinearLayout mLlJymx;
    private LinearLayout mLlYemx;
    private LinearLayout mLlCrz;
    private TextView mTvMore;
    private RelativeLayout mRlZuijin;
    private TextView mTvTrans;
    private TextView mTvClient;
    private TextView mTvYue;
    private TextView mTvTf;
    private TextView mTvYs;
    private TextView mTvSf;
    private TextView mTvSs;
    private TextView mTvWaidiao;
    private TextView mTvYingye;
    /**
     * Both bounds start empty and are sent as-is until the date dialog replaces them.
     */
    private String startTime = ""; //开始时间
    private String endTime = "";  //结束时间
    private ArrayList<String> dataTime = new ArrayList<>();
    private FinaceZyAdapter zyAdapter;
    private FinaceZyAdapter wdAdapter;
    /**
     * Labels and icons are parallel arrays handed to the popup menu, and the popup's click handler
     * relies on these positions: index 1 is 出入账, 2 is 调账 and 3 is 财务明细.
     */
    private String[] data = new String[]{"数据", "出入账", "调账", "财务明细","更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4,R.mipmap.bg_cw5};
    private PopupWindow popupWindow;
    private FinanceAdapter financeAdapter;
    /**
     * Holds the last successfully parsed page of recent transactions. It stays null until the
     * first response succeeds, and the row click handler reads it with an index offset by one for
     * the header.
     */
    private List<FinaceListBean.DataBean.ListBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_finance);
    }

    @Override
    protected void initView() {
        mContext = this;
        initViews();
    }

    private void initViews() {
        // The header is inflated without a parent, and initTopView must run before the listeners
        // and adapters below, because the header fields are null until it does.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_finace_list_top, null);
        initTopView(view);
        // Adding the header shifts every list position up by one, which the item click handler
        // compensates for. It is added before setAdapter, which ListView on older platform
        // versions requires.
        mLvZuij.addHeaderView(view);
        mIvSearch.setVisibility(View.GONE);

        mLlShuju.setOnClickListener(this);
        mLlCrz.setOnClickListener(this);
        mLlYemx.setOnClickListener(this);
        mLlJymx.setOnClickListener(this);
        mTvTopRight.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
        mLlBackTop.setOnClickListener(this);
        mTvMore.setOnClickListener(this);

        financeAdapter = new FinanceAdapter(mContext);
        mLvZuij.setAdapter(financeAdapter);

        zyAdapter = new FinaceZyAdapter(mContext);
        wdAdapter = new FinaceZyAdapter(mContext);
        mLvZy.setAdapter(zyAdapter);
        mLvWd.setAdapter(wdAdapter);

        // The two requests run independently and their responses may arrive in either order, since
        // each one updates separate views.
        requestData();
        //最近交易
        requestListData();
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                requestListData();
                // This runs right after both requests are issued and does not wait for their
                // responses.
                SwipeRefreshUtil.setSiwpeRefresh(swipe);

            }
        });
        dataTime.add("本月");
        dataTime.add("上月");
        dataTime.add("今年");
        dataTime.add("最近一年");

        mLvZuij.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("TAG", "posi-" + position);
                if (list == null) {
                    return;
                }

                // position 0 is the header view
                if(position<1){
                    return;
                }
                // Type 1 opens the transaction detail and type 2 opens the payment detail with a
                // fixed title, while any other type is ignored. The id is passed as a String
                // through concatenation with "".
                if (1 == list.get(position-1).getType()) {
                    Intent intent = new Intent(mContext, FinanceDetailActivity.class);
                    intent.putExtra("id", "" + list.get(position-1).getId());
                    startActivity(intent);
                }
                if (2 == list.get(position-1).getType()) {
                    Intent intent = new Intent(mContext, FPayShActivity.class);
                    intent.putExtra("id", "" + list.get(position-1).getId());
                    intent.putExtra("title", "收款详情");
                    startActivity(intent);
                }
            }
        });
    }


    //最近交易列表
    private void requestListData() {
        // Fetches the first page of at most ten entries. RxLife.asOnMain delivers the result on
        // the main thread and ties the subscription to this activity's lifecycle. The error
        // callback is empty, so a failed request leaves the list as it was.
        RxHttp.get("https://api.app.example/v2/logistics/finance/logisticsFinanceIndexList")
                .add("page", "1")
                .add("limit", "10")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> responseListData(s), e -> {
                });
    }

    private void responseListData(String s) {
        try {
            FinaceListBean bean = JSONUtil.fromJson(s, FinaceListBean.class);
            // A non-zero code shows the server message and keeps the previous list and adapter
            // contents.
            if (bean.getCode() != 0) {
                Tip.show(bean.getMsg());
                return;
            }
            // A null or empty result hides the recent-transactions section, but the list is still
            // stored and passed to the adapter below.
            if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                mRlZuijin.setVisibility(View.GONE);
            } else {
                mRlZuijin.setVisibility(View.VISIBLE);
            }
            list = bean.getData().getList();
            financeAdapter.setData(list);

        } catch (Exception e) {

        }
    }

    private void requestData() {
        // Sends the current date range. The OnError callback shows a re-login dialog when the
        // request fails with error code 401.
        RxHttp.get("https://api.app.example/v2/logistics/finance/logisticsFinanceIndex")
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> responseData(s), (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    private void responseData(String s) {
        try {
            FinanceBean bean = JSONUtil.fromJson(s, FinanceBean.class);
            if (bean.getCode() != 0) {
                Tip.show(bean.getMsg());
                // A 401 can also arrive inside a successful response body, and it gets both the
                // message tip and the login dialog.
                if (bean.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
                return;

            }
            // Each amount is turned into a string by concatenating it with "" and is then
            // formatted by MyUtils.getMoney before display.
            mTvYingye.setText(MyUtils.getMoney(bean.getData().getIncomeAmount() + ""));
            mTvWaidiao.setText(MyUtils.getMoney(bean.getData().getBuyTotalAmount() + ""));
            mTvSs.setText(MyUtils.getMoney(bean.getData().getRealIncomeAmount() + ""));
            mTvSf.setText(MyUtils.getMoney(bean.getData().getRealPayoutAmount() + ""));
            mTvYs.setText(MyUtils.getMoney(bean.getData().getReceivableAmount() + ""));
            mTvTf.setText(MyUtils.getMoney(bean.getData().getPayableAmount() + ""));
            mTvYue.setText(MyUtils.getMoney(bean.getData().getTotalBalance() + ""));
            mTvClient.setText(MyUtils.getMoney(bean.getData().getCustomerBalance() + ""));
            mTvTrans.setText(MyUtils.getMoney(bean.getData().getCustomerTransportBalance() + ""));
            mTvWd.setText(MyUtils.getMoney(bean.getData().getOtherTransportBalance() + ""));
            // Buy data goes to wdAdapter, shown in mLvWd, and sell data goes to zyAdapter, shown
            // in mLvZy, which also receives a leading "1".
            if (bean.getData().getBuyList() != null&&bean.getData().getBuyList().size()>0) {
                wdAdapter.setData(bean.getData().getBuyList(), bean.getData().getBuyTotalAmount(),
                        bean.getData().getBuyTotalOrderNums(), bean.getData().getBuyTotalTons());
            } else {
                // An empty or missing list still calls setData, with null and zero totals, so rows
                // from a previous date range are cleared.
                wdAdapter.setData(null, 0.0, 0, 0.0);
            }
            if (bean.getData().getSellList() != null&&bean.getData().getSellList().size()>0) {
                zyAdapter.setData("1", bean.getData().getSellList(), bean.getData().getSellTotalAmount(),
                        bean.getData().getSellTotalOrderNums(), bean.getData().getSellTotalTons());
            } else {
                zyAdapter.setData("1", null, 0.0, 0, 0.0);
            }

        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    /**
     * Must be given the inflated header view, because all these ids are looked up inside it rather
     * than in the activity layout.
     */
    private void initTopView(View view) {
        mLvZy = (ListViewHeight) view.findViewById(R.id.lv_zy);
        mLlShuju = (LinearLayout) view.findViewById(R.id.ll_shuj);
        mLvWd = (ListViewHeight) view.findViewById(R.id.lv_wd);
        mTvWd = (TextView) view.findViewById(R.id.tv_wd);
        mLlJymx = (LinearLayout) view.findViewById(R.id.ll_jymx);
        mLlYemx = (LinearLayout) view.findViewById(R.id.ll_yemx);
        mLlCrz = (LinearLayout) view.findViewById(R.id.ll_crz);
        mLlShuju = (LinearLayout) view.findViewById(R.id.ll_shuj);
        mTvMore = (TextView) view.findViewById(R.id.tv_more);
        mRlZuijin = (RelativeLayout) view.findViewById(R.id.rl_zuijin);
        mTvTrans = (TextView) view.findViewById(R.id.tv_trans);
        mTvClient = (TextView) view.findViewById(R.id.tv_client);
        mTvYue = (TextView) view.findViewById(R.id.tv_yue);
        mTvTf = (TextView) view.findViewById(R.id.tv_tf);
        mTvYs = (TextView) view.findViewById(R.id.tv_ys);
        mTvSf = (TextView) view.findViewById(R.id.tv_sf);
        mTvSs = (TextView) view.findViewById(R.id.tv_ss);
        mTvWaidiao = (TextView) view.findViewById(R.id.tv_waidiao);
        mTvYingye = (TextView) view.findViewById(R.id.tv_yingye);

    }


    @Override
    public void onClick(View v) {
        // Dispatches clicks from the header sections, which are registered in initViews, and from
        // the bound top-bar views.
        switch (v.getId()) {
            //数据
            case R.id.ll_shuj:
                break;
            //出入账
            case R.id.ll_crz:
                startActivity(new Intent(mContext, FCrzActivity.class));
                break;
            //余额明细
            case R.id.ll_yemx:
                startActivity(new Intent(mContext, FYuEActivity.class));
                break;
            //交易明细
            case R.id.ll_jymx:
                startActivity(new Intent(mContext, FinanceListActivity.class));
                break;
            //日期选择
            case R.id.top_ll_back:
                // The dialog reports the chosen range and its display label. The label replaces
                // the date text, and the bounds are stored for the next summary request. Only the
                // summary is re-requested, because the recent list is not filtered by date.
                DialogDate dialogDate = new DialogDate(mContext);
                dialogDate.show();
                dialogDate.setOnCenterItemClickListener(new DialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String startTimes, String endTimes, String Text, int type) {
                        mTvDate.setText(Text);
                        startTime = startTimes;
                        endTime = endTimes;
                        requestData();

                    }
                });
                break;
            //右上角
            case R.id.tv_top_right:
                // A new popup is built on every click and stored in popupWindow. The item listener
                // reads that field when an item is tapped, so it dismisses the popup that is
                // currently showing before navigating.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon,mTopRlBg, new AdapterView.OnItemClickListener() {
                    private Intent intent1;
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Item indexes follow the data array, for example i == 2 is 调账 and opens
                        // FTiaozActivity.
                        if (i == 1) {
                            Intent intent = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent);
                        }
                        if (i == 2) {
                            Intent intent = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent);
                        }
                        if (i == 3) {
                            Intent intent = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // Opens the same transaction list as the 交易明细 section and the popup's index 3.
            case R.id.tv_more:
                Intent intent = new Intent(mContext, FinanceListActivity.class);
                startActivity(intent);
                break;
            // ll_back is bound to mLlBackTop. Tapping it closes this screen, while top_ll_back
            // (mLlBack) opens the date dialog above.
            case R.id.ll_back:
                this.finish();
                break;
        }
    }

}
