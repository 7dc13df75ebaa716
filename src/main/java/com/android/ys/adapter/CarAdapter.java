/*
 * Binds a list of vehicle records into RecyclerView rows showing plate, product categories,
 * tonnage, ownership, duty driver, status, bound drivers and ongoing order count, with status 1
 * drawn in blue and any other status in orange. The flag given at construction picks one of three
 * row modes: a selection checkbox, a delete icon that posts an event on the default EventBus, or
 * the plain status-and-arrow view. Callers push data through the setData overloads and highlight
 * one row through setPosi. The highlight index and posi are shared state that binding and counting
 * read. Row taps go to the listener registered with setOnItemClickListener, which has to be set
 * before a row with data is tapped.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {


    /**
     * Backing list, null until a setData overload runs; while it is null, binding fills no text
     * and getItemCount reports 0 when posi is 0.
     */
    private List<UniversalBean.UniversalData> mData;
    private Context mContext;
    private OnItemClickListener mListener;


    /**
     * Row mode: "select" shows a checkbox, "select_pl" shows a delete icon, and anything else,
     * including the empty default from the one-argument constructor, shows the status text and
     * arrow.
     */
    private String flag = "";
    /**
     * When 0 the adapter shows all of mData; any other value makes getItemCount report exactly one
     * row, so with posi 2 and five records only record 0 is drawn.
     */
    private int posi = 0;

    public CarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public CarAdapter(Context mContext,String flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    /**
     * Adapter position drawn with the pressed background; -1 matches no position, so no row is
     * highlighted.
     */
    private int mSelectPosi = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Each branch sets the properties it touches both ways (text colour, visibility, checked
     * state) because holders are recycled and would otherwise keep the previous row's look.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData != null) {
            holder.tv_car_num.setText(mData.get(position).plateNo);
            holder.tv_bz.setText(mData.get(position).productCategoryNames);
            holder.tv_shuxing.setText(mData.get(position).selfOwnedType==1?"自有":"外调");
            holder.tv_weight.setText(mData.get(position).assignTransportTons+"吨");
            holder.tv_driver.setText(mData.get(position).dutyDriverName);
            holder.tv_status.setText(MyUtils.getCarStatus1(mData.get(position).carStatus));

            // Joins the bound driver names with a trailing space after each, so names A and B give
            // "A B "; a null or empty list shows the placeholder text instead.
            if (mData.get(position).bindDriver != null&&mData.get(position).bindDriver.size()>0) {
                StringBuffer driStr = new StringBuffer();
                for (int i = 0; i < mData.get(position).bindDriver.size(); i++) {
                    driStr.append(mData.get(position).bindDriver.get(i).name + " ");
                }
                holder.tv_driver_name.setText(Html.fromHtml("<font color='#777777'>司机：</font>" + driStr.toString()));
            } else {
                holder.tv_driver_name.setText(Html.fromHtml("<font color='#777777'>司机：</font>暂无"));
            }
            holder.tv_order_num.setText(Html.fromHtml("<font color='#777777'>订单：</font><font color='#E38111'>" + mData.get(position).underwayOrderCount + "</font>个"));


            // Only carStatus 1 gets the blue background and text colours; every other value,
            // unknown ones included, falls through to orange.
            if (mData.get(position).carStatus==1) {
                holder.tv_1.setBackgroundResource(R.drawable.bg_blue_yj_zb);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_new));
                holder.tv_car_num.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            }else{
                holder.tv_1.setBackgroundResource(R.drawable.bg_orange_yj_zb);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.tv_car_num.setTextColor(mContext.getResources().getColor(R.color.orange));
            }


            if ("select".equals(flag)) {
                holder.cb_all.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.GONE);
                holder.iv_jt.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                // The checkbox mirrors the record's isSelect flag; this adapter only reads that
                // flag and attaches no checkbox listener.
                if (mData.get(position).isSelect()) {
                    holder.cb_all.setChecked(true);
                } else {
                    holder.cb_all.setChecked(false);
                }
            } else {
                if ("select_pl".equals(flag)) {
                    holder.rl_top.setBackgroundResource(R.drawable.bg_shadow);
                    holder.cb_all.setVisibility(View.GONE);
                    holder.iv_delete.setVisibility(View.VISIBLE);

                    // The listener captures the position at bind time and posts it under the key
                    // "pl_delete", leaving the receiver to resolve which record to remove; each
                    // bind of a recycled holder replaces the listener.
                    holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new FlagBean("pl_delete",position));
                        }
                    });
                    holder.tv_status.setVisibility(View.GONE);
                    holder.iv_jt.setVisibility(View.GONE);
                } else {
                    holder.cb_all.setVisibility(View.GONE);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.tv_status.setVisibility(View.VISIBLE);
                    holder.iv_jt.setVisibility(View.VISIBLE);
                }
            }

        }


        // Runs after the mode branch and whether or not mData is set, so this is the rl_top
        // background every row ends with; setPosi(2) gives row 2 the pressed drawable and every
        // other row the normal one.
        if (mSelectPosi==position) {
            holder.rl_top.setBackgroundResource(R.drawable.bg_shadow_press);
        } else {
            holder.rl_top.setBackgroundResource(R.drawable.bg_shadow_normal);
        }

    }

    /**
     * Returns 1 whenever posi is non-zero, even when mData is null, in which case binding only
     * sets the background.
     */
    @Override
    public int getItemCount() {
        if (posi == 0) {
            if (mData != null) {
                return mData.size();
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_driver, tv_car_num, tv_status,tv_bz,tv_weight,tv_shuxing;

        ImageView iv_delete;

        LinearLayout rl_item;
        CheckBox cb_all;
        TextView tv_driver_name,tv_order_num;
        RelativeLayout rl_top;
        TextView tv_1;
        ImageView iv_jt;


        public ViewHolder(View view) {
            super(view);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            tv_1 = (TextView) view.findViewById(R.id.tv_1);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            iv_jt = (ImageView) view.findViewById(R.id.iv_jt);
            tv_driver_name = (TextView) view.findViewById(R.id.tv_driver_name);
            cb_all = (CheckBox) view.findViewById(R.id.cb_all);
            rl_item = (LinearLayout) view.findViewById(R.id.rl_item);
            rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
            tv_driver = (TextView) view.findViewById(R.id.tv_driver);
            tv_car_num = (TextView) view.findViewById(R.id.tv_car_num);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_bz = (TextView) view.findViewById(R.id.tv_bz);
            tv_weight = (TextView) view.findViewById(R.id.tv_weight);
            tv_shuxing = (TextView) view.findViewById(R.id.tv_shuxing);

            // A tap at layout position 3 reports index 2 to the listener, together with the carId
            // of mData element 2 turned into a string; nothing is reported while mData is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG","position-"+getLayoutPosition());
                    if (mData != null) {
                        mListener.OnItemClickListener(itemView, getLayoutPosition() - 1, mData.get(getLayoutPosition() - 1).carId + "");
                    }
                }
            });
        }


    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows change only after the caller
     * triggers a refresh; posi and the highlight are kept.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
    }

    public List<UniversalBean.UniversalData> getData() {
        return this.mData;
    }

    /**
     * Replaces the list and the posi mode, clears any highlight back to -1, and redraws all rows.
     */
    public void setData(List<UniversalBean.UniversalData> data, int posi) {
        this.mData = data;
        this.posi = posi;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }

    /**
     * Sets mSelectPosi and leaves posi untouched, then redraws all rows so the old highlight is
     * cleared and the new one applied.
     */
    public void setPosi(int posi) {
        this.mSelectPosi = posi;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position, String item);
    }
    private OnItemLongClickListener mLongListener;
    public interface OnItemLongClickListener {
       boolean OnItemLongClickListener(View view, String item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public void setOnOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

}
