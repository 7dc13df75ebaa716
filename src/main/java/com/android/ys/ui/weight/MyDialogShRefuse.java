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
 * Dialog that returns either a written explanation or a second action, told apart by the int flag
 * of OnCenterItemClick. The context must be an Activity, because onCreate casts it to read the
 * display width.
 */
public class MyDialogShRefuse extends Dialog implements View.OnClickListener {

    private EditText et_remark;
    private int layoutResID;
    private OnCenterItemClickListener listener;
    private int[] listenedItem;
    private Context context;

    public MyDialogShRefuse(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public MyDialogShRefuse(Context context, String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_sh_refuse);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 720 px wide display gives a 648 px wide dialog.
        p.width = (display.getWidth() * 9) / 10;    //宽度设置为屏幕的9/10
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_desc).setOnClickListener(this);

        et_remark = (EditText) findViewById(R.id.et_remark);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String remark, int flag);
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

            // Sends flag 2 with an empty string and closes without asking for any text.
            case R.id.tv_desc:
                listener.OnCenterItemClick("", 2);
                this.dismiss();
                break;

            // Sends flag 1 only with non-blank text, trimmed. Blank input shows a tip and keeps
            // the dialog open.
            case R.id.tv_sure:
                if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                    Tip.show("请输入说明");
                    return;
                }
                listener.OnCenterItemClick(et_remark.getText().toString().trim(), 1);

                this.dismiss();
                break;
            default:
                break;
        }
    }
}
