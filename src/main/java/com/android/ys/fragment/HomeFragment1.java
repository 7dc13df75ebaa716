/*
 * Drives the home screen: it fills counters, two order lists and a message banner from several
 * HTTP requests, and sends taps on to other screens. initViews runs once on first visibility; it
 * wires listeners and adapters, checks the first time-range button and opens a WebSocket. setList
 * is the shared refresh that every trigger calls: car counts, order statistics for the range in
 * orderDate, unread count, account status and the pending-order list. requestOrderData chains into
 * requestListData so the site list uses the same range, and both list responses end in showEmpty.
 * Socket messages reach the views through mhandler, and EventBus events trigger refreshes or
 * navigation.
 */
package com.android.ys.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ys.R;
import com.android.ys.adapter.HistoryPriceAdapter;
import com.android.ys.adapter.HomeAdapter1;
import com.android.ys.adapter.HomeAdapter2;
import com.android.ys.base.BaseMvpFragment1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.receiver.JWebSClient;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.ui.AddOrderActivity;
import com.android.ys.ui.CarAddActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverAddActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.MessageActivity;
import com.android.ys.ui.NewClientProDetailActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.ProjectListActivity;
import com.android.ys.ui.SearchActivity;
import com.android.ys.ui.SearchResultActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.client.GhsAddActivity;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.login.RzChooseActivity;
import com.android.ys.ui.weight.DragFloatActionButton;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.AnimationUtils;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.SwipeRefreshUtil;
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
 * The OrderView callbacks are implemented further down with empty bodies. The View.OnClickListener
 * part is one handler shared by the tiles, counters and floating-menu items, and it switches on
 * view id.
 */
