/*
 * Binds a list of UniversalBean.UniversalData entries into a ListView-style adapter, one inflated
 * item_ps_1 row per entry with four text fields. setData replaces the list reference and calls
 * notifyDataSetChanged, which makes the list ask again for getCount and getView. Until setData is
 * called, the adapter reports zero rows. getView keeps a ViewHolder in each row's tag so recycled
 * rows skip the findViewById lookups.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class ProjectSAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<UniversalBean.UniversalData> mData;

    public ProjectSAdapter1(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row's holder is read back from its tag. Only a fresh inflate does the view
        // lookups, and the tag set there is what the else branch reads.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ps_1, null);
            holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            holder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_1.setText(mData.get(position).factoryOrgShortName);
        // Brand, model and the MyUtils.getCat result are joined with no separator between them.
        holder.tv_2.setText(mData.get(position).brandName + mData.get(position).modelName + MyUtils.getCat(mData.get(position).catName2));
        // Counts get a unit suffix: "车" (vehicles) here and "吨" (tonnes) on the next line.
        holder.tv_3.setText(mData.get(position).totalCar + "车");
        holder.tv_4.setText(mData.get(position).totalDeliverWeight + "吨");
        return convertView;
    }


    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder {
        LinearLayout ll_1;
        TextView tv_1, tv_2, tv_3, tv_4;
    }
}
