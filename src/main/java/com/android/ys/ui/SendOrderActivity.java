/*
 * Lets the user pick one order from a list and assign it, together with a driver, an optional
 * vehicle, a freight unit price and a remark. initView reads the order, customer and address ids
 * and the driver record from the launching Intent, then starts two loads: the current share price,
 * which seeds the amount widget, and the first 20 matching orders, which fill the list with the
 * first one preselected. The isCheck flags on the loaded list hold the single selection that
 * requestFpData reads. A vehicle picked in CarSettingActivity fills carId, and a successful
 * assignment posts an update event and closes the screen.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.SendOrderAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.AmountViewPrice;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class SendOrderActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * Filled by SendOrderActivity$$ViewBinder.bind from the layout's ids, so these must not be
     * private.
     */
    LinearLayout mLlback;
    TextView mTvTitle;
    SwipeRefreshLayout swipe;
    ListViewHeight mLv;
    Button mBtnBack;
    Button mBtnFp;


    private String transportPickShareRecordId;//记录ID
    private String addressId;
    private String customerId;
    private String orderId;
    private SendOrderAdapter adapter;
    /**
     * Orders from the last successful load; their isCheck flags mark the chosen order that
     * requestFpData sends.
     */
    private List<UniversalBean.UniversalData> list;
    private AmountViewPrice av_1;
    private TextView tv_desc;
    private TextView tv_qiehuan;
    private TextView tv_driver;
    private TextView tv_car_num;
    private TextView tv_bz;
    private TextView tv_project;
    private TextView tv_time;
    private EditText et_remark;
    /**
     * Driver id text taken from the Intent's data record; it stays null when no record was passed.
     */
    private String driverId;
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        this.setContentView(R.layout.activity_send_order);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("选择分配订单");


        //记录ID
        transportPickShareRecordId = getIntent().getStringExtra("transportPickShareRecordId");
        addressId = getIntent().getStringExtra("addressId");
        customerId = getIntent().getStringExtra("customerId");
        orderId = getIntent().getStringExtra("orderId");

        // Optional driver and vehicle record; without it the driver, vehicle and load views keep
        // their layout text and no amount listener is set.
        UniversalBean.UniversalData data = (UniversalBean.UniversalData) getIntent().getSerializableExtra("data");

        mLlback.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnFp.setOnClickListener(this);

        av_1 = findViewById(R.id.av_1);
        tv_desc = findViewById(R.id.tv_desc);
        tv_qiehuan = findViewById(R.id.tv_qiehuan);
        tv_driver = findViewById(R.id.tv_driver);
        tv_car_num = findViewById(R.id.tv_car_num);
        tv_bz = findViewById(R.id.tv_bz);
        tv_project = findViewById(R.id.tv_project);
        tv_time = findViewById(R.id.tv_time);
        et_remark = findViewById(R.id.et_remark);

        if (data != null) {
            driverId = data.driverId + "";
            tv_driver.setText(data.driverName);
            tv_car_num.setText(data.plateNo);
            tv_project.setText(data.itemName);
            tv_time.setText("");
            // vehicleType "1" labels the capacity as bulk, and any other value, null included,
            // labels it as bagged.
            if ("1".equals(data.vehicleType)) {
                tv_bz.setText(data.maxWeight + "吨/散装");
            } else {
                tv_bz.setText(data.maxWeight + "吨/袋装");
            }

            // Recomputes the estimate on each change as maxWeight × amount; for example, a
            // 30-tonne vehicle at 50 per tonne shows 车载重 30吨 总价约1500元.
            av_1.setOnAmountChangeListener(new AmountViewPrice.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    tv_desc.setText("车载重 " + data.maxWeight + "吨 " + "总价约" + data.maxWeight * amount + "元");
                }
            });
        }

        tv_qiehuan.setOnClickListener(this);
        requestTransPriceData();

        // The adapter is attached before requestOrderData runs, so the list response always has
        // somewhere to go.
        adapter = new SendOrderAdapter(mContext);
        mLv.setAdapter(adapter);
        requestOrderData();

        // Tapping a row clears isCheck on every order, sets it on the tapped position and gives
        // the list back to the adapter, so at most one order is selected.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUtils.closeInoutDecorView(SendOrderActivity.this);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;
                }
                list.get(position).isCheck = true;
                adapter.setData(list);
            }
        });

        // Pull-to-refresh reloads both the orders and the price; the new list again preselects its
        // first order, so an earlier choice is lost.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                requestOrderData();
                requestTransPriceData();
            }
        });
    }

    //请求运单金额
    private void requestTransPriceData() {
        // Fetches the share price for orderId; a non-200 code is ignored without a message, and a
        // price of zero or less leaves the amount widget unchanged.
        RxHttp.get("https://api.example/v2/transportShare/shareTransportOrder")
                .add("transportOrderId", orderId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);

                    if (bean.getCode() != 200) {
                        return;
                    }

                    if (bean.transportPickShare.shareTransportPrice > 0) {
                        // The cast to int drops any fractional part of the price.
                        av_1.setData((int) bean.transportPickShare.shareTransportPrice);
                    }
                }, (OnError) this::onRequestTransPriceDataError);
    }

    /**
     * Network failures of the price request are dropped, leaving the amount widget at its current
     * value.
     */
    private void onRequestTransPriceDataError(ErrorInfo error) throws Exception {
    }

    private void requestOrderData() {
        // Loads page 1 with at most 20 orders, filtered by customer, address and order id.
        RxHttp.get("https://api.example/order/order/listOrders")
                .add("orderType", -1)
                .add("customerId", customerId)
                .add("addressId", addressId)
                .add("id", orderId)
                .add("page", "1")
                .add("limit", "20")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);

                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    list = bean.getData().getList();
                    // The first order is preselected so an assignment can go out without a tap; a
                    // null or empty list leaves nothing selected, and requestFpData then asks the
                    // user to choose.
                    if (list != null && list.size() > 0) {
                        list.get(0).isCheck = true;
                    }
                    adapter.setData(bean.getData().getList());
                }, (OnError) this::onRequestOrderDataError);
    }

    private void onRequestOrderDataError(ErrorInfo error) throws Exception {
        Tip.show("订单加载失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_qiehuan:
                // Opens the vehicle picker; onActivityResult accepts its answer by resultCode 119.
                startActivityForResult(new Intent(mContext, CarSettingActivity.class), 119);
                break;
            case R.id.btn_fp:
                // A zero unit price needs confirmation in a dialog before the request goes out;
                // any other amount is sent at once.
                if (av_1.getData() == 0) {
                    MyDialogDefault1 mdd1 = new MyDialogDefault1(mContext, "确定要设置运费单价为0元吗？");
                    mdd1.show();
                    mdd1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String str) {
                            requestFpData();
                        }
                    });
                } else {
                    requestFpData();
                }
                break;

        }
    }

    private void requestFpData() {
        // Takes the id of the checked order; the loop keeps the last checked one, which under the
        // item click's single selection is the only one.
        String id = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck) {
                    id = list.get(i).id + "";
                }
            }
        }

        // When nothing is loaded or nothing is checked, id stays empty, so the user is prompted
        // and no request is sent.
        if (TextUtils.isEmpty(id)) {
            Tip.show("请选择");
            return;
        }

        RxHttp.postJson("https://api.example/v2/transportShare/sendShareTransportOrder")
                .add("transportOrderId", id + "")
                .add("driverId", driverId)
                .add("carId", carId, !TextUtils.isEmpty(carId))
                .add("transportPrice", av_1.getData() + "")
                .add("remark", et_remark.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    // The server's message is shown for both success and failure codes.
                    Tip.show(bean.getMsg());
                    if (bean.getCode() != 200) {
                        return;
                    }
                    // Posts the send_order_update flag on the default EventBus so subscribers
                    // learn of the assignment, then closes this screen.
                    EventBus.getDefault().post(new FlagBean("send_order_update"));
                    finish();

                }, (OnError) this::onRequestFpDataError);
    }

    /**
     * A network failure only shows a tip and keeps the screen open, so the user can try the
     * assignment again.
     */
    private void onRequestFpDataError(ErrorInfo error) throws Exception {
        Tip.show("分配失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked vehicle's name is shown, and its id is kept in carId, which the assignment
        // sends.
        if (resultCode == 119 && data != null) {
            tv_car_num.setText(data.getStringExtra("name"));
            carId = data.getStringExtra("id");
        }
    }
}
