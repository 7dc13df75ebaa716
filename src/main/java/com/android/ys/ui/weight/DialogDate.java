/*
 * Builds its rows in code in onCreate: one row per entry of LABELS plus a final cancel row, in a
 * full-width window at the bottom of the screen. A tap dismisses the dialog. For a range row with
 * a listener set, it formats today and the range start and passes them on with the label and the
 * day count.
 */
package com.android.ys.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间段选择弹窗: a list of ranges ending today; a tap reports start and end (yyyy-MM-dd), the
 * range's label and its number of days.
 */
public class DialogDate extends Dialog {
    private static final String[] LABELS = {"今天", "近7天", "近30天", "近90天", "近一年"};
    /**
     * Parallel to LABELS; the two arrays must keep the same length and order.
     */
    private static final int[] DAYS = {1, 7, 30, 90, 365};
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String start, String end, String label, int days);
    }

    public DialogDate(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        float dp = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // The loop runs one step past the last label to add the cancel row, which reports nothing.
        for (int i = 0; i <= LABELS.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setTextColor(i < LABELS.length ? 0xFF333333 : 0xFF999999);
            tv.setText(i < LABELS.length ? LABELS[i] : "取消");
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (index < LABELS.length && listener != null) {
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Calendar c = Calendar.getInstance();
                        String end = f.format(c.getTime());
                        // The start moves back DAYS minus one days so that today counts: 7 gives
                        // six days ago, and 1 gives today for both start and end. Calendar rolls
                        // over month and year ends.
                        c.add(Calendar.DAY_OF_MONTH, 1 - DAYS[index]);
                        listener.OnCenterItemClick(f.format(c.getTime()), end, LABELS[index], DAYS[index]);
                    }
                }
            });
            root.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * dp));
        }
        setContentView(root);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is widened to the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }
}
