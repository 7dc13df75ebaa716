/*
 * Single-date dialog built on the range layout. onCreate hides the start label and the end row,
 * opens the remaining picker at today and, when noFuture is set, caps it at the current time. 确定
 * reports the chosen date to the listener, and any click dismisses.
 */
package com.android.ys.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.android.ys.R;

/**
 * 日期选择弹窗: on 确定 reports year, month (1-12) and day. noFuture keeps dates after today out
 * of reach.
 */
public class MyDialog8 extends Dialog implements View.OnClickListener {
    /**
     * Read only in onCreate, so it must be fixed at construction.
     */
    private final boolean noFuture;
    private OnCenterItemClickListener listener;
    private DatePicker dp;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(int year, int month, int day);
    }

    public MyDialog8(Context context, boolean noFuture) {
        super(context, R.style.MyDialog);
        this.noFuture = noFuture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_pick_date);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 9 / 10;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_start_label).setVisibility(View.GONE);
        findViewById(R.id.ll_end).setVisibility(View.GONE);
        dp = findViewById(R.id.dp_start);
        MyDialog7.today(dp);
        if (noFuture) {
            // The cap is the moment the dialog is created, so today stays selectable and later
            // days do not.
            dp.setMaxDate(System.currentTimeMillis());
        }
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, 确定 only dismisses.
        if (v.getId() == R.id.tv_sure && listener != null) {
            // Commits a value still being typed into the picker before it is read.
            dp.clearFocus();
            // The month is 0-based in the picker, so 1 is added: the listener gets 1 for January.
            listener.OnCenterItemClick(dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth());
        }
        dismiss();
    }
}
