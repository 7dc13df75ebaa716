/*
 * Countdown for a resend-code button: while it runs the button is unclickable and shows the
 * remaining whole seconds, and when it ends the button shows the resend text and becomes clickable
 * again.
 */
package com.android.ys.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.ys.R;

public class TimeCount extends CountDownTimer {
    private TextView mGetCode;
    private Context mContext;
    public TimeCount(long millisInFuture, long countDownInterval, TextView getCode, Context context) {
        super(millisInFuture,countDownInterval);
        this.mGetCode = getCode;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mGetCode.setClickable(false);
        // Integer division truncates, so 59999 ms remaining shows as 59s.
        mGetCode.setText(millisUntilFinished/1000+"s后重新发送");
        mGetCode.setTextColor(mContext.getResources().getColor(R.color.white));
    }
    @Override
    public void onFinish() {
        mGetCode.setText(mContext.getText(R.string.again_send));
        mGetCode.setTextColor(mContext.getResources().getColor(R.color.white));
        mGetCode.setClickable(true);
    }
}
