/*
 * Backs a list of single-text item_pw rows from one of three sources: a String array,
 * UniversalBean data or UniversalBean1 data, each set by its own constructor. getCount and getView
 * check the sources in the same order, array first, so the first one set decides both the row
 * count and the row text. Only the array source can be replaced later, through setData, which also
 * refreshes the list. Rows reuse a ViewHolder kept in the view tag.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;

import java.util.List;

public class PwLvAdapter extends BaseAdapter {
    private Context mContext;
    private String[] array;
    private List<UniversalBean.UniversalData> mData;
    private List<UniversalBean1.UniversalData> mList;

    public PwLvAdapter(Context mContext, String[] array) {
        this.mContext = mContext;
        this.array = array;
    }

    public PwLvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public PwLvAdapter(Context mContext, List<UniversalBean.UniversalData> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    public PwLvAdapter(Context mContext, List<UniversalBean1.UniversalData> data, int posi) {
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    public int getCount() {
        if (array != null) {
            return array.length;
        } else if (mData != null) {
            return mData.size();
        } else if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pw, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (array != null) {
            holder.tv_name.setText(array[position]);
            // The last row gets the text_a color and all others get blue_new; with three entries,
            // position 2 is text_a. The color is set in both branches because recycled rows keep
            // their previous color.
            if (position == array.length - 1) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_a));
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            }
        }
        // Later non-empty fields overwrite earlier ones: paymentName beats invoiceName, which
        // beats settlementName, which beats name. If all are empty, the row is left blank.
        if (mData != null) {
            // Clearing first keeps a recycled row from showing an earlier item's text when every
            // name field here is empty.
            holder.tv_name.setText("");
            if (!TextUtils.isEmpty(mData.get(position).getName())) {
                holder.tv_name.setText(mData.get(position).getName());
            }
            if (!TextUtils.isEmpty(mData.get(position).settlementName)) {
                holder.tv_name.setText(mData.get(position).settlementName);
            }
            if (!TextUtils.isEmpty(mData.get(position).invoiceName)) {
                holder.tv_name.setText(mData.get(position).invoiceName);
            }
            if (!TextUtils.isEmpty(mData.get(position).paymentName)) {
                holder.tv_name.setText(mData.get(position).paymentName);
            }
            // Same last-row coloring as the array case, measured against mData's size.
            if (position == mData.size() - 1) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_a));
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            }
        }
        if (mList != null) {
            // Cleared for the same recycling reason. A non-empty catName then replaces name, and
            // if both are empty the row stays blank. This source sets no text color.
            holder.tv_name.setText("");
            if (!TextUtils.isEmpty(mList.get(position).name)) {
                holder.tv_name.setText(mList.get(position).name);
            }
            if (!TextUtils.isEmpty(mList.get(position).catName)) {
                holder.tv_name.setText(mList.get(position).catName);
            }
        }
        return convertView;
    }


    /**
     * Swaps the array after construction; the new entries are read on the refresh that
     * notifyDataSetChanged triggers.
     */
    public void setData(String[] str) {
        this.array = str;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_name;
    }
}
