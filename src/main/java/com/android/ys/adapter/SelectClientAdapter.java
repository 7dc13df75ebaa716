/*
 * One RecyclerView adapter serves five kinds of pick lists, chosen by the flag string ("client",
 * "address", "factory", "xh", "trans"), each mapping the same text views to different fields of
 * UniversalData. It supports a single checked row: tempPosi holds its index, setData(int) moves
 * it, and each bind ticks only that row. setData(list, status) loads a new list and clears the
 * checked row. getData returns the list so a caller can look up the chosen record by index. A row
 * tap goes to the listener from setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.DateUtils;

import java.util.List;

public class SelectClientAdapter extends RecyclerView.Adapter<SelectClientAdapter.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Compared against five literals when binding; any other value binds no text and only sets the
     * checkbox.
     */
    private String flag;
    /**
     * Index of the one checked row; -1 means none is checked.
     */
    private int tempPosi = -1;

    public SelectClientAdapter(Context mContext, String flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener {

        boolean OnItemLongClickListener(View view, String bean);

    }

    @Override
    public SelectClientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Passing the parent applies the root layout params declared in the item XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_client, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Hidden at the start of every bind so a recycled row keeps no second contact from an
        // earlier "address" row; only that branch shows it again.
        holder.tv_5.setVisibility(View.GONE);
        if ("client".equals(flag)) {
            holder.et_remark.setText(mData.get(position).remarkName);
            holder.tv_2.setText("联系人:" + mData.get(position).firstContactName + " " +
                    mData.get(position).firstContactTel);
            // dealTime goes through Long.valueOf and is formatted by DateUtils.getLongToDate with
            // a full date-time pattern.
            holder.tv_4.setText("绑定时间:" + DateUtils.getLongToDate(Long.valueOf(mData.get(position).dealTime), "yyyy-MM-dd HH:mm:ss"));
        }
        if ("address".equals(flag)) {
            holder.et_remark.setText(mData.get(position).siteName);
            holder.tv_2.setText(mData.get(position).provinceName + mData.get(position).cityName + mData.get(position).areaName + mData.get(position).locateAddress);
            holder.tv_4.setText(mData.get(position).firstContactName + " " + mData.get(position).firstContactTel);
            // The second contact is shown when either its name or its tel is non-empty. For
            // example, an empty name with tel "138" displays " 138".
            if (!TextUtils.isEmpty(mData.get(position).secondContactName) ||
                    !TextUtils.isEmpty(mData.get(position).secondContactTel)) {
                holder.tv_5.setText(mData.get(position).secondContactName + " " + mData.get(position).secondContactTel);
                holder.tv_5.setVisibility(View.VISIBLE);
            }
        }
        if ("factory".equals(flag)) {
            holder.et_remark.setText("厂家名称:" + mData.get(position).orgName);
            holder.tv_4.setText("厂家地址: " + mData.get(position).cityCodeName +
                    mData.get(position).areaCodeName + mData.get(position).locateAddress +
                    mData.get(position).detailAddress);
            // "factory" hides tv_2, and "xh" below also hides tv_4, because those lists have fewer
            // lines to show.
            holder.tv_2.setVisibility(View.GONE);
        }
        if ("xh".equals(flag)) {
            holder.et_remark.setText(mData.get(position).brandName + "+" + mData.get(position).modelName + "(" + mData.get(position).catName2 + ")");
            holder.tv_2.setVisibility(View.GONE);
            holder.tv_4.setVisibility(View.GONE);
        }
        if ("trans".equals(flag)) {
            holder.et_remark.setText(mData.get(position).remarkName);
            holder.tv_2.setText("联系人:" + mData.get(position).firstContactName + " " +
                    mData.get(position).firstContactTel);
            holder.tv_4.setText("绑定时间:" + DateUtils.getLongToDate(Long.valueOf(mData.get(position).dealTime), "yyyy-MM-dd HH:mm:ss"));
        }
        // Each bind sets the box for every row, checking only the one whose index equals tempPosi,
        // so recycled checkboxes carry no stale state.
        if (tempPosi == position) {
            holder.cb_all.setChecked(true);
        } else {
            holder.cb_all.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Marks the row at index temp as the checked one and rebinds all rows; passing -1 clears the
     * check.
     */
    public void setData(int temp) {
        this.tempPosi = temp;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list reference held by the adapter, not a copy.
     */
    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_all;
        TextView et_remark;
        TextView tv_2;
        TextView tv_4;
        /**
         * Field initializers run after super(itemView), so itemView is already set when this
         * lookup executes.
         */
        TextView tv_5 = itemView.findViewById(R.id.tv_5);

        public ViewHolder(View itemView) {
            super(itemView);
            et_remark = itemView.findViewById(R.id.et_remark);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_2 = itemView.findViewById(R.id.tv_2);
            cb_all = itemView.findViewById(R.id.cb_all);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports getLayoutPosition() - 1 as the index; the listener is called without
                    // a null check.
                    mListener.OnItemClickListener(itemView, getLayoutPosition() - 1);
                }
            });
        }
    }

    /**
     * Replaces the list and resets the checked row to -1 before redrawing, so a newly loaded list
     * starts with nothing checked.
     */
    public void setData(List<UniversalBean.UniversalData> data, String status) {
        this.mData = data;
        this.tempPosi = -1;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener Longlistener) {
        this.mLongListener = Longlistener;
    }
}
