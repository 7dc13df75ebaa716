/*
 * ListView adapter that shows, for each record, a label with its unassigned vehicle count and a
 * checkbox that mirrors its isCheck flag. The list comes from setData, and views are reused
 * through a ViewHolder kept in each row's tag. getItem and getItemId return null and 0, so callers
 * must read records from their own list.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;

import java.util.List;

public class SendOrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<UniversalBean.UniversalData> mData;

    public SendOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Null list reports zero rows, so the ListView draws nothing before setData.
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

    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent ignores the item layout's root layout params; the
            // holder is stored in the tag and reused for recycled views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_order, null);
            viewHolder.cb_1 = convertView.findViewById(R.id.cb_1);
            viewHolder.tv_1 = convertView.findViewById(R.id.tv_1);
            viewHolder.tv_2 = convertView.findViewById(R.id.tv_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_2.setText("未分配 " + mData.get(position).unSendCarNum + "车");
        // Set on every call so a recycled row shows its own item's flag. This adapter only reads
        // isCheck and attaches no listener to the box.
        viewHolder.cb_1.setChecked(mData.get(position).isCheck);

        return convertView;
    }

    class ViewHolder {
        private TextView tv_1, tv_2;
        private CheckBox cb_1;
    }
}
