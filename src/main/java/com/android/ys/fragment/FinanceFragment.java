/*
 * Shows a finance dashboard: summary totals with per-item sell and buy lists, plus a short list of
 * recent records. When the fragment first becomes visible, initViews attaches listeners and
 * adapters and starts two independent HTTP GET requests. Each response is parsed into a bean and
 * pushed into text views or adapters on the main thread. The period picked from a popup is kept in
 * startTime and endTime and sent only with the summary request. Pull-to-refresh repeats both
 * requests, and the list field filled by the list response is what row clicks read.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.FinaceZyAdapter;
import com.android.ys.adapter.FinanceAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.FinanceBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.FCrzActivity;
import com.android.ys.ui.FTiaozActivity;
import com.android.ys.ui.FYuEActivity;
import com.android.ys.ui.FinanceDetailActivity;
import com.android.ys.ui.FinanceListActivity;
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

/**
 * onClick dispatches on view id for the entry rows, the top-right menu icon and the period
 * selector.
 */
public class FinanceFragment extends BaseFragment1 implements View.OnClickListener {

    /**
     * The view fields below are assigned by FinanceFragment$$ViewBinder and must stay non-private
     * for it.
     */
    ListViewHeight mLvZuij;
    ListViewHeight mLvZy;
    ListViewHeight mLvWd;
    LinearLayout mLlJymx;
    LinearLayout mLlYemx;
    LinearLayout mLlCrz;
    LinearLayout mLlShuju;
    TextView mTopTvTitle;
    TextView mTvTopLeft;
    ImageView mTvTopRight;
    ImageView mIvSearch;
    RelativeLayout mTopRlBg;
    TextView mTvYingye;
    TextView mTv1;
    TextView mTvWaidiao;
    TextView mTvSs;
    TextView mTvSf;
    TextView mTvYs;
    TextView mTvTf;
    TextView mTvYue;
    TextView mTvClient;
    TextView mTvTrans;
    TextView mTvWd;
    LinearLayout mLlYue;
    ImageView mIvRight;
    RelativeLayout mRlZuijin;
    SwipeRefreshLayout swipe;
    LinearLayout mLlBack;
    TextView mTvDate;
    private View view;
    private Context mContext;
    private FinaceZyAdapter zyAdapter;
    private FinaceZyAdapter wdAdapter;
    private FinanceAdapter financeAdapter;
    private boolean isFirst = true;
    /**
     * requestData sends these as startDate and endDate. Both start empty, so any request made
     * before a period is picked carries empty date parameters.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the rows from the latest list response, and row clicks index into it. It is null until
     * the first successful response.
     */
    private List<FinaceListBean.DataBean.ListBean> list;
    /**
     * Holds the popup that is currently open. Opening either menu replaces it, and the item
     * callbacks dismiss this instance.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the labels for the period picker. Their order defines the positions 0 to 3 handled in
     * onClick.
     */
    private ArrayList<String> dataTime = new ArrayList<String>();
    /**
     * Menu labels, paired by index with dataIcon. onClick acts on positions 1 to 3 only, so
     * choosing index 0 or 4 just closes the popup.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};

    /**
     * Views are wired and data is requested from this hook, not from onCreateView.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the host context for the adapters, intents and dialogs created later.
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance;
    }

    /**
     * The adapters are created before the two requests start, because their responses call setData
     * on them. dataTime is appended each time this method runs.
     */
    private void initViews() {
        mLlShuju.setOnClickListener(this);
        mLlCrz.setOnClickListener(this);
        mLlYemx.setOnClickListener(this);
        mLlJymx.setOnClickListener(this);
        mTvTopRight.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
        financeAdapter = new FinanceAdapter(mContext);
        mLvZuij.setAdapter(financeAdapter);
        zyAdapter = new FinaceZyAdapter(mContext);
        wdAdapter = new FinaceZyAdapter(mContext);
        mLvZy.setAdapter(zyAdapter);
        mLvWd.setAdapter(wdAdapter);
        requestData();
        requestListData();
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new
                SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        requestData();
                        requestListData();
                        //关闭刷新状态(转圈隐藏)
                        SwipeRefreshUtil.setSiwpeRefresh(swipe);
                    }
                });
        dataTime.add("本月");
        dataTime.add("上月");
        dataTime.add("今年");
        dataTime.add("最近一年");
        // Opens the detail screen for the tapped recent record and passes its id as the string
        // extra "id", so an id of 42 becomes "42". This relies on list having been set by
        // responseListData.
        mLvZuij.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent detail = new Intent(mContext, FinanceDetailActivity.class);
                detail.putExtra("id",""+list.get(i).getId());
                startActivity(detail);
            }
        });
    }

    /*** 最近
     */
    private void requestListData() {
        // Fetches recent records: always the first page of up to 10, with no date filter. Changing
        // the period therefore never affects this list.
        RxHttp.get("https://api2.example/v2/logistics/finance/logisticsFinanceIndexList")
                .add("page", "1")
                .add("limit", "10")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseListData(s);
                }, e -> {
                    // Failures are only logged. getCause may be null, so its message is read
                    // conditionally.
                    String causeMessage = e.getCause() != null ? e.getCause().getMessage() : null;
                    Log.e("TAG", causeMessage + "---" + e.getMessage());
                });
    }

    /*** 账单结果
     */
    private void responseListData(String s) {
        // A malformed body or a null data object throws here and lands in the catch, which only
        // logs. The previous list and section visibility stay unchanged.
        try {
            FinaceListBean bean = JSONUtil.fromJson(s, FinaceListBean.class);
            // A non-zero code counts as an error. Its message is shown, and the list and adapter
            // keep their old contents.
            if (bean.getCode() != 0) {
                Tip.show(bean.getMsg());
            } else {
                // The recent section is hidden for a null or empty list and shown otherwise. The
                // adapter still receives the list, even when it is null.
                if(bean.getData().getList()== null ||bean.getData().getList().size()==0){
                    mRlZuijin.setVisibility(View.GONE);
                }else{
                    mRlZuijin.setVisibility(View.VISIBLE);
                }
                // Stored so that row clicks resolve to the same records the adapter shows.
                list = bean.getData().getList();
                financeAdapter.setData(list);
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    /*** 首页数据
     */
    private void requestData() {
        // Summary totals for the chosen period. startTime and endTime are read at call time, so
        // the picker updates them before calling this method.
        RxHttp.get("https://api2.example/v2/logistics/finance/logisticsFinanceIndex")
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);
                }, e -> {
                    String causeMessage = e.getCause() != null ? e.getCause().getMessage() : null;
                    Log.e("TAG", causeMessage + "---" + e.getMessage());
                });
    }

    private void responseData(String s) {
        try {
            // Errors are handled as in responseListData, except that code 401 also opens the login
            // dialog after the message is shown.
            FinanceBean bean = JSONUtil.fromJson(s, FinanceBean.class);
            if (bean.getCode() != 0) {
                Tip.show(bean.getMsg());
                if (bean.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
            } else {
                // Each amount is made a string by concatenation and formatted by MyUtils.getMoney
                // before display. mTvWaidiao and mTvWd both show the buy total.
                mTvYingye.setText(MyUtils.getMoney("" + bean.getData().getIncomeAmount()));
                mTvWaidiao.setText(MyUtils.getMoney("" + bean.getData().getBuyTotalAmount()));
                mTvSs.setText(MyUtils.getMoney("" + bean.getData().getRealIncomeAmount()));
                mTvSf.setText(MyUtils.getMoney("" + bean.getData().getRealPayoutAmount()));
                mTvYs.setText(MyUtils.getMoney("" + bean.getData().getReceivableAmount()));
                mTvTf.setText(MyUtils.getMoney("" + bean.getData().getPayableAmount()));
                mTvYue.setText(MyUtils.getMoney("" + bean.getData().getTotalBalance()));
                mTvClient.setText(MyUtils.getMoney("" + bean.getData().getCustomerBalance()));
                mTvTrans.setText(MyUtils.getMoney("" + bean.getData().getCustomerTransportBalance()));
                mTvWd.setText(MyUtils.getMoney("" + bean.getData().getBuyTotalAmount()));
                // With a missing or empty buy list, the adapter is reset with null and zero
                // totals, so rows from an earlier period do not linger.
                if (bean.getData().getBuyList() != null && bean.getData().getBuyList().size() > 0) {
                    wdAdapter.setData(bean.getData().getBuyList(), bean.getData().getBuyTotalAmount(), bean.getData().getBuyTotalOrderNums(), bean.getData().getBuyTotalTons());
                } else {
                    wdAdapter.setData(null, 0.00, 0, 0.00);
                }
                // The sell adapter call takes a leading "1" argument that the buy adapter call
                // does not.
                if (bean.getData().getSellList() != null && bean.getData().getSellList().size() > 0) {
                    zyAdapter.setData("1", bean.getData().getSellList(), bean.getData().getSellTotalAmount(), bean.getData().getSellTotalOrderNums(), bean.getData().getSellTotalTons());
                } else {
                    zyAdapter.setData("1", null, 0.00, 0, 0.00);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // mLlShuju is registered as a listener but has no case here, so its clicks fall through to
        // default.
        switch (v.getId()) {
            case R.id.ll_crz:
                startActivity(new Intent(mContext, FCrzActivity.class));
                break;
            case R.id.ll_jymx:
                startActivity(new Intent(mContext, FinanceListActivity.class));
                break;
            case R.id.ll_yemx:
                startActivity(new Intent(mContext, FYuEActivity.class));
                break;
            case R.id.top_ll_back:
                // Period picker anchored at mLlBack. Its callback receives the tapped index into
                // dataTime.
                popupWindow = PwUtils.initSettingPw(mContext, dataTime, mLlBack, 3, new RvAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, String title, int pos) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // The label is shown before the dates are computed. For example, pos 1
                        // displays "上月" and then takes the second branch below.
                        mTvDate.setText(dataTime.get(pos));
                        if (pos == 0) {//本月
                            startTime = MyUtils.getDate(0, 1);
                            endTime = MyUtils.getTodayDate();
                        } else if (pos == 1) {  //上月
                            startTime = MyUtils.getDate(-1, 1);
                            endTime = MyUtils.getlastDate2();
                        } else if (pos == 2) {  //今年
                            startTime = MyUtils.getDateYearFirst();
                            endTime = MyUtils.getTodayDate();

                        } else if (pos == 3) {  //最近一年
                            startTime = MyUtils.getOtherDate(-11);
                            endTime = MyUtils.getTodayDate();
                        }
                        // Only the summary is reloaded, because the recent list has no date
                        // parameters.
                        requestData();
                    }
                });
                break;
            case R.id.tv_top_right:
                // Menu anchored at mTopRlBg. Position 1 opens the same screen as the ll_crz row
                // and position 3 the same as the ll_jymx row.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mTopRlBg, new AdapterView.OnItemClickListener() {
                    private Intent intent1;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //关闭popwindow
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();

                        }
                        //实现点击item，实现跳转
                        if (position == 1) {
                            Intent intent = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent);
                        }
                        if (position == 2) {
                            Intent intent = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent);
                        }
                        if (position == 3) {
                            Intent intent = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout that getLayoutId names, with a null parent, so the root's layout
        // params are not resolved against container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_finance, null);
        return view;
    }
}
