/*
 * Lists name and value pairs from a paged finance result in a RecyclerView, one item_yue row per
 * entry. The caller passes the list to setData, which does not refresh, so the caller must notify
 * the adapter itself. onBindViewHolder then writes each entry's name and value. Tapping a row
 * sends an entry's id, name and value to the listener set with setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinanceListBean1;

import java.util.List;

public class FYuEAdapter extends RecyclerView.Adapter<FYuEAdapter.ViewHolder> {

    private Context mContext;

    private List<FinanceListBean1.DataBean.PageUtilsBean.ListBean> mData;

    private OnItemClickListener mListener;

    private String flag;
    public FYuEAdapter(Context context,String flags) {
        mContext = context;
        this.flag=flags;
    }

    public FYuEAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.item_yue,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        holder.tv_name.setText(mData.get(i).getName());
        // The value is appended to an empty string to turn the number into text for setText.
        holder.tv_price.setText(mData.get(i).getValue() + "");
    }

    @Override
    public int getItemCount() {
        // Gives 0 before setData is called or after it is given null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores the list as given and does not call notifyDataSetChanged, so the caller must refresh
     * the adapter after setting new data.
     */
    public void setData(List<FinanceListBean1.DataBean.PageUtilsBean.ListBean> data) {
        mData = data;
    }

    public List<FinanceListBean1.DataBean.PageUtilsBean.ListBean> getData(){
        return mData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price;
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_name = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position minus one picks the entry, e.g. a tap on layout position
                    // 3 reports mData.get(2); the id is sent as text and the value as a double.
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition()-1).getId()+"",mData.get(getLayoutPosition()-1).getName(),mData.get(getLayoutPosition()-1).getValue());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        /** 条目点击事件 */
        void OnItemClickListener(View v, String id,String name,double value);
    }

    private OnItemLongClickListener mLongListener;
    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

    public interface OnItemLongClickListener {
        /** 条目长按事件 */
        boolean OnItemLongClickListener(View v, String string);
    }
}
