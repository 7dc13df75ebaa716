/*
 * Lists the price-change history of an order, one item_history_price row per change. Each row
 * shows the previous price, then either the new price or 未修改 followed by a status label, then a
 * remark. setData does not notify the view, so the caller must refresh the adapter after setting
 * the list.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.OrdersBean;

import java.util.List;

public class HistoryPriceAdapter extends RecyclerView.Adapter<HistoryPriceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData; getItemCount then reports 0 rows.
     */
    private List<OrdersBean.DataBean.ChangeListBean> mData;

    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;

    public HistoryPriceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_price, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The first column always shows the price before the change with the 元/吨 unit.
        holder.tv_price_trans.setText(mData.get(position).getBefore()+"元/吨");
        // When before equals after, the second column says 未修改 plus the status instead of
        // repeating the price; for example, before 300, after 300 and status 3 show 未修改(已确认).
        if(mData.get(position).getBefore() ==  mData.get(position).getAfter()){
            // Status 1, 2 and 3 map to 待确认, 已作废 and 已确认; any other value, including 0, falls
            // through to 已拒绝.
            if(1 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText("未修改(待确认)");
            }else if(2 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText("未修改(已作废)");
            }else if(3 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText("未修改(已确认)");
            }else{
                holder.tv_trans_after.setText("未修改(已拒绝)");
            }
        }else{
            // Same status mapping, prefixed by the new price: after 320 with status 1 shows
            // 320元/吨(待确认).
            if(1 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText(mData.get(position).getAfter()  +"元/吨(待确认)");
            }else if(2 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText(mData.get(position).getAfter()  +"元/吨(已作废)");
            }else if(3 == mData.get(position).getStatus()){
                holder.tv_trans_after.setText(mData.get(position).getAfter()  +"元/吨(已确认)");
            }else {
                holder.tv_trans_after.setText(mData.get(position).getAfter()  +"元/吨(已拒绝)");
            }
        }
        holder.tv_remark.setText(mData.get(position).getRemark());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the reference only; call notifyDataSetChanged afterwards or the list will not
     * redraw.
     */
    public void setData(List<OrdersBean.DataBean.ChangeListBean> mData) {
        this.mData = mData;
    }

    /**
     * Holds the three text views; no click or long-click handler is attached to the row here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remark,tv_trans_after,tv_price_trans;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_remark = (TextView)itemView.findViewById(R.id.tv_remark);
            tv_trans_after = (TextView) itemView.findViewById(R.id.tv_trans_after);
            tv_price_trans = (TextView) itemView.findViewById(R.id.tv_price_trans);

        }
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, String itemId);
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View view, String itemId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }
}
