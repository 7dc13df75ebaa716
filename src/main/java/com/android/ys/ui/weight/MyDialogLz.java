/*
 * Shows a centred modal form that collects a transport partner, a unit price, payment, settlement
 * and invoice choices and remarks, then hands them to a registered listener. A constructor fixes
 * the car-size bucket from the item's carType. onCreate binds the views, preselects the first
 * invoice and keeps a running total as the price changes. onClick either opens selection popups or
 * validates the form and submits it. The caller must show the dialog before calling either
 * setData, because both write into views created in onCreate, and must register the listener
 * before the driver row or the confirm button is tapped.
 */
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
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.utils.PwUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

public class MyDialogLz extends Dialog implements View.OnClickListener {

    private Context context;
    private OnCenterItemClickListener listener;
    private LinearLayout ll_driver, ll_pay_type, ll_js_type, ll_fp;
    private EditText et_remark, tv_driver_remark, et_price;
    private List<UniversalBean.UniversalData> mPayData;
    private List<UniversalBean.UniversalData> mJsData;
    private List<UniversalBean.UniversalData> mfpData;
    private UniversalBean.UniversalData mData;
    private UniversalBean1.UniversalData mClientData;
    private TextView tv_driver, tv_pay_type, tv_js_type, tv_fp, tv_total_price;
    private PopupWindow pw;
    /**
     * Per-type car counts. Each constructor sets at most one of them to 1 and leaves the rest at
     * 0, so an order always carries one car or none.
     */
    private int size33 = 0;
    private int size15 = 0;
    private int size20 = 0;
    private int size25 = 0;
    private String mDriverId, userType, cooUserId;
    /**
     * Set to 1 when carType is 33 and to 2 otherwise; it selects which size fields the price
     * watcher and the confirm handler read.
     */
    private int pack;
    private int totalCar = 0;
    /**
     * Written only by the price watcher and submitted as a string on confirm; it stays 0 until a
     * price is typed.
     */
    private int totalWeight = 0;
    /**
     * Seeded from the first invoice entry in onCreate and replaced when another entry is picked
     * from the invoice popup.
     */
    private int invoiceId;

