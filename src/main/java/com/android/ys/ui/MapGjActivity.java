/*
 * Shows one vehicle's past track on an AMap map. initView reads carId and palteNo from the intent,
 * fills a grid with four preset time ranges, draws the plate number into a marker bitmap, and
 * requests the last hour's track. requestData clears the map and fetches the track for the shared
 * startDate/endDate pair. On success it places the car marker, then draws the route and fits the
 * camera to it. The grid, the custom-range dialog and the cancel button only rewrite that pair and
 * call requestData again, while the activity's lifecycle calls are passed on to the MapView.
 */
package com.android.ys.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.android.ys.R;
import com.android.ys.adapter.HelpTypeAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.ui.weight.MyDialogDate;
import com.android.ys.utils.BitmapUtil;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MapUtils;
import com.android.ys.utils.StatusBarUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MapGjActivity extends BaseActivity1 implements View.OnClickListener, AMapLocationListener {
    /**
     * Replaced with a fresh dialog each time a range button opens it.
     */
    private MyDialogDate myDialogDate;

    /**
     * Package-visible rather than private because the binder in this package assigns these view
     * fields directly.
     */
    MapView mapView;
    Button mBtnGj;
    Button mBtnCxZd;
    TextView mTvTime;
    TextView mTvBack;
    Button mBtnCancel;

    LinearLayout mLlBack;
    GrideViewHeight mGvDate;
    private AMap aMap;
    /**
     * Built once in initView from the inflated marker layout and reused for every car marker drawn
     * later.
     */
    private Bitmap carBitmap;
    private MarkerOptions markerOption;
    private HelpTypeAdapter typeAdapter;
    ConstraintLayout mClShow;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the four preset ranges shown in the grid; their isSelect flags decide which cell the
     * adapter highlights.
     */
    private List<UniversalBean.UniversalData> mDataList = new ArrayList<>();
    /**
     * Index of the last preset tapped; it starts at 0, which matches the first preset being
     * selected at startup.
     */
    private int tempPosition;
    /**
     * Sent as qryBtm; a null value leaves the parameter out of the request.
     */
    private String startDate;
    /**
     * Sent as qryEtm under the same null rule as startDate.
     */
    private String endDate;
    private String carId;
    private String palteNo;
    /**
     * Kept so that initView can hand the saved state to mapView.onCreate.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already set whatever that call goes on
        // to run.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_map1);
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The MapView must receive onCreate with the saved state before its map is used below.
        mapView.onCreate(savedInstanceState);
        mLlBack.setOnClickListener(this);
        mBtnGj.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnCxZd.setOnClickListener(this);
        mTvBack.setOnClickListener(this);

        carId = getIntent().getStringExtra("carId");
        palteNo = getIntent().getStringExtra("palteNo");

        // The map is fetched and set up only once; it opens at zoom 14.
        if (aMap == null) {
            aMap = mapView.getMap();
            MapUtils.setFirstLayout(aMap, 14d, false);
        }
        Log.e("TAG", System.currentTimeMillis() + "--");
        // Each preset carries a label, a start string and an end string, which the grid click
        // copies into startDate and endDate.
        mDataList.add(new UniversalBean.UniversalData("前一小时", DateUtils.getBeforeByHourTime(1), DateUtils.getBeforeByHourTime(0)));
        mDataList.add(new UniversalBean.UniversalData("今天", DateUtils.getData(0, 0, 0, "yyyy-MM-dd HH:mm:ss"), DateUtils.getData(23, 59, 59, "yyyy-MM-dd HH:mm:ss")));
        mDataList.add(new UniversalBean.UniversalData("昨天", DateUtils.getData(-24, 0, 0, "yyyy-MM-dd HH:mm:ss"), DateUtils.getData(-1, 59, 59, "yyyy-MM-dd HH:mm:ss")));
        mDataList.add(new UniversalBean.UniversalData("前天", DateUtils.getData(-48, 0, 0, "yyyy-MM-dd HH:mm:ss"), DateUtils.getData(-25, 59, 59, "yyyy-MM-dd HH:mm:ss")));

        //声明AMapLocationClient类对象
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

        // Marks "previous hour" as selected, because the request made at the end of initView uses
        // that same range.
        mDataList.get(0).isSelect = true;
        typeAdapter = new HelpTypeAdapter<UniversalBean.UniversalData>(mContext, mDataList);

        mGvDate.setAdapter(typeAdapter);
        mGvDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared first, so only the tapped cell remains highlighted.
                for (UniversalBean.UniversalData data : mDataList) {
                    data.isSelect = false;
                }
                tempPosition = position;
                mDataList.get(tempPosition).isSelect = true;
                typeAdapter.setData(mDataList);
                startDate = mDataList.get(position).startTime;
                endDate = mDataList.get(position).endTime;
                // Picking a preset hides the custom-range panel, brings back the range button and
                // fetches the new range at once.
                mClShow.setVisibility(View.GONE);
                mBtnGj.setVisibility(View.VISIBLE);
                requestData();
            }
        });
        //车辆详情显示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_marker, null);
        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText(palteNo);
        carBitmap = BitmapUtil.convertViewToBitmap(view);

        // Uses the same getBeforeByHourTime(1)/(0) pair as the first preset, so the first fetch
        // matches the highlighted cell.
        startDate = DateUtils.getBeforeByHourTime(1);
        endDate = DateUtils.getBeforeByHourTime(0);
        requestData();

    }

    private void requestData() {
        Log.e("TAG", startDate + "==" + endDate);
        // Without a carId, nothing is fetched and the map keeps whatever it already shows.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        // Clears the earlier marker and route first, so each result replaces the last one instead
        // of piling onto it.
        aMap.clear(true);
        RxHttp.get("https://api.ys.example/car/vHisTrack")
                .add("id", "" + carId)
                .add("qryBtm", startDate, startDate != null)
                .add("qryEtm", endDate, endDate != null)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                            // A response code other than 200 shows the server message and draws
                            // nothing on the already-cleared map.
                            if (bean.getCode() != 200) {
                                Tip.show(bean.getMsg());
                                return;
                            }
                            // The marker is drawn before the route, so when both exist the route's
                            // camera framing replaces the marker's zoom to 14.
                            if (bean.data.carLocation != null)
                                addMarkersToMap1(Double.parseDouble(bean.data.carLocation.lat), Double.parseDouble(bean.data.carLocation.lon));//车辆轨迹小车
                            if (bean.data.tracks != null && bean.data.tracks.size() > 0)
                                addPolylineInPlayGround(bean.data.tracks);//车辆轨迹
                        }
                        , (OnError) s -> {
                            // Failures are only logged, which leaves the map empty after the clear
                            // above.
                            Log.e("TAG", s.getErrorMsg() + s.getErrorCode());
                            Log.e("TAG", s.getThrowable() + "");
                        });
    }


    /**
     * 绘制轨迹
     */
    private void addPolylineInPlayGround(List<UniversalBean.UniversalData> tracks) {
        List<LatLng> list = readLatLngs(tracks);
        // When every track point lacked coordinates, nothing is drawn and the camera stays where
        // it was.
        if (list.isEmpty()) {
            return;
        }
        // The route is drawn with the custom texture, gradient coloring and a width of 18.
        aMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture1))
                .addAll(list).useGradient(true)//是否使用渐变色绘制线条
                .width(18));


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(list.get(0));
        builder.include(list.get(list.size() - 1));
        // The camera bounds come from MapUtils over the whole point list, with 300 px of padding
        // around them.
        LatLngBounds latLngBounds = MapUtils.getLatLngBounds(list);

        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 300));
    }

    /**
     * 读取关键点
     */
    private List<LatLng> readLatLngs(List<UniversalBean.UniversalData> tracks) {
        List<LatLng> points = new ArrayList<LatLng>();
        //关键点赋值
        for (int i = 0; i < tracks.size(); i++) {
            // Points missing either lat or lon are skipped, so for example 5 tracks with 1 blank
            // lat give 4 LatLngs.
            if (!TextUtils.isEmpty(tracks.get(i).lat) && !TextUtils.isEmpty(tracks.get(i).lon))
                points.add(new LatLng(Double.valueOf(tracks.get(i).lat), Double.valueOf(tracks.get(i).lon)));

        }
        return points;
    }

    /**
     * 地图上添加marker
     */
    private void addMarkersToMap1(double lat, double lon) {
        // Stored in a field but rebuilt on every call, so only the newest options are kept.
        markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        //锚点的y为1.0表示定位的位置在这个View的底部
        markerOption.anchor(0.2f, 1.0f);
        //使用气泡view转成的bitmap作为图标
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(carBitmap));

        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        markerOptions.add(markerOption);

        // Passes the single marker as a list; the zoom is then fixed at 14 whatever framing this
        // call applied.
        aMap.addMarkers(markerOptions, true);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.top_ll_back:
                finish();
                break;
            // Opens the custom-range panel and dialog; choosing a range updates the label and
            // fetches again.
            case R.id.btn_gj:
                // Re-flags the last tapped preset without clearing the others, then refreshes the
                // grid.
                mDataList.get(tempPosition).isSelect = true;
                typeAdapter.setData(mDataList);

                mClShow.setVisibility(View.VISIBLE);
                mBtnGj.setVisibility(View.GONE);
                myDialogDate = new MyDialogDate(mContext);
                myDialogDate.show();
                myDialogDate.setOnCenterItemClickListener(new MyDialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String startD, String endDate) {
                        Log.e("TAG", startD + "--" + endDate);
                        startDate = startD;
                        // The callback parameter endDate hides the field of the same name, so the
                        // field has to be reached through MapGjActivity.this.
                        MapGjActivity.this.endDate = endDate;
                        mTvTime.setText(startDate + " 至 " + MapGjActivity.this.endDate);
                        requestData();
                    }
                });

                break;
            case R.id.btn_cancel:
                mClShow.setVisibility(View.GONE);
                mBtnGj.setVisibility(View.VISIBLE);
                // Empty strings are not null, so qryBtm and qryEtm are still sent, only with empty
                // values.
                startDate = "";
                endDate = "";
                requestData();

                break;
            // Reopens the range dialog while the panel stays visible, so the user can pick a
            // different custom range.
            case R.id.btn_cx_zd:

                mDataList.get(tempPosition).isSelect = true;
                typeAdapter.setData(mDataList);
                myDialogDate = new MyDialogDate(mContext);
                myDialogDate.show();
                myDialogDate.setOnCenterItemClickListener(new MyDialogDate.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String startData, String endData) {
                        Log.e("TAG", startData + "--" + endData);
                        startDate = startData;
                        endDate = endData;
                        mTvTime.setText(startDate + " 至 " + endDate);
                        requestData();
                    }
                });

                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each of these lifecycle forwards keeps the MapView in step with the activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is created only in initView, hence the null check before it is stopped and
        // released.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();
                aMapLocation.getLatitude();
                aMapLocation.getLongitude();
            }
        }

    }


}
