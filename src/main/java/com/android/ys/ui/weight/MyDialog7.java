/*
 * Date-range dialog: onCreate sizes the window and sets both pickers to today. A tap on 确定 formats
 * both dates and refuses a start later than the end with a toast, keeping the dialog open;
 * otherwise it hands four strings to the listener set by setOnCenterItemClickListener. Any other
 * registered click, 取消 included, only dismisses.
 */
package com.android.ys.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Toast;

import com.android.ys.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 起止日期选择弹窗: on 确定 reports start and end as yyyy-MM-dd, then the same as yyyy.MM.dd.
 */
public class MyDialog7 extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener listener;
    private DatePicker dpStart, dpEnd;

    public interface OnCenterItemClickListener {
        /**
         * start and end are zero-padded yyyy-MM-dd; startDot and endDot are the same dates with
         * dots between the fields.
         */
        void OnCenterItemClick(String start, String end, String startDot, String endDot);
    }

    public MyDialog7(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_pick_date);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Nine tenths of the screen width, multiplied before dividing: 1080 px gives 972 px.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 9 / 10;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        dpStart = findViewById(R.id.dp_start);
        dpEnd = findViewById(R.id.dp_end);
        today(dpStart);
        today(dpEnd);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the picker at today by the app's clock. */
    static void today(DatePicker dp) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH and updateDate both count months from 0, so no conversion is needed here.
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static String format(DatePicker dp, String sep) {
        // getMonth() is 0-based, so a picker month of 2 prints as "03". Locale.CHINA keeps the
        // digits ASCII whatever the device locale is.
        return String.format(Locale.CHINA, "%04d%s%02d%s%02d", dp.getYear(), sep, dp.getMonth() + 1, sep, dp.getDayOfMonth());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // Clearing focus commits a value still being typed into a picker field before the date
            // is read.
            dpStart.clearFocus();
            dpEnd.clearFocus();
            String start = format(dpStart, "-"), end = format(dpEnd, "-");
            // Fixed-width, zero-padded fields make string order match date order: an unpadded
            // month 9 would sort after 10, but "09" sorts before it. Equal dates pass.
            if (start.compareTo(end) > 0) {
                Toast.makeText(getContext(), "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                // Returning here skips dismiss(), so the user can correct the range.
                return;
            }
            if (listener != null) {
                // With no listener set, the dialog still closes.
                listener.OnCenterItemClick(start, end, format(dpStart, "."), format(dpEnd, "."));
            }
        }
        dismiss();
    }
}
