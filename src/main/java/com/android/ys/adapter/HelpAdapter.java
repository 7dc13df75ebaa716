/*
 * Lists help entries by title in item_help rows and reports a tap with the entry's content and
 * title. setData replaces the list and refreshes the view itself. Clicks resolve the entry from
 * the holder's layout position, so mListener must be set before any row is tapped.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;

    public HelpAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(mData.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Calls notifyDataSetChanged itself, so callers need no separate refresh after replacing the
     * list.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG","posi----"+getLayoutPosition());
                    // The index is the layout position minus two, so layout position 2 maps to
                    // mData.get(0). The entry's content goes in the parameter named itemId and its
                    // title in the third argument.
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition()-2).getContent()+"", mData.get(getLayoutPosition()-2).getTitle());
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * itemId receives the entry's content text, not an id.
         */
        void OnItemClickListener(View view, String itemId, String title);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
