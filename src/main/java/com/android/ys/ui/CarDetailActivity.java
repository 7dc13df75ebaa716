/*
 * Shows one car's details, its map position, its two licence images and its current transport
 * orders, and lets the user enable, disable or delete the car and act on each order. onResume
 * calls requestData. Its parseData fills the views, asks the presenter for the licence images,
 * places the map marker, then chains requestOrderData and presenter.invoiceType. Order actions
 * arrive from the list popup built in initPw or as EventBus FlagBean events; each stores the order
 * in oneSelectData, sets the int field type and calls setDataByFlag, which opens the matching
 * dialog or screen. Picker results return through onActivityResult into the dialog field last
 * created, and presenter success callbacks reload the order list.
 */
package com.android.ys.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.ys.R;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.base.BaseMvpActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogZpDriver;
import com.android.ys.utils.AnimationUtils;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.bumptech.glide.Glide;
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

public class CarDetailActivity extends BaseMvpActivity1<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLLBack;
    ImageView mIv2;
    ImageView mIv1;
    TextView mTvLocation;
    TextView mTvLastDriver;
    TextView mTvWeight;
    TextView mTvType;
    TextView mTvCarNum;
    TextView mTvPaidan;
    TextView mTvStatus;
    TextureMapView mapView;
    TextView mTvRight;
    TextView mTvLeix;
    ImageView mIvTel;
    TextView mTvReject;
    TextView mTvDriverBind;
    LinearLayout mLL11;
    TextView mTvDriverDesc;
    SwipeRefreshLayout swipe;
    LinearLayout mLl2;
    RelativeLayout mRlCarRz;
    ImageView mIvjt;
    ImageView mIvOrderJt;
    TextView mTV11;
    TextView mTvLookMap;
    XRecyclerView mlv;

    /**
     * One confirmation dialog shared by delete, disable and enable; each click replaces both its
     * text and its confirm listener.
     */
    private MyDialogDefault1 default1;
    private MyDialogDd myDialogDd;
    private MyDialogLz myDialogLz;
    /**
     * Expanded state of the certificate section and the order list; both start shown and flip on
     * every arrow click.
     */
    private boolean isOpenRz = true;
    private boolean isOPenOrder = true;
    /**
     * Value sent as isDisabled by requestRejectData. parseData sets it opposite to the car's
     * current isDisabled, so confirming toggles the flag: isDisabled 0 gives 1, and any other
     * value gives 0.
     */
    private int mStaus;//1启用  0禁用
    /**
     * Taken from the launching intent; a missing or empty extra becomes an empty string.
     */
    private String carId = "";
    /**
     * Coordinates kept as strings from the car info. A marker is added only when both are
     * non-empty, and both must then parse as doubles.
     */
    private String lat = "";
    private String lon = "";
    private int zoom = 10;
    /**
     * Kept from onCreate because the map view's own onCreate runs later in initView and needs this
     * bundle.
     */
    private Bundle savedInstanceState;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow1;
    private PwLvAdapter pwLvAdapter;
    private View selectedPhotoView;
    private AMap aMap;
    private Marker marker;
    /**
     * Latest car info from parseData. It is null until the first successful response, which is why
     * the click handlers check it.
     */
    private UniversalBean.UniversalData data;
    /**
     * Menu labels for the order popups. car_cz events overwrite entries 0 and 1 of both arrays in
     * place with driver and car action labels.
     */
    private String[] stringArray;
    private String[] stringArray1;
    /**
     * Rows of the current order list; event positions and the adapter's item callback index into
     * it.
     */
    private List<UniversalBean.UniversalData> orderList;
    private NewOrderAdapter adapter;
    /**
     * Action code read by setDataByFlag. Because it is a field, every caller sets it just before
     * calling.
     */
    private int type;
    /**
     * Order row the current action applies to; event handlers set it from orderList by position.
     */
    private UniversalBean.UniversalData oneSelectData;
    /**
     * Settlement, invoice and payment choices passed to the order dialog. They start empty and are
     * replaced by presenter callbacks.
     */
    private List<UniversalBean.UniversalData> jsData = new ArrayList<>();
    private List<UniversalBean.UniversalData> fpData = new ArrayList<>();
    private List<UniversalBean.UniversalData> payData = new ArrayList<>();
    private PopupWindow mPopupWindowDialog;
    /**
     * Driver picked on the driver screen. It is kept so that a later car result (119) can pass it
     * into the dispatch dialog together with the car.
     */
    private String driverName = "";
    private String driverId = "";
    private MyDialogZpDriver myDialogZpDriver;
    /**
     * String handed over by the assign dialog when it opens a picker. onActivityResult compares it
     * with zp to decide whether a picked driver or car goes to the assign dialog or to the
     * dispatch dialog. The dispatch action resets it to empty.
     */
    private String id1 = "";
    /**
     * Fixed once per activity instance from the current milliseconds, so every photo taken or
     * picked here uses the same file name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    /**
     * Client used by the address edit. It starts from the order row, may be replaced by a client
     * picker result (207), and is then passed to the address picker.
     */
    private String chooseClientId;
    private String chooseClientType;
    private File temp1;
    private Uri photoUri;
    /**
     * Set by car_cz events from whether the selected order has a plate number and a driver name;
     * they decide which action type some menu positions map to.
     */
    private boolean hasCar;
    private boolean hasDriver;
    private MyDialogEditAddress myDialogEditAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for initView, which calls mapView.onCreate with it.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_car_detail);
    }

    @Override
    protected void initView() {
        // Must come before any other map call so the map view restores from the saved bundle.
        mapView.onCreate(savedInstanceState);
        // Guarded so a repeated initView cannot register twice; onDestroy unregisters with the
        // matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = CarDetailActivity.this;
        // A missing extra would otherwise make the request paths end in the text null.
        carId =TextUtils.isEmpty(getIntent().getStringExtra("carId"))?"":getIntent().getStringExtra("carId");
        mTvTitle.setText("车辆详情");
        mTvRight.setText("删除");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);
        mLLBack.setOnClickListener(this);
        mIvTel.setOnClickListener(this);
        mTvReject.setOnClickListener(this);
        mLL11.setOnClickListener(this);
        mLl2.setOnClickListener(this);
        mIv1.setOnClickListener(this);
        mIv2.setOnClickListener(this);
        mIvjt.setOnClickListener(this);
        mTvLookMap.setOnClickListener(this);
        mIvOrderJt.setOnClickListener(this);
        mTvPaidan.setOnClickListener(this);
        // The map is fetched once; zoom and the hidden zoom controls are applied only on that
        // first fetch.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));//设置缩放级别
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        default1 = new MyDialogDefault1(mContext);
        // The list sits inside the page, so its own pull refresh and load more are off and the
        // swipe layout refreshes instead.
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        adapter = new NewOrderAdapter(mContext, "", "car");
        mlv.setAdapter(adapter);
        // The adapter's flagType argument, not position, indexes orderList here. The order id is
        // added only when the row has at least one deliver.
        adapter.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String flag, int position, int flagType) {
                Intent intent = new Intent(mContext, TransDetailActivity.class);
                if (orderList.get(flagType).delivers != null && orderList.get(flagType).delivers.size() > 0) {
                    intent.putExtra("orderId", "" + orderList.get(flagType).delivers.get(0).orderId);
                }
                intent.putExtra("otcId", "" + orderList.get(flagType).otcId);
                startActivity(intent);
            }
        });
        // Pull to refresh reloads the car info, which in turn reloads the order list, then calls
        // the refresh helper on the layout.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        // Both label arrays are loaded once here, and car_cz events later edit them in place.
        stringArray = getResources().getStringArray(R.array.cs_trans_detail);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail_new);
        initPw();
    }

    /**
     * Builds the list popup once. Its item handler maps a row position to a type and runs
     * setDataByFlag. For an order with isFlow 0, row 0 gives 3 and every other row gives 11. For
     * transportCarStatus 1 to 6, row 1 gives 5 when hasCar is set and 16 otherwise, and rows 2 to
     * 7 give 4, 3, 6, 7, 8 and 11.
     */
    public void initPw() {
        selectedPhotoView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv = selectedPhotoView.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext); //得到要显示的数据
        lv.setAdapter(pwLvAdapter); //显示列表
        popupWindow = new PopupWindow(selectedPhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set together with outside touch so that touches outside the
        // popup can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window background to full opacity when the popup closes.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (null == oneSelectData) {
                    Tip.show("请选择");
                }
                if (oneSelectData.isFlow == 0) {//未发车
                    if (position == 0) {
                        type = 3;
                    } else {
                        type = 11;
                    }

                } else {
                    // For any other status, type keeps its previous value before setDataByFlag
                    // runs.
                    if (oneSelectData.transportCarStatus>0&&oneSelectData.transportCarStatus<7){
                        if (position == 0) {
                            if(hasDriver){
                                type = 9;
                            }else{
                                type = 9;
                            }
                        }
                        if (position == 1) {
                            if(hasCar){
                                type = 5;
                            }else{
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
                            type = 11;
                        }
                    }

                }
                setDataByFlag();
                // The popup is closed only after the action has started.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the car by id. On success it hides the loading state and hands the body to
     * parseData; on error code 401 it shows the login dialog, and other errors show nothing.
     * RxLife ties the subscription to this activity and delivers results on the main thread.
     */
    private void requestData() {
        RxHttp.get("https://api.example/car/info/" + carId)
                .asString()
                .as(RxLife.asOnMain(CarDetailActivity.this))
                .subscribe(s -> {
                    dismissLoading();
                    parseData(s);
                }, (OnError) onError -> {
                    if (onError.getErrorCode()==401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });
    }

    /**
     * Any exception while parsing or filling the views shows the generic data error, and the
     * remaining steps, including the order list request, are skipped.
     */
    private void parseData(String s) {
        try {
            UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                return;
            }
            if (bean == null||bean.data==null) {
                return;
            }
            data = bean.data;
            // The button text and the dialog text depend on isDisabled, while mStaus stores the
            // opposite value for the request.
            if (data.isDisabled == 0) {
                mTvReject.setText("开启接单");
                default1.setData("是否开启<" + data.plateNo + ">车辆接单？");
                mStaus = 1;
            } else {
                mTvReject.setText("禁止接单");
                default1.setData("是否禁用<" + data.plateNo + ">车辆？\n禁用后派单界面将不再显示此车辆");
                mStaus = 0;
            }

            mTvCarNum.setText(data.plateNo);
            // Only the exact string 1 selects the first product label; any other value selects the
            // second.
            mTvType.setText(data.productTypeIds.equals("1") ? "散装" : "袋装");
            mTvWeight.setText(data.assignTransportTons + "吨");
            mTvStatus.setText(MyUtils.getCarStatus1(data.carStatus));
            mTvLeix.setText(data.selfOwnedType == 1 ? "自有" : "外调");
            if (TextUtils.isEmpty(data.address)) {
                mTvLocation.setText("暂无定位地址");
            } else {
                mTvLocation.setText(data.address);
            }
            mTvLastDriver.setText(data.driverName);
            if (TextUtils.isEmpty(data.driverTel)) {
                mIvTel.setVisibility(View.GONE);
            } else {
                mIvTel.setVisibility(View.VISIBLE);
            }
            // carStatus 0 labels the driver as the previous one, and any other status labels them
            // as the current one.
            if (data.carStatus == 0) {
                mTvDriverDesc.setText("上次司机");
            } else {
                mTvDriverDesc.setText("当前司机");
            }

            // Bound driver names are joined with a space after each name, for example two names
            // give "A B ". With an empty list the label keeps its earlier text.
            if (data.driverList != null && data.driverList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < data.driverList.size(); i++) {
                    stringBuffer.append(data.driverList.get(i).name + " ");
                }
                mTvDriverBind.setText(stringBuffer);
            }


            // Each licence image is saved by the presenter under external storage in a folder
            // named after the package, in a file named after the image key. The trailing 1 or 2
            // tells imageRead which view to fill.
            if (!TextUtils.isEmpty(data.drivingLicenseFlapImg)) {
                presenter.imageRead(data.drivingLicenseFlapImg,
                        Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data.drivingLicenseFlapImg + ".jpg", 1);
            }
            if (!TextUtils.isEmpty(data.drivingLicenseFrontImg)) {
                presenter.imageRead(data.drivingLicenseFrontImg,
                        Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + data.drivingLicenseFrontImg + ".jpg", 2);
            }
            lat = data.latitude;
            lon = data.longitude;
            // Earlier markers are cleared so that refreshes do not pile markers up.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                aMap.clear();
                addMarkersToMap1();
            }
            // The order list and invoice types load only after the car info has parsed
            // successfully.
            requestOrderData();
            presenter.invoiceType();
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    /**
     * Posts the car id and the order statuses as JSON arrays. It then shows the total in the
     * header, replaces orderList and the adapter data, and ends the list's loading indicators.
     */
    private void requestOrderData() {
        JsonArray orderArray = new JsonArray();
        orderArray.add(carId);
        JsonArray array = new JsonArray();
        // The bounds give exactly the statuses 1, 2, 3, 4, 5 and 6.
        for (int i = 1; i < 7; i++) {
            array.add(i);
        }
        RxHttp.postJson("https://api.example/order/orderTransportCar/listSendCarOrders")
                .add("buyerOrSeller", 2)
                .add("carIds", orderArray)
                .add("otcStatus", array)
                .asString()
                .as(RxLife.asOnMain(this)).subscribe(s -> {
            UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                return;
            }
            // A total of 3, for example, shows as 当前订单  (3).
            mTV11.setText("当前订单  (" + bean.total + ")");
            // orderList and the adapter must change together, because event positions index into
            // orderList.
            orderList = bean.rows;
            adapter.setData(orderList);
            mlv.refreshComplete();
            mlv.loadMoreComplete();

        }, throwable -> {
            Log.e("TAG", "" + throwable.getMessage());
            Tip.show(getString(R.string.data_error));
        });
    }

    /**
     * Adds the car icon at the parsed position, anchored at its top-left corner. Double.valueOf
     * throws on non-numeric text, and the caller's catch turns that into a data error. The options
     * go to the map twice: once as a list, and once singly to keep a Marker reference.
     */
    private void addMarkersToMap1() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_car1)));
        markerOptions.setFlat(true);
        markerOptions.anchor(0f, 0f);
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        markerOptionsList.add(markerOptions);
        aMap.addMarkers(markerOptionsList, true);
        marker = aMap.addMarker(markerOptions); //刚开始让第一个Marker的infowindow处于显示状态
        marker.showInfoWindow();
    }

    /**
     * Handles clicks by view id for the listeners registered in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right://删除
                // Nothing happens before the car info has loaded.
                if (default1 == null || data == null) {
                    return;
                }
                default1.setData("是否删除<" + data.plateNo + ">车辆？");
                default1.show();
                // The listener is replaced on every click because default1 is shared with the
                // disable action; otherwise confirming could run the other request.
                default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String s) {
                        requestDeleteData();
                    }
                });
                break;
            case R.id.tv_reject://禁用
                if (default1 == null || data == null) {
                    return;
                }
                // Only the text depends on isDisabled here; the value sent comes from mStaus,
                // which parseData set.
                if (data.isDisabled == 0) {
                    default1.setData("是否开启<" + data.plateNo + ">车辆接单？");
                } else {
                    default1.setData("是否禁用<" + data.plateNo + ">车辆？\n禁用后派单界面将不再显示此车辆");
                }
                default1.show();
                default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String s) {
                        requestRejectData();
                    }
                });
                break;
            case R.id.iv_tel://拨打电话
                // The phone icon is visible only when parseData found a driver phone number.
                CallUtil.callToDialog(mContext, data.driverTel);
                break;
            case R.id.ll_11://选择司机
                if (data == null) {
                    return;
                }
                Intent driverIntent = new Intent(mContext, DriverSettingActivity.class);
                driverIntent.putExtra("flag", "select");
                driverIntent.putExtra("title", "选择司机");
                driverIntent.putExtra("carId", "" + this.data.getCarId());
                driverIntent.putExtra("palteNo", "" + this.data.plateNo);
                // The driver screen must reply with result code 118, because onActivityResult
                // checks that code.
                startActivityForResult(driverIntent, 118);
                break;
            case R.id.ll_2:
                if (data == null) {
                    return;
                }
                Intent carIntent = new Intent(mContext, SearchTransActivity.class);
                carIntent.putExtra("flag", "trans");
                carIntent.putExtra("name", this.data.plateNo);
                carIntent.putExtra("carId", "" + this.data.getCarId());
                startActivity(carIntent);
                break;
            case R.id.iv_jt:
                // The arrow turns half a turn and the section hides or shows; the flag then
                // records the new state.
                if (isOpenRz) {
                    AnimationUtils.setRotateAnimation(0, 180, 0.5f, 0.5f, true, mIvjt);
                    mRlCarRz.setVisibility(View.GONE);
                } else {
                    AnimationUtils.setRotateAnimation(180, 360, 0.5f, 0.5f, true, mIvjt);
                    mRlCarRz.setVisibility(View.VISIBLE);
                }
                isOpenRz = !isOpenRz;
                break;
            case R.id.iv_order_jt:
                if (isOPenOrder) {
                    AnimationUtils.setRotateAnimation(0, 180, 0.5f, 0.5f, true, mIvOrderJt);
                    mlv.setVisibility(View.GONE);
                } else {
                    AnimationUtils.setRotateAnimation(180, 360, 0.5f, 0.5f, true, mIvOrderJt);
                    mlv.setVisibility(View.VISIBLE);
                }
                isOPenOrder = !isOPenOrder;
                break;
            case R.id.iv_card1:
                // A licence image opens full screen only after imageRead has stored its local
                // path.
                if (data == null || data.drivingLicenseFlapImgShow == null) {
                    return;
                }
                Intent intent1 = new Intent(mContext, PhotoActivity.class);
                intent1.putExtra("img", data.drivingLicenseFlapImgShow);
                startActivity(intent1);
                break;
            case R.id.iv_card2:
                if (data == null || data.drivingLicenseFrontImgShow == null) {
                    return;
                }
                Intent intent2 = new Intent(mContext, PhotoActivity.class);
                intent2.putExtra("img", data.drivingLicenseFrontImgShow);
                startActivity(intent2);
                break;
            case R.id.tv_look_map:
                if (data == null) {
                    return;
                }
                Intent mapIntent = new Intent(mContext, MapGjActivity.class);
                mapIntent.putExtra("carId", carId);
                mapIntent.putExtra("palteNo", data.plateNo);
                startActivity(mapIntent);
                break;
            case R.id.tv_paidan:
                Tip.show("开发中...");
                break;
            default:
                break;
        }
    }

    /**
     * Sends carId and mStaus and hands the reply to responseUpdate; errors produce no message.
     */
    private void requestRejectData() {
        RxHttp.get("https://api.example/car/isDisabled")
                .add("carId", "" + data.carId)
                .add("isDisabled", mStaus)
                .asString()
                .as(RxLife.asOnMain(this)).subscribe(s -> responseUpdate(s), throwable -> {
        });
    }

    /**
     * Loading is dismissed in finally, so it ends after success, a failure code, or a parse error.
     */
    private void responseUpdate(String s) {
        try {
            AddressBean bean1 = JSONUtil.fromJson(s, AddressBean.class, mContext);
            if (bean1.getCode() == 200) {
                Tip.show(mContext.getString(R.string.data_success));
                // car_update notifies other EventBus subscribers; this activity's own handler has
                // no branch for that flag.
                EventBus.getDefault().post(new FlagBean("car_update"));
                // Reloads so the button text and mStaus reflect the new state.
                requestData();
            } else {
                Tip.show(bean1.getMsg());
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        } finally {
            dismissLoading();
        }

    }

    /**
     * Deletes the car. On success it broadcasts car_update and closes the screen; errors produce
     * no message.
     */
    private void requestDeleteData() {
        RxHttp.get("https://api.example/car/del/" + data.getCarId())
                .asString()
                .as(RxLife.asOnMain(this)).subscribe(s -> {
            try {
                AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                if (bean.getCode() == 200) {
                    Tip.show(mContext.getString(R.string.data_success));
                    EventBus.getDefault().post(new FlagBean("car_update"));
                    finish();
                } else {
                    Tip.show(bean.getMsg());
                }
            } catch (Exception e) {
                Tip.show(getString(R.string.data_error));
            } finally {
                dismissLoading();
            }

        }, throwable -> {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Map lifecycle calls follow the activity's. Calling requestData here reloads the car on
        // every return to the screen, including from pickers.
        mapView.onResume();
        requestData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class, and EventBus is unregistered to match
        // initView.
        mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void getLeadData(String name, String id) {

    }

    @Override
    public void showLoading(String load_data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void download(String done, String path) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    /**
     * Callback for presenter.imageRead with the local file path. from 1 and 2 store the path and
     * load the matching licence view, falling back to the placeholder on error. from 0 is the
     * pick-up code image requested by a tv_thm event: its dialog confirms into the upload flow
     * (type 10) or opens the image full screen.
     */
    @Override
    public void imageRead(String filePath, int from) {
        if (from == 1) {
            data.drivingLicenseFlapImgShow = filePath;
            Glide.with(mContext).load(data.drivingLicenseFlapImgShow).error(R.mipmap.bg_xsz1).into(mIv1);
        }
        if (from == 2) {
            data.drivingLicenseFrontImgShow = filePath;
            Glide.with(mContext).load(data.drivingLicenseFrontImgShow).error(R.mipmap.bg_xsz2).into(mIv2);
        }
        if (from == 0) {
            MyDialogThm thmDialog = new MyDialogThm(mContext, filePath);
            thmDialog.show();
            thmDialog.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    type = 10;
                    setDataByFlag();
                }

                @Override
                public void OnImageViewClick(String url) {
                    Intent intent1=new Intent(mContext,PhotoActivity.class);
                    intent1.putExtra("img",url);
                    startActivity(intent1);
                }
            });
        }
    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int position) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean) {

    }

    /**
     * Handles order actions posted with a flag and an orderList position. Each branch sets
     * oneSelectData from that position before choosing type. It runs on the main thread because it
     * opens dialogs and popups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        if ("tv_lz".equals(bean.getFlag())) {
            oneSelectData = orderList.get(bean.getPisition());
            type = 1;
            setDataByFlag();
        }
        if ("tv_thm".equals(bean.getFlag())) {//提货码
            oneSelectData = orderList.get(bean.getPisition());
            // Only orders with at least one lading are handled. Without a code URL the upload flow
            // opens directly; otherwise the existing code image is fetched first with from 0.
            if (orderList.get(bean.getPisition()).lades != null && orderList.get(bean.getPisition()).lades.size() > 0) {
                if (TextUtils.isEmpty(orderList.get(bean.getPisition()).lades.get(0).qrcodeUrl)) {
                    type = 10;
                    setDataByFlag();
                } else {
                    presenter.imageRead(orderList.get(bean.getPisition()).lades.get(0).qrcodeUrl,
                            Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + orderList.get(bean.getPisition()).lades.get(0).qrcodeUrl + ".jpg", 0);
                }
            }
        }

        if ("tv_pc".equals(bean.getFlag())) {//派车
            oneSelectData = orderList.get(bean.getPisition());
            type = 2;
            setDataByFlag();
        }
        // Rewrites the first two labels of both arrays from the selected order, then builds a
        // popup whose rows and position-to-type map depend on isFlow and transportCarStatus.
        if ("car_cz".equals(bean.getFlag())) {//车辆操作
            oneSelectData = orderList.get(bean.getPisition());
            if (TextUtils.isEmpty(oneSelectData.driverName)) {
                hasDriver = false;
                stringArray[0] = "指派司机";
                stringArray1[0] = "指派司机";
            } else {
                hasDriver = true;
                stringArray[0] = "修改司机";
                stringArray1[0] = "修改司机";
            }
            if (TextUtils.isEmpty(oneSelectData.plateNo)) {
                hasCar = false;
                stringArray[1] = "指派车辆";
                stringArray1[1] = "指派车辆";
            } else {
                hasCar = true;
                stringArray[1] = "调换车辆";
                stringArray1[1] = "调换车辆";
            }
            // Not yet dispatched: rows 0 and 1 give types 3 and 11.
            if (oneSelectData.isFlow == 0) {//未发车
                popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_lz_new1), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
            } else {
                // Status 0 has four rows, which give 6, 7, 3 and 11.
                if (oneSelectData.transportCarStatus == 0) {
                    popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_wpc), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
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
                } else if (oneSelectData.transportCarStatus == 1 || oneSelectData.transportCarStatus == 2) {//已发车
                    // Status 1 or 2 uses stringArray1 with ten rows: 9, then 5 or 16 by hasCar,
                    // then 2, 4, 3, 6, 7, 8, 12 and 11.
                    popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray1, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                if(hasDriver){
                                    type = 9;
                                }else{
                                    type = 9;
                                }
                            }
                            if (position == 1) {
                                if(hasCar){
                                    type = 5;
                                }else{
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
                } else {//已装货
                    // Status 4 or 5 uses stringArray with nine rows: 9, 5 or 16, 4, 3, 6, 7, 8, 12
                    // and 11. Other statuses build no popup here.
                    if (oneSelectData.transportCarStatus == 4 || oneSelectData.transportCarStatus == 5) {//已装货
                        popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                if (position == 0) {
                                    if(hasDriver){
                                        type = 9;
                                    }else{
                                        type = 9;
                                    }
                                }
                                if (position == 1) {
                                    if(hasCar){
                                        type = 5;
                                    }else{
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
                    }
                }
            }
        }

    }

    /**
     * Runs the action for the current type on oneSelectData; a type with no branch does nothing.
     * Most branches open a dialog whose confirm calls a presenter method, and the presenter's
     * success callbacks reload the order list.
     */
    private void setDataByFlag() {
        if (type == 1) {
            // The order lists are passed as currently loaded; picking a client later refreshes
            // payment and settlement through setData.
            myDialogLz = new MyDialogLz(mContext, payData, jsData, fpData, oneSelectData, oneSelectData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar) {
                    // Builds the request body. It holds the order car relation id in an array, and
                    // an object with the first deliver's otsId containing one site product form
                    // with that deliver's otstId and the dialog's weight, car count and car list.
                    JsonArray array=new JsonArray();
                    array.add(oneSelectData.orderCarRelationId);
                    JsonObject object =new JsonObject();
                    object.addProperty("otsId",oneSelectData.delivers.get(0).otsId);
                    JsonArray array1=new JsonArray();
                    JsonObject object1=new JsonObject();
                    object1.addProperty("otstId",oneSelectData.delivers.get(0).otstId);
                    object1.addProperty("totalWeight",totalWeight);
                    object1.addProperty("totalCar",totalCar);
                    object1.add("carInfos",jsonArray);
                    array1.add(object1);
                    object.add("orderTransportSiteProductForms",array1);
                    presenter.purchaseOrderTransport("" + oneSelectData.orderId, driverId, userType, cooUserId, price, payment, cooPayMode, invoiceId, invoiceName, remarks, driverRemarks, object,array,"","");
                }

                @Override
                public void OnCenterDriverClick() {
                    // The client picker must reply with result code 120. That fills this dialog
                    // and loads the payment and settlement choices.
                    Intent allianceMemberIntent = new Intent(mContext, SelectClientActivity.class);
                    allianceMemberIntent.putExtra("flag", "trans");
                    startActivityForResult(allianceMemberIntent, 120);
                }
            });
        }
        if (type == 2) {//派车
            // Reset so that driver and car results reach the dispatch dialog rather than the
            // assign dialog.
            id1 = "";
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // Status 0 dispatches against the first deliver's otstId with first argument
                    // 2; other statuses use the otcId with first argument 4.
                    if(oneSelectData.transportCarStatus==0){
                        presenter.sendCar(2, "" + oneSelectData.orderId, "" + oneSelectData.delivers.get(0).otstId, "", driverId, carId, oneSelectData.orderCarRelationId );
                    }else{
                        presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, driverId, carId, oneSelectData.orderCarRelationId );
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
            MyDialogCancelEdit cancelEditDialog = new MyDialogCancelEdit(mContext, "是否取消该车辆？");
            cancelEditDialog.show();
            cancelEditDialog.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    // The dialog text s goes first. Status 0 sends the order id with flag 2; other
                    // statuses send an empty order id with flag 1.
                    if(oneSelectData.transportCarStatus==0){
                        presenter.cancelCar(s, "" + oneSelectData.orderId,oneSelectData.orderCarRelationId,2);
                    }else{
                        presenter.cancelCar(s,"" ,oneSelectData.orderCarRelationId,1);
                    }

                }
            });
        }
        if (type == 4) {
            // Seeded from the order row, so the address picker can run even if no client is
            // picked.
            this.chooseClientId = "" + oneSelectData.cooOrgId;
            this.chooseClientType = "" + oneSelectData.cooOrgType;
            //编辑地址
            myDialogEditAddress = new MyDialogEditAddress(mContext, oneSelectData.transportPrice, oneSelectData.driverRemarks, oneSelectData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price, String remark, String driverRemark, String cooUserId, String userId) {

                    presenter.changeCarDeliverSite(clientType, clientId, oneSelectData.otcId, oneSelectData.delivers.get(0).siteId,addressId,price,remark,driverRemark,cooUserId,userId);

                }

                @Override
                public void OnCenterClientClick() {
                    Intent allianceMemberIntent = new Intent(mContext, SelectClientActivity.class);
                    allianceMemberIntent.putExtra("flag", "client");
                    // 207 is used as both request and result code, and onActivityResult requires
                    // both to match.
                    startActivityForResult(allianceMemberIntent, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent allianceMemberIntent = new Intent(mContext, SelectClientActivity.class);
                    allianceMemberIntent.putExtra("flag", "address");
                    allianceMemberIntent.putExtra("cooUserMainInfoId", "" + chooseClientId);
                    allianceMemberIntent.putExtra("userType", "" + chooseClientType);
                    allianceMemberIntent.putExtra("siteId", "" + oneSelectData.delivers.get(0).siteId);
                    startActivityForResult(allianceMemberIntent, 208);
                }
            });
        }
        if (type == 5) {//调换车辆
            Tip.show("正在开发中...");
        }
        if (type == 6) {//结算运费
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("orderId", "" + oneSelectData.orderId);
            intent.putExtra("otcId", "" + oneSelectData.otcId);
            intent.putExtra("orderCarRelationId", ""+oneSelectData.orderCarRelationId);
            if (oneSelectData.delivers != null && oneSelectData.delivers.size() > 0) {
                intent.putExtra("otstId", "" + oneSelectData.delivers.get(0).otstId);
                intent.putExtra("pfId", "" + oneSelectData.delivers.get(0).pfId);
            }
            startActivity(intent);
        }
        if (type == 7) {//运单异常
            MyDialogEdit cjhtDialog = new MyDialogEdit(mContext, "是否将订单状态更改为异常状态？", "说明：请确认无误后提交，此操作不可逆！");
            cjhtDialog.show();
            cjhtDialog.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    // Sends the order ids with operation code 2 and the explanation text entered
                    // in the dialog.
                    presenter.operateCar(""+oneSelectData.orderId,""+oneSelectData.orderCarRelationId,2,"","",s,new JsonArray());
                }
            });
        }
        if (type == 8) {//完成结算
            Tip.show("正在开发中...");
        }
        if (type == 9) {//选择司机
            // Assign dialog for a driver. Confirm re-dispatches with the chosen driver id and the
            // order's current car id, in the otcId form with first argument 4.
            myDialogZpDriver = new MyDialogZpDriver(mContext, oneSelectData.driverName, oneSelectData.plateNo, "" + oneSelectData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    Log.e("TAG","driverId-"+s);
                    presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, s, "" + oneSelectData.carId, oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String s) {
                    // The value passed by the dialog is kept in id1, so onActivityResult routes
                    // the picker result back into this dialog.
                    id1 = s;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String s) {
                    id1 = s;
                    goToDriver();
                }
            });
        }
        if (type == 10) {//上传提货码
            // Offers camera or gallery. On API 23 and later a missing camera permission triggers a
            // request with code 222, and no photo is taken on that click.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mlv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //隐式意图调用系统相机
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CarDetailActivity.this, new String[]{
                                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    222);

                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //隐式意图打开图库
                    pickPhoto();
                }
            });
        }
        if (type==16){
            // The same assign dialog in car mode: confirm keeps the order's driver id and
            // dispatches with the chosen car id.
            myDialogZpDriver = new MyDialogZpDriver(mContext,"car", oneSelectData.driverName, oneSelectData.plateNo, "" + oneSelectData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    Log.e("TAG","driverId-"+s);
                    presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, "" + oneSelectData.driverId, s, oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String s) {
                    id1 = s;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String s) {
                    id1 = s;
                    goToDriver();
                }
            });
        }

    }

    /**
     * Picker results are routed by result code, so each picker screen must reply with its matching
     * code. Camera and gallery results arrive as RESULT_OK and are told apart by request code in
     * doPhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 118 && data != null) {//司机设置页面
            driverName = data.getStringExtra("name");
            driverId = data.getStringExtra("driverId");
            // When id1 is zp the assign dialog receives the driver; otherwise the dispatch dialog
            // does.
            if ("zp".equals(id1)) {
                myDialogZpDriver.setData(driverName, driverId);
            } else {
                myDialogDd.setData(driverName, driverId);
            }
        }
        if (resultCode == 119 && data != null) {//车辆设置页面
            if ("zp".equals(id1)) {
                myDialogZpDriver.setData( data.getStringExtra("name"),  data.getStringExtra("id"));
            } else {
                // The dispatch dialog gets the previously picked driver fields along with the car
                // and that car's current driver.
                myDialogDd.setData(driverName, driverId,  data.getStringExtra("name"),  data.getStringExtra("id"),
                        data.getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
            }
        }
        if (resultCode == 120 && data != null) {//客户列表
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"),  data.getStringExtra("userId"),  data.getStringExtra("cooUserId"));
            // The chosen client's payment and settlement choices arrive later through paymentType
            // and settlementType.
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
        }
        if (resultCode == 208 && data != null) {
            //联盟商可选地址
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
        }
        if (requestCode == 207 && resultCode == 207) {
            //联盟商管理
            if (data != null) {
                myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userType"), data.getStringExtra("cooUserId"),   data.getStringExtra("userId") );
                chooseClientId = data.getStringExtra("id");
                chooseClientType = data.getStringExtra("userType");
                // Shows the address dialog again with the new client filled in.
                myDialogEditAddress.show();
            }
        }
        // Closes the photo chooser and restores background opacity before handling the photo;
        // failures are only logged.
        if (resultCode == Activity.RESULT_OK) {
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
     * Each presenter success refreshes only the order list, not the car info.
     */
    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }

    @Override
    public void setSuccessData(String s) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }

    @Override
    public void setUpdateData(UniversalBean bean) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }

    /**
     * Single-choice driver picker; it must reply with result code 118.
     */
    private void goToDriver() {
        Intent driverIntent = new Intent(mContext, DriverSettingActivity.class);
        driverIntent.putExtra("flag", "select_one");
        driverIntent.putExtra("title", "选择司机");
        driverIntent.putExtra("jd_status", "0");
        startActivityForResult(driverIntent, 118);
    }

    /**
     * The first deliver's pcId2 is passed as the vehicle type filter; the car screen must reply
     * with result code 119.
     */
    private void goToCar() {
        Intent carIntent = new Intent(mContext, CarSettingActivity.class);
        carIntent.putExtra("jd_status", "0");
        carIntent.putExtra("vehicleType", "" + oneSelectData.delivers.get(0).pcId2);
        startActivityForResult(carIntent, 119);
    }

    /**
     * 选择图片
     */
    private void pickPhoto() {
        // Before KitKat a generic image content request is used; later versions pick from the
        // media store images. Request code 1002 marks the result for doPhoto.
        Intent intent = new Intent();
        //判断版本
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
     * 打开相机
     */
    private void takePhoto() {
        //隐式意图调用系统相机
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The camera writes to filename1 in the external storage root. photoUri is kept in a
            // field because doPhoto reads the file from it rather than from the result intent.
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent1, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts the picked or captured uri into a file and uploads it under filename1 with the
     * goodcode tag. setSuccessImgData then attaches the returned value to the order.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(mContext, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1,"goodcode");
        }
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1,"goodcode");
        }
    }

    @Override
    public void setSuccessImgData(String s) {
        // Links the uploaded image value s to the selected order's first deliver opcId and to its
        // otcId.
        presenter.uploadQrCode("" + oneSelectData.delivers.get(0).opcId, s, oneSelectData.otcId);
    }

    /**
     * Replaces payment choices and pushes both lists into the open order dialog. settlementType
     * does the same, so whichever callback arrives second leaves both lists current.
     */
    @Override
    public void paymentType(UniversalBean bean) {
        payData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    @Override
    public void settlementType(UniversalBean bean) {
        jsData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    /**
     * Stored only for the next order dialog; an open dialog is not updated.
     */
    @Override
    public void invoiceType(UniversalBean bean) {
        fpData = bean.rows;
    }


}
