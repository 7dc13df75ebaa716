/*
 * A dialog that shows one image, loaded by Glide from the resource id passed to the constructor.
 * It is centered and 90% of the screen width, and it closes on tv_sure or an outside tap. onClick
 * only dismisses it.
 */
package com.android.ys.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.ys.R;
import com.bumptech.glide.Glide;

public class MyDialogImage extends Dialog implements android.view.View.OnClickListener{
	private Context context;
	private int resLayout;
	private OnCenterItemClickListener listener;
	private String flag="";

	public MyDialogImage(Context context,int res) {
		super(context, R.style.MyDialog);
		this.context=context;
		// Holds an image resource id, not a layout; it is passed to Glide as is.
		this.resLayout=res;

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_img);

		// The cast requires an Activity context.
		Display d =((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  

		WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		p.width = d.getWidth() * 9 / 10;

		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);

		findViewById(R.id.tv_sure).setOnClickListener(this);
		ImageView iv = findViewById(R.id.iv);
		// Glide loads the image asynchronously into iv, bound to the given context.
		Glide.with(context).load(resLayout).into(iv);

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
