/*
 * Lets the user choose a start and an end date-time with a pickerview TimePickerView and reports
 * both formatted strings on confirm. One builder is configured in initCustomTimePicker. Tapping
 * the start or end row sets isStart, which the shared selection callback reads to decide which
 * Date and label to fill. Once one side is chosen, opening the other rebuilds the picker with a
 * range bounded by it, so the end cannot be picked before the start or the start after the end.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.utils.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 起止时间选择弹窗
 */

public class MyDialogDate extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    private int layoutResID;//资源ID
    private int[] listenedItem;
    private Context mContext;
    private TimePickerView pvCustomTime;
    private TimePickerBuilder pvCustomTimeBuilder;
    private TextView tv_end_time, tv_start_time;
    private Date startDate;
    private Date endData;
    private ConstraintLayout cl_parent;
    /**
     * Set by the row that opened the picker and read in onTimeSelect; false means a selection goes
     * to the end time.
     */
    private boolean isStart = false;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String start, String endTime);
    }

    public MyDialogDate(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_date);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full display width; the attributes are applied only after the views below are looked up.
        lp.width = display.getWidth(); //设置dialog宽度为屏幕宽度
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_start_time).setOnClickListener(this);
        findViewById(R.id.ll_end_time).setOnClickListener(this);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        // cl_parent must be found before initCustomTimePicker runs, because the builder attaches
        // the picker to it through setDecorView.
        cl_parent = (ConstraintLayout) findViewById(R.id.cl_parent);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        try {
            initCustomTimePicker();
        } catch (ParseException e) {
            e.printStackTrace();
        }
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
                // No check is made here. A row never picked contributes an empty string, and only
                // the end text is trimmed.
                listener.OnCenterItemClick(tv_start_time.getText().toString(), tv_end_time.getText().toString().trim());
                dismiss();
                break;
            case R.id.ll_start_time:
                isStart = true;
                if (!TextUtils.isEmpty(tv_end_time.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    // endData is non-null whenever tv_end_time has text, since both are set
                    // together in onTimeSelect.
                    calendar.setTime(endData);
                    // Null leaves the lower bound open and the end date becomes the latest
                    // choosable start. Example: if the end is noon on a given day, the start
                    // picker stops at that noon.
                    pvCustomTimeBuilder.setRangDate(null, calendar);
                    // setRangDate only changes the builder, so the picker is rebuilt for the new
                    // range to take effect.
                    pvCustomTime = pvCustomTimeBuilder.build();
                }
                // If no end is chosen, whatever picker was last built is shown as is.
                pvCustomTime.show();
                break;
            case R.id.ll_end_time:
                isStart = false;
                if (!TextUtils.isEmpty(tv_start_time.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    // Mirrors the start case: the start date becomes the earliest choosable end.
                    pvCustomTimeBuilder.setRangDate(calendar, null);
                    pvCustomTime = pvCustomTimeBuilder.build();
                }
                pvCustomTime.show();
                break;
        }
    }

    private void initCustomTimePicker() throws ParseException {
        // The builder sets up six labelled wheels, year through second, and uses cl_parent as the
        // view the picker is shown in. Every confirmed selection, from either row, arrives in this
        // one callback.
        pvCustomTimeBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("TAG", "date" + DateUtils.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                if (isStart) {
                    startDate = date;
                    tv_start_time.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    endData = date;
                    tv_end_time.setText(DateUtils.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_add = (TextView) v.findViewById(R.id.btn_add_pv);
                        tv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report the current wheel values
                                // through onTimeSelect, so this custom button acts as the picker's
                                // confirm button.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.blue3))
                .setDecorView(cl_parent);

        // This first build has no date range; onClick rebuilds from the same builder when a bound
        // is needed.
        pvCustomTime = pvCustomTimeBuilder.build();

    }

}
