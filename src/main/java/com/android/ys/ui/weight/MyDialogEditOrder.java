/*
 * A centered dialog for editing an order's transport price: as the user types a unit price it
 * shows that price times the tonnage given to the constructor, in 元. Confirm passes the trimmed
 * price text to the registered listener and closes. Tapping the xh or address row only notifies
 * the listener and keeps the dialog open, so the caller can push new values back through setData.
 * The listener must be set before the user taps anything except cancel, because those clicks call
 * it directly.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ys.R;

public class MyDialogEditOrder extends Dialog implements android.view.View.OnClickListener{
	private Context context;
	
	private OnCenterItemClickListener listener;
	private EditText et_price;
	private TextView tv_xh,tv_address,tv_money;
	/**
	 * tons multiplies the typed unit price into the total shown in tv_money.
	 */
	private double tons,price;
	
	public MyDialogEditOrder(Context context,double tons,double price) {
		super(context, R.style.MyDialog);
		this.context=context;
		this.price=price;
		this.tons=tons;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_edit_order);

		  // The context is cast to Activity, so passing any other Context throws
		  // ClassCastException here.
		  Display d =((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  

		  WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		  // Integer arithmetic, so the width is truncated, e.g. a 1080 px wide screen gives 972
		  // px.
		  p.width = d.getWidth() * 9 / 10;    //宽度为屏幕90%  

		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);
		findViewById(R.id.tv_sure).setOnClickListener(this);
		findViewById(R.id.tv_cancle).setOnClickListener(this);
		findViewById(R.id.ll_address).setOnClickListener(this);
		findViewById(R.id.ll_xh).setOnClickListener(this);
		et_price=findViewById(R.id.et_trans_price);
		tv_xh=findViewById(R.id.tv_xh);
		tv_address=findViewById(R.id.tv_address);
		tv_money=findViewById(R.id.tv_money);
		InputFilter[] filters = {new CashierInputFilter()};
		et_price.setFilters(filters);

		et_price.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Each edit recomputes the total, e.g. "12.5" with tons 30 shows "375.0元", while
				// empty or blank text shows "0元".
				if (s.toString().trim().length() > 0) {
					tv_money.setText((Double.parseDouble(s.toString().trim()) * tons) + "元");
				} else {
					tv_money.setText("0元");
				}

			}
		});
		}
	/**
	 * The views exist only after onCreate and the text is not stored, so a call made before the
	 * dialog is shown has no effect.
	 */
	public void setData(String address){
		if (tv_address!=null){
			tv_address.setText(address);
		}
	}
	public void setData(String address,String xh)
	{
		if (tv_address!=null){
			tv_address.setText(address);
		}
		if (tv_xh!=null){
			tv_xh.setText(xh);
		}
	}
	public void setOnCenterItemClickListener(
			OnCenterItemClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			// The raw trimmed text is passed, possibly empty; parsing it is left to the listener.
			listener.OnCenterItemClick(et_price.getText().toString().trim());
			dismiss();
			break;
			case R.id.tv_cancle:
				dismiss();
		break;
		// Fixed tag strings identify the row, and the dialog stays open.
		case R.id.ll_xh:
		listener.OnCenterXhClick("xh");
		break;
		case R.id.ll_address:
		listener.OnCenterAddressClick("address");
		break;

		}
	}
	public interface OnCenterItemClickListener {
		public void OnCenterItemClick(String price);
		public void OnCenterXhClick(String xh);
		public void OnCenterAddressClick(String address);
	}

	
}
