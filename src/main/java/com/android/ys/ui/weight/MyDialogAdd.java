/*
 * Collects a company name, a contact name and a phone number in a centered dialog and hands all
 * three to a registered listener when confirm is tapped. The constructor's flag prefills the phone
 * field in onCreate, and setData can replace it later. A type of "trans" swaps the intro text,
 * label and name hint for a transport company. Confirm checks each field in turn and keeps the
 * dialog open on the first empty one.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;

/**
 * 添加信息弹窗
 */

public class MyDialogAdd extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private int layoutResID;//资源ID
    private int[] listenedItem;
    private Context context;
    private String flag = "";
    private EditText et_com, et_tel, et_name;
    private String type;

    public MyDialogAdd(@NonNull Context context, String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
    }

    public MyDialogAdd(@NonNull Context context, String flag, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
        this.type = type;
    }

    /**
     * Receives the trimmed values in the order company, name, phone, which differs from the order
     * the fields are checked in.
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String com, String name, String tel);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_add);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer math multiplies before dividing, so a 1080-pixel-wide display gives a 972-pixel
        // dialog.
        lp.width = display.getWidth() * 9 / 10; //设置dialog宽度为屏幕的9/10
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        TextView tv1 = (TextView) findViewById(R.id.tv1);
        TextView tv3 = (TextView) findViewById(R.id.tv_3);

        et_tel = (EditText) findViewById(R.id.et_tel);
        et_name = (EditText) findViewById(R.id.et_name);
        et_com = (EditText) findViewById(R.id.et_com);
        // flag must be non-null here. The caret is placed after the prefilled number so typing
        // appends to it.
        et_tel.setText(flag);
        et_tel.setSelection(flag.length());
        if ("trans".equals(type)) {
            tv1.setText("您所要添加的运输公司信息在系统中不存在，我们可以根据您提供的信息自动建立档案并完成和您的绑定关系。");
            tv3.setText("主体名称");
            et_name.setHint("请输入运输公司名称");
        }
    }

    /**
     * et_tel is only assigned in onCreate, so call this after the dialog has been shown. A null or
     * empty flag is stored but leaves the field's text unchanged.
     */
    public void setData(String flag) {
        this.flag = flag;
        if (!TextUtils.isEmpty(flag))
            et_tel.setText(this.flag);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Each check trims first, so a field holding only spaces counts as empty and shows
                // its tip without dismissing.
                if (TextUtils.isEmpty(et_com.getText().toString().trim())) {
                    Tip.show("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    Tip.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    Tip.show("请输入名称");
                    return;
                }
                // A listener must have been registered before confirm is tapped.
                listener.OnCenterItemClick(et_com.getText().toString().trim(), et_name.getText().toString().trim(), et_tel.getText().toString().trim());
                dismiss();
                break;
        }
    }
}
