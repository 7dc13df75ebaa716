// Stand-in for Android-PickerView's TimePickerView: a dialog of number pickers (under the app's custom layout if given).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    private final LinearLayout root;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar cal = Calendar.getInstance();
    private final Calendar start, end;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener custom, boolean[] type,
                          String[] labels, Calendar date, Calendar start, Calendar end, String title) {
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (date != null) cal.setTimeInMillis(date.getTimeInMillis());
        clamp();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View v = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(v);
            custom.customLayout(v);
        } else {
            TextView t = new TextView(context);
            t.setText(title);
            root.addView(t);
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            root.addView(ok);
        }
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            NumberPicker p = pickers[i] = new NumberPicker(context);
            final int f = i;
            p.setOnValueChangedListener((np, o, n) -> set(f, n));
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (labels != null) {
                TextView l = new TextView(context);
                l.setText(labels[i]);
                row.addView(l);
            }
        }
        root.addView(row);
        sync();
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    private void set(int f, int value) {
        int day = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(FIELDS[f], f == 1 ? value - 1 : value);
        if (f != 2) cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        sync();
    }

    private void sync() {
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i];
            if (p == null) continue;
            p.setMinValue(i == 0 ? (start == null ? 1900 : start.get(Calendar.YEAR)) : i < 3 ? 1 : 0);
            p.setMaxValue(i == 0 ? (end == null ? 2100 : end.get(Calendar.YEAR)) : i == 1 ? 12
                    : i == 2 ? cal.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59);
            p.setValue(cal.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    private void clamp() {
        if (start != null && cal.before(start)) cal.setTimeInMillis(start.getTimeInMillis());
        if (end != null && cal.after(end)) cal.setTimeInMillis(end.getTimeInMillis());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        clamp();
        sync();
        // Passes the dialog's root layout as the view, where Android-PickerView passes the view
        // that was clicked.
        listener.onTimeSelect(cal.getTime(), root);
    }
}
