/*
 * Binds a list of UniversalBean.UniversalData rows to item_task_order views, one row per site with
 * its name, status, car counts and tonnages. The list starts null and is supplied later through
 * setData, which also triggers a redraw. Until then getCount reports zero, so getView is never
 * asked for a row. getView reuses recycled rows through a ViewHolder kept as the view tag, and it
 * recomputes the derived counts from each row's fields on every bind.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class TaskOrderAdapter extends BaseAdapter {
	private Context mContext;// 上下文
	/**
	 * Null until setData is called. getView indexes it directly by position and relies on getCount
	 * having reported its size.
	 */
	private List<UniversalBean.UniversalData> mData;

	public TaskOrderAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		if (mData == null) {
			return 0;
		}
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated once and
		// every child is looked up and cached in the holder. The else branch skips all
		// findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_task_order, null);
			holder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
			holder.tv_pro = (TextView) convertView.findViewById(R.id.tv_pro);
			holder.tv_dh = (TextView) convertView.findViewById(R.id.tv_dh);
			holder.tv_bc = (TextView) convertView.findViewById(R.id.tv_bc);
			holder.tv_cc = (TextView) convertView.findViewById(R.id.tv_cc);
			holder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.tv_address = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tv_jhc = (TextView) convertView
					.findViewById(R.id.tv_jhc);
			holder.tv_wcc = (TextView) convertView
					.findViewById(R.id.tv_wcc);
			holder.tv_wwc = (TextView) convertView
					.findViewById(R.id.tv_wwc);
			holder.tv_wpc = (TextView) convertView
					.findViewById(R.id.tv_wpc);
			holder.tv_ysz = (TextView) convertView
					.findViewById(R.id.tv_ysz);
			holder.tv_dzc = (TextView) convertView
					.findViewById(R.id.tv_dzc);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_pro.setText(mData.get(position).siteName);
		holder.tv_jhc.setText(mData.get(position).totalCar+"");
		holder.tv_wcc.setText(mData.get(position).completeCarNum+"");
		// The unfinished car count is derived rather than stored: totalCar minus completeCarNum.
		// For example, 10 planned and 4 complete shows 6.
		holder.tv_wwc.setText((mData.get(position).totalCar-mData.get(position).completeCarNum)+"");
		holder.tv_status.setText(MyUtils.getOrderProStatus(mData.get(position).siteStatus));
		// Html.fromHtml renders the label and the ton unit in gray #777777, while the value
		// between them keeps the view's own text color.
		holder.tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>"+mData.get(position).totalWeight+"<font color='#777777'>吨</font>"));
		holder.tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>"+mData.get(position).completeTons+"<font color='#777777'>吨</font>"));
		holder.tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>"+mData.get(position).totalDiffWeight+"<font color='#777777'>吨</font>"));
		
		
		
		// The count of cars not yet dispatched is totalCar minus sendCarNum. For example, 10 and 7
		// shows 3, concatenated after the gray label.
		holder.tv_wpc.setText(Html.fromHtml("<font color='#777777'>未派车  </font>"+(mData.get(position).totalCar-mData.get(position).sendCarNum)));
		holder.tv_dzc.setText(Html.fromHtml("<font color='#777777'>待装车  </font>"+mData.get(position).noLoadCarNum));
		holder.tv_ysz.setText(Html.fromHtml("<font color='#777777'>运输中  </font>"+mData.get(position).transitCarNum));
		holder.tv_cz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_pro;
		TextView tv_jhc;
		TextView tv_wcc;// 完成车
		TextView tv_wwc;// 未完成车
		TextView tv_wpc;// 未派车
		TextView tv_dzc;// 待装车
		TextView tv_ysz;// 运输中
		
		TextView tv_dh;
		TextView tv_cc;
		TextView tv_bc;
		TextView tv_status;
		TextView tv_address;

		TextView tv_2;
		TextView tv_cz;

	}

	/**
	 * Replaces the backing list by reference and calls notifyDataSetChanged, so the list view
	 * re-queries getCount and rebinds the visible rows.
	 */
	public void setData(List<UniversalBean.UniversalData> data) {
		mData = data;
		notifyDataSetChanged();
	}
}
