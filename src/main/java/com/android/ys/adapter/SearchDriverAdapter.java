/*
 * Binds driver records into RecyclerView rows and sends taps on parts of a row to three places:
 * SendOrderActivity for the dispatch area, a call dialog for the driver area, and
 * DriverDetailActivity for the detail area. The constructor fixes the customer, address and order
 * ids that every dispatch tap passes on, plus a type string that picks which fields are shown.
 * Rows come from setData, and getItemCount reports zero until it is called. A whole-row tap goes
 * to the listener from setOnItemClickListener, which is checked for null on each tap.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.DriverDetailActivity;
import com.android.ys.ui.SendOrderActivity;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.MyUtils;

import java.io.Serializable;
import java.util.List;

public class SearchDriverAdapter extends RecyclerView.Adapter<SearchDriverAdapter.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;
    /**
     * Only the exact value "1" changes binding: it shows the address and status views and lets
     * orderCooStatus hide the dispatch area.
     */
    private String type;
    /**
     * Passed unchanged as Intent extras to SendOrderActivity from every row's dispatch click.
     */
    private String customerId, addressId, orderId;

    public SearchDriverAdapter(Context mContext, String customerId,
                               String addressId, String orderId, String type) {
        this.mContext = mContext;
        this.customerId = customerId;
        this.addressId = addressId;
        this.orderId = orderId;
        this.type = type;
    }

    /**
     * Callback for a tap anywhere on a row; it gets the row view and the index computed in
     * ViewHolder.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener {

        boolean OnItemLongClickListener(View view, String bean);

    }

    @Override
    public SearchDriverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Passing the parent with attachToRoot false applies the item XML's root layout params,
        // while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if ("1".equals(type)) {
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_zt.setVisibility(View.VISIBLE);
            // With type "1", an orderCooStatus of 1 hides the dispatch area, so that row cannot
            // open SendOrderActivity; any other value shows it.
            if (mData.get(position).orderCooStatus == 1) {
                holder.ll_ph.setVisibility(View.GONE);
            } else {
                holder.ll_ph.setVisibility(View.VISIBLE);
            }
        } else {
            // Every branch sets all three visibilities because holders are recycled and would
            // otherwise keep another row's state.
            holder.tv_address.setVisibility(View.GONE);
            holder.tv_zt.setVisibility(View.GONE);
            holder.ll_ph.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(mData.get(position).driverName);
        holder.tv_tel.setText(mData.get(position).tel);
        holder.tv_date.setText(mData.get(position).createTime + "");
        holder.tv_address.setText(mData.get(position).itemName);
        // tv_status shows the plate number, not a status.
        holder.tv_status.setText(mData.get(position).plateNo);
        holder.tv_zt.setText(MyUtils.getOrderCooStatus(mData.get(position).orderCooStatus));
        // An isCooperated of 0 shows tv_again and any other value hides it; both cases are set so
        // recycled rows are reset.
        if (mData.get(position).isCooperated == 0) {
            holder.tv_again.setVisibility(View.VISIBLE);
        } else {
            holder.tv_again.setVisibility(View.GONE);
        }
        // A vehicleType of "1" uses one fixed image. Otherwise the image is cleared first and then
        // set only for a maxWeight of 15, 20 or 25, so a weight of 30 leaves the logo empty.
        if ("1".equals(mData.get(position).vehicleType)) {
            holder.iv_logo.setImageResource(R.mipmap.bg_bz_33);
            holder.tv_bz.setText(mData.get(position).maxWeight + "吨/散装");
        } else {
            holder.tv_bz.setText(mData.get(position).maxWeight + "吨/袋装");
            holder.iv_logo.setImageDrawable(null);
            if (mData.get(position).maxWeight == 15) {
                holder.iv_logo.setImageResource(R.mipmap.bg_bz_15);
            }
            if (mData.get(position).maxWeight == 20) {
                holder.iv_logo.setImageResource(R.mipmap.bg_bz_20);
            }
            if (mData.get(position).maxWeight == 25) {
                holder.iv_logo.setImageResource(R.mipmap.bg_bz_25);
            }
        }
        // Click listeners are rebuilt on each bind and capture the position from that bind, so the
        // record they use is the one bound at that time.
        holder.ll_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SendOrderActivity.class);
                intent.putExtra("transportPickShareRecordId", mData.get(position).transportPickShareRecordId);
                intent.putExtra("customerId", customerId);
                intent.putExtra("addressId", addressId);
                intent.putExtra("orderId", orderId);
                // The cast selects putExtra(String, Serializable), so the whole record travels as
                // the "data" extra next to the ids.
                intent.putExtra("data", (Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });
        holder.ll_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtil.callToDialog(mContext, mData.get(position).tel);
            }
        });
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DriverDetailActivity.class);
                // Concatenating with "" sends driverId as a String extra, so the receiver must
                // read it as a string.
                intent.putExtra("driverId", mData.get(position).driverId + "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_again, tv_status, tv_bz, tv_zt;
        ImageView iv_logo;
        LinearLayout ll_driver, ll_ph, ll_detail;
        TextView tv_name, tv_tel, tv_date, tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_again = itemView.findViewById(R.id.tv_again);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_bz = itemView.findViewById(R.id.tv_bz);
            tv_zt = itemView.findViewById(R.id.tv_zt);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            ll_driver = itemView.findViewById(R.id.ll_driver);
            ll_ph = itemView.findViewById(R.id.ll_ph);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_address = itemView.findViewById(R.id.tv_address);

            // Set once per holder, not per bind. It reports getLayoutPosition() - 1, so the row at
            // layout position 2 is reported as 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) return;
                    mListener.OnItemClickListener(itemView, getLayoutPosition() - 1);
                }
            });
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
