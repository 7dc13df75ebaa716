/*
 * Renders a timeline of status entries from UniversalBean.UniversalData. Each item_trans_car row
 * shows a status text, a description and a formatted time, plus a circle marker and two connector
 * views. The first entry is drawn highlighted in orange with a car icon and later entries in gray.
 * The connector views are colored and hidden depending on whether a row is first, second or last.
 * The list is fixed at construction, and no setter exists.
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
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.DateUtils;

import java.util.List;

public class TransCarAdapter extends BaseAdapter {
    private Context mContext;// 上下文
    private List<UniversalBean.UniversalData> mData;

    public TransCarAdapter(Context context, List<UniversalBean.UniversalData> data) {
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
                    R.layout.item_trans_car, null);
            holder.iv_circle = (ImageView) convertView.findViewById(R.id.iv_circle);
            holder.iv_car = (ImageView) convertView.findViewById(R.id.iv_car);
            holder.view = convertView.findViewById(R.id.view);
            holder.view1 = convertView.findViewById(R.id.view1);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_status.setText(mData.get(position).statusText);
        holder.tv_content.setText(mData.get(position).statusDescribe);
        // time goes through Long.valueOf to DateUtils.getLongToDate with the pattern
        // "MM-dd\nHH:mm", so the date and the clock time appear on two lines.
        holder.tv_date.setText(DateUtils.getLongToDate(Long.valueOf(mData.get(position).time), "MM-dd\nHH:mm"));

        // Every property touched here is set in both branches because rows are recycled. Otherwise
        // a view reused from position 0 would keep its orange styling and car icon.
        if (position == 0) {
            holder.iv_circle.setImageResource(R.drawable.bg_circle_orange);
            holder.iv_car.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);
            holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.orange));

            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_color7));
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.text_color7));
        } else {
            holder.iv_circle.setImageResource(R.drawable.bg_circle_gray);
            holder.iv_car.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);
            holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.text_a));

            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_a));
            holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_a));
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.text_a));

        }
        // The last row hides view. With a single entry, position 0 is also the last, so the only
        // row shows the orange circle but no view connector.
        if (position == (mData.size() - 1)) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        // Only the second row's view1 is orange, matching the orange view of row 0. For example,
        // with 3 entries row 0 hides view1, row 1 shows it orange, and row 2 shows it gray and
        // hides view.
        if (position == 1) {
            holder.view1.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        } else {
            holder.view1.setBackgroundColor(mContext.getResources().getColor(R.color.text_a));
        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_circle;
        ImageView iv_car;
        View view;
        View view1;
        TextView tv_status;
        TextView tv_content;
        TextView tv_date;


    }

}
