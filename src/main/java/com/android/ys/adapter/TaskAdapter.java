/*
 * ExpandableListView adapter whose groups are UniversalData entries, each shown by site name and a
 * brand·category·model line. Each group's children are the records in its orderInfos list, shown
 * by plate, driver and transport status. The flag fixed at construction decides whether a child
 * shows a checkbox bound to isCheck ("task") or an arrow image (anything else). Each child's
 * background and divider depend on its place in the group, so the children of one group render as
 * one card. setData swaps the list and refreshes the view.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class TaskAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private String flag;

    public TaskAdapter(Context mContext, String flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read straight from orderInfos, so every group in the list must carry a non-null
        // orderInfos.
        return mData.get(groupPosition).orderInfos.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).orderInfos.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions (children all use 0), and hasStableIds returns false, so the
        // list does not rely on ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated once per new view; later calls reuse the holder stored in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_dd, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_pp = convertView.findViewById(R.id.tv_pp);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(mData.get(groupPosition).siteName);
        // Joins brand, category and model with "·" through the group's getters.
        viewHolder.tv_pp.setText(mData.get(groupPosition).getBrandName() + "·" + mData.get(groupPosition).getCatName2() + "·" + mData.get(groupPosition).getModelName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_dd1, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tv_4 = convertView.findViewById(R.id.tv_4);
            viewHolder.tv_2 = convertView.findViewById(R.id.tv_2);
            viewHolder.tv_3 = convertView.findViewById(R.id.tv_3);
            viewHolder.tv_1 = convertView.findViewById(R.id.tv_1);
            viewHolder.ll_1 = convertView.findViewById(R.id.ll_1);
            viewHolder.view1 = convertView.findViewById(R.id.view1);
            viewHolder.iv_left = convertView.findViewById(R.id.iv_left);
            viewHolder.cb_all = convertView.findViewById(R.id.cb_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.tv_1.setText(mData.get(groupPosition).orderInfos.get(childPosition).plateNo); //车牌
        viewHolder.tv_2.setText(mData.get(groupPosition).orderInfos.get(childPosition).driverName);
        UniversalBean.UniversalData data = mData.get(groupPosition).orderInfos.get(childPosition);
        // When the group's siteName is empty, tv_3 shows the brand and category of the child's
        // first deliverInfoList entry, which must then hold at least one entry. Otherwise it is
        // cleared, so recycled views drop old text.
        if (TextUtils.isEmpty(mData.get(groupPosition).siteName)) {
            viewHolder.tv_3.setText(data.deliverInfoList.get(0).getBrandName() + "·" + data.deliverInfoList.get(0).getCatName2());
        } else {
            viewHolder.tv_3.setText("");
        }
        // An isFlow of 0 prefixes a label and "·" to the status text; any other value shows the
        // status alone. The text comes from MyUtils.getTransStatus using transportCarStatus and
        // completeType.
        if (mData.get(groupPosition).orderInfos.get(childPosition).isFlow == 0) {
            viewHolder.tv_4.setText("流转·" + MyUtils.getTransStatus(mData.get(groupPosition).orderInfos.get(childPosition).transportCarStatus, mData.get(groupPosition).orderInfos.get(childPosition).completeType));
        } else {
            viewHolder.tv_4.setText(MyUtils.getTransStatus(mData.get(groupPosition).orderInfos.get(childPosition).transportCarStatus, mData.get(groupPosition).orderInfos.get(childPosition).completeType));
        }

        // Color follows transportCarStatus: 0 uses text_color7, 1 uses red1, and every other value
        // uses blue_new.
        if (mData.get(groupPosition).orderInfos.get(childPosition).transportCarStatus == 0) {
            viewHolder.tv_4.setTextColor(mContext.getResources().getColor(R.color.text_color7));
        } else if (mData.get(groupPosition).orderInfos.get(childPosition).transportCarStatus == 1) {
            viewHolder.tv_4.setTextColor(mContext.getResources().getColor(R.color.red1));
        } else {
            viewHolder.tv_4.setTextColor(mContext.getResources().getColor(R.color.blue_new));
        }

        // A lone child gets the fully rounded background and no divider. Among several, the first
        // is top-rounded with a divider, the last is bottom-rounded without one, and the rest are
        // plain white with a divider. For example, three children render as top, plain, bottom.
        if (mData.get(groupPosition).orderInfos.size() == 1) {
            viewHolder.ll_1.setBackgroundResource(R.drawable.bg_white);
            viewHolder.view1.setVisibility(View.GONE);
        } else if (childPosition == 0) {
            viewHolder.ll_1.setBackgroundResource(R.drawable.bg_white_top);
            viewHolder.view1.setVisibility(View.VISIBLE);
        } else if (childPosition == mData.get(groupPosition).orderInfos.size() - 1) {
            viewHolder.ll_1.setBackgroundResource(R.drawable.bg_white_bottom);
            viewHolder.view1.setVisibility(View.GONE);
        } else {
            viewHolder.ll_1.setBackgroundResource(R.color.white);
            viewHolder.view1.setVisibility(View.VISIBLE);
        }
        // Both views are toggled on every bind so recycled rows match the current flag.
        if ("task".equals(flag)) {
            viewHolder.iv_left.setVisibility(View.GONE);
            viewHolder.cb_all.setVisibility(View.VISIBLE);
            viewHolder.cb_all.setChecked(mData.get(groupPosition).orderInfos.get(childPosition).isCheck);
        } else {
            viewHolder.iv_left.setVisibility(View.VISIBLE);
            viewHolder.cb_all.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child click events.
        return true;
    }

    class GroupViewHolder {
        TextView tv_name, tv_pp;
    }

    class ChildViewHolder {
        TextView tv_1, tv_2, tv_3, tv_4;
        LinearLayout ll_1;
        View view1;
        ImageView iv_left;
        CheckBox cb_all;
    }
}
