/*
 * Binds finance records to item_finace_detail rows, choosing the badge and the detail fields from
 * each record's numeric type. The list arrives through setData, which does not notify the view, so
 * the caller must refresh the adapter afterwards. onBindViewHolder fills the client, amount and
 * verify time for every row. Types 1 and 2 then show the order number, model and tonnage, while
 * types 4 and 5 show the id, fund type and item name. A row click is handled in the ViewHolder,
 * which maps the layout position back to the list and passes the record's id and type to the
 * listener from setOnItemClickListener.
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

public class FinanceDetailAdapter extends RecyclerView.Adapter<FinanceDetailAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read by binding, counting and click handling; it stays null until setData, and getItemCount
     * reports 0 rows in that case.
     */
    private List<FinaceListBean.DataBean.ListBean> mData;
    private String flag;

    /**
     * Set by setOnItemClickListener and called directly from the row click handler, so it must be
     * set before any row is tapped.
     */
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;

    public FinanceDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finace_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The client line is the user-type label from MyUtils.getPersonStatus, a colon, and the
        // record's name.
        holder.tv_client.setText(MyUtils.getPersonStatus(mData.get(position).getUserType())+ ":" +mData.get(position).getName());
        holder.tv_price.setText("金额:" + mData.get(position).getAmount()+"元");
        holder.tv_date.setText(mData.get(position).getVerifyTime());
        // Types 1 and 2 differ only in the one-character badge text; both use the blue circle at
        // size 16 and show order number, model and tonnage.
        if (mData.get(position).getType() == 1) {
            holder.tv_one.setTextSize(16);
            holder.tv_one.setBackgroundResource(R.drawable.bg_circle_blue);
            holder.tv_one.setText("运");
            holder.tv_bh.setText("订单号:" + mData.get(position).getOrderNumber());
            // A packaging value of "1" ends the model line with 散; any other value, including
            // null, ends it with 袋.
            if ("1".equals(mData.get(position).getProductPackaging())) {
                    holder.tv_pay.setText("型号:" + mData.get(position).getProductTypeName() +" " + mData.get(position).getSpecifications() +" 散");
            } else {
                    holder.tv_pay.setText("型号:" + mData.get(position).getProductTypeName() +" " + mData.get(position).getSpecifications() +" 袋");
            }
            holder.tv_num.setText("数量:" + mData.get(position).getTradeNum()+"吨");
        } else if (mData.get(position).getType() == 2) {
            holder.tv_one.setTextSize(16);
            holder.tv_one.setBackgroundResource(R.drawable.bg_circle_blue);
            holder.tv_one.setText("调");
            holder.tv_bh.setText("订单号:" + mData.get(position).getOrderNumber());
            if ("1".equals(mData.get(position).getProductPackaging())) {
                holder.tv_pay.setText("型号:" + mData.get(position).getProductTypeName() +" " + mData.get(position).getSpecifications() +" 散");
            } else {
                holder.tv_pay.setText("型号:" + mData.get(position).getProductTypeName() +" " + mData.get(position).getSpecifications() +" 袋");
            }
            holder.tv_num.setText("数量:" + mData.get(position).getTradeNum() + "吨");
        } else if (mData.get(position).getType() == 4) {//付款
            holder.tv_one.setTextSize(12);
            holder.tv_one.setBackgroundResource(R.drawable.bg_circle_red);
            holder.tv_one.setText("付款");
            holder.tv_bh.setText("编号:" + mData.get(position).getId());
            holder.tv_num.setText("付款方式:" + mData.get(position).getFundTypeText());
            holder.tv_pay.setText("项目:" + mData.get(position).getItemName());
        }else if(mData.get(position).getType() ==5){//收款
            holder.tv_one.setTextSize(12);
            holder.tv_one.setBackgroundResource(R.drawable.bg_circle_red);
            holder.tv_one.setText("收款");
            holder.tv_bh.setText("编号:" + mData.get(position).getId());
            holder.tv_num.setText("付款方式:" + mData.get(position).getFundTypeText());
            holder.tv_pay.setText("项目:" + mData.get(position).getItemName());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Only stores the reference and does not call notifyDataSetChanged; the caller must notify the
     * adapter after replacing the list.
     */
    public void setData(List<FinaceListBean.DataBean.ListBean> mData) {
        this.mData = mData;
    }

    public List<FinaceListBean.DataBean.ListBean> getData() {
        return mData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_one, tv_pay, tv_date, tv_price, tv_bh, tv_client, tv_num;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_one = (TextView) itemView.findViewById(R.id.tv_one);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_bh = (TextView) itemView.findViewById(R.id.tv_bh);
            tv_client = (TextView) itemView.findViewById(R.id.tv_client);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list index is the layout position minus two, so layout position 2 maps
                    // to mData.get(0). The listener gets the id as a string and the record type in
                    // the parameter named position.
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition()-2).getId()+"",mData.get(getLayoutPosition()-2).getType());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it;
                    // mLongListener is not called here.
                    return true;
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The third argument carries the record type, not a list position.
         */
        void OnItemClickListener(View view, String itemId,int position);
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
