/*
 * Shows a centered message dialog whose text is the string given to the constructor, with one
 * cancel control that closes it. The context must be an Activity, since onCreate casts it to size
 * the window to nine tenths of the screen width.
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

public class MyDialogDefault extends Dialog implements View.OnClickListener{
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tv_desc;
    private String flag="";


    public MyDialogDefault(Context context,String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Kept until onCreate writes it into the description view, because the view does not exist
        // before the dialog is first shown.
        this.flag=flag;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_default);

        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth()*9 / 10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setText(flag);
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
            // Cancel is the only control given a click handler, so this is the only branch onClick
            // can take.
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
        void OnCenterItemClick(String remark);
    };



}
