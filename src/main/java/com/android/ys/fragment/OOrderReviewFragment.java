/*
 * Shows the detail screen of one order: car counts per transport stage, tonnage figures and,
 * depending on order status, a map and a list of vehicles. initView sets up the map,
 * pull-to-refresh and the car list, then calls requestData. Its success handler fills the summary
 * and calls requestTransData, whose response fills the list, places factory, customer and car
 * markers on the map, and fits the camera around them. The two requests always run in that order,
 * and a refresh repeats both. The fragment forwards its lifecycle calls to the map view.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.android.ys.R;
import com.android.ys.adapter.OrderCarAdapter;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.OrdersBean;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.MapContainer;
import com.android.ys.ui.weight.MySeekBar;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MapUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OOrderReviewFragment extends BaseFragment {
    /**
     * These view fields are package-visible because the generated ViewBinder in the same package
     * assigns them directly. They are null before bind and after unbind.
     */
    SwipeRefreshLayout mSwipe;

    TextureMapView mapView;
    MapContainer map_con;
    NestedScrollView scroll;
    RecyclerView mRvCar;
    MySeekBar seek;
    LinearLayout mLlWjd;
    TextView mTv4;
    TextView mTv2;
    TextView mTv3;
    TextView mTv1;
    TextView mTvXh;
    TextView mTvYxh;
    TextView mTvYth;
    ImageView mIvDkxd;
    TextView mTv6;
    View mview6;
    TextView mTvTotal;
    TextView mTv7;
    RelativeLayout mRlMap;


    /**
     * Order id read from the fragment arguments and sent as the "id" query parameter of both
     * requests.
     */
    private String id;
    private Bundle savedInstanceState;

    private AMap aMap;
    /**
     * Initial camera zoom only. It is replaced once the transport response fits the camera to the
     * collected points.
     */
    private int zoom = 10;
    private Marker marker;
    /**
     * Becomes true after the first pull-to-refresh and is never reset. Only from then on does a
     * 401 error open the login dialog, so a 401 on the first load is silently ignored.
     */
    private boolean isUpdate = false;
    /**
     * Set in onAttach, which runs before initView, so the adapter, divider and dialogs built later
     * receive a non-null context.
     */
    private Context mContext;

    private OrderCarAdapter carAdapter;
    /**
     * Transport entries kept after filtering, handed to the adapter; it is cleared and refilled on
     * each non-empty response.
     */
    private List<OrdersBean.DataBean.TransportInfoListBean> mTransData = new ArrayList<>();
    /**
     * Every coordinate placed on the map in the current pass, used to compute the camera bounds.
     */
    private List<LatLng> mLatData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_review;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle holding "id"; without any
        // arguments getArguments() returns null and this line throws.
        id = getArguments().getString("id");
        this.savedInstanceState = savedInstanceState;
        //地图生命周期管理
        mapView.onCreate(savedInstanceState);
        map_con.setScrollView(scroll);

        // The map object and its initial zoom are obtained only when aMap is still unset.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        seek.setStep(5);

        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run; the click only logs the position.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng position = marker.getPosition();
                Log.e("TAG", "lat-" + position.latitude + "-" + position.longitude);
                return true;
            }
        });

        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator call runs right after the request starts, not when the
                // response arrives.
                isUpdate = true;
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });

        // Keeps the list inside the NestedScrollView from taking focus.
        mRvCar.setFocusable(false);
        carAdapter = new OrderCarAdapter(mContext);
        mRvCar.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCar.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mRvCar.setAdapter(carAdapter);
        requestData();
    }

    private void requestData() {
        // RxLife binds the subscription to this fragment and delivers results on the main thread,
        // so the handlers can touch views directly.
        RxHttp.get("https://api.orders.example/v2/order/itemOrder/detail")
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);
                }, (OnError) info -> {
                    // Any other error, or a 401 before the first refresh, is dropped without
                    // feedback.
                    if (isUpdate && info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }


    private void responseData(String s) {
        OrdersBean bean = JSONUtil.fromJson(s, OrdersBean.class);
        // A non-zero code shows the server message and stops here, so the transport request and
        // the map are not updated.
        if (bean.getCode() != 0) {
            ToastUtils.showToast(mContext, bean.getMsg());
            return;
        }
        OrdersBean.DataBean data = bean.getData();

        // Status 1 shows only the mLlWjd block and leaves the map, list and seek bar in whatever
        // state they already have. For example, with status 2, 5 ordered cars and 5 unsent,
        // everything is hidden. With 3 unsent the final else applies and the map shows. With
        // status 3 or higher, the list shows but the map stays hidden. Status 0 or below also
        // falls to the final else.
        if (data.getOrderStatus() == 1) {
            mLlWjd.setVisibility(View.VISIBLE);
        } else {
            mLlWjd.setVisibility(View.GONE);
            //没有派出车辆时隐藏地图和车辆列表
            if (data.getOrderStatus() == 2 && data.getUnSendCarNum() == data.getOrderCarNum()) {
                mRlMap.setVisibility(View.GONE);
                mRvCar.setVisibility(View.GONE);
                seek.setVisibility(View.GONE);
                mTv7.setVisibility(View.GONE);
                mview6.setVisibility(View.GONE);
            }else if (data.getOrderStatus() >= 3) {
                mRlMap.setVisibility(View.GONE);
                mTv7.setVisibility(View.GONE);
                mRvCar.setVisibility(View.VISIBLE);
                seek.setVisibility(View.VISIBLE);
                mview6.setVisibility(View.VISIBLE);
            }else {
                mRlMap.setVisibility(View.VISIBLE);
                mRvCar.setVisibility(View.VISIBLE);
                seek.setVisibility(View.VISIBLE);
                mTv7.setVisibility(View.VISIBLE);
                mview6.setVisibility(View.VISIBLE);
            }
        }
        // The mIvDkxd image is shown when insteadOrder is 0 and hidden for any other value.
        if (data.getInsteadOrder() == 0) {
            mIvDkxd.setVisibility(View.VISIBLE);
        } else {
            mIvDkxd.setVisibility(View.GONE);
        }
        // Appending "" turns the number into text. Passing an int straight to setText would be
        // read as a string resource id.
        mTv1.setText(data.getUnSendCarNum() + "");
        mTv2.setText(data.getNoLoadCarNum() + "");
        mTv3.setText(data.getTransitCarNum() + "");
        mTv4.setText(data.getCompleteCarNum() + "");
        // Html.fromHtml renders the label and unit in grey while the tonnage keeps the view's own
        // colour.
        mTvYth.setText(Html.fromHtml("<font color='#777777'>已提货 </font>" + data.getOutFactoryTons() + "<font color='#777777'>吨</font>"));
        mTvYxh.setText(Html.fromHtml("<font color='#777777'>已卸货 </font>" + data.getCompleteTons() + "<font color='#777777'>吨</font>"));
        mTvXh.setText(Html.fromHtml("<font color='#777777'>磅差 </font>" + data.getLoseTons() + "<font color='#777777'>吨</font>"));
        mTvTotal.setText("计" + data.getOrderCarNum() + "车 " + data.getOrderTons() + "吨");
        // The transport request starts only after a successful summary response.
        requestTransData();
    }


    private void requestTransData() {
        RxHttp.get("https://api.orders.example/v2/order/itemOrder/transportDetail")
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseTransData(s);
                }, e -> {
                    // Transport errors are only logged, so the list and map keep their previous
                    // contents.
                    Log.e("TAG", e.toString());
                });
    }


    private void responseTransData(String s) {
        OrdersBean bean = JSONUtil.fromJson(s, OrdersBean.class);
        if (bean.getCode() != 0) {
            ToastUtils.showToast(mContext, bean.getMsg());
            return;
        }
        OrdersBean.DataBean data = bean.getData();
        if (data != null) {
            if (data.getTransportInfoList().size() > 0) {//关于车辆的信息
                mTransData.clear();
                for (int i = 0; i < data.getTransportInfoList().size(); i++) {
                    // Only entries with transportOrderStatus above 0 reach the list. When the
                    // server list is empty, the adapter is not updated, so rows from an earlier
                    // response stay visible.
                    if (data.getTransportInfoList().get(i).getTransportOrderStatus() > 0) {
                        mTransData.add(data.getTransportInfoList().get(i));
                    }
                }
                carAdapter.setData(mTransData);
            }
        }
        // Clearing both the point list and every map overlay before re-adding prevents duplicate
        // markers after a refresh. When data is null, the map stays empty and the camera is not
        // moved.
        mLatData.clear();
        aMap.clear();
        if (data == null) {
            return;
        }
        //收集经纬坐标
        OrdersBean.DataBean.StartAndEndLocationBean locationBean = data.getStartAndEndLocation();
        if (locationBean != null) {//地图标示起止点位
            // A point is placed only when both its latitude and longitude strings are non-empty;
            // they are then parsed with Double.parseDouble.
            if (!TextUtils.isEmpty(locationBean.getFactoryLat()) && !TextUtils.isEmpty(locationBean.getFactoryLon())) {
                //装货点位，提货点
                MapUtils.addMarkersToMap(marker, aMap, locationBean.getFactoryLat(), locationBean.getFactoryLon(), R.mipmap.bg_address3, mContext);
                mLatData.add(new LatLng(Double.parseDouble(locationBean.getFactoryLat()), Double.parseDouble(locationBean.getFactoryLon())));
            }
            if (!TextUtils.isEmpty(locationBean.getCustomerAddressLat()) && !TextUtils.isEmpty(locationBean.getCustomerAddressLon())) {
                //收货点位
                MapUtils.addMarkersToMap(marker, aMap, locationBean.getCustomerAddressLat(), locationBean.getCustomerAddressLon(), R.mipmap.bg_address2, mContext);
                mLatData.add(new LatLng(Double.parseDouble(locationBean.getCustomerAddressLat()), Double.parseDouble(locationBean.getCustomerAddressLon())));
            }
        }

        List<OrdersBean.DataBean.CarInfoListBean> carInfoList = data.getCarInfoList();
        if (carInfoList != null && carInfoList.size() > 0) {//地图标示车辆点位
            for (int i = 0; i < carInfoList.size(); i++) {
                // A car without both coordinates gets no marker and does not widen the camera
                // bounds.
                if (!TextUtils.isEmpty(carInfoList.get(i).getLat()) && !TextUtils.isEmpty(carInfoList.get(i).getLon())) {
                    mLatData.add(new LatLng(Double.parseDouble(carInfoList.get(i).getLat()), Double.parseDouble(carInfoList.get(i).getLon())));
                    MapUtils.addMarkersToMap3(marker, aMap, carInfoList.get(i), mContext);
                }
            }
        }

        LatLngBounds bounds = MapUtils.getLatLngBounds(mLatData);
        // The bounds cover the factory, customer and car points gathered above, with 200 pixels of
        // padding around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));// 调整视野
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, divider, toasts and dialogs created in later callbacks.
        mContext = context;
    }

    @Override
    public void onResume() {
        // Each map lifecycle call is placed after the matching super call, which mirrors the
        // fragment's own lifecycle.
        super.onResume();
        //地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