public class HomeFragment1 extends BaseMvpFragment1<OrderView, OrderPresenter> implements OrderView,View.OnClickListener {
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.ll_ghs)
    LinearLayout mLLOrder;
    @Bind(R.id.ll_driver)
    LinearLayout mLLDriver;
    @Bind(R.id.ll_car)
    LinearLayout mLlCar;
    @Bind(R.id.ll_client)
    LinearLayout mLLClient;
    @Bind(R.id.ll_cw)
    LinearLayout mLLCw;
    @Bind(R.id.fab_btn)
    DragFloatActionButton mFbaBtn;
    @Bind(R.id.lv)
    XRecyclerView mlv;
    @Bind(R.id.rg_order_time)
    RadioGroup mRgOrderTime;
    @Bind(R.id.rb_order1)
    RadioButton mRbOrder1;
    @Bind(R.id.rb_order2)
    RadioButton mRbOrder2;
    @Bind(R.id.rb_order3)
    RadioButton mRbOrder3;
    @Bind(R.id.rb_order4)
    RadioButton mRbOrder4;
    @Bind(R.id.tv_car_total)
    TextView mTvCarTotal;
    @Bind(R.id.ll_car_address)
    LinearLayout mLlCarAddress;
    @Bind(R.id.tv_car4)
    TextView mTvCar4;
    @Bind(R.id.tv_car3)
    TextView mTvCar3;
    @Bind(R.id.tv_car2)
    TextView mTvCar2;
    @Bind(R.id.tv_car1)
    TextView mTvCar1;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.ll_infor)
    LinearLayout mLLinfor;
    @Bind(R.id.tv_infor)
    TextView mTvInfor;
    @Bind(R.id.tv_infor_content)
    TextView mTvInforContent;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.tv_car_total1)
    TextView mTvCarTotal1;
    @Bind(R.id.ll_car4)
    LinearLayout mLlCar4;
    @Bind(R.id.ll_car3)
    LinearLayout mLlCar3;
    @Bind(R.id.ll_car2)
    LinearLayout mLlCar2;
    @Bind(R.id.ll_car1)
    LinearLayout mLlCar1;
    @Bind(R.id.ll_pro)
    LinearLayout mLlPro;
    @Bind(R.id.iv_empty)
    ImageView mIvEmpty;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @Bind(R.id.tv_tj)
    TextView mTvTj;
    @Bind(R.id.tv_pro1)
    TextView mTvPro1;
    @Bind(R.id.tv_pro2)
    TextView mTvPro2;
    @Bind(R.id.tv_pro3)
    TextView mTvPro3;
    @Bind(R.id.tv_pro4)
    TextView mTvPro4;
    @Bind(R.id.tv_order_car1)
    TextView mTvCarOrder1;
    @Bind(R.id.tv_order_car2)
    TextView mTvCarOrder2;
    @Bind(R.id.tv_order_car3)
    TextView mTvCarOrder3;
    @Bind(R.id.tv_order_car4)
    TextView mTvCarOrder4;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_plan)
    LinearLayout mLlPlan;
    @Bind(R.id.tv_djd)
    TextView mTvDjd;
    @Bind(R.id.lv_jd)
    XRecyclerView lv_jd;
    /**
     * Inflated once and reused: onCreateView returns this same view on later calls instead of
     * inflating a new one.
     */
    private View contentView;
    /**
     * Set in onAttach. Every Intent, dialog, adapter and SpUtils call in this class uses it.
     */
    private Context mContext;
    /**
     * These hold the last rows of the site list and of the pending-order list. showEmpty reads
     * both, so each response stores its list before calling it.
     */
    private List<UniversalBean.UniversalData> sitelist, djdList;
    /**
     * Stays -1 until requestRzData stores the server value. The onClick gates block only 0, 1, 2,
     * 3 and 5, so taps before the first response go through.
     */
    private int authStatus = -1;
    private JWebSClient client;
    /**
     * These are the what-codes for mhandler: STATUS_MESSAGE carries a socket message, and
     * DELAYED_MESSAGE is queued three minutes after each one.
     */
    private static final int STATUS_MESSAGE = 1111;
    private static final int DELAYED_MESSAGE = 1112;
    /**
     * Holds the last socket message that had content. The banner's click listener reads its type
     * and id.
     */
    private MyBean inforBean;
    /**
     * The selected time range, stored as "1" to "4". It matches the rb_order1..4 buttons and the
     * type argument of requestOrderData, and setList uses it to reload the current range.
     */
    private String orderDate = "1";
    /**
     * startDate and finishDate hold the loaded range as yyyy-MM-dd text for SearchResultActivity.
     * day is the range label sent to the list screens, and requestOrderData sets it.
     */
    private String startDate, finishDate,day="今日";
    /**
     * The same range as epoch millis, sent to ProjectListActivity.
     */
    private long startDateLong, endDateLong;
    /**
     * The per-site action menu, built fresh for each home_cz event and dismissed from its own item
     * click.
     */
    private PopupWindow pw;
    private HomeAdapter2 adapter;
    /**
     * Adapter for the pending-order list; its item clicks open OrderDetailActivity1.
     */
    private HomeAdapter1 adapterdjd;
    private boolean isFirst = true;
    private boolean refresh=false;

    /**
     * The Handler is created during field initialization, so it uses the looper of the thread that
     * builds the fragment. The socket callback posts here so that view changes run on that thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is set only when the socket message had content. A message without content
            // therefore leaves content at its previous text, and the banner shows that text again.
            if (msg.obj != null) {
                content = (String) msg.obj;
            }
            if (msg.what == STATUS_MESSAGE) {
                Log.e("JWebSClient", "mess----" + refresh);
                // With no text at all, neither the banner nor setList is triggered, but the
                // delayed message below is still queued.
                if (!TextUtils.isEmpty(content)) {
                    mLLinfor.setVisibility(View.VISIBLE);
                    mTvInforContent.setText(content);
                    setList();
                    // The listener is replaced on every message, so a tap always reads the current
                    // inforBean.
                    mLLinfor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (inforBean != null) {
                                // Two message types open a screen, each passing the message id:
                                // the transportation type opens OrderDetailActivity1 and the
                                // price-update type opens TransDetailActivity. Any other type does
                                // nothing on tap.
                                if ("logistics_order_transportation".equals(inforBean.getType())) {
                                    Intent itemIntent = new Intent(mContext, OrderDetailActivity1.class);
                                    itemIntent.putExtra("id", inforBean.getId());
                                    startActivity(itemIntent);
                                }
                                if ("logistics_order_update_price".equals(inforBean.getType())) {
                                    Intent itemIntent = new Intent(mContext, TransDetailActivity.class);
                                    itemIntent.putExtra("id", inforBean.getId());
                                    startActivity(itemIntent);
                                }
                            }
                        }
                    });
                }
                // 1000 * 60 * 3 = 180,000 ms. onDestroy removes any DELAYED_MESSAGE still queued.
                mhandler.sendEmptyMessageDelayed(DELAYED_MESSAGE, 1000 * 60 * 3);
            }
        }
    };
    private String content;
    private View mViewJs;
    private MyPw mPwJs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned; adding it while still attached would throw IllegalStateException.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            return contentView;
        }
        contentView = inflater.inflate(R.layout.fragment_home1, container, false);
        return contentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole class, since it is used well after attach, inside async callbacks and
        // listeners.
        this.mContext = context;
    }

    /**
     * Data setup runs on first visibility, not in onCreateView, and the bound fields must already
     * be set when initViews reads them.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    /**
     * 初始化首页数据
     */
    private void initViews() {
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mIvMessage.setOnClickListener(this);
        mLLOrder.setOnClickListener(this);
        mLLClient.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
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
        mTvMore.setOnClickListener(this);
        mTvCarOrder1.setOnClickListener(this);
        mTvCarOrder2.setOnClickListener(this);
        mTvCarOrder3.setOnClickListener(this);
        mTvCarOrder4.setOnClickListener(this);
        mLlPro.setOnClickListener(this);
        // Pulling the swipe layout reruns the whole of setList.
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setList();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        // Both lists sit inside the NestedScrollView with their own pull-to-refresh and load-more
        // turned off. Refresh comes only from mSwipeLayout, and each list shows exactly what one
        // response returns.
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        // The same "home_cz" string is the EventBus flag that onMessageEvent handles to open the
        // per-site menu.
        adapter = new HomeAdapter2(mContext,"home_cz");
        mlv.setAdapter(adapter);

        lv_jd.setFocusable(false);
        lv_jd.setLayoutManager(new LinearLayoutManager(mContext));
        lv_jd.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        lv_jd.setLoadingMoreEnabled(false);
        lv_jd.setPullRefreshEnabled(false);
        adapterdjd = new HomeAdapter1(mContext);
        lv_jd.setAdapter(adapterdjd);
        // The listener type comes from HistoryPriceAdapter. A tap on a pending order opens
        // OrderDetailActivity1 with that order's id.
        adapterdjd.setOnItemClickListener(new HistoryPriceAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String id) {
                    Intent itemIntent = new Intent(mContext, OrderDetailActivity1.class);
                    itemIntent.putExtra("id", id);
                    startActivity(itemIntent);
            }
        });

        mFbaBtn.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                // mPwJs stays null until onResume has run initJsPw. Until then a tap only animates
                // the button and swaps its background.
                AnimationUtils.setAlphaAnimation(0.0F, 1.0F, 300, true, mFbaBtn);
                mFbaBtn.setBackgroundResource(R.mipmap.bg_float1);
                if (mPwJs != null) {
                    // The menu is placed at the screen position MyPw computes from the button and
                    // from mViewJs, which initJsPw measures in advance.
                    int[] location = MyPw.calculatePopWindowPos(mFbaBtn, mViewJs);
                    mPwJs.showAtLocation(mFbaBtn, Gravity.NO_GRAVITY, location[0], location[1]);
                    AnimationUtils.setAllAnimation(0.0F, 1.0F, 300, true, mViewJs);
                }
            }
        });

        // The first button is checked before the listener is attached, so this check sends no
        // request; the first statistics load comes from setList.
        mRgOrderTime.check(R.id.rb_order1);
        mRgOrderTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case stores orderDate, highlights its own button, clears the other three
                // and requests statistics with DateUtils day offsets. rb_order1 passes 0 and 0,
                // rb_order2 passes -1 and -1, and rb_order3 passes -2 and -2. rb_order4 passes -2
                // as start and 0 as end, the only range whose two offsets differ.
                switch (i) {
                    case R.id.rb_order1:
                        orderDate = "1";
                        mRbOrder1.setBackgroundResource(R.drawable.bg_white_yj_3);
                        mRbOrder2.setBackground(null);
                        mRbOrder3.setBackground(null);
                        mRbOrder4.setBackground(null);
                        requestOrderData(DateUtils.dayTimeInMillis0(0),
                                DateUtils.dayTimeInMillis24(0), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                        break;
                    case R.id.rb_order2:
                        orderDate = "2";
                        mRbOrder2.setBackgroundResource(R.drawable.bg_white_yj_3);
                        mRbOrder1.setBackground(null);
                        mRbOrder3.setBackground(null);
                        mRbOrder4.setBackground(null);
                        requestOrderData(DateUtils.dayTimeInMillis0(-1),
                                DateUtils.dayTimeInMillis24(-1), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                        break;
                    case R.id.rb_order3:
                        orderDate = "3";
                        mRbOrder3.setBackgroundResource(R.drawable.bg_white_yj_3);
                        mRbOrder2.setBackground(null);
                        mRbOrder1.setBackground(null);
                        mRbOrder4.setBackground(null);
                        requestOrderData(DateUtils.dayTimeInMillis0(-2),
                                DateUtils.dayTimeInMillis24(-2), 3, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                        break;
                    case R.id.rb_order4:
                        orderDate = "4";
                        mRbOrder4.setBackgroundResource(R.drawable.bg_white_yj_3);
                        mRbOrder2.setBackground(null);
                        mRbOrder3.setBackground(null);
                        mRbOrder1.setBackground(null);
                        requestOrderData(DateUtils.dayTimeInMillis0(-2),
                                DateUtils.dayTimeInMillis24(0), 4, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                        break;
                }
            }
        });
        // The socket opens last, after the views that its messages update already have their
        // listeners and adapters.
        initSocketClient();
    }

    /**
     * This is the shared refresh used by swipe, onResume, socket messages, EventBus events and
     * site updates. Its four orderDate branches must match the radio-group cases in initViews, or
     * a refresh would load a different range from the one shown.
     */
    private void setList() {
        requestCarData();
        // At most one branch matches. An orderDate outside "1" to "4" would skip the statistics
        // and the site list chained after them.
        if ("1".equals(orderDate)) {
            requestOrderData(DateUtils.dayTimeInMillis0(0),
                    DateUtils.dayTimeInMillis24(0), 1, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
        if ("2".equals(orderDate)) {
            requestOrderData(DateUtils.dayTimeInMillis0(-1),
                    DateUtils.dayTimeInMillis24(-1), 2, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
        if ("3".equals(orderDate)) {
            requestOrderData(DateUtils.dayTimeInMillis0(-2),
                    DateUtils.dayTimeInMillis24(-2), 3, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
        if ("4".equals(orderDate)) {
            requestOrderData(DateUtils.dayTimeInMillis0(-2),
                    DateUtils.dayTimeInMillis24(0), 4, CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
        requestMessageData();
        requestRzData();
        requestDjdListData();
    }

    /**
     * Loads orders with buyerOrSeller 2 and orderStatus 10 for the pending list. A non-200 code
     * shows the server message and leaves djdList and the list unchanged.
     */
    private void requestDjdListData() {
        RxHttp.postJson("https://api2.app.example/order/order/listOrders")
                .add("buyerOrSeller",2)
                .add("orderStatus", 10)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    djdList = bean.rows;
                    // An empty or null rows field hides the heading and the list and clears the
                    // adapter; either way showEmpty then rechecks both lists.
                    if (djdList != null && djdList.size() > 0) {
                        adapterdjd.setData(djdList);
                        mTvDjd.setVisibility(View.VISIBLE);
                        lv_jd.setVisibility(View.VISIBLE);
                    } else {
                        adapterdjd.setData(null);
                        mTvDjd.setVisibility(View.GONE);
                        lv_jd.setVisibility(View.GONE);
                    }
                    showEmpty();
                }, (Throwable throwable) -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setList starts on a new thread on every resume. Results come back on the main thread
        // through RxLife.asOnMain, which also ties each request to this fragment's lifecycle.
        new Thread() {
            @Override
            public void run() {
                setList();
            }
        }.start();
        // The floating menu is rebuilt on every resume, replacing the previous mPwJs and its view.
        initJsPw();
    }

    /**
     * Fetches account info. On success it saves the user id to SpUtils and stores authStatus; a
     * 401 also shows the login dialog, after the server message.
     */
    private void requestRzData() {
        RxHttp.get("https://api2.app.example/getInfo")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        if(bean.getCode() == 401){
                            DialogUtils.getLoginDialog(mContext,"请重新登录");
                        }
                        return;
                    }
                    SpUtils.getInstance(mContext).save(SpUtils.USER_ID, bean.user.userId + "");
                    authStatus = bean.authStatus;
                    // Status 0 or 2 opens RzChooseActivity on every load that returns those
                    // values, including each resume.
                    if (authStatus == 0 || authStatus == 2) {
                        startActivity(new Intent(mContext, RzChooseActivity.class));
                    }
                }, (Throwable throwable) -> {
                    Log.e("TAG", throwable.toString());
                });
    }

    private void requestMessageData() {
        RxHttp.get("https://api2.app.example/message/messagePlatform/count")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Picks the message icon from data.unreadMessage: above 0 shows the unread
                    // icon, and 0 or less shows the plain one. The response code is not checked.
                    if (bean.data.unreadMessage > 0) {
                        mIvMessage.setImageResource(R.mipmap.bg_home_message);
                    } else {
                        mIvMessage.setImageResource(R.mipmap.bg_message_no);
                    }
                }, (Throwable throwable) -> {
                });
    }

    private void initSocketClient() {
        try {
            // Builds the socket URI with the saved token as a query parameter, empty when none is
            // saved. URI.create throws IllegalArgumentException on a malformed URI; the catch logs
            // it and client is not assigned.
            URI uri = URI.create("wss://api.app.example/websocket?token=" + SpUtils.getInstance(mContext).getString(SpUtils.TOKEN, ""));
            client = new JWebSClient(uri) {
                @Override
                public void onMessage(String message) {
                    Log.e("JWebSClient", "message" + message);
                    MyBean bean = JSONUtil.fromJson(message, MyBean.class);
                    Message msg = new Message();
                    msg.what = STATUS_MESSAGE;
                    // inforBean and msg.obj change only for messages with content. A
                    // STATUS_MESSAGE is still sent for every message.
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        msg.obj = bean.getContent();
                        inforBean = bean;
                    }
                    mhandler.sendMessage(msg);
                }
            };
            // connect must follow the assignment above, because its thread reads client once and
            // returns if that is null.
            connect();
        } catch (Exception e) {
            Log.e("JWebSClient", "message-err" + e.toString());
        }
    }

    private void connect() {
        // The connection is made on a new thread, off the caller's thread. Copying client into c
        // once keeps every call on one instance, even if closeConnect nulls the field in the
        // meantime.
        new Thread() {
            @Override
            public void run() {
                try {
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

    /**
     * Fetches site and car statistics for the given range. With NETWORK_SUCCESS_WRITE_CACHE,
     * RxHttp writes the response to its cache on success.
     */
    private void requestOrderData(long startTime, long entTime, int type, CacheMode cacheMode) {
        Log.e("TAG", startTime + "---" + entTime + "---" + type);
        RxHttp.postJson("https://api2.app.example/order/statistics/siteAndCarStatistics")
                .add("beginTime", startTime)
                .add("endTime", entTime)
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // A non-200 code stops here. The range fields are then left unchanged and the
                    // site list is not reloaded.
                    if (bean.getCode() != 200) {
                        return;
                    }
                    UniversalBean.UniversalData data = bean.data;
                    // The four type branches fill the same counters; they differ only in which
                    // button's text makes the title and in the day label. The project total is
                    // complete plus underway, e.g. 4 + 3 = 7. Cars awaiting dispatch are total
                    // minus sent, floored at 0: total 10 with 7 sent shows 3, and total 10 with 12
                    // sent shows 0.
                    if (type == 1) {
                        mTvPro2.setText(data.completeAddressCount + "");
                        mTvPro3.setText(data.underwayAddressCount + "");
                        mTvPro1.setText((data.completeAddressCount + data.underwayAddressCount) + "");
                        mTvCarOrder2.setText(data.completeCarCount + "");
                        mTvCarOrder3.setText(data.underwayCarCount + "");
                        mTvCarOrder4.setText(data.totalCarCount - data.sendCarCount > 0 ?
                                data.totalCarCount - data.sendCarCount + "" : "0");
                        mTvCarOrder1.setText(data.totalCarCount + "");
                        mTvTitle.setText(mRbOrder1.getText().toString() + "项目");
                        day="今日";

                    }
                    if (type == 2) {
                        mTvPro2.setText(data.completeAddressCount + "");
                        mTvPro3.setText(data.underwayAddressCount + "");
                        mTvPro1.setText((data.completeAddressCount + data.underwayAddressCount) + "");
                        mTvCarOrder2.setText(data.completeCarCount + "");
                        mTvCarOrder3.setText(data.underwayCarCount + "");
                        mTvCarOrder4.setText(data.totalCarCount - data.sendCarCount > 0 ?
                                data.totalCarCount - data.sendCarCount + "" : "0");
                        mTvCarOrder1.setText(data.totalCarCount + "");
                        mTvTitle.setText(mRbOrder2.getText().toString() + "项目");
                        day="昨日";
                    }
                    if (type == 3) {
                        mTvPro2.setText(data.completeAddressCount + "");
                        mTvPro3.setText(data.underwayAddressCount + "");
                        mTvPro1.setText((data.completeAddressCount + data.underwayAddressCount) + "");
                        mTvCarOrder2.setText(data.completeCarCount + "");
                        mTvCarOrder3.setText(data.underwayCarCount + "");
                        mTvCarOrder4.setText(data.totalCarCount - data.sendCarCount > 0 ?
                                data.totalCarCount - data.sendCarCount + "" : "0");
                        mTvCarOrder1.setText(data.totalCarCount + "");
                        mTvTitle.setText(mRbOrder3.getText().toString() + "项目");
                        day="前日";
                    }
                    if (type == 4) {
                        mTvPro2.setText(data.completeAddressCount + "");
                        mTvPro3.setText(data.underwayAddressCount + "");
                        mTvPro1.setText((data.completeAddressCount + data.underwayAddressCount) + "");
                        mTvCarOrder2.setText(data.completeCarCount + "");
                        mTvCarOrder3.setText(data.underwayCarCount + "");
                        mTvCarOrder4.setText(data.totalCarCount - data.sendCarCount > 0 ?
                                data.totalCarCount - data.sendCarCount + "" : "0");
                        mTvCarOrder1.setText(data.totalCarCount + "");
                        mTvTitle.setText(mRbOrder4.getText().toString() + "项目");
                        day="近三日";
                    }
                    // The range is stored only after a successful response, so the extras in
                    // onClick and onMessageEvent carry the last loaded range, not just the checked
                    // button.
                    startDate = DateUtils.getLongToDate(startTime, "yyyy-MM-dd");
                    finishDate = DateUtils.getLongToDate(entTime, "yyyy-MM-dd");
                    startDateLong = startTime;
                    endDateLong = entTime;
                    // Chained here so that the site list always uses the same range as the
                    // counters above.
                    requestListData(startTime, entTime);
                }, (Throwable throwable) -> { });
    }

    /**
     * Loads the per-site rows for the same range. The error handler is empty, so a failed request
     * leaves the previous list on screen.
     */
    private void requestListData(long startTime, long entTime) {
        RxHttp.postJson("https://api2.app.example/order/site/transportSiteInfo")
                .add("beginTime", startTime)
                .add("endTime", entTime)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> { responseListData(s); }, (Throwable throwable) -> { });
    }

    private void responseListData(String s) {
        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
        // A non-200 code keeps the previous sitelist and skips showEmpty.
        if (bean.getCode() != 200) {
            Tip.show(bean.getMsg());
            return;
        }
        sitelist = bean.rows;
        // Same pattern as the pending list: rows present show the plan heading and list, and null
        // or empty rows hide both and clear the adapter.
        if (sitelist != null && sitelist.size() > 0) {
            mLlPlan.setVisibility(View.VISIBLE);
            mlv.setVisibility(View.VISIBLE);
            adapter.setData(sitelist);
        } else {
            mLlPlan.setVisibility(View.GONE);
            mlv.setVisibility(View.GONE);
            adapter.setData(null);
        }
        showEmpty();
    }

    /**
     * Shows the empty panel only when both the pending list and the site list are null or empty.
     * If either list has rows, the panel is hidden.
     */
    private void showEmpty() {
        if ((djdList == null || djdList.size() == 0) && (sitelist == null || sitelist.size() == 0)) {
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Vehicle counts. Transport errors go to HomeFragment1ErrorCallback as an ErrorInfo, not a Throwable.
     */
    private void requestCarData() {
        RxHttp.postJson("https://api2.app.example/car/carCount")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // Only a 200 response updates the car counters; any other code leaves the old
                    // numbers.
                    if (bean.getCode() != 200) {
                        return;
                    }
                    UniversalBean.UniversalData data = bean.data;
                    mTvCarTotal1.setText("车辆  计" + data.carCount + "辆");
                    // The inner and outer counts are wrapped in coloured font tags and rendered
                    // through Html.fromHtml, so both numbers show in one TextView.
                    mTvCarTotal.setText(Html.fromHtml("内<font color='#4D81E4'>" + data.innerCount + "</font>" +
                            "辆     外<font color='#FA6400'>" + data.outerCount + "</font>辆"));
                    mTvCar1.setText(data.freeCount + "");
                    mTvCar2.setText(data.sendCount + "");
                    mTvCar3.setText(data.transportCount + "");
                    mTvCar4.setText(data.returnCount + "");
                }, new HomeFragment1ErrorCallback(this));
    }

    /**
     * Takes an ErrorInfo and logs its code. It shows the login dialog only when SpUtils' IS_LOGIN
     * flag is true and the code is 401; every other case is only logged.
     */
    public void _lambda$requestCarData$11$HomeFragment1(ErrorInfo e) throws Exception {
        Log.e("TAG", e.getErrorCode()+"home");
        if(SpUtils.getInstance(mContext).getBoolean(SpUtils.IS_LOGIN, false)){
            if (e.getErrorCode() == 401) {
                DialogUtils.getLoginDialog(mContext,"请重新登录");
            }
        }
    }

    /**
     * Builds the floating-button menu: four items routed to onClick, 170 wide with wrapped height,
     * and closed by touches outside it.
     */
    private void initJsPw() {
        mViewJs = LayoutInflater.from(mContext).inflate(R.layout.layout_home_fba, null);
        LinearLayout llFba1 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba1);
        LinearLayout llFba2 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba2);
        LinearLayout llFba3 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba3);
        LinearLayout llFba4 = (LinearLayout) mViewJs.findViewById(R.id.ll_fba4);
        llFba1.setOnClickListener(this);
        llFba2.setOnClickListener(this);
        llFba3.setOnClickListener(this);
        llFba4.setOnClickListener(this);
        int[] location = new int[2];
        mViewJs.getLocationOnScreen(location);
        // mContext is cast to Activity, so the fragment must be attached to an Activity when this
        // runs.
        mPwJs = MyPw.Builder.build((Activity) mContext, mViewJs).setAlpha(1f).setOutsideTouchDismiss(true)
                .setSize(170, ViewGroup.LayoutParams.WRAP_CONTENT).createPopupWindow();
        // Closing the menu in any way, including an outside touch, puts back the button's normal
        // background.
        mPwJs.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFbaBtn.setBackgroundResource(R.mipmap.bg_float);
            }
        });
        // Measuring the content now gives mViewJs a size before the FAB handler passes it to
        // MyPw.calculatePopWindowPos.
        mPwJs.getContentView().measure(MyPw.makeDropDownMeasureSpec(mPwJs.getWidth()),
                MyPw.makeDropDownMeasureSpec(mPwJs.getHeight()));
    }

    /**
     * Reports page start and end to MobclickAgent, under the class's simple name, as visibility
     * changes.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        } else {
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so this one listener serves the home tiles, counters, project
        // links and the four floating-menu items.
        switch (v.getId()) {
            case R.id.iv_message://消息
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.ll_ghs:
            case R.id.ll_client:
                // Access gate shared by the ll_ghs, ll_client, ll_driver and ll_car tiles.
                // authStatus 0, 2 or 3 opens DialogUtils.getDialogRz, 5 opens getDialogSq, and 1
                // shows a Tip. Any other value, including -1 before requestRzData answers, lets
                // the tap through.
                if (authStatus == 0 || authStatus == 2 || authStatus == 3) {
                    DialogUtils.getDialogRz(mContext,"home");
                    return;
                }
                if (authStatus == 5) {
                    DialogUtils.getDialogSq(mContext);
                    return;
                }
                if (authStatus == 1) {
                    Tip.show("认证审核中，请耐心等待");
                    return;
                }
                // Past the gate, ll_ghs switches tabs with two EventBus FlagBeans instead of
                // opening an activity. ll_client falls through to GhsSettingActivity.
                if(v.getId() == R.id.ll_ghs){
                    EventBus.getDefault().post(new FlagBean("main", 1));
                    EventBus.getDefault().post(new FlagBean("order", 0));
                    return;
                }
                startActivity(new Intent(mContext, GhsSettingActivity.class));
                break;
            case R.id.ll_driver:
                if (authStatus == 0 || authStatus == 2 || authStatus == 3) {
                    DialogUtils.getDialogRz(mContext,"home");
                    return;
                }
                if (authStatus == 5) {
                    DialogUtils.getDialogSq(mContext);
                    return;
                }
                if (authStatus == 1) {
                    Tip.show("认证审核中，请耐心等待");
                    return;
                }
                startActivity(new Intent(mContext, DriverSettingActivity.class));
                break;
            case R.id.ll_car:
                if (authStatus == 0 || authStatus == 2 || authStatus == 3) {
                    DialogUtils.getDialogRz(mContext,"home");
                    return;
                }
                if (authStatus == 5) {
                    DialogUtils.getDialogSq(mContext);
                    return;
                }
                if (authStatus == 1) {
                    Tip.show("认证审核中，请耐心等待");
                    return;
                }
                startActivity(new Intent(mContext, CarSettingActivity1.class));
                break;
            // The car-status tiles open CarSettingActivity1 with a title and a transportStatus
            // filter: 1 for ll_car1, 2 for ll_car2 and 3 for ll_car3.
            case R.id.ll_car1://空闲车辆
                Intent intent = new Intent(mContext, CarSettingActivity1.class);
                intent.putExtra("title", "空闲车辆▼");
                intent.putExtra("transportStatus", 1);
                startActivity(intent);
                break;
            case R.id.ll_car2://已派单
                Intent intent2 = new Intent(mContext, CarSettingActivity1.class);
                intent2.putExtra("title", "已派单▼");
                intent2.putExtra("transportStatus", 2);
                startActivity(intent2);
                break;
            case R.id.ll_car3://运输中
                Intent intent1 = new Intent(mContext, CarSettingActivity1.class);
                intent1.putExtra("title", "运输中▼");
                intent1.putExtra("transportStatus", 3);
                startActivity(intent1);
                break;
            case R.id.ll_car4://回场
                Intent intent3 = new Intent(mContext, CarSettingActivity1.class);
                intent3.putExtra("title", "空闲车辆▼");
                intent3.putExtra("transportStatus", 1);
                startActivity(intent3);
                break;
            // Each floating-menu item dismisses the menu and opens an add screen. The order of
            // dismiss and start differs, but both happen in the same click.
            case R.id.ll_fba1:
                dismissPw();
                startActivity(new Intent(mContext, AddOrderActivity.class));
                break;
            case R.id.ll_fba2:
                startActivity(new Intent(mContext, DriverAddActivity.class));
                dismissPw();
                break;
            case R.id.ll_fba3:
                startActivity(new Intent(mContext, CarAddActivity.class));
                dismissPw();
                break;
            case R.id.ll_fba4:
                startActivity(new Intent(mContext, GhsAddActivity.class));
                dismissPw();
                break;
            case R.id.ll_car_address:
                // Switches the host to tab 2 through EventBus rather than opening a screen here.
                EventBus.getDefault().post(new FlagBean("main", 2));
                break;
            case R.id.tv_infor://信息
                // Hides the banner until the next socket message shows it again.
                mLLinfor.setVisibility(View.GONE);
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            // tv_tj and ll_cw only show a Tip.
            case R.id.tv_tj:
                Tip.show("升级中...");
                break;
            case R.id.ll_cw:
                Tip.show("升级中...");
                break;
            // iv_right, ll_pro and tv_more each open ProjectListActivity with the loaded range in
            // millis and its day label.
            case R.id.iv_right:
                Intent intent6 = new Intent(mContext, ProjectListActivity.class);
                intent6.putExtra("startDate", startDateLong);
                intent6.putExtra("endDate", endDateLong);
                intent6.putExtra("day",day);
                startActivity(intent6);
                break;
            case R.id.ll_pro:
                Intent intent8 = new Intent(mContext, ProjectListActivity.class);
                intent8.putExtra("startDate", startDateLong);
                intent8.putExtra("endDate", endDateLong);
                intent8.putExtra("day",day);
                startActivity(intent8);
                break;
            case R.id.tv_more:
                Intent intent7 = new Intent(mContext, ProjectListActivity.class);
                intent7.putExtra("startDate", startDateLong);
                intent7.putExtra("endDate", endDateLong);
                intent7.putExtra("day",day);
                startActivity(intent7);
                break;
            // The order counters open SearchResultActivity with the loaded range as yyyy-MM-dd
            // text and an orderType/selectPosition pair: tv_order_car1 sends "-3"/0, tv_order_car2
            // "7"/4, tv_order_car3 "-2"/3 and tv_order_car4 "0"/1.
            case R.id.tv_order_car1://全部
                Intent cAll = new Intent(mContext, SearchResultActivity.class);
                cAll.putExtra("flag", "trans");
                cAll.putExtra("startDate", startDate);
                cAll.putExtra("endDate", finishDate);
                cAll.putExtra("orderType", "-3");
                cAll.putExtra("isIndexSelect", "0");
                cAll.putExtra("selectPosition", 0);
                cAll.putExtra("day",day);
                startActivity(cAll);
                break;
            case R.id.tv_order_car2://已完成
                Intent cFinish = new Intent(mContext, SearchResultActivity.class);
                cFinish.putExtra("flag", "trans");
                cFinish.putExtra("startDate", startDate);
                cFinish.putExtra("endDate", finishDate);
                cFinish.putExtra("orderType", "7");
                cFinish.putExtra("isIndexSelect", "0");
                cFinish.putExtra("selectPosition", 4);
                cFinish.putExtra("day",day);
                startActivity(cFinish);
                break;
            case R.id.tv_order_car3://在途中
                Intent cRun = new Intent(mContext, SearchResultActivity.class);
                cRun.putExtra("flag", "trans");
                cRun.putExtra("startDate", startDate);
                cRun.putExtra("endDate", finishDate);
                cRun.putExtra("orderType", "-2");
                cRun.putExtra("isIndexSelect", "0");
                cRun.putExtra("selectPosition", 3);
                cRun.putExtra("day",day);
                startActivity(cRun);
                break;
            case R.id.tv_order_car4://待派车
                Intent cSend = new Intent(mContext, SearchResultActivity.class);
                cSend.putExtra("flag", "trans");
                cSend.putExtra("startDate", startDate);
                cSend.putExtra("endDate", finishDate);
                cSend.putExtra("orderType", "0");
                cSend.putExtra("day",day);
                cSend.putExtra("isIndexSelect", "0");
                cSend.putExtra("selectPosition", 1);
                startActivity(cSend);
                break;
        }
    }


    /**
     * Does nothing when the menu is absent or already closed. Otherwise it closes the menu and
     * puts back the button background.
     */
    private void dismissPw() {
        if (mPwJs != null && mPwJs.isShowing()) {
            mPwJs.dismiss();
            mFbaBtn.setBackgroundResource(R.mipmap.bg_float);
        }
    }

    /**
     * EventBus delivers on the main thread, so the branches may touch views directly. The flags
     * are checked one after another, and each matching branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean event) {
        if ("order_update".equals(event.getFlag()) || "order_update".equals(event.getFlag())
                || "login_success".equals(event.getFlag())) {
            setList();
        }
        if ("message_read_all".equals(event.getFlag())) {
            // Only the unread icon is refreshed here, not the full setList.
            requestMessageData();
        }
        if ("my_sx".equals(event.getFlag())) {
            // Reloads account status alone, which can reopen RzChooseActivity for status 0 or 2.
            requestRzData();
        }
        if ("home_cz".equals(event.getFlag())) {
            // Opens the per-site action menu for the site at the position that comes with the
            // event; the menu keeps that site even if sitelist reloads while it is open.
            UniversalBean.UniversalData site = sitelist.get(event.getPisition());
            // The menu entries come from R.array.order_pro_cz and the menu is anchored to mlv.
            pw = PwUtils.initPw(mContext, mlv, mContext.getResources().getStringArray(R.array.order_pro_cz), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                    }
                    // Entry 0 opens the site detail with id and name. Entries 1 to 3 send their
                    // position as the new siteStatus, and any later entry only closes the menu.
                    if (position == 0) {
                        Intent intent = new Intent(mContext, NewClientProDetailActivity.class);
                        intent.putExtra("siteId",site.siteId+"");
                        intent.putExtra("siteName",site.siteName);
                        mContext.startActivity(intent);
                    }
                    if (position >= 1 && position <= 3) {
                        requestEditProData(site.siteId, position);
                    }
                }
            });
        }
        // iv_1 to iv_4 open SearchResultActivity with the same orderType/selectPosition pairs as
        // the tv_order_car counters. They add the event's id and id1 as addressId and pro, and do
        // not send the day extra.
        if("iv_1".equals(event.getFlag())){
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("flag", "trans");
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", finishDate);
            intent.putExtra("addressId", event.getId());
            intent.putExtra("pro", event.getId1());
            intent.putExtra("orderType", "-3");
            intent.putExtra("isIndexSelect", "0");
            intent.putExtra("selectPosition", 0);
            startActivity(intent);
        }
        if("iv_2".equals(event.getFlag())){
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("flag", "trans");
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", finishDate);
            intent.putExtra("addressId", event.getId());
            intent.putExtra("pro", event.getId1());
            intent.putExtra("orderType", "7");
            intent.putExtra("isIndexSelect", "0");
            intent.putExtra("selectPosition", 4);
            startActivity(intent);
        }
        if("iv_3".equals(event.getFlag())){
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("flag", "trans");
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", finishDate);
            intent.putExtra("addressId", event.getId());
            intent.putExtra("pro", event.getId1());
            intent.putExtra("orderType", "-2");
            intent.putExtra("isIndexSelect", "0");
            intent.putExtra("selectPosition", 3);
            startActivity(intent);
        }
        if("iv_4".equals(event.getFlag())){
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("flag", "trans");
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", finishDate);
            intent.putExtra("addressId", event.getId());
            intent.putExtra("pro", event.getId1());
            intent.putExtra("orderType", "0");
            intent.putExtra("isIndexSelect", "0");
            intent.putExtra("selectPosition", 1);
            startActivity(intent);
        }
    }

    /**
     * Posts the chosen menu position as the site's siteStatus. Success shows the data_success
     * string and reruns setList, so the counters and lists reflect the change.
     */
    private void requestEditProData(int siteId, int select) {
        RxHttp.postJson("https://api2.app.example/org/site/updateStatus")
                .add("siteId", siteId)
                .add("siteStatus", select)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    // This overload of JSONUtil.fromJson also receives mContext, unlike the other
                    // parses in this class.
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    Tip.show(mContext.getString(R.string.data_success));
                    setList();
                }, (Throwable throwable) -> { });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && data != null) {
            if ("sx".equals(data.getStringExtra("sx"))) {
            }
        }
        if (requestCode == 200 && data != null) {
            if ("finish".equals(data.getStringExtra("flag"))) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Teardown order: stop EventBus delivery, close the socket so no new messages arrive, then
     * drop queued handler messages that would touch views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeConnect();
        mhandler.removeMessages(STATUS_MESSAGE);
        mhandler.removeMessages(DELAYED_MESSAGE);
    }

    /**
     * The presenter is built from the host activity's Application and the attached context, so
     * getActivity() must be non-null here.
     */
    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(getActivity().getApplication(), mContext);
    }

    /**
     * The OrderView callbacks from here down have empty bodies; the home data arrives through the
     * RxHttp requests above.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setSuccessData(String message) {

    }

    @Override
    public void setSuccessData(UniversalBean bean) {

    }

    @Override
    public void setSuccessImgData(String message) {

    }

    /**
     * The finally block clears client even when close throws, so a later connect thread finds null
     * and returns.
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
            client = null;
        }
    }

    /**
     * Returns 0; onCreateView inflates R.layout.fragment_home1 itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void getLeadData(String message, String type) {

    }

    @Override
    public void download(String message, String id) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int type) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }
}
