/*
 * ListView adapter that shows notice entries as a bracketed title followed by content. The row
 * count is the count passed to setData, not the list's size, so the list must hold at least that
 * many entries. The count starts at 0, so nothing is drawn before setData is called.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;

import java.util.List;

public class TaskInforAdapter extends BaseAdapter {
    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    /**
     * Number of rows reported to the ListView; set only by setData and the constructor.
     */
    private int count;

    public TaskInforAdapter(Context mContext) {
        this.mContext = mContext;
        this.count = 0;
    }

    @Override
    public int getCount() {
        return count;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the item's root layout params are ignored; the
            // holder is kept in the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_infor, null);
            viewHolder.tv_2 = convertView.findViewById(R.id.tv_2);
            viewHolder.tv_1 = convertView.findViewById(R.id.tv_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_2.setText(mData.get(position).content);
        // The title is wrapped in brackets, so "Notice" displays as "[Notice]".
        viewHolder.tv_1.setText("[" + mData.get(position).title + "]");
        return convertView;
    }

    /**
     * Stores the list and the row count together, then redraws, so both change in one step.
     */
    public void setData(List<UniversalBean.UniversalData> data, int count) {
        this.mData = data;
        this.count = count;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView tv_1;
        private TextView tv_2;
    }
}
