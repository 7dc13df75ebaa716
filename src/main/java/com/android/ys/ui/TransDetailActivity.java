/*
 * Shows one transport car of a dealer order and lets the user act on it: assign or change the
 * driver and car, dispatch, change the delivery site, cancel, mark abnormal, negotiate price and
 * upload a lading code image. initView reads orderId and otcId from the intent and wires
 * listeners. onStart, pull-to-refresh, matching EventBus flags and the success callbacks all call
 * presenter.dealersTransportCarInfo; its callback stores the record in mData and redraws views and
 * map markers. Clicks set the shared type field and call setDataByFlag, which opens the dialog or
 * screen for that code. Picker screens report back through onActivityResult into whichever dialog
 * id1 selects.
 */
package com.android.ys.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.android.ys.R;
import com.android.ys.adapter.TransCarAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MapContainer;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogYJ;
import com.android.ys.ui.weight.MyDialogZpDriver;
import com.android.ys.utils.AnimationUtils;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.MapUtils;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆详情
 */
public class TransDetailActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * Widget fields have no access modifier so the generated TransDetailActivity$$ViewBinder in
     * this package can assign them. mIvCc1 and mIvCc2 display documentList entries 0 and 1; mIvXh1
     * and mIvXh2 display entries 2 and 3.
     */
    ImageView mIvCc1;
    ImageView mIvCc2;
    ImageView mIvXh1;
    ImageView mIvXh2;
    TextureMapView mapView;
    TextView mTvTitle;
    LinearLayout mLlBack;
    SwipeRefreshLayout mSwipe;
    LinearLayout mRlName;
    RelativeLayout mRlCar;
    /**
     * Obtained from mapView once, in initView. dealersTransportCarInfo clears it before adding
     * fresh markers, and vHisTrack and addPolylineInPlayGround draw on it afterwards.
     */
    private AMap aMap;
    /**
     * Kept from onCreate because mapView.onCreate is called later, in initView, and needs the same
     * bundle.
     */
    private Bundle savedInstanceState;
    /**
     * Starting zoom level only; once points are loaded, the bounds-based camera moves replace it.
     */
    private int zoom = 10;
    NestedScrollView scroll;
    MapContainer map_con;
    ListViewHeight mLvCar, mLvCarTypeLz;
    RelativeLayout mRlLz, mRlThInfor;

    /**
     * orderId and otcId come from the launching intent. otcId is then overwritten with mData.otcId
     * on each load, and both are the arguments of every dealersTransportCarInfo request made here.
     */
    private String orderId = "", otcId;
    /**
     * Carried as the second value of the trans_update event posted after successful operations.
     */
    private String orderType = "";
    /**
     * Derived on each load from whether driverName and plateNo are empty. hasCar decides whether
     * the car menu entry opens type 5 or type 16.
     */
    private boolean hasDriver, hasCar;
    /**
     * The last loaded record. It is null until the first dealersTransportCarInfo callback, which
     * is why onClick ignores most clicks before then. imageRead and the process list trimming also
     * write into it.
     */
    private UniversalBean.UniversalData mData;
    private List<UniversalBean.UniversalData> mJsData;
    private List<UniversalBean.UniversalData> jsData;
    /**
     * Filled from the invoiceType callback, which is requested only on the first load whose status
     * is 1.
     */
    private List<UniversalBean.UniversalData> fpData;
    private List<UniversalBean.UniversalData> payData;
    TextView mTvTrans1, mTvTrans2, mTvPro1, mTvPro2, mTvYdh, mTvGlydh, mTv1, mTv5, mTvXhxm, mTvXhdz, mTvThcj, mTvThdz, mTvThName, mTvThTel;
    TextView mTvCarNum, mTvName, mTvTel, mTvStatus, mTvStatusBlue, mTvRemark;
    TextView mTvOrder1, mTvOrder2, mTvOrder3, mTvOrdeYj, mTvOrderRefuse, mTvOrderAgree, mTvDd, mTvLz, mTvCz, mTvUploadThm;
    RelativeLayout mRlOrderCancel;
    LinearLayout mLl1, mLl2, mLl3, mLlBd;
    TextView mTvDc, mTvCancel, mTvEditAddress;
    TextView mTvXh, mTvCc, mTvComLz, mTvLzNum, mTvStatusLz, mTvKhName, mTvCp;
    LinearLayout mLlBottom1, mLlBottom2;
    View view2;
    ImageView mIvJt, mIvQt, mIvLd;
    /**
     * The photo source chooser opened for type 10. A RESULT_OK return dismisses it and restores
     * the window alpha to 1.0.
     */
    private PopupWindow mPopupWindowDialog;
    /**
     * True while the document rows are expanded. iv_jt flips it, and each load with a status other
     * than 1 resets it to whether any document URL was found.
     */
    private boolean isOpenDz = false;
    /**
     * Labels for the edit menu: stringArray1 serves statuses 1 and 2, and stringArray serves
     * statuses 4 and 5. Entries 0 and 1 are overwritten in place on each load, with assign or
     * change wording for the driver and the car.
     */
    private String[] stringArray, stringArray1;
    private PopupWindow popupWindow1;
    /**
     * Action code read by setDataByFlag. It is set by the menus, by direct buttons (tv_dd gives 2,
     * tv_lz gives 1, tv_upload_thm gives 10) and by the lading code dialog.
     */
    private int type;
    /**
     * Open dialogs are kept in fields because onActivityResult feeds picker results into them
     * after the picker screen closes.
     */
    private MyDialogDd myDialogDd;
    private MyDialogZpDriver myDialogZpDriver;
    private MyDialogEditAddress myDialogEditAddress;
    /**
     * chooseClientId and chooseClientType start as mData.cooOrgId and cooOrgType when the address
     * dialog opens. A client pick replaces them, so a later address pick is limited to the chosen
     * client. vehicleType is passed to the car picker.
     */
    private String chooseClientId, chooseClientType, vehicleType = "";
    /**
     * When "zp", picker results go to myDialogZpDriver, otherwise to myDialogDd. The value is
     * cleared when the dispatch dialog opens and set again by the driver dialog callbacks.
     */
    private String id1 = "";
    /**
     * Guards the one-time invoiceType request made on a status 1 load.
     */
    private boolean isFirst = true;

    /**
     * Only records the bundle; the map view receives it later, in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_trans_detail);
    }

    /**
     * The map view's lifecycle has to start with onCreate before getMap is used below, so that
     * call comes first.
     */
    @Override
    protected void initView() {
        mapView.onCreate(savedInstanceState);
        mContext = this;
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("运输车辆详情");
        mLlBack.setOnClickListener(this);
        orderId = getIntent().getStringExtra("orderId");
        otcId = getIntent().getStringExtra("otcId");
        mTvOrderAgree.setOnClickListener(this);
        mTvOrderRefuse.setOnClickListener(this);
        mTvOrdeYj.setOnClickListener(this);
        mTvDd.setOnClickListener(this);
        mTvUploadThm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvLz.setOnClickListener(this);
        mTvDc.setOnClickListener(this);
        mTvCz.setOnClickListener(this);
        mIvCc1.setOnClickListener(this);
        mIvCc2.setOnClickListener(this);
        mIvXh1.setOnClickListener(this);
        mIvXh2.setOnClickListener(this);
        mTvGlydh.setOnClickListener(this);
        mIvLd.setOnClickListener(this);
        mIvQt.setOnClickListener(this);
        mTvEditAddress.setOnClickListener(this);
        mTvThTel.setOnClickListener(this);
        mIvJt.setOnClickListener(this);
        mTvTel.setOnClickListener(this);
        map_con.setScrollView(scroll);
        mLvCar.setFocusable(false);
        mLvCarTypeLz.setFocusable(false);
        // Map setup runs only while aMap is unset: the camera is set to the starting zoom and the
        // built-in zoom buttons are hidden.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));  //缩放级别
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        // A pull reloads the same order and car. SwipeRefreshUtil.setSiwpeRefresh is called right
        // after the request is issued, without waiting for its response.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.dealersTransportCarInfo(orderId, otcId);
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        // Copies from resources that dealersTransportCarInfo later edits at indexes 0 and 1, so
        // the menus show the labels from the latest load.
        stringArray = getResources().getStringArray(R.array.cs_trans_detail);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail_new);

    }


    /**
     * Reloads whenever the screen becomes visible, including on return from picker, photo and
     * detail screens, so changes made elsewhere show up. The request is issued from a new thread.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Thread thread = new Thread() {
            @Override
            public void run() {
                presenter.dealersTransportCarInfo(orderId, otcId);
            }
        };
        thread.start();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Until mData is loaded, only back, tv_dc and iv_jt respond, because those three cases do
        // not read mData. Every other click returns silently.
        if (mData == null && v.getId() != R.id.top_ll_back && v.getId() != R.id.tv_dc && v.getId() != R.id.iv_jt) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ld:
                // roadDocImg and otherDocImg1 hold the local file paths that imageRead writes
                // after a download. An empty value shows a no-image toast instead of opening
                // PhotoActivity.
                if (TextUtils.isEmpty(mData.roadDocImg)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.roadDocImg);
                startActivity(intent);
                break;
            case R.id.iv_qt:
                if (TextUtils.isEmpty(mData.otherDocImg1)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.otherDocImg1);
                startActivity(intent);
                break;
            case R.id.iv_jt:
                // Collapses or expands the five document views and rotates the arrow by 180
                // degrees in the matching direction. The flag is flipped only after the views have
                // changed.
                if (isOpenDz) {
                    AnimationUtils.setRotateAnimation(0, 180, 0.5f, 0.5f, true, mIvJt);
                    mLl1.setVisibility(View.GONE);
                    mLl2.setVisibility(View.GONE);
                    mLl3.setVisibility(View.GONE);
                    mTvXh.setVisibility(View.GONE);
                    mTvCc.setVisibility(View.GONE);

                } else {
                    AnimationUtils.setRotateAnimation(180, 360, 0.5f, 0.5f, true, mIvJt);
                    mLl1.setVisibility(View.VISIBLE);
                    mLl2.setVisibility(View.VISIBLE);
                    mLl3.setVisibility(View.VISIBLE);
                    mTvXh.setVisibility(View.VISIBLE);
                    mTvCc.setVisibility(View.VISIBLE);
                }
                isOpenDz = !isOpenDz;
                break;
            case R.id.iv_xh1:
                // The thumbnail-to-entry mapping matches imageRead: iv_xh1 reads documentList
                // entry 2, iv_xh2 entry 3, iv_cc1 entry 0 and iv_cc2 entry 1.
                if (TextUtils.isEmpty(mData.documentList.get(2).documentImgUrl)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.documentList.get(2).documentImgUrl);
                startActivity(intent);
                break;
            case R.id.iv_xh2:
                if (TextUtils.isEmpty(mData.documentList.get(3).documentImgUrl)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.documentList.get(3).documentImgUrl);
                startActivity(intent);
                break;
            case R.id.iv_cc1:
                if (TextUtils.isEmpty(mData.documentList.get(0).documentImgUrl)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.documentList.get(0).documentImgUrl);
                startActivity(intent);
                break;
            case R.id.iv_cc2:
                if (TextUtils.isEmpty(mData.documentList.get(1).documentImgUrl)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", mData.documentList.get(1).documentImgUrl);
                startActivity(intent);
                break;
            case R.id.tv_th_tel:
                // Dials the contact phone of the first lading entry; with no lading entries the
                // tap does nothing.
                if (mData.ladeInfoList != null && mData.ladeInfoList.size() > 0) {
                    CallUtil.callToDialog(mContext, mData.ladeInfoList.get(0).ladeContactTel);
                }
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                // The text typed into the dialog is passed to cancelCar as the cancel reason,
                // together with the record's orderCarRelationId.
                MyDialogEdit dialogCancel = new MyDialogEdit(mContext, "温馨提示", "是否取消该订单", "");
                dialogCancel.show();
                dialogCancel.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String value) {
                        presenter.cancelCar(value, "", mData.orderCarRelationId, 1);
                    }
                });
                break;
            case R.id.tv_cz:
                // Operation menu anchored on mLl1. Positions map to action codes as 0 to 5, 1 to
                // 4, 2 to 6, 3 to 7, 4 to 3 and 5 to 11. For example, picking position 2 sets type
                // 6, and setDataByFlag then opens OSgfinishActivity.
                popupWindow1 = PwUtils.initPw(mContext, mLl1, getResources().getStringArray(R.array.cs_order_wc1_new), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow1 != null && popupWindow1.isShowing()) {
                            popupWindow1.dismiss();
                        }
                        if (position == 0) {
                            type = 5;
                        }
                        if (position == 1) {
                            type = 4;
                        }
                        if (position == 2) {
                            type = 6;
                        }
                        if (position == 3) {
                            type = 7;
                        }
                        if (position == 4) {
                            type = 3;
                        }
                        if (position == 5) {
                            type = 11;
                        }
                        setDataByFlag();
                    }
                });
                break;
            case R.id.tv_edit_address:
                // Records with isFlow 0 get no edit menu. Otherwise statuses 1 and 2 use
                // stringArray1, statuses 4 and 5 use stringArray, and any other status opens
                // nothing.
                if (mData.isFlow == 0) {
                    Tip.show("暂无操作");
                    return;
                }
                if (mData.transportCarStatus == 1 || mData.transportCarStatus == 2) {

                    // Status 1 or 2 mapping: position 0 gives 9, and position 1 gives 5 when there
                    // is a car or 16 when there is not. Positions 2 to 9 then give 2, 4, 3, 6, 7,
                    // 8, 12 and 11, so position 2 dispatches the car (type 2).
                    popupWindow1 = PwUtils.initPw(mContext, mLl1, stringArray1, new AdapterView.OnItemClickListener() {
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
                } else if (mData.transportCarStatus == 4 || mData.transportCarStatus == 5) {
                    // The status 4 or 5 menu has no dispatch entry, so from position 2 on each
                    // code sits one position earlier than in the other menu. Position 2 gives 4, 3
                    // gives 3, 4 gives 6, and so on up to 8, which gives 11.
                    popupWindow1 = PwUtils.initPw(mContext, mLl1, stringArray, new AdapterView.OnItemClickListener() {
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
                }
                break;
            case R.id.tv_order_yj:
                // Opens the price dialog prefilled with the current transportPrice. On confirm,
                // the first delivery entry's pfId is parsed to an Integer and sent with the new
                // price and remark. A non-numeric pfId makes Integer.valueOf throw.
                MyDialogYJ dialogYJ = new MyDialogYJ(mContext, "" + mData.transportPrice);
                dialogYJ.show();
                dialogYJ.setOnCenterItemClickListener(new MyDialogYJ.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String price, String remark) {
                        JsonObject jsob = new JsonObject();
                        jsob.addProperty("pfId", Integer.valueOf(mData.deliverInfoList.get(0).pfId));
                        jsob.addProperty("productPrice", price);
                        presenter.priceNegotiate(orderId, jsob, remark);
                    }
                });
                break;
            case R.id.tv_dc:
                // Works before mData loads, because it uses only the otcId taken from the intent.
                intent = new Intent(mContext, TaskActivity.class);
                intent.putExtra("flag", "task");
                intent.putExtra("transId", otcId);
                startActivity(intent);
                break;
            case R.id.tv_glydh:
                // Opens the associated order whose number is shown in mTvGlydh.
                intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", "" + mData.associatedOrderId);
                startActivity(intent);
                break;
            case R.id.tv_dd:
                type = 2;
                setDataByFlag();
                break;
            case R.id.tv_lz:
                type = 1;
                setDataByFlag();
                break;
            case R.id.tv_upload_thm:
                // Without a lading code yet, the photo chooser opens (type 10). With a code, the
                // image is first fetched to external storage under the package name, named after
                // the qrcodeUrl plus .jpg, and imageRead with from -1 shows it in a dialog. No
                // lading entry means no action.
                if (mData.ladeInfoList != null && mData.ladeInfoList.size() > 0) {
                    if (TextUtils.isEmpty(mData.ladeInfoList.get(0).qrcodeUrl)) {
                        type = 10;
                        setDataByFlag();
                    } else {
                        presenter.imageRead(mData.ladeInfoList.get(0).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/" + mData.ladeInfoList.get(0).qrcodeUrl + ".jpg", -1);
                    }
                } else {
                    Tip.show("暂无法操作");
                }
                break;
            default:
                break;

        }
    }


    /**
     * Runs the action for the current type code. Code 2 dispatches, 3 cancels the car, 4 changes
     * the client and delivery address, 6 opens the completion screen, 7 marks the car abnormal, 9
     * assigns a driver, 10 chooses a lading code photo and 16 assigns a car. Codes 5 and 8 only
     * show an in-development toast. Each block tests a different code, so at most one runs per
     * call.
     */
    private void setDataByFlag() {
        if (type == 2) {
            // Clearing id1 routes the driver and car picker results to myDialogDd rather than to
            // the assignment dialog.
            id1 = "";
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // Sends the chosen driver and car with operation code 4, along with this
                    // order, the record's otcId and its orderCarRelationId.
                    presenter.sendCar(4, orderId, "", "" + mData.otcId, driverId, carId, mData.orderCarRelationId);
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
        if (type == 3) {
            MyDialogCancelEdit dialog = new MyDialogCancelEdit(mContext, "是否取消该车辆？");
            dialog.show();
            dialog.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String value) {
                    presenter.cancelCar(value, "", mData.orderCarRelationId, 1);
                }
            });
        }
        if (type == 4) {
            // The client defaults to the record's cooperating organization; the picker callbacks
            // below can replace it.
            chooseClientId = "" + mData.cooOrgId;
            chooseClientType = "" + mData.cooOrgType;
            myDialogEditAddress = new MyDialogEditAddress(mContext, mData.transportPrice, mData.driverRemarks, mData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price, String remark, String driverRemark, String cooUserId, String userId) {

                    // The first delivery entry's siteId identifies the site being replaced, and
                    // addressId is the new one picked in the dialog.
                    presenter.changeCarDeliverSite(clientType, clientId, mData.otcId, mData.deliverInfoList.get(0).siteId, addressId, price, remark, driverRemark, cooUserId, userId);
                }

                @Override
                public void OnCenterClientClick() {
                    // Request 207 returns a client. onActivityResult accepts it only when both the
                    // request code and the result code are 207.
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "client");
                    startActivityForResult(intent, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    // Request 208 lists the addresses of the currently chosen client, which is why
                    // chooseClientId and chooseClientType are updated on a client pick.
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "address");
                    intent.putExtra("cooUserMainInfoId", "" + chooseClientId);
                    intent.putExtra("userType", "" + chooseClientType);
                    intent.putExtra("siteId", "" + mData.deliverInfoList.get(0).siteId);
                    startActivityForResult(intent, 208);
                }
            });
        }
        if (type == 5) {
            Tip.show("正在开发中...");
        }
        if (type == 6) {
            // The delivery identifiers are added only when a delivery entry exists. The completion
            // screen gets the order, otcId and relation id either way.
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("orderId", "" + orderId);
            intent.putExtra("otcId", "" + mData.otcId);
            intent.putExtra("orderCarRelationId", "" + mData.orderCarRelationId);
            if (mData.deliverInfoList != null && mData.deliverInfoList.size() > 0) {
                intent.putExtra("otcdstId", "" + mData.deliverInfoList.get(0).otcdstId);
                intent.putExtra("otstId", "" + mData.deliverInfoList.get(0).otstId);
                intent.putExtra("pfId", "" + mData.deliverInfoList.get(0).pfId);
            }
            startActivity(intent);
        }
        if (type == 7) {
            // The dialog warns that the change cannot be undone. The typed reason goes to
            // operateCar with code 2 and an empty JsonArray.
            MyDialogEdit dialogEdit = new MyDialogEdit(mContext, "是否将订单状态更改为异常状态？", "说明：请确认无误后提交，此操作不可逆！");
            dialogEdit.show();
            dialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String value) {
                    //异常原因
                    presenter.operateCar("" + orderId, "" + mData.orderCarRelationId, 2, "", "", value, new JsonArray());
                }
            });
        }
        if (type == 8) {
            Tip.show("正在开发中...");
        }
        if (type == 9) {
            // Driver assignment dialog prefilled with the current driver, plate and driverId. On
            // confirm, the new driverId is sent with the record's current carId, so only the
            // driver changes.
            myDialogZpDriver = new MyDialogZpDriver(mContext, mData.driverName, mData.plateNo, "" + mData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String value) {
                    Log.e("TAG", "driverId-" + value);
                    presenter.sendCar(4, orderId, "", "" + mData.otcId, value, "" + mData.carId, mData.orderCarRelationId);


                }

                @Override
                public void OnCarClick(String value) {
                    // The value reported by the dialog is stored in id1 before the picker opens.
                    // onActivityResult sends the picker result to this dialog only when id1 equals
                    // zp.
                    id1 = value;
                    Log.e("TAG", "id1--" + id1);
                    goToCar();
                }

                @Override
                public void OnDriverClick(String value) {
                    id1 = value;
                    Log.e("TAG", "id1--" + id1);
                    goToDriver();
                }
            });
        }
        if (type == 10) {
            // Chooser anchored on mTvCancel. On Android 6.0 and later the camera path needs the
            // CAMERA permission. If it is missing, this click only requests the camera and storage
            // permissions with code 222 and takes no photo.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mTvCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 动态权限申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TransDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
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
        if (type == 16) {
            // The same dialog in car mode, marked by the extra car argument. On confirm the
            // current driverId is kept and the chosen car is sent.
            myDialogZpDriver = new MyDialogZpDriver(mContext, "car", mData.driverName, mData.plateNo, "" + mData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String value) {
                    Log.e("TAG", "driverId-" + value);
                    presenter.sendCar(4, orderId, "", "" + mData.otcId, "" + mData.driverId, value, mData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String value) {
                    id1 = value;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String value) {
                    id1 = value;
                    goToDriver();
                }
            });
        }
    }

    /**
     * Picker requests use 118 for drivers and 119 for cars. onActivityResult matches the same
     * numbers as result codes, so the picker screens must reply with them.
     */
    private void goToDriver() {
        Intent intent = new Intent(mContext, DriverSettingActivity.class);
        intent.putExtra("flag", "select_one");
        intent.putExtra("title", "选择司机");
        intent.putExtra("jd_status", "0");
        startActivityForResult(intent, 118);
    }

    private void goToCar() {
        Intent intent = new Intent(mContext, CarSettingActivity.class);
        intent.putExtra("jd_status", "0");
        intent.putExtra("vehicleType", vehicleType);
        startActivityForResult(intent, 119);
    }

    /**
     * The texture map view needs each activity lifecycle call forwarded to it; onResume, onPause,
     * onSaveInstanceState and onDestroy here all do so.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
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

    /**
     * The last driver picked for the dispatch dialog, kept so that a later car pick can hand both
     * the driver and the car to myDialogDd.
     */
    private String driverName = "";
    private String driverId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on the result code set by the picker screens; only the 207 branch also
        // checks the request code.
        if (resultCode == 118) {
            // A driver pick fills the assignment dialog when id1 is zp, and the dispatch dialog
            // otherwise.
            if (null != data) {
                driverName = data.getStringExtra("name");
                driverId = data.getStringExtra("driverId");
                if ("zp".equals(id1)) {
                    myDialogZpDriver.setData(driverName, driverId);
                } else {
                    myDialogDd.setData(driverName, driverId);
                }
            }
        } else if (resultCode == 119) {
            if (null != data) {
                if ("zp".equals(id1)) {
                    String carplateNo = data.getStringExtra("name");
                    String vehicleId = data.getStringExtra("id");
                    myDialogZpDriver.setData(carplateNo, vehicleId);
                } else {
                    String carplateNo = data.getStringExtra("name");
                    String vehicleId = data.getStringExtra("id");
                    String driverName = data.getStringExtra("driverName");
                    String driverId = data.getStringExtra("currentDriverId");
                    // The class fields carry the earlier driver pick, while the local names hold
                    // the car's own driver from the car picker. Example: pick driver D1, then car
                    // C1 whose currentDriverId is D2; the dialog receives D1's name and id, C1's
                    // plate and id, and D2's name and id.
                    myDialogDd.setData(this.driverName, this.driverId, carplateNo, vehicleId, driverName, driverId);
                }
            }

        } else if (resultCode == 120) {
            // no action for this result
        } else if (resultCode == 208) {
            if (null != data) {
                // Result 208 is an address pick and is matched on the result code alone.
                myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
            }
        } else if (requestCode == 207 && resultCode == 207) {
            if (null != data) {
                // A client pick updates the dialog and the chosen client, then show() is called on
                // the dialog again.
                myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userType"), data.getStringExtra("cooUserId"), data.getStringExtra("userId"));
                chooseClientId = data.getStringExtra("id");
                chooseClientType = data.getStringExtra("userType");
                myDialogEditAddress.show();
            }
        } else if (resultCode == RESULT_OK) {
            // The photo path: the chooser is dismissed and the dimmed background restored before
            // the image is processed.
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1.0f, mContext);
            }
            try {
                // Failures while reading or uploading the photo are printed and shown to the user.
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                Tip.show("图片上传失败");
            }
        }
    }

    /**
     * Reloads on any of three flags posted elsewhere. This screen itself posts trans_update, which
     * is not among them, so its own posts do not make it reload a second time.
     */
    @Subscribe
    public void onMessageEvent(FlagBean bean) {
        if ("tiaoche_update".equals(bean.getFlag()) || "sgfinish_update".equals(bean.getFlag()) || "trans_detail".equals(bean.getFlag())) {
            presenter.dealersTransportCarInfo(orderId, otcId);
        }
    }

    /**
     * Fixed when the activity is created, so every photo taken or picked in one instance is saved
     * and uploaded under the same name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    /**
     * photoUri is kept in a field because the camera result path reads it instead of the returned
     * Intent.
     */
    private Uri photoUri;
    private File temp1;

    private void pickPhoto() {
        Intent intent = new Intent();
        // Below KitKat a generic GET_CONTENT request for images is used; otherwise ACTION_PICK on
        // the external image store. Both return with request code 1002.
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
     * 启动系统相机，选择图片
     */
    private void takePhoto() {
        // The camera writes to a file named filename1 in the external storage root, passed as a
        // file Uri. Without mounted storage, a toast is shown and the camera does not start.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            //指定照片存储路径
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    private void doPhoto(int requestCode, Intent intent) {
        // Gallery result: the picked Uri comes from the returned Intent, and a null Intent shows a
        // blank toast and stops.
        if (requestCode == 1002) {//相册
            if (intent == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = intent.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
        // Camera result: the image is read from the photoUri set in takePhoto. Both paths convert
        // the Uri with PwUtils.getFile and upload it with presenter.setImg under filename1 and the
        // goodcode tag.
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the EventBus registration in initView.
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * OrderView callbacks that this screen does not act on are left with empty bodies.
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
    public void listOrderByOrgAndSite(UniversalBean bean, int type) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    /**
     * Shared success path for presenter operations: it shows a success toast, reloads the record
     * and informs other screens through a trans_update event.
     */
    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show("操作成功");
        presenter.dealersTransportCarInfo(orderId, otcId);
        EventBus.getDefault().post(new FlagBean("trans_update", orderType));
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean msg) {

    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void setSuccessData(String msg) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }


    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void getLeadData(String msg, String pfId) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    /**
     * Runs after the photo upload succeeds. The returned string is attached as the lading code,
     * using the first lading entry's opcId and the record's otcId.
     */
    @Override
    public void setSuccessImgData(String msg) {
        presenter.uploadQrCode("" + mData.ladeInfoList.get(0).opcId, msg, mData.otcId);
    }

    @Override
    public void setUpdateData(UniversalBean msg) {
        Tip.show("操作成功");
        presenter.dealersTransportCarInfo(orderId, otcId);
        EventBus.getDefault().post(new FlagBean("trans_update", orderType));
    }

    @Override
    public void imageRead(String filePath, int from) {
        // from codes: -1 lading code dialog, 0–3 document slots, 4 road document, 5 other
        // document.
        if (from == -1) {

            // Shows the downloaded lading code. Confirming sets type 10 and reopens the photo
            // chooser to replace it, and tapping the image opens it in PhotoActivity.
            MyDialogThm dialogYJ = new MyDialogThm(mContext, filePath);
            dialogYJ.show();
            dialogYJ.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String price) {
                    //上传提货码
                    type = 10;
                    setDataByFlag();
                }

                @Override
                public void OnImageViewClick(String value) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putExtra("img", value);
                    startActivity(intent);
                }
            });
        } else if (from > 3) {
            if (from == 4) {
                // Stores the local path on mData, so the iv_ld and iv_qt click handlers open the
                // downloaded file.
                mData.roadDocImg = filePath;
                Glide.with(mContext).load(mData.roadDocImg).error(R.mipmap.no_image).into(mIvLd);
            }
            if (from == 5) {
                mData.otherDocImg1 = filePath;
                Glide.with(mContext).load(mData.otherDocImg1).error(R.mipmap.no_image).into(mIvQt);
            }
        } else {
            // from is also the documentList index, so slot n shows the URL stored on entry
            // n.
            mData.documentList.get(from).documentImgUrl = filePath;
            // Glide falls back to the no_image drawable if the file cannot be loaded.
            if (from == 0) {
                Glide.with(mContext).load(mData.documentList.get(from).documentImgUrl).error(R.mipmap.no_image).into(mIvCc1);
            }
            if (from == 1) {
                Glide.with(mContext).load(mData.documentList.get(from).documentImgUrl).error(R.mipmap.no_image).into(mIvCc2);
            }
            if (from == 2) {
                Glide.with(mContext).load(mData.documentList.get(from).documentImgUrl).error(R.mipmap.no_image).into(mIvXh1);
            }
            if (from == 3) {
                Glide.with(mContext).load(mData.documentList.get(from).documentImgUrl).error(R.mipmap.no_image).into(mIvXh2);
            }
        }
    }

    @Override
    public void download(String url, String pfId) {

    }

    /**
     * Points the camera is fitted to: the lading and delivery site coordinates added during a
     * load, plus the car location from vHisTrack. The list is cleared at the start of every load.
     */
    private List<LatLng> mLatLngList = new ArrayList<>();
    private Marker marker;

    /**
     * Draws the track when the response has points, then adds the live car marker only while
     * transportCarStatus is below 7. Finally it moves the camera to fit the site and car points
     * with 200 px padding. The marker step reads mData, so this callback relies on a record having
     * been loaded already.
     */
    @Override
    public void vHisTrack(UniversalBean bean) {
        if (bean.data != null) {
            if (bean.data.track != null) {
                if (bean.data.track.size() > 0) {
                    addPolylineInPlayGround(bean.data.track);
                }
            }
            if (mData.transportCarStatus < 7) {
                if (bean.data.carLocation != null) {
                    MapUtils.addMarkersToMap(marker, aMap, bean.data.carLocation.lat, bean.data.carLocation.lon, R.mipmap.bg_car1, mContext, 0.5f, 0.5f);
                    // lat and lon arrive as strings; a value that is not a number makes
                    // Double.parseDouble throw a NumberFormatException.
                    mLatLngList.add(new LatLng(Double.parseDouble(bean.data.carLocation.lat), Double.parseDouble(bean.data.carLocation.lon)));
                }
            }
            if (mLatLngList.size() > 0) {
                LatLngBounds latLngBounds = MapUtils.getLatLngBounds(mLatLngList);
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
            }
        }

    }

    @Override
    public void invoiceType(UniversalBean bean) {
        fpData = bean.rows;
    }


    /**
     * Renders a freshly loaded record: the visible state is rebuilt from bean.data, so repeated
     * loads replace what earlier loads showed.
     */
    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {
        //经销商运输车辆信息
        mData = bean.data;
        // Clearing both the point list and the map first keeps markers from piling up across
        // reloads, since each load adds its markers again.
        mLatLngList.clear();
        aMap.clear();
        mTvCarNum.setText(mData.plateNo);
        mTvName.setText(mData.driverName);
        mTvTel.setText(mData.driverTel);
        if (TextUtils.isEmpty(mData.remark)) {
            mTvRemark.setVisibility(View.GONE);
            mTv5.setVisibility(View.GONE);
        } else {
            mTvRemark.setText(mData.remark);
            mTvRemark.setVisibility(View.VISIBLE);
            mTv5.setVisibility(View.VISIBLE);
        }
        // With isFlow 0 the blue tag, the flow customer and a second status line are filled;
        // otherwise the tag text is emptied.
        if (mData.isFlow == 0) {
            mTvStatusBlue.setText("流转");
            mTvComLz.setText(mData.flowCustomerName);
            mTvStatusLz.setText(MyUtils.getTransStatus(mData.transportCarStatus, mData.completeType));
        } else {
            mTvStatusBlue.setText("");
        }
        if (TextUtils.isEmpty(mData.cooOrgRemarkName)) {
            // The remark name is shown in place of the organization name when present.
            mTvKhName.setText(mData.cooOrgName);
        } else {
            mTvKhName.setText(mData.cooOrgRemarkName);
        }

        mTvStatus.setText(MyUtils.getTransStatus(mData.transportCarStatus, mData.completeType));
        mTvYdh.setText(mData.orderSn);
        if (TextUtils.isEmpty(mData.associatedOrderSn)) {
            // Without an associated order number, both the value and its label are hidden.
            mTvGlydh.setVisibility(View.GONE);
            mTv1.setVisibility(View.GONE);
        } else {
            mTvGlydh.setVisibility(View.VISIBLE);
            mTv1.setVisibility(View.VISIBLE);
            mTvGlydh.setText(mData.associatedOrderSn);
        }
        if (mData.ladeInfoList != null && mData.ladeInfoList.size() > 0) {
            UniversalBean.UniversalData ladeInfoListBean = mData.ladeInfoList.get(0);
            mTvThcj.setText(ladeInfoListBean.factoryOrgName);
            mTvThdz.setText(ladeInfoListBean.locateAddress);
            mTvThName.setText(ladeInfoListBean.ladeContactName);
            mTvThTel.setText(ladeInfoListBean.ladeContactTel);
            // The product line is first taken from the lading entry, then overwritten by the
            // delivery entry when one exists.
            mTvCp.setText(ladeInfoListBean.brandName + "·" + ladeInfoListBean.modelName + "·" + ladeInfoListBean.catName2);

            if (TextUtils.isEmpty(mData.ladeInfoList.get(0).qrcodeUrl)) {
                mTvUploadThm.setText("上传提货码");
            } else {
                mTvUploadThm.setText("更新提货码");
            }

            // A site marker and a fit point are added only when both coordinates are non-empty.
            if (!TextUtils.isEmpty(ladeInfoListBean.factoryLat) && !TextUtils.isEmpty(ladeInfoListBean.factoryLon)) {
                MapUtils.addMarkersToMap(marker, aMap, ladeInfoListBean.factoryLat, ladeInfoListBean.factoryLon, R.mipmap.bg_address3, mContext, 0.5f, 0.5f);
                mLatLngList.add(new LatLng(Double.parseDouble(ladeInfoListBean.factoryLat), Double.parseDouble(ladeInfoListBean.factoryLon)));
            }
        }

        if (mData.deliverInfoList != null && mData.deliverInfoList.size() > 0) {
            UniversalBean.UniversalData deliverInfoListBean = mData.deliverInfoList.get(0);
            mTvXhxm.setText(deliverInfoListBean.siteName);
            mTvXhdz.setText(deliverInfoListBean.locateAddress);
            mTvCp.setText(deliverInfoListBean.brandName + "·" + deliverInfoListBean.modelName + "·" + deliverInfoListBean.catName2);
            if (!TextUtils.isEmpty(deliverInfoListBean.lat) && !TextUtils.isEmpty(deliverInfoListBean.lon)) {
                MapUtils.addMarkersToMap(marker, aMap, deliverInfoListBean.lat, deliverInfoListBean.lon, R.mipmap.bg_address2, mContext, 0.5f, 0.5f);
                mLatLngList.add(new LatLng(Double.parseDouble(deliverInfoListBean.lat), Double.parseDouble(deliverInfoListBean.lon)));
            }
        }
        // Later reloads, track queries and detail actions use the otcId returned by the server.
        otcId = "" + mData.otcId;
        // Menu labels and flags follow the current record. An empty driverName gives hasDriver
        // false and assign wording at index 0, and a non-empty one gives change wording. plateNo
        // does the same for index 1.
        if (TextUtils.isEmpty(mData.driverName)) {
            hasDriver = false;
            stringArray[0] = "指派司机";
            stringArray1[0] = "指派司机";
        } else {
            hasDriver = true;
            stringArray[0] = "修改司机";
            stringArray1[0] = "修改司机";
        }
        if (TextUtils.isEmpty(mData.plateNo)) {
            hasCar = false;
            stringArray[1] = "指派车辆";
            stringArray1[1] = "指派车辆";
        } else {
            hasCar = true;
            stringArray[1] = "调换车辆";
            stringArray1[1] = "调换车辆";
        }

        // Status 1 shows mRlThInfor but hides mRlName, mRlCar, mLlBd and view2, and requests
        // neither documents nor the track. With isFlow 0 it shows bottom bar 1 and the map; any
        // other isFlow value shows bottom bar 2 and hides the map.
        if (mData.transportCarStatus == 1) {
            if (mData.isFlow == 0) {
                mLlBottom1.setVisibility(View.VISIBLE);
                mLlBottom2.setVisibility(View.GONE);
                mRlLz.setVisibility(View.VISIBLE);
                map_con.setVisibility(View.VISIBLE);
            } else {
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.VISIBLE);
                mRlLz.setVisibility(View.GONE);
                map_con.setVisibility(View.GONE);
            }

            mRlName.setVisibility(View.GONE);
            mRlCar.setVisibility(View.GONE);
            mLlBd.setVisibility(View.GONE);
            mRlThInfor.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            if (isFirst) {
                presenter.invoiceType();
                isFirst = false;
            }
        } else {
            mRlThInfor.setVisibility(View.VISIBLE);
            if (mData.isFlow == 0) {
                mRlLz.setVisibility(View.VISIBLE);
            } else {
                mRlLz.setVisibility(View.GONE);
            }
            // Statuses 7 and above hide both bottom bars and the lading code button; lower
            // statuses show bar 1 and the button.
            if (mData.transportCarStatus >= 7) {
                mLlBottom1.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.GONE);
                mTvUploadThm.setVisibility(View.GONE);
            } else {
                mLlBottom2.setVisibility(View.GONE);
                mLlBottom1.setVisibility(View.VISIBLE);
                mTvUploadThm.setVisibility(View.VISIBLE);
            }

            if (mData.transportProcess != null && mData.transportProcess.size() > 0) {
                // With more than one process entry, a trailing 待接单 entry is removed from mData's
                // list before display; for example, three entries ending in 待接单 show as two. A
                // single entry is shown only when it is 待接单, and a missing or empty list hides the
                // view.
                if (mData.transportProcess.size() > 1) {
                    if (mData.transportProcess.get(mData.transportProcess.size() - 1).statusText.equals("待接单")) {
                        mData.transportProcess.remove(mData.transportProcess.size() - 1);
                    }
                    mLvCar.setAdapter(new TransCarAdapter(mContext, mData.transportProcess));
                }
                if (mData.transportProcess.size() == 1) {
                    if (mData.transportProcess.get(0).statusText.equals("待接单")) {
                        mLvCar.setAdapter(new TransCarAdapter(mContext, mData.transportProcess));
                    }
                }
            } else {
                mLvCar.setVisibility(View.GONE);
            }
            map_con.setVisibility(View.VISIBLE);
            mRlName.setVisibility(View.VISIBLE);
            mRlCar.setVisibility(View.VISIBLE);
            mLlBd.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);

            // Each document with a non-empty documentUrl is downloaded. documentType 1 to 4 become
            // image slots 0 to 3 (the type minus one); for example, type 3 goes to slot 2 and ends
            // up in mIvXh1. Any such document, whatever its type, sets isNeedZk to true.
            boolean isNeedZk = false;
            if (mData.documentList != null && mData.documentList.size() > 0) {
                for (int i = 0; i < mData.documentList.size(); i++) {
                    if (!TextUtils.isEmpty(mData.documentList.get(i).documentUrl)) {
                        if (mData.documentList.get(i).documentType == 1) {
                            //首先下载图片，成功后显示
                            presenter.imageRead(mData.documentList.get(i).documentUrl, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.documentList.get(i).documentUrl + ".jpg", 0);
                        }
                        if (mData.documentList.get(i).documentType == 2) {
                            //首先下载图片，成功后显示
                            presenter.imageRead(mData.documentList.get(i).documentUrl, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.documentList.get(i).documentUrl + ".jpg", 1);
                        }
                        if (mData.documentList.get(i).documentType == 3) {
                            //首先下载图片，成功后显示
                            presenter.imageRead(mData.documentList.get(i).documentUrl, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.documentList.get(i).documentUrl + ".jpg", 2);
                        }
                        if (mData.documentList.get(i).documentType == 4) {
                            //首先下载图片，成功后显示
                            presenter.imageRead(mData.documentList.get(i).documentUrl, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.documentList.get(i).documentUrl + ".jpg", 3);
                        }
                        isNeedZk = true;
                    }
                }
            }
            // The road document and the other document use slots 4 and 5, which imageRead handles
            // separately from documentList.
            if (!TextUtils.isEmpty(mData.roadDoc)) {
                //路单
                //首先下载图片，成功后显示
                presenter.imageRead(mData.roadDoc, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.roadDoc + ".jpg", 4);
            }
            if (!TextUtils.isEmpty(mData.otherDoc1)) {
                //其他
                //首先下载图片，成功后显示
                presenter.imageRead(mData.otherDoc1, Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/" + mData.otherDoc1 + ".jpg", 5);
            }
            mTvCc.setText("吨数：" + MyUtils.getDouble2(mData.totalLadeWeight) + "吨");
            mTvXh.setText("吨数：" + MyUtils.getDouble2(mData.totalDeliverWeight) + "吨");
            // The document rows open when at least one document URL was found, and isOpenDz is set
            // to match so the next arrow tap collapses them.
            if (isNeedZk) {
                mLl1.setVisibility(View.VISIBLE);
                mLl2.setVisibility(View.VISIBLE);
                mLl3.setVisibility(View.VISIBLE);
                mTvXh.setVisibility(View.VISIBLE);
                mTvCc.setVisibility(View.VISIBLE);
                isOpenDz = true;
            } else {
                mLl1.setVisibility(View.GONE);
                mLl2.setVisibility(View.GONE);
                mLl3.setVisibility(View.GONE);
                mTvXh.setVisibility(View.GONE);
                mTvCc.setVisibility(View.GONE);
                isOpenDz = false;
            }
            //查询车辆历史轨迹信息
            presenter.vOrderHisTrack(otcId, 1);
        }
    }

    /**
     * 添加轨迹图层
     */
    private void addPolylineInPlayGround(List<UniversalBean.UniversalData> singTracks) {

        // readLatLngs skips points without coordinates, so the drawn line can have fewer points
        // than the track.
        List<LatLng> list = readLatLngs(singTracks);
        /**
         * 用一个数组来存放纹理。
         */
        List<Integer> colorValues = new ArrayList<Integer>();
        List<BitmapDescriptor> textureList = new ArrayList<>();
        int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        List<BitmapDescriptor> realTextureList = new ArrayList<BitmapDescriptor>();
        realTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        List<Integer> realColorList = new ArrayList<Integer>();
        realColorList.add(0);
        realColorList.add(1);
        realColorList.add(2);
        Random random2 = new Random();
        for (int i = 0; i < list.size(); ++i) {
            colorValues.add(colors[random2.nextInt(3)]);
            textureList.add(realTextureList.get(0));
        }
        aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory
                        .fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));
        // 设置地图可视区域
        if (!list.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(list.get(0));
            // Bounds span the first point and the last. With 5 points these are indexes
            // 0 and 4; with 1 point both are index 0.
            builder.include(list.get(list.size() - 1));
            // Padding is 100 px. vHisTrack may move the camera again right after this, to the site
            // and car bounds.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * Keeps the track order and drops entries whose lat or lon is empty; for example, five entries
     * with one missing lon yield four points. Non-numeric strings make Double.valueOf throw.
     */
    private List<LatLng> readLatLngs(List<UniversalBean.UniversalData> singTracks) {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < singTracks.size(); i++) {
            if (!TextUtils.isEmpty(singTracks.get(i).lat) && !TextUtils.isEmpty(singTracks.get(i).lon)) {
                points.add(new LatLng(Double.valueOf(singTracks.get(i).lat), Double.valueOf(singTracks.get(i).lon)));
            }
        }
        return points;
    }

}
