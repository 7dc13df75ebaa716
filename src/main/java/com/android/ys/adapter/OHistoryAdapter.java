/*
 * Shows history records, one row each, with the record's creation time, its node name and an
 * action label. The label is chosen from the record's operationType code. Rows appear once setData
 * supplies a list, and every setData call replaces the list and redraws all rows.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.GhsBean2;

import java.util.List;

public class OHistoryAdapter extends RecyclerView.Adapter<OHistoryAdapter.ViewHolder> {

    private List<GhsBean2.DataBean> mData;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    private Context mContext;

    public OHistoryAdapter(Context context) {
        mContext = context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_edit;
        TextView tv_date;
        TextView tv_status;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_o_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both values are shown exactly as GhsBean2.DataBean returns them, with no formatting.
        holder.tv_date.setText(mData.get(position).getCreateTime());
        holder.tv_status.setText(mData.get(position).getNodeName());

        // Codes are compared as strings with the literal first, so a null operationType matches
        // none of them. Any code other than "1" to "4" leaves tv_edit empty.
        String operationType = mData.get(position).getOperationType();
        // Cleared first so a recycled row cannot keep the label of a record bound to it earlier.
        holder.tv_edit.setText("");
        // The four checks are separate ifs, but because the codes differ, at most one can match.
        // For example, "3" sets only the third label.
        if ("1".equals(operationType)) {
            holder.tv_edit.setText("更改了订单状态");
        }
        if ("2".equals(operationType)) {
            holder.tv_edit.setText("议价操作");
        }
        if ("3".equals(operationType)) {
            holder.tv_edit.setText("派车");
        }
        if ("4".equals(operationType)) {
            holder.tv_edit.setText("修改地址操作");
        }

    }


    @Override
    public int getItemCount() {
        // Reports zero rows before setData, so onBindViewHolder never reads a null list.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<GhsBean2.DataBean> data) {
        // The caller's list is stored by reference, and notifyDataSetChanged rebinds every visible
        // row.
        mData = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position, String data);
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
