/*
 * Shows strings as selectable chips in a RecyclerView, highlighting at most one row, the index
 * given to setData, in blue and the rest in gray. Taps go to the registered listener with the
 * row's view, text and position; highlighting the tapped row is left to the caller through
 * setData.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;

import java.util.List;

public class AddCarAdapter extends RecyclerView.Adapter<AddCarAdapter.ViewHolder> {

    private Context mContext;
    private List<String> data;
    /**
     * -1, the starting value, matches no row, so nothing is highlighted.
     */
    private int mPosi = -1;

    public interface OnItemClickListener {
        void OnItemClickListener(View view, String data, int position);
    }

    private OnItemClickListener mListener;

    public AddCarAdapter(Context context, List<String> list) {
        mContext = context;
        data = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_car, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.tv_name.setText(data.get(i).toString());
        // Both branches set a background because a recycled holder still carries the one from its
        // previous row.
        if (i == mPosi) {
            holder.ll_content.setBackgroundResource(R.drawable.bg_blue_btn);
        }else {
            holder.ll_content.setBackgroundResource(R.drawable.bg_gray_yj);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds every row so the old and new highlight both redraw; a position outside the list
     * highlights nothing.
     */
    public void setData(int posi) {
        mPosi = posi;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_content = itemView.findViewById(R.id.ll_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    // mListener must be set before the first tap, otherwise this throws
                    // NullPointerException.
                    mListener.OnItemClickListener(itemView, data.get(getLayoutPosition()).toString() + "", getLayoutPosition());
                }
            });
        }
    }
}
