/*
 * Shows a centered dialog that asks for a written remark and hands the trimmed text to the
 * listener on confirm. The constructors decide which of title, flag and flag1 are set. onCreate
 * then runs three checks in order to fill the title, the optional line tv0 and the description,
 * and later checks override the visibility set by earlier ones. An empty remark keeps the dialog
 * open with a prompt.
 */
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
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;

public class MyDialogEdit extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private int listenedItem[];
    private int layoutResID;
    private EditText et_remark;
    private String title="",flag="",flag1="";


    public MyDialogEdit(Context context, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title=title;
    }

    public MyDialogEdit(Context context, String flag, String flag1) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag=flag;
        this.flag1=flag1;


    }
    public MyDialogEdit(Context context, String title, String flag, String flag1) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title=title;
        this.flag=flag;
        this.flag1=flag1;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_edit);

        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Requires an Activity context; a 1080 px wide screen gives a 972 px dialog.
        layoutParams.width = defaultDisplay.getWidth()*9/10;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        TextView tv_title=findViewById(R.id.tv_title);
        TextView tv_desc=findViewById(R.id.tv_desc);
        TextView tv0=findViewById(R.id.tv0);
        et_remark=findViewById(R.id.et_remark);

        // With only a title, this hides tv0. The third check below still runs because flag1 is
        // empty, and it makes tv0 visible again with empty text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv0.setVisibility(View.GONE);
        }

        // When both flag and flag1 are given, tv0 shows flag and the description shows flag1. The
        // title keeps the layout's text unless a title was also passed.
        if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(flag1)) {
            tv0.setText(flag);
            tv0.setVisibility(View.VISIBLE);
            tv_desc.setText(flag1);
        }
        // With a title and a flag but no flag1, the title is set and tv0 is shown with flag,
        // undoing the hide above.
        if (TextUtils.isEmpty(flag1)){
            tv_title.setText(title);
            tv0.setText(flag);
            tv0.setVisibility(View.VISIBLE);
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
                // The text is trimmed before the test, so "  ok " sends "ok" and a blank "   "
                // only shows the prompt.
                if (TextUtils.isEmpty(et_remark.getText().toString().trim())){
                    Tip.show("请输入说明");
                }else {
                    listener.OnCenterItemClick(et_remark.getText().toString().trim());
                    dismiss();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;

        }

    }


    /**
     * 中间位置dialog 接口
     */
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String remark);
    }

    ;


}
