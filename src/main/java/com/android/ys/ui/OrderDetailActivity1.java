/*
 * Shows one transport order, identified by the id intent extra, and runs the actions available on
 * the order and on each of its vehicles. Loading is a chain of calls: orderBaseInfo fills the
 * header and sets which sections show for the order status, then asks for cancel-request info,
 * site info and history. listTransportOrderSiteInfos then requests the vehicle rows, which
 * logisticListOrderTransportCarInfos hands to the adapter. Per-vehicle actions arrive as FlagBean
 * events that carry a row position; they set the shared flag and oneChooseData, and setDataByFlag
 * opens the matching dialog, whose picker screens answer through onActivityResult. The success
 * callbacks show a tip, post order_update and reload the order.
 */
package com.android.ys.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.YjYsAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogAddCar;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogCancelInfo;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogDefault2;
import com.android.ys.ui.weight.MyDialogDefault3;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogEditOrder;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogYJ;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.TimeCount1;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import rxhttp.wrapper.param.RxHttp;

/**
 * Serves both as the MVP view that OrderPresenter calls back into and as the single click listener
 * for the bound controls, so every tap funnels through one switch on the view id in onClick.
 */
public class OrderDetailActivity1 extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.top_ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.top_tv_title)
    TextView mTvTitle;

    /**
     * Cancel-request panel views. listTransportSiteTask decides whether mClCancel shows and which
     * of the withdraw link, the refusal box with its reapply link, and the agree/refuse pair are
     * visible and wired.
     */
    @BindView(R.id.tv_cancel_agree)
    TextView mTvCancelAgree;
    @BindView(R.id.tv_cancel_refuse)
    TextView mTvCancelRefuse;
    @BindView(R.id.tv_cancel_date)
    TextView mTvCancelDate;
    @BindView(R.id.tv_cancel_type)
    TextView mTvCancelType;
    @BindView(R.id.tv_cancel_result)
    TextView mTvCancelResult;
    @BindView(R.id.tv_cancel_stop)
    TextView mTvCancelStop;
    @BindView(R.id.cl_cancel_refuse)
    ConstraintLayout cl_cancel_refuse;
    @BindView(R.id.tv_refuse_result)
    TextView tv_refuse_result;
    @BindView(R.id.tv_apple_again)
    TextView tv_apple_again;
    @BindView(R.id.cl_refuse)
    ConstraintLayout mClRefuse;
    @BindView(R.id.cl_cancel)
    ConstraintLayout mClCancel;

    /**
     * Header and summary views; orderBaseInfo rewrites them on every load, so values set elsewhere
     * are overwritten by the next refresh.
     */
    @BindView(R.id.ll_edit_order)
    LinearLayout mLlEditOrder;
    @BindView(R.id.tv_name_desc)
    TextView mTvNameDesc;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_ydh)
    TextView mTvYdh;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_total_weight)
    TextView mTvTotalWeight;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.ll_order_review)
    LinearLayout mLlOrderReview;
    @BindView(R.id.cl_trans_infor)
    ConstraintLayout mClTransInfor;
    @BindView(R.id.ll_thcj)
    LinearLayout mLlThcj;
    @BindView(R.id.tv_thcj)
    TextView mTvThcj;
    @BindView(R.id.tv_more_history)
    TextView mTvMoreHistory;
    /**
     * Hidden in both status branches of orderBaseInfo, so it never shows after a load.
     */
    @BindView(R.id.cl_jd)
    RelativeLayout mClJd;
    @BindView(R.id.tv_status)
    TextView mTvYjStatus;
    @BindView(R.id.iv_yj_jt)
    ImageView mIvYjJt;
    /**
     * Bargaining list, collapsed or expanded by the ll_yj toggle together with its arrow icon.
     */
    @BindView(R.id.lv_yj)
    ListViewHeight mLvYj;
    @BindView(R.id.tv_sure)
    Button mTvSure;
    @BindView(R.id.ll_yj)
    LinearLayout mLlYj;
    @BindView(R.id.tv_yj)
    TextView mTvYj;
    @BindView(R.id.tv_jd)
    TextView mTvJd;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_fp)
    TextView mTvFp;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Auto-refusal countdown area; the bottom-bar copy holds the two time text views that
     * TimeCount1 updates, and tapping ll_djs offers a delay request while time remains.
     */
    @BindView(R.id.ll_djs)
    LinearLayout mLlDjs;
    @BindView(R.id.ll_djs_bottom)
    LinearLayout mLLDjsBottom;
    @BindView(R.id.tv_desc_bottom)
    TextView mTvDescBottom;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;

    /**
     * Collapsible list section toggled through isOpenLz; the arrow image is swapped so it points
     * up while the list is open.
     */
    @BindView(R.id.iv_lz)
    ImageView mIvlz;
    @BindView(R.id.ll_lz)
    LinearLayout mLllz;
    @BindView(R.id.lv_lz)
    ListViewHeight mLvlz;
    /**
     * Transport section shown for every status except 10; the batch panel inside it is closed
     * again by the cancel button and by setUpdateData.
     */
    @BindView(R.id.ll_ys)
    LinearLayout mLlYs;
    @BindView(R.id.rl_ys_status)
    RelativeLayout mRlYsStatus;
    @BindView(R.id.ll_ys_pl_lz)
    LinearLayout mLlYsPlLz;
    @BindView(R.id.tv_ys_plcz)
    Button mTvYsPlcz;
    @BindView(R.id.tv_ys_cancel)
    Button mTvYsCancel;
    @BindView(R.id.tv_fx)
    Button mTvFx;
    @BindView(R.id.lv_car_type)
    ListViewHeight mLvCarType;

    /**
     * Row showing the first site's address; tapping it opens MapActivity at that site when a site
     * list is loaded.
     */
    @BindView(R.id.ll_address)
    LinearLayout mIvAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_project)
    @SuppressLint({"WrongViewCast", "LocalSuppress"})
    TextView mTvProject;
    @BindView(R.id.tv_cp)
    TextView mTvCp;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_zl1)
    TextView mTvZl1;
    @BindView(R.id.tv_zl2)
    TextView mTvZl2;
    @BindView(R.id.tv_zl3)
    TextView mTvZl3;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_trans_price)
    TextView mTvTransPrice;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_js_type)
    TextView mTvJsType;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_dr_remark)
    TextView mTvDriverRemark;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_yjs_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_yjs)
    ImageView mIvYj;
    /**
     * Vehicle rows list backed by ysAdapter; its item click either toggles batch selection or
     * opens the vehicle detail screen.
     */
    @BindView(R.id.lv_yjs)
    ListViewHeight mLvYs;
    @BindView(R.id.iv_dkxd)
    ImageView mIvDkxd;
    @BindView(R.id.tv_add_car)
    Button mTvAddCar;
    @BindView(R.id.ll_search_driver)
    LinearLayout mLlSearchDriver;
    @BindView(R.id.ll_search_car)
    LinearLayout mLlSearchCar;

    /**
     * Expander for the transport-info block; the text and arrow are kept in step with
     * mClTransInfor by both onClick and orderBaseInfo.
     */
    @BindView(R.id.tv_click)
    TextView mTvClick;
    @BindView(R.id.iv_click)
    ImageView mIvClick;
    @BindView(R.id.ll_click)
    LinearLayout mLlClick;
    /**
     * Order cancel button; orderBaseInfo hides it on every load and shows it again only for
     * orderStatus 20.
     */
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    /**
     * Per-vehicle action menu. Every item handler dismisses it before setting flag and calling
     * setDataByFlag.
     */
    private PopupWindow popupWindow1;
    /**
     * Photo source chooser for flag 10; onActivityResult dismisses it and restores the window
     * alpha when a result comes back with RESULT_OK.
     */
    private PopupWindow mPopupWindowDialog;
    /**
     * Share popup, built only after requesrShareData succeeds and dismissed when the share_id
     * event arrives.
     */
    private PopupWindow popupWindowPl;
    /**
     * One bargaining note dialog reused for both agree and refuse replies; each event installs a
     * new listener, so the most recent event decides the reply type sent.
     */
    private MyDialogEdit dialogEdit;
    private MyDialogDefault1 default1;
    /**
     * Kept as a field because the address (300) and product (210) picker results write the chosen
     * names back into this same dialog and show it again.
     */
    private MyDialogEditOrder dialogEditOrder;
    /**
     * Kept so the client (207) and address (208) picker results can fill the open change-site
     * dialog.
     */
    private MyDialogEditAddress myDialogEditAddress;
    /**
     * Kept so the driver (118) and car (119) picker results can fill the dispatch dialog.
     */
    private MyDialogDd myDialogDd;
    /**
     * Kept so the transfer-target result (120) and the payment and settlement callbacks can push
     * data into the open transfer dialog.
     */
    private MyDialogLz myDialogLz;
    private YjYsAdapter ysAdapter;
    /**
     * Bargaining list starts collapsed (false); the list section starts open (isOpenLz true),
     * matching the first tap hiding it.
     */
    private boolean isOpen = false;
    private boolean isOpenYs = true;
    private boolean isOpenLz = true;
    /**
     * otstId of the first product of the first site, set in listTransportOrderSiteInfos and sent
     * with addCar and sendCar.
     */
    private String otstId;
    /**
     * Latest order data from orderBaseInfo; click handlers such as ll_djs, ll_edit_order and tv_yj
     * read it, so they need one completed load.
     */
    private UniversalBean.UniversalData mData;
    /**
     * Sites of the order; only the first entry is read for address, map position, consignee and
     * product data.
     */
    private List<UniversalBean.UniversalData> siteList;

    private boolean isUpdate = false;
    /**
     * True until the first orderBaseInfo finishes. It gates the initial expand or collapse of the
     * transport info and the one-time invoice-type request, so later refreshes keep whatever state
     * the user left the expander in.
     */
    private boolean isFirst = true;
    Context mContext;
    /**
     * Payment, settlement and invoice type lists handed to MyDialogLz when the transfer dialog is
     * built.
     */
    private List<UniversalBean.UniversalData> payData;
    private List<UniversalBean.UniversalData> jsData;
    private List<UniversalBean.UniversalData> fpData;
    /**
     * Vehicle rows from the last non-empty load; every row-based event uses its position as an
     * index into this list.
     */
    private List<UniversalBean.UniversalData> transportInfoList;
    private List<UniversalBean.UniversalData> productInfos;
    /**
     * Batch-selection list; while it holds rows, tapping a vehicle row toggles that row's
     * selection instead of opening its detail.
     */
    private List<UniversalBean.UniversalData> tempTransportInfoList = new ArrayList<>();

    /**
     * Packing kind: 1 or 2 depending on the first product's category name, and it keeps its
     * earlier value when the name matches neither.
     */
    private int pack;
    /**
     * Capacity options for the add-car dialog: cleared in orderBaseInfo, then refilled in
     * listTransportOrderSiteInfos with one value for pack 1 or three values for pack 2.
     */
    private ArrayList<String> mCarTypeData = new ArrayList<>();
    private List<UniversalBean.UniversalData> flowOrderList;

    /**
     * Per-ton transport price copied from mData and passed to the change-site dialog.
     */
    private double transportPrice;
    private String vehicleType = "";
    /**
     * Ids and names returned by the address and product pickers for the edit-order flow; they stay
     * empty strings until a picker returns.
     */
    private String addressId = "";
    private String productInfoId = "";
    private String addressName = "";
    private String productInfoName = "";
    /**
     * Customer and address ids from the order, passed to SearchDriverActivity.
     */
    private String customerId = "";
    private String addressDataId = "";
    /**
     * Driver picked through request 118, kept so that the later car result (119) can send driver
     * and car to the dispatch dialog together.
     */
    private String driverName = "";
    private String driverId = "";
    private String id = "";
    private String orderOneId = "";
    /**
     * Client used by the change-site flow. It starts as the order's cooperating org, is replaced
     * by the client picker (207), and is sent to the address picker (208) to filter addresses.
     */
    private String chooseClientId, chooseClientType, chooseClientName;
    /**
     * The vehicle row the pending action applies to; the event handler sets it before
     * setDataByFlag runs.
     */
    private UniversalBean.UniversalData oneChooseData;
    /**
     * Auto-refusal countdown; replaced on each status-10 load and cancelled in onDestroy.
     */
    private TimeCount1 timeCount1;

    /**
     * Share targets offered in the share popup; one entry is added in initView.
     */
    private List<UniversalBean.UniversalData> shareList = new ArrayList<>();
    /**
     * Share payload from requesrShareData; the share_id event does nothing while it is null.
     */
    UniversalBean.UniversalData shareData;
    /**
     * Action code that setDataByFlag switches on; the menu and event handlers set it just before
     * calling it.
     */
    private int flag = 0;
    private File temp1;
    /**
     * Timestamp-based file name; takePhoto renews it, and the same name is also sent with a
     * gallery image upload.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view7)
    View view7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_order_detail1);

    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        // The adapter, the dialogs and the presenter factory below all take mContext, so it is
        // assigned first.
        mContext = this;
        mTvTitle.setText("订单详情");
        // Order id from the launching intent; every request on this screen is keyed on it.
        id = getIntent().getStringExtra("id");
        mLlBack.setOnClickListener(this);
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlSearchCar.setOnClickListener(this);
        mLlSearchDriver.setOnClickListener(this);
        mLlEditOrder.setOnClickListener(this);
        mLlOrderReview.setOnClickListener(this);
        mLlThcj.setOnClickListener(this);
        mTvMoreHistory.setOnClickListener(this);
        mLlYj.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvYsPlcz.setOnClickListener(this);
        mTvYsCancel.setOnClickListener(this);
        mTvFx.setOnClickListener(this);
        mTvAddCar.setOnClickListener(this);
        mTvYj.setOnClickListener(this);
        mLlDjs.setOnClickListener(this);
        mTvJd.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);
        mIvAddress.setOnClickListener(this);
        mLllz.setOnClickListener(this);
        mLlClick.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mLvYj.setFocusable(false);
        mLvYs.setFocusable(false);
        mLvlz.setFocusable(false);
        // Only one share target is added, so the share popup lists a single option.
        shareList.add(new UniversalBean.UniversalData(R.mipmap.bg_wechat, "微信"));
        ysAdapter = new YjYsAdapter(mContext);
        mLvYs.setAdapter(ysAdapter);
        dialogEdit = new MyDialogEdit(mContext, "议价说明");
        // Pull-to-refresh restarts the whole load chain through orderBaseInfo and then calls
        // setSiwpeRefresh on the layout.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isUpdate = true;
                presenter.orderBaseInfo(id);
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });


        // In batch mode the position indexes tempTransportInfoList and flips that row's selection.
        // Otherwise it indexes transportInfoList, and only rows whose transportCarStatus is not 0
        // open TransDetailActivity with the order id and the row's otcId.
        mLvYs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                if (tempTransportInfoList != null && tempTransportInfoList.size() > 0) {
                    tempTransportInfoList.get(position).setSelect(!tempTransportInfoList.get(position).isSelect());
                    ysAdapter.notifyDataSetChanged();
                } else {
                    if (transportInfoList.get(position).transportCarStatus != 0) {
                        Intent intent = new Intent(mContext, TransDetailActivity.class);
                        intent.putExtra("orderId", id);
                        intent.putExtra("otcId", "" + transportInfoList.get(position).otcId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public OrderPresenter initPresenter() {
        // Built from the application and mContext, which initView assigns.
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the order each time the screen comes back to the foreground, so changes made in
        // screens launched from here show up.
        new Thread() {
            @Override
            public void run() {
                presenter.orderBaseInfo(id);
            }
        }.start();
        Log.e("TAG", "order--" + orderOneId);
    }

    @BindView(R.id.tv_history_status)
    TextView mTvHistoryStatus;
    @BindView(R.id.tv_history_date)
    TextView mTvHistoryDate;
    @BindView(R.id.tv_history_car)
    TextView mTvHistoryCar;
    @BindView(R.id.cl_history)
    ConstraintLayout mClHistory;

    /**
     * 请求订单操作历史
     */
    private void requestHistoryData() {
        // Loads the operation history for orderType 2. Only the last element is shown: its node
        // name, its time, and a label chosen from operationType 1 to 4; any other type leaves the
        // previous label. An empty list hides the card and the more link, while a non-200 code or
        // an error leaves the card unchanged.
        RxHttp.get("https://api.logistics.example/v2/operation/list")
                .add("orderType", "2")
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    GhsBean2 bean = JSONUtil.fromJson(s, GhsBean2.class);
                    if (bean.getCode() != 200) {
                        return;
                    }
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mClHistory.setVisibility(View.VISIBLE);
                        mTvMoreHistory.setVisibility(View.VISIBLE);
                        mTvHistoryCar.setText(bean.getData().get(bean.getData().size() - 1).getNodeName());
                        mTvHistoryDate.setText(bean.getData().get(bean.getData().size() - 1).getCreateTime());
                        String s1 = bean.getData().get(bean.getData().size() - 1).getOperationType();
                        if ("1".equals(s1)) {
                            mTvHistoryStatus.setText("更改了订单状态");
                        }
                        if ("2".equals(s1)) {
                            mTvHistoryStatus.setText("议价操作");
                        }
                        if ("3".equals(s1)) {
                            mTvHistoryStatus.setText("派车");
                        }
                        if ("4".equals(s1)) {
                            mTvHistoryStatus.setText("修改地址操作");
                        }
                    } else {
                        mClHistory.setVisibility(View.GONE);
                        mTvMoreHistory.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });
    }


    private void requesrShareData(String id) {
        // Fetches share data for the order. On success it keeps the result in shareData and builds
        // the share popup anchored to the back button; a non-200 code or a network error only
        // shows a tip.
        RxHttp.get("https://api.logistics.example/v2/order/itemOrder/logistics/getShareTransportOrderInfo")
                .add("transportOrderId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }

                    shareData = bean.data;
                    popupWindowPl = PwUtils.initBottomShare(mContext, mLlBack, shareList, shareData);
                }, throwable -> {
                    Log.e("TAG", "share-" + throwable.getMessage());
                    Tip.show("网络异常，请稍后重试");
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            // Toggles the list section; isOpenLz starts true, so the first tap hides the list and
            // turns the arrow down.
            case R.id.ll_lz:
                if (isOpenLz) {
                    mLvlz.setVisibility(View.GONE);
                    mIvlz.setImageResource(R.mipmap.bg_bottom_jt);

                } else {
                    mLvlz.setVisibility(View.VISIBLE);
                    mIvlz.setImageResource(R.mipmap.bg_top_jt);

                }
                isOpenLz = !isOpenLz;
                break;
            case R.id.ll_address:
                // Needs a loaded site list. The first site's lat, lon and name go to MapActivity.
                if (siteList == null || siteList.size() == 0) {
                    Tip.show("暂未发现地址");
                    return;
                }
                Intent intent2 = new Intent(mContext, MapActivity.class);
                intent2.putExtra("lat", siteList.get(0).lat);
                intent2.putExtra("lng", siteList.get(0).lon);
                intent2.putExtra("name", siteList.get(0).siteName);
                startActivity(intent2);
                break;
            case R.id.ll_yj:
                // Bargaining list toggle; isOpen starts false, so the first tap shows the list and
                // turns the arrow up.
                if (isOpen) {
                    mLvYj.setVisibility(View.GONE);
                    mIvYj.setImageResource(R.mipmap.bg_bottom_jt);

                } else {
                    mLvYj.setVisibility(View.VISIBLE);
                    mIvYj.setImageResource(R.mipmap.bg_top_jt);

                }
                isOpen = !isOpen;
                break;
            case R.id.ll_thcj:
                // Opens the map at the first product's factory location; with no products it shows
                // the same no-address tip as the address row.
                if (productInfos == null || productInfos.size() == 0) {
                    Tip.show("暂未发现地址");
                    return;
                }
                Intent intent1 = new Intent(mContext, MapActivity.class);
                intent1.putExtra("lat", productInfos.get(0).factoryLat);
                intent1.putExtra("lng", productInfos.get(0).factoryLon);
                intent1.putExtra("name", productInfos.get(0).factoryOrgName);
                startActivity(intent1);
                break;
            case R.id.tv_jd:
                // Acceptance is sent only after the confirm dialog's callback fires.
                default1 = new MyDialogDefault1(mContext, "是否确定接单?");
                default1.show();
                default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        presenter.acceptOrder(id);
                    }
                });
                break;
            case R.id.tv_refuse:
                // The text the user types in the refusal dialog is sent as the reason.
                MyDialogEdit edit = new MyDialogEdit(mContext, "温馨提示", "是否确定拒绝此订单？", "");
                edit.show();
                edit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        presenter.refuseOrder(id, content);
                    }
                });
                break;
            case R.id.ll_djs:
                // Acts only while the auto-refusal countdown is positive. The dialog receives
                // delayCount + 1 (a delayCount of 2 gives 3), and confirming sends the delay
                // request.
                if (mData.autoRefuseLeftTime > 0) {
                    MyDialogDefault2 mdd = new MyDialogDefault2(mContext, mData.delayCount + 1, "djs");
                    mdd.show();
                    mdd.setOnCenterItemClickListener(new MyDialogDefault2.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String content) {
                            requestDelayJdData();
                        }
                    });
                }
                break;
            case R.id.ll_edit_order:
                // Two-step confirm. The content entered in the edit dialog is shown again in
                // MyDialogDefault3 together with the picked address and product names, and only
                // that second confirmation sends requestEditOrderData with the picked ids, which
                // are empty strings if nothing was picked.
                dialogEditOrder = new MyDialogEditOrder(mContext, mData.totalWeight, mData.transportPrice);
                dialogEditOrder.show();
                dialogEditOrder.setOnCenterItemClickListener(new MyDialogEditOrder.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        MyDialogDefault3 mdd1 = new MyDialogDefault3(mContext, addressName, productInfoName, content);
                        mdd1.show();
                        mdd1.setOnCenterItemClickListener(new MyDialogDefault3.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(String s) {
                                presenter.requestEditOrderData("" + mData.orderId, productInfoId, addressId, content);
                            }
                        });
                    }

                    // Address picker for the order's cooperating org; it is opened with request
                    // 300 and its result is matched on result code 208.
                    @Override
                    public void OnCenterAddressClick(String content) {
                        if (mData == null) {
                            return;
                        }
                        Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                        intent1.putExtra("flag", "address");
                        intent1.putExtra("type", "add_order");
                        intent1.putExtra("cooUserMainInfoId", "" + mData.cooOrgId);
                        intent1.putExtra("userType", "" + mData.cooOrgType);
                        startActivityForResult(intent1, 300);
                    }

                    @Override
                    public void OnCenterXhClick(String content) {
                        Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                        intent1.putExtra("flag", "xh");
                        intent1.putExtra("pcId", vehicleType);
                        intent1.putExtra("productTypeId", "" + productInfos.get(0).ptId);
                        intent1.putExtra("factoryId", "" + productInfos.get(0).factoryOrgId);
                        startActivityForResult(intent1, 210);
                    }
                });
                break;
            case R.id.tv_yj:
                // Bargaining: the new price goes in a JSON object keyed by the first product's
                // pfId, and the remark is sent alongside it.
                MyDialogYJ yj = new MyDialogYJ(mContext, "" + mData.transportPrice);
                yj.show();
                yj.setOnCenterItemClickListener(new MyDialogYJ.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String price, String remark) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("pfId", productInfos.get(0).pfId);
                        jsonObject.addProperty("productPrice", price);
                        presenter.priceNegotiate(id, jsonObject, remark);

                    }
                });
                break;
            case R.id.tv_add_car:
                if (mCarTypeData == null) {
                    return;
                }
                // The options come from mCarTypeData, which is empty until the site callback fills
                // it; the chosen value goes to addCar with otstId.
                MyDialogAddCar car = new MyDialogAddCar(mContext, mCarTypeData);
                car.show();
                car.setOnCenterItemClickListener(new MyDialogAddCar.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        Log.e("TAG", "name-" + content);
                        presenter.addCar(id, otstId, content);
                    }
                });
                break;
            case R.id.ll_search_driver:
                // Passes the order, customer and address ids so the driver search can be tied to
                // this order.
                Intent intent = new Intent(mContext, SearchDriverActivity.class);
                intent.putExtra("orderId", id);
                intent.putExtra("customerId", customerId);
                intent.putExtra("addressId", addressDataId);
                startActivity(intent);
                break;
            case R.id.ll_search_car:
                // Sharing starts with a request; the share popup appears only once that request
                // returns.
                requesrShareData(id);
                break;
            case R.id.tv_fx:
                if (tempTransportInfoList == null) {
                    return;
                }
                // Inverts the selection of each row in the batch list, then redraws the adapter in
                // mode 1.
                for (int i = 0; i < tempTransportInfoList.size(); i++) {
                    tempTransportInfoList.get(i).setSelect(!tempTransportInfoList.get(i).isSelect());
                }
                ysAdapter.setData(tempTransportInfoList, "1");
                break;
            case R.id.tv_ys_cancel:
                // Leaves batch mode: empties the batch list, deselects every vehicle row, redraws
                // in mode 0, hides the batch controls and shows the add-car button again.
                tempTransportInfoList.clear();
                if (transportInfoList == null) {
                    return;
                }
                for (int i = 0; i < transportInfoList.size(); i++) {
                    transportInfoList.get(i).setSelect(false);
                }
                ysAdapter.setData(transportInfoList, "0");
                mLlYsPlLz.setVisibility(View.GONE);
                mTvYsPlcz.setVisibility(View.GONE);
                mTvAddCar.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_order_review:
                Intent intent3 = new Intent(mContext, OrderReviewActivity.class);
                intent3.putExtra("id", id);
                startActivity(intent3);
                break;
            case R.id.tv_more_history:
                Intent intent4 = new Intent(mContext, OHistoryActivity.class);
                intent4.putExtra("id", id);
                // orderType 2 matches the value requestHistoryData sends, so the full history
                // screen lists the same records.
                intent4.putExtra("orderType", "2");
                startActivity(intent4);
                break;
            case R.id.ll_click:
                // Expands or collapses the transport info and swaps the label and arrow to match.
                if (mClTransInfor.getVisibility() == View.VISIBLE) {
                    mTvClick.setText("点击展开");
                    mIvClick.setImageResource(R.mipmap.bg_bottom_jt);
                    mClTransInfor.setVisibility(View.GONE);
                } else {
                    mTvClick.setText("点击收起");
                    mIvClick.setImageResource(R.mipmap.bg_top_jt);
                    mClTransInfor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_cancel:
                // The cancel application is sent with the explanation the user types.
                MyDialogEdit edit1 = new MyDialogEdit(mContext, "取消说明", "请填写取消此订单的说明", "");
                edit1.show();
                edit1.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        presenter.applyCancel(id, content);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 申请延迟接单
     */
    private void requestDelayJdData() {
        // Delay request for the order. A success shows a tip and reloads the order, which restarts
        // the countdown from the new remaining time; a non-200 code shows the server message, and
        // errors are ignored.
        RxHttp.postForm("https://api.logistics.example/order/order/delayOrderApply")
                .add("orderId", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }

                    Tip.show(mContext.getString(R.string.data_success));
                    presenter.orderBaseInfo(id);
                }, throwable -> {
                });
    }

    /**
     * 按 flag 执行所选车辆的操作
     */
    private void setDataByFlag() {
        // Runs the action for oneChooseData chosen by flag: 1 transfer dialog, 2 dispatch driver
        // and car, 3 cancel the vehicle, 4 change delivery site, 6 finish screen, 7 mark abnormal,
        // 10 photo chooser. Both flag and oneChooseData must be set first.
        if (flag == 1) {
            myDialogLz = new MyDialogLz(mContext, payData, jsData, fpData, mData, oneChooseData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterDriverClick() {
                    Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                    intent1.putExtra("flag", "trans");
                    startActivityForResult(intent1, 120);
                }

                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar) {
                    // Builds the transfer body. The selected row's relation id goes in a
                    // one-element array. The first site's otsId wraps a single product form that
                    // holds the first product's otstId and the dialog's weight, car count and car
                    // list. Consignee name and phone come from the first site.
                    JsonArray jsonArray1 = new JsonArray();
                    jsonArray1.add(oneChooseData.orderCarRelationId);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("otsId", siteList.get(0).otsId);
                    JsonArray jsonArray2 = new JsonArray();
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("otstId", siteList.get(0).productInfos.get(0).otstId);
                    jsonObject1.addProperty("totalWeight", totalWeight);
                    jsonObject1.addProperty("totalCar", totalCar);
                    jsonObject1.add("carInfos", jsonArray);
                    jsonArray2.add(jsonObject1);
                    jsonObject.add("orderTransportSiteProductForms", jsonArray2);
                    presenter.purchaseOrderTransport(id, driverId, userType, cooUserId, price, payment, cooPayMode, invoiceId, invoiceName, remarks, driverRemarks, jsonObject, jsonArray1, siteList.get(0).consigneeName, siteList.get(0).consigneeTel);
                }
            });
        }
        if (flag == 2) {
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // Rows with status 0 dispatch in mode 2 against this order with an empty otc
                    // id; other rows use mode 4 with the row's own orderId and otcId.
                    if (oneChooseData.transportCarStatus == 0) {
                        presenter.sendCar(2, id, otstId, "", driverId, carId, oneChooseData.orderCarRelationId);
                    } else {
                        presenter.sendCar(4, "" + oneChooseData.orderId, otstId, "" + oneChooseData.otcId, driverId, carId, oneChooseData.orderCarRelationId);
                    }
                }

                @Override
                public void setOnDriverClick() {
                    // Driver picker returns through result code 118, which stores the driver and
                    // fills the dialog.
                    Intent intent1 = new Intent(mContext, DriverSettingActivity.class);
                    intent1.putExtra("flag", "select_one");
                    intent1.putExtra("title", "选择司机");
                    intent1.putExtra("jd_status", "0");
                    startActivityForResult(intent1, 118);
                }

                @Override
                public void setOnCarClick() {
                    // Car picker, filtered by the order's vehicle type, returns through result
                    // code 119.
                    Intent intent1 = new Intent(mContext, CarSettingActivity.class);
                    intent1.putExtra("jd_status", "0");
                    intent1.putExtra("vehicleType", vehicleType);
                    startActivityForResult(intent1, 119);
                }
            });
        }

        if (flag == 3) {
            MyDialogCancelEdit edit1 = new MyDialogCancelEdit(mContext, "是否取消该车辆？");
            edit1.show();
            edit1.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String content) {
                    // Status-0 rows are cancelled in mode 2 with the order id; other rows use mode
                    // 1 with an empty order id. The relation id identifies the vehicle in both.
                    if (oneChooseData.transportCarStatus == 0) {
                        presenter.cancelCar(content, "" + id, oneChooseData.orderCarRelationId, 2);
                    } else {
                        presenter.cancelCar(content, "", oneChooseData.orderCarRelationId, 1);

                    }
                }
            });
        }
        if (flag == 4) {
            // The client starts as the order's cooperating org, so the address picker can be used
            // before any client is chosen. The change request targets the first deliver site of
            // the selected row.
            chooseClientId = "" + mData.cooOrgId;
            chooseClientType = "" + mData.cooOrgType;
            myDialogEditAddress = new MyDialogEditAddress(mContext, transportPrice, mData.driverRemarks, oneChooseData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price, String remark, String driverRemark, String cooUserId, String userId) {
                    presenter.changeCarDeliverSite(clientType, clientId, oneChooseData.otcId, oneChooseData.deliverInfos.get(0).siteId, addressId, price, remark, driverRemark, cooUserId, userId);
                }

                @Override
                public void OnCenterClientClick() {
                    Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                    intent1.putExtra("flag", "client");
                    startActivityForResult(intent1, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                    intent1.putExtra("flag", "address");
                    intent1.putExtra("cooUserMainInfoId", "" + chooseClientId);
                    intent1.putExtra("userType", "" + chooseClientType);
                    intent1.putExtra("siteId", "" + oneChooseData.deliverInfos.get(0).siteId);
                    startActivityForResult(intent1, 208);
                }
            });
        }
        if (flag == 5) {
            Tip.show("开发中...");
        }
        if (flag == 6) {
            // The site product extras are added only when a site list is loaded; otherwise the
            // finish screen gets just the order, otc and relation ids.
            Intent intent1 = new Intent(mContext, OSgfinishActivity.class);
            intent1.putExtra("orderId", "" + id);
            intent1.putExtra("otcId", "" + oneChooseData.otcId);
            intent1.putExtra("orderCarRelationId", "" + oneChooseData.orderCarRelationId);
            if (siteList != null && siteList.size() > 0) {
                intent1.putExtra("otstId", "" + siteList.get(0).productInfos.get(0).otstId);
                intent1.putExtra("pfId", "" + siteList.get(0).productInfos.get(0).pfId);
            }
            startActivity(intent1);
        }
        if (flag == 7) {
            // Sends operateCar type 2 for the selected row with empty strings, an empty array and
            // the user's note.
            MyDialogEdit edit1 = new MyDialogEdit(mContext, "是否将订单状态更改为异常状态？", "说明：请确认无误后提交，此操作不可逆！");
            edit1.show();
            edit1.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String content) {
                    presenter.operateCar(id + "", oneChooseData.orderCarRelationId + "", 2, "", "", content, new JsonArray());
                }
            });
        }

        if (flag == 10) {
            // On API 23 and above, without camera permission, it asks for camera and storage with
            // request code 222 and returns without opening the camera in this call. The gallery
            // option needs no check here.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mLlBack, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderDetailActivity1.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            return;
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhoto();
                }
            });
        }

    }

    /**
     * Set before the camera starts, because the 1001 result is handled through this stored Uri
     * rather than the returned intent.
     */
    private Uri photoUri;//图片uri地址

    private void takePhoto() {
        // The photo is written to a timestamp-named file at the external storage root through a
        // file Uri passed as EXTRA_OUTPUT, and the result comes back as request 1001. Without
        // mounted storage it only shows a tip.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            filename1 = String.valueOf(System.currentTimeMillis()) + ".jpg";
            File tempFile = new File(Environment.getExternalStorageDirectory(), filename1);
            photoUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 传递路径
            startActivityForResult(intent, 1001);
        } else {
            Tip.show("内存卡不存在");
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent();

        // Before KitKat it uses a GET_CONTENT image chooser; from KitKat it picks from the
        // MediaStore images collection. Both return as request 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    /**
     * Both sources end in the same upload: the Uri is resolved to a File and sent with filename1
     * and the goodcode tag, and setSuccessImgData then receives the result. A gallery result with
     * no data only shows a tip.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            if (data == null) {
                Tip.show("图片上传有误");
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is matched on request 300 plus result code 208. It updates the
        // edit-order dialog created in onClick and shows it again.
        if (requestCode == 300 && resultCode == 208 && data != null) {
            addressId = data.getStringExtra("id");
            addressName = data.getStringExtra("name");
            dialogEditOrder.setData(addressName);
            dialogEditOrder.show();
        }
        // Matched on the result code alone; the product picker sends back 210.
        if (resultCode == 210 && data != null) {
            productInfoId = data.getStringExtra("id");
            productInfoName = data.getStringExtra("name");
            dialogEditOrder.setData(addressName, productInfoName);
            dialogEditOrder.show();
        }
        // The driver is remembered here because the car result needs it as well.
        if (resultCode == 118 && data != null) {
            driverName = data.getStringExtra("name");
            driverId = data.getStringExtra("driverId");
            myDialogDd.setData(driverName, driverId);
        }
        if (resultCode == 119 && data != null) {
            // Sends the stored driver together with the chosen car's name and id and the car's own
            // driver name and id.
            myDialogDd.setData(driverName, driverId, data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
        }
        // Once a transfer target is chosen, its payment and settlement types are requested; they
        // arrive in paymentType and settlementType, which push them into myDialogLz.
        if (resultCode == 120 && data != null) {
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userId"), data.getStringExtra("cooUserId"));
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
        }
        // Address picked for the change-site dialog; requiring request 208 keeps it apart from the
        // edit-order address result that shares result code 208.
        if (requestCode == 208 && resultCode == 208 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
            myDialogEditAddress.show();
        }
        if (requestCode == 207 && resultCode == 207 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userType"), data.getStringExtra("cooUserId"), data.getStringExtra("userId"));
            // The chosen client is kept, so a following address pick is filtered by it.
            chooseClientId = data.getStringExtra("id");
            chooseClientType = data.getStringExtra("userType");
            myDialogEditAddress.show();
        }
        // Any RESULT_OK closes the photo chooser and goes to doPhoto, which acts only on 1001 and
        // 1002. Exceptions while resolving or uploading the file are caught and printed.
        if (resultCode == RESULT_OK) {
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享订单
     */
    private void requestShareID(String id, int price, String platType) {

        // Registers the share with the given price and, on success, starts ShareWxThread and opens
        // ShareUrlActivity with the QR image URL, the description and the platform type. A non-200
        // code shows the server message.
        RxHttp.get("https://api.logistics.example/v2/transportShare/shareTransportOrder")
                .add("transportOrderId", id)
                .add("transportPrice", "" + price)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    new ShareWxThread(this, bean, platType).start();
                    new Thread() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, ShareUrlActivity.class);
                            intent.putExtra("imgPath", bean.getData().getQrCodeUrl());
                            intent.putExtra("title", "物流订单分享");
                            intent.putExtra("descpription", bean.getData().getDescription());
                            intent.putExtra("platType", platType);
                            startActivity(intent);
                        }
                    }.start();
                }, throwable -> {
                    Log.e("TAG", throwable.getMessage() + throwable.getLocalizedMessage());
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        if ("share_id".equals(bean.getFlag())) {
            // The popup is dismissed first. The event's position value becomes the share price and
            // its id the platform type.
            PwUtils.setPwDismiss(popupWindowPl);
            if (shareData == null) {
                return;
            }
            requestShareID(id, bean.getPisition(), bean.getId());
        }
        if ("thm_show".equals(bean.getFlag())) {
            // The row is selected before the image is read, because confirming the QR dialog opens
            // the photo chooser for oneChooseData.
            oneChooseData = transportInfoList.get(bean.getPisition());
            orderOneId = "" + oneChooseData.orderId;
            // The QR URL is used both as the source and as the file name under the package's
            // folder on external storage. 1 is the from value imageRead(String, int) checks before
            // showing the QR dialog.
            presenter.imageRead(oneChooseData.ladeInfos.get(0).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + oneChooseData.ladeInfos.get(0).qrcodeUrl + ".jpg", 1);
        }
        if ("thm_update".equals(bean.getFlag())) {
            // Goes straight to the photo chooser for the row without showing the current QR image.
            oneChooseData = transportInfoList.get(bean.getPisition());
            orderOneId = "" + oneChooseData.orderId;
            flag = 10;
            setDataByFlag();
        }
        if ("trans_diaodu".equals(bean.getFlag())) {
            // Opens the dispatch dialog for the row.
            flag = 2;
            oneChooseData = transportInfoList.get(bean.getPisition());
            orderOneId = "" + oneChooseData.orderId;
            Log.e("TAG", "order--" + orderOneId);
            setDataByFlag();
        }

        if ("order_detail_cz_one_wjd".equals(bean.getFlag())) {
            // Menu for rows sent with the wjd flag: positions 0 to 4 map to flags 1, 6, 7, 3 and
            // 11.
            oneChooseData = transportInfoList.get(bean.getPisition());
            orderOneId = "" + oneChooseData.orderId;
            Log.e("TAG", "order--" + orderOneId);
            popupWindow1 = PwUtils.initPw(mContext, mLlBottom, getResources().getStringArray(R.array.cs_order_wpc1), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popupWindow1 != null && popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    }
                    if (position == 0) {
                        flag = 1;
                    }
                    if (position == 1) {
                        flag = 6;
                    }
                    if (position == 2) {
                        flag = 7;
                    }
                    if (position == 3) {
                        flag = 3;
                    }
                    if (position == 4) {
                        flag = 11;
                    }

                    setDataByFlag();
                }
            });
        }
        if ("order_detail_cz_one".equals(bean.getFlag())) {
            oneChooseData = transportInfoList.get(bean.getPisition());
            orderOneId = "" + oneChooseData.orderId;

            // isFlow 0 gives a two-item menu: position 0 maps to flag 3 and position 1 to flag 11.
            if (oneChooseData.isFlow == 0) {
                popupWindow1 = PwUtils.initPw(mContext, mLlBottom, mContext.getResources().getStringArray(R.array.cs_order_lz_new1), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow1 != null && popupWindow1.isShowing()) {
                            popupWindow1.dismiss();
                        }
                        if (position == 0) {
                            flag = 3;
                        }
                        if (position == 1) {
                            flag = 11;
                        }
                        setDataByFlag();
                    }
                });
            } else {
                // Status 0 gives eight items, mapped by position to flags 1, 2, 5, 4, 6, 7, 3 and
                // 11.
                if (oneChooseData.transportCarStatus == 0) {

                    popupWindow1 = PwUtils.initPw(mContext, mLlBottom, getResources().getStringArray(R.array.cs_order_dzp), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                flag = 1;
                            }
                            if (position == 1) {
                                flag = 2;
                            }
                            if (position == 2) {
                                flag = 5;
                            }
                            if (position == 3) {
                                flag = 4;
                            }
                            if (position == 4) {
                                flag = 6;
                            }
                            if (position == 5) {
                                flag = 7;
                            }
                            if (position == 6) {
                                flag = 3;
                            }
                            if (position == 7) {
                                flag = 11;
                            }
                            setDataByFlag();
                        }
                    });
                } else if (oneChooseData.transportCarStatus == 1 || oneChooseData.transportCarStatus == 2 || oneChooseData.transportCarStatus == 3) {
                    popupWindow1 = PwUtils.initPw(mContext, mLlBottom, getResources().getStringArray(R.array.cs_order_djd), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                flag = 2;
                            }
                            if (position == 1) {
                                flag = 5;
                            }
                            if (position == 2) {
                                flag = 4;
                            }
                            if (position == 3) {
                                flag = 6;
                            }
                            if (position == 4) {
                                flag = 7;
                            }
                            if (position == 5) {
                                flag = 3;
                            }
                            if (position == 6) {
                                flag = 11;
                            }
                            setDataByFlag();
                        }
                    });
                } else if (oneChooseData.transportCarStatus == 4 || oneChooseData.transportCarStatus == 5) {
                    popupWindow1 = PwUtils.initPw(mContext, mLvCarType, getResources().getStringArray(R.array.cs_order_ycc), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                flag = 4;
                            }
                            if (position == 1) {
                                flag = 5;
                            }
                            if (position == 2) {
                                flag = 6;
                            }
                            if (position == 3) {
                                flag = 7;
                            }
                            if (position == 4) {
                                flag = 3;
                            }
                            if (position == 5) {
                                flag = 11;
                            }
                            setDataByFlag();
                        }
                    });
                }
            }
        }
        // Agrees to a bargaining entry: the event id names the entry, and reply type 0 is sent
        // with the note. The refuse branch below sends type 1.
        if ("order_yj_agree".equals(bean.getFlag())) {
            dialogEdit.show();
            dialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String content) {
                    presenter.replyPriceNegotiate(bean.getId(), content, 0);
                }
            });
        }
        if ("order_yj_refuse".equals(bean.getFlag())) {
            dialogEdit.show();
            dialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String content) {
                    presenter.replyPriceNegotiate(bean.getId(), content, 1);
                }
            });
        }
        // Events raised by the finish, re-dispatch, detail and order-update flows all trigger a
        // fresh load.
        if ("sgfinish_update".equals(bean.getFlag())||"tiaoche_update".equals(bean.getFlag())||"trans_detail".equals(bean.getFlag())||"update_order".equals(bean.getFlag())) {
            presenter.orderBaseInfo(id);
        }

    }

    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("order_update", ""));
        presenter.orderBaseInfo(id);
    }

    @Override
    public void setSuccessData(String bean) {
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("order_update", ""));
        presenter.orderBaseInfo(id);
    }

    @Override
    public void setUpdateData(UniversalBean bean) {
        Tip.show("操作成功");
        EventBus.getDefault().post(new FlagBean("order_update", "1"));
        if (mLlYsPlLz.getVisibility() == View.VISIBLE) {
            mLlYsPlLz.setVisibility(View.GONE);
            mTvYsPlcz.setVisibility(View.GONE);
            mTvAddCar.setVisibility(View.VISIBLE);
        }
        tempTransportInfoList.clear();
        presenter.orderBaseInfo(id);
    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setSuccessImgData(String s) {
        presenter.uploadQrCode("" + oneChooseData.ladeInfos.get(0).opcId, s, oneChooseData.otcId);
    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {
        mData = bean.data;
        customerId = "" + mData.customerId;
        addressDataId = "" + mData.addressId;
        mTvNameDesc.setText(MyUtils.getCustomType(mData.cooOrgType));
        mTvOrderNum.setText(mData.orderSn);
        mTvYdh.setText(mData.cooOrgRemarkName);
        mTvDate.setText(DateUtils.getLongToDate(Long.valueOf(mData.createTime), "yyyy-MM-dd HH:mm:ss"));
        mTvTotalWeight.setText(Html.fromHtml("数量合计： <font color='#696969'>" + mData.totalWeight + "吨" + "</font>"));
        // The estimate is total weight times the per-ton price, so 30 tons at 45 gives 1350.0.
        mTvTotalPrice.setText(Html.fromHtml("预计费用： <font color='#FF6F00'>" + mData.totalWeight * mData.transportPrice + "元" + "</font>"));
        // Emptied here so the site callback refills the options once per load instead of appending
        // to the old ones.
        mCarTypeData.clear();
        // isAgentOrder 0 shows the agent-order badge; any other value hides it.
        if (mData.isAgentOrder == 0) {
            mIvDkxd.setVisibility(View.VISIBLE);
        } else {
            mIvDkxd.setVisibility(View.GONE);
        }
        mBtnCancel.setVisibility(View.GONE);


        // Status 10 shows the bottom accept/refuse bar and the countdown and hides the transport
        // and dispatch sections.
        if (mData.orderStatus == 10) {

            if (isFirst) {
                mClTransInfor.setVisibility(View.VISIBLE);
            }
            // The old countdown is cancelled before a new one starts, so refreshes do not stack
            // timers. The seconds are turned into milliseconds with a one-second tick, so 90
            // becomes 90000 ms.
            if (timeCount1 != null) {
                timeCount1.cancel();
                timeCount1 = null;
            }
            if (mData.autoRefuseLeftTime > 0) {
                timeCount1 = new TimeCount1(mData.autoRefuseLeftTime * 1000, 1000, mTvTime1, mTvTime2, mContext);
                mLLDjsBottom.setVisibility(View.VISIBLE);
                mTvDescBottom.setVisibility(View.GONE);
                timeCount1.start();
            } else {
                mLLDjsBottom.setVisibility(View.GONE);
                mTvDescBottom.setVisibility(View.VISIBLE);
            }
            mLlYs.setVisibility(View.GONE);
            mRlYsStatus.setVisibility(View.GONE);
            mLvYs.setVisibility(View.GONE);
            mLllz.setVisibility(View.GONE);
            mLvlz.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.VISIBLE);
            mLlSearchDriver.setVisibility(View.GONE);
            mLlSearchCar.setVisibility(View.GONE);
            mLlEditOrder.setVisibility(View.GONE);
            mClJd.setVisibility(View.GONE);
        } else {
            // Status 20 adds the cancel button; status 30 and above hides the status row and the
            // driver, car and edit-order tools.
            if (mData.orderStatus == 20) {
                mBtnCancel.setVisibility(View.VISIBLE);
            }
            if (isFirst) {
                    mClTransInfor.setVisibility(View.GONE);
            }
            if (mData.orderStatus >= 30) {
                mRlYsStatus.setVisibility(View.GONE);
                mLlSearchDriver.setVisibility(View.GONE);
                mLlSearchCar.setVisibility(View.GONE);
                mLlEditOrder.setVisibility(View.GONE);
            } else {
                mRlYsStatus.setVisibility(View.VISIBLE);
            }
            mLlYs.setVisibility(View.VISIBLE);
            mLvYs.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            mClJd.setVisibility(View.GONE);
        }
        // Syncs the expander label and arrow with the block's state once the first-load default
        // has been applied.
        if (mClTransInfor.getVisibility() == View.VISIBLE) {
            mTvClick.setText("点击收起");
            mIvClick.setImageResource(R.mipmap.bg_top_jt);
        } else {
            mTvClick.setText("点击展开");
            mIvClick.setImageResource(R.mipmap.bg_bottom_jt);
        }
        vehicleType = "" + mData.pcId2;
        mTvPayType.setText(mData.paymentTypeName);
        mTvJsType.setText(mData.settlementTypeName);
        mTvFp.setText(mData.invoiceTypeName);
        mTvRemark.setText(mData.remarks);
        mTvDriverRemark.setText(mData.driverRemarks);
        transportPrice = mData.transportPrice;

        // The bargaining row is hidden in both cases; only the divider view4 depends on
        // getBargaining.
        if (mData.getBargaining() == 0) {
            mLlYj.setVisibility(View.GONE);
            view4.setVisibility(View.VISIBLE);
        } else {
            mLlYj.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }
        // Invoice types are requested once per screen; refreshes reuse fpData.
        if (isFirst) {
            presenter.invoiceType();

        }
        // Price label, for example 45.0 with the per-ton unit after it.
        mTvPrice2.setText(mData.transportPrice + "元/吨");
        isFirst = false;
        // Continues the chain: cancel info, sites (which go on to request the vehicle rows), and
        // the history card.
        presenter.getCancelApplyInfo(id);
        presenter.listTransportOrderSiteInfos(id);
        requestHistoryData();
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {
        // Only the first site and its first product feed the address, product text, otstId and
        // car-type options.
        siteList = bean.rows;
        if (siteList != null && siteList.size() > 0) {
            mTvAddress.setText(siteList.get(0).areaName + siteList.get(0).detailAddress);
            mTvProject.setText(siteList.get(0).siteName);
            productInfos = siteList.get(0).productInfos;
            if (productInfos != null && productInfos.size() > 0) {
                otstId = "" + productInfos.get(0).otstId;
                mTvCp.setText(productInfos.get(0).brandName + " · " + productInfos.get(0).catName2 + " · " + productInfos.get(0).modelName);
                mTvWeight.setText(productInfos.get(0).totalCar + "车/约" + productInfos.get(0).totalWeight + "吨");
                mTvThcj.setText(productInfos.get(0).factoryOrgName);
                // The category name sets pack: one name gives 1, another gives 2, and any other
                // name keeps the previous value.
                if ("散装".equals(productInfos.get(0).catName2)) {
                    pack = 1;
                }
                if ("袋装".equals(productInfos.get(0).catName2)) {
                    pack = 2;
                }
                // Pack 1 adds a single capacity option; pack 2 adds three.
                if (pack == 1) {
                    mCarTypeData.add("33");
                }
                if (pack == 2) {
                    mCarTypeData.add("15");
                    mCarTypeData.add("20");
                    mCarTypeData.add("25");
                }
            }
        }
        // Runs even when there are no sites, so the vehicle counts and rows are still refreshed.
        presenter.logisticListOrderTransportCarInfos(id);
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {
        // Allocated equals not loaded plus complete plus in transit, so 2, 3 and 1 show 6; the
        // complete count also has its own line.
        mTvZl1.setText(Html.fromHtml("未分配 <font color='#2057CD'>" + bean.data.unAssignedCarNum + "   </font>车"));
        mTvZl2.setText(Html.fromHtml("已分配 <font color='#00A42A'>" + (bean.data.noLoadCarNum + bean.data.completeCarNum + bean.data.transitCarNum) + "   </font>车"));
        mTvZl3.setText(Html.fromHtml("完成 <font color='#FF6F00'>" + bean.data.completeCarNum + "   </font>车"));

        // An empty or missing rows list keeps the previous transportInfoList and adapter contents.
        if (bean.rows != null && bean.rows.size() > 0) {
            transportInfoList = bean.rows;
            ysAdapter.setData(transportInfoList, "0");
        }
    }

    @Override
    public void imageRead(String filePath, int from) {
        // Only from 1 shows the QR dialog. Confirming it opens the same photo chooser as thm_update.
        if (from == 1) {
            MyDialogThm thm = new MyDialogThm(mContext, filePath);
            thm.show();
            thm.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String content) {
                    flag = 10;
                    setDataByFlag();

                }

                @Override
                public void OnImageViewClick(String content) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putExtra("img", content);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void paymentType(UniversalBean bean) {
        // Each callback passes both lists, so whichever of payment or settlement arrives second
        // gives the dialog the full pair; the first call may pass the other list as null.
        payData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void settlementType(UniversalBean bean) {
        jsData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void invoiceType(UniversalBean bean) {
        // Stored for use when the flag 1 transfer dialog is built.
        fpData = bean.rows;
    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int op) {

    }

    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void download(String s, String s1) {

    }

    @Override
    public void getLeadData(String s, String s1) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading(String loginPresenter) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops the countdown, so no timer keeps updating views
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (timeCount1 != null) {
            timeCount1.cancel();
            timeCount1 = null;
        }
    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {
        // Fills the cancel-request panel from bean.data. With no data the panel is hidden, and any
        // condition other than isHasCancelRequest 0 on a status-20 order hides it too.
        UniversalBean.UniversalData data = bean.data;
        if (data == null) {
            mClCancel.setVisibility(View.GONE);
            return;
        }
        // The date, status text and request remarks are shown. Both sub-boxes are reset to hidden
        // before the requestOrResponse branches decide what to show.
        if (data.isHasCancelRequest == 0 && mData.orderStatus == 20) {
            mClCancel.setVisibility(View.VISIBLE);
            mTvCancelDate.setText(DateUtils.getLongToDate(Long.valueOf(data.cancelRequestTime), "yyyy-MM-dd HH:mm:ss"));
            mTvCancelType.setText(MyUtils.getCancelStatus(data.cancelStatus));
            mTvCancelResult.setText(data.cancelRequestRemarks);


            cl_cancel_refuse.setVisibility(View.GONE);
            mClRefuse.setVisibility(View.GONE);
//                 1不显示 0 显示
            if (data.requestOrResponse == 0) {
                mTvCancelStop.setVisibility(View.VISIBLE);
                mTvCancelStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.withdrawCancel(data.ocrId);
                    }
                });
                if (data.cancelStatus == 3) {
                    cl_cancel_refuse.setVisibility(View.VISIBLE);
                    tv_refuse_result.setText(data.cancelResponseRemarks);
                    tv_apple_again.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyDialogEdit edit = new MyDialogEdit(mContext, "取消说明", "请填写取消此订单/此车的说明？", "");
                            edit.show();
                            edit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                                @Override
                                public void OnCenterItemClick(String content) {
                                    presenter.applyCancelPurchaseOrder(id, content);
                                }
                            });
                        }
                    });

                } else {
                    cl_cancel_refuse.setVisibility(View.GONE);
                }
            }
            // Value 1 hides the withdraw link and offers agree (reply 0, empty note) or refuse
            // (reply 1 with a typed note); that pair is hidden when cancelStatus is 3.
            if (data.requestOrResponse == 1) {
                mTvCancelStop.setVisibility(View.GONE);
                if (data.cancelStatus == 3) {
                    mClRefuse.setVisibility(View.GONE);
                } else {
                    mClRefuse.setVisibility(View.VISIBLE);
                }
                mTvCancelAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.replyOrderCancel(data.ocrId, 0, "");
                    }
                });
                mTvCancelRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyDialogEdit edit = new MyDialogEdit(mContext, "拒绝说明", "请填写拒绝取消此订单/此车的说明？", "");
                        edit.show();
                        edit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(String content) {
                                presenter.replyOrderCancel(data.ocrId, 1, content);
                            }
                        });
                    }
                });

            }
        } else {
            mClCancel.setVisibility(View.GONE);
        }
        // A response with cancelResponseReadTime 0 pops the info dialog once and then reports it
        // as read, so the next load does not show it again.
        if (data.isHasCancelRequest == 0 && data.requestOrResponse == 1 && mData.orderStatus == 20 && data.cancelResponseReadTime == 0) {
            MyDialogCancelInfo info = new MyDialogCancelInfo(mContext, data);
            info.show();
            info.setOnCenterItemClickListener(new MyDialogCancelInfo.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(int type, String content) {
                    presenter.replyOrderCancel(data.ocrId, type, content);
                }
            });
            presenter.responseReadCancelApply(data.ocrId);
        }
    }


}
