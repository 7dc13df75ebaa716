/*
 * RecyclerView adapter that fills item_ps_3 rows from one of two lists, chosen by the flag given
 * at construction. With "order" it shows delivery rows from UniversalBean data: date,
 * brand/model/category, weight and plate number. With "cw" it shows finance rows from
 * FinaceListBean entries: time, type, fund type and a signed amount. Each setData overload swaps
 * in one list and refreshes. getItemCount uses whichever list is non-null, checking mData first.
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
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class ProjectSAdapter3 extends RecyclerView.Adapter<ProjectSAdapter3.ViewHolder> {
    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private List<FinaceListBean.DataBean.ListBean> list;
    private String flag;

    public ProjectSAdapter3(Context mContext, String flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ps_3, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if ("order".equals(flag)) {
            // deliverTime goes through Long.valueOf and is then formatted with the "MM-dd"
            // pattern, so only month and day are shown.
            holder.tv_date.setText(DateUtils.getLongToDate(Long.valueOf(mData.get(position).deliverTime), "MM-dd"));
            holder.tv_brank.setText(mData.get(position).brandName + mData.get(position).modelName + MyUtils.getCat(mData.get(position).catName2));
            holder.tv_weight.setText(mData.get(position).deliverWeight + "");
            holder.tv_car.setText(mData.get(position).plateNo);
        }
        if ("cw".equals(flag)) {
            holder.tv_date.setText(list.get(position).getVerifyTime());
            holder.tv_brank.setText(MyUtils.getCwType(list.get(position).getType()));
            holder.tv_weight.setText(list.get(position).getFundTypeText() + "");
            // Zero counts as positive. The sign picks color and prefix: 250 becomes red "+" plus
            // MyUtils.getMoney("250"), and -80 becomes green "-" plus getMoney("80"). The absolute
            // value is passed so the minus sign is not doubled.
            if (list.get(position).getAmount()>=0) {
                holder.tv_car.setTextColor(mContext.getResources().getColor(R.color.red1));
                holder.tv_car.setText("+" + MyUtils.getMoney(list.get(position).getAmount() + ""));
            }else{
                holder.tv_car.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.tv_car.setText("-" + MyUtils.getMoney(Math.abs(list.get(position).getAmount()) + ""));
            }
        }
    }

    @Override
    public int getItemCount() {
        // mData wins when both lists are set. With neither set, the list is empty.
        if (mData != null) {
            return mData.size();
        } else if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds the four text views, found once per inflated row, so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car, tv_weight, tv_brank, tv_date;

        public ViewHolder(View view) {
            super(view);
            tv_car = (TextView) view.findViewById(R.id.tv_car);
            tv_weight = (TextView) view.findViewById(R.id.tv_weight);
            tv_brank = (TextView) view.findViewById(R.id.tv_brank);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    public void setData(List<FinaceListBean.DataBean.ListBean> list, String f) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(List<UniversalBean.UniversalData> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
