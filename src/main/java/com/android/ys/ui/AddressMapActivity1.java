/*
 * Lets the user choose an address on a map and hands it back to the launching screen. A pin stays
 * fixed at the screen centre. When a pan ends, the centre is reverse-geocoded, the reply becomes
 * row 0 of a list, and a nearby POI search fills the rows after it. Typing a keyword and pressing
 * Enter searches by keyword in the city shown instead, and tapping a row moves the camera to that
 * place. Start-up centres on lat/lon from the intent when both are given, otherwise on a single
 * device location fix. Save copies the selected row into the launching intent and finishes with
 * result code 116.
 */
package com.android.ys.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.ys.R;
import com.android.ys.adapter.MapAddressAdapter1;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MapBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.DensityUtil;
import com.android.ys.utils.MyUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressMapActivity1 extends BaseActivity1 implements View.OnClickListener, LocationSource, PoiSearch.OnPoiSearchListener,AMapLocationListener {
    /**
     * Request code sent with the location permission request in getLocation.
     */
    private static final int ADDRESS_LOCATION = 1111;
    ListView listview;
    LinearLayout mLlBack;
    MapView mMapView;
    TextView mTvTitle;
    TextView mTvRight;
    EditText autoSearch;
    LinearLayout mLlCity;
    TextView mTvCity;


    private ProgressDialog progDialog = null;

    private Marker locationMarker;
    private MapAddressAdapter1 mAdapter;
    private AMap aMap;

    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String searchKey = "";
    private String searchType = "";
    /**
     * Holds the bundle passed to onCreate; initView hands this field to MapView.onCreate.
     */
    private Bundle savedInstanceState;
    /**
     * Last zoom seen by the camera listener. A finished camera change with a different zoom counts
     * as a zoom, and an equal zoom counts as a pan. It starts at 14, the zoom used by every
     * moveCamera call here that sets a zoom.
     */
    private float getZoomB = 14;
    private GeocodeSearch geocoderSearch;
    /**
     * Title of the current address; onClick refuses to save while it is empty.
     */
    private String detailAddress = "";
    /**
     * Coordinates of row 0 after each list rebuild, replaced by the selected row's coordinates on
     * save; the camera listener recentres here after a zoom.
     */
    private double mLat;
    private double mLon;
    /**
     * While true, the next finished pan skips the reverse geocode; each pan and each location fix
     * reset it to false.
     */
    private boolean isInputKeySearch;
    /**
     * Set by a row tap so that the camera move it causes does not reverse-geocode the new centre
     * and rebuild the list; the next finished pan clears it.
     */
    private boolean isItemClickAction;

    /**
     * Point used for reverse geocoding and the nearby POI search. It stays null until a location
     * fix, the intent coordinates or a pan sets it, and doSearchQuery sends nothing while it is
     * null.
     */
    private LatLonPoint searchLatlonPoint;
    /**
     * Rows shown in the list: the geocoded centre at index 0, then the POI results in order;
     * mLvPosition indexes into it.
     */
    private List<MapBean> resultData;

    private String mCity = "";
    /**
     * Coordinates from the intent, kept as strings; when both are non-empty they take priority
     * over the device location in onLocationChanged.
     */
    private String latIntent = "";
    private String lonIntent = "";
    private String cityCode = "";
    private String adCode = "";
    private String locateAddress;
    /**
     * Selected row in resultData, read on save; reset to 0 whenever the list is rebuilt.
     */
    private int mLvPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_map);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("确认地址");
        setTheme(R.style.DefaultCityPickerTheme);
        mLlBack.setVisibility(View.VISIBLE);
        mLlBack.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(this);
        mLlCity.setOnClickListener(this);

        // The check avoids a second registration of the same subscriber; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        latIntent = getIntent().getStringExtra("lat");
        lonIntent = getIntent().getStringExtra("lon");
        // Missing extras are stored as empty strings rather than null. The city name goes into
        // locationName, the area used by the POI searches.
        cityCode = TextUtils.isEmpty(getIntent().getStringExtra("cityCode")) ? "" : getIntent().getStringExtra("cityCode");
        locationName = TextUtils.isEmpty(getIntent().getStringExtra("cityName")) ? "" : getIntent().getStringExtra("cityName");
        adCode = TextUtils.isEmpty(getIntent().getStringExtra("adCode")) ? "" : getIntent().getStringExtra("adCode");

        /***********地图的初始化************/
        mMapView.onCreate(savedInstanceState);
        // Only asks for the permission. The fix itself is requested in activate, which the map
        // calls once setUpMap enables its location layer.
        getLocation();
        // setUpMap runs only when the map is first obtained. It registers this activity as the
        // location source.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();//设置地图属性及监听地图变化事件
        }
        //设置地图变化监听事件
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            //设置地图移动的监听事件，指定输入搜索关键字的搜索范围,在当前的地方再进行搜索
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A zoom change stores the new zoom and moves the camera back to mLat/mLon without
                // changing the zoom, so a pinch does not leave the selected place off centre.
                if (getZoomB != cameraPosition.zoom) {
                    getZoomB = cameraPosition.zoom;
                    Log.e("TAG", "缩放");
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mLat, mLon)));
                } else {
                    Log.e("TAG", "滑动");
                    // A pan by the user reverse-geocodes and reloads the list, unless a row tap or
                    // a keyword search flagged the move.
                    if (!isItemClickAction) {
                        if (!isInputKeySearch) {
                            geoAddress();
                            startJumpAnimation();
                        }
                    }
                    // The point where the camera stopped becomes the centre for later geocoding
                    // and searches.
                    searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);

                    Log.e("TAG", "onCameraChangeFinish---" + cameraPosition.target.toString());
                    // Each flag suppresses a single finished move, so both are cleared here.
                    isInputKeySearch = false;
                    isItemClickAction = false;
                }
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });
        // The centre pin needs a working projection, so it is added once the map has loaded, at
        // the camera target at that moment.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Log.e("TAG", "onMapLoaded");
                LatLng centerLatLng = aMap.getCameraPosition().target;
                addMarkerInScreenCenter(centerLatLng);


            }
        });


        mAdapter = new MapAddressAdapter1(mContext);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Tapping the row that is already selected does nothing. Otherwise
                // isItemClickAction is set before the camera move, so the resulting camera
                // callback does not replace the list under the user's tap.
                if(position != mAdapter.getSelectedPosition()){
                    // This index is what save reads, so the tapped row becomes the returned
                    // address.
                    mLvPosition = position;
                    MapBean mapBean = mAdapter.getData().get(position);

                    LatLng ll = new LatLng(mapBean.getLatitude(), mapBean.getLongitude());
                    isItemClickAction = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));
                    mAdapter.setSelectedPosition(position);
                }


            }
        });

        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box reacts: the keyword is cleared and the nearby search reruns
                // around the current point. Non-empty text waits for Enter.
                if (editable.toString().trim().length() == 0) {
                    searchKey = "";
                    Log.e("TAG", "editext--doSearchQuery");
                    doSearchQuery();
                }
            }
        });
        // 关键字搜索
        autoSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts on Enter only when the key is released, so one press runs one search.
                // Returning false lets the default key handling continue.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //处理事件
                    MyUtils.closeInoutDecorView(AddressMapActivity1.this);
                    if (!TextUtils.isEmpty(autoSearch.getText().toString().trim())) {
                        searchKey = autoSearch.getText().toString().trim();
                        // The city label becomes the search area, so a city chosen in the picker
                        // applies to keyword searches.
                        locationName = mTvCity.getText().toString().trim();
                        doSearchQueryBYkey();
                    }
                }


                return false;
            }
        });

        geocoderSearch = new GeocodeSearch(this);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                Log.e("TAG", "onRegeocodeSearched");
                // On success with a township present, builds a synthetic row-0 item titled with
                // the township, with city plus district as its snippet, and adopts its ad and city
                // codes. It then starts the nearby POI search, whose reply builds the list. Any
                // other result code is shown to the user as a message.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getTownship() != null) {
                        Log.e("TAG", "onRegeocodeSearched" + result.getRegeocodeAddress().getTownship());
                        String address = result.getRegeocodeAddress().getCity()
                                + result.getRegeocodeAddress().getDistrict();
                        // Takes searchLatlonPoint as its position, so row 0 points at the current
                        // search centre.
                        firstItem = new PoiItem("regeo", searchLatlonPoint, result.getRegeocodeAddress().getTownship(), address);

                        firstItem.setAdCode(result.getRegeocodeAddress().getAdCode());
                        firstItem.setCityCode(result.getRegeocodeAddress().getCityCode());
                        adCode = result.getRegeocodeAddress().getAdCode();
                        cityCode = result.getRegeocodeAddress().getCityCode();
                        detailAddress = result.getRegeocodeAddress().getTownship();//乡镇


                        Log.e("TAG", "editext--onRegeocodeSearched");
                        doSearchQuery();
                    }
                } else {
                    Tip.show("error code is " + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only reverse geocoding is requested in this class, so this callback only logs.
                Log.e("TAG", "geocodeResult=" + geocodeResult.getGeocodeAddressList().toString());
            }
        });

        progDialog = new ProgressDialog(this);
        resultData = new ArrayList();
        // With coordinates in the intent, geocoding starts at once around them. parseDouble throws
        // if either string is not a number.
        if (!TextUtils.isEmpty(latIntent) && !TextUtils.isEmpty(lonIntent)) {
            searchLatlonPoint = new LatLonPoint(Double.parseDouble(latIntent), Double.parseDouble(lonIntent));
            geoAddress();
        }

    }

    /**
     * Moves the pin to the point 125 dp above mLat/mLon over 60 ms. The coordinate is projected to
     * pixels, shifted up, and projected back to a coordinate. locationMarker must already exist.
     */
    public void startJumpAnimation1() {
        LatLng latlng = new LatLng(mLat, mLon);
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(latlng);// 此方法，将经纬度转成屏幕上的点，根据点的坐标，实现Marker上下跳动的效果
        Log.e("TAG", "startJumpAnimation-" + latlng.toString());
        startPoint.y -= DensityUtil.dip2px(this, 125);
        LatLng endLatLng = proj.fromScreenLocation(startPoint);

        TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
        translateAnimation.setDuration(60);
        locationMarker.setAnimation(translateAnimation);
        locationMarker.startAnimation();
    }

    /**
     * Requests both coarse and fine location when coarse is not granted. The request is
     * asynchronous, and map setup carries on without waiting for the answer.
     */
    private void getLocation() {
//        申请权限 获取地址位置权限
        //如果没有授予该权限，就去提示用户请求
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Android6.0需要动态获取权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    },
                    ADDRESS_LOCATION);
        }
    }

    /**
     * Fixes the marker to the screen pixel of the given coordinate rather than to the coordinate
     * itself, so it stays put on screen while the map moves underneath. Callers pass the camera
     * target, which makes this the centre pin. Z-index 1 raises it above markers at the default
     * index.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        /**
         * 在屏幕中心添加一个Marker区域
         */
        //        获取屏幕中心的坐标点
        Projection proj = aMap.getProjection();
        Point point = proj.toScreenLocation(locationLatLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.purple_pin)));


        locationMarker.setPositionByPixels(point.x, point.y);

        locationMarker.setZIndex(1);


    }

    /**
     * 计算中心Marker向上偏移后的目标点
     */
    public void startJumpAnimation() {
        // Works out the point 125 dp above the pin by projecting to pixels and back; with no pin
        // yet it only logs.
        if (this.locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            Log.e("TAG", "startJumpAnimation-" + latLng.toString());
            point.y -= DensityUtil.dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);

        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * 响应逆地理编码
     */
    public void geoAddress() {
        // Clearing the box also removes any typed keyword. The request is asynchronous, and its
        // reply arrives in onRegeocodeSearched.
        autoSearch.setText("");
        if (searchLatlonPoint != null) {
            // Query around searchLatlonPoint with a 50000 range, in the AMap coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 50000f,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Starts a fresh query at page 0 for searchKey within locationName, limited to that city,
     * returning up to 20 items. It is sent only when searchLatlonPoint exists, bounded to a 500000
     * circle around it. The stored query lets onPoiSearched discard replies to older searches.
     */
    protected void doSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(searchKey, searchType, locationName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页


        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以searchLatlonPoint点为圆心的范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 500000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * Same query as doSearchQuery, but not limited to the city and with no circular bound, so it
     * runs even when no point is known yet.
     */
    protected void doSearchQueryBYkey() {
        Log.e("TAG", "doSearchQueryBYkey" + searchKey + "---" + locationName);
        currentPage = 0;
        query = new PoiSearch.Query(searchKey, searchType, locationName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(false);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        // Setting this activity as location source before enabling the location layer makes the
        // map call activate. The accuracy circle's fill and border are fully transparent, so only
        // the location dot shows.
        aMap.getUiSettings().setZoomControlsEnabled(false);//缩放按钮 不显示
        // 自定义系统定位蓝点
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位类型
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
//                返回选中的地址：lat,lng,detailAddress
                if (TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(mLat + "")
                        || mLvPosition >= resultData.size()) {
                    Tip.show("请选择地址");
                    return;
                }
                // Values come from the selected row, not from the map centre, so a tapped POI
                // replaces the geocoded row-0 values.
                mLat = resultData.get(mLvPosition).getLatitude();
                mLon = resultData.get(mLvPosition).getLongitude();
                detailAddress = resultData.get(mLvPosition).getTitle();
                locateAddress = resultData.get(mLvPosition).getSnippet();
                cityCode = resultData.get(mLvPosition).getCityCode();
                adCode = resultData.get(mLvPosition).getAdCode();
                Log.e("TAG", "cityCode" + cityCode + adCode + mLat);
                Log.e("TAG", resultData.get(mLvPosition).getSnippet());
                // The launching intent is reused as the reply, so its original extras go back too,
                // with lat, lon, cityCode and adCode overwritten by the chosen values.
                Intent intent = getIntent();
                intent.putExtra("address", detailAddress + "");
                intent.putExtra("locateAddress", locateAddress);
                intent.putExtra("lat", mLat + "");
                intent.putExtra("lon", mLon + "");
                intent.putExtra("cityCode", cityCode + "");
                intent.putExtra("adCode", adCode + "");
                // The caller receives these extras with result code 116.
                setResult(116, intent);
                finish();
                break;
            case R.id.ll_city:
                // Opens the city picker with no hot cities and no preset located city. A pick only
                // changes the city label, which the next Enter search uses as its area.
                CityPicker.from(AddressMapActivity1.this)
                        .enableAnimation(false)
                        .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                        .setLocatedCity(null)
                        .setHotCities(null)    //指定热门城市
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                Log.e("TAG", "当前城市" + data.getName() + data.getCode());
                                Log.e("TAG", "点击的数据-" + data.getName());
                                mTvCity.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLocate() {
                                Log.e("TAG", "locationName-" + locationName);
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 132: 定位成功状态
                                        CityPicker.from(AddressMapActivity1.this).locateComplete(new LocatedCity(locationName, "", "0"), 132);
                                    }
                                }, 1000);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Callback the map passed to activate; giving a fix to it draws the location dot. It is null
     * after deactivate, and then the else branch of onLocationChanged ignores device fixes.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * City used as the POI search area. It comes from the intent, then from each successful device
     * fix, and from the city label before a keyword search.
     */
    private String locationName;

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("TAG", "onLocationChanged");
        // With intent coordinates, a fix only recentres on them at zoom 14 and adds the pin if
        // none exists yet; the geocode for those coordinates was already started in initView.
        if (!TextUtils.isEmpty(latIntent) && !TextUtils.isEmpty(lonIntent)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(latIntent), Double.valueOf(lonIntent)), 14));
            if (locationMarker == null) {
                addMarkerInScreenCenter(new LatLng(Double.valueOf(latIntent), Double.valueOf(lonIntent)));
            }
            isInputKeySearch = false;
            mTvCity.setText(locationName);
            autoSearch.setText("");
            searchKey = "";
        } else {
            // Otherwise a successful fix draws the dot, adopts the fix's codes and city, becomes
            // the search point and moves the camera. The finished move then geocodes the point as
            // a pan.
            if (mListener != null && aMapLocation != null) {
                if (aMapLocation != null
                        && aMapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    cityCode = aMapLocation.getCityCode();
                    adCode = aMapLocation.getAdCode();
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    isInputKeySearch = false;
                    locationName = aMapLocation.getCity();
                    mTvCity.setText(locationName);
                    autoSearch.setText("");
                    searchKey = "";

                } else {
                    // Failures are only logged, and the list stays as it was.
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    Log.e("TAG", errText);
                }
            }
        }


    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Creates the client once and asks for a single high-accuracy fix. A repeat call while the
        // client exists only swaps the listener. deactivate destroys the client, so a later
        // activate starts a new fix.
        Log.e("TAG", "activate");
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();

        }


    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first means a fix that arrives late is not drawn.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Log.e("TAG", "onPoiSearched--searchKey" + searchKey + (result != null ? result.getPois() : null));
        if (result != null && result.getQuery() != null) {// 搜索poi的结果
            if (result.getQuery().equals(query)) {// 是否是同一条
                poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                if (poiItems != null && poiItems.size() > 0) {
                    updateListView(poiItems);
                } else {
                    Toast.makeText(mContext, "无搜索结果", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(mContext, "无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    private List<PoiItem> poiItems;// poi数据
    private PoiItem firstItem;

    /**
     * Rebuilds resultData as the geocoded centre followed by the POIs in order, so 20 POIs give 21
     * rows. Row 0's coordinates, codes and title become the current values, which is what save
     * reads while row 0 stays selected.
     */
    private void updateListView(List<PoiItem> poiItems) {
        Log.e("TAG", "updateListView");
        // Row 0 needs the reverse-geocoded centre; the geocode callback searches again once it is set.
        if (firstItem == null) {
            return;
        }
        resultData.clear();
        mLat = firstItem.getLatLonPoint().getLatitude();
        mLon = firstItem.getLatLonPoint().getLongitude();
        cityCode = firstItem.getCityCode();
        adCode = firstItem.getAdCode();
        detailAddress = firstItem.getTitle();
        MapBean mapBean0 = new MapBean();
        mapBean0.setProvinceName(firstItem.getSnippet());
        mapBean0.setCityName(firstItem.getCityName());
        mapBean0.setTitle(firstItem.getTitle());
        mapBean0.setAdName(firstItem.getAdName());
        mapBean0.setAdCode(firstItem.getAdCode());
        mapBean0.setCityCode(firstItem.getCityCode());
        mapBean0.setAdName(firstItem.getAdName());
        mapBean0.setLatitude(firstItem.getLatLonPoint().getLatitude());
        mapBean0.setLongitude(firstItem.getLatLonPoint().getLongitude());
        mapBean0.setSnippet(firstItem.getSnippet());
        resultData.add(mapBean0);
        for (int j = 0; j < poiItems.size(); j++) {
            MapBean mapBean = new MapBean();
            mapBean.setProvinceName(poiItems.get(j).getProvinceName());
            mapBean.setCityName(poiItems.get(j).getCityName());
            mapBean.setTitle(poiItems.get(j).getTitle());
            mapBean.setAdName(poiItems.get(j).getAdName());
            mapBean.setAdCode(poiItems.get(j).getAdCode());
            mapBean.setCityCode(poiItems.get(j).getCityCode());
            mapBean.setAdName(poiItems.get(j).getAdName());
            mapBean.setLatitude(poiItems.get(j).getLatLonPoint().getLatitude());
            mapBean.setLongitude(poiItems.get(j).getLatLonPoint().getLongitude());
            mapBean.setSnippet(poiItems.get(j).getSnippet());
            resultData.add(mapBean);

        }
        // Selection returns to row 0 because the old index may not exist in the new list.
        mLvPosition = 0;
        mAdapter.setSelectedPosition(0);
        mAdapter.setData(resultData);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.e("TAG", "onPoiItemSearched" + poiItem.getLatLonPoint());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops location while paused; the client is destroyed and rebuilt on the next activate.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    /**
     * Events posted with flag edit_map or edit_map_save re-render the current rows at the event's
     * position. The save flag also calls MyUtils.closeInoutDecorView and passes "save" to the
     * adapter. With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onMessageEvent(FlagBean bean) {
        if ("edit_map".equals(bean.getFlag())) {
            mAdapter.setData(resultData, bean.getPisition());


        }
        if ("edit_map_save".equals(bean.getFlag())) {
            MyUtils.closeInoutDecorView(this);
            mAdapter.setData(resultData, bean.getPisition(),"save");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // deactivate in onPause normally leaves this null, so the client is destroyed here only if
        // it still exists.
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }


        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
