/*
 * Shows a centered dialog for changing a transport order's address, freight price and remarks. The
 * constructor supplies the old price, the driver remark, a status value and the current client.
 * onCreate prefills the views and shows the client row only for low status values. Taps on the
 * address and client rows only notify the listener, and the caller's picks come back through the
 * two setData methods. Confirm checks the address, the new price and the explanation in that
 * order, then passes eight values to the listener.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;

public class MyDialogEditAddress extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tv_client,tv_driver;
    private EditText et_price,et_remark,et_driver_remark;
    /**
     * clientId and clientType start from the constructor and are replaced when a client is picked;
     * cooUserId and userId stay empty until then.
     */
    private String clientType="",clientId="",driverRemarks="",cooUserId="",userId="";
    private String addressId="";
    private double transportPrice;
    private int transportCarStatus;


    public MyDialogEditAddress(Context context, double transportPrice, String driverRemarks, int transportCarStatus, String clientId, String clientType) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.transportPrice=transportPrice;
        this.driverRemarks=driverRemarks;
        this.transportCarStatus=transportCarStatus;
        this.clientId=clientId;
        this.clientType=clientType;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_edit_address);

        // Needs an Activity context; the dialog takes nine tenths of the screen width.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth()*9/10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.ll_driver).setOnClickListener(this);
        LinearLayout ll_client=findViewById(R.id.ll_client);
        ll_client.setOnClickListener(this);
        TextView tv_2=findViewById(R.id.tv_2);
        TextView tv_0=findViewById(R.id.tv_0);
        tv_client=findViewById(R.id.tv_client);
        et_price=findViewById(R.id.et_price);
        et_driver_remark=findViewById(R.id.et_driver_remark);
        tv_driver = findViewById(R.id.tv_driver);
        et_remark=findViewById(R.id.et_remark);

        et_driver_remark.setText(driverRemarks);

        // The double is concatenated directly, so a price of 120 shows as 120.0.
        tv_2.setText("原运费："+transportPrice+"元/吨");
        InputFilter[] filters = {new CashierInputFilter()};
        et_price.setFilters(filters);
        // Status 3 or below shows the client row and its label. For example, 4 hides both, and the
        // client id and type from the constructor are still sent on confirm.
        if (transportCarStatus<=3){
            ll_client.setVisibility(View.VISIBLE);
            tv_0.setVisibility(View.VISIBLE);
        }else {
            ll_client.setVisibility(View.GONE);
            tv_0.setVisibility(View.GONE);
        }
    }

    /**
     * 设置要现实的内容
     *
     */
    public void setData(String driverName,String addressId) {
        // The id given here is kept as addressId, which confirm requires. Before onCreate,
        // tv_driver is null and the call has no effect.
        if (tv_driver != null) {
            tv_driver.setText(driverName);
            this.addressId=addressId;
        }
    }


    /**
     * 设置要现实的内容
     *
     */
    public void setData(String clientName,String clientId,String clientType,String cooUserId,String userId) {
        // Like the method above, this is ignored before onCreate. Otherwise it overwrites the
        // client fields that confirm sends.
        if (tv_client != null) {
            tv_client.setText(clientName);
            this.clientId=clientId;
            this.clientType=clientType;
            this.cooUserId=cooUserId;
            this.userId=userId;
        }
    }

    /**
     * 设置dialog中的点击 item 事件
     *
     * @param listener
     */
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The first failing check wins, so with no address picked, an empty price is not
                // reported yet.
                if (TextUtils.isEmpty(addressId)){
                    Tip.show("请选择地址");
                }else if (TextUtils.isEmpty(et_price.getText().toString().trim())){
                    Tip.show("请输入新运费");
                }else if (TextUtils.isEmpty(et_remark.getText().toString().trim())){
                    Tip.show("请输入说明");
                }else {
                    // The driver remark may be empty; only the address, the price and the
                    // explanation are required.
                    listener.OnCenterItemClick(clientId,clientType,addressId,et_price.getText().toString().trim(),et_remark.getText().toString().trim(),et_driver_remark.getText().toString().trim(),cooUserId,userId);
                    dismiss();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.ll_driver:
                listener.OnCenterDriverClick();
                break;
            case R.id.ll_client:
                listener.OnCenterClientClick();
                break;

        }

    }


    /**
     * 中间位置dialog 接口
     */
    public interface OnCenterItemClickListener {
        void OnCenterClientClick();
        void OnCenterDriverClick();
        void OnCenterItemClick(String clientId, String clientType,String addressId, String price, String remark,String driverRemark,String cooUserId,String userId);
    }

    ;


}
