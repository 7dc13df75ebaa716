/*
 * Lists price adjustment requests as item_price_yj rows with the new price per ton, the reason,
 * the apply time and the status text. It reads only afterPrice, so the old price is not shown. It
 * shows applyTime as the string stored on the record rather than formatting a timestamp.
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

public class YjPriceAdapter extends BaseAdapter {
    private Context mContext;// 上下文

    private List<GhsBean2.DataBean> mData;

    /**
     * With this constructor mData stays null and getCount returns 0. No method in this class
     * assigns mData later, so the list stays empty.
     */
    public YjPriceAdapter(Context context) {
        mContext = context;
    }

    public YjPriceAdapter(Context context, List<GhsBean2.DataBean> data) {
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

    /**
     * Rebinds all four texts on every call, so recycled rows never keep another record's values.
     * For example, an afterPrice of 55 shows 修改价格：55元/吨.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_price_yj, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_price_trans = (TextView) convertView.findViewById(R.id.tv_price_trans);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_price_trans.setText("修改价格：" + mData.get(position).getAfterPrice() + "元/吨");
        holder.tv_reason.setText("修改原因：" + mData.get(position).getRemark());
        holder.tv_time.setText(mData.get(position).getApplyTime());
        holder.tv_status.setText(MyUtils.getYJStatus(mData.get(position).getStatus()));
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_reason;
        TextView tv_status;
        TextView tv_price_trans;

    }

}
