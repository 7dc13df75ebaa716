/*
 * A single-choice grid dialog. It shows either the date_choose string array with a given position,
 * or a caller-supplied array with position -1. Tapping an item updates the adapter, reports the
 * index and its text to the listener, and closes the dialog. The listener must be set before the
 * user can tap an item.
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
import android.widget.GridView;

import com.android.ys.R;
import com.android.ys.adapter.MyAdapter1;

public class MyDialogGv extends Dialog implements android.view.View.OnClickListener{
	private Context mContext;
	private int layoutResID;
	private int[] listenedItem;
	private OnCenterItemClickListener listener;
	private String[] data;
	/**
	 * Handed to MyAdapter1 with the data; the array constructor sets -1, and the one-argument
	 * constructor leaves it 0 with data null.
	 */
	private int mDialogPosi;
	private MyAdapter1 adapter1;

	public MyDialogGv(Context context) {
		super(context, R.style.MyDialog);
		this.mContext =context;
	}
	
	public MyDialogGv(Context context,int posi) {
		super(context, R.style.MyDialog);
		this.mContext =context;
		data=context.getResources().getStringArray(R.array.date_choose);
		mDialogPosi = posi;
	}
	public MyDialogGv(Context context,String[] data) {
		super(context, R.style.MyDialog);
		this.mContext =context;
		this.data = data;
		mDialogPosi = -1;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog6);

		// The cast requires an Activity context.
		Display d =((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  

		WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		p.width = d.getWidth() * 9 / 10;

		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);
		GridView gv = findViewById(R.id.gv);
		adapter1 = new MyAdapter1(mContext, data, mDialogPosi);
		gv.setAdapter(adapter1);
		adapter1.setOnItemClickListener(new MyAdapter1.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The adapter is updated and refreshed before the listener is called and the
				// dialog dismissed.
				adapter1.setData(position);
				adapter1.notifyDataSetChanged();
				// The position indexes the same array given to the adapter, e.g. tapping the third
				// cell reports (2, data[2]).
				listener.OnCenterItemClick(position,data[position].toString());
				dismiss();
			}
		});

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
		public void OnCenterItemClick(int posi,String content);
	}
	
}
