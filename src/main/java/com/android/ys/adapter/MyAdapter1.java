/*
 * Shows an array of strings as a list of selectable rows. The row at mtPosition is painted with a
 * blue background and white text, and every other row is white with the normal text colour. Clicks
 * on a row's background are passed with the row index to the listener set by
 * setOnItemClickListener.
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

/**
 * 底部list
 */
public class MyAdapter1 extends BaseAdapter {

    private Context mContext;
    private String[] dateData;
    private int mtPosition = 0;

    /**
     * Changes only the highlighted index; the caller has to trigger a redraw, as with
     * setData(int).
     */
    public void setPosition(int pos) {
        this.mtPosition = pos;
    }

    public int getPosition() {
        return mtPosition;
    }

    public MyAdapter1(Context mContext, String[] data, int pos) {
        this.mtPosition = pos;
        this.mContext = mContext;
        this.dateData = data;
    }


    @Override
    public int getCount() {
        return dateData == null ? 0 : dateData.length;
    }

    @Override
    public Object getItem(int i) {
        // Only the index from the click callback identifies a row: getItem gives null and
        // getItemId gives 0 for every index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout attributes of the item's root are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (dateData != null) {
            viewHolder.tv_price.setText(dateData[position]);
            // The name view is hidden whenever data is present, so each row shows only its string.
            viewHolder.tv_name.setVisibility(View.GONE);
        }

        // Both branches set the background and colours, because recycled views keep the previous
        // row's styling.
        if (position == getPosition()) {
            viewHolder.ll_bg.setBackgroundResource(R.drawable.bg_blue_btn);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.ll_bg.setBackgroundResource(R.drawable.bg_white);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
            viewHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

        viewHolder.ll_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click is ignored when no listener has been set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_price;
        LinearLayout ll_bg;
    }

    // 自定义接口，用于回调按钮点击事件到Activity
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setData(String[] dateData) {
        this.dateData = dateData;
        notifyDataSetChanged();
    }

    /**
     * Same as setPosition: it updates the highlighted index without notifying the list.
     */
    public void setData(int pos) {
        this.mtPosition = pos;
    }


}
