/*
 * Lists truck counts for fixed tonnages from four counts passed to the constructor. A positive
 * size33 gives a single 33-tonne row; otherwise, three rows for 15, 20 and 25 tonnes appear when
 * any of those counts is positive, and no rows appear when none is. Rows reuse the car type layout
 * in read-only form.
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
import com.android.ys.ui.weight.AmountView;

public class CarTypeAdapter1 extends BaseAdapter {
    private Context mContext;
    private String flag;
    private int size15;
    private int size20;
    private int size25;
    private int size33;

    /**
     * The 33-tonne count comes first, ahead of the 15, 20 and 25 counts, unlike the field order.
     */
    public CarTypeAdapter1(int size33,int size15, int size20, int size25, Context context) {
        this.mContext = context;
        this.size33 = size33;
        this.size15 = size15;
        this.size20 = size20;
        this.size25 = size25;
    }

    /**
     * With size33 0, size15 2, size20 0 and size25 1 this returns 3, and getView draws rows for
     * 15, 20 and 25 tonnes with counts 2, 0 and 1. Any positive size33 hides the other three
     * counts.
     */
    @Override
    public int getCount() {
        if (size33>0) {
            return 1;
        } else if (size15 > 0 || size20 > 0 || size25 > 0) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, null);
            holder.ll_car_type = (LinearLayout) convertView.findViewById(R.id.ll_car_type);
            holder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
            holder.av = (AmountView) convertView.findViewById(R.id.av);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.av.setTag(position);
        // The amount area is hidden on every row, so this adapter only displays counts.
        holder.ll_car_type.setVisibility(View.GONE);

        if (size33>0) {
            holder.tv_car_type.setText(33 + "吨 ");
            holder.tv_cz.setText(size33 + "车");
        } else if (size15 > 0 || size20 > 0 || size25 > 0) {
            // Position picks the tonnage: 0 is 15, 1 is 20 and 2 is 25, matching the three rows
            // getCount reports.
            if (position==0) {
                holder.tv_car_type.setText(15 + "吨 ");
                holder.tv_cz.setText(size15 + "车");
            }else if (position==1) {
                holder.tv_car_type.setText(20 + "吨 ");
                holder.tv_cz.setText(size20 + "车");
            }else if (position==2) {
                holder.tv_car_type.setText(25 + "吨 ");
                holder.tv_cz.setText(size25 + "车");
            }

        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_car_type;
        TextView tv_car_type;
        TextView tv_cz;
        AmountView av;
    }


}
