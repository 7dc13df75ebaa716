/*
 * Shows the transport orders of one client site in a single XRecyclerView. The list has a header
 * card for the latest order with its product, route and counts, then the site's cars, then a paged
 * list of finished orders. initView reads siteId, pfId and cooOrgId from the intent and calls
 * setRequestList, which resets paging and requests the header order, the car list and the counts;
 * the car-list result then chains the request for the finished-orders page. Per-car actions arrive
 * as EventBus FlagBean events, which set oneChooseData from carList by position and show a popup
 * menu whose rows map to the shared type field. setDataByFlag then opens the dialog or screen for
 * that type, and picks made on other screens come back through onActivityResult into the open
 * dialog field. The success callbacks post center_update and reload everything through
 * setRequestList.
 */
package com.android.ys.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.NewClientProDetailAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogZpDriver;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.ShareUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * The OrderView callbacks below are where this screen handles presenter results. One onClick
 * serves every clickable view, both the bound ones and those in the inflated header.
 */
public class NewClientProDetailActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * These seven fields are written directly by the generated binder in the same package, so they
     * cannot be private. initView relies on them being set.
     */
    LinearLayout mLlback;
    TextView mTvTitle;
    SwipeRefreshLayout swipe;
    XRecyclerView mLv;
    LinearLayout mLlPldd;
    LinearLayout mLlpllz;
    LinearLayout mLlMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        // The layout must contain every id the binder requires, or binding fails before initView
        // can use the fields.
        setContentView(R.layout.activity_new_client_pro_detail);
    }

    /**
     * mPage is 1-based and limit is the page size, so mPage * limit is the number of finished
     * orders already requested; with mPage 2 that is 20.
     */
    private int mPage = 1;
    private int limit = 10;
    private NewClientProDetailAdapter adapter;
    /**
     * siteId and pfId may be null when the intent lacks them. cooOrgId is normalised to an empty
     * string. setRequestList leaves out any empty one from the car-list filter.
     */
    private String siteId;
    private String pfId;
    private String cooOrgId;

    private TextView tv_continue_num;
    private TextView tv_order_num;
    private TextView tv_car_num;
    private TextView tv_add;

    private TextView tv_num;
    private TextView tv_xh;
    private TextView tv_name1;
    private TextView tv_address1;
    private TextView tv_address2;
    private LinearLayout ll_gengduo;
    private LinearLayout ll_address1;
    private LinearLayout ll_address2;
    private LinearLayout ll_search_driver;
    private LinearLayout ll_share;

    /**
     * Last finished-orders response of type 2. Its total decides whether load-more requests
     * another page. It stays null until the first such response arrives.
     */
    private UniversalBean mDataAll;
    /**
     * Replaced wholesale by setData on each car-list response. Event positions in detail_thm and
     * detail_cz index into it, so a stale position after a reload picks whatever car is now at
     * that index.
     */
    private List<UniversalBean1.UniversalData> carList = new ArrayList<>();
    /**
     * Accumulates finished-order pages across load-more calls. setRequestList clears it, and
     * detail_cz_finish positions index into it.
     */
    private List<UniversalBean.UniversalData> finishData = new ArrayList<>();
    /**
     * Set only by a successful requestShareData. The share_id event stops early while it is null,
     * and requestShareID reads its image URL.
     */
    UniversalBean.UniversalData shareData;
    private List<UniversalBean.UniversalData> shareList = new ArrayList<>();
    /**
     * Makes invoice types get requested once per activity instance, not on every reload.
     */
    private boolean isFirst = true;
    /**
     * Tells listOrderByOrgAndSite whether to append a page or insert the first one. It is set by
     * onLoadMore and cleared by setRequestList.
     */
    private boolean mLoadMore = false;
    @Override
    protected void initView() {
        // mContext must be set before the inflater, the adapter and the presenter calls below use
        // it.
        mContext = this;
        siteId = getIntent().getStringExtra("siteId");
        pfId = getIntent().getStringExtra("pfId");
        cooOrgId = TextUtils.isEmpty(getIntent().getStringExtra("cooOrgId")) ? "" : getIntent().getStringExtra("cooOrgId");
        mTvTitle.setText(getIntent().getStringExtra("siteName"));
        mLlback.setOnClickListener(this);
        mLlPldd.setOnClickListener(this);
        mLlpllz.setOnClickListener(this);
        mLlMore.setOnClickListener(this);

        // The bottom share popup gets this list, which has a single entry with an icon and a
        // label.
        shareList.add(new UniversalBean.UniversalData(R.mipmap.bg_wechat,"微信"));
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Inflated against the content view for layout params, but not attached to it. It becomes
        // the list's header view below instead.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_client_pro_top, (ViewGroup) findViewById(android.R.id.content), false);
        tv_continue_num = inflate.findViewById(R.id.tv_continue_num);
        tv_order_num = inflate.findViewById(R.id.tv_order_num);
        tv_car_num = inflate.findViewById(R.id.tv_car_num);
        tv_add = inflate.findViewById(R.id.tv_add);
        tv_num = inflate.findViewById(R.id.tv_num);
        tv_xh = inflate.findViewById(R.id.tv_xh);
        tv_name1 = inflate.findViewById(R.id.tv_name1);
        tv_address1 = inflate.findViewById(R.id.tv_address1);
        tv_address2 = inflate.findViewById(R.id.tv_address2);
        ll_gengduo = inflate.findViewById(R.id.ll_gengduo);
        ll_address1 = inflate.findViewById(R.id.ll_address1);
        ll_address2 = inflate.findViewById(R.id.ll_address2);
        ll_search_driver = inflate.findViewById(R.id.ll_search_driver);
        ll_share = inflate.findViewById(R.id.ll_share);
        // cl_2 is the latest-order card. setListData shows or hides it depending on whether any
        // order came back, and tapping it opens that order.
        cl_2 = inflate.findViewById(R.id.cl_2);
        cl_2.setOnClickListener(this);
        ll_search_driver.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_gengduo.setOnClickListener(this);
        // The header scrolls with the list and sits above the adapter's rows.
        mLv.addHeaderView(inflate);

        mLv.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh on the list is off because the surrounding SwipeRefreshLayout handles
        // refresh. Only load-more stays with XRecyclerView.
        mLv.setPullRefreshEnabled(false);
        mLv.setLoadingMoreEnabled(true);
        mLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stop paging once the pages already asked for cover the total. With total 25 and
                // limit 10, pages 2 and 3 are requested, and at page 3 the check is 25 <= 30, so
                // no-more is shown. Nothing is loaded until mDataAll holds a type-2 response.
                if (mDataAll == null) {
                    mLv.loadMoreComplete();
                } else if (mDataAll.total <= mPage * limit) {
                    mLv.setIsnomore(true);
                } else {
                    mPage += 1;
                    mLoadMore = true;
                    // Requests the next page with type 2. Because mLoadMore is now true, the
                    // response is appended to finishData instead of being inserted at the front.
                    presenter.listOrderByOrgAndSite(mPage, limit,siteId,cooOrgId,pfId,2);
                }
            }
        });
        tv_add.setOnClickListener(this);
        adapter = new NewClientProDetailAdapter(mContext);
        mLv.setAdapter(adapter);
        // Entries 0 and 1 of both label arrays are overwritten each time detail_cz handles a car
        // with isFlow set, so these arrays hold the labels for the most recently chosen car.
        stringArray = getResources().getStringArray(R.array.cs_trans_detail1);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail2);

        // A swipe refresh runs the same full reset as a post-operation reload.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                setRequestList();
            }
        });

        // isFirst is true only on the first initView of this instance, so invoiceType is requested
        // once and fpData is filled for the type 1 dialog.
        if (isFirst){
            presenter.invoiceType();
            isFirst=false;
        }

        // adapter has just been assigned, so in practice this depends on presenter being non-null.
        // The first load of every list starts here.
        if (adapter != null && presenter != null) {
            setRequestList();
        }
    }

    /**
     * Resets every list and all paging state, then reloads the header order, the car list, the
     * finished list and the counts. The finished-orders page is not requested here. It is
     * requested once the car list request has succeeded or failed.
     */
    private void setRequestList() {
        // Page 1 with size 1 fetches only the latest order for the header card. setListData reads
        // just the first row.
        presenter.listOrders( 1, 1,siteId,cooOrgId,pfId);
        // Lists, page number and append mode are reset before the new responses arrive, so results
        // from the reload start from an empty list at page 1.
        carList.clear();
        finishData.clear();
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        // Clears the no-more state that an earlier load-more may have set, so paging works again
        // after a reload.
        mLv.setIsnomore(false);

        // Each filter array holds at most one id. The boolean passed to add below drops the key
        // from the JSON body when its array is empty, so a missing id means no filter on that
        // field.
        JsonArray siteIds = new JsonArray();
        if (!TextUtils.isEmpty(siteId)) {
            siteIds.add(siteId);
        }

        JsonArray cooOrgIds = new JsonArray();
        if (!TextUtils.isEmpty(cooOrgId)) {
            cooOrgIds.add(cooOrgId);
        }
        JsonArray productFactoryIds = new JsonArray();
        if (!TextUtils.isEmpty(pfId)) {
            productFactoryIds.add(pfId);
        }

        // The car list is posted as JSON. RxLife.asOnMain delivers the result on the main thread
        // and ties the subscription to this activity's lifecycle.
        RxHttp.postJson("https://api.example/order/site/listAllCars")
                .add("siteIds", siteIds,siteIds.size()>0)
                .add("cooOrgIds", cooOrgIds,cooOrgIds.size()>0)
                .add("productFactoryIds", productFactoryIds,productFactoryIds.size()>0)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean1 bean = JSONUtil.fromJson(s, UniversalBean1.class);
                    // A non-200 code only shows the server message. In that case setData is not
                    // reached, so the finished-orders page is not requested for this reload.
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    setData(bean);

                }, e -> {
                    Tip.show("网络请求失败");
                    mLv.refreshComplete();
                    mLv.loadMoreComplete();
                    // Even after a network error the finished-orders page is still requested, so
                    // that part of the list can load without the car list.
                    presenter.listOrderByOrgAndSite(mPage, limit,siteId,cooOrgId,pfId,2);
                });

        // The counts request is sent alongside the car-list request, and nothing here waits for
        // either one.
        presenter.carCountByOrgAndSite(siteId, cooOrgId, pfId);
    }

    /**
     * carList now refers to the response's own list, which is the same list the adapter receives.
     * Later event positions index into it.
     */
    private void setData(UniversalBean1 bean) {
        carList = bean.data;
        //添加车辆列表
        adapter.setData(carList);

        // Both loading indicators are stopped before the chained request, so a failed or slow
        // finished-orders request does not leave a spinner.
        mLv.refreshComplete();
        mLv.loadMoreComplete();

        // Finished orders are fetched after the car list has been set, always with the
        // current mPage. That is 1 right after a reset. Type 2 routes the response to
        // listOrderByOrgAndSite.
        presenter.listOrderByOrgAndSite(mPage, limit,siteId,cooOrgId,pfId,2);
    }

    /**
     * Fetches share details for one transport order, then builds the bottom share popup from
     * shareList and the result. The popup is kept in popupWindowPl so the share_id event can
     * dismiss it.
     */
    private void requestShareData(int orderId) {
        RxHttp.get("https://api.example/v2/order/itemOrder/logistics/getShareTransportOrderInfo")
                .add("transportOrderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }

                    // shareData must be set before the popup opens, because picking a share target
                    // raises share_id, and that branch needs shareData.
                    shareData = bean.data;
                    popupWindowPl = PwUtils.initBottomShare(mContext, mLv,shareList,shareData);

                }, e -> {
                    Tip.show("网络请求失败");
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Views inside the header and the bound views both dispatch here by id. An id with no case
        // does nothing.
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            // orderId comes from setListData. Before any order has loaded it is still 0, and "0"
            // is sent.
            case R.id.cl_2:
                Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", orderId+"");
                startActivity(intent);
                break;
            // Opens a product search scoped by the same client, site and product-factory ids this
            // screen was opened with.
            case R.id.ll_gengduo:
                Intent intent1 = new Intent(mContext, SearchResultActivity.class);
                intent1.putExtra("flag", "product");
                intent1.putExtra("customerId", cooOrgId);
                intent1.putExtra("addressId", siteId);
                intent1.putExtra("pfId", pfId);
                startActivity(intent1);
                break;
            // The latest order's id and the client and site ids are passed as strings to the
            // driver search.
            case R.id.ll_search_driver:
                Intent intent2 = new Intent(mContext, SearchDriverActivity.class);
                intent2.putExtra("orderId", orderId + "");
                intent2.putExtra("customerId", cooOrgId);
                intent2.putExtra("addressId", siteId);
                startActivity(intent2);
                break;
            case R.id.ll_share:
                // Share details are fetched for the latest order in the header, not for a row in
                // the list.
                requestShareData(orderId);
                break;
            case R.id.tv_add://新增车辆
                // Asks the presenter for transport site tasks of this site and client. The
                // listTransportSiteTask callback shows the returned rows in a bottom list popup.
                presenter.listTransportSiteTask(siteId,cooOrgId,pfId);
                break;
        }
    }

    /**
     * Holds the share popup so the share_id event can close it before sharing.
     */
    private PopupWindow popupWindowPl;
    /**
     * Runs on the main thread. Each flag is tested by its own if, not else-if, so the branches are
     * independent. Positions carried by the event index carList, or finishData for
     * detail_cz_finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        if ("lead_time_detail".equals(bean.getFlag())) {
            Log.e("TAG", "detail");
            // The two times and the id from the lead-time popup are sent with the client and site
            // ids. getLeadData later receives the file name.
            presenter.setLeadData(cooOrgId, siteId, bean.time1, bean.time2, bean.getId());
        }
        if ("share_id".equals(bean.getFlag())) {
            // The popup is closed even when shareData is still null. In that case nothing more
            // happens.
            PwUtils.setPwDismiss(popupWindowPl);
            if (shareData==null){
                return;
            }
            // The event's position value is passed as the transport price, and its id is passed on
            // to the share call.
            requestShareID(orderId, bean.getPisition(), bean.getId());
        }
        if ("add_car".equals(bean.getFlag())) {
            // Order, site task and car-type ids are sent as strings, and the success callbacks
            // then reload the lists.
            presenter.addCar(""+bean.getBean().orderId,""+bean.getBean().otstId,""+bean.getBean().carType);
        }

        if ("tv_lead".equals(bean.getFlag())) {
            // The popup is given the lead_time_detail flag, which the first branch of this method
            // handles.
            PwUtils.initLeadPw(mContext, mLv, "lead_time_detail");
        }

        if ("new_client_update".equals(bean.getFlag()) || "sgfinish_update".equals(bean.getFlag())) {
            // Other screens raise these flags after changing cars, so this screen reloads
            // everything.
            setRequestList();
        }
        if ("detail_thm".equals(bean.getFlag())) {
            // Lading info is taken from the chosen car. With no lading entries the event does
            // nothing.
            oneChooseData = carList.get(bean.getPisition());
            if (oneChooseData.ladeInfoList == null || oneChooseData.ladeInfoList.size() <= 0) {
                return;
            }
            // If the first lading entry has no QR code, go straight to the photo picker to upload
            // one. Otherwise the image is read to external storage, named after its URL plus .jpg,
            // and shown by imageRead(filePath, from).
            if (TextUtils.isEmpty(oneChooseData.ladeInfoList.get(0).qrcodeUrl)) {
                type = 10;
                setDataByFlag();
                return;
            }
            // The image is fetched from the QR code URL into a file under the app's folder on
            // external storage. Read type 1 is passed, and imageRead(filePath, from) handles the
            // result.
            presenter.imageRead(oneChooseData.ladeInfoList.get(0).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + oneChooseData.ladeInfoList.get(0).qrcodeUrl + ".jpg", 1);
        }
        //装车
        if ("detail_cz".equals(bean.getFlag())) {
            // The chosen car is kept in oneChooseData, which every menu action and dialog below
            // reads.
            oneChooseData = carList.get(bean.getPisition());

            // Cars with isFlow 0 get a two-row menu: row 0 maps to type 3, the cancel dialog, and
            // row 1 to type 11. Those menu labels come from R.array.cs_order_lz_new1.
            if(oneChooseData.isFlow==0){
                popupWindow1 = PwUtils.initPw(mContext, mLlback, mContext.getResources().getStringArray(R.array.cs_order_lz_new1),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                if (position == 0) {
                                    type = 3;
                                }
                                if (position == 1) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });


                return;
            }

            // Label rows 0 and 1 switch text depending on whether the car already has a driver and
            // a plate, and hasDriver and hasCar record the same facts for the click mapping.
            if (TextUtils.isEmpty(oneChooseData.driverName)) {
                hasDriver = false;
                stringArray[0] = "指派司机";
                stringArray1[0] = "指派司机";
            } else {
                hasDriver = true;
                stringArray[0] = "修改司机";
                stringArray1[0] = "修改司机";
            }

            if (TextUtils.isEmpty(oneChooseData.plateNo)) {
                hasCar = false;
                stringArray[1] = "指派车辆";
                stringArray1[1] = "指派车辆";
            } else {
                hasCar = true;
                stringArray[1] = "调换车辆";
                stringArray1[1] = "调换车辆";
            }

            // Status 0 uses a fixed six-row menu: 0 → 1 assign dialog, 1 → 2 dispatch, 2 → 6
            // finish, 3 → 7 exception, 4 → 3 cancel, 5 → 11.
            if (oneChooseData.transportCarStatus == 0) {//未派车
                popupWindow1 = PwUtils.initPw(mContext, mLv, getResources().getStringArray(R.array.cs_order_wpc2),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                if (position == 0) {
                                    type = 1;
                                }
                                if (position == 1) {
                                    type = 2;
                                }
                                if (position == 2) {
                                    type = 6;
                                }
                                if (position == 3) {//异常
                                    type = 7;
                                }
                                if (position == 4) {//取消
                                    type = 3;
                                }
                                if (position == 5) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });

            } else if (oneChooseData.transportCarStatus == 1 || oneChooseData.transportCarStatus == 2) {//已指派
                // Statuses 1 and 2 use stringArray1 with ten rows. Row 1 maps to 5 when a plate
                // exists and to 16 otherwise. For example, a car with no plate that taps row 1
                // opens the car-assign dialog.
                popupWindow1 = PwUtils.initPw(mContext, mLv, stringArray1,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                // Row 0 opens the driver dialog (type 9) whether or not a driver
                                // is set. The label alone differs.
                                if (position == 0) {
                                    if (hasDriver) {
                                        type = 9;
                                    } else {
                                        type = 9;
                                    }
                                }
                                if (position == 1) {
                                    if (hasCar) {
                                        type = 5;
                                    } else {
                                        type = 16;
                                    }
                                }
                                if (position == 2) {
                                    type = 2;
                                }
                                if (position == 3) {
                                    type = 4;
                                }
                                if (position == 4) {
                                    type = 3;
                                }
                                if (position == 5) {
                                    type = 6;
                                }
                                if (position == 6) {
                                    type = 7;
                                }
                                if (position == 7) {
                                    type = 8;
                                }
                                if (position == 8) {
                                    type = 12;
                                }
                                if (position == 9) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });
            } else if (oneChooseData.transportCarStatus == 4 || oneChooseData.transportCarStatus == 5) {
                // Statuses 4 and 5 use stringArray, which lacks the dispatch row. Rows from 2
                // onward therefore map one step earlier than in the status 1–2 menu: row 2 there
                // is dispatch (2), row 2 here is address change (4).
                popupWindow1 = PwUtils.initPw(mContext, mLv, stringArray,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                if (position == 0) {
                                    if (hasDriver) {
                                        type = 9;
                                    } else {
                                        type = 9;
                                    }
                                }
                                if (position == 1) {
                                    if (hasCar) {
                                        type = 5;
                                    } else {
                                        type = 16;
                                    }
                                }
                                if (position == 2) {
                                    type = 4;
                                }
                                if (position == 3) {
                                    type = 3;
                                }
                                if (position == 4) {
                                    type = 6;
                                }
                                if (position == 5) {
                                    type = 7;
                                }
                                if (position == 6) {
                                    type = 8;
                                }
                                if (position == 7) {
                                    type = 12;
                                }
                                if (position == 8) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });
            } else {
                // Every other status gets a two-row menu: row 0 → 12 transport detail, row 1 → 11.
                popupWindow1 = PwUtils.initPw(mContext, mLv, getResources().getStringArray(R.array.cs_order_lz5),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                if (position == 0) {
                                    type = 12;
                                }
                                if (position == 1) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });
            }
        }
        // Finished rows have their own menu. Only row 0 acts, opening transport detail for
        // finishData at the event's position.
        if ("detail_cz_finish".equals(bean.getFlag())) {
            popupWindow1 = PwUtils.initPw(mContext, mLv, getResources().getStringArray(R.array.cs_order_lz5),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                Intent intent = new Intent(mContext, TransDetailActivity.class);
                                intent.putExtra("orderId", "" + finishData.get(bean.getPisition()).orderId);
                                intent.putExtra("otcId", "" + finishData.get(bean.getPisition()).otcId);
                                startActivity(intent);
                            }

                        }
                    });
            // The window behind the popup is dimmed to half alpha. The RESULT_OK branch of
            // onActivityResult sets it back to 1 when it closes the photo popup.
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }
    }

    /**
     * Registers a share for the order with the given price, sent as a string, then shares the
     * returned transportPickShareId as a page path with the id and the share image.
     */
    private void requestShareID(int order_id, int price, String id) {

        RxHttp.get("https://api.example/v2/transportShare/shareTransportOrder")
                .add("transportOrderId", order_id)
                .add("transportPrice", price + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s2 -> {
                    JgBean bean = JSONUtil.fromJson(s2, JgBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // The share call runs on a new plain thread, not the main thread. It reads
                    // shareData there, so shareData must still be set when the thread runs.
                    new Thread() {
                        @Override
                        public void run() {
                            //传入小程序原始id、小程序路径
                            ShareUtils.shareToMiniWX(mContext, "pages/share/shareInfo?transportPickShareId=" + bean.getTransportPickShareId(), id,shareData.shareImgUrl);
                        }
                    }.start();
                }, e -> {
                    // On failure the error is only logged, and the user sees no message.
                    Log.e("TAG", e.getMessage() + e.getLocalizedMessage());
                });
    }

    /**
     * Shared by all car menus. Each item handler dismisses it before acting.
     */
    private PopupWindow popupWindow1;
    //装车用
    private UniversalBean1.UniversalData oneChooseData;
    /**
     * Runs the action for the current type, which the menus, detail_thm and imageRead set just
     * before calling. oneChooseData must already point at the chosen car.
     */
    private void setDataByFlag() {

        if (type == 1) {
            // The dialog gets the cached payment, settlement and invoice lists. payData and jsData
            // stay null until paymentType and settlementType respond after a client is picked.
            myDialogLz = new MyDialogLz(mContext, payData, jsData, fpData, oneChooseData, oneChooseData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar) {
                    // The body holds one car relation id and one site object. That object carries
                    // the first deliver entry's otsId and a single product form with that entry's
                    // otstId, the weight, the car count and the car list from the dialog.
                    JsonArray otcIds = new JsonArray();
                    otcIds.add(oneChooseData.orderCarRelationId);


                    JsonObject otsdId = new JsonObject();
                    if (oneChooseData.deliverInfoList!=null&&oneChooseData.deliverInfoList.size()>0){
                        otsdId.addProperty("otsId", oneChooseData.deliverInfoList.get(0).otsId);
                    }


                    //orderTransportSiteProductForms
                    JsonArray orderTransportSiteProductForms = new JsonArray();

                    JsonObject orderTransportSiteProductForm = new JsonObject();
                    if (oneChooseData.deliverInfoList!=null&&oneChooseData.deliverInfoList.size()>0){
                        orderTransportSiteProductForm.addProperty("otstId", oneChooseData.deliverInfoList.get(0).otstId);
                    }
                    orderTransportSiteProductForm.addProperty("totalWeight", totalWeight);
                    orderTransportSiteProductForm.addProperty("totalCar", totalCar);
                    orderTransportSiteProductForm.add("carInfos", jsonArray);
                    orderTransportSiteProductForms.add(orderTransportSiteProductForm);

                    otsdId.add("orderTransportSiteProductForms", orderTransportSiteProductForms);

                    presenter.purchaseOrderTransport(oneChooseData.orderId + "", driverId, userType, cooUserId, price, payment, cooPayMode, invoiceId, invoiceName, remarks, driverRemarks, otsdId, otcIds, "", "");
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "trans");
                    startActivityForResult(intent, 120);
                }
            });
        }

        if (type == 2) {
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // An unassigned car is dispatched with mode 2 and its site task id, but only
                    // when it has a deliver entry. Any other status uses mode 4 with otcId.
                    if (oneChooseData.transportCarStatus == 0) {
                        if (oneChooseData.deliverInfoList!=null&&oneChooseData.deliverInfoList.size()>0){
                            presenter.sendCar(2, oneChooseData.orderId + "", oneChooseData.deliverInfoList.get(0).otstId + "", "", driverId, carId, oneChooseData.orderCarRelationId);
                        }
                    } else {
                        presenter.sendCar(4, oneChooseData.orderId + "", "", oneChooseData.otcId + "", driverId, carId, oneChooseData.orderCarRelationId);
                    }
                }

                @Override
                public void setOnDriverClick() {
                    // Clearing id1 makes the 118 and 119 results go to myDialogDd instead of
                    // myDialogZpDriver.
                    id1 = "";
                    goToDriver();
                }

                @Override
                public void setOnCarClick() {
                    id1 = "";
                    goToCar();
                }
            });
        }

        if (type == 3) {
            //取消
            MyDialogCancelEdit d = new MyDialogCancelEdit(mContext, "是否取消该车辆？");
            d.show();
            d.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String text) {
                    // For status 0 the order id is sent with mode 2. For other statuses the order
                    // id is blank and mode 1 is used, and both send the car relation id and the
                    // reason text.
                    if (oneChooseData.transportCarStatus == 0) {//未派车
                        presenter.cancelCar(text, oneChooseData.orderId + "", oneChooseData.orderCarRelationId, 2);
                    } else {//已派车
                        presenter.cancelCar(text, "", oneChooseData.orderCarRelationId, 1);
                    }
                }
            });
        }

        if (type == 4) {
            //修改装车地址单
            chooseClientId = oneChooseData.cooOrgId + "";
            chooseClientType = oneChooseData.cooOrgType + "";
            myDialogEditAddress = new MyDialogEditAddress(mContext, oneChooseData == null ? 0 : oneChooseData.transportPrice, oneChooseData.driverRemarks,
                    oneChooseData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price, String remark, String driverRemark, String cooUserId, String userId) {
                    // Nothing is sent when the car has no deliver entry, since the siteId comes
                    // from the first one.
                    if (oneChooseData.deliverInfoList == null || oneChooseData.deliverInfoList.isEmpty()) {
                        return;
                    }
                    presenter.changeCarDeliverSite(clientType, clientId, oneChooseData.otcId, oneChooseData.deliverInfoList.get(0).siteId, addressId, price, remark, driverRemark, cooUserId, userId);
                }

                @Override
                public void OnCenterClientClick() {
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "client");
                    startActivityForResult(intent, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    // The address picker is scoped to the current client and to the first deliver
                    // entry's siteId.
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "address");
                    intent.putExtra("cooUserMainInfoId", "" + chooseClientId);
                    intent.putExtra("userType", "" + chooseClientType);
                    intent.putExtra("siteId", "" + oneChooseData.deliverInfoList.get(0).siteId);
                    startActivityForResult(intent, 208);
                }
            });

        }

        if (type == 5) {
            //调换车辆
            Tip.show("正在开发中...");
        }

        if (type == 6) {
            //完成
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("orderId", "" + oneChooseData.orderId);
            intent.putExtra("otcId", "" + oneChooseData.otcId);
            intent.putExtra("orderCarRelationId", "" + oneChooseData.orderCarRelationId);
            if(oneChooseData.deliverInfoList!=null&&oneChooseData.deliverInfoList.size()>0){
                if (oneChooseData.deliverInfoList.get(0).otcdstId>0){
                    intent.putExtra("otcdstId",""+oneChooseData.deliverInfoList.get(0).otcdstId);
                }
                intent.putExtra("otstId",""+oneChooseData.deliverInfoList.get(0).otstId);
                intent.putExtra("pfId", ""+oneChooseData.deliverInfoList.get(0).pfId);
            }
            startActivity(intent);
        }

        if (type == 7) {
            //异常
            MyDialogEdit d = new MyDialogEdit(mContext, "是否将订单状态更改为异常状态？", "说明：请确认无误后提交，此操作不可逆！");
            d.show();
            d.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String text) {
                    // Mode 2 with empty extras and an empty array sends the exception with the
                    // text from the dialog as its note.
                    presenter.operateCar(oneChooseData.orderId + "", oneChooseData.orderCarRelationId + "", 2, "", "", text, new JsonArray());
                }
            });
        }

        if (type == 8) {
            Tip.show("正在开发中...");
        }

        if (type == 9) {
            // Pre-filled with the car's current driver, plate and driver id. Confirming sends mode
            // 4 with the new driver and the car's existing carId.
            myDialogZpDriver = new MyDialogZpDriver(mContext, oneChooseData.driverName, oneChooseData.plateNo, oneChooseData.driverId + "");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnDriverClick(String id) {
                    // The dialog supplies id. The 118 and 119 results update myDialogZpDriver only
                    // when it equals "zp", and otherwise go to myDialogDd.
                    id1 = id;
                    goToDriver();
                }

                @Override
                public void OnCarClick(String id) {
                    id1 = id;
                    goToCar();
                }

                @Override
                public void OnCenterItemClick(String driverId) {
                    Log.e("TAG", "driverId-" + driverId);
                    presenter.sendCar(4, oneChooseData.orderId + "", "", oneChooseData.otcId + "", driverId, oneChooseData.carId + "", oneChooseData.orderCarRelationId);
                }
            });
        }
        if (type == 10) {
            // Opens the photo picker. The first handler is the camera and the second the gallery.
            // Both results come back through onActivityResult as RESULT_OK and are uploaded in
            // doPhoto.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mLv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // On Android M and later, with camera permission missing, the tap
                                // only requests the three permissions with code 222, and no photo
                                // is taken.
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(NewClientProDetailActivity.this, new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                } else {
                                    takePhoto();
                                }
                            } else {
                                takePhoto();
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickPhoto();
                        }
                    }
            );
        }

        if (type == 12) {
            Intent intent = new Intent(mContext, TransDetailActivity.class);
            intent.putExtra("orderId", "" + oneChooseData.orderId);
            intent.putExtra("otcId", "" + oneChooseData.otcId);
            startActivity(intent);
        }

        if (type == 16) {
            // The "car" mode of the same dialog. Confirming sends mode 4 with the car's existing
            // driver id and the new plate.
            myDialogZpDriver = new MyDialogZpDriver(mContext,"car", oneChooseData.driverName, oneChooseData.plateNo, oneChooseData.driverId + "");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnDriverClick(String id) {
                    id1 = id;
                    goToDriver();
                }

                @Override
                public void OnCarClick(String id) {
                    id1 = id;
                    goToCar();
                }

                @Override
                public void OnCenterItemClick(String plateNo) {
                    Log.e("TAG", "driverId-" + plateNo);
                    presenter.sendCar(4, oneChooseData.orderId + "", "", oneChooseData.otcId + "", oneChooseData.driverId + "", plateNo, oneChooseData.orderCarRelationId);
                }
            });
        }

    }

    private String chooseClientId;
    private String chooseClientType;

    private String[] stringArray1;
    private String[] stringArray;
    private boolean hasDriver;
    private boolean hasCar;
    /**
     * The action code chosen by a menu row. It stays set after the action, so a later
     * setDataByFlag call reruns the same action.
     */
    private int type;

    /**
     * Filled by paymentType, settlementType and invoiceType, and passed to or refreshed on the
     * type 1 dialog.
     */
    private List<UniversalBean.UniversalData> payData;
    private List<UniversalBean.UniversalData> jsData;
    private List<UniversalBean.UniversalData> fpData;

    /**
     * Each dialog is kept so onActivityResult and the type callbacks can push picks into it. A
     * result that arrives before its dialog was created has nothing to update.
     */
    private MyDialogLz myDialogLz;
    private MyDialogDd myDialogDd;
    private MyDialogEditAddress myDialogEditAddress;
    private MyDialogZpDriver myDialogZpDriver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 118, 119, 120 and 208 are matched on resultCode alone, whatever request started
        // them. 207 needs both codes to match.
        if (resultCode == 118 && data != null) {
            // The picked driver is also kept in fields. A later 119 car pick hands them to
            // myDialogDd together with the car, so both picks stay shown.
            driverName = data.getStringExtra("name");
            driverId = data.getStringExtra("driverId");
            if ("zp".equals(id1)) {
                myDialogZpDriver.setData(driverName, driverId);
            } else {
                myDialogDd.setData(driverName, driverId);
            }
        } else if (resultCode == 119 && data != null) {
            if ("zp".equals(id1)) {
                myDialogZpDriver.setData(data.getStringExtra("name"), data.getStringExtra("id"));
            } else {
                myDialogDd.setData(driverName, driverId, data.getStringExtra("name"), data.getStringExtra("id"),
                        data.getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
            }
        } else if (resultCode == 120 && data != null) {
            // After a client is picked, payment and settlement types for that client are
            // requested, and their callbacks refill this dialog.
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"),
                    data.getStringExtra("userId"), data.getStringExtra("cooUserId"));
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
        } else if (resultCode == 208 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
        } else if (requestCode == 207 && resultCode == 207 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"),
                    data.getStringExtra("userType"), data.getStringExtra("cooUserId"), data.getStringExtra("userId"));
            chooseClientId = data.getStringExtra("id");
            chooseClientType = data.getStringExtra("userType");
            // The address dialog is shown again with the new client, so its picker then uses the
            // updated chooseClientId and chooseClientType.
            myDialogEditAddress.show();
        } else if (resultCode == RESULT_OK) {
            // 关闭选择图片的弹窗
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                // This only runs when the photo popup is still showing, so the dimmed background
                // is restored together with it.
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
            try {
                // A failure while reading or uploading the photo is logged and does not close the
                // screen.
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", e.toString());
            }
        }
    }

    /**
     * driverName and driverId hold the last driver pick for the 119 branch. id1 selects which
     * dialog the driver and car picks update.
     */
    private String driverName = "";
    private String driverId = "";
    private String id1 = "";

    private void goToDriver() {
        // Opens the driver list in single-pick mode. Its result is matched by resultCode 118.
        Intent intent = new Intent(mContext, DriverSettingActivity.class);
        intent.putExtra("flag", "select_one");
        intent.putExtra("title", "选择司机");
        intent.putExtra("jd_status", "0");
        startActivityForResult(intent, 118);
    }

    private void goToCar() {
        // Opens the car list. Its result is matched by resultCode 119.
        Intent intent = new Intent(mContext, CarSettingActivity.class);
        intent.putExtra("jd_status", "0");
        startActivityForResult(intent, 119);
    }

    private PopupWindow mPopupWindowDialog;
    /**
     * Set once when the activity is created, so every photo taken or uploaded from this screen
     * uses the same file name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    private Uri photoUri;
    private File temp1;

    //相册
    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat a generic image get-content intent is used. From KitKat on the media store
        // picker is used, and both return with request code 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }

        startActivityForResult(intent, 1002);
    }

    //拍照
    private void takePhoto() {
        // The camera writes to a file on external storage named filename1. photoUri is kept
        // because a capture with EXTRA_OUTPUT gives no data back to read the image from.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A gallery pick reads its uri from the result. A camera shot reuses the saved photoUri. Both
     * turn the uri into a file and upload it under filename1 with the tag "goodcode".
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {   //相册
            if (data == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
        if (requestCode == 1001) {   // 拍照
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep this finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        // The presenter gets the application and mContext. mContext must already be set when the
        // base class calls this.
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setSuccessData(UniversalBean bean) {
        // center_update tells other subscribers that car data changed. This screen then reloads
        // all of its lists.
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("center_update"));
        setRequestList();
    }

    @Override
    public void setSuccessData(String s) {
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("center_update"));
        setRequestList();
    }

    @Override
    public void setUpdateData(UniversalBean bean) {
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("center_update"));
        setRequestList();
    }

    @Override
    public void setSuccessImgData(String s) {
        // The uploaded image result s is attached as the QR code of the chosen car's first lading
        // entry, identified by its opcId and the car's otcId.
        presenter.uploadQrCode(""+oneChooseData.ladeInfoList.get(0).opcId,s,oneChooseData.otcId);
    }

    @Override
    public void getLeadData(String name, String url) {
        // destPath is replaced by external storage root + title text + name, with no separator
        // between title and name. download later opens this path.
        destPath = Environment.getExternalStorageDirectory() + "/" + mTvTitle.getText().toString() + name;
        presenter.download(destPath, name, false);
    }

    @Override
    public void setListData(UniversalBean bean) {
        // Only the first row is used. With no rows the header card is hidden, and orderId keeps
        // its previous value.
        if (bean.rows!=null&&bean.rows.size()>0){
            cl_2.setVisibility(View.VISIBLE);
            UniversalBean.UniversalData one = bean.rows.get(0);
            if (one!=null){
                // orderId feeds the header card, the driver search and sharing.
                orderId=one.orderId;
                if (TextUtils.isEmpty(one.cooOrgRemarkName)){
                    tv_name1.setText(one.cooOrgName);
                }else {
                    tv_name1.setText(one.cooOrgRemarkName);
                }
                // The count badge shows only when the share record count is above zero.
                if (one.shareRecordCount>0){
                    tv_order_num.setVisibility(View.VISIBLE);
                    tv_order_num.setText(""+one.shareRecordCount);
                }else {
                    tv_order_num.setVisibility(View.GONE);
                }

                if (one.orderTransportSites!=null&&one.orderTransportSites.size()>0){
                    UniversalBean.UniversalData bean1 = one.orderTransportSites.get(0);
                    // The product is shown as four parts joined by " · ", for example type ·
                    // category · brand · model.
                    tv_xh.setText(bean1.ptName+" · "+bean1.catName2+" · "+bean1.brandName+" · "+bean1.modelName);
                    // The car count is shown in colour inside the sentence: totalCar 3 and
                    // totalWeight 96 give 共3车  约96吨.
                    tv_num.setText(Html.fromHtml("共"+"<font color='#026BD0'>"+bean1.totalCar+"</font>"+"车"+"  约"+bean1.totalWeight+"吨"));
                    tv_address1.setText(bean1.factoryOrgName);
                    tv_address2.setText(bean1.siteName);
                    // Each address row opens the map with its own coordinates and name. The
                    // listeners capture bean1 and are replaced on every setListData.
                    ll_address1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MapActivity.class);
                            intent.putExtra("lat", bean1.factoryLat);
                            intent.putExtra("lng", bean1.factoryLon);
                            intent.putExtra("name", bean1.factoryOrgName);
                            mContext.startActivity(intent);
                        }
                    });
                    ll_address2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MapActivity.class);
                            intent.putExtra("lat", bean1.lat);
                            intent.putExtra("lng", bean1.lon);
                            intent.putExtra("name", bean1.siteName);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }else {
            cl_2.setVisibility(View.GONE);
        }
    }

    private int orderId;
    private ConstraintLayout cl_2;
    @Override
    public void orderBaseInfo(UniversalBean bean) {
        // Both labels reuse underwayCount. With 4 underway and 7 complete the first reads 进行中4车
        // 完成7车 and the second 进行中 4车.
        tv_car_num.setText(Html.fromHtml("进行中" + "<font color='#026BD0'>" + bean.data.underwayCount + "</font>" + "车  " + "完成" + "<font color='#FA6400'>" + bean.data.completeCount + "</font>" + "车"));
        tv_continue_num.setText(Html.fromHtml("进行中 " + "<font color='#00A42A'>" + bean.data.underwayCount + "</font>" + "车"));
    }

    @Override
    public void imageRead(String filePath, int from) {
        // Shows the downloaded QR code. Confirming goes to the photo picker (type 10) to upload a
        // replacement, and tapping the image opens it full-screen.
        MyDialogThm myDialogThm = new MyDialogThm(mContext, filePath);
        myDialogThm.show();
        myDialogThm.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(String path) {
                type = 10;
                setDataByFlag();
            }

            @Override
            public void OnImageViewClick(String path) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", path);
                startActivity(intent);
            }
        });
    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean dataAll, int type) {
        // Only responses of type 2 fill the finished list. Any other type is ignored here.
        if (type==2){
            mDataAll = dataAll;
            if (mLoadMore) {
                // A load-more page is inserted at the adapter's current item count, and a first
                // page goes in at index 0 of the just-cleared list. With 10 rows shown, page 2 is
                // inserted at index 10.
                finishData.addAll(adapter.getData().size(), mDataAll.rows);
            } else {
                finishData.addAll(0, dataAll.rows);
            }
            // The adapter gets the accumulated list, the server total and the "finish" mode.
            adapter.setData(finishData,mDataAll.total,"finish");

            mLv.refreshComplete();
            mLv.loadMoreComplete();
        }

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {
        // The returned rows are shown in a bottom list popup anchored on the list.
        PwUtils.initBottomCbLvPw(mContext, mLv, bean.rows);
    }

    @Override
    public void paymentType(UniversalBean bean) {
        // Both lists are pushed each time, so whichever of the two responses arrives second leaves
        // the dialog with both. myDialogLz must exist, which the 120 branch that requests them
        // ensures.
        payData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void settlementType(UniversalBean bean) {
        jsData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    /**
     * Default export file path. getLeadData replaces it before each download.
     */
    private String destPath=Environment.getExternalStorageDirectory() + "/运输车辆信息.xls";
    @Override
    public void download(String url, String filename) {
        Tip.show("下载路径：" + destPath);
        try {
            startActivity(MyUtils.getWordFileIntent(destPath, mContext));
        } catch (Exception e) {
            Tip.show("无可用打开方式,建议下载wps后重试");
        }
    }

    @Override
    public void invoiceType(UniversalBean bean) {
        // Invoice types are requested once from initView and later passed to the type 1 dialog.
        fpData = bean.rows;
    }

    /**
     * This and the callbacks after it are part of OrderView but have empty bodies here.
     */
    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }
}
