/*
 * Shows a paged list of finance detail rows for a date range, a trade direction and a set of
 * product and partner filters, with a header of five totals above the rows. initView builds the
 * list and both popups and starts the first requests. requestData loads one page, responseData
 * puts it in the adapter, and requestTotalData fills the header. The filter popup keeps its
 * choices as check flags on its lists; only ll_finish turns them into the comma-separated buffers
 * that both requests send, and setClearRefresh goes back to page 1 and reloads both. The date and
 * type pickers share one popup, and tag decides which of the two values a pick changes.
 */
package com.android.ys.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.android.ys.adapter.FSearchAdapter;
import com.android.ys.adapter.FSearchAdapter1;
import com.android.ys.adapter.FinanceDetailAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.bean.FinanceListBean;
import com.android.ys.bean.FinanceListBean1;
import com.android.ys.bean.GhsBean2;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyLlManager;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.android.ys.ui.weight.flowtag.FlowTagLayout;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.ScreenUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import rxhttp.wrapper.param.RxHttp;

/**
 * Clicks on the back, date, type, filter and menu views, and on the four buttons of the filter
 * popup, all go to onClick.
 */
public class FinanceListActivity extends BaseActivity1 implements View.OnClickListener {

    @Bind(R.id.top_tv_title)
    TextView mTvTitle;
    @Bind(R.id.top_ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.lv)
    XRecyclerView mLv;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Dropdown shared by the date and type pickers; its list shows searchData or payData,
     * whichever onClick set last.
     */
    private MyPw mPwJs;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.ll_choose)
    LinearLayout mLlChoose;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    private FinanceDetailAdapter adapter;
    private TextView mtvStart;
    private TextView mtvEnd;
    private LinearLayout ll_date;
    private FSearchAdapter searchAdapter;
    private FSearchAdapter1 chooseAdapter, chooseAdapter1, chooseAdapter2, chooseAdapter3, chooseAdapter4,
            chooseAdapter5, chooseAdapter6, chooseAdapter7, chooseAdapter8, chooseAdapter9;
    /**
     * Filled from string arrays in initPw. Picked positions index these arrays, so their order
     * sets which range or direction each position means.
     */
    private String[] searchData, payData;
    /**
     * Menu labels and icons, paired by index; the menu handler acts only on indexes 1 to 3.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};
    /**
     * Page sent as page, starting at 1. With limit 10 and a totalCount of 25, onLoadMore asks for
     * pages 2 and 3, then stops at 30 >= 25.
     */
    private int mPage = 1;
    private int limit = 10;
    private MyPw myPwChoose;
    /**
     * Last parsed list response; onLoadMore reads its totalCount to decide whether another page
     * exists.
     */
    private FinaceListBean mData;
    private TextView tv_zdy;
    /**
     * True while the pending list request is for a further page. responseData then appends instead
     * of replacing, and the error handler steps mPage back.
     */
    private boolean mLoadMore = false;

    /**
     * Rows shown so far; during load-more it is taken from the adapter, extended and handed back.
     */
    private List<FinaceListBean.DataBean.ListBean> mTempProList = new ArrayList<>();

    private PopupWindow popupWindow;
    private TextView mTvTotal1;
    private TextView mTvTotal2;
    private TextView mTvTotal3;
    private TextView mTvTotal4;
    private TextView mTvTotal5;
    private boolean isFirst = true;
    /**
     * Sent as startDate and endDate. They are set in initView, by the date picker or by the custom
     * range dialog.
     */
    private String startTime = "";
    private String endTime = "";
    @Bind(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @Bind(R.id.iv_empty)
    ImageView mIvEmpty;
    @Bind(R.id.iv_right)
    ImageView mTvTopRight;
    @Bind(R.id.top_rl_bg)
    RelativeLayout mTopRlBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_finance_list);
    }
    /**
     * Each group list gets a 全部 entry at index 0 once loaded. Its check mirrors whether every
     * other entry is checked.
     */
    private List<FinanceListBean.DataBean.ProductFactoryListBean> productFactoryList = new ArrayList<>();
    /**
     * productTypeList1 holds only the single 全部 chip that drives all product groups.
     * productTypeList2 holds the two packaging options set up in initView.
     */
    private List<FinanceListBean.DataBean.ProductTypeListBean> productTypeList = new ArrayList<>(), productTypeList1;
    private List<FinanceListBean.DataBean.BrandListBean> brandList = new ArrayList<>();
    private List<FinanceListBean.DataBean.SpecificationsListBean> specificationsList = new ArrayList<>();
    private List<FinanceListBean.DataBean.ProductTypeListBean> productTypeList2;
    private List<FinanceListBean.DataBean.CustomerAddressListBean> customerAddressList = new ArrayList<>();
    /**
     * Replaced whole by requestProductData: clientData for subType 2, transData for 3 and
     * transData1 for 4.
     */
    private List<GhsBean2.DataBean> clientData = new ArrayList<>();
    private List<GhsBean2.DataBean> transData = new ArrayList<>();
    private List<GhsBean2.DataBean> transData1 = new ArrayList<>();

    @Override
    protected void initView() {
        // The listeners set here need the fields bound first. initChoosePw must create
        // chooseAdapter1 to 9 before any filter response can reach them.
        mContext = this;
        mLlBack.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
        mTvType.setOnClickListener(this);
        mLlChoose.setOnClickListener(this);
        mTvTopRight.setOnClickListener(this);
        mTvTopRight.setImageResource(R.mipmap.dian);
        productTypeList1 = new ArrayList<>();
        productTypeList2 = new ArrayList<>();
        // This lone 全部 chip checks or clears all product groups through setOtherData.
        productTypeList1.add(new FinanceListBean.DataBean.ProductTypeListBean(-1, "全部"));

        // Fixed packaging ids 1 and 2. ll_finish sends the checked ones in
        // productPackagingListStr, and setProductData reads both entries by index.
        productTypeList2.add(new FinanceListBean.DataBean.ProductTypeListBean(1, "散装"));
        productTypeList2.add(new FinanceListBean.DataBean.ProductTypeListBean(2, "袋装"));

        mTvTitle.setText("财务明细");
        startTime = MyUtils.getDate(0, 1);
        endTime = MyUtils.getTodayDate();
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        adapter = new FinanceDetailAdapter(mContext);
        // The header is inflated without a parent and holds the five TextViews that
        // requestTotalData writes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_finace_top, null);
        mTvTotal1 = (TextView) view.findViewById(R.id.tv_total1);
        mTvTotal2 = (TextView) view.findViewById(R.id.tv_total2);
        mTvTotal3 = (TextView) view.findViewById(R.id.tv_total3);
        mTvTotal4 = (TextView) view.findViewById(R.id.tv_total4);
        mTvTotal5 = (TextView) view.findViewById(R.id.tv_total5);
        mLv.addHeaderView(view);
        mLv.setLayoutManager(new MyLlManager(mContext));
        mLv.addItemDecoration(new RecyclerViewDivider(mContext, 1));
        mLv.setFocusableInTouchMode(false);
        // Only load-more is used on the list itself. Pull-to-refresh comes from the swipe layout
        // set up below.
        mLv.setLoadingMoreEnabled(true);
        mLv.setPullRefreshEnabled(false);
        // Both first requests go out with empty filter buffers, tradeDirectionStr "-1" and page 1.
        requestTotalData();

        requestData();

        mLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Before any page has parsed, it only ends the footer. Otherwise it compares
                // totalCount with the rows already asked for (mPage * limit), e.g. 15 <= 1 * 10 is
                // false, so page 2 is requested with mLoadMore set.
                if (mData == null || mData.getData() == null) {
                    mLv.loadMoreComplete();
                } else if (mData.getData().getTotalCount() <= mPage * limit) {
                    mLv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();

                }
            }
        });
        mLv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe drops to page 1 and reloads both the list and the totals with the
                // current filters.
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });

        initPw();
        initChoosePw();
        adapter.setOnItemClickListener(new FinanceDetailAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String id, int state) {
                // state 1 or 2 opens FinanceDetailActivity, and 4 or 5 opens FPayShActivity with a
                // different title. Any other state does nothing; each opened screen gets the row
                // id as "id".
                if (1 == state || 2 == state) {
                    Intent intent = new Intent(mContext, FinanceDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                if (5 == state) {
                    Intent intent = new Intent(mContext, FPayShActivity.class);
                    intent.putExtra("title", "收款详情");
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                if (4 == state) {
                    Intent intent = new Intent(mContext, FPayShActivity.class);
                    intent.putExtra("title", "付款详情");
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

            }

        });


    }
    /**
     * "-1" when the type picker's first position is chosen; otherwise the picked position as text,
     * e.g. position 2 gives "2".
     */
    private String tradeDirectionStr = "-1";//交易方向
    //产品相关
    private StringBuffer productTypeIdListStr = new StringBuffer();
    private StringBuffer productPackagingListStr = new StringBuffer();
    private StringBuffer brandListStr = new StringBuffer();
    private StringBuffer specificationListStr = new StringBuffer();

    private StringBuffer customerAddressIdListStr = new StringBuffer();
    private StringBuffer productFactoryIdListStr = new StringBuffer();
    private StringBuffer dealersBuyerIdListStr = new StringBuffer();
    private StringBuffer logisticsBuyerIdListStr = new StringBuffer();
    private StringBuffer logisticsSellerIdListStr = new StringBuffer();
    /**
     * Each flag is true when its whole group is checked. setProductData checks the top chip only
     * when all four are true and both packaging entries are checked.
     */
    private boolean isType = false;
    private boolean isFactory = false;
    private boolean isBrand = false;
    private boolean isSpecification = false;
    /**
     * One counter shared by every group handler. Each handler resets it to 0 before counting the
     * checked entries after index 0.
     */
    private int isAllSelect = 0;
    /**
     * Loads the options for the type, factory, brand, specification and address groups; a failure
     * is only logged.
     */
    private void requestChooseData() {
        RxHttp.get("https://api.finance.example/v2/logistics/finance/listFinanceDetailPageCondition")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> responseChooseData(s), e -> Log.e("TAG", e.toString()));
    }

    private void responseChooseData(String s) {
        FinanceListBean mChooseData = JSONUtil.fromJson(s, FinanceListBean.class);
        // A nonzero code shows the server message and leaves every list as it was.
        if (mChooseData.getCode() != 0) {
            Tip.show(mChooseData.getMsg());
        } else {
            FinanceListBean.DataBean data = mChooseData.getData();

            // Each list is replaced by the server's list with a 全部 entry inserted at index 0, so
            // earlier checks in these groups are dropped. Brand's 全部 has only a name, and the
            // other four carry -1.
            productTypeList = data.getProductTypeList();
            productTypeList.add(0, new FinanceListBean.DataBean.ProductTypeListBean(-1, "全部"));
            chooseAdapter1.setData(productTypeList, 0);

            productFactoryList = data.getProductFactoryList();
            productFactoryList.add(0, new FinanceListBean.DataBean.ProductFactoryListBean(-1, "全部"));
            chooseAdapter2.setData(productFactoryList);

            brandList = data.getBrandList();
            brandList.add(0, new FinanceListBean.DataBean.BrandListBean("全部"));
            chooseAdapter3.setData(brandList, "");

            specificationsList = data.getSpecificationsList();
            specificationsList.add(0, new FinanceListBean.DataBean.SpecificationsListBean("-1", "全部"));
            chooseAdapter4.setData(specificationsList, "", "");

            customerAddressList = data.getCustomerAddressList();
            customerAddressList.add(0, new FinanceListBean.DataBean.CustomerAddressListBean(-1, "全部"));
            chooseAdapter7.setData(customerAddressList, "", "", "");
        }

    }

    /**
     * Sends the same date, direction and filter values as requestData, without page and limit, and
     * fills the header; errors are only logged.
     */
    private void requestTotalData() {
        Log.e("TAG", startTime + "----" + endTime);
        RxHttp.get("https://api.finance.example/v2/logistics/finance/getLogisticsFinanceTotal")
                .add("startDate", "" + startTime)
                .add("endDate", endTime)
                .add("tradeDirectionStr", tradeDirectionStr)
                .add("productTypeIdListStr", productTypeIdListStr)
                .add("productFactoryIdListStr", productFactoryIdListStr)
                .add("productPackagingListStr", productPackagingListStr)
                .add("brandListStr", brandListStr)
                .add("specificationListStr", specificationListStr)
                .add("customerAddressIdListStr", customerAddressIdListStr)
                .add("dealersBuyerIdListStr", dealersBuyerIdListStr)
                .add("logisticsBuyerIdListStr", logisticsBuyerIdListStr)
                .add("logisticsSellerIdListStr", logisticsSellerIdListStr)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    FinanceListBean1 data = JSONUtil.fromJson(s, FinanceListBean1.class);
                    if (data.getCode() != 0) {
                        Tip.show(data.getMsg());
                    } else {
                        // The count gets the "笔" suffix; the four amounts are formatted by
                        // MyUtils.getMoney.
                        mTvTotal1.setText(data.getData().getTotalCount() + "笔");
                        mTvTotal2.setText(MyUtils.getMoney(data.getData().getTradeReciveAmount()));
                        mTvTotal3.setText(MyUtils.getMoney(data.getData().getTradePayAmount()));
                        mTvTotal4.setText(MyUtils.getMoney(data.getData().getRealReciveAmount()));
                        mTvTotal5.setText(MyUtils.getMoney(data.getData().getRealPayAmount()));
                    }

                }, e -> {
                    Log.e("TAG", e.toString());
                });
    }

    private void initRv(FlowTagLayout layout, FSearchAdapter1 adapter) {
        layout.setAdapter(adapter);
    }

    /**
     * Builds the filter popup. Its ten tag layouts pair with adapters in order: rv_pro with the
     * top chip, rv_type 1, rv_com 2, rv_pp 3, rv_xh 4, rv_bz 5, rv_client 6, rv_project 7,
     * rv_trans 8 and rv_wd 9.
     */
    private void initChoosePw() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_finace_choose, null);
        FlowTagLayout rv_pro = (FlowTagLayout) view.findViewById(R.id.rv_pro);
        FlowTagLayout rv_type = (FlowTagLayout) view.findViewById(R.id.rv_type);
        FlowTagLayout rv_com = (FlowTagLayout) view.findViewById(R.id.rv_com);
        FlowTagLayout rv_pp = (FlowTagLayout) view.findViewById(R.id.rv_pp);
        FlowTagLayout rv_xh = (FlowTagLayout) view.findViewById(R.id.rv_xh);

        FlowTagLayout rv_bz = (FlowTagLayout) view.findViewById(R.id.rv_bz);
        FlowTagLayout rv_client = (FlowTagLayout) view.findViewById(R.id.rv_client);
        FlowTagLayout rv_project = (FlowTagLayout) view.findViewById(R.id.rv_project);
        FlowTagLayout rv_trans = (FlowTagLayout) view.findViewById(R.id.rv_trans);
        FlowTagLayout rv_wd = (FlowTagLayout) view.findViewById(R.id.rv_wd);

        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        LinearLayout ll_reset = (LinearLayout) view.findViewById(R.id.ll_reset);
        LinearLayout ll_finish = (LinearLayout) view.findViewById(R.id.ll_finish);
        ll_finish.setOnClickListener(this);
        ll_reset.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
        ll_all.setOnClickListener(this);

        chooseAdapter1 = new FSearchAdapter1(mContext);
        chooseAdapter2 = new FSearchAdapter1(mContext);
        chooseAdapter3 = new FSearchAdapter1(mContext);
        chooseAdapter4 = new FSearchAdapter1(mContext);
        chooseAdapter5 = new FSearchAdapter1(mContext);
        chooseAdapter6 = new FSearchAdapter1(mContext);
        chooseAdapter7 = new FSearchAdapter1(mContext);
        chooseAdapter8 = new FSearchAdapter1(mContext);
        chooseAdapter9 = new FSearchAdapter1(mContext);

        chooseAdapter = new FSearchAdapter1(mContext);
        initRv(rv_pro, chooseAdapter);
        initRv(rv_type, chooseAdapter1);
        initRv(rv_com, chooseAdapter2);
        initRv(rv_pp, chooseAdapter3);
        initRv(rv_xh, chooseAdapter4);
        initRv(rv_bz, chooseAdapter5);
        initRv(rv_client, chooseAdapter6);
        initRv(rv_project, chooseAdapter7);
        initRv(rv_trans, chooseAdapter8);
        initRv(rv_wd, chooseAdapter9);


        // Full width and 85% of the screen height, e.g. 1700 px on a 2000 px screen; touching
        // outside dismisses it.
        myPwChoose = MyPw.Builder.build((Activity) mContext, view)
                .setAlpha(0.0f)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int)
                        (ScreenUtil.getScreenHeight(mContext) * 0.85))
                .createPopupWindow();
        // Undoes the 0.5 dimming that onClick applies when the popup opens.
        myPwChoose.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });



        // The packaging and top-chip groups are fixed lists, so they are set at once; the other
        // groups wait for their requests.
        chooseAdapter5.setData(productTypeList2, 1);
        chooseAdapter.setData(productTypeList1, 1);//全部

        // Measures the content against the popup's width and height before the popup is first
        // shown.
        myPwChoose.getContentView().measure(MyPw.makeDropDownMeasureSpec(myPwChoose.getWidth()),
                MyPw.makeDropDownMeasureSpec(myPwChoose.getHeight()));


        // These requests finish later on the main thread. Until then the handlers work on the
        // initial empty lists. Both transport groups come from the same type "3" query and differ
        // only in which list and adapter they fill.
        requestChooseData();
        requestProductData("2", "2");
        requestProductData("3", "3");
        requestProductData("3", "4");

        chooseAdapter.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Toggles the chip, then gives every product group its new state.
                productTypeList1.get(position).setCheck(!productTypeList1.get(position).isCheck());
                if (productTypeList1.get(position).isCheck()) {
                    setOtherData(true);
                } else {
                    setOtherData(false);
                }

                chooseAdapter.notifyDataSetChanged();
            }
        });

        chooseAdapter1.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // The type group goes through updateData, which also sets isType.
                updateData(productTypeList, chooseAdapter1, position);
            }
        });

        chooseAdapter2.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Tapping 全部 sets every other factory to its new state. Tapping another factory
                // checks 全部 only if all others are now checked, e.g. with 全部 plus 3 factories
                // isAllSelect must reach 3. With only 全部 loaded, the loop does not run and
                // isFactory keeps its value.
                productFactoryList.get(position).setCheck(!productFactoryList.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < productFactoryList.size(); i++) {
                        if (productFactoryList.get(position).isCheck()) {
                            productFactoryList.get(i).setCheck(true);
                            isFactory = true;
                        } else {
                            productFactoryList.get(i).setCheck(false);
                            isFactory = false;
                        }
                    }



                } else {
                    for (int i = 1; i < productFactoryList.size(); i++) {
                        if (productFactoryList.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == productFactoryList.size() - 1) {
                        productFactoryList.get(0).setCheck(true);
                        isFactory = true;
                    } else {
                        productFactoryList.get(0).setCheck(false);
                        isFactory = false;
                    }

                }
                chooseAdapter2.notifyDataSetChanged();
                // After the flags change, the top chip is re-evaluated.
                setProductData();

            }
        });
        chooseAdapter3.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Same rule as the factory group, tracked in isBrand.
                brandList.get(position).setCheck(!brandList.get(position).isCheck());
                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < brandList.size(); i++) {
                        if (brandList.get(position).isCheck()) {
                            brandList.get(i).setCheck(true);
                            isBrand = true;
                        } else {
                            brandList.get(i).setCheck(false);
                            isBrand = false;
                        }
                    }
                } else {
                    for (int i = 1; i < brandList.size(); i++) {
                        if (brandList.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == brandList.size() - 1) {
                        brandList.get(0).setCheck(true);
                        isBrand = true;
                    } else {
                        brandList.get(0).setCheck(false);
                        isBrand = false;
                    }

                }
                chooseAdapter3.notifyDataSetChanged();
                setProductData();

            }
        });
        chooseAdapter4.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Same rule again, tracked in isSpecification.
                specificationsList.get(position).setCheck(!specificationsList.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < specificationsList.size(); i++) {
                        if (specificationsList.get(position).isCheck()) {
                            specificationsList.get(i).setCheck(true);
                            isSpecification = true;
                        } else {
                            specificationsList.get(i).setCheck(false);
                            isSpecification = false;
                        }
                    }
                } else {
                    for (int i = 1; i < specificationsList.size(); i++) {
                        if (specificationsList.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == specificationsList.size() - 1) {
                        specificationsList.get(0).setCheck(true);
                        isSpecification = true;
                    } else {
                        specificationsList.get(0).setCheck(false);
                        isSpecification = false;
                    }

                }
                chooseAdapter4.notifyDataSetChanged();
                setProductData();
            }
        });
        chooseAdapter5.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Packaging has no 全部 entry, so a tap toggles only that entry; setProductData
                // reads both entries directly.
                productTypeList2.get(position).setCheck(!productTypeList2.get(position).isCheck());
                chooseAdapter5.notifyDataSetChanged();
                setProductData();
            }
        });
        chooseAdapter6.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Same 全部 rule as the product groups, but no flag is set and setProductData is not
                // called, so partner groups never affect the top chip.
                clientData.get(position).setCheck(!clientData.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < clientData.size(); i++) {
                        if (clientData.get(position).isCheck()) {
                            clientData.get(i).setCheck(true);

                        } else {
                            clientData.get(i).setCheck(false);
                        }
                    }
                } else {
                    for (int i = 1; i < clientData.size(); i++) {
                        if (clientData.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == clientData.size() - 1) {
                        clientData.get(0).setCheck(true);
                    } else {
                        clientData.get(0).setCheck(false);
                    }

                }
                chooseAdapter6.notifyDataSetChanged();
            }
        });
        chooseAdapter7.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Address group, same rule as the client group.
                customerAddressList.get(position).setCheck(!customerAddressList.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < customerAddressList.size(); i++) {
                        if (customerAddressList.get(position).isCheck()) {
                            customerAddressList.get(i).setCheck(true);

                        } else {
                            customerAddressList.get(i).setCheck(false);
                        }
                    }
                } else {
                    for (int i = 1; i < customerAddressList.size(); i++) {
                        if (customerAddressList.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == customerAddressList.size() - 1) {
                        customerAddressList.get(0).setCheck(true);
                    } else {
                        customerAddressList.get(0).setCheck(false);
                    }

                }
                chooseAdapter7.notifyDataSetChanged();
            }
        });

        chooseAdapter8.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // The transData group follows the same rule; the adapter is refreshed by passing
                // the list to setData again.
                transData.get(position).setCheck(!transData.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < transData.size(); i++) {
                        if (transData.get(position).isCheck()) {
                            transData.get(i).setCheck(true);

                        } else {
                            transData.get(i).setCheck(false);
                        }
                    }
                } else {
                    for (int i = 1; i < transData.size(); i++) {
                        if (transData.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == transData.size() - 1) {
                        transData.get(0).setCheck(true);
                    } else {
                        transData.get(0).setCheck(false);
                    }

                }
               chooseAdapter8.setData("",transData);
            }
        });

        chooseAdapter9.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String string) {
                // Same as the transData group, for transData1 and chooseAdapter9.
                transData1.get(position).setCheck(!transData1.get(position).isCheck());

                isAllSelect = 0;
                if (position == 0) {

                    for (int i = 1; i < transData1.size(); i++) {
                        if (transData1.get(position).isCheck()) {
                            transData1.get(i).setCheck(true);

                        } else {
                            transData1.get(i).setCheck(false);
                        }
                    }
                } else {
                    for (int i = 1; i < transData1.size(); i++) {
                        if (transData1.get(i).isCheck()) {
                            isAllSelect++;
                        }
                    }
                    if (isAllSelect == transData1.size() - 1) {
                        transData1.get(0).setCheck(true);
                    } else {
                        transData1.get(0).setCheck(false);
                    }

                }
                chooseAdapter9.setData("",transData1);
            }
        });
    }

    /**
     * Reads productTypeList2 at indexes 0 and 1, which exist from initView onward.
     */
    private void setProductData() {
        if (isType && isFactory && isBrand && isSpecification && productTypeList2.get(0).isCheck() && productTypeList2.get(1).isCheck()) {
            productTypeList1.get(0).setCheck(true);
        } else {
            productTypeList1.get(0).setCheck(false);
        }
        chooseAdapter.notifyDataSetChanged();
    }

    /**
     * Sets every entry, including each "全部", in all five product groups. It needs those lists
     * already loaded, and it sets isType, isFactory, isBrand and isSpecification to flag as well.
     */
    private void setOtherData(boolean flag) {
        isType = flag;
        isFactory = flag;
        isBrand = flag;
        isSpecification = flag;
        for (int i = 0; i < productTypeList.size(); i++) {
            productTypeList.get(i).setCheck(flag);
            chooseAdapter1.notifyDataSetChanged();
        }

        for (int i = 0; i < productFactoryList.size(); i++) {
            productFactoryList.get(i).setCheck(flag);
            chooseAdapter2.notifyDataSetChanged();
        }

        for (int i = 0; i < brandList.size(); i++) {
            brandList.get(i).setCheck(flag);
            chooseAdapter3.notifyDataSetChanged();
        }
        for (int i = 0; i < specificationsList.size(); i++) {
            specificationsList.get(i).setCheck(flag);
            chooseAdapter4.notifyDataSetChanged();
        }
        for (int i = 0; i < productTypeList2.size(); i++) {
            productTypeList2.get(i).setCheck(flag);
            chooseAdapter5.notifyDataSetChanged();
        }


    }

    /**
     * Takes any list but always sets isType, and only the type group calls it. A tap on index 0
     * copies its new state to the rest; any other tap checks index 0 only when all the rest are
     * checked.
     */
    private void updateData(List<FinanceListBean.DataBean.ProductTypeListBean> list, FSearchAdapter1 adapter, int position) {

        list.get(position).setCheck(!list.get(position).isCheck());

        isAllSelect = 0;
        if (position == 0) {

            for (int i = 1; i < list.size(); i++) {
                if (list.get(position).isCheck()) {
                    list.get(i).setCheck(true);
                    isType = true;
                } else {
                    list.get(i).setCheck(false);
                    isType = false;
                }
            }
        } else {
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    isAllSelect++;
                }
            }
            if (isAllSelect == list.size() - 1) {
                list.get(0).setCheck(true);
                isType = true;
            } else {
                list.get(0).setCheck(false);
                isType = false;
            }

        }


        adapter.notifyDataSetChanged();
        setProductData();

    }

    /**
     * Builds the shared picker. The custom-date row and tv_zdy are shown for the date picker and
     * hidden for the type picker.
     */
    private void initPw() {
        searchData = mContext.getResources().getStringArray(R.array.date_choose1);
        payData = mContext.getResources().getStringArray(R.array.pay_choose);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_finace1, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);

        ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
        mtvEnd = (TextView) view.findViewById(R.id.tv_end);
        mtvStart = (TextView) view.findViewById(R.id.tv_start);
        tv_zdy = (TextView) view.findViewById(R.id.tv_zdy);
        ll_date.setOnClickListener(this);
        mPwJs = MyPw.Builder.build((Activity) mContext, view)
                .setAlpha(1.0f)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();
        mPwJs.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });

        mPwJs.getContentView().measure(MyPw.makeDropDownMeasureSpec(mPwJs.getWidth()),
                MyPw.makeDropDownMeasureSpec(mPwJs.getHeight()));
        // A flex layout with 16-by-16 spacing, so the options wrap like tags.
        rv.setLayoutManager(MyLlManager.setFlexLayout());
        rv.addItemDecoration(new RecyclerViewItemDecoration(16, 16));

        searchAdapter = new FSearchAdapter(mContext);
        rv.setAdapter(searchAdapter);
        searchAdapter.setData(searchData);
        searchAdapter.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, String bean) {
                // The popup is dismissed first. With tag 1, positions 0 to 3 set start and end
                // through MyUtils, and any other position keeps the old range but still gets its
                // label. With tag 2, position 0 restores "-1" and the default label.
                MyUtils.setBackgroundAlpha(1f, mContext);
                dismissing(mPwJs);
                if (tag == 1) {
                    Log.e("TAG", "name-" + searchData[position]);
                    if (position == 0) {
                        startTime = MyUtils.getDate(0, 1);
                        endTime = MyUtils.getTodayDate();
                    } else if (position == 1) {
                        startTime = MyUtils.getDate(-1, 1);
                        endTime = MyUtils.getlastDate2();
                    } else if (position == 2) {
                        startTime = MyUtils.getDateYearFirst();
                        endTime = MyUtils.getTodayDate();
                    } else if (position == 3) {
                        startTime = MyUtils.getOtherDate(-11);
                        endTime = MyUtils.getTodayDate();
                    }
                    mTvDate.setText(searchData[position]);
                }
                if (tag == 2) {
                    Log.e("TAG", "name-" + payData[position]);
                    if (position == 0) {
                        mTvType.setText("收支类型");
                        tradeDirectionStr = "-1";
                    } else {
                        mTvType.setText(payData[position]);
                        tradeDirectionStr = "" + position;
                    }

                }
                // Every pick reloads page 1 and the totals, even when the value has not changed.
                setClearRefresh();
            }
        });
    }

    /**
     * Accepts null and dismisses only a popup that is showing.
     */
    private void dismissing(MyPw mypw) {
        if (mypw != null) {
            if (mypw.isShowing()) {
                mypw.dismiss();
            }
        }
    }


    /**
     * Requests page mPage of limit rows with the current filters. An HTTP error code of 401 shows
     * the login dialog; any error also steps a load-more page back and ends the loading footer.
     */
    private void requestData() {
        RxHttp.get("https://api.finance.example/v2/logistics/finance/listFinanceDetailPage")
                .add("startDate", "" + startTime)
                .add("endDate", endTime)
                .add("tradeDirectionStr", tradeDirectionStr)
                .add("productTypeIdListStr", productTypeIdListStr)
                .add("productFactoryIdListStr",productFactoryIdListStr)
                .add("productPackagingListStr", productPackagingListStr)
                .add("brandListStr", brandListStr)
                .add("specificationListStr", specificationListStr)
                .add("customerAddressIdListStr", customerAddressIdListStr)
                .add("dealersBuyerIdListStr", dealersBuyerIdListStr)
                .add("logisticsBuyerIdListStr", logisticsBuyerIdListStr)
                .add("logisticsSellerIdListStr", logisticsSellerIdListStr)
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> responseData(s), (OnError) error -> {
                    // mPage was raised before the failed request; stepping back lets the next
                    // onLoadMore ask for the same page.
                    if (mLoadMore) {
                        mPage--;
                    }
                    mLv.loadMoreComplete();
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");//此方法是弹出登录框
                    }
                });
    }


    /**
     * Parse errors and null data fall into the catch below and show data_error. A nonzero code
     * shows the message, and code 401 also opens the login dialog.
     */
    private void responseData(String s) {
        try {
            mData = JSONUtil.fromJson(s, FinaceListBean.class);
            if (mData.getCode() != 0) {
                Tip.show(mData.getMsg());
                if (mData.getCode() == 401) {

                    DialogUtils.getLoginDialog(mContext, "");
                }
            } else {

                if (mData == null || mData.getData() == null) {

                    mRlEmpty.setVisibility(View.VISIBLE);
                    adapter.setData(null);
                    adapter.notifyDataSetChanged();
                    return;
                } else {

                    // An empty first page clears the adapter and shows the empty view. Only a later
                    // page that has rows hides the view again.
                    if (mData.getData().getList().size() == 0) {

                        if (!mLoadMore) {
                            mRlEmpty.setVisibility(View.VISIBLE);
                            adapter.setData(null);
                            adapter.notifyDataSetChanged();
                        }
                        mLv.refreshComplete();
                        mLv.loadMoreComplete();

                    } else {

                        mRlEmpty.setVisibility(View.GONE);
                        // When the page has exactly as many rows as mTempProList, e.g. 10 held and
                        // 10 received, the list is marked as having no more and the page is not
                        // shown.
                        if (mTempProList.size() == mData.getData().getList().size()) {
                            mLv.setIsnomore(true);
                            return;
                        }
                        if (mLoadMore) {
                            // Load-more takes the adapter's current rows, appends the new page
                            // after them and gives that list back to the adapter.
                            mTempProList = adapter.getData();
                            mTempProList.addAll(mTempProList.size(), mData.getData().getList());
                            adapter.setData(mTempProList);
                        } else {

                            // A first page or a reload replaces all shown rows.
                            adapter.setData(mData.getData().getList());
                        }

                        adapter.notifyDataSetChanged();
                        mLv.refreshComplete();
                        mLv.loadMoreComplete();
                    }
                }
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }


    }

    //刷新
    private void setClearRefresh() {
        // Resets paging so both requests start at page 1 as a replacement rather than an append,
        // and refreshes the totals.
        mTempProList.clear();
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        requestData();
        requestTotalData();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_date:
                // The first two strings become start and end; the other two are not used. Like
                // the dropdown picks, this reloads from page 1 through setClearRefresh.
                MyDialog7 dialog = new MyDialog7(mContext);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end,String startDot,String endDot) {
                        dismissing(mPwJs);
                        mTvDate.setText("自定义");
                        mtvStart.setText(start);
                        mtvEnd.setText(end);
                        startTime = start;
                        endTime = end;

                        setClearRefresh();
                    }
                });
                break;
            case R.id.iv_right:
                // The menu popup is built on each click and anchored at mTopRlBg. Item 3 starts a
                // new FinanceListActivity on top; items 0 and 4 only dismiss the popup.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mTopRlBg, new AdapterView.OnItemClickListener() {


                    private Intent intent1;

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        if (i == 1) {
                            //出入账
                            intent1 = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent1);
                        }
                        if (i == 2) {
                            //调账
                            intent1 = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent1);
                        }
                        if (i == 3) {
                            //财务明细
                            intent1 = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent1);
                        }
                    }
                });
                break;

            case R.id.tv_date:
                // tag must be set before the popup shows, because the shared pick handler reads
                // it.
                tag = 1;
                searchAdapter.setData(searchData);
                ll_date.setVisibility(View.VISIBLE);
                tv_zdy.setVisibility(View.VISIBLE);
                mPwJs.showAsDropDown(mRlTop, 0, 0);
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.tv_type:
                // Shows the direction options and hides the custom-date controls.
                tag = 2;
                searchAdapter.setData(payData);
                ll_date.setVisibility(View.GONE);
                tv_zdy.setVisibility(View.GONE);
                mPwJs.showAsDropDown(mRlTop, 0, 0);
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.ll_choose:
                // Opens the filter popup under the top bar and dims the background to 0.5 until it
                // is dismissed.
                myPwChoose.showAsDropDown(mRlTop, 0, 0);
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;

            case R.id.top_ll_back:
                finish();
                break;
            // Checks every entry in every group. Nothing is requested until ll_finish, and
            // setOtherData sets the isType-style flags.
            case R.id.ll_all:
                productTypeList1.get(0).setCheck(true);
                chooseAdapter.notifyDataSetChanged();
                setOtherData(true);
                for (int i = 0; i < clientData.size(); i++) {
                    clientData.get(i).setCheck(true);
                    chooseAdapter6.notifyDataSetChanged();
                }
                for (int i = 0; i < customerAddressList.size(); i++) {
                    customerAddressList.get(i).setCheck(true);
                    chooseAdapter7.notifyDataSetChanged();
                }

                for (int i = 0; i < transData.size(); i++) {
                    transData.get(i).setCheck(true);
                    chooseAdapter8.notifyDataSetChanged();
                }
                for (int i = 0; i < transData1.size(); i++) {
                    transData1.get(i).setCheck(true);
                    chooseAdapter9.notifyDataSetChanged();
                }
                break;
            case R.id.ll_cancel:
                // Clears every check in every group, the top chip included. The buffers keep their
                // old values and nothing is requested until ll_finish.
                productTypeList1.get(0).setCheck(false);
                chooseAdapter.notifyDataSetChanged();
                setOtherData(false);
                for (int i = 0; i < clientData.size(); i++) {
                    clientData.get(i).setCheck(false);
                    chooseAdapter6.notifyDataSetChanged();
                }
                for (int i = 0; i < customerAddressList.size(); i++) {
                    customerAddressList.get(i).setCheck(false);
                    chooseAdapter7.notifyDataSetChanged();
                }
                for (int i = 0; i < transData.size(); i++) {
                    transData.get(i).setCheck(false);
                    chooseAdapter8.notifyDataSetChanged();
                }
                for (int i = 0; i < transData1.size(); i++) {
                    transData1.get(i).setCheck(false);
                    chooseAdapter9.notifyDataSetChanged();
                }
                break;
            case R.id.ll_reset:
                // Does the same clearing as ll_cancel; neither closes the popup.
                productTypeList1.get(0).setCheck(false);
                chooseAdapter.notifyDataSetChanged();
                setOtherData(false);
                for (int i = 0; i < clientData.size(); i++) {
                    clientData.get(i).setCheck(false);
                    chooseAdapter6.notifyDataSetChanged();
                }
                for (int i = 0; i < customerAddressList.size(); i++) {
                    customerAddressList.get(i).setCheck(false);
                    chooseAdapter7.notifyDataSetChanged();
                }
                for (int i = 0; i < transData.size(); i++) {
                    transData.get(i).setCheck(false);
                    chooseAdapter8.notifyDataSetChanged();
                }
                for (int i = 0; i < transData1.size(); i++) {
                    transData1.get(i).setCheck(false);
                    chooseAdapter9.notifyDataSetChanged();
                }
                break;
            case R.id.ll_finish:

               // All nine buffers are emptied first so that each press rebuilds them from the
               // current checks.
               productTypeIdListStr .setLength(0);

                productFactoryIdListStr.setLength(0);
                brandListStr.setLength(0);
                specificationListStr .setLength(0);
                productPackagingListStr .setLength(0);
                dealersBuyerIdListStr .setLength(0);
                customerAddressIdListStr .setLength(0);
                logisticsBuyerIdListStr .setLength(0);
                logisticsSellerIdListStr .setLength(0);


                // Types, factories, packaging and partners send ids, while brands and
                // specifications send names. Checked 全部 entries add -1, or "全部" for brands.
                for (int i = 0; i < productTypeList.size(); i++) {
                    if (productTypeList.get(i).isCheck())
                        productTypeIdListStr.append(productTypeList.get(i).getId() + ",");
                }
                for (int i = 0; i < productFactoryList.size(); i++) {
                    if (productFactoryList.get(i).isCheck())
                        productFactoryIdListStr.append(productFactoryList.get(i).getId() + ",");
                }
                for (int i = 0; i < brandList.size(); i++) {
                    if (brandList.get(i).isCheck())
                        brandListStr.append(brandList.get(i).getName() + ",");
                }
                for (int i = 0; i < specificationsList.size(); i++) {
                    if (specificationsList.get(i).isCheck())
                        specificationListStr.append(specificationsList.get(i).getName() + ",");
                }
                for (int i = 0; i < productTypeList2.size(); i++) {
                    if (productTypeList2.get(i).isCheck())
                        productPackagingListStr.append(productTypeList2.get(i).getId() + ",");
                }

                // Dealers come from clientData, logistics buyers from transData and sellers from
                // transData1.
                for (int i = 0; i < clientData.size(); i++) {
                    if (clientData.get(i).isCheck())
                        dealersBuyerIdListStr.append(clientData.get(i).getId() + ",");
                }
                for (int i = 0; i < customerAddressList.size(); i++) {
                    if (customerAddressList.get(i).isCheck())
                        customerAddressIdListStr.append(customerAddressList.get(i).getId() + ",");
                }
                for (int i = 0; i < transData.size(); i++) {
                    if (transData.get(i).isCheck())
                        logisticsBuyerIdListStr.append(transData.get(i).getId() + ",");
                }
                for (int i = 0; i < transData1.size(); i++) {
                    if (transData1.get(i).isCheck())
                        logisticsSellerIdListStr.append(transData1.get(i).getId() + ",");
                }

                Log.e("TAG", specificationListStr + "-" + customerAddressIdListStr + "-" + logisticsBuyerIdListStr);


                // Closes the popup, then requests the totals and the list with the new filters
                // starting again from page 1.
                dismissing(myPwChoose);
                setClearRefresh();
                break;
        }
    }

    // The partners of a type (2 customers, 3 transport companies) for a group: subType 2
    // clientData, 3 transData, 4 transData1; each list starts with 全部 like the other groups.
    private void requestProductData(String type, String subType) {
        MyUtils.requestFinanceParties(this, type, parties -> {
            // This entry has id -1 like the other groups' 全部 entries, so a fully checked partner
            // group also sends -1.
            GhsBean2.DataBean all = new GhsBean2.DataBean(null);
            all.setId(-1);
            all.setName("全部");
            parties.add(0, all);
            // The field is replaced by the returned list, so any checks made before it arrived are
            // dropped.
            if ("2".equals(subType)) {
                chooseAdapter6.setData("", clientData = parties);
            } else if ("3".equals(subType)) {
                chooseAdapter8.setData("", transData = parties);
            } else {
                chooseAdapter9.setData("", transData1 = parties);
            }
        });
    }

    /**
     * 1 while the date picker is open, 2 for the type picker. onClick sets it and the shared pick
     * handler reads it.
     */
    private int tag = 1;//1期限,2类型为2
}
