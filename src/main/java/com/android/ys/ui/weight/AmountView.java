/*
 * A quantity stepper built from an inflated layout, with a number field between a decrease and an
 * increase button. Button clicks change the count by one and write it to the field. Every text
 * change, whether typed, set by a button or set by setData, goes through afterTextChanged, which
 * stores the value, caps it at the stock limit and then tells the listener. The field text and the
 * amount field stay in step this way, so the listener sees each accepted value.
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

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;

    private int amount = 0;
    /**
     * Upper bound for the count: the increase button stops here, and typed values above it are
     * rewritten to it.
     */
    private int goods_storage = 99;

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

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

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
            // Buttons never take the count below zero; at zero the click does nothing except clear
            // focus.
            if (temp > 0) {
                amount = temp - 1;
                etAmount.setText(amount + "");
            }

        } else if (id == R.id.btnIncrease) {
            int temp = amount;
            if (temp < goods_storage) {
                amount = temp + 1;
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
        // The typed value is stored before the cap check, so a value over the limit is held only
        // until the rewrite below re-enters this method.
        int modify = Integer.valueOf(s.toString());
        amount = modify;
        // Example with limit 99: typing 150 stores 150 and sets the text to 99. That runs this
        // method again, which stores 99 and notifies the listener with 99, so the listener never
        // sees 150.
        if (modify > goods_storage) {
            etAmount.setText("" + goods_storage);
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, modify);
        }
    }


    public void setData(Integer data){
        this.amount=data;
        etAmount.setText("" + amount);
    }

    public int getData(){
        return this.amount;
    }

}
