/*
 * Shows a centered dialog for choosing a driver and a car for one dispatch. The two choice rows
 * only report taps to the listener. The caller sends the picks back through the setData methods,
 * which fill the rows and set driverId, carId and isLink. Confirm hands both ids to the listener
 * once both are chosen, or once the car already has a bound driver. The views exist only after
 * onCreate, so setData calls made before the dialog is first shown change nothing.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;

public class MyDialogDd extends Dialog implements View.OnClickListener{
    /**
     * Must be an Activity, because onCreate casts it to read the display size.
     */
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tv_driver,tv_car,tv_desc;
    private String driverId="";
    private String carId="";
    // true when the selected car already has a bound driver
    private boolean isLink;


    public MyDialogDd(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        isLink=false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_dd);

        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplies before dividing in int arithmetic, so a 1080 px display gives 1080*9/10 = 972
        // px.
        layoutParams.width = defaultDisplay.getWidth()*9 / 10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.ll_driver).setOnClickListener(this);
        findViewById(R.id.ll_car).setOnClickListener(this);


        tv_desc = findViewById(R.id.tv_desc);
        tv_driver = findViewById(R.id.tv_driver);
        tv_car= findViewById(R.id.tv_car);


    }

    /**
     * 设置要现实的内容
     * @param txtDeliverName
     */
    public void setData(String txtDeliverName,String driverId){
        // A manual driver pick clears isLink, so confirm then needs both a driver id and a car id.
        // An empty name is ignored and the earlier pick stays.
        if (!TextUtils.isEmpty(txtDeliverName)) {
            if (tv_driver!=null) {
                isLink=false;
                tv_driver.setText(txtDeliverName);
                this.driverId=driverId;

            }
        }

    }
    /**
     * 设置要现实的内容
     *  @param txtDriverName
     * @param txtCarNo
     * @param driverIds
     * @param carId
     */
    public void setData(String txtDriverName, String driverId, String txtCarNo, String carId,String driverName,String driverIds) {
        if (!TextUtils.isEmpty(txtDriverName)) {
            if (tv_driver!=null) {
                tv_driver.setText(txtDriverName);
                this.driverId=driverId;

            }
        }
        if (!TextUtils.isEmpty(txtCarNo)) {
            if (tv_driver!=null) {
                tv_car.setText(txtCarNo);
                this.carId=carId;
            }
        }
        // A non-empty bound-driver string wins over the manual driver: the row is cleared,
        // driverIds replaces driverId, and isLink lets confirm pass. The guard checks tv_desc,
        // which onCreate assigns together with tv_driver.
        if (!TextUtils.isEmpty(driverName) && tv_desc!=null) {
            isLink=true;
            tv_driver.setText("");
            this.driverId=driverIds;
            // split drops trailing empty parts, so "A,B" gives two parts and the whole string is
            // shown, while "A," gives one part and shows only "A".
            if (driverName.contains(",")) {
                String driver[] = driverName.split(",");
                if (driver.length > 1) {
                    tv_desc.setText("当前选中车辆 " + txtCarNo + " 已绑定司机 " + driverName  + " 无须再选择司机");
                } else {
                    tv_desc.setText("当前选中车辆 " + txtCarNo + " 已绑定司机 " + driver[0] + " 无须再选择司机");
                }
            } else {
                tv_desc.setText("当前选中车辆 " + txtCarNo + " 已绑定司机 " + driverName + " 无须再选择司机");
            }
        }else {
            // No bound driver: the driver picked before (passed in above) stays.
            isLink=false;
            tv_desc.setText("");
        }

    }

    /**
     * 设置dialog中的点击 item 事件
     * @param listener
     */
    public void  setOnCenterItemClickListener(OnCenterItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                Log.e("TAG","link--"+isLink+"--"+carId+"--"+driverId);
                // Example: with isLink false, driverId "7" and carId "", the check fails and a
                // prompt asks for both picks.
                if (isLink ||(!TextUtils.isEmpty(driverId) && !TextUtils.isEmpty(carId))){
                    // A listener must be registered before any tap, since it is called directly
                    // here.
                    listener.OnCenterItemClick(driverId,carId);
                    dismiss();
                }else {
                    Tip.show("请选择司机和车辆");
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            // Row taps leave the dialog open so the caller can show its own picker and then call
            // setData.
            case R.id.ll_driver:
                listener.setOnDriverClick();
                break;
            case R.id.ll_car:
                listener.setOnCarClick();
                break;

        }

    }

    /**
     * 中间位置dialog 接口
     *
     */
    public interface OnCenterItemClickListener{
        void OnCenterItemClick(String driverId,String carId);
        void setOnDriverClick();
        void setOnCarClick();
    };



}
