/*
 * A dialog that shows one image loaded by Glide from the string in flag, typically a path or URL.
 * no_image is shown if the load fails, and nothing is loaded when flag is empty. It is centered
 * and 90% of the screen width, and it closes on tv_sure or an outside tap.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ys.R;
import com.bumptech.glide.Glide;

public class MyDialogImage1 extends Dialog implements android.view.View.OnClickListener{
	private Context context;
	private int layoutResID;
	private int[] listenedItem;
	private String flag="";
	private OnCenterItemClickListener listener;
	private TextView tv_desc;

	public MyDialogImage1(Context context) {
		super(context, R.style.MyDialog);
		this.context=context;
	}
	
	public MyDialogImage1(Context context,String flag) {
		super(context, R.style.MyDialog);
		this.context=context;
		this.flag=flag;

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_img1);

		// The cast requires an Activity context.
		Display d =((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  

		WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		p.width = d.getWidth() * 9 / 10;    //宽度为屏幕90%  

		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);

		findViewById(R.id.tv_sure).setOnClickListener(this);
		ImageView iv = findViewById(R.id.iv);
		// flag is read only here, so the image comes from the constructor argument or from a
		// setData call made before the dialog is first shown.
		if (!TextUtils.isEmpty(flag)){
			Glide.with(context).load(flag).error(R.mipmap.no_image).into(iv);
		}

	}

	/**
	 * Replaces flag; after onCreate has run, this does not reload the image.
	 */
	public void setData(String data){
		flag=data;

		if (tv_desc!=null){
			tv_desc.setText(data);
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
			dismiss();
			break;

		}

	}
	public interface OnCenterItemClickListener {
		public void OnCenterItemClick(String name);
	}
	
}
