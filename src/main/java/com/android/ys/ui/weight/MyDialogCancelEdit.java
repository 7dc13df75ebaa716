/*
 * Lets the user pick a cancellation reason from the order_cancel_desc string array, or type one,
 * and returns it to a listener on confirm. Tapping the reason row opens a popup list from PwUtils
 * anchored to that row. The chosen text appears in tv_remark and sets the shared remark field,
 * except that the array's last entry reveals the editor and takes remark from typed text instead.
 * Confirm only closes once remark is non-empty.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;
import com.android.ys.utils.PwUtils;

/**
 * 取消订单或车辆的说明编辑弹窗
 */

public class MyDialogCancelEdit extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private int layoutResID;//资源ID
    private int[] listenedItem;
    private Context context;
    private String flag = "";
    private EditText et_remark;
    private PopupWindow pw;
    private LinearLayout ll_remark;
    private TextView tv_remark;
    /**
     * Holds the reason that confirm will report. It is null until a list item is chosen, and
     * picking a preset entry overwrites any typed text.
     */
    private String remark;

    public MyDialogCancelEdit(@NonNull Context context, String flag) {
        super(context, R.style.MyDialog1);
        this.context = context;
        this.flag = flag;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String flag);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_cancel_edit);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 9 / 10; //设置dialog宽度为屏幕的9/10
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        ll_remark.setOnClickListener(this);
        et_remark = (EditText) findViewById(R.id.et_remark);
        // The editor starts non-focusable so showing the dialog does not raise the keyboard; the
        // click listener below turns focus back on only when the user taps it.
        et_remark.setFocusable(false);
        et_remark.setFocusableInTouchMode(false);
        et_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_remark.setFocusable(true);
                et_remark.setFocusableInTouchMode(true);
                et_remark.requestFocus();
                // Focus is requested first so the keyboard opened by showSoftInput targets this
                // editor.
                InputMethodManager imm = (InputMethodManager) et_remark.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_remark, 0);
            }
        });

    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark:
                String[] items = context.getResources().getStringArray(R.array.order_cancel_desc);
                // The popup is as wide as the reason row it hangs from. Its reference is kept in
                // pw so the item callback can dismiss it.
                pw = PwUtils.initLvPw1(context, items, ll_remark, ll_remark.getWidth(), R.drawable.bg_gray_kx, false, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        // Example: with a four-entry array, positions 0 to 2 store their own text
                        // as remark and hide the editor, while position 3, the last, shows the
                        // editor and uses typed text.
                        tv_remark.setText(context.getResources().getStringArray(R.array.order_cancel_desc)[position]);
                        // 最后一项为自定义说明，需手动输入
                        if (position == context.getResources().getStringArray(R.array.order_cancel_desc).length - 1) {
                            // Taken from the text already in the editor, so confirming requires typed
                            // text; the watcher keeps it current as input changes.
                            remark = et_remark.getText().toString().trim();
                            et_remark.setVisibility(View.VISIBLE);
                            et_remark.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Runs on every edit, so remark follows the trimmed editor
                                    // text; clearing the editor makes confirm refuse again.
                                    remark = s.toString().trim();
                                }
                            });
                        } else {
                            et_remark.setVisibility(View.GONE);
                            // Hiding the editor does not clear it; remark now holds the preset
                            // text instead.
                            remark = context.getResources().getStringArray(R.array.order_cancel_desc)[position];
                        }
                    }
                });
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Covers both the null before any choice and an empty typed reason, keeping the
                // dialog open with a tip.
                if (TextUtils.isEmpty(remark)) {
                    Tip.show("请输入说明");
                    return;
                }
                listener.OnCenterItemClick(remark);
                dismiss();
                break;
        }
    }
}
