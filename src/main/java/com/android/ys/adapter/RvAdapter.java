/*
 * RecyclerView adapter for a row of selectable item_rv chips, fed by one of three sources: plain
 * strings, GhsBean2.DataBean entries or UniversalBean1 data. For the two bean sources, mPosi marks
 * the selected row, drawn with a blue background and white text, while the others get a gray
 * background. A click on a row calls the registered OnItemClickListener with the row view, an id
 * string taken from the source and the position. setPosi moves the highlight and redraws.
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
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean1;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    private Context mContext;
    private List<String> data;
    private List<GhsBean2.DataBean> mData;
    private List<UniversalBean1.UniversalData> mList;
    /**
     * Index of the highlighted row. It stays 0 unless a setData overload or setPosi changes it.
     */
    private int mPosi;
    /**
     * When "cat", UniversalBean1 rows show catName and report pcId; otherwise they show name and
     * report ptId.
     */
    private String flag;

    public RvAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public RvAdapter(Context mContext, ArrayList<String> data) {
        this.data = data;
        this.mContext = mContext;

    }

    public RvAdapter(Context mContext, List<GhsBean2.DataBean> data, String s) {
        this.mData = data;
        this.mContext = mContext;
        mPosi = 0;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The source branches are not exclusive. If several lists are set, each branch runs and
        // the last one's text wins, while getItemCount sizes the list from mData first, then data,
        // then mList.
        if (data != null) {
            holder.tv_name.setText(data.get(position));
        }
        if (mData != null) {
            holder.tv_name.setText(mData.get(position).getName());
            // Background and text color are set in both branches so a recycled holder drops the
            // highlight of the row it showed before. Plain string rows get no styling.
            if (mPosi == position) {
                holder.ll_top.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.ll_top.setBackgroundResource(R.drawable.bg_gray_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color7));
            }
        }
        if (mList != null) {
            if ("cat".equals(flag)) {
                holder.tv_name.setText(mList.get(position).catName);
            } else {
                holder.tv_name.setText(mList.get(position).name);
            }
            if (mPosi == position) {
                holder.ll_top.setBackgroundResource(R.drawable.bg_blue_btn);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.ll_top.setBackgroundResource(R.drawable.bg_gray_kx);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color7));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else if (data != null) {
            return data.size();
        } else if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_top;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, which indexes the same
                    // list used for binding. Tapping the third chip of a GhsBean2 list sends that
                    // entry's getId() as text plus position 2.
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if (data != null) {
                        mListener.OnItemClickListener(itemView, data.get(getLayoutPosition()) + "", getLayoutPosition());
                    }
                    // As in binding, every non-null source fires its own callback. mListener is
                    // called without a null check, so it has to be set before a row is tapped.
                    if (mData != null) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition()).getId() + "", getLayoutPosition());
                    }
                    if (mList != null) {
                        if ("cat".equals(flag)) {
                            mListener.OnItemClickListener(itemView, mList.get(getLayoutPosition()).pcId + "", getLayoutPosition());
                        }else{
                            mListener.OnItemClickListener(itemView, mList.get(getLayoutPosition()).ptId + "", getLayoutPosition());
                        }
                    }
                }
            });

        }
    }

    public void setData(List<String> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the GhsBean2 list and the highlighted index in a single refresh.
     */
    public void setData(List<GhsBean2.DataBean> list, int posi) {
        this.mData = list;
        this.mPosi = posi;
        notifyDataSetChanged();
    }

    public void setData(int posi, List<UniversalBean1.UniversalData> list) {
        this.mList = list;
        this.mPosi = posi;
        notifyDataSetChanged();
    }
    /**
     * Like the previous overload, but also sets the flag that switches between catName/pcId and
     * name/ptId.
     */
    public void setData(int posi, List<UniversalBean1.UniversalData> list, String f) {
        this.mList = list;
        this.mPosi = posi;
        this.flag = f;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight without changing data; notifyDataSetChanged rebinds every row, so both
     * the old and new rows repaint.
     */
    public void setPosi(int posi) {
        this.mPosi = posi;
        notifyDataSetChanged();
    }


    private OnItemClickListener mListener;

    /**
     * Receives the tapped row view, its entry's id as a string (for string rows, the string
     * itself) and its position.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, String id, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
