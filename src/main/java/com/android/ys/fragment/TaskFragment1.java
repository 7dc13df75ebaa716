/*
 * Home dashboard fragment that shows order and project summary counts plus a list of important
 * messages, each filled by its own POST request. When the fragment first becomes visible it binds
 * the views, registers with EventBus, fixes a start and end time from DateUtils and sends both
 * requests. A pull-to-refresh or a "main_update" or "login_success" event sends both requests
 * again, and "message_sx" sends only the message request. The latest message rows are kept in the
 * shared field list. Row clicks and the arrow toggle both read that field, and the toggle switches
 * the message list between at most five rows and all rows.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.TaskInforAdapter;
import com.android.ys.adapter.TaskOrderAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.Tip;
import com.android.ys.ui.AddOrderActivity;
import com.android.ys.ui.CarSettingActivity1;
import com.android.ys.ui.DriverDetailActivity;
import com.android.ys.ui.DriverSettingActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.client.GhsSettingActivity;
import com.android.ys.ui.client.TransCompanySettingActivity;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogDefault;
import com.android.ys.ui.weight.MyDialogImage;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class TaskFragment1 extends BaseFragment1 implements View.OnClickListener {
    /**
     * Assigned in onAttach and used for adapters, intents and dialogs, so none of those can be
     * built before the fragment is attached.
     */
    private Context mContext;
    /**
     * Inflated in onCreateView; initFbi looks up every child view from it, so it must be inflated
     * before onFragmentFirstVisible runs.
     */
    private View view;
    private LinearLayout ll_infor, ll_order, ll_car, ll_driver, ll_jt, ll_pro;
    private ImageView iv_jt;

    private TextView tv_infor_total, tv_1, tv_2, tv_3;
    private ListViewHeight lv_infor, lv_order;
    private TaskInforAdapter taskInforAdapter;
    private TaskOrderAdapter orderAdapter;
    private SwipeRefreshLayout mSwipeLayout;

    /**
     * Becomes true on the first pull-to-refresh and is never reset, so the 401 login dialog can
     * only appear after the user has refreshed at least once.
     */
    private boolean isUpdate = false;
    /**
     * False means the message list is collapsed to at most five rows; the arrow click flips it
     * after changing the list.
     */
    private boolean isShow = false;
    /**
     * Null until the first message response with code 200 arrives; afterwards each such response
     * replaces it with that response's rows.
     */
    private List<UniversalBean.UniversalData> list;
    /**
     * Computed once in initViews, so every later refresh asks for the same time window.
     */
    private long startTime, endTime;

    private String url = "https://api2.logistics.example/order/site/transportSiteInfo";
    private String urlInfor = "https://api2.logistics.example/message/messagePlatform/list";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_task1, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initFbi must run first because initViews uses the list views and the swipe layout that
        // it looks up.
        initFbi();
        initViews();
    }

    //初始化控件
    private void initFbi() {
        ll_jt = (LinearLayout) view.findViewById(R.id.ll_jt);
        ll_infor = (LinearLayout) view.findViewById(R.id.ll_infor);
        tv_infor_total = (TextView) view.findViewById(R.id.tv_infor_total);
        iv_jt = (ImageView) view.findViewById(R.id.iv_jt);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        ll_order = (LinearLayout) view.findViewById(R.id.ll_order);
        ll_driver = (LinearLayout) view.findViewById(R.id.ll_driver);
        ll_car = (LinearLayout) view.findViewById(R.id.ll_car);

        lv_infor = (ListViewHeight) view.findViewById(R.id.lv_infor);
        lv_order = (ListViewHeight) view.findViewById(R.id.lv_order);

        mSwipeLayout = view.findViewById(R.id.swipe);

        ll_pro = (LinearLayout) view.findViewById(R.id.ll_pro);


        //设置监听
        ll_order.setOnClickListener(this);
        ll_driver.setOnClickListener(this);
        ll_car.setOnClickListener(this);
        ll_jt.setOnClickListener(this);
        ll_infor.setOnClickListener(this);//重要通知
        ll_pro.setOnClickListener(this);//关于项目

    }

    //初始化
    private void initViews() {
        // The guard prevents a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startTime = DateUtils.dayTimeInMillis0(-1);
        endTime = DateUtils.dayTimeInMillis24(0);
        Log.e("TAG", startTime + "--" + endTime);

        lv_infor.setFocusable(false);
        lv_order.setFocusable(false);
        //消息
        taskInforAdapter = new TaskInforAdapter(mContext);
        lv_infor.setAdapter(taskInforAdapter);
        lv_infor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stays null when msgConstant matches none of the checks below, and then the click
                // does nothing; the constants are distinct, so at most one check matches.
                Intent intent = null;
                //货运企业绑定申请
                if ("logistics_cooperative_binding_request".equals(list.get(position).msgConstant)) {
                    intent = new Intent(mContext, TransCompanySettingActivity.class);
                }
                //关联工厂企业
                if ("logistics_dealers_binding_request".equals(list.get(position).msgConstant)) {
                    intent = new Intent(mContext, GhsSettingActivity.class);
                }
                //司机绑定成功
                if ("logistics_drive_auth_success".equals(list.get(position).msgConstant)) {
                    intent = new Intent(mContext, DriverDetailActivity.class);
                    // The id is concatenated with an empty string so that it is sent as a String
                    // extra.
                    intent.putExtra("id", list.get(position).messageId + "");
                }
                //承运订单创建通知信息
                if ("logistics_order_transportation".equals(list.get(position).msgConstant) || "logistics_order_update_price".equals(list.get(position).msgConstant)) {
                    intent = new Intent(mContext, OrderDetailActivity1.class);
                    intent.putExtra("id", list.get(position).messageId + "");
                    intent.putExtra("orderType", "1");//1-承运
                }
                //订单拒绝通知
                if ("logistics_order_refuse".equals(list.get(position).msgConstant) ||
                        "logistics_order_bargain_success".equals(list.get(position).msgConstant) ||
                        "logistics_order_bargain_failure".equals(list.get(position).msgConstant)) {
                    // Refusal and bargain messages open the same detail screen, but unlike the
                    // carrier case they carry no orderType extra.
                    intent = new Intent(mContext, OrderDetailActivity1.class);
                    intent.putExtra("id", list.get(position).messageId + "");
                }
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });

        //订单
        orderAdapter = new TaskOrderAdapter(mContext);
        lv_order.setAdapter(orderAdapter);

        //刷新控件
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting this flag before the requests means that a 401 from this refresh shows
                // the login dialog.
                isUpdate = true;
                clearList();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        // First load of both lists, run once the adapters and the refresh listener are in place.
        clearList();
    }

    //刷新list
    private void clearList() {
        // The two requests are independent, and their responses can arrive in either order.
        requestData();//请求数据
        requestMessageData();//获取消息
    }

    //获取项目消息
    private void requestMessageData() {
        // Asks for page 1 with a limit of 10, so at most ten messages are ever listed, while
        // bean.total reports the full unread count.
        RxHttp.postJson(urlInfor)
                .add("limit", 10)
                .add("pageNum", 1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    list = bean.rows;
                    tv_infor_total.setText("(共有" + bean.total + "条未读重要通知)");
                    // Caps the visible rows at five; for example 8 rows show 5 and 3 rows show 3.
                    if (list.size() > 5) {
                        taskInforAdapter.setData(list, 5);
                    } else {
                        taskInforAdapter.setData(list, list.size());
                    }
                }, e -> {

                });
    }

    //获取list数据
    private void requestData() {
        RxHttp.postJson(url)
                .add("startDate", startTime)
                .add("endDate", endTime)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, new TaskFragment1ErrorCallback(this));
    }

    /**
     * Handles an error from the order request: it shows the re-login dialog only when isUpdate is
     * true and the error code is 401, and otherwise does nothing.
     */
    void _lambda$requestData$3$TaskFragment1(ErrorInfo errorInfo) {
        if (isUpdate) {
            if (errorInfo.getErrorCode() == 401) {
                DialogUtils.getLoginDialog(mContext, "请重新登录");
            }
        }
    }

    /**
     * A code other than 200 shows the server's message. Any exception while parsing or filling the
     * views, such as a null data object, shows the generic data_error tip instead.
     */
    private void parseData(String s) {
        try {
            UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                return;
            }
            // The counts are concatenated with an empty string because setText with an int would
            // be read as a string resource id.
            tv_1.setText(bean.data.unCompleteSiteCount + "");
            tv_2.setText(bean.data.unCompleteCarNum + "");
            tv_3.setText("(共有" + bean.total + "个有订单的项目)");
            orderAdapter.setData(bean.rows);
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so the handlers can start requests whose results update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        //刷新消息
        if ("message_sx".equals(flagBean.getFlag())) {
            requestMessageData();
        }
        // Both flags reload the summary counts and the messages, for example after a successful
        // login.
        if ("main_update".equals(flagBean.getFlag()) || "login_success".equals(flagBean.getFlag())) {
            clearList();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order://订新单
                startActivity(new Intent(mContext, AddOrderActivity.class));
                break;
            case R.id.ll_car://车辆
                startActivity(new Intent(mContext, CarSettingActivity1.class));
                break;
            case R.id.ll_driver://司机
                startActivity(new Intent(mContext, DriverSettingActivity.class));
                break;
            case R.id.ll_jt://箭头
                // messages not loaded yet
                if (list == null) {
                    break;
                }
                // When expanded, it collapses back to at most five rows and shows the bg_jt_task1
                // icon. Otherwise it expands to every row with bg_jt_task2. With 8 rows the list
                // toggles between 5 and 8; with 4 rows it shows 4 either way and only the icon
                // changes.
                if (isShow) {
                    iv_jt.setImageResource(R.mipmap.bg_jt_task1);
                    if (list.size() > 5) {
                        taskInforAdapter.setData(list, 5);
                    } else {
                        taskInforAdapter.setData(list, list.size());
                    }

                } else {
                    iv_jt.setImageResource(R.mipmap.bg_jt_task2);
                    if (list.size() > 5) {
                        taskInforAdapter.setData(list, list.size());
                    } else {
                        taskInforAdapter.setData(list, list.size());
                    }

                }
                // Flipped only after the list is redrawn, so isShow always describes the state the
                // list has just been set to.
                isShow = !isShow;
                break;
            case R.id.ll_infor://重要通知
                // Both info rows only open explanatory dialogs and load no data.
                new MyDialogDefault(mContext, "在这里可以查看关于项目的重要通知").show();
                break;
            case R.id.ll_pro:
                new MyDialogImage(mContext, R.mipmap.bg_task_order).show();
                break;
        }
    }
}
