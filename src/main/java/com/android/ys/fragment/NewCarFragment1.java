/*
 * Shows one order-status tab of a paged list of car transport orders and runs the per-row actions
 * on them. Pages load through OrderPresenter, first from cache and then from the network, and come
 * back through setListData into mTempProList. That list backs the adapter, and the row events that
 * arrive on EventBus index into it by position. A row event or menu choice sets oneSelectData and
 * the numeric type, and setDataByFlag then opens the matching dialog or screen. Dialog callbacks
 * call the presenter, pickers started for a result hand their choice back to the open dialog
 * through onActivityResult, and successful presenter replies reload the first page.
 */
package com.android.ys.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.base.BaseMvpFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.CarSettingActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.OSgfinishActivity;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.PhotoActivity;
import com.android.ys.ui.SelectClientActivity;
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

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

/**
 * 物流运输订单
 */
public class NewCarFragment1 extends BaseMvpFragment1<OrderView, OrderPresenter> implements OrderView {
    /**
     * Read from the fragment arguments in initView. It is passed to every list request, and events
     * whose id differs from it are ignored, so each status tab reacts only to its own rows.
     */
    private String orderStatus = "";
    private Context mContext;
    private PopupWindow popupWindow, popupWindow1, mPopupWindowDialog;
    private View selectedPhotoView;
    /**
     * Action code shared by the row menus, the row events and setDataByFlag. A menu or event sets
     * it, then setDataByFlag branches on its value.
     */
    private int type;
    private XRecyclerView mlv;
    /**
     * The row the current action works on. Every dialog callback reads it at confirm time, so it
     * must still point at the row the dialog was opened for.
     */
    private UniversalBean.UniversalData oneSelectData;
    private MyDialogLz myDialogLz;
    private MyDialogDd myDialogDd;
    private MyDialogEditAddress myDialogEditAddress;
    private MyDialogZpDriver myDialogZpDriver;
    /**
     * Seeded from the row when the address dialog opens and replaced after a client is picked
     * (request 207), so the later address lookup (request 208) queries the newly chosen client.
     */
    private String chooseClientId;
    private String chooseClientType;
    private NewOrderAdapter adapter;
    /**
     * Last page reply. onLoadMore compares its total with mPage * limit to decide whether another
     * page exists.
     */
    private UniversalBean mData;
    private int mPage = 1;
    private int limit = 10;
    /**
     * Tells setListData to append a reply (true) or replace the list (false). onLoadMore sets it
     * and setFirstData clears it.
     */
    private boolean mLoadMore = false;
    /**
     * Menu labels for the status 4/5 menu and the status 1/2 menu. Their first two entries are
     * rewritten for each row before the menu is built.
     */
    private String[] stringArray, stringArray1;
    /**
     * Backing list of the adapter. Row events carry a position that is used directly as an index
     * into this list.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    private boolean hasDriver, hasCar;
    /**
     * Payment, settlement and invoice option lists handed to the MyDialogLz dialog. fpData is
     * fetched once; the other two are fetched again each time a client is picked for that dialog.
     */
    private List<UniversalBean.UniversalData> jsData = new ArrayList<>();
    private List<UniversalBean.UniversalData> fpData = new ArrayList<>();
    private List<UniversalBean.UniversalData> payData = new ArrayList<>();
    /**
     * Makes the invoice options load only on the first reload, not on every refresh.
     */
    private boolean isFirst = true;
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    /**
     * Binds the views from the inflated layout. It must run before initViews, which configures
     * these views.
     */
    private void initFbi(View view) {
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mlv = (XRecyclerView) view.findViewById(R.id.xrv_list);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter, dialogs, popups and the presenter.
        mContext = context;
    }
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // getArguments() must carry an "orderStatus" string, because later code calls equals on
        // it.
        orderStatus = getArguments().getString("orderStatus");
        // Registration is paired with unregistering in onDestroyView, so events are received only
        // while the view exists. The isRegistered check stops a second register call from throwing
        // when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFbi(v);
        initViews();
    }

    @Override
    protected OrderPresenter initPresenter() {
        // The presenter is built with the application and the context captured in onAttach.
        return new OrderPresenter(getActivity().getApplication(), mContext);
    }
    private boolean isUpdate = false;
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible reloads the first page, so switching tabs always shows fresh rows.
        if (isVisible){
            isShow = true;
            setFirstData();
        }else{
            isShow = false;
        }
    }
    private SwipeRefreshLayout swipe;
    /**
     * Pull-to-refresh inside XRecyclerView is turned off, because refreshing comes from the
     * surrounding SwipeRefreshLayout; only load-more stays with the list.
     */
    private void initViews() {
        adapter = new NewOrderAdapter(mContext, orderStatus,"car");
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
                // Stops paging once the pages already asked for cover the server total. With total
                // 25 and limit 10, page 2 (20 rows) still asks for page 3, and at page 3 (30 ≥ 25)
                // the list is marked as having no more. Before any reply from setListData, it is
                // marked as having no more too.
                if (mData == null || mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    isUpdate = true;
                    presenter.listSendCarOrders(mPage, limit, 2, orderStatus, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }
            }
        });
        // A swipe refresh restarts from page 1 through setFirstData, then the helper is called to
        // end the spinner.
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
                // The top of the first visible child is 0 or more only when the list is scrolled
                // to the very top. Enabling the swipe only then stops a downward drag in the
                // middle of the list from starting a refresh; an empty list counts as at the top.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipe.setEnabled(topRowVerticalPosition >= 0);
            }

        });
        // Mutable copies of the menu labels; the car_cz event overwrites their first two entries
        // per row.
        stringArray = getResources().getStringArray(R.array.cs_trans_detail);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail_new);
        initPw();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume once the status is known and the presenter exists, so rows
        // changed on another screen show up when the user returns.
        if (!TextUtils.isEmpty(orderStatus)){
            if (presenter != null){
                setFirstData();
            }
        }
    }
    private PwLvAdapter pwLvAdapter;

    public void initPw() {
        // Builds a full-width list popup. Picking an item maps its position to an action type for
        // oneSelectData and runs it.
        selectedPhotoView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) selectedPhotoView.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lv_list.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(selectedPhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable, even one with no bitmap, lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        // Restores full window alpha when the popup closes, undoing any dimming done while it was
        // shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (oneSelectData == null) {
                    Tip.show("\u8bf7\u9009\u62e9");
                    return;
                }
                // Rows with isFlow 0 have only two choices: position 0 gives type 3 and any other
                // position gives type 11.
                if (oneSelectData.isFlow == 0) {
                    if (position == 0) {
                        type = 3;
                    } else {
                        type = 11;
                    }
                } else {
                    // The position-to-type mapping below covers only statuses 1 to 6, and
                    // positions must follow the order of the labels shown in the popup. Position 0
                    // gives type 9 whether or not the row has a driver; position 1 gives type 5
                    // when the row has a car and type 16 when it has none.
                    if (oneSelectData.transportCarStatus > 0 && oneSelectData.transportCarStatus < 7) {
                        if (position == 0) {
                            if (hasDriver) {
                                type = 9; //修改司机
                            } else {
                                type = 9;//指派司机
                            }
                        }
                        if (position == 1) {
                            if (hasCar) {
                                type = 5;//调换车辆
                            } else {
                                type = 16;//指派车辆
                            }
                        }
                        if (position == 2) {
                            type = 4;//修改送货点
                        }
                        if (position == 3) {
                            type = 3;//取消车辆
                        }
                        if (position == 4) {
                            type = 6;
                        }
                        if (position == 5) {
                            type = 7;//异常状态
                        }
                        if (position == 6) {
                            type = 8;
                        }
                        if (position == 7) {
                            type = 11;
                        }
                    }
                }

                // Runs the chosen action before the popup closes; the dismiss listener then
                // restores the window alpha.
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * Resets paging to page 1 and clears the rows before asking for data. Both the cached reply
     * and the network reply arrive with mLoadMore false, so each one replaces the list and the
     * network result wins.
     */
    private void setFirstData() {
        mPage = 1;
        // Re-enables load-more, which onLoadMore may have turned off at the end of an earlier
        // list.
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        presenter.listSendCarOrders(mPage, limit, 2, orderStatus, CacheMode.ONLY_CACHE);
        presenter.listSendCarOrders(mPage, limit, 2, orderStatus, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);

        // Invoice options are asked for only once per fragment; fpData keeps that reply for every
        // later MyDialogLz.
        if (isFirst) {
            presenter.invoiceType();
            isFirst = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // The flags are checked one after another, not as alternatives. trans_update reloads only
        // the tab whose status matches the event id, while main_update and login_success reload
        // every tab.
        if ("trans_update".equals(bean.getFlag()) && orderStatus.equals(bean.getId())){
            setFirstData();
        }
        if ("main_update".equals(bean.getFlag())|| "login_success".equals(bean.getFlag())){
            setFirstData();
        }
        // Row-action events carry a position into mTempProList, so the event must be built against
        // the list this tab currently shows.
        if ("tv_lz".equals(bean.getFlag()) && orderStatus.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            type = 1;
            setDataByFlag();
        }
        // A row whose first lade has no qrcodeUrl goes straight to adding one (type 10). Otherwise
        // the code image is fetched and shown through imageRead. Rows with no lades do nothing.
        if ("tv_thm".equals(bean.getFlag()) && orderStatus.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            if (mTempProList.get(bean.getPisition()).lades != null && mTempProList.get(bean.getPisition()).lades.size() > 0) {
                if (TextUtils.isEmpty(mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl)){
                    type = 10;
                    setDataByFlag();
                }else{
                    // The image is saved under external storage in a folder named after the
                    // package, with the qrcodeUrl itself as the file name plus ".jpg". The reply
                    // comes back through imageRead(filePath, from).
                    presenter.imageRead(mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl + ".jpg", 1);
                }
            }
        }
        if ("tv_pc".equals(bean.getFlag()) && orderStatus.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            type = 2;
            setDataByFlag();
        }
        // Builds the row's action menu. The first two labels are set from whether the row already
        // has a driver and a car, and hasDriver/hasCar record the same so the menu handlers can
        // choose the car action. Which menu is built depends on isFlow and then on
        // transportCarStatus.
        if ("car_cz".equals(bean.getFlag()) && orderStatus.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            if (TextUtils.isEmpty(oneSelectData.driverName)) {
                hasDriver = false;
                stringArray[0] = "\u6307\u6d3e\u53f8\u673a";
                stringArray1[0] = "\u6307\u6d3e\u53f8\u673a";
            } else {
                hasDriver = true;
                stringArray[0] = "\u4fee\u6539\u53f8\u673a";
                stringArray1[0] = "\u4fee\u6539\u53f8\u673a";
            }
            if (TextUtils.isEmpty(oneSelectData.plateNo)) {
                hasCar = false;
                stringArray[1] = "\u6307\u6d3e\u8f66\u8f86";
                stringArray1[1] = "\u6307\u6d3e\u8f66\u8f86";
            } else {
                hasCar = true;
                stringArray[1] = "\u8c03\u6362\u8f66\u8f86";
                stringArray1[1] = "\u8c03\u6362\u8f66\u8f86";
            }
            // isFlow 0 gets a two-item menu: position 0 is type 3 and position 1 is type 11.
            if (oneSelectData.isFlow == 0) {
                popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_lz_new1), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow1 != null && popupWindow1.isShowing())
                            popupWindow1.dismiss();

                        if (position == 0) {
                            type = 3;
                        }
                        if (position == 1) {
                            type = 11;
                        }
                        setDataByFlag();
                    }
                });
            } else {
                // Status 0 gets a four-item menu that maps to types 6, 7, 3 and 11 in order.
                if (oneSelectData.transportCarStatus == 0) {
                    popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_wpc), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing())
                                popupWindow1.dismiss();

                            if (position == 0) {
                                type = 6;
                            }

                            if (position == 1) {
                                type = 7;
                            }
                            if (position == 2) {
                                type = 3;
                            }
                            if (position == 3) {
                                type = 11;
                            }

                            setDataByFlag();
                        }
                    });
                } else {
                        // Statuses 1 and 2 use stringArray1. Compared with the status 4/5 menu it
                        // has an extra type 2 entry at position 2, so every later position maps
                        // one type further on (position 3 is type 4, and so on up to position 9 as
                        // type 11).
                        if (oneSelectData.transportCarStatus == 1 || oneSelectData.transportCarStatus == 2) {
                            popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray1, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (popupWindow1 != null && popupWindow1.isShowing())
                                        popupWindow1.dismiss();
                                    if (position == 0) {
                                        if (hasDriver) {
                                            type = 9; //修改司机
                                        } else {
                                            type = 9;//指派司机
                                        }
                                    }
                                    if (position == 1) {
                                        if (hasCar) {
                                            type = 5;//调换车辆
                                        } else {
                                            type = 16;//指派车辆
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
                        } else {
                            // Statuses 4 and 5 use stringArray, with positions 0 to 8. Any other
                            // status builds no menu here.
                            if (oneSelectData.transportCarStatus == 4 || oneSelectData.transportCarStatus == 5) {
                                popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray, new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (popupWindow1 != null && popupWindow1.isShowing())
                                            popupWindow1.dismiss();
                                        if (position == 0) {
                                            if (hasDriver) {
                                                type = 9; //修改司机
                                            } else {
                                                type = 9;//指派司机
                                            }
                                        }
                                        if (position == 1) {
                                            if (hasCar) {
                                                type = 5;//调换车辆
                                            } else {
                                                type = 16;//指派车辆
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
                            }
                        }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a destroyed view gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs the action for the current type against oneSelectData. The checks are separate ifs, but
     * only one matches a given type. Types 1, 4, 9 and 16 keep their dialog in a field so
     * onActivityResult can pass picker results back into it.
     */
    private void setDataByFlag() {
        if (type == 1) {
            // oneSelectData is passed twice, as both the row arguments. The dialog's payment and
            // settlement lists are filled in later by paymentType and settlementType after a
            // client is picked.
            myDialogLz = new MyDialogLz(mContext, payData, jsData, fpData, oneSelectData, oneSelectData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar) {
                    // carInfos carries only this row's relation id for the order itself. The car
                    // list from the dialog (jsonArray) goes into the product form with the weight
                    // and car count.
                    JsonArray carInfos = new JsonArray();
                    carInfos.add(oneSelectData.orderCarRelationId);
                    JsonObject params = new JsonObject();
                    // The ids are taken from the first entry of delivers, so this row must have at
                    // least one deliver.
                    params.addProperty("otsId", oneSelectData.delivers.get(0).otsId);
                    JsonArray orderTransportSiteProductForms = new JsonArray();
                    JsonObject orderTransportSiteProductForms1 = new JsonObject();
                    orderTransportSiteProductForms1.addProperty("otstId", oneSelectData.delivers.get(0).otstId);
                    orderTransportSiteProductForms1.addProperty("totalWeight", totalWeight);
                    orderTransportSiteProductForms1.addProperty("totalCar", totalCar);
                    orderTransportSiteProductForms1.add("carInfos", jsonArray);
                    orderTransportSiteProductForms.add(orderTransportSiteProductForms1);
                    params.add("orderTransportSiteProductForms", orderTransportSiteProductForms);
                    presenter.purchaseOrderTransport(oneSelectData.orderId + "", driverId, userType, cooUserId, price, payment, cooPayMode, invoiceId, invoiceName, remarks, driverRemarks, params, carInfos, "", "");
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "trans");
                    // Request 120; onActivityResult checks for result code 120 and passes the
                    // chosen client to this dialog.
                    startActivityForResult(intent, 120);
                }

            });
        }
        if (type == 2) {//派车
            // Clearing id1 makes the driver (118) and car (119) picker results go to myDialogDd
            // rather than the driver-assignment dialog.
            id1 = "";
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // A status 0 row is sent with mode 2, keyed by the first deliver's otstId. Any
                    // other status uses mode 4, keyed by otcId.
                    if (oneSelectData.transportCarStatus == 0) {
                        presenter.sendCar(2, oneSelectData.orderId + "", oneSelectData.delivers.get(0).otstId + "", "", driverId, carId, oneSelectData.orderCarRelationId);
                    } else {
                        presenter.sendCar(4, oneSelectData.orderId + "", "", oneSelectData.otcId + "", driverId, carId, oneSelectData.orderCarRelationId);
                    }
                }

                @Override
                public void setOnDriverClick() {
                    goToDriver();
                }

                @Override
                public void setOnCarClick() {
                    goToCar();
                }
            });
        }
        if (type == 3) {//取消车辆
            MyDialogCancelEdit cancel = new MyDialogCancelEdit(mContext, "\u662f\u5426\u53d6\u6d88\u8be5\u8f66\u8f86\uff1f");
            cancel.show();
            cancel.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String remark) {
                    // Cancelling on a status 0 row passes the order id with mode 2. Any other
                    // status passes an empty order id with mode 1; both pass the row's relation
                    // id.
                    if (oneSelectData.transportCarStatus == 0) {
                        presenter.cancelCar(remark, oneSelectData.orderId + "", oneSelectData.orderCarRelationId, 2);
                    } else {
                        presenter.cancelCar(remark, "", oneSelectData.orderCarRelationId, 1);
                    }
                }

            });
        }
        if (type == 4) {//修改送货点
            // Starts the address dialog on the row's current client. The two pickers below can
            // then change the client (request 207) and pick an address for it (request 208).
            chooseClientId = oneSelectData.cooOrgId + "";
            chooseClientType = oneSelectData.cooOrgType + "";
            myDialogEditAddress = new MyDialogEditAddress(mContext, oneSelectData.transportPrice, oneSelectData.driverRemarks, oneSelectData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price, String remark, String driverRemark, String cooUserId, String userId) {
                    presenter.changeCarDeliverSite(clientType, clientId, oneSelectData.otcId, oneSelectData.delivers.get(0).siteId, addressId, price, remark, driverRemark, cooUserId, userId);
                }

                @Override
                public void OnCenterClientClick() {
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "client");
                    startActivityForResult(intent, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "address");
                    intent.putExtra("cooUserMainInfoId", chooseClientId + "");
                    intent.putExtra("userType", chooseClientType + "");
                    // The address picker is scoped to the currently chosen client, its type and
                    // the first deliver's site.
                    intent.putExtra("siteId", oneSelectData.delivers.get(0).siteId + "");
                    startActivityForResult(intent, 208);
                }
            });
        }
        if (type == 5) {//调换车辆
            Tip.show("\u6b63\u5728\u5f00\u53d1\u4e2d...");
        }
        if (type == 6) {//配货完成
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("orderId", oneSelectData.orderId + "");
            intent.putExtra("otcId", oneSelectData.otcId + "");
            intent.putExtra("orderCarRelationId", oneSelectData.orderCarRelationId + "");
            // The deliver ids are added only when the row has delivers, so this screen opens even
            // when the list is empty.
            if (oneSelectData.delivers!=null && oneSelectData.delivers.size()>0){
                intent.putExtra("otstId", oneSelectData.delivers.get(0).otstId + "");
                intent.putExtra("pfId", oneSelectData.delivers.get(0).pfId + "");
            }
            startActivity(intent);
        }
        if (type == 7) {//异常状态
            MyDialogEdit edit = new MyDialogEdit(mContext, "\u662f\u5426\u5c06\u8ba2\u5355\u72b6\u6001\u66f4\u6539\u4e3a\u5f02\u5e38\u72b6\u6001\uff1f", "\u8bf4\u660e\uff1a\u8bf7\u786e\u8ba4\u65e0\u8bef\u540e\u63d0\u4ea4\uff0c\u6b64\u64cd\u4f5c\u4e0d\u53ef\u9006\uff01");
            edit.show();
            edit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String remark) {
                    // Mode 2 with empty text fields and an empty JsonArray, carrying only the
                    // entered remark.
                    presenter.operateCar(oneSelectData.orderId + "", oneSelectData.orderCarRelationId + "", 2, "", "", remark, new JsonArray());
                }
            });
        }
        if (type == 8) {
            Tip.show("\u6b63\u5728\u5f00\u53d1\u4e2d...");
        }
        if (type == 9) {//指派司机
            myDialogZpDriver = new MyDialogZpDriver(mContext, oneSelectData.driverName, oneSelectData.plateNo, oneSelectData.driverId + "");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId) {
                    Log.e("TAG", "driverId-" + driverId);
                    // Reassigns the driver while keeping the row's current car (carId).
                    presenter.sendCar(4, oneSelectData.orderId + "", "", oneSelectData.otcId + "", driverId, oneSelectData.carId + "", oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnDriverClick(String type) {
                    // The dialog passes its own routing key. Storing it in id1 makes the 118/119
                    // results go back to myDialogZpDriver when the key is "zp".
                    id1 = type;
                    goToDriver();
                }

                @Override
                public void OnCarClick(String type) {
                    id1 = type;
                    goToCar();
                }
            });
        }
        if (type == 10) {//添加提货码
            // Offers camera or gallery. The camera needs the CAMERA permission on API 23 and up.
            // When it is not yet granted, the permission is requested with code 222 and no photo
            // is taken on that tap.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mlv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //相机权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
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
                    }
            );
        }
        if (type == 16) {//指派车辆
            myDialogZpDriver = new MyDialogZpDriver(mContext, "car", oneSelectData.driverName, oneSelectData.plateNo, oneSelectData.driverId + "");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String carId) {
                    Log.e("TAG", "driverId-" + carId);
                    // Reassigns the car while keeping the row's current driver (driverId).
                    presenter.sendCar(4, oneSelectData.orderId + "", "", oneSelectData.otcId + "", oneSelectData.driverId + "", carId, oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnDriverClick(String type) {
                    id1 = type;
                    goToDriver();
                }

                @Override
                public void OnCarClick(String type) {
                    id1 = type;
                    goToCar();
                }
            });
        }
    }

    private String driverName = "";
    private String driverId = "";
    /**
     * Routing key for picker results: "zp" sends them to myDialogZpDriver, anything else to
     * myDialogDd.
     */
    private String id1 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode, except for 207. The 118 driver
        // result is also kept in driverName/driverId, so a later 119 car result for myDialogDd can
        // send the driver and the car together.
        if (resultCode == 118 && data != null) {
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
                // For myDialogDd the stored driver comes first, then the picked car's name and id,
                // then the car's own driverName and currentDriverId.
                myDialogDd.setData(driverName, driverId, data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
            }
        } else if (resultCode == 120 && data != null) {
            // Fills the MyDialogLz client, then fetches payment and settlement options for that
            // client. Those replies call paymentType and settlementType, which refresh the same
            // dialog.
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userId"), data.getStringExtra("cooUserId"));
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
        } else if (resultCode == 208 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
        } else if ((requestCode == 207 && resultCode == 207) && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userType"), data.getStringExtra("cooUserId"), data.getStringExtra("userId"));
            chooseClientId = data.getStringExtra("id");
            chooseClientType = data.getStringExtra("userType");
            myDialogEditAddress.show();
        } else if (resultCode == Activity.RESULT_OK) {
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
     * Request 118 to pick one driver. The result is routed by id1 in onActivityResult.
     */
    private void goToDriver() {
        Intent intent = new Intent(mContext, DriverSettingActivity.class);
        intent.putExtra("flag", "select_one");
        intent.putExtra("title", "\u9009\u62e9\u53f8\u673a");
        intent.putExtra("jd_status", "0");
        startActivityForResult(intent, 118);
    }

    private void goToCar() {
        Intent intent = new Intent(mContext, CarSettingActivity.class);
        intent.putExtra("jd_status", "0");
        // Request 119. The car picker is filtered by the first deliver's pcId2, so the row needs
        // at least one deliver.
        intent.putExtra("vehicleType", oneSelectData.delivers.get(0).pcId2 + "");
        startActivityForResult(intent, 119);
    }


    private void requestSaveThInforData(String deliveryContact, String deliveryTel) {
        RxHttp.postForm("https://api.example/v2/logistics/sendCarOrder/updateDeliveryInfo")
                .add("deliveryContact", deliveryContact)
                .add("deliveryTel", deliveryTel)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {
                });
    }

    /**
     * On code 200 the message is shown and the list reloads. Any other code only shows the
     * message.
     */
    private void responseSuccessData(String string) {
        MyBean msg = JSONUtil.fromJson(string, MyBean.class, mContext);
        if (msg.getCode() == 200) {
            Tip.show(msg.getMsg());
            setFirstData();
        } else {
            Tip.show(msg.getMsg());
        }
    }

    /**
     * Shared by takePhoto and doPhoto: photoUri is set before the camera starts and read again
     * when its result returns.
     */
    private File temp1;
    private Uri photoUri; // 图片Uri
    /**
     * Computed once when the fragment is created, so every photo taken or picked here is uploaded
     * under the same file name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    private void pickPhoto() {
        Intent intent = new Intent();
        // Below KitKat a generic image GET_CONTENT picker is used; from KitKat on the gallery is
        // picked from the external media store. Both return to request 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its full image to this file in external storage, so the 1001
            // result reads it back from photoUri rather than from the returned intent.
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(getActivity(), "\u5185\u5b58\u5361\u4e0d\u5b58\u5728", Toast.LENGTH_LONG).show();
        }
    }

    private void doPhoto(int requestCode, Intent data) {
        // A gallery result takes its Uri from the returned intent; a camera result reuses the
        // photoUri saved by takePhoto. Both turn the Uri into a File and upload it tagged
        // "goodcode", and the upload result comes back through setSuccessImgData.
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(getActivity(), " ", Toast.LENGTH_LONG).show();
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
    public void setSuccessData(UniversalBean bean) {
        Tip.show(mContext.getString(R.string.data_success));
        // Each success reply shows the same success text and reloads from page 1 to pick up the
        // change.
        setFirstData();
    }

    @Override
    public void setSuccessData(String order) {
        Tip.show(mContext.getString(R.string.data_success));
        setFirstData();
    }

    @Override
    public void setSuccessImgData(String temp) {
        // Second step of adding a pickup code: the uploaded image path is attached to the row's
        // first deliver (opcId) and its otcId.
        presenter.uploadQrCode(oneSelectData.delivers.get(0).opcId + "", temp, oneSelectData.otcId);
    }

    /**
     * An empty first page shows the empty view and clears the adapter. Otherwise rows are appended at
     * the adapter's current size when paging, or replace the list for a first page (the network
     * reply replaces the cached one).
     */
    @Override
    public void setListData(UniversalBean mData) {
        this.mData = mData;
        // Example with limit 10: page 1 with 10 rows replaces the list; page 2 with 5 rows is
        // appended at index 10, giving 15. An empty page while paging over a non-empty list keeps
        // the rows and hides the empty view.
        if (mData.rows.size() == 0 && (!mLoadMore || mTempProList.isEmpty())) {
            mRlEmpty.setVisibility(View.VISIBLE);
            adapter.setData(null);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            if (mLoadMore) {
                // The insert index is the adapter's current size, which equals mTempProList's size
                // because the adapter is given this list.
                mTempProList.addAll(adapter.getData().size(), this.mData.rows);
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, this.mData.rows);
            }
            adapter.setData(mTempProList);
        }
        // Both spinners are ended on every reply, since the same method serves the first page and
        // load-more.
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }

    @Override
    public void setUpdateData(UniversalBean data) {
        Tip.show(mContext.getString(R.string.data_success));
        setFirstData();
    }

    @Override
    public void download(String order, String path) {

    }

    /**
     * Shows the fetched code image. Confirming reuses the add flow (type 10) to replace it, and
     * tapping the image opens it full screen.
     */
    @Override
    public void imageRead(String filePath, int from) {
        MyDialogThm dialog = new MyDialogThm(mContext, filePath);
        dialog.show();
        dialog.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(String url) {
                type = 10;
                setDataByFlag();
            }

            @Override
            public void OnImageViewClick(String url) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", url);
                startActivity(intent);
            }
        });
    }

    /**
     * This list makes no use of these OrderView callbacks, so their bodies are empty.
     */
    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void getLeadData(String orderId, String orgReqId) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int flag) {

    }

    @Override
    public void paymentType(UniversalBean bean) {
        // Needs myDialogLz to exist. These replies follow only a client pick made from that dialog
        // (result 120).
        payData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void settlementType(UniversalBean bean) {
        // Sends both lists together, so the dialog gets the latest settlement list next to
        // whatever payment list has already arrived.
        jsData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void invoiceType(UniversalBean bean) {
        // Stored only, no dialog is touched. It is read when the next MyDialogLz is built.
        fpData = bean.rows;
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

}
