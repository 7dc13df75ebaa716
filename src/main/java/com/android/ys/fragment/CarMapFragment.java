/*
 * Shows a fleet of vehicles on an AMap map, split into four states: free, dispatched, in transit
 * and returning. requestMapData fetches all cars. parseData fills per-state lists of cars and
 * coordinates, writes the four counts and draws the free cars, and the state tabs redraw markers
 * from those lists. Tapping a marker stores the car id and plate, then requestInforData loads that
 * car's latest order into the bottom panel. The panel leads on to trip, order and car detail
 * screens. The per-state lists are only ever appended to by parsing, so each reload path clears
 * the map and the lists before requesting again.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.android.ys.R;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MapBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.ui.CarDetailActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.MapGjActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.utils.BitmapUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MapUtils;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.StatusBarHeightView;
import com.google.gson.JsonArray;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Handles every click itself through one switch on the view id, and receives FlagBean events
 * through EventBus.
 */
public class CarMapFragment extends BaseFragment1 implements View.OnClickListener {

    /**
     * Set to true only by the manual refresh button. After that, a 401 error on the load opens a
     * login dialog instead of failing silently.
     */
    private boolean isUpdate = false;
    /**
     * Holds the last zoom level the camera settled at, starting at 14. It is used to tell a zoom
     * from a plain pan or tap.
     */
    private double getZoomB = 14.0;
    /**
     * Created once from mapView. The null check in initViews keeps mapView.onCreate and the map
     * setup from running twice.
     */
    private AMap aMap;

    TextureMapView mapView;
    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_4;
    TextView tv_4;
    TextView tv_3;
    TextView tv_2;
    TextView tv_1;
    TextView tv_hc;
    TextView tv_ys;
    TextView tv_pd;
    TextView tv_kx;


    ImageView mIvUpdate;
    ImageView mIvLocation;
    LinearLayout mLlJt;
    TextView mTvOrderNum;
    TextView mTvStatus;
    TextView mTvAddress1;
    TextView mTvAddress2;
    TextView mTvCarNum;

    Button mBtnGj;
    TextView mTvDriver;
    TextView mTvPp;
    TextView mTvDate;
    TextView mTvTh;
    TextView mTvXh;
    TextView mTvBc;
    ImageView mIvTopJt;
    ConstraintLayout mLlBottom;
    LinearLayout mLlCarList;
    StatusBarHeightView heightView;
    TextView mTvCarStatus;
    ConstraintLayout cl_bottom;

    /**
     * Kept so that mapView.onCreate, which runs later in initViews, can restore the map's saved
     * state.
     */
    private Bundle savedInstanceState;
    private Context mContext;
    /**
     * Holds the order shown in the bottom panel. Clicking the panel needs it to open order
     * details, and the error path sets it to null.
     */
    private UniversalBean.UniversalData mData;
    /**
     * Only the last marker added is kept here, because each addMarker call overwrites it.
     */
    private Marker marker;
    /**
     * Both values are set from a tapped marker's title and snippet. The trip and car-detail
     * buttons refuse to open while carId is empty.
     */
    private String carId, onePalteNo;
    /**
     * Read from the fragment arguments. "list" means the map was opened from the empty-car list,
     * which changes the status-bar spacer and what the car-list button does.
     */
    private String flag;


