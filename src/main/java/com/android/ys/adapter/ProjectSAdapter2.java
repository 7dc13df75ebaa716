/*
 * Drives a list with a fixed five rows of the item_ps_3 layout, where only the first row shows its
 * ll_1 section. No data is bound: the text views are looked up into the holder but never set, so
 * every row shows the layout's own text.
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

public class ProjectSAdapter2 extends BaseAdapter {
    private Context mContext;
    private String id;
    public ProjectSAdapter2(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return 5;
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ps_3, null);
            holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            holder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed because a recycled row may keep the visibility set for an
        // earlier position. Row 0 shows ll_1 and rows 1 to 4 hide it.
        if (position==0){
            holder.ll_1.setVisibility(View.VISIBLE);
        }else {
            holder.ll_1.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_1;
        TextView tv_2, tv_3, tv_4;
    }
}
