/*
 * A list dialog with two modes, chosen by whether a String array was passed in. In summary mode it
 * shows a title, a total balance in 万元 and finance rows supplied through setData. In picker mode
 * it lists the strings and reports each tap to the listener while staying open. Both modes close
 * on tv_sure, iv_cancel or an outside tap, and setData may be called before or after the dialog is
 * shown.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.ListViewAdapter1;
import com.android.ys.bean.FinanceListBean1;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class MyDialogList extends Dialog implements android.view.View.OnClickListener{
	private Context context;
	
	private int layoutResID;
	private int[] listenedItem;
	private OnCenterItemClickListener listener;
	private TextView tv_total, tv_title;
	private ListView lv;
	private List<FinanceListBean1.DataBean.ListBalanceBean.ListBean> mJsData;
	private ListViewAdapter1 viewAdapter1;
	private double totalBalance;
	private String name;
	private String[] data;
	private String statusText;
	private int status;

	public MyDialogList(Context context) {
		super(context, R.style.MyDialog);
		this.context=context;
	}
	public MyDialogList(Context context,String[] data) {
		super(context, R.style.MyDialog);
		this.context=context;
		this.data = data;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.dialog_list);
		
		findViewById(R.id.iv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_sure).setOnClickListener(this);
		tv_total = findViewById(R.id.tv_total);
		tv_title = findViewById(R.id.tv_title);
		lv = findViewById(R.id.lv);

		  // The cast requires an Activity context.
		  Display d =((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  

		  WindowManager.LayoutParams p =getWindow().getAttributes();  //获取对话框当前的参数值  

		  p.width = d.getWidth() * 9 / 10;    //宽度为屏幕90%  

		getWindow().setAttributes(p); //设置生效
		
		setCanceledOnTouchOutside(true);

		// Applies values stored by a setData call made before the dialog was shown.
		if (data == null) {
			tv_title.setText(name+"项目一览");
			tv_total.setText(MyUtils.getMoney(totalBalance+"")+"万元");
		}
		viewAdapter1 = new ListViewAdapter1(context);
		lv.setAdapter(viewAdapter1);
		// Rows stored by an earlier setData are handed to the freshly created adapter.
		if (mJsData != null) {
			viewAdapter1.setData(mJsData);
		}
		if (data != null){
			viewAdapter1.setData(data);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The first entry is reported with status -1 and the others with their index,
					// e.g. tapping index 2 gives (data[2], 2) and tapping index 0 gives (data[0],
					// -1).
					statusText = data[position];
					status = position;
					if (position ==0){
						status = -1;
					}
					listener.OnCenterItemClick(statusText,status);

				}
			});
		}
	}
	
	/**
	 * Always stores the values so onCreate can apply them later; the views and adapter are updated
	 * at once only when onCreate has already created them.
	 */
	public void setData(List<FinanceListBean1.DataBean.ListBalanceBean.ListBean> jsData,double total, String name) {
		this.mJsData = jsData;
		this.totalBalance = total;
		this.name = name;
		if (tv_total != null && tv_title != null) {
			tv_title.setText(name + "项目一览");
			// The total is passed to MyUtils.getMoney as its double string form, e.g. 12.5 becomes
			// "12.5".
			tv_total.setText(MyUtils.getMoney(total + "") + "万元");
			viewAdapter1.setData(mJsData);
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
		case R.id.iv_cancel:
			dismiss();
			break;
		}

	}
	public interface OnCenterItemClickListener {
		public void OnCenterItemClick(String name,int status);
	}

	
}
