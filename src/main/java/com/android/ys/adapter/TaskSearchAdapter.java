/*
 * Shows a list of MyBean entries as item_task_search rows, each with its name and a check image
 * that is visible only for selected entries. A flag string fixed at construction selects an extra
 * styling mode: when it is "task", the last row gets a different background color from the rest.
 * Data may be passed to the constructor or replaced later with setData.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.MyBean;

import java.util.List;

public class TaskSearchAdapter extends BaseAdapter {
    private Context mContext;// 上下文

    private List<MyBean> topData;// 数据


    /**
     * Compared with "task" in getView. Any other value, including null, leaves the row backgrounds
     * as the layout defines them.
     */
    private String flag = "";


    public TaskSearchAdapter(Context context, String flag) {
        mContext = context;
        this.flag = flag;
    }

    public TaskSearchAdapter(Context context, List<MyBean> LabelInIds, String flag) {
        mContext = context;
        topData = LabelInIds;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        if (topData == null) {
            return 0;
        }
        return topData.size();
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
                    R.layout.item_task_search, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a color because a recycled row may previously have been the last one.
        // For example, with 5 items only position 4 uses blue_new_bg1.
        if ("task".equals(flag)) {
            // 最后一项与其他项使用不同的背景色
            if (position == (topData.size() - 1)) {
                holder.rl_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.blue_new_bg1));
            } else {
                holder.rl_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.blue_new_bg));
            }
        }


        holder.tv_name.setText(topData.get(position).getName());
        // Visibility is set in both branches because a recycled row may still show the image from
        // its previous item.
        if (topData.get(position).isSelect()) {
            holder.iv_img.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView iv_img;
        RelativeLayout rl_bottom;
    }

    /**
     * Swaps in a new list by reference and refreshes. Passing null empties the list view, because
     * getCount then returns 0.
     */
    public void setData(List<MyBean> data) {
        topData = data;
        notifyDataSetChanged();
    }


}
