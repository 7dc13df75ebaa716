/*
 * Shows a centered confirm dialog summarizing a project, a product and a price per ton. All three
 * come from the constructor and are written into three labelled lines in onCreate. Confirm passes
 * the flag string to the listener and closes the dialog. flag stays empty unless setData supplies
 * a remark first.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;

public class MyDialogDefault3 extends Dialog implements View.OnClickListener{
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tv_desc;
    private String flag="";
    private String addressName="",productInfoName="",price="";
    private int listenedItem[];
    private int layoutResID;
    private int delayCount;


    /**
     * The values are only stored here; they reach the screen when onCreate runs on first show.
     */
    public MyDialogDefault3(Context context, String addressName,String productInfoName,String price) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.addressName=addressName;
        this.productInfoName=productInfoName;
        this.price=price;

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_default3);

        // Needs an Activity context for this cast; the window is sized to nine tenths of the
        // display width.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth()*9 / 10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        TextView tv_desc0=findViewById(R.id.tv_desc0);
        TextView tv_desc=findViewById(R.id.tv_desc);
        TextView tv_desc1=findViewById(R.id.tv_desc1);

        tv_desc0.setText("项目："+addressName);
        tv_desc.setText("产品："+productInfoName);
        // The price is appended as given with a per-ton unit, so "35.5" reads as 35.5 yuan per
        // ton.
        tv_desc1.setText("价格："+price+"元/吨");
    }

    /**
     * 设置要现实的内容
     * @param
     */
    public void setData(String  remark){
        // Stores the remark that confirm will send to the listener.
        this.flag=remark;
        if (tv_desc!=null){
            tv_desc.setText(remark);
        }

    }

    public void setData(int delayCount,String  remark){
        this.flag=remark;
        if (tv_desc!=null){
            tv_desc.setText(remark);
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
                // Sends flag, which is "" if setData was never called; the listener must already
                // be registered.
                listener.OnCenterItemClick(flag);
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;

        }

    }

    /**
     * 中间位置dialog 接口
     *
     */
    public interface OnCenterItemClickListener{
        void OnCenterItemClick(String flag);
    };



}
