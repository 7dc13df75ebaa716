/*
 * Shows driver records in a RecyclerView, one item_driver row each, with two display modes chosen
 * by the flag passed to the constructor. When flag is "select" or "select_one", a row shows the
 * mobile number and a checkbox. Otherwise a row shows an order count, a status label and a phone
 * icon; tapping the icon posts a call_tel FlagBean carrying the mobile number on the default
 * EventBus. Rows are loaded through the setData overloads, each of which clears the highlighted
 * row, and setPosi highlights one row. Row taps go to the listener given to
 * setOnItemClickListener, which must be set before the first tap.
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
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> {


    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    /**
     * When 0, every row of mData is shown; any other value makes getItemCount report exactly one
     * row.
     */
    private int posi = 0;
    /**
     * Adapter position of the highlighted row. -1 means none, because no position ever equals -1.
     */
    private int mPosi = -1;
    /**
     * Display mode fixed at construction and compared by value in onBindViewHolder; null acts like
     * any non-select value.
     */
    private String flag;


    public DriverAdapter(Context context, String flag) {
        this.flag = flag;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With mData null and posi set to 1, getItemCount still reports one row, and this guard
        // leaves that row's text as the recycled view last held it.
        if (mData != null) {
            holder.tv_name.setText(mData.get(position).remarkDriver);
            // driverType 1 gets the first label; any other value, including 0, gets the second.
            holder.tv_shuxing.setText(mData.get(position).driverType == 1 ? "内部" : "外调");
            holder.tv_car_num.setText(mData.get(position).plateNo);
            // An authStatus of 0 overrides transport status: the name gets the red background and
            // the status text is fixed. Otherwise the text comes from MyUtils.getDriverStatus, and
            // the colour comes from transportStatus: blue for 0 and orange for any other value.
            if (mData.get(position).authStatus == 0) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_red_yj_zb);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red1));
                holder.tv_status.setText("未认证");
            } else {
                holder.tv_status.setText(MyUtils.getDriverStatus(mData.get(position).transportStatus));
                if (mData.get(position).transportStatus == 0) {
                    holder.tv_name.setBackgroundResource(R.drawable.bg_blue_yj_zb);
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_new));
                } else {
                    holder.tv_name.setBackgroundResource(R.drawable.bg_orange_yj_zb);
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                }
            }
            // Every visibility is set in both branches because a recycled holder keeps the
            // previous row's state.
            if ("select".equals(flag) || "select_one".equals(flag)) {
                holder.tv_tel.setText(mData.get(position).mobile);
                holder.tv_order.setVisibility(View.GONE);
                holder.tv_tel.setVisibility(View.VISIBLE);
                holder.iv_tel.setVisibility(View.GONE);
                holder.iv_jt.setVisibility(View.GONE);
                holder.tv_status.setVisibility(View.GONE);
                holder.cb_all.setVisibility(View.VISIBLE);
                // The box is ticked only when getIsBindCar() returns the string "0"; null or any
                // other value leaves it clear.
                if ("0".equals(mData.get(position).getIsBindCar()))
                    holder.cb_all.setChecked(true);
                else
                    holder.cb_all.setChecked(false);
            } else {
                // Html.fromHtml renders the count in the colour given in the font tag, followed by
                // the literal suffix.
                holder.tv_order.setText(Html.fromHtml("<font color='#E38111'>" + mData.get(position).orderCount + "</font>订单 "));
                holder.tv_order.setVisibility(View.VISIBLE);
                holder.tv_tel.setVisibility(View.GONE);
                holder.iv_tel.setVisibility(View.VISIBLE);
                // A fresh listener is attached on every bind and captures this bind's position, so
                // it reads the mobile number of the row currently shown.
                holder.iv_tel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FlagBean("call_tel", mData.get(position).mobile));
                    }
                });
                holder.iv_jt.setVisibility(View.VISIBLE);
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.cb_all.setVisibility(View.GONE);
            }
        }

        // Runs whether or not mData is set, so that a recycled row loses an old highlight.
        if (mPosi == position) {
            holder.rl_item.setBackgroundResource(R.drawable.bg_shadow_press);
        } else {
            holder.rl_item.setBackgroundResource(R.drawable.bg_shadow_normal);
        }
    }


    @Override
    public int getItemCount() {
        // For example, a list of 8 with posi 0 gives 8, and the same list with posi 2 gives 1.
        if (posi == 0) {
            return mData != null ? mData.size() : 0;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list, clears the highlight and redraws everything; posi keeps its previous
     * value.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        mData = data;
        mPosi = -1;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    /**
     * Also sets posi, so passing 1 shows a single row whatever the list size.
     */
    public void setData(List<UniversalBean.UniversalData> data, int posi) {
        mData = data;
        this.posi = posi;
        mPosi = -1;
        notifyDataSetChanged();
    }

    /**
     * Highlights the row at this adapter position on the next redraw; -1, or any position past the
     * end, leaves no row highlighted.
     */
    public void setPosi(int posi) {
        mPosi = posi;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as the two-argument setData; the flag argument is not stored, so the
     * display mode stays the one given to the constructor.
     */
    public void setData(String flag, List<UniversalBean.UniversalData> data, int posi) {
        mData = data;
        this.posi = posi;
        mPosi = -1;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_jt;
        TextView tv_order;
        ImageView iv_tel;
        LinearLayout rl_item;
        TextView tv_car_num;
        TextView tv_tel;
        TextView tv_name;
        TextView tv_status;
        TextView tv_shuxing;
        CheckBox cb_all;

        /**
         * Looks up every child view once, so binding does not search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            iv_jt = (ImageView) itemView.findViewById(R.id.iv_jt);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
            iv_tel = (ImageView) itemView.findViewById(R.id.iv_tel);
            rl_item = (LinearLayout) itemView.findViewById(R.id.rl_item);
            tv_car_num = (TextView) itemView.findViewById(R.id.tv_car_num);
            tv_tel = (TextView) itemView.findViewById(R.id.tv_tel);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_shuxing = (TextView) itemView.findViewById(R.id.tv_shuxing);
            cb_all = (CheckBox) itemView.findViewById(R.id.cb_all);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("TAG", "position-" + getLayoutPosition());
                    // Reports getLayoutPosition() minus 1, so a tap on the row at position 3
                    // reports 2 and a tap on the first row reports -1. No call is made while mData
                    // is null.
                    if (mData != null) {
                        mListener.OnItemClickListener(itemView, getLayoutPosition() - 1);
                    }
                }
            });


        }
    }

    /**
     * Receives the tapped view and the position computed in the row click handler.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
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
