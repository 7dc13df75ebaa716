/*
 * Lists sites, one row each. A row shows the site's name and its status text, and holds a nested
 * list driven by NewClientCenterAdapter. That nested adapter is built from the row's pfs, siteId
 * and siteName together with the cooOrgId given to the constructor. Rows appear only after setData
 * supplies a list, and each setData call replaces the list and redraws every row.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class NewClientProAdapter extends RecyclerView.Adapter<NewClientProAdapter.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Never changed after construction; the same value is passed into every nested adapter that
     * onBindViewHolder creates.
     */
    private String cooOrgId;

    public NewClientProAdapter(Context context, String cooOrgId) {
        mContext = context;
        this.cooOrgId = cooOrgId;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ListViewHeight lv_list;
        TextView tv_status;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            lv_list = itemView.findViewById(R.id.lv_list);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_client_pro, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).siteName);
        // MyUtils.getOrderProStatus turns the numeric siteStatus into the text shown in the status
        // column.
        holder.tv_status.setText(MyUtils.getOrderProStatus(mData.get(position).siteStatus));
        // A new nested adapter is built on each bind, so a recycled row cannot keep the previous
        // site's list; concatenating siteId with "" makes it a String.
        holder.lv_list.setAdapter(new NewClientCenterAdapter(mContext, mData.get(position).pfs, mData.get(position).siteId + "", mData.get(position).siteName, cooOrgId));
    }


    @Override
    public int getItemCount() {
        // Reports zero rows while no list has been set, so onBindViewHolder never reads a null
        // mData.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UniversalBean.UniversalData> data) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds all rows from
        // it.
        mData = data;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View v, String theNo, int type, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View v, String theNo);
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

}
