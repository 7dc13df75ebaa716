/*
 * Fills an account summary screen with order totals, per-status order counts, an unread-message
 * count and a certification status, each fetched by its own HTTP request and written into views.
 * Setup runs once from onFragmentFirstVisible. It wires every clickable view to onClick and fires
 * all four requests. Pull-to-refresh and EventBus flags rerun the requests, and the date dialog
 * reruns two of them. The fields startTime/endTime and authStatus are shared state: the dialog
 * writes the date range that requestInforData sends, and requestRzData writes the status that
 * onClick reads to decide what a tap does. Order entries post FlagBean events on EventBus rather
 * than starting activities.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.AboutMeActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.HelpActivity;
import com.android.ys.ui.MessageActivity;
import com.android.ys.ui.SettingActivity;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;
import com.android.ys.ui.login.LoginActivity;
import com.android.ys.ui.login.RzChooseActivity;
import com.android.ys.ui.weight.MyDialogGv;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as its own click listener, so every clickable view goes through onClick, which branches on
 * the view id.
 */
public class MyFragment extends BaseFragment1 implements View.OnClickListener {

    // Bound by MyFragment$$ViewBinder
    LinearLayout mLlAbout;
    LinearLayout mLlHelp;
    SwipeRefreshLayout mSwipeLayout;
    LinearLayout mLlKh;
    LinearLayout mLLDriver;
    TextView mTvOrder4;
    TextView mTvOrder3;
    TextView mTvOrder2;
    TextView mTvOrder1;
    LinearLayout mLlCar;
    LinearLayout mLlOrderPro;
    LinearLayout mLlTransOrder;
    LinearLayout mLlCw;
    LinearLayout mLlDate;
    TextView mTvDate;
    RelativeLayout mRl1;
    RelativeLayout mRl2;
    RelativeLayout mRl3;
    RelativeLayout mRl4;
    LinearLayout mLlAllOrder;

    private boolean isPrepared = false;
    private boolean isFirst = true;
    private ImageView mIvSetting;
    private View view;
    private Context mContext;
    /**
     * Stays -1 until requestRzData succeeds; onClick matches -1 against none of its listed values,
     * so an early tap on ll_rz or ll_ysgs takes the fallthrough branch.
     */
    private int authStatus = -1;
    /**
     * Set true on the first pull-to-refresh and never reset; from then on a 401 seen by the
     * requestData error handler opens the login dialog.
     */
    private boolean isUpdate = false;
    /**
     * Last item chosen in the date dialog; passed to MyDialogGv's constructor on the next open.
     */
    private int mDialogPosi = 0;
    /**
     * Dates that requestInforData parses with the pattern yyyy-MM-dd; both become empty when the
     * dialog returns an unlisted item.
     */
    private String startTime = "", endTime = "";
    private ImageView iv_rz;
    private TextView tv_1, tv_2, tv_3, tv_message, tv_rz;
    private LinearLayout mLlrz, ll_ysgs;
    private LinearLayout mLLmessage;
    /**
     * Labels from R.array.date_choose, indexed by the dialog's item number to set mTvDate.
     */
    private String[] data;

    /**
     * Returns 0 because onCreateView is overridden and inflates fragment_my itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Keeps the inflated root in view, which initViews searches with findViewById for the views
     * ButterKnife does not bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, null);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }


    /**
     * Needs mContext from onAttach, view from onCreateView and the ButterKnife fields already
     * bound, because it calls methods on all of them. A null bound field would throw at its
     * setOnClickListener call.
     */
    private void initViews() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // call from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Default range runs from the month's first date to today, the same range as dialog item
        // 3.
        startTime = MyUtils.getMonthFirstDate();
        endTime = MyUtils.getTodayDate();

        iv_rz = (ImageView) view.findViewById(R.id.iv_rz);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_rz = (TextView) view.findViewById(R.id.tv_rz);
        mLlrz = (LinearLayout) view.findViewById(R.id.ll_rz);
        ll_ysgs = (LinearLayout) view.findViewById(R.id.ll_ysgs);
        mIvSetting = (ImageView) view.findViewById(R.id.iv_setting);
        mLLmessage = (LinearLayout) view.findViewById(R.id.ll_message);

