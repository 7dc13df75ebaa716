/*
 * Drives the logistics home screen: summary tiles for orders, cars and drivers, an order list with
 * bargain data per row, a message badge, a popup menu under a draggable button, and a live notice
 * strip fed by a websocket. initViews runs on first visibility and wires the listeners, the list
 * adapter and the socket. onResume and the pull-to-refresh listener then run the same group of
 * RxHttp requests, and each request writes its results into the bound views on the main thread.
 * Socket messages reach the views through mhandler, and events from other pages arrive through
 * EventBus in onMessageEvent. Several pieces of state are shared across these paths: orderDate and
 * isFirst steer the order statistics, while content and inforBean carry the latest notice.
 * onDestroy undoes the EventBus registration, the socket and any queued handler messages.
 */
package com.android.ys.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.HistoryPriceAdapter;
import com.android.ys.adapter.HomeAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.receiver.JWebSClient;
import com.android.ys.service.OnError;
import com.android.ys.ui.AddOrderActivity;
import com.android.ys.ui.CarAddActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverAddActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.FinanceActivity;
import com.android.ys.ui.client.GhsAddActivity;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.MessageActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.SearchActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.DragFloatActionButton;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogImage;
import com.android.ys.ui.weight.MyDialogYJ;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.AnimationUtils;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.StatusBarUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;

