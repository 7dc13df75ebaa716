/*
 * Shows a list of flow orders as rows in a list widget, reusing each inflated row through a
 * ViewHolder kept in the view's tag. Callers pass the orders to setData, which stores the list
 * reference and asks the widget to redraw. getView then fills each row with the order number,
 * customer name, status text, formatted time, price per ton, a car summary and a bargaining badge.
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
import com.android.ys.bean.OrdersBean;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class YjLzAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrdersBean.DataBean.FlowOrderListBean> mData;
    private List<GhsBean2.DataBean> yjData;
    private int mPosi;

    public YjLzAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Before setData is called, or after it is given null, the list has no rows, so getView is
        // never asked to read mData.
        return mData == null ? 0 : mData.size();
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
        ViewHolder holder = null;
        // The row layout is inflated and its views looked up only when the framework has no
        // recycled row; a recycled row already carries its holder in the tag.
        if (convertView == null) {
            holder= new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ys_lz, null);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_wl = (TextView) convertView.findViewById(R.id.tv_wl);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_yj = (TextView) convertView.findViewById(R.id.tv_yj);
            holder.tv_order_num = (TextView) convertView.findViewById(R.id.tv_order_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //订单编号
        holder.tv_order_num.setText(mData.get(position).getOrderNo());
        //物流
        holder.tv_wl.setText(mData.get(position).getCustomerName());
        //状态
        holder.tv_status.setText(MyUtils.getOrderStatus(mData.get(position).getOrderStatus()));
        //时间
        holder.tv_date.setText(DateUtils.getLongToDate(mData.get(position).getOrderTimeLong(), "MM-dd HH:mm"));
        //运输单价
        holder.tv_price.setText(mData.get(position).getTransportPrice() + "元/吨");

        // Each car entry adds its type, count and two spaces. For example, entries (30, 2) and
        // (35, 1) give "车型 30吨2车  35吨1车  ". A null or empty list shows only "车型 ".
        List<OrdersBean.DataBean.FlowOrderListBean.CarInfoListBeanX> carInfoList = mData.get(position).getCarInfoList();
        if (carInfoList != null && carInfoList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < carInfoList.size(); i++) {
                buffer.append(carInfoList.get(i).getCarType() + "吨"+ carInfoList.get(i).getCarNum() + "车  ");
            }
            holder.tv_car_type.setText("车型 " + buffer.toString());
        } else {
            holder.tv_car_type.setText("车型 ");
        }

        //议价标识
        if ("0".equals(mData.get(position).getConfirmingBargain())) {
            holder.tv_yj.setVisibility(View.VISIBLE);

        } else {
            holder.tv_yj.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setData(List<OrdersBean.DataBean.FlowOrderListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<OrdersBean.DataBean.FlowOrderListBean> getData() {
        return mData;
    }

    /**
     * This overload stores a second list and an index in their own fields and then redraws. It
     * leaves mData alone, so the row count does not change.
     */
    public void setData(List<GhsBean2.DataBean> data, int posi) {
        yjData = data;
        mPosi = posi;
        notifyDataSetChanged();
    }


    /**
     * Holds the views found for one inflated row, so findViewById runs once per row and not on
     * every bind.
     */
    class ViewHolder {
        TextView tv_date, tv_car_type, tv_price, tv_wl, tv_yj, tv_status;
        TextView tv_order_num;
    }

}
