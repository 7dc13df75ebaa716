/*
 * Shows a centered dialog for assigning a driver, or a vehicle when flag is "car". Tapping the
 * selection row asks the host to open a picker through the listener. The host returns the choice
 * through setData, which rejects an id equal to the previous driver's. Confirm sends the stored id
 * to OnCenterItemClick only when one is set. setData does nothing until onCreate has run, because
 * tv_driver is null before then.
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

public class MyDialogZpDriver extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    /**
     * Holds the accepted selection. Empty means nothing is chosen, and confirm refuses to proceed
     * until setData stores an id that differs from oldDriverId.
     */
    private String driverId = "";
    /**
     * Only the exact value "car" switches to vehicle mode. The empty default and any other value
     * give driver mode.
     */
    private String flag = "";
    private String oldDriverName = "";
    private String oldPalteNo = "";
    private String oldDriverId = "";

    private TextView tv_driver;

    /**
     * Leaves flag empty, so a dialog built this way always runs in driver mode.
     */
    public MyDialogZpDriver(Context context, String oldDriverName, String oldPalteNo, String oldDriverId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.oldDriverName = oldDriverName;
        this.oldPalteNo = oldPalteNo;
        this.oldDriverId = oldDriverId;
    }

    public MyDialogZpDriver(Context context, String flag, String oldDriverName, String oldPalteNo, String oldDriverId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
        this.oldDriverName = oldDriverName;
        this.oldPalteNo = oldPalteNo;
        this.oldDriverId = oldDriverId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_zp_driver);
        // The context is cast to Activity, so the dialog must be built with an Activity. The width
        // is 9/10 of the display: a 1080 px screen gives 1080*9/10 = 972 px.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth() * 9 / 10;
        this.getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.ll_driver).setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_history = findViewById(R.id.tv_history);
        tv_driver = findViewById(R.id.tv_driver);

        // The history line is shown only when both the old name and the plate are non-empty;
        // otherwise it keeps its layout-defined visibility.
        if (!TextUtils.isEmpty(oldDriverName) && !TextUtils.isEmpty(oldPalteNo)) {
            tv_history.setVisibility(View.VISIBLE);
            tv_history.setText("原司机车辆为：" + oldDriverName+","+oldPalteNo);
        }

        if ("car".equals(flag)) {
            tv_title.setText("指派车辆");
            tv_1.setText("选择车辆");
            tv_driver.setHint("请选择车辆");
        } else {
            tv_title.setText("指派司机");
            tv_1.setText("选择司机");
            tv_driver.setHint("请选择司机");
        }
    }

    /**
     * Ignored when driverName is empty or the views are not yet created. In vehicle mode the id is
     * still compared with oldDriverId.
     */
    public void setData(String driverName,String id){
        if (!TextUtils.isEmpty(driverName)&&tv_driver!=null){
            Log.e("TAG",id+"---"+oldDriverId);
            // A match clears both the field and driverId, so an earlier valid pick is dropped and
            // confirm is blocked again until a different id arrives.
            if (id.equals(oldDriverId)){
                tv_driver.setText("");
                driverId = "";
                Tip.show("原有司机和目前选择司机一致，请重新选择",true);
            }else{
                tv_driver.setText(driverName);
                driverId = id;
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            // Both branches block confirm when no id is stored; only the tip text differs by mode.
            case R.id.tv_sure:
                if ("car".equals(flag)) {
                    if (TextUtils.isEmpty(driverId)) {
                        Tip.show("请选择车辆");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(driverId)) {
                        Tip.show("请选择司机");
                        return;
                    }
                }

                // The listener receives the id and then the dialog closes; the dialog itself
                // performs no assignment.
                listener.OnCenterItemClick(driverId);
                dismiss();
                break;
            case R.id.ll_driver:
                //选择司机/车辆
                if ("car".equals(flag)) {
                    // Both branches pass the fixed tag "zp", and the chosen item comes back
                    // through setData.
                    listener.OnCarClick("zp");
                } else {
                    listener.OnDriverClick("zp");
                }
                break;
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String string);
        void OnDriverClick(String driverName);
        void OnCarClick(String carNo);
    }

}
