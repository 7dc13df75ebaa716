/*
 * The same stepper pattern, but moving in steps of five with a default cap of 10000, inflated from
 * its own price layout. Button clicks write the new value into the field. afterTextChanged runs on
 * every text change, including setData, and stores the value, caps it at goods_storage and
 * notifies the listener.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;

public class AmountViewPrice extends LinearLayout implements View.OnClickListener, TextWatcher {

    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;

    private int amount = 0;
    /**
     * Cap for the value; both the increase button and typed input are held to it.
     */
    private int goods_storage = 10000;

    public AmountViewPrice(Context context) {
        this(context, null);
    }

    public AmountViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount_price, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        //设置光标在最后
        if (etAmount.getText().toString().trim().length() > 0) {
            etAmount.setSelection(etAmount.getText().toString().trim().length());
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            int temp = amount;
            // Decreases only when the value is above five, so values from 1 to 5 stay put: 7
            // becomes 2, while 5 stays 5.
            if (temp > 5) {
                amount = temp - 5;
                etAmount.setText(amount + "");
            }

        } else if (id == R.id.btnIncrease) {
            int temp = amount;
            // The value is checked before five is added, so it can pass the cap: 9998 becomes
            // 10003, and afterTextChanged then rewrites the field to 10000.
            if (temp < goods_storage) {
                amount = temp + 5;
                etAmount.setText(amount + "");
            }

        }
        etAmount.clearFocus();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int st, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        int modify = Integer.valueOf(s.toString());
        amount = modify;
        // Rewriting the text re-enters this method with the capped value, which then reaches the
        // listener; the over-limit value is never reported.
        if (modify > goods_storage) {
            etAmount.setText("" + goods_storage);
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, modify);
        }
    }

    public void setData(Integer data){
        // The setText below triggers afterTextChanged, so setting data also notifies the listener.
        this.amount=data;
        etAmount.setText("" + amount);
    }

    public int getData(){
        return this.amount;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private OnAmountChangeListener mListener;

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }


}
