/*
 * Lists price adjustment records as item_price_yj1 rows showing a plate number, a name with a
 * per-ton unit appended, and the status text from MyUtils.getYJStatus. The list is final and is
 * set only in the constructor. Any change must therefore be made to that same list object and
 * followed by a call to notifyDataSetChanged from the caller.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.GhsBean2;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class YjLzAdapter1 extends BaseAdapter {
    private Context mContext;// 上下文

    private final List<GhsBean2.DataBean> mData;

    public YjLzAdapter1(Context context, List<GhsBean2.DataBean> data) {
        mContext = context;

        mData = data;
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_price_yj1, null);
            // The tv_car field holds the view with id tv_time, which is filled with plateNo below.
            holder.tv_car = (TextView) convertView.findViewById(R.id.tv_time);

            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getName is followed by 元/吨. For example, a name of 55 reads 55元/吨.
        holder.tv_name.setText(mData.get(position).getName() + "元/吨");
        holder.tv_car.setText(mData.get(position).plateNo);

        holder.tv_status.setText(MyUtils.getYJStatus(mData.get(position).getStatus()));

        return convertView;
    }

    class ViewHolder {
        TextView tv_car;
        TextView tv_name;


        TextView tv_status;

    }

}
