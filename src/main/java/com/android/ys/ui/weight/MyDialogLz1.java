package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.utils.PwUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order dialog: collects a partner driver, unit price, payment, settlement and invoice choices,
 * and car counts per size. It hands them to OnCenterItemClickListener on confirm. The context must
 * be an Activity, because onCreate casts it to read the display width.
 */
public class MyDialogLz1 extends Dialog implements View.OnClickListener {

    private LinearLayout ll_driver, ll_pay_type, ll_js_type, ll_dz, ll_sz, ll_fp;
    private OnCenterItemClickListener listener;
    private PopupWindow pw;
    private List<UniversalBean.UniversalData> mPayData;
    private List<UniversalBean.UniversalData> mJsData;
    private List<UniversalBean.UniversalData> mfpData;
    private UniversalBean.UniversalData mData;
    private TextView tv_driver, tv_pay_type, tv_js_type, tv_total_price, tv_fp;
    private EditText et_remark, tv_driver_remark, et_price;
    private AmountView ll_num, av_1, av_2, av_3;
    private int size15 = 0;
    private int size20 = 0;
    private int size25 = 0;
    private int size33 = 0;
    private int totalCar = 0;
    private int totalWeight = 0;
    private int invoiceId;

    private String mDriverId;
    private String userType;
    private Context context;

    /**
     * data supplies the prefilled texts, the starting invoice id and pcId2. pcId2 decides which
     * car counters are shown and how the total and the request array are built.
     */
    public MyDialogLz1(Context context, List<UniversalBean.UniversalData> payData, List<UniversalBean.UniversalData> jsData, List<UniversalBean.UniversalData> fpData, UniversalBean.UniversalData data) {
        super(context, R.style.MyDialog);
        this.context = context;
        mPayData = payData;
        mJsData = jsData;
        mfpData = fpData;
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_lz1);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080 px wide display gives a 972 px wide dialog.
        p.width = (display.getWidth() * 9) / 10;    //宽度设置为屏幕的9/10
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        ll_driver = (LinearLayout) findViewById(R.id.ll_driver);//司机
        ll_pay_type = (LinearLayout) findViewById(R.id.ll_pay_type);//付款方式
        ll_js_type = (LinearLayout) findViewById(R.id.ll_js_type);//结算方式
        ll_dz = (LinearLayout) findViewById(R.id.ll_dz);

        ll_sz = (LinearLayout) findViewById(R.id.ll_sz);
        ll_fp = (LinearLayout) findViewById(R.id.ll_fp);//发票


