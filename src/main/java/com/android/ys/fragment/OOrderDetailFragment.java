/*
 * Shows one order's detail inside a fragment. The id argument drives a detail request whose reply
 * fills the header, price and bargaining fields; for status 1 it shows the accept and refuse bar,
 * and for any other status it shows the transport and flow sections loaded by a second request.
 * Clicks go through one onClick switch, and row actions raised elsewhere arrive as FlagBean events
 * in onMessageEvent; both paths store an operation code in flag and target ids in orderOneId, and
 * setDataByFlag then opens the matching dialog or screen. The car, dispatch, flow, bargaining and
 * photo requests finish in responseSuccessData, which leaves batch mode and reloads the detail.
 * Picker screens report back through onActivityResult into whichever dialog is still held in a
 * field.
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.android.ys.R;
import com.android.ys.adapter.CarTypeAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.YjHitsoryAdapter;
import com.android.ys.adapter.YjLzAdapter;
import com.android.ys.adapter.YjYsAdapter;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.OrdersBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.ui.CarSettingActivity;
import com.android.ys.ui.DdPLActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.MapActivity;
import com.android.ys.ui.OHistoryActivity;
import com.android.ys.ui.OLzDetailActivity;
import com.android.ys.ui.OSgfinishActivity;
import com.android.ys.ui.PhotoActivity;
import com.android.ys.ui.SelectClientActivity;
import com.android.ys.ui.TaskActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogAddCar;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogDefault2;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogYJ;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.TimeCount1;
import com.android.ys.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class OOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach, which runs before initView, and used as the context for adapters, dialogs,
     * toasts and intents throughout the fragment.
     */
    Context mContext;

    /**
     * The view fields below are filled by the binder's bind call and reset to null by its unbind.
     * They have no private modifier so that the binder can assign them.
     */
    LinearLayout mLlCz;
    LinearLayout mLlYj;
    ListViewHeight mLvYj;
    ImageView mIvYj;
    LinearLayout mLlYs;
    ListViewHeight mLvYs;
    ImageView mIvYs;
    LinearLayout mLllz;
    ListViewHeight mLvlz;
    ImageView mIvlz;
    RelativeLayout mRlYsStatus;
    SwipeRefreshLayout mSwipe;
    TextView mTvYsPlcz;
    LinearLayout mLlYsPlLz;
    TextView mTvAddCar;
    TextView mTvYsCancel;

    //订单号，状态，名称，日期，托货仓家，地址，车牌，付款方式，用户留言,运输总费用
    TextView mTvOrderNum;
    TextView mTvStatus;
    TextView mTvYdh;
    TextView mTvDate;
    TextView mTvThcj;
    TextView mTvAddress;
    TextView mTvCp;
    TextView mTvPayType;
    TextView mTvRemark;
    TextView mTvTransPrice;
    ListViewHeight mLvCarType;


    View view4;


    ImageView mIvYjJt;
    TextView mTvYjStatus;
    TextView mTvPrice1;

    View view7;

    RecyclerView mRvType;
    TextView mTvFx;
    TextView mTvSure;

    TextView mTvNameDesc;

    //状态为等待接单时
    LinearLayout mLlBottom;
    TextView mTvRefuse;
    TextView mTvJd;

    //等待接单逻辑
    LinearLayout mLlDjs;
    TextView mTvDesc;
    LinearLayout mLLDjsBottom;
    TextView mTvDescBottom;
    TextView mTvTime1;
    TextView mTvTime2;
    TextView mTvYj;

    ImageView mIvAddress;
    ImageView mIvDkxd;


    /**
     * Expansion state of the three collapsible sections, flipped on each header tap. The first tap
     * on the yj header shows its list, while the first tap on the ys or lz header hides its list.
     */
    private boolean isOpen = false;
    private boolean isOpenYs = true;
    private boolean isOpenLz = true;
    /**
     * Order id read from the fragment arguments in initView; every detail, transport and add-car
     * request sends it.
     */
    private String id = "";
    /**
     * Operations popup for a single transport row, built once by initPw. Its item texts are
     * swapped in onMessageEvent before each showing.
     */
    private PopupWindow popupWindow;
    private YjYsAdapter ysAdapter;
    private PwLvAdapter pwLvAdapter;
    /**
     * Batch-menu popup, rebuilt by PwUtils on every tap of the batch button and dismissed when an
     * item is chosen.
     */
    private PopupWindow popupWindowPl;
    private MyDialogDefault1 default1;
    private MyDialogEditAddress myDialogEditAddress;
    /**
     * Set to "1" or "2" from the product packaging in responseData and passed on to the dispatch
     * screens.
     */
    private String vehicleType = "";
    private MyDialogDd myDialogDd;
    /**
     * Countdown shown while the order status is 1. responseData cancels the old countdown before
     * starting a new one, and onDestroy cancels it so it stops updating the views.
     */
    private TimeCount1 timeCount1;
    /**
     * Rows offered in batch mode. Its entries are the same objects held in transportInfoList, so
     * setting select here marks the shared row. The list is cleared when batch mode is cancelled,
     * when a new batch option is picked and after each successful operation.
     */
    private List<OrdersBean.DataBean.TransportInfoListBean> tempTransportInfoList = new ArrayList<>();
    /**
     * Flow orders from the last transport reply; row positions in the lz list index into this
     * list.
     */
    private List<OrdersBean.DataBean.FlowOrderListBean> flowOrderList;
    /**
     * This dialog, like myDialogDd and myDialogEditAddress above, is kept in a field so that
     * onActivityResult can fill in the choice made on a picker screen while the dialog stayed
     * open.
     */
    private MyDialogLz myDialogLz;
    /**
     * Layout resource handed to the base class; it must contain every id the binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_order_detail;
    }

    /**
     * Runs once the views are bound. It reads the order id, registers for events, wires the click
     * listeners and adapters, then builds the row popup and starts loading. The id must be read
     * before the loading thread starts, because both requests send it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Requires an "id" argument; if the fragment was created without arguments, getArguments
        // returns null and this line throws.
        id = getArguments().getString("id");

        // EventBus refuses a second registration of the same subscriber, so this check keeps a
        // repeated initView from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLlCz.setOnClickListener(this);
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
        mLlYs.setOnClickListener(this);
        mLllz.setOnClickListener(this);

        mLvYj.setFocusable(false);
        mLvYs.setFocusable(false);
        mLvlz.setFocusable(false);
        // The ys and lz adapters are created once here and later only receive new data through
        // setData, whereas the yj list gets a fresh adapter with each history reply.
        ysAdapter = new YjYsAdapter(mContext);
        mLvYs.setAdapter(ysAdapter);

        yjLzAdapter = new YjLzAdapter(mContext);
        mLvlz.setAdapter(yjLzAdapter);
        // Opens the detail of the tapped flow order and passes both the order id and that flow
        // order's id. Nothing happens until a transport reply has supplied flowOrderList.
        mLvlz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(flowOrderList==null || flowOrderList.size()==0)return;
                Intent intent = new Intent(mContext, OLzDetailActivity.class);
                intent.putExtra("idOrder",""+OOrderDetailFragment.this.id);
                intent.putExtra("idLz",""+flowOrderList.get(position).getId());
                startActivity(intent);
            }
        });



        // One shared dialog serves both the agree and the refuse bargaining events. Each event
        // shows it and replaces its listener, so the most recent event decides which operation
        // type is sent.
        dialogEdit = new MyDialogEdit(mContext, "议价说明");

        // A manual refresh sets isUpdate, which from then on lets a 401 error open the login
        // dialog. Errors from the initial cache and network loads are ignored because isUpdate is
        // still false at that point.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isUpdate = true;
                requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });


        // A tap on a transport row does one of two things. While tempTransportInfoList has entries
        // (batch mode), it toggles that row's selection and redraws. Otherwise it opens the
        // transport detail of the row at the same position in transportInfoList.
        mLvYs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(tempTransportInfoList!=null && tempTransportInfoList.size()>0){
                   tempTransportInfoList.get(position).setSelect(!tempTransportInfoList.get(position).isSelect());
                   ysAdapter.notifyDataSetChanged();
               }else{
                   Intent intent = new Intent(mContext, TransDetailActivity.class);
                   intent.putExtra("id",transportInfoList.get(position).getId()+"");
                   mContext.startActivity(intent);
               }

            }
        });

        // The cached copy is requested first so the screen fills quickly, and the network copy
        // then overwrites it. Results are delivered on the main thread through RxLife.asOnMain.
        // initPw builds the operations popup first, on the main thread.
        initPw();
        new Thread() {
            @Override
            public void run() {
                requestData(CacheMode.ONLY_CACHE);
                requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        }.start();


    }

    /**
     * Loads the order detail for id. ONLY_CACHE returns the stored reply, while
     * NETWORK_SUCCESS_WRITE_CACHE fetches from the server and stores the reply on success. Either
     * way the string goes to responseData and failures go to onRequestError; RxLife ties the
     * subscription to this fragment's lifecycle.
     */
    private void requestData(CacheMode cacheMode) {
        RxHttp.get("https://api.cargo.example/v2/order/itemOrder/detail")
                .add("id", id)
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);
                }, (OnError) this::onRequestError);
    }

    /**
     * Choices offered by the add-car dialog, cleared and refilled from the packaging on every
     * detail reply.
     */
    private ArrayList<String> mCarTypeData = new ArrayList<>();
    private ArrayList<String> mTopData = new ArrayList<>();

    /**
     * Fills the screen from one detail reply when its code is 0; otherwise it shows the reply
     * message. The order status picks the layout. Status 1 shows the countdown or price text, the
     * car list and the bottom bar. Any other status shows the transport and flow sections and
     * starts requestTransData. The packaging, price and bargaining fields are then filled the same
     * way for every status.
     */
    private void responseData(String result) {
        OrdersBean mBean = JSONUtil.fromJson(result, OrdersBean.class);
        if (mBean.getCode() == 0) {
            // Stored for the click handlers and dialogs, which later read its id, prices, car
            // list, coordinates and expiry time.
            mData = mBean.getData();
            mTvNameDesc.setText(MyUtils.getCustomType(mData.getCustomerType()));
            mTvOrderNum.setText(mData.getOrderNo());
            mTvStatus.setText(MyUtils.getOrderStatus(mData.getOrderStatus()));
            mTvYdh.setText(mData.getCustomerName());
            mTvDate.setText(mData.getOrderTime());
            mTvThcj.setText(mData.getProductFactoryName());
            mTvAddress.setText(mData.getItemAddress());
            mTopData.clear();
            mCarTypeData.clear();
            if (mData.getInsteadOrder() == 0) {
                mIvDkxd.setVisibility(View.VISIBLE);
            } else {
                mIvDkxd.setVisibility(View.GONE);
            }

            // Each reply restarts the countdown. The old timer is cancelled first, so only one
            // timer updates mTvTime1 and mTvTime2.
            if (mData.getOrderStatus() == 1) {
                if (timeCount1 != null) {
                    timeCount1.cancel();
                    timeCount1 = null;
                }
                if (mData.getExpireTime() > 0) {
                    // The expire time is multiplied by 1000 and the timer ticks every 1000, so an
                    // expireTime of 90 gives a span of 90000 counted down in 90 ticks.
                    timeCount1 = new TimeCount1(mData.getExpireTime() * 1000, 1000L, mTvTime1, mTvTime2, mContext);
                    mLLDjsBottom.setVisibility(View.VISIBLE);
                    mTvDescBottom.setVisibility(View.GONE);
                    timeCount1.start();
                } else {
                    // With no time left, the countdown row is hidden and the price text takes its
                    // place. A confirmingBargain of "0" shows the bargaining price; any other
                    // value shows the agreed transport price.
                    mLLDjsBottom.setVisibility(View.GONE);
                    mTvDescBottom.setVisibility(View.VISIBLE);
                    if("0".equals(mData.getConfirmingBargain())){
                        //待确认价格
                        mTvDesc.setText("待确认价格");
                        mTvDescBottom.setText(mData.getBargainingTransportPrice() + "元/吨");
                    }else{
                        //已确认价格
                        mTvDesc.setText("已确认价格");
                        mTvDescBottom.setText(mData.getTransportPrice() + "元/吨");
                    }

                }
                if (mData.getCarInfoList() != null && mData.getCarInfoList().size() > 0) {
                    // Status 1 builds the car adapter with an empty mode string, while other
                    // statuses pass "look". requestJdData later reads carMyNum from this same car
                    // list.
                    CarTypeAdapter adapter = new CarTypeAdapter(mContext, mData.getCarInfoList(), "");
                    mLvCarType.setAdapter(adapter);
                }

                // In status 1 the transport and flow sections stay hidden and only the bottom bar
                // is shown.
                mLlYs.setVisibility(View.GONE);
                mRlYsStatus.setVisibility(View.GONE);
                mLvYs.setVisibility(View.GONE);
                mLllz.setVisibility(View.GONE);
                mLvlz.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.VISIBLE);
            } else {
                // Statuses 3 and above hide the ys status row; for example, status 2 shows it and
                // status 3 hides it. The ll_ys toggle applies the same rule when the section is
                // reopened.
                if(mData.getOrderStatus()>=3){
                    mRlYsStatus.setVisibility(View.GONE);
                }else{
                    mRlYsStatus.setVisibility(View.VISIBLE);
                }
                if (mData.getCarInfoList() != null && mData.getCarInfoList().size() > 0) {
                    CarTypeAdapter adapter = new CarTypeAdapter(mContext, mData.getCarInfoList(), "look");
                    mLvCarType.setAdapter(adapter);
                }
                // The transport and flow lists load through a second request, and only for
                // statuses other than 1.
                requestTransData();
                mLlYs.setVisibility(View.VISIBLE);
                mLvYs.setVisibility(View.VISIBLE);
                mLllz.setVisibility(View.VISIBLE);
                mLvlz.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
            }

            // Packaging "1" sets vehicleType to "1" and offers one add-car choice, "33". Any other
            // value sets "2" and offers "15", "20" and "25".
            if("1".equals(mData.getProductPackaging())){
                //散装
                vehicleType = "1";
                mTvCp.setText(mData.getBrand() + mData.getSpecifications() + "(散)");
                mCarTypeData.add("33");
            }else{
                vehicleType = "2";
                mTvCp.setText(mData.getBrand() + mData.getSpecifications() + "(袋)");
                mCarTypeData.add("15");
                mCarTypeData.add("20");
                mCarTypeData.add("25");
            }

            mTvPayType.setText(mData.getPayTypeText());
            mTvRemark.setText(mData.getRemarks());

            // Kept as a string for the address dialog that flag 4 opens.
            transportPrice = mData.getTransportPrice();
            // 是否开启议价,0是,1否
            if (mData.getBargaining() == 0) {
                mLlYj.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                // The history is requested only when bargaining is 0. Flag -1 makes requestYjData
                // build a new history adapter for the yj list.
                requestYjData(mData.getId() + "", -1);
            } else {
                mLlYj.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
            }
            //0待确认
            if("0".equals(mData.getConfirmingBargain())){
                // While a bargain awaits confirmation, both prices appear: the proposed one in
                // mTvTransPrice and the current one in mTvPrice1. Otherwise mTvPrice1 is emptied,
                // so no stale price remains.
                mIvYjJt.setVisibility(View.VISIBLE);
                mTvYjStatus.setVisibility(View.VISIBLE);
                mTvTransPrice.setText(mData.getBargainingTransportPrice()+"元/吨");
                mTvPrice1.setText(mData.getTransportPrice()+"元/吨");
            }else{
                mTvTransPrice.setText(mData.getTransportPrice()+"元/吨");
                mIvYjJt.setVisibility(View.GONE);
                mTvYjStatus.setVisibility(View.GONE);
                mTvPrice1.setText("");
            }
        } else {
            ToastUtils.showToast(mContext, mBean.getMsg());
        }
    }

    /**
     * Full transport list of the order. It is the source of every batch filter and of row taps
     * outside batch mode. It is replaced only when a reply has rows, so an empty reply keeps the
     * previous list.
     */
    private List<OrdersBean.DataBean.TransportInfoListBean> transportInfoList;
    /**
     * Loads the transport and flow rows for the order. Errors are only logged and leave both lists
     * as they were.
     */
    private void requestTransData() {
        RxHttp.get("https://api.cargo.example/v2/order/itemOrder/transportDetail")
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseTransData(s);
                }, throwable -> Log.e("TAG", throwable.toString()));
    }

    /**
     * Shows the flow section and its divider only when the reply has flow orders, and hides both
     * otherwise. Transport rows go to ysAdapter with mode "0", the value used outside batch mode;
     * batch mode passes "1".
     */
    private void responseTransData(String result) {
        OrdersBean mBean = JSONUtil.fromJson(result, OrdersBean.class);
        if (mBean.getCode() == 0) {
            OrdersBean.DataBean data = mBean.getData();
            if(data!=null && data.getFlowOrderList()!=null && data.getFlowOrderList().size()>0){
                flowOrderList = data.getFlowOrderList();
                mLllz.setVisibility(View.VISIBLE);
                view7.setVisibility(View.VISIBLE);
                yjLzAdapter.setData(data.getFlowOrderList());
            }else{
                mLllz.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
            }
            if (data != null && data.getTransportInfoList() != null && data.getTransportInfoList().size() > 0) {
                transportInfoList = data.getTransportInfoList();
                ysAdapter.setData(data.getTransportInfoList(), "0");
            }
        } else {
            ToastUtils.showToast(mContext, mBean.getMsg());
        }

    }

    private YjLzAdapter yjLzAdapter;
    private MyDialogEdit dialogEdit;
    /**
     * Becomes true on the first pull-to-refresh and stays true afterwards; onRequestError checks
     * it.
     */
    private boolean isUpdate = false;

    //议价记录
    private void requestYjData(String id, final int flag) {
        // Fetches the bargaining history with orderType "2" and an empty status. Flag -1 sets a
        // new YjHitsoryAdapter on the yj list; any other value hands the rows and the flag to
        // yjLzAdapter. A reply with a non-zero code or no rows changes nothing, and neither does
        // an error.
        RxHttp.get("https://api.cargo.example/v2/bargain/logistics/list")
                .add("orderType", "2")
                .add("id", id)
                .add("status", "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    GhsBean2 mBean = JSONUtil.fromJson(s, GhsBean2.class);
                    if (mBean.getCode() == 0) {
                        if (mBean.getData() != null && mBean.getData().size() > 0) {
                            if (flag == -1) {
                                YjHitsoryAdapter yjHitsoryAdapter = new YjHitsoryAdapter(mContext, mBean.getData(), "order");
                                mLvYj.setAdapter(yjHitsoryAdapter);
                            } else {
                                yjLzAdapter.setData(mBean.getData(), flag);
                            }

                        }
                    }
                }, throwable -> {

                });
    }

    private OrdersBean.DataBean mData;
    /**
     * Captures the context before initView runs, since the adapters and dialogs created there need
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Only a 401 received after a manual refresh opens the login dialog. All other errors are
     * dropped, as is any 401 during the initial loads.
     */
    private void onRequestError(ErrorInfo error) throws Exception {
        if (isUpdate && error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * Handles every click listener set in initView, dispatching on the view id. Several branches
     * read mData, so they rely on a detail reply having already arrived.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the operation history with orderType "2", the same order type the bargaining
            // requests send.
            case R.id.ll_cz:
                Intent intent = new Intent(mContext, OHistoryActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("orderType", "2");
                startActivity(intent);
                break;
            // Each of the three header cases swaps the list's visibility and its arrow icon, then
            // flips the matching flag so the next tap reverses the change.
            case R.id.ll_yj:
                if (isOpen) {
                    mLvYj.setVisibility(View.GONE);
                    mIvYj.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    mLvYj.setVisibility(View.VISIBLE);
                    mIvYj.setImageResource(R.mipmap.bg_top_jt);
                }
                isOpen = !isOpen;
                break;
            case R.id.ll_ys:
                if (isOpenYs) {
                    mLvYs.setVisibility(View.GONE);
                    mIvYs.setImageResource(R.mipmap.bg_bottom_jt);
                    mRlYsStatus.setVisibility(View.GONE);
                } else {
                    if(mData.getOrderStatus()>=3){
                        mRlYsStatus.setVisibility(View.GONE);
                    }else{
                        mRlYsStatus.setVisibility(View.VISIBLE);
                    }
                    mLvYs.setVisibility(View.VISIBLE);
                    mIvYs.setImageResource(R.mipmap.bg_top_jt);
                }
                isOpenYs = !isOpenYs;
                break;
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
            // The chosen name goes to requestAddCarData as a car type with a count of one.
            case R.id.tv_add_car://加车
                if (mCarTypeData == null) return;
                MyDialogAddCar mAddDialog = new MyDialogAddCar(mContext, mCarTypeData);
                mAddDialog.show();
                mAddDialog.setOnCenterItemClickListener(new MyDialogAddCar.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String name) {
                        Log.e("TAG", "name-" + name);
                        requestAddCarData(name);
                    }
                });
                break;

            // The dialog starts from the current transport price; the entered price and remark
            // launch a new bargain for this order.
            case R.id.tv_yj://议价
                MyDialogYJ dialogYJ = new MyDialogYJ(mContext, mData.getTransportPrice() + "");
                dialogYJ.show();
                dialogYJ.setOnCenterItemClickListener(new MyDialogYJ.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String price, String remark) {
                        requestYjSaveData(mData.getId() + "", price, remark);
                    }
                });
                break;
            // Inverts the selection of every batch row and redraws in batch mode "1". For example,
            // rows that were selected, unselected, selected become unselected, selected,
            // unselected.
            case R.id.tv_fx://反选
                if (tempTransportInfoList == null) return;
                for (int i = 0; i < tempTransportInfoList.size(); i++) {
                    tempTransportInfoList.get(i).setSelect(!tempTransportInfoList.get(i).isSelect());
                }
                ysAdapter.setData(tempTransportInfoList, "1");
                break;

            // Collects the ids of the selected batch rows as a comma-separated string with a
            // trailing comma and counts them; for example, rows 5 and 9 give "5,9,". Flag 2 then
            // opens the batch dispatch screen with that string, vehicleType and the count. Any
            // other flag goes through setDataByFlag. With nothing selected, only a toast appears.
            case R.id.tv_sure://确定
                int num = 0;
                orderSelectId = new StringBuffer();
                for (int i = 0; i < tempTransportInfoList.size(); i++) {
                    if (tempTransportInfoList.get(i).isSelect()) {
                        orderSelectId.append(tempTransportInfoList.get(i).getId() + ",");
                        num++;
                    }
                }
                if (orderSelectId.length() > 0) {
                    orderOneId = orderSelectId.toString();
                    Log.e("TAG", "orderid-" + orderOneId);
                    if (flag == 2) {
                        Intent intent5 = new Intent(mContext, DdPLActivity.class);
                        intent5.putExtra("orderOneId", orderOneId);
                        intent5.putExtra("vehicleType", vehicleType);
                        intent5.putExtra("size", num + "");
                        startActivity(intent5);
                    } else {
                        setDataByFlag();
                    }

                } else {
                    ToastUtils.showToast(mContext, "请选择");
                }
                break;
            // Opens the batch menu and turns the chosen position into a flag and a row filter.
            // Positions 0 and 2 keep rows with isFlow 1 and transport status 0, giving flags 1 and
            // 2. Position 3 keeps isFlow 1 rows with status 0 to 6, giving flag 3. Position 1
            // takes those rows plus isFlow 0 rows with flowStatus 1, giving flag 4. Position 4
            // only sets flag 11.
            case R.id.tv_ys_plcz://批量操作
                popupWindowPl = PwUtils.initPw(mContext, mIvYj, getResources().getStringArray(R.array.cs_pw_order), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindowPl != null && popupWindowPl.isShowing()) {
                            popupWindowPl.dismiss();
                        }
                        // The previous filter result is discarded before any new rows are added.
                        // If no transport list exists yet, the handler stops here and batch mode
                        // stays empty.
                        tempTransportInfoList.clear();
                        if (transportInfoList == null) return;
                        if (position == 0) {
                            flag = 1;
                            for (int i = 0; i < transportInfoList.size(); i++) {
                                if (transportInfoList.get(i).getIsFlow() == 1 && transportInfoList.get(i).getTransportOrderStatus() == 0) {
                                    tempTransportInfoList.add(transportInfoList.get(i));
                                }
                            }
                        }

                        if (position == 1) {
                            flag = 4;
                            for (int i = 0; i < transportInfoList.size(); i++) {
                                if (transportInfoList.get(i).getIsFlow() == 1 && (transportInfoList.get(i).getTransportOrderStatus() >= 0 && transportInfoList.get(i).getTransportOrderStatus() < 7)) {
                                    tempTransportInfoList.add(transportInfoList.get(i));
                                }
                                if (transportInfoList.get(i).getIsFlow() == 0 && transportInfoList.get(i).getFlowStatus() == 1) {
                                    tempTransportInfoList.add(transportInfoList.get(i));
                                }
                            }
                        }

                        if (position == 2) {
                            flag = 2;
                            for (int i = 0; i < transportInfoList.size(); i++) {
                                if (transportInfoList.get(i).getIsFlow() == 1 && transportInfoList.get(i).getTransportOrderStatus() == 0) {
                                    tempTransportInfoList.add(transportInfoList.get(i));
                                }
                            }
                        }

                        if (position == 3) {
                            flag = 3;
                            for (int i = 0; i < transportInfoList.size(); i++) {
                                if (transportInfoList.get(i).getIsFlow() == 1 && (transportInfoList.get(i).getTransportOrderStatus() >= 0 && transportInfoList.get(i).getTransportOrderStatus() < 7)) {
                                    tempTransportInfoList.add(transportInfoList.get(i));
                                }
                            }
                        }

                        if (position == 4) {
                            flag = 11;
                        }
                        // Positions 0 to 3 switch into batch mode: the adapter shows the filtered
                        // rows, and the confirm bar replaces the batch and add-car buttons.
                        if (position >= 0 && position < 4) {
                            ysAdapter.setData(tempTransportInfoList, "1");
                            mLlYsPlLz.setVisibility(View.VISIBLE);
                            mTvYsPlcz.setVisibility(View.GONE);
                            mTvAddCar.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            // Leaves batch mode. Because batch rows are shared with transportInfoList, clearing
            // select on every row of the full list also clears the batch marks before the full
            // list is redrawn.
            case R.id.tv_ys_cancel:
                tempTransportInfoList.clear();
                if (transportInfoList == null) return;
                for (int i = 0; i < transportInfoList.size(); i++) {
                    transportInfoList.get(i).setSelect(false);
                }
                ysAdapter.setData(transportInfoList, "0");
                mLlYsPlLz.setVisibility(View.GONE);
                mTvYsPlcz.setVisibility(View.VISIBLE);
                mTvAddCar.setVisibility(View.VISIBLE);
                break;
            // The map needs both coordinates; an empty latitude or longitude only shows a toast.
            case R.id.iv_address:
                if(mData==null || TextUtils.isEmpty(mData.getLat()) || TextUtils.isEmpty(mData.getLon())){
                    ToastUtils.showToast(mContext,"暂未发现地址");
                    return;
                }
                Intent intent1 = new Intent(mContext, MapActivity.class);
                intent1.putExtra("lat",mData.getLat());
                intent1.putExtra("lng",mData.getLon());
                startActivity(intent1);
                break;
            case R.id.ll_djs:
                // The delay dialog opens only while time remains and shows delayCount plus one;
                // confirming it sends the delay request.
                if(mData.getExpireTime()>0){
                    MyDialogDefault2 mdd = new MyDialogDefault2(mContext,mData.getDelayCount()+1,"djs");
                    mdd.show();
                    mdd.setOnCenterItemClickListener(new MyDialogDefault2.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String name) {
                            requestDelayJdData();
                        }
                    });
                }
                break;
            case R.id.tv_jd:
                // Confirming acceptance sends the order id together with the car list held in
                // mData.
                default1 = new MyDialogDefault1(mContext, "是否确定接单?");
                default1.show();
                default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String name) {
                        requestJdData(""+mData.getId(),mData.getCarInfoList());
                    }
                });
                break;
            case R.id.tv_refuse:
                // The text entered in the refusal dialog becomes the remark of the refuse request.
                MyDialogEdit myDialogEdit = new MyDialogEdit(mContext, "温馨提示", "是否确定拒绝此订单？", "");
                myDialogEdit.show();
                myDialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String name) {
                        requestRefuseData(""+mData.getId(),name);
                    }
                });
                break;
        }
    }

    /**
     * Posts the delay request for the current order. On code 0 it reloads the detail from the
     * network; the reply message is shown either way, and errors are ignored.
     */
    private void requestDelayJdData() {
        RxHttp.postForm("https://api.cargo.example/v2/order/itemOrder/delayRefuseOrder")
                .add("id", ""+mData.getId())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean mBean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (mBean.getCode() == 0) {
                        ToastUtils.showToast(mContext, mBean.getMsg());
                        requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                    } else {
                        ToastUtils.showToast(mContext, mBean.getMsg());
                    }

                }, throwable -> {

                });
    }

    /**
     * On success the hosting activity is closed and an order_update event with an empty id tells
     * other subscribers to reload. Failures show the message or are logged.
     */
    private void requestRefuseData(String id, String remark) {
        RxHttp.postForm("https://api.cargo.example/v2/order/itemOrder/refuse/"+id)
                .add("remark",remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    MyBean mBean = JSONUtil.fromJson(s, MyBean.class,mContext);
                    if(mBean.getCode()==0){
                        ToastUtils.showToast(mContext,mBean.getMsg());
                        getActivity().finish();
                        EventBus.getDefault().post(new FlagBean("order_update",""));
                    }else{
                        ToastUtils.showToast(mContext,mBean.getMsg());
                    }
                }, throwable -> Log.e("TAG", throwable.toString()));
    }

    /**
     * Starts a bargain with orderType "2"; the reply goes through responseSuccessData like the
     * other write requests.
     */
    private void requestYjSaveData(String id, String price, String remark) {
        RxHttp.postForm("https://api.cargo.example/v2/bargain/logistics/launch")
                .add("orderType", "2")
                .add("id", id)
                .add("transportPrice", price)
                .add("remark", remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> Log.e("TAG", throwable.toString()));
    }

    /**
     * Builds the JSON body from the car list and posts it; one car entry gives, for example,
     * {"id":"7","carInfos":[{"carType":"2","carNum":"3"}]}. The order_update event with id "1" is
     * posted for any reply that arrives, before responseSuccessData checks its code.
     */
    private void requestJdData(String id, List<OrdersBean.DataBean.CarInfoListBean> carInfoList) {
        JsonObject o = new JsonObject();
        JsonArray array = new JsonArray();
        for(int i=0;i<carInfoList.size();i++){
            JsonObject object = new JsonObject();
            object.addProperty("carType",carInfoList.get(i).getCarType()+"");
            object.addProperty("carNum",carInfoList.get(i).getCarMyNum()+"");
            array.add(object);
        }
        o.addProperty("id",id);
        o.add("carInfos",array);
        Log.e("TAG","ob-"+o.toString());
        RxHttp.postJson("https://api.cargo.example/v2/order/itemOrder/accept")
                .addAll(o.toString())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    EventBus.getDefault().post(new FlagBean("order_update","1"));
                    responseSuccessData(s);
                }, throwable -> {
                    Log.e("TAG", throwable.toString());

                });
    }

    /**
     * Sends one car of the chosen type as a one-entry array; for name "33" the array is
     * [{"carType":"33","carNum":"1"}].
     */
    private void requestAddCarData(String name) {
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("carType",name);
        object.addProperty("carNum","1");
        array.add(object);
        Log.e("TAG","json-"+array);
        RxHttp.get("https://api.cargo.example/v2/order/itemOrder/logistics/addCar")
                .add("id",id)
                .add("carInfos",array)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * Shared ending of the write requests. On code 0 it shows the message, leaves batch mode if
     * the confirm bar is visible, empties the batch rows and reloads the detail; otherwise it only
     * shows the message.
     */
    private void responseSuccessData(String s) {
        MyBean mBean = JSONUtil.fromJson(s, MyBean.class,mContext);
        if(mBean.getCode()==0){
            ToastUtils.showToast(mContext,mBean.getMsg());
            if(mLlYsPlLz.getVisibility()==View.VISIBLE){
                mLlYsPlLz.setVisibility(View.GONE);
                mTvYsPlcz.setVisibility(View.VISIBLE);
                mTvAddCar.setVisibility(View.VISIBLE);
            }
            tempTransportInfoList.clear();
            requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }else{
            ToastUtils.showToast(mContext,mBean.getMsg());
        }
    }

    /**
     * Performs the operation held in flag on orderOneId. Flag 1 fetches a list and then opens the
     * flow dialog; 2 opens the dispatch dialog; 3 asks to confirm the cancel; 4 opens the address
     * dialog; 5 and 6 start other screens; 7 confirms before calling requestSgData with type "2";
     * 10 offers camera or gallery. Any other value, such as 11, does nothing.
     */
    private void setDataByFlag() {
        if (flag == 1) {
            RxHttp.get("https://api.cargo.example/v2/dic/getFinanceFundType")
                    .asString()
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> {
                        try {
                            GhsBean2 mBean2 = JSONUtil.fromJson(s, GhsBean2.class, mContext);
                            if (mBean2.getCode() == 0) {
                                // mBean is the most recent event received. Its id2 seeds the
                                // dialog, or an empty string is used when no event has arrived
                                // yet.
                                if (mBean != null) {
                                    myDialogLz = new MyDialogLz(mContext, mBean2.getData(), transportInfoList, mBean.getId2());
                                } else {
                                    myDialogLz = new MyDialogLz(mContext, mBean2.getData(), transportInfoList, "");
                                }
                                myDialogLz.show();
                                myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(String idlz, String price, String payTypeDetail, String remark) {
                                        requestLzData(orderOneId, idlz, price, payTypeDetail, remark);
                                    }

                                    @Override
                                    public void OnCenterDriverClick() {
                                        Intent intent2 = new Intent(mContext, SelectClientActivity.class);
                                        intent2.putExtra("flag", "trans");
                                        startActivityForResult(intent2, 120);
                                    }
                                });
                            } else {
                                ToastUtils.showToast(mContext, mBean2.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext,getString(R.string.data_error));
                        }
                    }, throwable -> ToastUtils.showToast(mContext,getString(R.string.data_error)));
        }

        if (flag == 2) {
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    requestDdCarData(orderOneId, driverId, carId);
                }

                @Override
                public void setOnDriverClick() {
                    Intent intent1 = new Intent(mContext, DriverSettingActivity.class);
                    intent1.putExtra("flag", "select_one");
                    intent1.putExtra("title", "选择司机");
                    intent1.putExtra("jd_status", "0");
                    // The picker request codes 118, 119, 120 and 208 are matched against
                    // resultCode in onActivityResult, so the picker screens must return those same
                    // values as their result code.
                    startActivityForResult(intent1, 118);
                }

                @Override
                public void setOnCarClick() {
                    Intent intent1 = new Intent(mContext, CarSettingActivity.class);
                    intent1.putExtra("jd_status", "0");
                    intent1.putExtra("vehicleType",vehicleType);
                    startActivityForResult(intent1, 119);
                }
            });
        }

        if (flag == 3) {
            MyDialogEdit myDialogEdit1 = new MyDialogEdit(mContext, "温馨提示", "是否取消该车辆？", "");
            myDialogEdit1.show();
           myDialogEdit1.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
               @Override
               public void OnCenterItemClick(String name) {
                   requestCancelCarData(orderOneId,name);
               }
           });
        }

        if (flag == 4) {
            // Seeded with transportPrice from the last detail reply.
            myDialogEditAddress = new MyDialogEditAddress(mContext, transportPrice);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String idaddress, String price, String remark) {
                    requestEditAddressData(idaddress, price, remark);
                }

                @Override
                public void OnCenterDriverClick() {
                    Intent intent1 = new Intent(mContext, SelectClientActivity.class);
                    intent1.putExtra("flag", "address");
                    startActivityForResult(intent1, 208);
                }
            });
        }

        if (flag == 5) {
            Intent intent = new Intent(mContext, TaskActivity.class);
            intent.putExtra("flag", "task");
            intent.putExtra("transId", orderOneId);
            startActivity(intent);
        }

        if (flag == 6) {
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("id", orderOneId + "");
            startActivity(intent);
        }

        if (flag == 7) {
            MyDialogEdit myDialogEdit1 = new MyDialogEdit(mContext,"是否将订单状态更改为异常状态？" , "说明：请确认无误后提交，此操作不可逆！");
            myDialogEdit1.show();
            myDialogEdit1.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    requestSgData(orderOneId,"2",name);
                }
            });
        }

        if(flag==10){
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvYs, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On API 23 and later, a missing camera permission triggers a request for
                    // camera and storage access, and that tap takes no photo. Otherwise, and on
                    // older versions, the camera opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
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
                    pickPhoto();
                }
            });

        }
    }

    /**
     * Builds the row operations popup once; its items are set later by onMessageEvent. Dismissing
     * it restores full window alpha after the 0.5 dim applied when it is shown.
     */
    public void initPw() {
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);//弹出窗口
        ListView listView = (ListView) view2.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        listView.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//关联弹窗
        popupWindow.setFocusable(true);    // 设置PopupWindow可获得焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));    // 设置PopupWindow的背景
        popupWindow.setOutsideTouchable(true);    // 设置PopupWindow可以响应外部点击事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to flags according to the item array onMessageEvent loaded, using
                // the same id, id4 and id1 of the stored event, so reordering an array means
                // changing this mapping too. For example, an id other than "0" with id1 "5" and
                // position 2 gives flag 6. An id1 outside 0, 1, 2, 4, 5 and 7 leaves flag at its
                // previous value, which setDataByFlag then runs again.
                if ("0".equals(mBean.getId())) {
                    if ("0".equals(mBean.getId4())) {
                        if (position == 0) {
                            //取消车辆
                            flag = 3;
                        } else {
                            flag = 11;
                        }
                    } else {
                        //其他状态
                        if (position == 0) {
                            flag = 5;
                        }
                        if (position == 1) {
                            flag = 4;
                        }
                        if (position == 2) {
                            //取消车辆
                            flag = 3;
                        }
                        if (position == 3) {
                            flag = 11;
                        }
                    }
                } else {
                    if ("0".equals(mBean.getId1())) {
                        //如果为待指派
                        if (position == 0) flag = 1;
                        if (position == 1) flag = 2;
                        if (position == 2) flag = 5;
                        if (position == 3) flag = 4;
                        if (position == 4) flag = 6;
                        if (position == 5) flag = 7;
                        if (position == 6) flag = 3;
                        if (position == 7) flag = 11;
                    }
                    if ("1".equals(mBean.getId1()) || "2".equals(mBean.getId1()) || "4".equals(mBean.getId1())) {
                        if (position == 0) flag = 2;
                        if (position == 1) flag = 5;
                        if (position == 2) flag = 4;
                        if (position == 3) flag = 6;
                        if (position == 4) flag = 7;
                        if (position == 5) flag = 3;
                        if (position == 6) flag = 11;
                    }
                    if ("5".equals(mBean.getId1())) {
                        if (position == 0) flag = 4;
                        if (position == 1) flag = 5;
                        if (position == 2) flag = 6;
                        if (position == 3) flag = 7;
                        if (position == 4) flag = 3;
                        if (position == 5) flag = 11;
                    }
                    if ("7".equals(mBean.getId1())) {
                        if (position == 0) flag = 6;
                        if (position == 1) flag = 7;
                        if (position == 2) flag = 11;
                    }
                }

                // The action starts before the popup closes.
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Moves the transports listed in orderOneId to the chosen address with the given price and
     * remark.
     */
    private void requestEditAddressData(String idaddress, String price, String remark) {
        RxHttp.postForm("https://api.cargo.example/v2/logistics/sendCarOrder/turnCar")
                .add("ids", orderOneId)
                .add("addressId", idaddress)
                .add("price", price)
                .add("remark", remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * Sends orderOneId as idListStr, together with the given type and remark, in a JSON body.
     */
    private void requestSgData(String id,String type,String remark) {
        RxHttp.postJson("https://api.cargo.example/v2/logistics/sendCarOrder/operateTransportTick")
                .add("idListStr", id)
                .add("type", type)
                .add("remark", remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * Cancels the transports listed in orderOneId with the entered remark.
     */
    private void requestCancelCarData(String id,String remark) {
        RxHttp.postForm("https://api.cargo.example/v2/logistics/sendCarOrder/cancelOrder")
                .add("ids", id)
                .add("remark", remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * The dialog passes the driver id as name, and it is sent as driverIds alongside carIds.
     */
    private void requestDdCarData(String orderOneId, String name, String carId) {
        RxHttp.postForm("https://api.cargo.example/v2/order/itemOrder/sendCar")
                .add("ids", orderOneId)
                .add("carIds", carId)
                .add("driverIds", name)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {
                    ToastUtils.showToast(mContext, getString(R.string.data_error));
                });
    }

    /**
     * Posts the flow order for the ids in orderOneId with the chosen party, price, payment detail
     * and remark.
     */
    final void requestLzData(String orderOneId, String idlz, String price, String payTypeDetail, String remark) {
        RxHttp.postJson("https://api.cargo.example/v2/order/itemOrder/flowOrder")
                .add("logisticsId", idlz)
                .add("ids", orderOneId)
                .add("transportPrice", price)
                .add("remarks", remark)
                .add("payTypeDetail", payTypeDetail)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }


    private String transportPrice = "";
    /**
     * Target of the current operation: either a comma-separated list with a trailing comma from
     * the batch confirm, or a single id taken from an event.
     */
    String orderOneId = "";
    /**
     * Operation code read by setDataByFlag; it is set by the batch menu, the row popup and some
     * events. The starting value 0 matches no operation.
     */
    private int flag = 0;
    private StringBuffer orderSelectId;

    /**
     * Camera capture writes to a new file in external storage named after the current time. The
     * camera returns no data for it, so its Uri is kept in photoUri for doPhoto. Without mounted
     * storage, only a toast appears.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //跳转到 ACTION_IMAGE_CAPTURE
            filename1 = String.valueOf(System.currentTimeMillis()) + ".jpg";
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));// 传递路径
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//更改系统默认存储路径
            startActivityForResult(camera, 1001);
        } else {
            ToastUtils.showToast(mContext, "内存卡不存在");
        }


    }

    private PopupWindow mPopupWindowDialog;
    private Uri photoUri;
    private File temp1;
    /**
     * Upload name for both paths; a gallery pick reuses the last camera name, or the one made when
     * the fragment was constructed.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    /**
     * Below KITKAT it asks for any image content; from KITKAT on it opens the media store image
     * picker. Both return through request code 1002.
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }
    /**
     * Resolves the chosen image to a file and uploads it. Code 1002 reads the Uri from the
     * returned intent, which may be null, while code 1001 uses the photoUri stored by takePhoto.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            if (data == null) {
                ToastUtils.showToast(mContext, "图片上传有误");
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }

        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }
    }

    /**
     * Compresses the image, uploads it with type "goodcode" and passes the returned id as the path
     * to requestThmData; errors are ignored.
     */
    private void upload(File temp, String filename) {
        RxHttp.postForm("https://api.cargo.example/v2/upload/up")
                .addFile("file", filename, CompressUtils.getDefault(mContext).compressToFile(temp))
                .add("type", "goodcode")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JgBean mBean = JSONUtil.fromJson(s, JgBean.class);
                    if (mBean.getCode() == 0) {
                        requestThmData(mBean.getId());
                    } else {
                        ToastUtils.showToast(mContext, mBean.getMsg());
                    }
                }, throwable -> {

                });
    }


    /**
     * Attaches the uploaded path to the transport in orderOneId, then finishes through
     * responseSuccessData.
     */
    private void requestThmData(String path) {
        RxHttp.get("https://api.cargo.example/v2/logistics/sendCarOrder/uploadGoodsCode")
                .add("id", orderOneId)
                .add("path", path)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * Picker results are told apart by resultCode. 118 stores the chosen driver and fills the
     * dispatch dialog; 119 fills it with that stored driver plus the chosen car; 120 and 208 fill
     * the flow and address dialogs. Choosing a driver before a car therefore carries both into the
     * 119 update. Only RESULT_OK reaches the photo path, where requestCode separates camera from
     * gallery and any exception becomes a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 118 && data != null) {
            driverName = data.getStringExtra("name");
            driverId = data.getStringExtra("driverId");
            myDialogDd.setData(driverName, driverId);
        } else if (resultCode == 119 && data != null) {
            myDialogDd.setData(driverName, driverId, data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("driverName"));
        } else if (resultCode == 120 && data != null) {
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"));
        } else if (resultCode == 208 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
        }else if (resultCode == Activity.RESULT_OK) {
            //拍照回调
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "图片上传有误");
            }
        }
    }

    private String driverName = "";
    private String driverId = "";
    private FlagBean mBean;
    /**
     * Handles events on the main thread. Every event, whatever its flag, is first stored in mBean,
     * which the row popup and the flow dialog read later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FlagBean bean) {
        mBean =bean;
        if ("thm_show".equals(bean.getFlag())) {
            Intent intent1 = new Intent(mContext, PhotoActivity.class);
            intent1.putExtra("img", bean.getId());
            startActivity(intent1);
        }

        // Photo upload for one transport: flag 10 with the event id opens the camera or gallery
        // chooser.
        if ("thm_update".equals(bean.getFlag())) {
            flag = 10;
            orderOneId = bean.getId();
            setDataByFlag();
        }
        // Dispatch for one transport: flag 2 with the event id opens the dispatch dialog directly
        // rather than the batch screen.
        if ("trans_diaodu".equals(bean.getFlag())) {
            flag = 2;
            orderOneId = bean.getId();
            setDataByFlag();
        }



        // Opens the row popup for the transport in id3, choosing its item array from id and id4,
        // or from id1. These are the same keys initPw uses to map positions. The window is dimmed
        // to 0.5 alpha until the popup is dismissed.
        if ("order_detail_cz_one".equals(bean.getFlag())) {
            orderOneId = bean.getId3();
            if (popupWindow != null) {
                if ("0".equals(bean.getId())) {
                    if ("0".equals(bean.getId4())) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_lz1));
                    } else {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_lz));
                    }
                } else {
                    if ("0".equals(bean.getId1())) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_dzp));
                    }
                    if ("1".equals(bean.getId1()) || "2".equals(bean.getId1()) || "4".equals(bean.getId1())) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_djd));
                    }
                    if ("5".equals(bean.getId1())) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_ycc));
                    }
                    if ("7".equals(bean.getId1())) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.cs_order_wc));
                    }
                }
                popupWindow.showAtLocation(mIvlz, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                MyUtils.setBackgroundAlpha(0.5f, mContext);
            }
        }

        // Agreeing sends operation type "3" and refusing sends "4", each with the remark typed
        // into the shared dialog and the event id.
        if ("order_yj_agree".equals(bean.getFlag())) {
            dialogEdit.show();
            dialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    requestYjAgreeOrData(bean.getId(),name,"3");
                }
            });
        }

        if ("order_yj_refuse".equals(bean.getFlag())) {
            dialogEdit.show();
            dialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    requestYjAgreeOrData(bean.getId(),name,"4");
                }
            });
        }

        // These four events only reload the detail from the network.
        if("sgfinish_update".equals(bean.getFlag())){
            requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

        if("tiaoche_update".equals(bean.getFlag())){
            requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

        if("trans_detail".equals(bean.getFlag())){
            requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

        if("update_order".equals(bean.getFlag())){
            requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
    }

    /**
     * Sends the bargain operation for the given record id and finishes through
     * responseSuccessData.
     */
    private void requestYjAgreeOrData(String id, String remark, String type) {
        RxHttp.get("https://api.cargo.example/v2/bargain/operateBargain")
                .add("operateType",type)
                .add("id",id)
                .add("remark",remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, throwable -> {

                });
    }

    /**
     * Unregisters from EventBus, matching the registration in initView, and cancels the countdown
     * so it stops updating the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timeCount1 != null) {
            timeCount1.cancel();
            timeCount1 = null;
        }
    }
}
