/*
 * Shows a RecyclerView of plain strings, one item_o_type row each. Clicking a row hands that row's
 * string to an optional listener. The strings come from the constructor or from setData, and a
 * null list shows no rows. A click before any listener is set does nothing.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;

import java.util.List;

public class OTypeAdapter extends RecyclerView.Adapter<OTypeAdapter.ViewHolder> {

    private Context mContext;

    private List<String> data;

    private OnItemClickListener mListener;

    public OTypeAdapter(Context context) {
        mContext = context;
    }


    public OTypeAdapter(Context context, List<String> mDatas) {
        mContext = context;
        data = mDatas;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_o_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The click listener is rebound with each row, so the string it passes matches the
        // position of the most recent bind.
        viewHolder.tv_name.setText(data.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets clicks happen before setOnItemClickListener without failing.
                if (mListener != null) {
                    mListener.OnItemClickListener(v, data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<String> data1) {
        this.data = data1;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * The parameter named position receives the clicked row's text, not an index.
         */
        void OnItemClickListener(View view, String position);
    }

    public void setOnItemClickListener(OTypeAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

}
