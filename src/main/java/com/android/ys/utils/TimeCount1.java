/*
 * Countdown that shows remaining minutes in one TextView and remaining seconds in another, then
 * "00" in both when finished.
 */
package com.android.ys.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class TimeCount1 extends CountDownTimer {
    private TextView mTvTime1,mTvTime2;
    private long millisUntilFinished;
    private Context mContext;
    public TimeCount1(long millisInFuture, long countDownInterval, TextView tvTime1,TextView tvTime2, Context context) {
        super(millisInFuture,countDownInterval);
        this.mTvTime1 = tvTime1;
        this.mTvTime2 = tvTime2;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        DecimalFormat df = new DecimalFormat("##.##");
        // Long division already truncates, so for 125500 ms this shows 2, and the next line shows
        // 5500/1000 = 5, without zero padding.
        mTvTime1.setText((int)Math.floor(millisUntilFinished/(60*1000))+"");
        mTvTime2.setText(df.format((millisUntilFinished%(60*1000))/1000));
    }
    @Override
    public void onFinish() {
       mTvTime1.setText("00");
       mTvTime2.setText("00");
    }

}
