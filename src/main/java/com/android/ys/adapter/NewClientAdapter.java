/*
 * Lists customers in a RecyclerView with each one's remaining cars and tonnage, its counts of
 * projects and products, and its last update time. A row's detail link opens
 * NewClientProListActivity for that customer and passes the id, type and display name as string
 * extras. The list comes from setData, and getData returns that same reference.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.NewClientProListActivity;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

/**
 * 客户列表
 */
public class NewClientAdapter extends RecyclerView.Adapter<NewClientAdapter.ViewHolder> {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;

    public NewClientAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_client, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null remark name falls back to the organisation name.
        if (TextUtils.isEmpty(mData.get(position).cooOrgRemarkName)) {
            holder.tv_name.setText((mData.get(position).cooOrgName));//客户名称
        } else {
            holder.tv_name.setText((mData.get(position).cooOrgRemarkName));//客户别名
        }
        // Shows what is left to deliver: e.g. totalCar 10, completeTotalCar 4, totalWeight 30.5
        // and completeTotalWeight 12 give 6 cars and 18.5 tons, with the tonnage formatted by
        // getDouble2.
        holder.tv_num.setText((mData.get(position).totalCar - mData.get(position).completeTotalCar) + "车      约" + MyUtils.getDouble2(mData.get(position).totalWeight - mData.get(position).completeTotalWeight) + "吨");
        // Html.fromHtml colours only the count and unit inside the font tag; the label keeps the
        // default colour.
        holder.tv_pro_num.setText(Html.fromHtml("项目 <font color='#07992C'>" + mData.get(position).siteCount + "个</font>"));//项目数
        holder.tv_price.setText(Html.fromHtml("产品   <font color='#E02020'>" + mData.get(position).pfCount + "款</font>"));//款型数
        // A time of 0 or less counts as unset and clears the text, so a reused holder shows no
        // stale date.
        if (mData.get(position).updateTime > 0) {//最后操作时间
            holder.tv_date.setText("最后更新 " + DateUtils.getLongToDate(mData.get(position).updateTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.tv_date.setText("");
        }
        // The click reads mData at the bound position when it is tapped, so it uses whatever list
        // is current at that moment.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {//点击查看详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewClientProListActivity.class);
                // Ids are turned into strings by concatenating them with an empty string, so the
                // receiving activity reads them as string extras.
                intent.putExtra("cooOrgId", "" + mData.get(position).cooOrgId);//客户id
                intent.putExtra("cooOrgType", "" + mData.get(position).cooOrgType);//客户类型
                // The title shows the same name as the row: the remark name, else the organisation name.
                intent.putExtra("name", TextUtils.isEmpty(mData.get(position).cooOrgRemarkName) ? mData.get(position).cooOrgName : mData.get(position).cooOrgRemarkName);//客户名
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_pro_num;
        TextView tv_price;
        TextView tv_num;
        TextView tv_date;
        TextView tv_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_pro_num = (TextView) itemView.findViewById(R.id.tv_pro_num);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }


    /**
     * item的点击事件监听
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClickListener(View v, String id, int position, int typle);
    }

    //点击事件的set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * item的点击事件监听 可以长按
     */
    private OnItemLongClickListener mLongListener;

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View v, String msg);
    }

    //点击事件的set方法
    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }


}
