/*
 * Shows an order's vehicles in three sections. Unfinished entries (mData) come first, then one
 * summary row, then finished entries (mDataFinish). getItemViewType and onBindViewHolder both rely
 * on the same layout: positions 0..n-1 are unfinished, n is the summary and n+1..n+m are finished,
 * where n and m are the two list sizes. Both setData overloads must run before any rows show. Taps
 * are not handled here; they are posted on the default EventBus as FlagBean tags, some carrying an
 * index, for a subscriber to act on.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewClientProDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * View type codes: unfinished row, the single summary row and finished row, in that order.
     */
    private static final int ORDER_WWC = 1;
    private static final int ORDER_WWC_GD = 2;
    private static final int ORDER_WC = 3;
    /**
     * Kept between calls, so a position outside every range in getItemViewType returns the last
     * type computed.
     */
    private int currentType;
    private List<UniversalBean1.UniversalData> mData;
    private List<UniversalBean.UniversalData> mDataFinish;
    /**
     * Finished-vehicle count shown in the summary row; set only by the three-argument setData.
     */
    private int totalCar;


    public NewClientProDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks both the layout and the holder class; ViewHolder3 needs no Context
        // because it reads the adapter's mContext.
        if (viewType == ORDER_WWC) { //未完成订单
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_client_pro_detail, parent, false);
            ViewHolder1 holder1 = new ViewHolder1(view, mContext);
            return holder1;
        } else if (viewType == ORDER_WWC_GD) { //未完成更多
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_new_client_pro_detail_gd, parent, false);
            ViewHolder2 holder2 = new ViewHolder2(view2, mContext);
            return holder2;
        } else if (viewType == ORDER_WC) {//已完成
            View view3 = LayoutInflater.from(mContext).inflate(R.layout.item_new_client_pro_detail_wc, parent, false);
            ViewHolder3 holder3 = new ViewHolder3(view3);
            return holder3;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For finished rows the index into mDataFinish subtracts the unfinished count and the
        // summary row. For example, with 3 unfinished rows, position 5 maps to 5 - 3 - 1 = 1.
        if (getItemViewType(position) == ORDER_WWC) {
            ((ViewHolder1) holder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_WWC_GD) {
            ((ViewHolder2) holder).setData(mDataFinish);
        } else if (getItemViewType(position) == ORDER_WC) {
            ((ViewHolder3) holder).setData(mDataFinish.get(position - mData.size() - 1), position - mData.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until both lists are set. An empty finished list drops the summary row too, so 3
        // unfinished and 0 finished gives 3 rows, while 3 and 2 gives 3 + 1 + 2 = 6.
        return (mData != null && mDataFinish != null) ?
                (mDataFinish.size() == 0 ? mData.size() : mData.size() + 1 + mDataFinish.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With mData size 3, positions 0-2 are unfinished, 3 is the summary, and 4 up to 3 + m are
        // finished.
        if (position >= 0 && position < mData.size()) {
            currentType = ORDER_WWC;
        } else if (position == mData.size()) {
            currentType = ORDER_WWC_GD;
        } else if (position > mData.size() && position < mData.size() + mDataFinish.size() + 1) {
            currentType = ORDER_WC;
        }
        return currentType;
    }

    private class ViewHolder1 extends RecyclerView.ViewHolder {

        private TextView tv_1;
        private TextView tv_2;
        private TextView tv_3;
        private TextView tv_4;
        private TextView tv_5;
        LinearLayout cl_content;

        public ViewHolder1(View itemView, final Context context) {
            super(itemView);

            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_5 = itemView.findViewById(R.id.tv_5);
            cl_content = itemView.findViewById(R.id.cl_content);
        }

        /**
         * Fields are read through mData.get(position), the same object onBindViewHolder passes in
         * as data, because position here is the index into mData.
         */
        public void setData(UniversalBean1.UniversalData data, final int position) {
            // Reset first because a recycled holder may still have tv_4 hidden from an earlier
            // row.
            tv_4.setVisibility(View.VISIBLE);
            // Status 0 puts the status text in the first column and a "- -" placeholder in the
            // second. Any other status shows the plate number first and the status second.
            if (mData.get(position).transportCarStatus == 0) {
                tv_1.setText(MyUtils.getTransStatus(mData.get(position).transportCarStatus, mData.get(position).completeType));
                tv_2.setText("- -");
                tv_4.setVisibility(View.GONE);
            } else
                {
                tv_1.setText(mData.get(position).plateNo);
                tv_2.setText(MyUtils.getTransStatus(mData.get(position).transportCarStatus, mData.get(position).completeType));
                // The tv_4 label is written only when ladeInfoList has at least one entry.
                if (mData.get(position).ladeInfoList != null && mData.get(position).ladeInfoList.size() > 0) {
                    if (TextUtils.isEmpty(mData.get(position).ladeInfoList.get(0).qrcodeUrl))
                    tv_4.setText("提货码");
                else
                    tv_4.setText("提货码");
                }
                tv_4.setVisibility(View.VISIBLE);
            }
            // isFlow 0 shows flowCustomerName and hides tv_5; any other value shows a placeholder
            // and makes tv_5 visible.
            if (mData.get(position).isFlow == 0) {
                tv_5.setVisibility(View.GONE);
                tv_3.setText(mData.get(position).flowCustomerName);
            } else {
                tv_5.setVisibility(View.VISIBLE);
                tv_3.setText("- -");
            }

            // Rows alternate backgrounds by index: even rows are white and odd rows use
            // background1.
            if (position % 2 == 0) {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.background1));
            }


            // This block decides tv_4's final visibility. Status 7 or above greys out every column
            // and always hides tv_4, overriding the choices made above.
            if (mData.get(position).transportCarStatus >= 7) {
                tv_1.setTextColor(mContext.getResources().getColor(R.color.text_color8));
                tv_2.setTextColor(mContext.getResources().getColor(R.color.text_color8));
                tv_3.setTextColor(mContext.getResources().getColor(R.color.text_color8));
                tv_4.setTextColor(mContext.getResources().getColor(R.color.text_color8));
                tv_5.setTextColor(mContext.getResources().getColor(R.color.text_color8));

                tv_5.setBackgroundResource(R.drawable.bg_gray_kx);
                tv_4.setBackgroundResource(R.drawable.bg_gray_kx);
                tv_4.setVisibility(View.GONE);
            } else {
                // Below 7, status 0 still hides tv_4, matching the first branch, and every other
                // status shows it.
                if (mData.get(position).transportCarStatus == 0) {
                    tv_4.setVisibility(View.GONE);
                } else {
                    tv_4.setVisibility(View.VISIBLE);

                }
                tv_1.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tv_2.setTextColor(mContext.getResources().getColor(R.color.orange1));
                tv_3.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tv_4.setTextColor(mContext.getResources().getColor(R.color.green));
                tv_5.setTextColor(mContext.getResources().getColor(R.color.blue_new));
                tv_5.setBackgroundResource(R.drawable.bg_blue_kx);
                tv_4.setBackgroundResource(R.drawable.bg_green_kx);

                // The posted position is the index into mData, fixed when the row is bound.
                tv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FlagBean("detail_thm", position));
                    }
                });
            }

            // Set for every status, so the "detail_cz" event is posted even for greyed-out rows.
            tv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("detail_cz", position));
                }
            });

        }
    }

    private class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView tv_finish_num;
        TextView tv_lead;

        public ViewHolder2(View itemView, final Context context) {
            super(itemView);
            tv_finish_num = itemView.findViewById(R.id.tv_finish_num);
            tv_lead = itemView.findViewById(R.id.tv_lead);

        }

        public void setData(List<UniversalBean.UniversalData> data) {
            // Html.fromHtml renders totalCar in the orange font colour given inline, between the
            // two fixed labels.
            tv_finish_num.setText(Html.fromHtml("已完成 <font color='#FF6F00'>" + totalCar + "</font>车"));

            tv_lead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This event carries no position, since there is only one summary row.
                    EventBus.getDefault().post(new FlagBean("tv_lead"));
                }
            });

        }
    }

    private class ViewHolder3 extends RecyclerView.ViewHolder {

        LinearLayout cl_content;
        private TextView tv_1;
        private TextView tv_2;
        private TextView tv_3;
        private TextView tv_4;
        private TextView tv_5;

        public ViewHolder3(View itemView) {
            super(itemView);

            cl_content = itemView.findViewById(R.id.cl_content);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_5 = itemView.findViewById(R.id.tv_5);
        }

        /**
         * position is already the offset index into mDataFinish, so the first finished row always
         * starts on a white background.
         */
        public void setData(UniversalBean.UniversalData data, final int position) {
            tv_1.setText(data.plateNo);
            tv_2.setText(MyUtils.getDouble2(data.totalLadeWeight) + "");
            tv_3.setText(MyUtils.getDouble2(data.totalDeliverWeight) + "");

            // A negative difference is shown in blue3, and zero or positive in red1.
            if (data.totalDiffWeight < 0) {
                tv_4.setTextColor(mContext.getResources().getColor(R.color.blue3));
            } else {
                tv_4.setTextColor(mContext.getResources().getColor(R.color.red1));
            }
            tv_4.setText(MyUtils.getDouble2(data.totalDiffWeight) + "");

            if (position % 2 == 0) {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.background1));
            }

            tv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the index into mDataFinish, not the adapter position, so a subscriber
                    // can look up the entry directly.
                    EventBus.getDefault().post(new FlagBean("detail_cz_finish", position));
                }
            });
        }
    }


    /**
     * Returns the finished list only; the unfinished list has no getter.
     */
    public List<UniversalBean.UniversalData> getData() {
        return mDataFinish;
    }

    /**
     * Sets only the unfinished list; getItemCount stays zero until the finished list is also set.
     */
    public void setData(List<UniversalBean1.UniversalData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Sets the finished list and the summary count together, so the summary row always shows the
     * count that came with that list.
     */
    public void setData(List<UniversalBean.UniversalData> data, int totalCar, String car_number) {
        mDataFinish = data;
        this.totalCar = totalCar;
        notifyDataSetChanged();
    }


}
