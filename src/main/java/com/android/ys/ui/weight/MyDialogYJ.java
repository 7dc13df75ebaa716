package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.service.Tip;

/**
 * Price adjust dialog. flag is the current price per ton and must parse as a number, or onCreate
 * throws NumberFormatException.
 */
public class MyDialogYJ extends Dialog implements View.OnClickListener {

    private double price;
    private int layoutResID;
    private OnCenterItemClickListener listener;
    private int[] listenedItem;
    private String flag = "";
    private Context context;
    private EditText et_price, et_remark;

    public MyDialogYJ(Context context, String flag) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_yj);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (display.getWidth() * 9) / 10;    //宽度设置为屏幕的9/10
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);

        TextView tv_1 = (TextView) findViewById(R.id.tv_1);
        TextView tv_up = (TextView) findViewById(R.id.tv_up);
        TextView tv_down = (TextView) findViewById(R.id.tv_down);
        et_price = (EditText) findViewById(R.id.et_price);
        et_remark = (EditText) findViewById(R.id.et_remark);

        InputFilter[] filters = {new CashierInputFilter()};
        et_price.setFilters(filters);

        // Only the label prefix is colored; the flag value follows as plain text.
        tv_1.setText(Html.fromHtml("<font color='#333333'>当前运输价格：</font>" + flag + "元/吨"));
        et_price.setText(flag);
        et_price.setSelection(flag.length());
        price = Double.parseDouble(flag);

        // Each tap adds 5 and caps at 999: 997 becomes 999 with a tip. The field shows double
        // formatting, so 10 becomes "15.0" after one tap.
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = currentPrice() + 5;
                if (price > 999) {
                    price = 999;
                    Tip.show("价格最高为999元/吨");
                }
                et_price.setText(price + "");
                et_price.setSelection((price + "").length());
            }
        });

        // A shown value below 5 refuses the step; otherwise 12.0 becomes 7.0. Exactly 5 is still
        // allowed and gives 0.0.
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = currentPrice();
                if (price < 5) {
                    Tip.show("价格低于5元/吨，不能下调");
                } else {
                    price = price - 5;

                    et_price.setText(price + "");
                    et_price.setSelection((price + "").length());
                }
            }
        });
    }

    private double currentPrice() {
        try {
            return Double.parseDouble(et_price.getText().toString().trim());
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String price, String remark);
    }


    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;

            // Sends the price text as typed, trimmed, with no check here, so it may be empty.
            case R.id.tv_sure:
                listener.OnCenterItemClick(et_price.getText().toString().trim(), et_remark.getText().toString().trim());
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
