/*
 * Fills a single-choice list from whichever sources the setData overloads have supplied:
 * factory-product rows, factory rows, finance balance rows or plain strings. getCount uses the
 * first non-null source, in the order mData, mFactoryList, mFinaceData, data. getView writes the
 * name from every non-null source in that same order, so later ones win. Finance rows also show an
 * amount in 万元 and a status badge. The selected row is just an index compared on every bind.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinanceListBean1;
import com.android.ys.bean.GhsBean2;
import com.android.ys.utils.MyUtils;

import java.util.List;

/**
 * Single-choice list fed by one of four sources; the row at selectedPosition shows the iv_dg mark.
 */
public class ListViewAdapter1 extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<GhsBean2.DataBean.ListBean> mData;
    private List<GhsBean2.DataBean.FactoriesBean> mFactoryList;
    private List<FinanceListBean1.DataBean.ListBalanceBean.ListBean> mFinaceData;
    /**
     * -1 matches no position, since positions start at 0, so no row is marked until a setter gives
     * an index.
     */
    private int selectedPosition = -1;
    private String[] data;
    private String flag;
    private Context mContext;

    public ListViewAdapter1(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The order of these checks decides which source sets the row count when more than one has
        // been supplied.
        if (mData != null) {
            return mData.size();
        }
        if (mFactoryList != null) {
            return mFactoryList.size();
        }
        if (mFinaceData != null) {
            return mFinaceData.size();
        }
        if (data != null) {
            return data.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_listview1, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.city_name);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv_dg = (ImageView) convertView.findViewById(R.id.iv_dg);
            holder.tv_sx = (TextView) convertView.findViewById(R.id.tv_sx);
            // 为view设置标签
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mData != null) {
            holder.tv_name.setText(mData.get(position).getProductFactoryName());
        }
        if (mFactoryList != null) {
            holder.tv_name.setText(mFactoryList.get(position).getFactoryName());
        }
        if (mFinaceData != null) {
            holder.tv_name.setText(mFinaceData.get(position).getName());
            // The value is turned into a string, formatted by MyUtils.getMoney and then given the
            // 万元 unit.
            holder.tv_price.setText(MyUtils.getMoney(mFinaceData.get(position).getValue() + "") + "万元");
            holder.tv_sx.setVisibility(View.VISIBLE);
            int status = mFinaceData.get(position).getStatus();
            // Status 1 shows a blue "供" badge, 2 shows a red "调" badge, and any other value hides
            // the badge. Rows from the other sources never touch tv_sx.
            if (status == 1) {
                holder.tv_sx.setText("供");
                holder.tv_sx.setBackgroundResource(R.drawable.bg_circle_blue);
                holder.tv_sx.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                holder.tv_sx.setText("调");
                holder.tv_sx.setBackgroundResource(R.drawable.bg_circle_red);
                holder.tv_sx.setVisibility(View.VISIBLE);
            } else {
                holder.tv_sx.setVisibility(View.GONE);
            }
        }
        if (data != null) {
            holder.tv_name.setText(data[position]);
        }

        // With selectedPosition 2, only the third row shows iv_dg; every other bound row hides it.
        if (position == selectedPosition) {
            holder.iv_dg.setVisibility(View.VISIBLE);
        } else {
            holder.iv_dg.setVisibility(View.GONE);
        }

        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name, tv_price, tv_sx;
        private ImageView iv_dg;
    }

    /**
     * Sets the rows and the mark without calling notifyDataSetChanged, so the list changes on the
     * next notify or layout.
     */
    public void setData(List<GhsBean2.DataBean.ListBean> data, int position) {
        mData = data;
        selectedPosition = position;

    }

    /**
     * Moves only the mark and does not notify, so the old mark stays on screen until the rows are
     * rebound.
     */
    public void setData1(int position) {
        selectedPosition = position;

    }

    /**
     * Sets the factory rows and the mark without notifying, like the first overload.
     */
    public void setData(List<GhsBean2.DataBean.FactoriesBean> data1, int position, String text) {
        mFactoryList = data1;
        selectedPosition = position;

    }

    /**
     * Redraws at once and keeps the current selectedPosition.
     */
    public void setData(List<FinanceListBean1.DataBean.ListBalanceBean.ListBean> data1) {
        mFinaceData = data1;
        notifyDataSetChanged();
    }

    /**
     * Redraws at once. Because data is checked last, any source set earlier still decides the row
     * count.
     */
    public void setData(String[] data1) {
        data = data1;
        notifyDataSetChanged();
    }
}