    /**
     * Only data.carType is read from the last argument, so it must not be null; the mData argument
     * is kept so onCreate can fill the driver remark from it.
     */
    public MyDialogLz(Context context, List<UniversalBean.UniversalData> mPayData, List<UniversalBean.UniversalData> mJsData, List<UniversalBean.UniversalData> mfpData, UniversalBean.UniversalData mData, UniversalBean.UniversalData data) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mPayData = mPayData;
        this.mJsData = mJsData;
        this.mfpData = mfpData;
        this.mData = mData;
        size33 = 0;
        size15 = 0;
        size20 = 0;
        size25 = 0;
        // Example: carType 33 gives size33 = 1 and pack = 1. carType 20 gives size20 = 1 and pack
        // = 2. A carType matching none of the four values gives pack = 2 with every size at 0.
        if (data.carType == 33) {
            size33 = 1;
            pack = 1;
        } else {
            pack = 2;
            if (data.carType == 15) {
                size15 = 1;
            }
            if (data.carType == 20) {
                size20 = 1;
            }
            if (data.carType == 25) {
                size25 = 1;
            }
        }
    }


    /**
     * Uses the same bucket logic as the first constructor but for UniversalBean1 items; the item
     * goes into mClientData and mData stays null.
     */
    public MyDialogLz(Context context, List<UniversalBean.UniversalData> mPayData, List<UniversalBean.UniversalData> mJsData, List<UniversalBean.UniversalData> mfpData, UniversalBean1.UniversalData mData, UniversalBean1.UniversalData data) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mPayData = mPayData;
        this.mJsData = mJsData;
        this.mfpData = mfpData;
        this.mClientData = mData;
        size33 = 0;
        size15 = 0;
        size20 = 0;
        size25 = 0;
        if (data.carType == 33) {
            size33 = 1;
            pack = 1;
        } else {
            pack = 2;
            if (data.carType == 15) {
                size15 = 1;
            }
            if (data.carType == 20) {
                size20 = 1;
            }
            if (data.carType == 25) {
                size25 = 1;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置居中
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_lz);

        // The cast requires the constructor's context to be an Activity. The dialog width becomes
        // nine tenths of the display width, so a 1080 px display gives 972 px.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 9 / 10;
        getWindow().setAttributes(p);

        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        ll_driver = (LinearLayout) findViewById(R.id.ll_driver);
        ll_pay_type = (LinearLayout) findViewById(R.id.ll_pay_type);
        ll_js_type = (LinearLayout) findViewById(R.id.ll_js_type);
        ll_fp = (LinearLayout) findViewById(R.id.ll_fp);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_driver_remark = (EditText) findViewById(R.id.tv_driver_remark);
        et_price = (EditText) findViewById(R.id.tv_price);

        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_driver = (TextView) findViewById(R.id.tv_driver);
        tv_js_type = (TextView) findViewById(R.id.tv_js_type);
        tv_fp = (TextView) findViewById(R.id.tv_fp);

        ll_js_type.setOnClickListener(this);
        ll_pay_type.setOnClickListener(this);
        ll_driver.setOnClickListener(this);
        ll_fp.setOnClickListener(this);


        // At most one of mData and mClientData is non-null, because each constructor fills only
        // one of them.
        if (mData != null) {
            tv_driver_remark.setText(mData.driverRemarks);
        }

        if (mClientData != null) {
            tv_driver_remark.setText(mClientData.driverRemarks);
        }

        // mfpData must hold at least one entry. The first entry is preselected so invoiceId is
        // valid even if the invoice popup is never opened.
        tv_fp.setText(mfpData.get(0).invoiceName);
        invoiceId = mfpData.get(0).invoiceId;
        InputFilter[] filters = {new CashierInputFilter(999)};
        et_price.setFilters(filters);
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is price times the summed size weights. Example: pack 1 with price
                // 12.5 gives 12.5 × 33 = 412.5 and shows "412.5元". pack 2 with carType 20 and
                // price 10 gives 200; stripTrailingZeros yields 2E+2, and toPlainString turns it
                // back into "200". An unmatched carType gives a weight of 0 and "0元".
                if (s.toString().trim().length() > 0) {
                    if (pack == 1) {
                        totalWeight = 33 * size33;
                        tv_total_price.setText(new BigDecimal(s.toString().trim()).multiply(BigDecimal.valueOf(33 * size33)).stripTrailingZeros().toPlainString() + "元");
                    }
                    if (pack == 2) {
                        totalWeight = (15 * size15 + 20 * size20 + 25 * size25);
                        tv_total_price.setText(new BigDecimal(s.toString().trim()).multiply(BigDecimal.valueOf(15 * size15 + 20 * size20 + 25 * size25)).stripTrailingZeros().toPlainString() + "元");
                    }

                } else {
                    // Clearing the field also resets totalWeight, so a later confirm never submits
                    // a weight left over from an earlier price.
                    totalWeight = 0;
                    tv_total_price.setText("0元");
                }
            }
        });


    }

    /**
     * Does nothing until onCreate has run, because tv_driver is null before then. In that case
     * mDriverId stays empty and confirm keeps refusing.
     */
    public void setData(String driverName, String mDriverId, String userType, String cooUserId) {
        if (tv_driver != null) {
            tv_driver.setText(driverName);
            this.mDriverId = mDriverId;
            this.userType = userType;
            this.cooUserId = cooUserId;
        }
    }

    /**
     * Unlike the driver setData, this has no null check, so it must run after the dialog is shown.
     * Both lists must be non-empty because their first entries are displayed as the defaults.
     */
    public void setData(List<UniversalBean.UniversalData> mPayData, List<UniversalBean.UniversalData> mJsData) {
        this.mPayData = mPayData;
        this.mJsData = mJsData;
        tv_pay_type.setText(mPayData.get(0).paymentName);
        tv_js_type.setText(this.mJsData.get(0).settlementName);

    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fp:
                // The returned popup is kept in pw so the item handler can close it. Picking an
                // entry updates both the shown invoice name and invoiceId.
                pw = PwUtils.initJsPw1(160, context, mfpData, ll_fp, "", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        tv_fp.setText(mfpData.get(position).invoiceName);
                        invoiceId = mfpData.get(position).invoiceId;
                    }
                });
                break;
            case R.id.ll_js_type:
                // Only the settlement name is displayed and later submitted; no id is kept for it.
                pw = PwUtils.initJsPw1(160, context, mJsData, ll_js_type, "", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        tv_js_type.setText(mJsData.get(position).settlementName);
                    }
                });
                break;
            case R.id.ll_driver:
                // Needs a registered listener. mDriverId, userType and cooUserId are only filled
                // through the four-argument setData.
                listener.OnCenterDriverClick();
                break;
            case R.id.ll_pay_type:
                // As with settlement, only the payment name is kept; it is read back from
                // tv_pay_type on confirm.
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
            case R.id.tv_sure:
                // Checks run in this order and stop at the first failure, showing a tip: partner,
                // price, payment, remark. The invoice always has its first entry preselected from
                // onCreate.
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
                // The car list sends one object per non-zero size. Example: pack 1 gives
                // [{"carType":"33","carNum":1}] with totalCar 1. pack 2 with carType 25 gives
                // [{"carType":"25","carNum":1}]. An unmatched carType gives an empty array and
                // totalCar 0.
                JsonArray jsonArray = new JsonArray();
                if (pack == 1) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("carType", "33");
                    jsonObject.addProperty("carNum", size33);
                    jsonArray.add(jsonObject);
                    totalCar = size33;
                }
                if (pack == 2) {
                    if (size15 > 0) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("carType", "15");
                        jsonObject.addProperty("carNum", size15);
                        jsonArray.add(jsonObject);
                    }

                    if (size20 > 0) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("carType", "20");
                        jsonObject.addProperty("carNum", size20);
                        jsonArray.add(jsonObject);
                    }
                    if (size25 > 0) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("carType", "25");
                        jsonObject.addProperty("carNum", size25);
                        jsonArray.add(jsonObject);
                    }
                    totalCar = (size15 + size20 + size25);
                }
                // Every text value is read trimmed straight from its view. totalWeight is sent as
                // a decimal string, so 33 becomes "33". The dialog closes only after the listener
                // returns.
                listener.OnCenterItemClick(mDriverId, userType, cooUserId, et_price.getText().toString().trim(), tv_pay_type.getText().toString().trim(), tv_js_type.getText().toString().trim(), invoiceId, tv_fp.getText().toString().trim(), et_remark.getText().toString().trim(), tv_driver_remark.getText().toString().trim(), jsonArray, totalWeight + "", totalCar);
                dismiss();
                break;
            case R.id.tv_cancle:

                // Cancelling closes the dialog without calling the listener, so no partial
                // selection is reported.
                dismiss();
                break;
        }
    }

    /**
     * Receives the confirmed form values and requests to pick a transport partner. cooPayMode
     * carries the displayed settlement name, and invoiceId is paired with the displayed
     * invoiceName.
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar);

        void OnCenterDriverClick();
    }
}
