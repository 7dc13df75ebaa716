/*
 * Supplies one tag view per help category to a flow-tag layout and draws each tag as selected or
 * unselected from the item's isSelect flag. Views are recycled through convertView with a
 * ViewHolder kept in the view's tag, so findViewById runs only when a new view is inflated.
 * setData swaps the list and calls notifyDataSetChanged to redraw.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.weight.flowtag.OnInitSelectedPosition;

import java.util.List;

public class HelpTypeAdapter<T> extends BaseAdapter implements OnInitSelectedPosition{

    private Context mContext;
    private List<UniversalBean.UniversalData> mDataList;

    public HelpTypeAdapter(Context context) {
        this.mContext = context;
    }

    public HelpTypeAdapter(Context context, List<UniversalBean.UniversalData> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the data item cannot be fetched through getItem;
        // getItemId simply echoes the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and look up child views only for a new view; a recycled view already carries its
        // ViewHolder as its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_help_type, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_tag);
            viewHolder.ll_content = (RelativeLayout)convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(mDataList.get(position).getName());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's selection look.
        if(mDataList.get(position).isSelect){
            viewHolder.ll_content.setBackgroundResource(R.drawable.bg_blue_btn);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            viewHolder.ll_content.setBackgroundResource(R.drawable.bg_gray_kx);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        }
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        if (position % 2 == 0) {

        }
        return false;
    }

    class ViewHolder {
        TextView textView;
        RelativeLayout ll_content;
    }

    public void setData(List<UniversalBean.UniversalData> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }
}
