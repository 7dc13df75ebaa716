/*
 * Shows an overview of one order, picked by the "id" intent extra: status sections, car counts,
 * weights, a car list and an AMap map of sites and car positions. Each onResume or pull-to-refresh
 * starts a chain of presenter requests in which every callback issues the next one: base info,
 * then car infos, then site infos, then car locations. The site callback clears the map and the
 * shared mLatData point list. productType appends further points to that list and fits the camera
 * to all points gathered so far. The activity forwards its lifecycle calls to the TextureMapView.
 */
package com.android.ys.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.android.ys.R;
import com.android.ys.adapter.OrderCarAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.ui.weight.MapContainer;
import com.android.ys.ui.weight.MySeekBar;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.MapUtils;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView
{

    @Bind(R.id.swipe)
    SwipeRefreshLayout   mSwipe;
    @Bind(R.id.map)
    TextureMapView       mapView;
    @Bind(R.id.map_con)
    MapContainer         map_con;
    @Bind(R.id.scroll)
    NestedScrollView     scroll;
    @Bind(R.id.rv_car)
    RecyclerView         mRvCar;
    @Bind(R.id.seek)
    MySeekBar            seek;
    @Bind(R.id.ll_wjd)
    LinearLayout         mLlWjd;
    @Bind(R.id.tv_4)
    TextView             mTv4;
    @Bind(R.id.tv_2)
    TextView             mTv2;
    @Bind(R.id.tv_3)
    TextView             mTv3;
    @Bind(R.id.tv_1)
    TextView             mTv1;
    @Bind(R.id.tv_xh)
    TextView             mTvXh;
    @Bind(R.id.tv_yxh)
    TextView             mTvYxh;
    @Bind(R.id.tv_yth)
    TextView             mTvYth;
    @Bind(R.id.iv_dkxd)
    ImageView            mIvDkxd;
    @Bind(R.id.tv_6)
    TextView             mTv6;
    @Bind(R.id.view6)
    View                 mview6;
    @Bind(R.id.tv_total)
    TextView             mTvTotal;
    @Bind(R.id.tv_7)
    TextView             mTv7;
    @Bind(R.id.ll_map)
    RelativeLayout       mRlMap;
    @Bind(R.id.top_tv_title)
    TextView             mTvTitle;
    @Bind(R.id.top_ll_back)
    LinearLayout         mLlBack;
    private Context              mContext;
    /**
     * Order id read from the launching intent and passed unchanged to every presenter request.
     */
    private String               id;
    private AMap                 aMap;
    /**
     * Starting zoom, applied once when the map is first obtained; productType later replaces the
     * view by fitting bounds.
     */
    private int                  zoom = 10;
    private Marker               marker;
    private boolean              isUpdate = false;
    /**
     * Reused list handed to carAdapter; refilled only when a car-info response carries rows.
     */
    private List<UniversalBean.UniversalData> mTransData = new ArrayList<>();
    /**
     * Coordinates of every marker placed since the last site callback; cleared in
     * listTransportOrderSiteInfos and read by productType to build the camera bounds.
     */
    private List<LatLng>                    mLatData   = new ArrayList<>();
    private OrderCarAdapter              carAdapter;
    /**
     * Kept in a field because initView reads it for mapView.onCreate instead of receiving it as a
     * parameter.
     */
    private Bundle                       savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void setContentview()
    {
        setContentView(R.layout.activity_order_review);
    }

    /**
     * Binds the title and back action, prepares the map, the refresh gesture and the car list. No
     * data is loaded here; loading starts in onResume.
     */
    @Override
    protected void initView()
    {
        this.mContext = this;
        this.id = getIntent().getStringExtra("id");
        mTvTitle.setText("订单总览");
        mLlBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OrderReviewActivity.this.finish();
            }
        });
        mapView.onCreate(savedInstanceState);
        map_con.setScrollView(scroll);
        // The map object is fetched and given its starting zoom and hidden zoom buttons only while
        // aMap is still null.
        if (aMap == null)
        {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        seek.setStep(5.0f);
        // Returning true marks the click as handled, so the map skips its default marker reaction;
        // the tap only logs the position.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(Marker marker)
            {
                LatLng position = marker.getPosition();
                Log.e("TAG", "lat-" + position.latitude + "-" + position.longitude);
                return true;
            }
        });
        // A pull sets isUpdate and restarts the same request chain that onResume starts.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                isUpdate = true;
                presenter.orderBaseInfo(id);
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        mRvCar.setFocusable(false);
        carAdapter = new OrderCarAdapter(mContext);
        mRvCar.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCar.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mRvCar.setAdapter(carAdapter);
    }

    /**
     * The map is resumed before requesting, and the base-info request runs on every resume, so
     * returning to the screen reloads the whole chain.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        mapView.onResume();
        presenter.orderBaseInfo(id);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Checked for null because the map view exists only once binding has run.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public OrderPresenter initPresenter()
    {
        return new OrderPresenter(getApplication(), mContext);
    }


    /**
     * The OrderView callbacks with empty bodies ignore their data; this screen reacts only to
     * orderBaseInfo, logisticListOrderTransportCarInfos, listTransportOrderSiteInfos and
     * productType.
     */
    @Override
    public void setSuccessData(UniversalBean bean)
    {

    }

    @Override
    public void setSuccessData(String data)
    {

    }

    @Override
    public void setListData(UniversalBean data)
    {

    }

    @Override
    public void setUpdateData(UniversalBean bean)
    {

    }

    @Override
    public void setSuccessImgData(String data)
    {

    }

    @Override
    public void showLoading(String content)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    public void download(String url, String type)
    {

    }

    /**
     * First step of the chain: sets section visibility from the order status and agent flag,
     * writes the totals line, then requests the car infos.
     */
    @Override
    public void orderBaseInfo(UniversalBean bean)
    {
        UniversalBean.UniversalData mData = bean.data;
        // Status 10 shows mLlWjd and leaves the map and car views as they were. Statuses 20 and 30
        // show the map, car list, seek bar, mTv7 and mview6. Any other status hides all of them.
        if (mData.orderStatus == 10)
        {
            mLlWjd.setVisibility(View.VISIBLE);
        } else
        {
            mLlWjd.setVisibility(View.GONE);
            if (mData.orderStatus == 20 || mData.orderStatus == 30)
            {
                mRlMap.setVisibility(View.VISIBLE);
                mRvCar.setVisibility(View.VISIBLE);
                seek.setVisibility(View.VISIBLE);
                mTv7.setVisibility(View.VISIBLE);
                mview6.setVisibility(View.VISIBLE);
            } else
            {
                mRlMap.setVisibility(View.GONE);
                mRvCar.setVisibility(View.GONE);
                seek.setVisibility(View.GONE);
                mTv7.setVisibility(View.GONE);
                mview6.setVisibility(View.GONE);
            }
        }
        // Zero shows mIvDkxd; any other value hides it.
        if (mData.isAgentOrder == 0)
        {
            mIvDkxd.setVisibility(View.VISIBLE);
        } else
        {
            mIvDkxd.setVisibility(View.GONE);
        }
        // For totalCar 3 and totalWeight 45.5 this reads "计3车 45.5吨".
        mTvTotal.setText("计" + mData.totalCar + "车 " + mData.totalWeight + "吨");
        presenter.logisticListOrderTransportCarInfos(id);
    }

    /**
     * Second step: fills the four car counters, the car list and the weight lines, then requests
     * the site infos.
     */
    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean)
    {
        // Each counter prints its number, and a negative value is shown as "0".
        if (bean.data.unAssignedCarNum >= 0)
        {
            mTv1.setText(bean.data.unAssignedCarNum + "");
        } else
        {
            mTv1.setText("0");
        }
        if (bean.data.noLoadCarNum >= 0)
        {
            mTv2.setText(bean.data.noLoadCarNum + "");
        } else
        {
            mTv2.setText("0");
        }
        if (bean.data.transitCarNum >= 0)
        {
            mTv3.setText(bean.data.transitCarNum + "");
        } else
        {
            mTv3.setText("0");
        }
        if (bean.data.completeCarNum >= 0)
        {
            mTv4.setText(bean.data.completeCarNum + "");
        } else
        {
            mTv4.setText("0");
        }
        // Unassigned cars are left out of this sum, and negative values enter it raw. For example,
        // 0 not loaded, 2 in transit and 1 complete give 3, which shows the list and seek bar; -1,
        // 1 and 0 give 0 and hide them. This can override the visibility orderBaseInfo set.
        int count = bean.data.noLoadCarNum + bean.data.transitCarNum + bean.data.completeCarNum;
        if (count > 0)
        {
            mRvCar.setVisibility(View.VISIBLE);
            seek.setVisibility(View.VISIBLE);
        } else
        {
            mRvCar.setVisibility(View.GONE);
            seek.setVisibility(View.GONE);
        }
        // Each line wraps the number from MyUtils.getDouble2 in a grey label and a grey unit.
        mTvYth.setText(Html.fromHtml("<font color='#777777'>已提货 </font>" + MyUtils.getDouble2(bean.data.totalLadeWeight) + "<font color='#777777'>吨</font>"));
        mTvYxh.setText(Html.fromHtml("<font color='#777777'>已卸货 </font>" + MyUtils.getDouble2(bean.data.totalDeliverWeight) + "<font color='#777777'>吨</font>"));
        mTvXh.setText(Html.fromHtml("<font color='#777777'>磅差 </font>" + MyUtils.getDouble2(bean.data.totalDiffWeight) + "<font color='#777777'>吨</font>"));
        // Only rows with transportCarStatus above 0 reach the adapter. When rows is null or empty,
        // the list is not cleared and the adapter keeps its previous data.
        if (bean.rows != null && bean.rows.size() > 0)
        {
            mTransData.clear();
            for (int i = 0; i < bean.rows.size(); i++)
            {
                if (bean.rows.get(i).transportCarStatus > 0)
                {
                    mTransData.add(bean.rows.get(i));
                }
            }
            carAdapter.setData(mTransData);

        }
        presenter.listTransportOrderSiteInfos(id);
    }

    /**
     * Third step: resets the map, places the markers for the first site row, then requests car
     * locations.
     */
    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean)
    {
        mLatData.clear();
        // Clearing both the map and mLatData on every response keeps markers and bounds points
        // from piling up across refreshes.
        aMap.clear();
        if (bean.rows != null && bean.rows.size() > 0)
        {
            // Only the first row is used. Its first product gives the factory marker
            // (bg_address3), and the row's own coordinates give the site marker (bg_address2).
            UniversalBean.UniversalData mData = bean.rows.get(0);
            if (mData != null)
            {
                if (mData.productInfos != null && mData.productInfos.size() > 0)
                {
                    UniversalBean.UniversalData productData = mData.productInfos.get(0);
                    if (!TextUtils.isEmpty(productData.factoryLat) && !TextUtils.isEmpty(productData.factoryLon))
                    {
                        MapUtils.addMarkersToMap(marker, aMap, productData.factoryLat, productData.factoryLon, R.mipmap.bg_address3, mContext);
                        // Double.parseDouble throws NumberFormatException on a non-empty value
                        // that is not numeric; the isEmpty check guards only against empty
                        // strings.
                        mLatData.add(new LatLng(Double.parseDouble(productData.factoryLat), Double.parseDouble(productData.factoryLon)));
                    }
                }
                if (!TextUtils.isEmpty(mData.lat) && !TextUtils.isEmpty(mData.lon))
                {
                    MapUtils.addMarkersToMap(marker, aMap, mData.lat, mData.lon, R.mipmap.bg_address2, mContext);
                    mLatData.add(new LatLng(Double.parseDouble(mData.lat), Double.parseDouble(mData.lon)));
                }

            }
        }
        presenter.listCarLocationByOrderId(id);
    }

    @Override
    public void vHisTrack(UniversalBean bean)
    {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean)
    {

    }

    @Override
    public void settlementType(UniversalBean bean)
    {

    }

    @Override
    public void paymentType(UniversalBean bean)
    {

    }

    @Override
    public void invoiceType(UniversalBean bean)
    {

    }

    @Override
    public void imageRead(String filePath, int from)
    {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId)
    {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean)
    {

    }

    /**
     * Adds a marker and a bounds point for every entry that has both coordinates, then fits the
     * camera to all points gathered since the last site callback.
     */
    @Override
    public void productType(UniversalBean1 bean)
    {
        List<UniversalBean1.UniversalData> mData = bean.data;
        if (mData != null && mData.size() > 0)
        {
            for (int i = 0; i < mData.size(); i++)
            {
                if (!TextUtils.isEmpty(mData.get(i).lat) && !TextUtils.isEmpty(mData.get(i).lon))
                {
                    mLatData.add(new LatLng(Double.parseDouble(mData.get(i).lat), Double.parseDouble(mData.get(i).lon)));
                    MapUtils.addMarkersToMap3(marker, aMap, mData.get(i), mContext);
                }
            }
        }
        // The bounds cover both site markers and these positions; 200 is the padding passed to
        // newLatLngBounds.
        LatLngBounds mLatLngBounds = MapUtils.getLatLngBounds(mLatData);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, 200));
    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int type)
    {

    }

    @Override
    public void getQuotation(UniversalBean bean)
    {

    }

    /**
     * Ignored here, like the other empty callbacks.
     */
    @Override
    public void getLeadData(String type, String code) {

    }
}
