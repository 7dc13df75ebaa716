/*
 * ListView adapter that shows each UniversalBean1.UniversalData row as contact name and phone,
 * short organisation name and address. getView reuses convertView and its tagged ViewHolder, so
 * the three findViewById lookups run only when a row is first inflated.
 */
package com.android.ys.ui.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean1;

import java.util.List;

public class GhsAddAdapter extends BaseAdapter {
    private Context mContext;
    private List<UniversalBean1.UniversalData> mData;
    public GhsAddAdapter(Context context, List<UniversalBean1.UniversalData> data) {
        mContext=context;
        mData = data;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; GhsAddActivity takes rows from its own list
        // by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            // Inflated with a null parent, so the root layout_ attributes of item_ghs_add are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ghs_add,null);

            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_ghs = convertView.findViewById(R.id.tv_ghs);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        holder.tv_name.setText(mData.get(position).firstContactName + "  " + mData.get(position).firstContactTel);
        holder.tv_ghs.setText(mData.get(position).orgShortName);
        holder.tv_address.setText(mData.get(position).address);

        return convertView;
    }
    /**
     * Only rows inflated after this call use the new context.
     */
    public void setmContext(Context context){
        this.mContext = context;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_ghs;
        TextView tv_address;
    }
}