        mLlrz.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        mLLmessage.setOnClickListener(this);
        mLlKh.setOnClickListener(this);
        ll_ysgs.setOnClickListener(this);
        mLlAbout.setOnClickListener(this);
        mLlHelp.setOnClickListener(this);
        mLLDriver.setOnClickListener(this);
        mLlCar.setOnClickListener(this);
        mLlTransOrder.setOnClickListener(this);
        mLlOrderPro.setOnClickListener(this);
        mLlCw.setOnClickListener(this);
        mLlDate.setOnClickListener(this);
        mRl1.setOnClickListener(this);
        mRl2.setOnClickListener(this);
        mRl3.setOnClickListener(this);
        mRl4.setOnClickListener(this);
        mLlAllOrder.setOnClickListener(this);
        // Read here rather than at field init because mContext only exists after onAttach.
        data = mContext.getResources().getStringArray(R.array.date_choose);

        // The four requests run asynchronously with no order between their responses. Each writes
        // only its own views, and requestRzData also sets authStatus.
        requestData();
        requestInforData();
        requestRzData();
        requestMessageData();
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks that a manual refresh has happened, which enables the login prompt in the
                // requestData error handler.
                isUpdate = true;
                requestData();
                requestInforData();
                requestRzData();
                requestMessageData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
    }

    private void requestInforData() {
        // add with a boolean third argument includes the key only when that argument is true, so a
        // bound whose parsed time is not positive is left out. The end date gets 23:59:59 appended
        // so the whole last day falls inside the range.
        RxHttp.postJson("https://api.example/order/order/getOrderCountByStatus")
                .add("buyerOrSeller", 2)
                .add("beginOrderTime", DateUtils.getDateToLong(startTime, "yyyy-MM-dd"),
                        DateUtils.getDateToLong(startTime, "yyyy-MM-dd") > 0)
                .add("endOrderTime", DateUtils.getDateToLong(endTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.getDateToLong(endTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss") > 0)
                .asString()
                .as(RxLife.asOnMain(MyFragment.this))
                .subscribe((String s) -> {
                    try {
                        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class, mContext);
                        // A non-200 code shows the server message and skips the view update; any
                        // exception thrown while parsing or updating lands in the catch and is
                        // only logged.
                        if (bean.getCode() != 200) {
                            Tip.show(bean.getMsg());
                            return;
                        }
                        // The response can arrive after unbind has nulled the fields; the
                        // mTvOrder1 check then drops it.
                        if (bean != null && bean.getData() != null && mTvOrder1 != null) {
                            UniversalBean.UniversalData data = bean.data;
                            // Example: unAcceptAccount 3 shows "3" and makes the view visible; 0
                            // sets GONE so the view takes no space.
                            if (data.unAcceptAccount > 0) {
                                mTvOrder1.setText(data.unAcceptAccount + "");
                                mTvOrder1.setVisibility(View.VISIBLE);
                            } else {
                                mTvOrder1.setVisibility(View.GONE);
                            }
                            if (data.underwayCount > 0) {
                                mTvOrder2.setText(data.underwayCount + "");
                                mTvOrder2.setVisibility(View.VISIBLE);
                            } else {
                                mTvOrder2.setVisibility(View.GONE);
                            }
                            if (data.completeCount > 0) {
                                mTvOrder3.setText(data.completeCount + "");
                                mTvOrder3.setVisibility(View.VISIBLE);
                            } else {
                                mTvOrder3.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "requestInfoData" + e.toString());
                    }
                }, throwable -> {
                    Log.e("TAG", String.valueOf(throwable.getMessage()));
                });
    }

    private void requestMessageData() {
        // Errors from the request itself are swallowed by the empty error handler, so the badge
        // keeps its previous state.
        RxHttp.get("https://api.example/message/messagePlatform/count")
                .asString()
                .as(RxLife.asOnMain(MyFragment.this))
                .subscribe(s -> {
                    try {
                        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                        if (bean.data.unreadMessage > 0 && tv_message != null) {
                            tv_message.setVisibility(View.VISIBLE);
                            // Caps the label, e.g. 150 unread shows "99+" while 42 shows "42"; 0
                            // unread falls to the else branch and hides it.
                            tv_message.setText(bean.data.unreadMessage > 99 ? "99+" : bean.data.unreadMessage + "");
                        } else {
                            tv_message.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "message" + e.toString());
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every click handler, dialog and JSON call in this class uses mContext, so this has to
        // run before initViews.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.ll_kh:
                startActivity(new Intent(mContext, GhsSettingActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.ll_driver:
                startActivity(new Intent(mContext, DriverSettingActivity.class));
                break;
            case R.id.ll_car:
                startActivity(new Intent(mContext, CarSettingActivity1.class));
                break;
            case R.id.ll_rz:
                // Statuses 4 and 1 make this row do nothing, matching requestRzData hiding iv_rz
                // for those same values. Any other status, including -1 before the status loads,
                // opens RzChooseActivity with the status as the authStatus extra.
                if (authStatus == 4 || authStatus == 1) {
                    return;
                } else {
                    Intent intent = new Intent(mContext, RzChooseActivity.class);
                    intent.putExtra("authStatus", authStatus);
                    startActivity(intent);

                }
                break;
            case R.id.ll_ysgs:
                // Only a status outside 0, 1, 2, 3 and 5 reaches TransCompanySettingActivity. For
                // example, 4 opens it, and so does -1 if requestRzData has not succeeded yet.
                if (authStatus == 0 || authStatus == 2 || authStatus == 3) {
                    DialogUtils.getDialogRz(mContext, "home");
                    return;
                } else if (authStatus == 5) {
                    DialogUtils.getDialogSq(mContext);
                    return;
                } else if (authStatus == 1) {
                    Tip.show("认证审核中，请耐心等待");
                    return;
                } else {
                    startActivity(new Intent(mContext, TransCompanySettingActivity.class));
                }
                break;
            case R.id.ll_pro_order:
                EventBus.getDefault().post(new FlagBean("main", 1));
                break;
            case R.id.ll_trans_order:
                // Posted in sequence: the same main flag as ll_pro_order first, then a trans flag.
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("trans", 2));
                break;
            case R.id.ll_cw:
                Tip.show("开发中...");
                break;
            case R.id.ll_date:
                // The dialog is built anew on each tap; the listener below is its only way back
                // into this fragment.
                MyDialogGv gv = new MyDialogGv(mContext, mDialogPosi);
                gv.show();
                gv.setOnCenterItemClickListener(new MyDialogGv.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(int i, String msg) {
                        // Item numbers select ranges: 1 is today to today, 2 getWeekFirstDate() to
                        // today, 3 getMonthFirstDate() to today, 4 the getlastDate1/getlastDate2
                        // pair, and 5 to 7 getOtherDate with -2, -5 or -11 to today. Any other
                        // number clears both strings, e.g. 0 sends requestInforData an empty
                        // range.
                        if (i == 1) {
                            startTime = MyUtils.getTodayDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (i == 2) {
                            startTime = MyUtils.getWeekFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (i == 3) {
                            startTime = MyUtils.getMonthFirstDate();
                            endTime = MyUtils.getTodayDate();
                        } else if (i == 4) {
                            startTime = MyUtils.getlastDate1();
                            endTime = MyUtils.getlastDate2();
                        } else if (i == 5) {
                            startTime = MyUtils.getOtherDate(-2);
                            endTime = MyUtils.getTodayDate();
                        } else if (i == 6) {
                            startTime = MyUtils.getOtherDate(-5);
                            endTime = MyUtils.getTodayDate();
                        } else if (i == 7) {
                            startTime = MyUtils.getOtherDate(-11);
                            endTime = MyUtils.getTodayDate();
                        } else {
                            startTime = "";
                            endTime = "";
                        }
                        // data[i] needs an entry at every index the dialog can return. Only
                        // requestData and requestInforData rerun; the message count and status are
                        // left as they are.
                        mTvDate.setText(data[i]);
                        mDialogPosi = i;
                        requestData();
                        requestInforData();
                    }
                });
                break;
            case R.id.ll_all_order:
                EventBus.getDefault().post(new FlagBean("main", 1));
                // Each order entry posts the main flag and then an order flag: 0 here, and 1 to 4
                // for rl_1 to rl_4.
                EventBus.getDefault().post(new FlagBean("order", 0));
                break;
            case R.id.rl_1:
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 1));
                break;
            case R.id.rl_2:
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 2));
                break;
            case R.id.rl_3:
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 3));
                break;
            case R.id.rl_4:
                EventBus.getDefault().post(new FlagBean("main", 1));
                EventBus.getDefault().post(new FlagBean("order", 4));
                break;
        }
    }

    private void requestRzData() {
        RxHttp.get("https://api.example/getInfo")
                .asString()
                .as(RxLife.asOnMain(MyFragment.this))
                .subscribe((String s) -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        // A 401 also opens the login dialog here on any load, while requestData's
                        // error path waits for isUpdate.
                        if (bean.getCode() == 401) {
                            DialogUtils.getLoginDialog(mContext, "请重新登录");
                        }
                        return;
                    }
                    // Stored for onClick to branch on; MyUtils.getAuthStatus turns it into the
                    // label text.
                    authStatus = bean.authStatus;
                    tv_rz.setVisibility(View.VISIBLE);
                    tv_rz.setText(MyUtils.getAuthStatus(authStatus));
                    // INVISIBLE rather than GONE keeps the icon's space in the row.
                    if (authStatus == 4 || authStatus == 1) {
                        iv_rz.setVisibility(View.INVISIBLE);
                    } else {
                        iv_rz.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    Log.e("TAG", throwable.toString());
                });
    }


    /**
     * Sends no date parameters, so its totals do not depend on startTime or endTime.
     */
    private void requestData() {
        RxHttp.postJson("https://api.example/order/order/showOrderAllCount")
                .asString()
                .as(RxLife.asOnMain(MyFragment.this))
                .subscribe((String s) -> {
                    try {
                        UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class, mContext);
                        if (bean.getCode() != 200) {
                            Tip.show(bean.getMsg());
                            return;
                        }
                        if (bean != null && bean.data != null && tv_1 != null) {
                            // Raw numbers get a unit suffix string, e.g. a totalCount of 12 shows
                            // as "12" followed by the order suffix.
                            tv_1.setText(bean.data.totalCount + "单");
                            tv_2.setText(bean.data.totalTransactionVolume + "吨");
                            tv_3.setText(bean.data.totalTransactionAmount + "元");
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "requestData" + e.toString());
                    }
                }, new MyFragmentErrorCallback(this));
    }

    /**
     * Takes a failed request's ErrorInfo and always logs its code. A 401 opens the login dialog
     * only once a pull-to-refresh has set isUpdate.
     */
    void _lambda$requestData$7$MyFragment(ErrorInfo error) {
        Log.e("TAG", "" + error.getErrorCode());
        if (isUpdate) {
            if (error.getErrorCode() == 401) {
                DialogUtils.getLoginDialog(mContext, "请重新登录");
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can touch views and start
     * requests directly. my_sx and login_success reload all four requests, while message_read_all
     * reloads only the unread count. Other flags are ignored, including the main, order and trans
     * flags this class posts and also receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {//接收消息
        if ("my_sx".equals(bean.getFlag()) || "login_success".equals(bean.getFlag())) {
            requestData();
            requestInforData();
            requestRzData();
            requestMessageData();
        }
        if ("message_read_all".equals(bean.getFlag())) {
            requestMessageData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed fragment stops receiving
        // FlagBean events.
        EventBus.getDefault().unregister(this);
    }
}
