/*
 * Shows a centered confirm dialog from the dialog_default2 layout, always built with a delay count
 * and a message key. When the key is "djs", the title and two description lines become a delay
 * request showing the count as the current attempt. Any other key is shown as the message itself.
 * Confirm sends the key, or a text later given to setData, to the listener and closes the dialog.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;

public class MyDialogDefault2 extends Dialog implements View.OnClickListener{
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tv_desc,tv_desc1;
    private String flag="";
    private int listenedItem[];
    private int layoutResID;
    private int delayCount;


    public MyDialogDefault2(Context context, int delayCount, String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.delayCount=delayCount;
        this.flag=flag;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_default2);

        // The context must be an Activity for this cast; the width becomes 9/10 of the screen, so
        // 720 px gives 648 px.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth()*9 / 10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        TextView title=findViewById(R.id.tv_title);
        TextView tv_desc1=findViewById(R.id.tv_desc1);

        tv_desc = findViewById(R.id.tv_desc);
        // Shown as it is unless the delay branch below replaces it.
        tv_desc.setText(flag);
        if ("djs".equals(flag)){
            title.setText("延时申请");
            tv_desc.setText(Html.fromHtml("申请延时<font color='#D86666'>10分钟</font>"));
            // With delayCount 3 the line reports the 3rd attempt out of at most 5.
            tv_desc1.setText(Html.fromHtml("<font color='#D86666'>*</font>最多可申请延时<font color='#D86666'>5</font>次（当前第<font color='#D86666'>"+delayCount+"</font>次） 申请间隔最少五分钟"));


        }

    }

    /**
     * 设置要现实的内容
     * @param
     */
    public void setData(String  remark){
        // Replaces both the visible message, once onCreate has run, and the value that confirm
        // passes on.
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
                // A listener must be registered before confirm is tapped, since it is called
                // directly.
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
