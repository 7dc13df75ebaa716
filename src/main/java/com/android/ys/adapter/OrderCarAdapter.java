/*
 * Shows each transport vehicle of an order as a MySeekBar timeline with its plate number. The
 * vehicle's transportCarStatus picks the highlighted step, and its isFlow and selfOwnedType pick
 * the car icon. Tapping a timeline step opens TransDetailActivity for that vehicle's order. A tap
 * on the row itself is forwarded to the registered OnItemClickListener with the row's current
 * layout position.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.MySeekBar;

import java.util.List;

public class OrderCarAdapter extends RecyclerView.Adapter<OrderCarAdapter.ViewHolder> {

    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;
    private Context mContext;

    public OrderCarAdapter(Context context) {
        mContext = context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so this lookup finds the
         * row's seek bar.
         */
        MySeekBar seek = itemView.findViewById(R.id.seek);

        public ViewHolder(View itemView) {
            super(itemView);

            // Attached once per holder. getLayoutPosition is read at click time, so the listener
            // gets the row's current position. Nothing happens while no listener is registered.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if (mListener != null) {
                        mListener.OnItemClickListener(itemView, getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_car, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // car icon follows isFlow / selfOwnedType, step index follows transportCarStatus
        if (mData.get(position).isFlow == 0) {

            // Status maps to a step index as follows: 1 → 0, 2 → 1, 4 → 2, 5 → 3, and any other
            // value (0, 3, 6 and so on) → 4.
            if (mData.get(position).transportCarStatus > 0 && mData.get(position).transportCarStatus <= 2) {
                holder.seek.setList(mData.get(position).transportCarStatus - 1, mData.get(position).plateNo, R.mipmap.bg_car3);
            } else if (mData.get(position).transportCarStatus == 5) {
                holder.seek.setList(3, mData.get(position).plateNo, R.mipmap.bg_car3);
            } else if (mData.get(position).transportCarStatus == 4) {
                holder.seek.setList(2, mData.get(position).plateNo, R.mipmap.bg_car3);
            } else {
                holder.seek.setList(4, mData.get(position).plateNo, R.mipmap.bg_car3);
            }
        } else {
            // Other isFlow values use the same step mapping as above. Only the icon differs:
            // selfOwnedType 2 gets bg_car1, and any other type gets bg_car2.
            if (mData.get(position).selfOwnedType == 2) {
                if (mData.get(position).transportCarStatus > 0 && mData.get(position).transportCarStatus <= 2) {
                    holder.seek.setList(mData.get(position).transportCarStatus - 1, mData.get(position).plateNo, R.mipmap.bg_car1);
                } else if (mData.get(position).transportCarStatus == 5) {
                    holder.seek.setList(3, mData.get(position).plateNo, R.mipmap.bg_car1);
                } else if (mData.get(position).transportCarStatus == 4) {
                    holder.seek.setList(2, mData.get(position).plateNo, R.mipmap.bg_car1);
                } else {
                    holder.seek.setList(4, mData.get(position).plateNo, R.mipmap.bg_car1);
                }
            } else {
                if (mData.get(position).transportCarStatus > 0 && mData.get(position).transportCarStatus <= 2) {
                    holder.seek.setList(mData.get(position).transportCarStatus - 1, mData.get(position).plateNo, R.mipmap.bg_car2);
                } else if (mData.get(position).transportCarStatus == 5) {
                    holder.seek.setList(3, mData.get(position).plateNo, R.mipmap.bg_car2);
                } else if (mData.get(position).transportCarStatus == 4) {
                    holder.seek.setList(2, mData.get(position).plateNo, R.mipmap.bg_car2);
                } else {
                    holder.seek.setList(4, mData.get(position).plateNo, R.mipmap.bg_car2);
                }
            }
        }

        // Replaced on every bind, so the listener uses the position captured at that bind. The
        // clicked step value is ignored, and every step opens the same detail screen.
        holder.seek.setOnTimeLineStepChangeListener(new MySeekBar.OnTimeLineStepClickListener() {
            @Override
            public void onStepClick(float step) {
                Log.e("TAG", "step");

                Intent intent = new Intent(mContext, TransDetailActivity.class);
                // orderId and otcId are concatenated with "" so both extras are passed as Strings.
                intent.putExtra("orderId", mData.get(position).orderId + "");
                intent.putExtra("otcId", mData.get(position).otcId + "");
                mContext.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UniversalBean.UniversalData> data) {
        // The list is kept by reference, and notifyDataSetChanged rebuilds every timeline from it.
        mData = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


}