import java.net.URI;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment1 implements View.OnClickListener {

    /**
     * The message code the socket callback sends to mhandler; handleMessage only updates the
     * notice strip for this code.
     */
    private static final int STATUS_MESSAGE = 1111;
    /**
     * Popup menu shown by the floating button. initJsPw builds it, and it stays null until the
     * first onResume, which is why the button's click handler checks it.
     */
    private MyPw mPwJs;
    private View mViewJs;
    /**
     * 认证状态
     */
    private int authStatus = -1;
    /**
     * The last non-empty notice text from the socket. It is kept across messages, so a later
     * message without content leaves the strip showing this text.
     */
    private String content;
    //时间标识
    private String orderDate = "1";
    /**
     * Row adapter for mlv. It is created in initViews, so list responses must arrive only after
     * first visibility.
     */
    private HomeAdapter adapter;
    //首次进入标识
    private boolean isFirst = true;
    /**
     * The code of the delayed message queued three minutes after each notice; onDestroy removes
     * it.
     */
    private static final int DELAYED_MESSAGE = 1112;

    //标识
    private boolean refresh = false;

    /**
     * The websocket client. It is created in initSocketClient and set back to null by
     * closeConnect, and connect reads it from a background thread.
     */
    private JWebSClient client;
    /**
     * These view fields are package-private because HomeFragment$$ViewBinder assigns them directly
     * by resource id.
     */
    NestedScrollView scrollView;
    SwipeRefreshLayout mSwipeLayout;
    ImageView mIvMessage;
    LinearLayout mLLOrder;
    LinearLayout mLLDriver;
    LinearLayout mLlCar;
    LinearLayout mLLClient;
    LinearLayout mLLCw;
    DragFloatActionButton mFbaBtn;
    /**
     * The order list. Its own pull-refresh and load-more are turned off because the swipe layout
     * around it handles refreshing.
     */
    XRecyclerView mlv;

    RadioGroup mRgOrderTime;
    RadioButton mRbOrder1;
    RadioButton mRbOrder2;
    TextView mTvCarTotal;
    LinearLayout mLlCarAddress;
    TextView mTvCar4;
    TextView mTvCar3;
    TextView mTvCar2;
    TextView mTvCar1;
    TextView mTvDriverTotal;
    TextView mTvDriverTotal1;
    LinearLayout mLLDriverAddress;
    TextView mTvDriver4;
    TextView mTvDriver3;
    TextView mTvDriver2;
    TextView mTvDriver1;
    TextView mTvOrder4;
    TextView mTvOrder3;
    TextView mTvOrder2;
    TextView mTvOrder1;
    LinearLayout mLLinfor;
    TextView mTvInfor;
    TextView mTvInforContent;
    LinearLayout mLlSearch;
    TextView mTvCarTotal1;
    LinearLayout mLlCar4;
    LinearLayout mLlCar3;
    LinearLayout mLlCar2;
    LinearLayout mLlCar1;
    LinearLayout mLlDriver1;
    LinearLayout mLlDriver2;
    LinearLayout mLlDriver3;
    LinearLayout mLlDriver4;
    LinearLayout mLlOrder1;
    LinearLayout mLlOrder2;
    LinearLayout mLlOrder3;
    LinearLayout mLlOrder4;
    /**
     * The last socket message whose content was non-empty. Its type and id decide where a tap on
     * the notice strip opens.
     */
    private MyBean inforBean;
    ImageView mIvOrderJh;
    ImageView mIvEmpty;
    RelativeLayout mRlEmpty;
    TextView mTvTj;
    /**
     * The most recent order list. Positions in it are the positions passed to requestYjData, so
     * bargain data lands on the matching row.
     */
    private List<UniversalBean.UniversalData> list;
    /**
     * The root view, kept so later onCreateView calls reuse it together with the views already
     * bound into the fields.
     */
    private View view;
    private Context mContext;


    /**
     * Inflates fragment_home only once. Later calls detach the cached view from its old parent,
     * because a view may have only one parent, and return it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("TAG", "home-onCreateView");
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Keeps the context, which every dialog, intent, adapter and preference lookup below uses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * initViews runs only from this first-visibility callback, so the listeners, adapter and
     * socket are set up once per fragment instance.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    /**
     * Wires every interaction on the screen. It must run before any response callback, because
     * those callbacks write into adapter and the bound views.
     */
    private void initViews() {
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false);

        // The registration check stops EventBus from throwing when the fragment is registered a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //xrecyclerview空布局
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        // Every tile, row and label here routes to the shared onClick, which tells them apart by
        // view id.
        mIvMessage.setOnClickListener(this);
        mLLOrder.setOnClickListener(this);
        mLLClient.setOnClickListener(this);
        mLLDriverAddress.setOnClickListener(this);
        mLLCw.setOnClickListener(this);
        mLLDriver.setOnClickListener(this);
        mLlCar.setOnClickListener(this);
        mLlCarAddress.setOnClickListener(this);
        mTvInfor.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        mTvTj.setOnClickListener(this);

        mLlCar1.setOnClickListener(this);
        mLlCar2.setOnClickListener(this);
        mLlCar3.setOnClickListener(this);
        mLlCar4.setOnClickListener(this);

        mLlDriver1.setOnClickListener(this);
        mLlDriver2.setOnClickListener(this);
        mLlDriver3.setOnClickListener(this);
        mLlDriver4.setOnClickListener(this);

        mLlOrder1.setOnClickListener(this);
        mLlOrder2.setOnClickListener(this);
        mLlOrder3.setOnClickListener(this);
        mLlOrder4.setOnClickListener(this);

        mIvOrderJh.setOnClickListener(this);

        //设置刷新
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            // Reloads the cars, the drivers, the order statistics for the selected day, the order
            // list and the message badge, then calls the utility that changes the refresh
            // indicator's state.
            @Override
            public void onRefresh() {
                requestCarData();
                requestDriverData();
                // orderDate "1" asks for today's date, DateUtils.getTime(0, ...), with flag 1. "2"
                // asks for the date one day back, getTime(-1, ...), with flag 2.
                if ("1".equals(orderDate)) {
                    requestOrderData(DateUtils.getTime(0, "yyyy-MM-dd"), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                }
                if ("2".equals(orderDate)) {
                    requestOrderData(DateUtils.getTime(-1, "yyyy-MM-dd"), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                }
                requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                requestMessageData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });

        // The list is given no focus so that it cannot take scroll position from the surrounding
        // NestedScrollView.
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        adapter = new HomeAdapter(mContext);
        mlv.setAdapter(adapter);
        //RecyclerView中item点击事件
        adapter.setOnItemClickListener(new HistoryPriceAdapter.OnItemClickListener() {

            // A tapped row opens the order detail screen, passing the row's id as the "id" extra.
            @Override
            public void OnItemClickListener(View view, String id) {
                Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // Fades the button in and switches its background to the pressed image. While the popup is
        // open the background stays that way, and the dismiss listener or dismissPw switches it
        // back.
        mFbaBtn.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                AnimationUtils.setAlphaAnimation(0.0f, 1.0f, 300, true, mFbaBtn);
                mFbaBtn.setBackgroundResource(R.mipmap.bg_float1);
                if (mPwJs != null) {
                    // The popup's measured size, set at the end of initJsPw, lets
                    // calculatePopWindowPos return x and y coordinates near the button.
                    int[] position = MyPw.calculatePopWindowPos(mFbaBtn, mViewJs);
                    mPwJs.showAtLocation(mFbaBtn, Gravity.NO_GRAVITY, position[0], position[1]);
                    AnimationUtils.setAllAnimation(0.0f, 1.0f, 300, true, mViewJs);
                }
            }
        });
        // Switching days changes orderDate first, so later refreshes keep the chosen day, then
        // restyles both buttons and reloads the statistics. A checkedId other than the two buttons
        // changes nothing.
        mRgOrderTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order1://今日订单
                        orderDate = "1";
                        mRbOrder1.setTextColor(getResources().getColor(R.color.text_color));
                        mRbOrder2.setTextColor(Color.WHITE);
                        mRbOrder1.setBackgroundResource(R.drawable.bg_white);
                        mRbOrder2.setBackgroundResource(0);

                        requestOrderData(DateUtils.getTime(0, "yyyy-MM-dd"), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                        break;
                    case R.id.rb_order2://昨日订单
                        orderDate = "2";
                        mRbOrder2.setTextColor(getResources().getColor(R.color.text_color));
                        mRbOrder1.setTextColor(Color.WHITE);
                        mRbOrder2.setBackgroundResource(R.drawable.bg_white);
                        mRbOrder1.setBackgroundResource(0);

                        requestOrderData(DateUtils.getTime(-1, "yyyy-MM-dd"), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                        break;
                }
            }
        });
        // Opens the websocket only after the views exist, because its messages end up updating
        // mLLinfor and mTvInforContent.
        initSocketClient();
    }

    /**
     * Starts the requests on a new thread; each one delivers its result on the main thread through
     * RxLife.asOnMain. The order statistics are always asked for today here, whatever orderDate
     * holds. The popup menu is rebuilt on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Thread() {
            public void run() {
                requestOrderData(DateUtils.getTime(0, "yyyy-MM-dd"), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                requestCarData();
                requestDriverData();
                // The cached list is requested first so the screen can fill from the cache, and
                // the network request that follows then replaces it with fresh data.
                requestListData(CacheMode.ONLY_CACHE);//仅仅访问本地缓存
                requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                requestMessageData();
            }
        }.start();
        // Builds a fresh popup and overwrites mPwJs, so the floating button always shows the
        // newest instance.
        initJsPw();
    }

    /**
     * Asks for the unread message count and swaps the bell icon. Errors are ignored, so the icon
     * keeps its last state.
     */
    private void requestMessageData() {
        RxHttp.get("https://api.logistics.example/v2/sysUserMessage/count")
                .add("msgType", "")
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    JgBean bean = JSONUtil.fromJson(levelBean, JgBean.class);
                    // A count of 0 or below shows the no-message icon. For example, 3 shows the
                    // new-message icon.
                    if (bean.getCount() > 0) {//非0，有新消息
                        mIvMessage.setImageResource(R.mipmap.bg_home_message);
                    } else {
                        mIvMessage.setImageResource(R.mipmap.bg_message_no);
                    }
                }, throwable -> {

                });
    }


    /**
     * Builds the socket URI from the saved token; an empty string is used when no token is saved.
     * Any exception from building the URI or the client is only logged, which leaves client null,
     * and connect then returns without connecting.
     */
    private void initSocketClient() {
        try {
            // The token is read at connect time, so a token saved later only takes effect when a
            // new client is built.
            URI url = URI.create("wss://api.logistics.example/websocket?token=" + SpUtils.getInstance(mContext).getString(SpUtils.TOKEN, ""));
            client = new JWebSClient(url) {
                @Override
                public void onMessage(String message) {
                    // Runs on the socket's thread, so it does not touch views itself and instead
                    // hands a STATUS_MESSAGE to mhandler on the main thread.
                    Log.e("JWebSClient", "message" + message);
                    MyBean myBean = JSONUtil.fromJson(message, MyBean.class);
                    Message msg = new Message();
                    msg.what = STATUS_MESSAGE;
                    // Only messages with content set msg.obj and replace inforBean. A message
                    // without content still goes to the handler, with obj left null.
                    if (!TextUtils.isEmpty(myBean.getContent())) {
                        msg.obj = myBean.getContent();
                        inforBean = myBean;
                    }
                    mhandler.sendMessage(msg);
                }
            };
            connect();
        } catch (Exception e) {
            Log.e("JWebSClient", "message-err" + e.toString());
        }
    }

    /**
     * Runs on the main thread and updates the notice strip. A non-null obj replaces content. A
     * STATUS_MESSAGE with content shown then triggers the same full reload that pull-to-refresh
     * uses.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The obj check comes before the check on the message code, so any message that
            // carries a string updates content, whatever its code.
            if (msg.obj != null) {
                content = (String) msg.obj;
            }
            if (msg.what == STATUS_MESSAGE) {
                Log.e("JWebSClient", "mess----" + refresh);
                // An empty content, with no notice received yet, skips the strip and the reload.
                // The three-minute message below is still queued.
                if (!TextUtils.isEmpty(content)) {
                    mLLinfor.setVisibility(View.VISIBLE);
                    mTvInforContent.setText(content);
                    requestCarData();
                    requestDriverData();
                    if ("1".equals(orderDate)) {
                        requestOrderData(DateUtils.getTime(0, "yyyy-MM-dd"), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                    }
                    if ("2".equals(orderDate)) {
                        requestOrderData(DateUtils.getTime(-1, "yyyy-MM-dd"), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                    }
                    requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                    requestMessageData();
                    // The click listener reads inforBean when the user taps, not when it was set
                    // here. A tap therefore opens the newest message: order detail for the
                    // transportation type, transport detail for the price-update type, and nothing
                    // for any other type.
                    mLLinfor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (inforBean != null) {
                                if ("logistics_order_transportation".equals(inforBean.getType())) {
                                    Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                                    intent.putExtra("id", inforBean.getId());
                                    startActivity(intent);
                                }
                                if ("logistics_order_update_price".equals(inforBean.getType())) {
                                    Intent intent = new Intent(mContext, TransDetailActivity.class);
                                    intent.putExtra("id", inforBean.getId());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
                // Queues a DELAYED_MESSAGE 180000 ms (60 * 1000 * 3) later. handleMessage acts
                // only on STATUS_MESSAGE, so when it arrives it only reaches the obj check.
                mhandler.sendEmptyMessageDelayed(DELAYED_MESSAGE, 60 * 1000 * 3);
            }
        }
    };

    //连接
    private void connect() {
        // connectBlocking waits until the handshake ends, so it runs on its own thread to keep the
        // main thread free.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Copies client into a local first, so that closeConnect setting the field to
                    // null cannot make the call below fail after the null check has passed.
                    JWebSClient c = client;
                    if (c == null) {
                        return;
                    }
                    c.connectBlocking();
                    Log.e("JWebSClient", "连接成功");
                    if (c.isOpen()) {
                        Log.e("JWebSClient", "client-open send message");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.e("JWebSClient", "e-" + e.getMessage());
                }
            }
        }.start();
    }


    //订单总量
    private void requestOrderData(String mOrderDate, int flag, CacheMode mode) {
        // Fetches order statistics for one date. flag 1 fills today's label and the four order
        // tiles. flag 2 fills yesterday's label and, after the first load, the tiles too. A
        // non-zero code stops everything that follows, including the chained yesterday request.
        RxHttp.get("https://api.logistics.example/v2/order/itemOrder/indexOrderStatistics")
                .add("orderDate", mOrderDate)
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    GhsBean1 listBean = JSONUtil.fromJson(levelBean, GhsBean1.class);
                    // A non-zero code leaves the tiles as they were, and while isFirst is true it
                    // also skips the yesterday request.
                    if (listBean.getCode() != 0) {
                        return;
                    }
                    GhsBean1.DataBean data = listBean.getData();
                    // Each tile shows item orders / transport orders, for example 5 and 3
                    // unaccepted gives "5/3". The unassigned tile shows a single number.
                    if (flag == 1) {//获取今日订单
                        mRbOrder1.setText("今日 " + data.getTotalItemOrderNum() + "/" + data.getTotalTransportOrderNum());
                        mTvOrder1.setText(data.getUnAcceptItemOrderNum() + "/" + data.getUnAcceptTransportOrderNum());
                        mTvOrder2.setText(data.getUnAssignTransitOrderNum() + "");
                        mTvOrder3.setText(data.getOnGoingItemOrderNum() + "/" + data.getOnGoingTransportOrderNum());
                        mTvOrder4.setText(data.getFinishedItemOrderNum() + "/" + data.getFinishedTransportOrderNum());
                    } else if (flag == 2) {//获取昨日订单
                        // On the first yesterday result only the button label changes, so the
                        // tiles keep showing today's numbers. isFirst is then cleared, so later
                        // yesterday results fill the tiles as well.
                        if (isFirst) {
                            mRbOrder2.setText("昨日 " + data.getTotalItemOrderNum() + "/" + data.getTotalTransportOrderNum());
                            isFirst = false;
                        } else {
                            mRbOrder2.setText("昨日 " + data.getTotalItemOrderNum() + "/" + data.getTotalTransportOrderNum());
                            mTvOrder1.setText(data.getUnAcceptItemOrderNum() + "/" + data.getUnAcceptTransportOrderNum());
                            mTvOrder2.setText(data.getUnAssignTransitOrderNum() + "");
                            mTvOrder3.setText(data.getOnGoingItemOrderNum() + "/" + data.getOnGoingTransportOrderNum());
                            mTvOrder4.setText(data.getFinishedItemOrderNum() + "/" + data.getFinishedTransportOrderNum());
                        }                    }
                    // On the first load a today result chains one yesterday request so that both
                    // labels get counts. The yesterday branch clears isFirst before reaching here,
                    // so the chain stops after one request.
                    if (isFirst) {
                        requestOrderData(DateUtils.getTime(-1, "yyyy-MM-dd"), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
                    }

                }, throwable -> {

                });
    }

    /**
     * Fills the driver totals and the four status counts. A non-zero code or a failed request
     * leaves them as they were.
     */
    private void requestDriverData() {
        RxHttp.get("https://api.logistics.example/v2/index/logistics/statistic")
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    UniversalBean listBean = JSONUtil.fromJson(levelBean, UniversalBean.class);
                    if (listBean.getCode() != 0) {
                        return;
                    }
                    UniversalBean.UniversalData data = listBean.getData();

                    // For example, a total of 10, with 6 inside and 4 external, shows "司机  计10人"
                    // and "[内6人  外4人]".
                    mTvDriverTotal1.setText("司机  计" + data.getTotalCount() + "人");
                    mTvDriverTotal.setText("[内" + data.getInsideCount() + "人  外" + data.getExternalCount() + "人]");

                    mTvDriver1.setText(data.getFreeCount() + "");
                    mTvDriver2.setText(data.getAssignedCount() + "");
                    mTvDriver3.setText(data.getTransitCount() + "");
                    mTvDriver4.setText(data.getBackCount() + "");

                }, throwable -> {

                });

    }

    //订单列表
    private void requestListData(CacheMode mode) {
        // Loads the order list with the given cache mode. The OnError cast gives access to the
        // error code, which is only logged.
        RxHttp.get("https://api.logistics.example/v2/order/itemOrder/itemOrderList")
                .add("orderType", "1")
                .setCacheMode(mode)
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    // Parsing and view updates are done in responseListData, so every caller and
                    // cache mode handles a response the same way.
                    responseListData(levelBean);
                }, (OnError) error -> {
                    Log.e("TAG", error.getErrorCode() + "");

                });
    }

    /**
     * A non-zero code shows the server message and leaves the list as it was. A null or empty list
     * shows the empty state and clears the adapter. Otherwise the rows are shown and bargain data
     * is fetched per row.
     */
    private void responseListData(String levelBean) {
        UniversalBean listBean = JSONUtil.fromJson(levelBean, UniversalBean.class);
        if (listBean.getCode() != 0) {
            ToastUtils.showToast(mContext, listBean.getMsg());
            return;
        }
        list = listBean.getData().getList();
        if (list != null && list.size() > 0) {
            mRlEmpty.setVisibility(View.GONE);
            adapter.setData(list);
            // Only rows whose bargaining value is 0 trigger a bargain request. Each request
            // carries the row's index, for example index 2 for the third row.
            for (int i = 0; i < list.size(); i++) {
                //无议价
                if (list.get(i).getBargaining() == 0) {
                    requestYjData(list.get(i).getId() + "", i);
                }
            }
        } else {
            // The empty-state layout replaces the list while setData(null) clears the rows.
            mRlEmpty.setVisibility(View.VISIBLE);
            adapter.setData(null);
        }
    }

    //议价数据
    private void requestYjData(String id, int position) {
        // Fetches the bargain entries for one order. The adapter attaches them to the row at
        // position, which assumes the list has not been replaced since the request went out.
        RxHttp.get("https://api.logistics.example/v2/bargain/logistics/list")
                .add("orderType", "2")
                .add("id", id)
                .add("status", "")
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    GhsBean2 listBean = JSONUtil.fromJson(levelBean, GhsBean2.class);
                    if (listBean.getCode() != 0) {
                        return;
                    }
                    // Empty or missing data leaves the row as it is, so only non-empty results go
                    // to the adapter.
                    if (listBean.getData() != null && listBean.getData().size() > 0) {
                        adapter.setData(listBean.getData(), position);
                    }
                }, throwable -> {

                });
    }

    //车辆数据统计
    private void requestCarData() {
        // Fills the car totals and the four status counts in the same way as requestDriverData. On
        // error it also checks for an expired login.
        RxHttp.get("https://api.logistics.example/v2/car/logistics/indexCarNum")
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    UniversalBean listBean = JSONUtil.fromJson(levelBean, UniversalBean.class);
                    if (listBean.getCode() != 0) {
                        return;
                    }
                    UniversalBean.UniversalData data = listBean.getData();

                    mTvCarTotal1.setText("车辆  计" + data.getTotalCarnum() + "辆");
                    mTvCarTotal.setText("[内" + data.getInnerCarnum() + "辆  外" + data.getOutCarNum() + "辆]");

                    // The four labels show the free, allotted, in-transit and returning counts,
                    // each turned into a string with + "".
                    mTvCar1.setText(data.getFreeCarNum() + "");
                    mTvCar2.setText(data.getAllotedCarNum() + "");
                    mTvCar3.setText(data.getTransitCarNum() + "");
                    mTvCar4.setText(data.getBackCarNum() + "");


                }, (OnError) error -> {
                    Log.e("TAG", error.getErrorCode() + "");
                    // A 401 asks the user to log in again only while the saved login flag is true.
                    // Any other error is only logged.
                    if (SpUtils.getInstance(mContext).getBoolean(SpUtils.IS_LOGIN, false)) {
                        if (error.getErrorCode() == 401) {
                            DialogUtils.getLoginDialog(mContext, "请重新登录");
                        }
                    }
                });
    }

    /**
     * Inflates the four-entry menu and routes each entry to onClick. It then builds a 170-wide,
     * wrap-height popup that closes when touched outside.
     */
    private void initJsPw() {
        mViewJs = LayoutInflater.from(mContext).inflate(R.layout.layout_home_fba, null);
        //叫单
        LinearLayout mLlFba1 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba1);
        //加司机
        LinearLayout mLlFba2 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba2);
        //加车辆
        LinearLayout mLlFba3 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba3);
        //加客户
        LinearLayout mLlFba4 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba4);


        mLlFba1.setOnClickListener(this);
        mLlFba2.setOnClickListener(this);
        mLlFba3.setOnClickListener(this);
        mLlFba4.setOnClickListener(this);

        int[] position = new int[2];
        mViewJs.getLocationOnScreen(position);

        //初始化popupwindow
        mPwJs = MyPw.Builder.build((Activity) mContext, mViewJs)
                .setAlpha(1f).setOutsideTouchDismiss(true)//popupwindows 显示后的背景色透明度  和 点外部是否是关闭popupwindows
                .setSize(170, LinearLayout.LayoutParams.WRAP_CONTENT)
                .createPopupWindow();

        // Dismissing the popup, whether by an outside touch or by dismissPw, puts the button's
        // normal background back.
        mPwJs.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFbaBtn.setBackgroundResource(R.mipmap.bg_float);
            }
        });
        // Measures the content ahead of time so calculatePopWindowPos can use real width and
        // height before the popup is first shown.
        mPwJs.getContentView().measure(MyPw.makeDropDownMeasureSpec(mPwJs
                        .getWidth()),
                MyPw.makeDropDownMeasureSpec(mPwJs.getHeight()));
    }


    /**
     * Reports page start and end to the analytics agent under the class's simple name each time
     * visibility changes.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        } else {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }

    }


    /**
     * Dispatches on the clicked view's id. The order, driver, car and client tiles first pass a
     * check on authStatus. Other ids open a screen, post an EventBus flag, or change the popup or
     * notice strip.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_driver://司机
                // Statuses 0, 2 and 3 show the verification dialog, status 5 shows a second
                // dialog, and status 1 shows a pending toast. Each of these returns before
                // navigating. Any other value, including the starting -1, goes on to the screen.
                switch (authStatus) {
                    case 0:
                    case 2:
                    case 3:
                        DialogUtils.getDialogRz(mContext, "home");
                        return;
                    case 5:
                        DialogUtils.getDialogSq(mContext);
                        return;
                    case 1://审核中
                        ToastUtils.showToast(mContext, "认证审核中，请耐心等待");
                        return;
                }

                intent = new Intent(mContext, DriverSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car://车辆
                switch (authStatus) {
                    case 0:
                    case 2:
                    case 3:
                        DialogUtils.getDialogRz(mContext, "home");
                        return;
                    case 5:
                        DialogUtils.getDialogSq(mContext);
                        return;
                    case 1://审核中
                        ToastUtils.showToast(mContext, "认证审核中，请耐心等待");
                        return;
                }

                intent = new Intent(mContext, CarSettingActivity1.class);
                startActivity(intent);
                break;
            case R.id.ll_ghs:
                switch (authStatus) {
                    case 0:
                    case 2:
                    case 3:
                        DialogUtils.getDialogRz(mContext, "home");
                        return;
                    case 5:
                        DialogUtils.getDialogSq(mContext);
                        return;
                    case 1://审核中
                        ToastUtils.showToast(mContext, "认证审核中，请耐心等待");
                        return;
                }
                // The first post selects the main page with index 1, and the second picks the
                // sub-tab inside it, here 0.
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 0));
                break;
            case R.id.ll_cw://财务
                intent = new Intent(mContext, FinanceActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message://消息
                intent = new Intent(mContext, MessageActivity.class);
                startActivity(intent);
                break;

            // Each car row opens the car screen with a title and a transportStatus filter: "0" for
            // free, "1" for dispatched, "3" for in transit.
            case R.id.ll_car1://空闲车辆
                intent = new Intent(mContext, CarSettingActivity1.class);
                intent.putExtra("title", "空闲车辆▼");
                intent.putExtra("transportStatus", "0");
                startActivity(intent);
                break;
            case R.id.ll_car2://已派单
                intent = new Intent(mContext, CarSettingActivity1.class);
                intent.putExtra("title", "已派单▼");
                intent.putExtra("transportStatus", "1");
                startActivity(intent);
                break;
            case R.id.ll_car3://运输中
                intent = new Intent(mContext, CarSettingActivity1.class);
                intent.putExtra("title", "运输中▼");
                intent.putExtra("transportStatus", "3");
                startActivity(intent);
                break;
            case R.id.ll_car4://回程车辆
                intent = new Intent(mContext, CarSettingActivity1.class);
                intent.putExtra("title", "空闲车辆▼");
                intent.putExtra("transportStatus", "0");
                startActivity(intent);
                break;
            // Each driver row opens the driver screen with a driverType filter: "3" for free, "4"
            // for dispatched, "5" for in transit.
            case R.id.ll_driver1://空闲司机
                intent = new Intent(mContext, DriverSettingActivity.class);
                intent.putExtra("driverType", "3");
                intent.putExtra("title", "空闲司机▼");
                startActivity(intent);
                break;
            case R.id.ll_driver2://已派单
                intent = new Intent(mContext, DriverSettingActivity.class);
                intent.putExtra("driverType", "4");
                intent.putExtra("title", "已派单▼");
                startActivity(intent);
                break;
            case R.id.ll_driver3://运输中
                intent = new Intent(mContext, DriverSettingActivity.class);
                intent.putExtra("driverType", "5");
                intent.putExtra("title", "运输中▼");
                startActivity(intent);
                break;
            case R.id.ll_driver4://回程司机
                intent = new Intent(mContext, DriverSettingActivity.class);
                intent.putExtra("driverType", "3");
                intent.putExtra("title", "空闲司机▼");
                startActivity(intent);
                break;

            // Order tiles switch to main page 1 and then select a sub-tab: order 1, 2 or 3, or the
            // trans tab 1 for pending dispatch.
            case R.id.ll_order1://待接单
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 1));
                break;
            case R.id.ll_order2://待派单
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("trans", 1));
                break;
            case R.id.ll_order3://执行中
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 2));
                break;
            case R.id.ll_order4://已完成
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 3));
                break;
            case R.id.ll_driver_address://司机地址
                intent = new Intent(mContext, DriverSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_client://客户
                switch (authStatus) {
                    case 0:
                    case 2:
                    case 3:
                        DialogUtils.getDialogRz(mContext, "home");
                        return;
                    case 5:
                        DialogUtils.getDialogSq(mContext);
                        return;
                    case 1://审核中
                        ToastUtils.showToast(mContext, "认证审核中，请耐心等待");
                        return;
                }

                intent = new Intent(mContext, GhsSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_car_address://车辆地址
                EventBus.getDefault().post(new FlagBean("main", 2));
                break;
            // Each popup entry opens its add screen and closes the popup. The first entry closes
            // the popup before starting the screen, and the others close it after.
            case R.id.ll_fba1://叫单
                dismissPw();
                intent = new Intent(mContext, AddOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fba2://加司机
                intent = new Intent(mContext, DriverAddActivity.class);
                startActivity(intent);
                dismissPw();
                break;
            case R.id.ll_fba3://加车辆
                intent = new Intent(mContext, CarAddActivity.class);
                startActivity(intent);
                dismissPw();
                break;
            case R.id.ll_fba4://加客户
                intent = new Intent(mContext, GhsAddActivity.class);
                startActivity(intent);
                dismissPw();
                break;
            case R.id.ll_search://搜索
                intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
            // Only hides the notice strip; content and inforBean are kept, so the next notice can
            // show the strip again.
            case R.id.tv_infor://关闭消息框
                mLLinfor.setVisibility(View.GONE);
                break;
            case R.id.tv_tj://推荐接单
                EventBus.getDefault().post(new FlagBean("main", 3));
                break;
            case R.id.iv_order_jh://说明图片
                new MyDialogImage(mContext, R.mipmap.bg_home_order).show();
                break;
        }

    }

    /**
     * Does nothing unless the popup exists and is showing, so calling it twice is harmless. It
     * resets the button background together with the dismiss.
     */
    private void dismissPw() {
        if (mPwJs != null && mPwJs.isShowing()) {
            mPwJs.dismiss();
            mFbaBtn.setBackgroundResource(R.mipmap.bg_float);
        }
    }


    //用于接收另一个页面发送的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // Opens the bargain dialog for the event's getId1(). The dialog's confirmation posts the
        // entered price and remark against getId().
        if ("home_yijia".contains(bean.getFlag())) {
            MyDialogYJ yjDialog = new MyDialogYJ(mContext, bean.getId1());
            yjDialog.show();
            yjDialog.setOnCenterItemClickListener(new MyDialogYJ.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String price, String remark) {
                    requestYjSaveData(bean.getId(), price, remark);//议价发布
                }
            });
        }

        // Confirming the accept dialog sends the event's id and its car list to requestJdData.
        if ("home_jiedan".equals(bean.getFlag())) {
            Log.e("TAG", bean.getId() + "--" + bean.getCarInfoList().toString());

            MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "是否确定接单?");
            mdd.show();
            mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String index) {
                    requestJdData(bean.getId(), bean.getCarInfoList());//接单
                }
            });
        }
        //刷新订单列表
        if ("order_update".equals(bean.getFlag())) {
            // Reloads the order list after another page reports an order change.
            requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
        }
        //刷新主页所有数据
        if ("order_update".equals(bean.getFlag())) {
            // The same flag also reloads every summary, using orderDate to pick the day, along
            // with the badge.
            requestCarData();
            requestDriverData();
            if ("1".equals(orderDate)) {
                requestOrderData(DateUtils.getTime(0, "yyyy-MM-dd"), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
            }
            if ("2".equals(orderDate)) {
                requestOrderData(DateUtils.getTime(-1, "yyyy-MM-dd"), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
            }
            requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);//高拉取网络 备份缓存（返回网络、成功时、同时写入缓存）
            requestMessageData();
        }

        // Refreshes only the badge once another page has marked all messages read.
        if ("message_read_all".equals(bean.getFlag())) {
            requestMessageData();
        }
    }

    /**
     * Posts a bargain offer as form fields. Success and failure both show the server message, and
     * only success reloads the list from the network.
     */
    private void requestYjSaveData(String id, String transportPrice, String remark) {
        RxHttp.postForm("https://api.logistics.example/v2/bargain/logistics/launch")
                .add("orderType", "2")
                .add("id", id)
                .add("transportPrice", transportPrice)
                .add("remark", remark)
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    AddressBean listBean = JSONUtil.fromJson(levelBean, AddressBean.class, mContext);
                    if (listBean.getCode() != 0) {
                        ToastUtils.showToast(mContext, listBean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, listBean.getMsg());

                    requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }, throwable -> {
                    Log.e("TAG", throwable.toString());
                });
    }


    /**
     * Builds {"id": id, "carInfos": [{"carType": ..., "carNum": ...}, ...]} and posts it as JSON.
     * For example, two cars give an array of two objects, and an empty list sends an empty array.
     */
    private void requestJdData(String id, List<UniversalBean.UniversalData> carInfoList) {
        JsonObject ob = new JsonObject();
        JsonArray array = new JsonArray();
        // Each car type and count is turned into a string before it is added, so the body carries
        // strings, for example "2" rather than 2.
        for (int i = 0; i < carInfoList.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("carType", carInfoList.get(i).getCarType() + "");
            object.addProperty("carNum", carInfoList.get(i).getCarMyNum() + "");
            array.add(object);
        }


        ob.addProperty("id", id);
        ob.add("carInfos", array);

        Log.e("TAG", "ob-" + ob.toString());
        // On success the server message is shown and the list reloads; on a non-zero code only the
        // message is shown.
        RxHttp.postJson("https://api.logistics.example/v2/order/itemOrder/accept")
                .addAll(ob.toString())
                .asString()
                .as(RxLife.asOnMain(this))   //感知生命周期，主线程回调
                .subscribe(levelBean -> {
                    AddressBean listBean = JSONUtil.fromJson(levelBean, AddressBean.class, mContext);
                    if (listBean.getCode() != 0) {
                        ToastUtils.showToast(mContext, listBean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, listBean.getMsg());

                    requestListData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }, throwable -> {
                    Log.e("TAG", throwable.toString());
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (data != null) {
                if ("sx".equals(data.getStringExtra("sx"))) {

                }
            }
        }
        if (requestCode == 200) {
            if (data != null) {
                if ("finish".equals(data.getStringExtra("flag"))) {

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("TAG", "home--onDestroyView");

    }

    /**
     * Undoes everything initViews set up, so no bus event, socket message or delayed message
     * reaches this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "home--onDestroy");

        // Must match the register call in initViews; EventBus holds registered subscribers until
        // they are removed.
        EventBus.getDefault().unregister(this);
        closeConnect();
        // Clears queued handler messages so a pending notice cannot update views after
        // destruction.
        mhandler.removeMessages(STATUS_MESSAGE);
        mhandler.removeMessages(DELAYED_MESSAGE);
    }

    /**
     * Closes the socket if one exists. Failures are only logged.
     */
    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JWebSClient", "断开连接异常");
        } finally {
            // Always clears client, even when close throws, so a later connect thread finds null
            // and returns.
            client = null;
        }
    }
}
