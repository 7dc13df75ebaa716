/*
 * Shows finance records from a FinaceListBean list as item_finace rows, choosing which fields fill
 * each text view by the orderStatus string passed to the constructor. Modes "1", "3", "4", "5" and
 * "6" each arrange project, amount, payment method and status differently, and any other value
 * falls to a default arrangement. The list is handed in through setData, which does not notify, so
 * the caller has to refresh the adapter afterwards. A row tap passes the record id, as a string,
 * to the listener set with setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class FCrzAdapter extends RecyclerView.Adapter<FCrzAdapter.ViewHolder> {


    private Context mContext;
    private List<FinaceListBean.DataBean.ListBean> mData;
    /**
     * Fixed for the life of the adapter, so every row is bound in the same mode.
     */
    private String orderStatus;

    public FCrzAdapter(Context context, String orderStatus) {
        mContext = context;
        this.orderStatus = orderStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finace, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The number, client and date are written in every mode; modes "4", "5" and "6" then
        // overwrite the client text with their own form.
        holder.tv_bh.setText("编号:" + mData.get(position).getId());
        holder.tv_client.setText("客户:" + mData.get(position).getName());
        holder.tv_date.setText(mData.get(position).getVerifyTime());
        // mData must be non-null here; getItemCount returns 0 for a null list, so no bind happens
        // before setData.
        if ("1".equals(orderStatus)) {
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tv_xm.setText("项目：" + mData.get(position).getItemName());
            holder.tv_price.setText("付款方式：" + mData.get(position).getFundTypeText());
            // Only tradeDirection 1 shows 收; any other shows 付.
            if (1 == mData.get(position).getTradeDirection())
                holder.tv_status.setText("收");
            else
                holder.tv_status.setText("付");
            holder.tv_pay.setText("金额：" + mData.get(position).getAmount() + "元");
        } else if ("3".equals(orderStatus)) {
            // Transfer layout: the source project goes in tv_xm, the destination project in
            // tv_pay, and the bare amount in tv_price in blue. Mode "6" uses the same layout with
            // a person-type prefix on the client.
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            holder.tv_xm.setText("调出项目：" + mData.get(position).getOutItemName());
            holder.tv_price.setText(mData.get(position).getAmount() + "元");
            holder.tv_status.setText(mData.get(position).getTradeTypeText());
            holder.tv_pay.setText("调入项目：" + mData.get(position).getInItemName());
        } else if ("4".equals(orderStatus)) {
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            // Replaces the client line written above with a different prefix.
            holder.tv_client.setText("运输:" + mData.get(position).getName());
            String status = mData.get(position).getStatus();
            holder.tv_status.setText(MyUtils.getOrderStatus(status));
            holder.tv_pay.setText("金额：" + mData.get(position).getAmount() + "元");
            holder.tv_xm.setText("项目：" + mData.get(position).getItemName());
            holder.tv_price.setText("付款方式：" + mData.get(position).getFundTypeText());
            // Only this mode sets the status colour. Because orderStatus is fixed per adapter,
            // rows in other modes never inherit it from a recycled view.
            if ("3".equals(status)) {
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red1));
            } else {
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            }
        } else if ("5".equals(orderStatus)) {
            // The client line becomes the MyUtils.getPersonStatus text for the user type, a dash,
            // then the name.
            holder.tv_client.setText(MyUtils.getPersonStatus(mData.get(position).getUserType()) + "-" + mData.get(position).getName());
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tv_xm.setText("项目：" + mData.get(position).getItemName());
            // Clears the payment text so that tv_price shows nothing in this mode.
            holder.tv_price.setText("");
            holder.tv_status.setText(mData.get(position).getTradeTypeText());
            holder.tv_pay.setText("金额：" + mData.get(position).getAmount() + "元");
        } else if ("6".equals(orderStatus)) {
            holder.tv_client.setText(MyUtils.getPersonStatus(mData.get(position).getUserType()) + "-" + mData.get(position).getName());
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            holder.tv_xm.setText("调出项目：" + mData.get(position).getOutItemName());
            holder.tv_price.setText(mData.get(position).getAmount() + "元");
            holder.tv_status.setText(mData.get(position).getTradeTypeText());
            holder.tv_pay.setText("调入项目：" + mData.get(position).getInItemName());
        } else {
            holder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tv_xm.setText("项目：" + mData.get(position).getItemName());
            holder.tv_price.setText("付款方式：" + mData.get(position).getFundTypeText());
            holder.tv_status.setText(mData.get(position).getTradeTypeText());
            holder.tv_pay.setText("金额：" + mData.get(position).getAmount() + "元");


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row binds before setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores the list by reference without notifying; new rows appear only after the caller
     * triggers a refresh.
     */
    public void setData(List<FinaceListBean.DataBean.ListBean> data) {
        mData = data;
    }

    public List<FinaceListBean.DataBean.ListBean> getData() {
        return mData;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_xm;
        TextView tv_price;
        TextView tv_date;
        TextView tv_pay;
        TextView tv_status;
        TextView tv_client;
        TextView tv_bh;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_xm = (TextView) itemView.findViewById(R.id.tv_xm);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);

            tv_client = (TextView) itemView.findViewById(R.id.tv_client);
            tv_bh = (TextView) itemView.findViewById(R.id.tv_bh);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the record at layout position minus 1, so a tap on the row at position
                    // 2 sends the id of the record at index 1. The id is turned into its string
                    // form by concatenation.
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "");

                }
            });


            // Returning true consumes the long press, so no click follows it; the stored
            // long-click listener is not called here.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return true;
                }
            });

        }

    }

    /**
     * Receives the tapped view and the id of the record the tap resolved to.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, String id);
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View view, String sn);
    }

    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener mLongListener) {
        this.mLongListener = mLongListener;
    }

}
