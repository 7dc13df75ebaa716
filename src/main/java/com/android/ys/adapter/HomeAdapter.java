/*
 * Shows a list of pending orders as cards in a RecyclerView, filling each card from a
 * UniversalData entry in onBindViewHolder. Rows stay empty until the first setData supplies the
 * order list. The second setData stores a GhsBean2 price list and one row position, and only that
 * row shows the list. The bargain and accept buttons post FlagBean events on the default EventBus
 * rather than calling back into this class. Item clicks go to a listener set through
 * setOnItemClickListener.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.DateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Order rows behind every card; null until setData is called, so getItemCount reports 0 and
     * nothing binds before then.
     */
    private List<UniversalBean.UniversalData> mData;

    /**
     * Price entries shown only in the row whose index equals posi; null keeps every bargaining
     * list empty.
     */
    private List<GhsBean2.DataBean> data;

    /**
     * Typed with HistoryPriceAdapter's listener interface, not the OnItemClickListener declared in
     * this class.
     */
    private HistoryPriceAdapter.OnItemClickListener mListener;

    /**
     * Row index chosen by the second setData; it defaults to 0 before that call.
     */
    private int posi;

    public HomeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set the image visibility and the name text because a recycled holder keeps
        // whatever the previous row left there.
        if (TextUtils.isEmpty(mData.get(position).getItemName())) {
            holder.iv_tqpc.setVisibility(View.VISIBLE);
            holder.tv_pro_name.setText("");
        } else {
            holder.iv_tqpc.setVisibility(View.GONE);
            holder.tv_pro_name.setText(mData.get(position).getItemName());
        }

        holder.tv_order_num.setText(mData.get(position).getOrderNo());
        holder.tv_date.setText(DateUtils.getLongToDate(Long.valueOf(mData.get(position).getOrderTimeLong()), "MM-dd HH:mm"));
        holder.tv_address.setText(mData.get(position).getItemAddress());
        holder.tv_pp.setText(mData.get(position).getProductFactoryName());
        holder.tv_status.setText("待接单");
        // For 30 tons and 2 cars this shows "计30吨 2车".
        holder.tv_total.setText("计" + mData.get(position).getOrderTons() + "吨 " + mData.get(position).getOrderCarNum() + "车");

        // Packaging value 1 labels the product as bulk "(散)"; any other value, including 0, labels
        // it bagged "(袋)".
        if (1 == mData.get(position).getProductPackaging()) {
            holder.tv_cp.setText("产品:" + mData.get(position).getBrand() + mData.get(position).getSpecifications() + "(散)");
        } else {
            holder.tv_cp.setText("产品:" + mData.get(position).getBrand() + mData.get(position).getSpecifications() + "(袋)");
        }
        holder.tv_trans_price.setText("运费:" + mData.get(position).getTransportPrice() + "元/吨");
        // A bargaining value of 0 shows the price section. The nested adapter is cleared first so
        // a recycled card does not keep another row's list. For example, after setData(prices, 3)
        // only row 3 gets a YjPriceAdapter, and row 3 shows nothing while prices is null.
        if (mData.get(position).getBargaining() == 0) {
            holder.ll_yj.setVisibility(View.VISIBLE);
            holder.lv_yj.setAdapter(null);
            if (data != null) {
                if (posi == position) {
                    holder.lv_yj.setAdapter(new YjPriceAdapter(mContext, data));
                }
            }
        } else {
            holder.ll_yj.setVisibility(View.GONE);
        }

        // A null or empty car list leaves lv_car_type empty.
        holder.lv_car_type.setAdapter(null);
        if (mData.get(position).getCarInfoList() != null) {
            if (mData.get(position).getCarInfoList().size() > 0) {
                holder.lv_car_type.setAdapter(new CarTypeAdapter(mContext, mData.get(position).getCarInfoList()));
            }
        }

        // Listeners are replaced on every bind and capture that bind's position; the event carries
        // the order id as text and the transport price.
        holder.tv_yijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 议价：传出订单id和运费
                EventBus.getDefault().post(new FlagBean("home_yijia",
                        mData.get(position).getId() + "", mData.get(position).getTransportPrice(), ""));
            }
        });

        // Posted sticky, so a subscriber that registers after the click still receives the latest
        // accept event, with "1" and the row's car list.
        holder.tv_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接单
                EventBus.getDefault().postSticky(new FlagBean("home_jiedan",
                        mData.get(position).getId() + "", "1", mData.get(position).getCarInfoList()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    public void setData(List<UniversalBean.UniversalData> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Changing the price list or its row rebinds every card, because the visible rows must drop or
     * gain their nested price list.
     */
    public void setData(List<GhsBean2.DataBean> data1, int posi1) {
        this.data = data1;
        this.posi = posi1;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_tqpc;
        LinearLayout ll_yj;
        ListViewHeight lv_car_type;
        TextView tv_trans_price;
        ListViewHeight lv_yj;
        TextView tv_yijia;
        TextView tv_jiedan;
        RelativeLayout ll_item;
        TextView tv_date;
        TextView tv_order_num;
        TextView tv_pro_name;
        TextView tv_status;
        TextView tv_address;
        TextView tv_cp;
        TextView tv_pp;
        TextView tv_total;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_tqpc = itemView.findViewById(R.id.iv_tqpc);
            ll_yj =  itemView.findViewById(R.id.ll_yj);
            lv_car_type =  itemView.findViewById(R.id.lv_car_type);
            tv_trans_price = itemView.findViewById(R.id.tv_trans_price);
            lv_yj =  itemView.findViewById(R.id.lv_yj);

            tv_yijia = itemView.findViewById(R.id.tv_yijia);
            tv_jiedan = itemView.findViewById(R.id.tv_jiedan);
            ll_item =  itemView.findViewById(R.id.ll_item);
            tv_date =  itemView.findViewById(R.id.tv_date);
            tv_order_num =  itemView.findViewById(R.id.tv_order_num);
            tv_pro_name =  itemView.findViewById(R.id.tv_pro_name);
            tv_status =  itemView.findViewById(R.id.tv_status);
            tv_address =  itemView.findViewById(R.id.tv_address);
            tv_cp =  itemView.findViewById(R.id.tv_cp);
            tv_pp =  itemView.findViewById(R.id.tv_pp);
            tv_total =  itemView.findViewById(R.id.tv_total);

            // Registered once per holder, so the index is read from the holder's layout position
            // at click time, not from a bound value.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());

                    //获取数据当前位置并传出对应id
                    mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "");
                }
            });
        }
    }
    /**
     * Its String parameter named position receives an order id when this adapter calls a listener.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, String position);
    }
    public void setOnItemClickListener(HistoryPriceAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

}
