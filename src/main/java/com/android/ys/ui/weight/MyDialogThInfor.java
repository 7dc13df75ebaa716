package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.ys.R;
import com.android.ys.service.Tip;

/**
 * Collects a contact name and phone number. The context must be an Activity, because onCreate
 * casts it to read the display width.
 */
public class MyDialogThInfor extends Dialog implements View.OnClickListener {

    private EditText et_name, et_tel;
    private int layoutResID;
    private OnCenterItemClickListener listener;
    private int[] listenedItem;
    private Context context;

    public MyDialogThInfor(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_th_infor);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (display.getWidth() * 9) / 10;    //宽度设置为屏幕的9/10
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        et_name = (EditText) findViewById(R.id.et_name);
        et_tel = (EditText) findViewById(R.id.et_tel);
    }

    public interface OnCenterItemClickListener {
        /**
         * content receives the phone number from et_tel.
         */
        void OnCenterItemClick(String name, String content);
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

            // Name is checked before phone. The first blank field shows its own tip and the dialog
            // stays open. Both values are sent trimmed.
            case R.id.tv_sure:
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    Tip.show("请输入联系人名称");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    Tip.show("请输入联系人电话");
                    return;
                }
                listener.OnCenterItemClick(et_name.getText().toString().trim(), et_tel.getText().toString().trim());

                this.dismiss();
                break;
            default:
                break;
        }
    }
}
