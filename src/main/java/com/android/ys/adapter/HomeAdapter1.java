/*
 * Shows pending orders on the home list. Each row shows the partner name, the first transport
 * site, the creation time with 待接单, the car count, the total weight and the product type, with the
 * values coloured through Html.fromHtml font tags. setData swaps the list and notifies the view. A
 * row tap resolves the order from the layout position and passes its orderId to a listener typed
 * as HistoryPriceAdapter.OnItemClickListener, so the listener must be set before rows are tapped.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class HomeAdapter1 extends RecyclerView.Adapter<HomeAdapter1.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    /**
     * Typed with HistoryPriceAdapter's interface, which takes a view and a string id; the nested
     * OnItemClickListener in this class has the same shape.
     */
    private HistoryPriceAdapter.OnItemClickListener mListener;

    public HomeAdapter1(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final  int position) {
        // Prefer the partner's remark name; TextUtils.isEmpty treats null and "" alike, so either
        // falls back to cooOrgName.
        if(TextUtils.isEmpty(mData.get(position).cooOrgRemarkName)){
            holder.tv_name.setText(mData.get(position).cooOrgName);
        }else{
            holder.tv_name.setText(mData.get(position).cooOrgRemarkName);
        }
        // Only the first transport site is displayed. With a null or empty site list, the address
        // and product views are cleared for this row.
        if(mData.get(position).orderTransportSites != null && mData.get(position).orderTransportSites.size()>0){
            UniversalBean.UniversalData universalData = mData.get(position).orderTransportSites.get(0);
            holder.tv_address1.setText(universalData.factoryOrgName);
            holder.tv_address2.setText(universalData.siteName);
            // The product type shown is the first site's catName2.
            holder.tv_num.setText(Html.fromHtml("产品类型     <font color='#E02020'>"+universalData.catName2+"</font>"));
        }else{
            holder.tv_address1.setText("");
            holder.tv_address2.setText("");
            holder.tv_num.setText("");
        }
        // MyUtils.getTime formats createTime; the trailing status text is fixed at 待接单 for every
        // row.
        holder.tv_status.setText(Html.fromHtml("<font color='#E02020'>"+MyUtils.getTime(mData.get(position).createTime)+"</font> · 待接单"));
        holder.tv_xh.setText(Html.fromHtml("总车数     <font color='#07992C' > "+ mData.get(position).totalCar+" 车</font>"));
        holder.tv_price.setText(Html.fromHtml("总吨数     <font color='#FA6400'>"+ mData.get(position).totalWeight+"吨</font>"));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    /**
     * Notifies the adapter itself, so callers need no separate refresh.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num,tv_name,tv_price,tv_address1,tv_address2,tv_status,tv_xh;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView)itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_address1 = (TextView) itemView.findViewById(R.id.tv_address1);
            tv_address2 = (TextView) itemView.findViewById(R.id.tv_address2);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_xh = (TextView) itemView.findViewById(R.id.tv_xh);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG","position-"+getLayoutPosition());
                    // The index is the layout position minus one, so layout position 1 maps to
                    // mData.get(0); orderId is turned into a string by concatenating it with "".
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition()-1).orderId+"");
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, whatever its position.
        return 0;
    }

    public void setOnItemClickListener(HistoryPriceAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, String orderId);
    }
}