        et_remark = (EditText) findViewById(R.id.et_remark);//备注
        tv_driver_remark = (EditText) findViewById(R.id.tv_driver_remark);//司机备注
        et_price = (EditText) findViewById(R.id.tv_price);//价格
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);//总价
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);//付款方式
        tv_driver = (TextView) findViewById(R.id.tv_driver);//司机
        tv_js_type = (TextView) findViewById(R.id.tv_js_type);//结算方式
        tv_fp = (TextView) findViewById(R.id.tv_fp);//发票

        ll_num = (AmountView) findViewById(R.id.ll_num);
        av_1 = (AmountView) findViewById(R.id.av_1);
        av_2 = (AmountView) findViewById(R.id.av_2);
        av_3 = (AmountView) findViewById(R.id.av_3);


        ll_js_type.setOnClickListener(this);
        ll_pay_type.setOnClickListener(this);
        ll_driver.setOnClickListener(this);
        ll_fp.setOnClickListener(this);


        tv_driver_remark.setText(mData.driverRemarks);
        tv_pay_type.setText(mData.paymentTypeName);
        tv_js_type.setText(mData.settlementTypeName);

        tv_fp.setText(mData.invoiceTypeName);
        // Kept apart from tv_fp because the confirm callback sends the invoice id, not the shown
        // name.
        invoiceId = mData.invoiceTypeId;

        // 2 shows the single 33 counter (ll_sz) and 3 shows the 15/20/25 counters (ll_dz). Any
        // other value leaves both rows as the layout defines them.
        if (mData.pcId2 != 0) {
            if (mData.pcId2 == 2) {
                ll_sz.setVisibility(View.VISIBLE);
                ll_dz.setVisibility(View.GONE);
            }
            if (mData.pcId2 == 3) {
                ll_sz.setVisibility(View.GONE);
                ll_dz.setVisibility(View.VISIBLE);
            }
        }

        // Each counter stores its count and recomputes the total.
        ll_num.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                size33 = amount;
                updateTotal();
            }
        });

        av_1.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                size15 = amount;
                updateTotal();
            }
        });

        av_2.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                size20 = amount;
                updateTotal();
            }
        });

        av_3.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                size25 = amount;
                updateTotal();
            }
        });

        // setFilters replaces any input filters declared on this view in the layout.
        InputFilter[] filters = {new CashierInputFilter(999.00)};
        et_price.setFilters(filters);

        et_price.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Total = unit price × sum of (cars × size). Price 10 with two 33 cars gives 10 × 2 ×
            // 33 = 660元. Price 10 with one 15 and two 25 gives 10 × (15 + 50) = 650元. totalWeight
            // holds its whole part and is sent as weight.
            @Override
            public void afterTextChanged(Editable s) {
                updateTotal();
            }

        });
    }

    private void updateTotal() {
        String price = et_price.getText().toString().trim();
        if (price.length() > 0) {
            if (mData.pcId2 == 2) {
                BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf(size33 * 33));
                totalWeight = total.intValue();
                tv_total_price.setText(total.stripTrailingZeros().toPlainString() + "元");
            }

            if (mData.pcId2 == 3) {
                BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf(size15 * 15 + size20 * 20 + size25 * 25));
                totalWeight = total.intValue();
                tv_total_price.setText(total.stripTrailingZeros().toPlainString() + "元");
            }
        } else {
            // Blank or whitespace-only text resets both the shown total and totalWeight to
            // 0.
            totalWeight = 0;
            tv_total_price.setText("0元");
        }
    }

    /**
     * Takes effect only after onCreate has bound tv_driver; before that, name, id and type are all
     * ignored. This is the only place mDriverId is set, so confirm is refused until it runs.
     */
    public void setData(String name, String id, String type) {
        if (tv_driver != null) {
            tv_driver.setText(name);
            mDriverId = id;
            userType = type;
        }
    }

    /**
     * Replaces the lists the payment and settlement popups read from the next time they open.
     */
    public void setData(List<UniversalBean.UniversalData> payData, List<UniversalBean.UniversalData> jsData) {
        mPayData = payData;
        mJsData = jsData;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String id, String type, String price, String paytype, String jstype, int fpId, String remark, String driverRemark, JsonArray dataRequest, String weight, int carNum);

        void OnCenterDriverClick();
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sure:

                // Checks run in this order. The first failure shows a tip and keeps the dialog
                // open. Settlement type and driver remark may be empty.
                if (TextUtils.isEmpty(mDriverId)) {
                    Tip.show("请选择合作运输");
                    return;
                }

                if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                    Tip.show("请输入单价");
                    return;
                }

                if (TextUtils.isEmpty(tv_pay_type.getText().toString().trim())) {
                    Tip.show("请选择付款方式");
                    return;
                }

                if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                    Tip.show("请输入备注");
                    return;
                }

                JsonArray jsonArray = new JsonArray();
                // For pcId2 2 the 33 entry is always added, even with zero cars.
                if (mData.pcId2 == 2) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("carType", "33");
                    jsonObject.addProperty("carNum", size33);
                    jsonArray.add(jsonObject);
                    totalCar = size33;
                }

                // For pcId2 3 only sizes with at least one car are added. One 15 and two 25 give
                // [{"carType":"15","carNum":1},{"carType":"25","carNum":2}] and totalCar 3. For
                // other pcId2 values the array stays empty and totalCar keeps its previous value.
                if (mData.pcId2 == 3) {
                    if (size15 > 0) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("carType", "15");
                        jsonObject1.addProperty("carNum", size15);
                        jsonArray.add(jsonObject1);
                    }

                    if (size20 > 0) {
                        JsonObject jsonObject2 = new JsonObject();
                        jsonObject2.addProperty("carType", "20");
                        jsonObject2.addProperty("carNum", size20);
                        jsonArray.add(jsonObject2);
                    }

                    if (size25 > 0) {
                        JsonObject jsonObject3 = new JsonObject();
                        jsonObject3.addProperty("carType", "25");
                        jsonObject3.addProperty("carNum", size25);
                        jsonArray.add(jsonObject3);
                    }
                    totalCar = size15 + size20 + size25;
                }

                // Payment and settlement are sent as their shown names; only the invoice is sent
                // as an id.
                listener.OnCenterItemClick(mDriverId, userType, et_price.getText().toString().trim(),
                        tv_pay_type.getText().toString().trim(), tv_js_type.getText().toString().trim(),
                        invoiceId, et_remark.getText().toString().trim(), tv_driver_remark.getText().toString().trim(),
                        jsonArray, totalWeight + "", totalCar);

                this.dismiss();
                break;

            case R.id.ll_js_type:
                // pw holds whichever popup opened last, so each item handler closes that one
                // before writing the chosen value.
                pw = PwUtils.initJsPw1(160, context, mJsData, ll_js_type, "", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        // position indexes mJsData as it is at the moment of the click.
                        tv_js_type.setText(mJsData.get(position).settlementName);

                    }
                });
                break;

            case R.id.ll_pay_type:
                pw = PwUtils.initJsPw1(160, context, mPayData, ll_pay_type, "", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        tv_pay_type.setText(mPayData.get(position).paymentName);
                    }
                });
                break;

            case R.id.ll_fp:
                pw = PwUtils.initJsPw1(160, context, mfpData, ll_fp, "", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        tv_fp.setText(mfpData.get(position).invoiceName);
                        // Name and id change together, so the id sent on confirm matches the shown
                        // invoice.
                        invoiceId = mfpData.get(position).invoiceId;
                    }
                });
                break;

            case R.id.ll_driver:
                // Driver selection is left to the caller.
                listener.OnCenterDriverClick();
                break;
        }
    }
}