    /**
     * Passes the outgoing state to the map view as well, so the map can be restored when the
     * fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_map;
    }

    /**
     * Saves the bundle before initViews, because initViews hands it to mapView.onCreate.
     */
    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        initViews();
    }

    /**
     * Registers for events, applies the "list" flag, creates the map once, then sets the location
     * style, the camera listener and all click listeners.
     */
    private void initViews() {
        // The isRegistered check stops a second registration if this runs again, which EventBus
        // would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mapView.setVisibility(View.VISIBLE);
        // Needs an arguments Bundle. If none was set, getArguments() returns null and this call
        // throws. A missing "flag" key gives "".
        flag = getArguments().getString("flag", "");
        if ("list".equals(flag)) {//说明是空车列表切换到的地图
            heightView.setVisibility(View.GONE);
        } else {
            heightView.setVisibility(View.VISIBLE);
        }
        cl_bottom.setOnClickListener(this);
        mTvCarNum.setOnClickListener(this);

        // mapView.onCreate must run before getMap(), and the map lifecycle calls in onResume,
        // onPause and onDestroy depend on it having run.
        if (aMap == null) {
            mapView.onCreate(savedInstanceState);// 此方法必须重写
            aMap = mapView.getMap();
            MapUtils.setFirstLayout(aMap, getZoomB, false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示定位按钮
            aMap.setMyLocationEnabled(true);//是否可触发定位并显示定位层
        }
        // Built again each time this runs, even when aMap already existed, so the style and
        // listeners are always reapplied.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(50000);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        // No location listener is set. The current position is read only when the locate button is
        // clicked, through getMyLocation.
        aMap.setOnMyLocationChangeListener(null);
        // onCameraChange is left empty. Only the point where the camera settles matters here.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A change in zoom is recorded and nothing else happens. When the camera settles
                // at the same zoom, as after a pan, the order panel is closed instead. For
                // example, going from 14.0 to 15.0 stores 15.0, and a pan at 15.0 then hides the
                // panel.
                if (getZoomB != cameraPosition.zoom) {
                    //发生缩放的时候
                    getZoomB = cameraPosition.zoom;
                } else {
                    // These four steps match the ones in the ll_jt click and the request-error
                    // handler, so the panel always closes the same way.
                    if (cl_bottom.getVisibility() == View.VISIBLE) {
                        cl_bottom.setVisibility(View.GONE);
                        mBtnGj.setVisibility(View.GONE);
                        mIvTopJt.setImageResource(R.mipmap.bg_jt_map);
                        mIvTopJt.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // The marker click listener is not set here. addMarker sets it.
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        mLlJt.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        mIvUpdate.setOnClickListener(this);
        mIvLocation.setOnClickListener(this);
        mLlCarList.setOnClickListener(this);
        mBtnGj.setOnClickListener(this);
    }

    /**
     * This is the first fleet load. Later loads come only from the refresh button and the
     * "main_update" and "login_success" events.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        requestMapData();
    }


    /**
     * One list of cars per state, filled by parseData from the type values 1 to 4. The tab clicks
     * redraw markers from these lists.
     */
    private List<MapBean.DataBean.CarListBean> mKxCarList = new ArrayList<>();
    private List<MapBean.DataBean.CarListBean> mPdCarList = new ArrayList<>();
    private List<MapBean.DataBean.CarListBean> mYsCarList = new ArrayList<>();
    private List<MapBean.DataBean.CarListBean> mHcCarList = new ArrayList<>();

    /**
     * Coordinates for the cars in each state list, in the same order. addMarker fits the camera to
     * the whole list.
     */
    private List<LatLng> mKxLntist = new ArrayList<>();
    private List<LatLng> mPdLntList = new ArrayList<>();
    private List<LatLng> mYsLntList = new ArrayList<>();
    private List<LatLng> mHcLntList = new ArrayList<>();


    /**
     * The response is delivered on the main thread and tied to this fragment's lifecycle by
     * RxLife. That lets parseData touch views directly.
     */
    private void requestMapData() {
        RxHttp.get("https://api.fleet.example/car/allCarInfo")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, new CarMapFragmentErrorCallback(this));
    }

    /**
     * Does something only after a manual refresh has set isUpdate. In that case, error code 401
     * opens a login dialog and every other error is ignored.
     */
    public void _lambda$requestMapData$1$CarMapFragment(ErrorInfo error) throws Exception {
        if (isUpdate) {
            if (error.getErrorCode() == 401) {
                DialogUtils.getLoginDialog(mContext, "请重新登录");
            }
        }

    }

    /**
     * Parses the car list, writes the four state counts and sorts each located car into its state
     * lists. It then draws markers for the free cars only, which matches the free tab as the
     * starting view.
     */
    private void parseData(String s) {
        MapBean mapBean = JSONUtil.fromJson(s, MapBean.class);
        // Any code other than 200 shows the server message and leaves the counts, lists and map
        // unchanged.
        if (mapBean.getCode() != 200) {
            Tip.show(mapBean.getMsg());
            return;
        }
        tv_kx.setText(mapBean.getData().getFreeCarNum() + "");
        tv_pd.setText(mapBean.getData().getAllotedCarNum() + "");
        tv_ys.setText(mapBean.getData().getTransitCarNum() + "");
        tv_hc.setText(mapBean.getData().getBackCarNum() + "");
        // The lists are appended to, not replaced. A repeated call without clearing them first
        // would add every car twice.
        List<MapBean.DataBean.CarListBean> carList = mapBean.getData().getCarList();
        for (int i = 0; i < mapBean.getData().getCarList().size(); i++) {
            // A car missing either coordinate is counted in the server totals but gets no marker.
            // A non-numeric coordinate makes Double.parseDouble below throw NumberFormatException.
            if (TextUtils.isEmpty(carList.get(i).getLatitude())
                    || TextUtils.isEmpty(carList.get(i).getLongitude())) {
                continue;
            }
            // A type outside 1 to 4 matches none of these checks, so the car is dropped.
            if (carList.get(i).getType() == 1) {//空闲车辆
                mKxCarList.add(new MapBean.DataBean.CarListBean(carList.get(i).plateNo, carList.get(i).getId(), carList.get(i).getType(), carList.get(i).getLatitude(), carList.get(i).getLongitude(), carList.get(i).getName()));
                mKxLntist.add(new LatLng(Double.parseDouble(carList.get(i).getLatitude()),
                        Double.parseDouble(carList.get(i).getLongitude())));
            }
            if (carList.get(i).getType() == 2) {//已派单车辆
                mPdCarList.add(new MapBean.DataBean.CarListBean(carList.get(i).plateNo, carList.get(i).getId(), carList.get(i).getType(), carList.get(i).getLatitude(), carList.get(i).getLongitude(), carList.get(i).getName()));
                mPdLntList.add(new LatLng(Double.parseDouble(carList.get(i).getLatitude()),
                        Double.parseDouble(carList.get(i).getLongitude())));
            }
            if (carList.get(i).getType() == 3) {//运输中车辆
                mYsCarList.add(new MapBean.DataBean.CarListBean(carList.get(i).plateNo, carList.get(i).getId(), carList.get(i).getType(), carList.get(i).getLatitude(), carList.get(i).getLongitude(), carList.get(i).getName()));
                mYsLntList.add(new LatLng(Double.parseDouble(carList.get(i).getLatitude()),
                        Double.parseDouble(carList.get(i).getLongitude())));
            }
            if (carList.get(i).getType() == 4) {//回厂车辆
                mHcCarList.add(new MapBean.DataBean.CarListBean(carList.get(i).plateNo, carList.get(i).getId(), carList.get(i).getType(), carList.get(i).getLatitude(), carList.get(i).getLongitude(), carList.get(i).getName()));
                mHcLntList.add(new LatLng(Double.parseDouble(carList.get(i).getLatitude()),
                        Double.parseDouble(carList.get(i).getLongitude())));
            }
        }
        // Each call re-fits the camera to all free-car coordinates. With no free cars, nothing is
        // drawn and the camera does not move.
        for (int i = 0; i < mKxCarList.size(); i++) {
            addMarker(mKxCarList.get(i).getLatitude(), mKxCarList.get(i).getLongitude(),
                    mKxCarList.get(i).plateNo, mKxCarList.get(i).getName(),
                    mKxCarList.get(i).getId(), mKxLntist);
        }
    }

    /**
     * Draws one car as a marker labelled with its plate number. It stores the car id as the title
     * and the plate as the snippet, which the click handler reads back, then fits the camera to
     * every point in the given list.
     */
    private void addMarker(String lat, String lon, String plateNo, String snippet, int id, List<LatLng> mKxLntist) {
        if (aMap != null) {
            // mContext is set in onAttach, so this only works while the fragment is attached.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_marker, null);
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText(plateNo);
            // The inflated label view is turned into a bitmap because the marker icon needs an
            // image, not a live view.
            Bitmap bitmap = BitmapUtil.convertViewToBitmap(view);
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                    .draggable(true)
                    .title(id + "")
                    .snippet(plateNo)
                    .setGps(true)
                    .setFlat(true)
                    .anchor(0.2f, 1)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            // Each call replaces the stored marker, so after a loop it holds the last car drawn.
            marker = aMap.addMarker(markerOption);
            // Every call sets a new listener that replaces the previous one. They all behave the
            // same, so only one is active. Returning true handles the click instead of leaving it
            // to the map's default handling.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Log.e("TAG", marker.getTitle());
                    carId = marker.getTitle();
                    onePalteNo = marker.getSnippet();
                    requestInforData(carId);
                    return true;
                }
            });
            // The bounds come from the whole list passed in, not just this car, with 300 pixels of
            // padding on each side.
            LatLngBounds latLngBounds = MapUtils.getLatLngBounds(mKxLntist);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 300));//第二个参数为四周留空宽度
        }
    }


    /**
     * Requests one page with one row for a single car id, so at most that car's first order comes
     * back.
     */
    private void requestInforData(String carId) {
        JsonArray carIds = new JsonArray();
        carIds.add(carId);

        // The JSON body sends the car id in a one-element array under "carIds".
        RxHttp.postJson("https://api.fleet.example/order/orderTransportCar/listSendCarOrders")
                .add("buyerOrSeller", 2)
                .add("pageNum", 1)
                .add("pageSize", 1)
                .add("carIds", carIds)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseInforData(s);
                }, this::onRequestInforError);
    }

    /**
     * A failed request drops the previous order and hides the order panel.
     */
    private void onRequestInforError(Throwable throwable) {
        mData = null;
        cl_bottom.setVisibility(View.GONE);
        mBtnGj.setVisibility(View.GONE);
        mIvTopJt.setImageResource(R.mipmap.bg_jt_map);
        mIvTopJt.setVisibility(View.INVISIBLE);
    }

    /**
     * Any code other than 200 shows the server message and leaves the panel as it was.
     */
    private void parseInforData(String s) {
        UniversalBean universalBean = JSONUtil.fromJson(s, UniversalBean.class);
        if (universalBean.getCode() != 200) {
            Tip.show(universalBean.getMsg());
            return;
        }
        // Only the first row is used, which fits the page size of 1 in the request. mData is what
        // the panel click uses to open order details.
        if (universalBean.rows != null && universalBean.rows.size() > 0) {
            mData = universalBean.rows.get(0);
            mLlBottom.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.VISIBLE);
            mBtnGj.setVisibility(View.VISIBLE);
            mIvTopJt.setImageResource(R.mipmap.bg_jt_map_top);
            mIvTopJt.setVisibility(View.VISIBLE);
            mTvOrderNum.setText("运单号:" + mData.sendCarNo);
            mTvStatus.setText(MyUtils.getTransStatus(mData.transportCarStatus, mData.completeType));
            mTvDate.setText("时间:" + MyUtils.getTime(mData.createTime));
            mTvCarNum.setText(mData.plateNo);
            mTvDriver.setText("司机:" + mData.driverName);
            // The lade and deliver lists may be null or empty. In that case the address and
            // product fields keep their earlier text.
            if (mData.lades != null && mData.lades.size() > 0) {
                mTvAddress1.setText(mData.lades.get(0).factoryOrgName);
            }
            if (mData.delivers != null && mData.delivers.size() > 0) {
                mTvAddress2.setText(mData.delivers.get(0).siteName);//交货工地
                mTvPp.setText("产品:" + mData.delivers.get(0).ptName + "•" + mData.delivers.get(0).catName2 + "•" + mData.delivers.get(0).modelName);
            }
            // The three weights are formatted by MyUtils.getDouble2 and followed by the ton unit.
            mTvTh.setText(MyUtils.getDouble2(mData.totalLadeWeight) + "吨");
            mTvXh.setText(MyUtils.getDouble2(mData.totalDeliverWeight) + "吨");
            mTvBc.setText(MyUtils.getDouble2(mData.totalDiffWeight) + "吨");
            cl_bottom.setVisibility(View.VISIBLE);
        } else {
            Tip.show("暂未发现订单");
            mLlBottom.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.GONE);
            mBtnGj.setVisibility(View.GONE);
            mIvTopJt.setImageResource(R.mipmap.bg_jt_map);
            mIvTopJt.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Keeps the context for dialogs, marker inflation and intents. It is used only after
     * attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Every registered view comes through here and is told apart by id. Ids that are not listed do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // carId is set only by tapping a marker, so the trip screen can be opened only after a
            // car has been chosen.
            case R.id.btn_gj://轨迹
                if (TextUtils.isEmpty(carId)) {
                    Tip.show("请选择车辆");
                    return;
                }
                Intent intent2 = new Intent(mContext, MapGjActivity.class);
                intent2.putExtra("carId", carId);
                intent2.putExtra("palteNo", onePalteNo);
                startActivity(intent2);
                break;
            case R.id.cl_bottom://运单详细
                if (mData == null) {
                    Tip.show("暂无运输单详情");
                    return;
                }
                Intent intent = new Intent(mContext, TransDetailActivity.class);
                intent.putExtra("orderId", mData.orderId + "");
                intent.putExtra("otcId", mData.otcId + "");
                startActivity(intent);
                break;
            case R.id.iv_location: // 定位
                // getMyLocation returns null until the first position fix arrives, which the break
                // below handles.
                Location location = aMap.getMyLocation();
                // 尚未获取到定位时不移动
                if (location == null) {
                    break;
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
                break;
            case R.id.iv_update://刷新
                // The map is cleared together with the lists because parseData appends to the
                // lists, and old markers would otherwise stay next to the new ones.
                aMap.clear(true);//清空地图上所有已经标注的 marker
                mKxCarList.clear();
                mYsCarList.clear();
                mHcCarList.clear();
                mPdCarList.clear();
                mKxLntist.clear();
                mPdLntList.clear();
                mYsLntList.clear();
                mHcLntList.clear();
                // Once set it is never reset, so login prompts stay on for every later load.
                isUpdate = true;
                requestMapData();
                break;
            // Each of the four tabs clears the map, draws markers for its own state and sets its
            // own colours. An empty state hides the bottom layout instead of drawing anything.
            case R.id.ll_1: // 空闲
                mTvCarStatus.setText("空闲中");
                aMap.clear(true);//清空地图上所有已经标注的 marker
                if (mKxCarList.size() > 0) {
                    for (int i = 0; i < mKxCarList.size(); i++) {
                        addMarker(mKxCarList.get(i).getLatitude(), mKxCarList.get(i).getLongitude(),
                                mKxCarList.get(i).plateNo, mKxCarList.get(i).getName(),
                                mKxCarList.get(i).getId(), mKxLntist);
                    }
                } else {
                    mLlBottom.setVisibility(View.GONE);
                }
                // The argument order puts this tab's layout first, then its label and count. See
                // setColor.
                setColor(ll_1, ll_2, ll_3, ll_4, tv_1, tv_kx, tv_2, tv_pd, tv_3, tv_ys, tv_4, tv_hc);
                break;
            case R.id.ll_2://派单
                mTvCarStatus.setText("已派单");
                aMap.clear(true);//清空地图上所有已经标注的 marker
                if (mPdCarList.size() > 0) {
                    for (int i = 0; i < mPdCarList.size(); i++) {
                        addMarker(mPdCarList.get(i).getLatitude(), mPdCarList.get(i).getLongitude(),
                                mPdCarList.get(i).plateNo, mPdCarList.get(i).getName(),
                                mPdCarList.get(i).getId(), mPdLntList);
                    }
                } else {
                    mLlBottom.setVisibility(View.GONE);
                }
                setColor(ll_2, ll_1, ll_3, ll_4, tv_2, tv_pd, tv_1, tv_kx, tv_3, tv_ys, tv_4, tv_hc);
                break;
            case R.id.ll_3://运输
                mTvCarStatus.setText("运输中");
                aMap.clear(true);//清空地图上所有已经标注的 marker

                if (mYsCarList.size() > 0) {
                    for (int i = 0; i < mYsCarList.size(); i++) {
                        addMarker(mYsCarList.get(i).getLatitude(), mYsCarList.get(i).getLongitude(),
                                mYsCarList.get(i).plateNo, mYsCarList.get(i).getName(),
                                mYsCarList.get(i).getId(), mYsLntList);
                    }
                } else {
                    mLlBottom.setVisibility(View.GONE);
                }
                setColor(ll_3, ll_2, ll_1, ll_4, tv_3, tv_ys, tv_2, tv_pd, tv_1, tv_kx, tv_4, tv_hc);
                break;
            case R.id.ll_4://回厂
                mTvCarStatus.setText("回程中");
                aMap.clear(true);//清空地图上所有已经标注的 marker
                if (mHcCarList.size() > 0) {
                    for (int i = 0; i < mHcCarList.size(); i++) {
                        addMarker(mHcCarList.get(i).getLatitude(), mHcCarList.get(i).getLongitude(),
                                mHcCarList.get(i).plateNo, mHcCarList.get(i).getName(),
                                mHcCarList.get(i).getId(), mHcLntList);
                    }
                } else {
                    mLlBottom.setVisibility(View.GONE);
                }
                setColor(ll_4, ll_2, ll_3, ll_1, tv_4, tv_hc, tv_2, tv_pd, tv_3, tv_ys, tv_1, tv_kx);
                break;
            // With flag "list", this posts an event so the screen holding this fragment can switch
            // back to the list. Otherwise it opens the car settings screen.
            case R.id.ll_car_list://空车切换
                if ("list".equals(flag)) {
                    EventBus.getDefault().post(new FlagBean("to_car_list"));
                } else {
                    //跳转车辆列表
                    startActivity(new Intent(mContext, CarSettingActivity1.class));
                }
                break;
            // Closes the order panel the same way as the camera listener and the error handler.
            case R.id.ll_jt://顶部提示标签
                cl_bottom.setVisibility(View.GONE);
                mBtnGj.setVisibility(View.GONE);
                mIvTopJt.setImageResource(R.mipmap.bg_jt_map);
                mIvTopJt.setVisibility(View.INVISIBLE);
                break;
            // Like the trip button, this needs a car chosen from a marker first.
            case R.id.tv_car_num://车辆详情
                if (TextUtils.isEmpty(carId)) {
                    Tip.show("请选择车辆");
                    return;
                }
                Intent intent1 = new Intent(mContext, CarDetailActivity.class);
                intent1.putExtra("carId", carId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Highlights the first layout and clears the other three backgrounds. It colours t_4 with
     * text_color3, t_1 with blue4 and the remaining six with white. Callers pass the selected
     * tab's label as t_4 and its count as t_1. For example, the ll_2 click colours tv_2 with
     * text_color3 and tv_pd with blue4.
     */
    private void setColor(LinearLayout l_1, LinearLayout l_2, LinearLayout l_3, LinearLayout l_4,
                          TextView t_4, TextView t_1, TextView t_2, TextView t_3, TextView t_5,
                          TextView t_6, TextView t_7, TextView t_8) {
        l_1.setBackgroundResource(R.drawable.bg_white);
        l_2.setBackground(null);
        l_3.setBackground(null);
        l_4.setBackground(null);
        t_4.setTextColor(getResources().getColor(R.color.text_color3));
        t_1.setTextColor(getResources().getColor(R.color.blue4));
        t_2.setTextColor(getResources().getColor(R.color.white));
        t_3.setTextColor(getResources().getColor(R.color.white));
        t_5.setTextColor(getResources().getColor(R.color.white));
        t_6.setTextColor(getResources().getColor(R.color.white));
        t_7.setTextColor(getResources().getColor(R.color.white));
        t_8.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Runs on the main thread because it clears the map and starts a request whose results touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean event) {
        // Both flags do the same full reload, clearing the map and lists first for the same reason
        // as the refresh button. Any other flag is ignored.
        if ("main_update".equals(event.getFlag())) {
            aMap.clear(true);//清空地图上所有已经标注的 marker
            mKxCarList.clear();
            mYsCarList.clear();
            mHcCarList.clear();
            mPdCarList.clear();
            mKxLntist.clear();
            mPdLntList.clear();
            mYsLntList.clear();
            mHcLntList.clear();
            requestMapData();
        } else if ("login_success".equals(event.getFlag())) {
            aMap.clear(true);//清空地图上所有已经标注的 marker
            mKxCarList.clear();
            mYsCarList.clear();
            mHcCarList.clear();
            mPdCarList.clear();
            mKxLntist.clear();
            mPdLntList.clear();
            mYsLntList.clear();
            mHcLntList.clear();
            requestMapData();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // The map view is resumed along with the fragment so that rendering restarts.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        // The map view is paused along with the fragment.
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Turns the location layer off before destroying the map view, which releases it.
        super.onDestroy();
        if (mapView != null) {
            aMap.setMyLocationEnabled(false); // 不显示定位小蓝点
            mapView.onDestroy();
        }
        // Ends the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
    }


}
