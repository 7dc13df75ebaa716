/*
 * A ListView adapter that shows order rows, each drawn either as a short card when its order
 * status is 1 or as a detailed card with car counts and tonnage otherwise. Each constructor fills
 * just one of two lists: mData with UniversalData, or flowOrderList with FlowOrderListBean.
 * getCount and getView read whichever list is set. getView inflates item_order_lz_child only when
 * no recycled view is passed, keeps the looked-up views in a ViewHolder tag, and sets both cards'
 * visibility on every bind. For mData rows in the detailed card, a tap on tv_cz posts a FlagBean
 * on the default EventBus.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.FlowOrderListBean;
import com.android.ys.bean.UniversalBean.UniversalData;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderLzChildAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Set only by the three-argument constructor; when non-null it is the list getCount counts and
     * getView binds.
     */
    private List<UniversalData> mData;
    /**
     * Set only by the four-argument constructor, which leaves mData null, so only one of the two
     * lists is ever non-null.
     */
    private List<FlowOrderListBean> flowOrderList;
    /**
     * Passed as the second FlagBean argument when tv_cz is tapped on an mData row.
     */
    private String id;

    public OrderLzChildAdapter(Context context, List<UniversalData> data, String id) {
        mContext = context;
        mData = data;
        this.id = id;
    }

    public OrderLzChildAdapter(String type, Context context, List<FlowOrderListBean> flowOrderList, String id) {
        mContext = context;
        this.flowOrderList = flowOrderList;
        this.id = id;
    }

    @Override
    public int getCount() {
        // mData is checked first; with neither list set the adapter reports 0 rows.
        if (mData != null) {
            return mData.size();
        } else if (flowOrderList != null) {
            return flowOrderList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up only once per inflated row; recycled rows get the same holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_lz_child, null);
            holder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
            holder.tv_dh = (TextView) convertView.findViewById(R.id.tv_dh);
            holder.tv_bc = (TextView) convertView.findViewById(R.id.tv_bc);
            holder.tv_cc = (TextView) convertView.findViewById(R.id.tv_cc);
            holder.tv_date1 = (TextView) convertView.findViewById(R.id.tv_date1);
            holder.tv_date2 = (TextView) convertView.findViewById(R.id.tv_date2);
            holder.tv_order_num1 = (TextView) convertView.findViewById(R.id.tv_order_num1);
            holder.tv_order_num2 = (TextView) convertView.findViewById(R.id.tv_order_num2);
            holder.tv_pro_name1 = (TextView) convertView.findViewById(R.id.tv_pro_name1);
            holder.tv_pro_name2 = (TextView) convertView.findViewById(R.id.tv_pro_name2);
            holder.tv_status1 = (TextView) convertView.findViewById(R.id.tv_status1);
            holder.tv_status2 = (TextView) convertView.findViewById(R.id.tv_status2);
            holder.tv_address1 = (TextView) convertView.findViewById(R.id.tv_address1);
            holder.tv_address2 = (TextView) convertView.findViewById(R.id.tv_address2);
            holder.tv_total1 = (TextView) convertView.findViewById(R.id.tv_total1);

            holder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
            holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
            holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
            holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            holder.ll_item1 = (RelativeLayout) convertView.findViewById(R.id.ll_item1);
            holder.ll_item2 = (RelativeLayout) convertView.findViewById(R.id.ll_item2);
            holder.pb_bar = (ProgressBar) convertView.findViewById(R.id.pb_bar);
            holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only one of this block and the mData block below runs, because each constructor sets one
        // list.
        if (flowOrderList != null) {
            // Status 1 shows ll_item1 and hides ll_item2, and any other status does the reverse.
            // Both are set every time because a recycled row may still show the other card.
            if (flowOrderList.get(position).getOrderStatus() == 1) {
                holder.ll_item1.setVisibility(View.VISIBLE);
                holder.ll_item2.setVisibility(View.GONE);
                holder.tv_order_num1.setText("订单号:" + flowOrderList.get(position).getOrderNo());
                // The order time in milliseconds is formatted as month-day hour:minute.
                holder.tv_date1.setText(DateUtils.getLongToDate(flowOrderList.get(position).getOrderTimeLong(), "MM-dd HH:mm"));
                holder.tv_pro_name1.setText("合作运输:" + flowOrderList.get(position).getCustomerName());
                // For 30 tons, 2 cars and a price of 45 this reads "计30吨 2车  45元/吨".
                holder.tv_address1.setText("计" + flowOrderList.get(position).getOrderTons() + "吨 " + flowOrderList.get(position).getOrderCarNum() + "车  " + flowOrderList.get(position).getTransportPrice() + "元/吨");

                holder.tv_status1.setText(MyUtils.getOrderStatus(flowOrderList.get(position).getOrderStatus()));
                // tv_total1 is shown only when bargaining is 0.
                if (flowOrderList.get(position).getBargaining() == 0) {
                    holder.tv_total1.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_total1.setVisibility(View.GONE);
                }
            } else {
                holder.ll_item1.setVisibility(View.GONE);
                holder.ll_item2.setVisibility(View.VISIBLE);

                // tv_1 to tv_4 show, in order, the unassigned, not-loaded, in-transit and
                // completed car counts.
                holder.tv_1.setText(flowOrderList.get(position).getUnAssignedCarNum() + "");
                holder.tv_2.setText(flowOrderList.get(position).getNoLoadCarNum() + "");
                holder.tv_3.setText(flowOrderList.get(position).getTransitCarNum() + "");
                holder.tv_4.setText(flowOrderList.get(position).getCompleteCarNum() + "");
                // Html.fromHtml greys the label and the unit while the number keeps the default
                // colour, e.g. 12.5 gives "出厂：12.5吨".
                holder.tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + flowOrderList.get(position).getOutFactoryTons() + "<font color='#777777'>吨</font>"));
                holder.tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + flowOrderList.get(position).getCompleteTons() + "<font color='#777777'>吨</font>"));
                holder.tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + flowOrderList.get(position).getLoseTons() + "<font color='#777777'>吨</font>"));
                holder.tv_order_num2.setText("订单号:" + flowOrderList.get(position).getOrderNo());
                holder.tv_date2.setText(DateUtils.getLongToDate(flowOrderList.get(position).getOrderTimeLong(), "MM-dd HH:mm"));
                holder.tv_pro_name2.setText("合作运输:" + flowOrderList.get(position).getCustomerName());
                holder.tv_address2.setText("计" + flowOrderList.get(position).getOrderTons() + "吨 " + flowOrderList.get(position).getOrderCarNum() + "车");

                holder.tv_status2.setText(MyUtils.getOrderStatus(flowOrderList.get(position).getOrderStatus()));
            }

            // The iv2 image is hidden on the last row and shown on every other row. Both states
            // are set because views are recycled.
            if (flowOrderList.size() - 1 == position) {
                holder.iv2.setVisibility(View.GONE);
            } else {
                holder.iv2.setVisibility(View.VISIBLE);
            }
        }

        if (mData != null) {
            if (mData.get(position).getOrderStatus() == 1) {
                holder.ll_item1.setVisibility(View.VISIBLE);
                holder.ll_item2.setVisibility(View.GONE);
                holder.tv_order_num1.setText("订单号:" + mData.get(position).getOrderNo());
                holder.tv_date1.setText(DateUtils.getLongToDate(mData.get(position).getOrderTimeLong(), "MM-dd HH:mm"));
                holder.tv_pro_name1.setText("合作运输:" + mData.get(position).getCustomerName());
                holder.tv_address1.setText("计" + mData.get(position).getOrderTons() + "吨 " + mData.get(position).getOrderCarNum() + "车  " + mData.get(position).getTransportPrice() + "元/吨");
                holder.tv_status1.setText(MyUtils.getOrderStatus(mData.get(position).getOrderStatus()));
                if (mData.get(position).getBargaining() == 0) {
                    holder.tv_total1.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_total1.setVisibility(View.GONE);
                }
            } else {
                // tv_total1 is hidden here because a recycled short-card view may have left it
                // visible.
                holder.tv_total1.setVisibility(View.GONE);
                holder.ll_item1.setVisibility(View.GONE);
                holder.ll_item2.setVisibility(View.VISIBLE);

                // This list reads getUnSendCarNum for tv_1, where flowOrderList rows use
                // getUnAssignedCarNum.
                holder.tv_1.setText(mData.get(position).getUnSendCarNum() + "");
                holder.tv_2.setText(mData.get(position).getNoLoadCarNum() + "");
                holder.tv_3.setText(mData.get(position).getTransitCarNum() + "");
                holder.tv_4.setText(mData.get(position).getCompleteCarNum() + "");
                holder.tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + mData.get(position).getOutFactoryTons() + "<font color='#777777'>吨</font>"));
                holder.tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + mData.get(position).getCompleteTons() + "<font color='#777777'>吨</font>"));
                holder.tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + mData.get(position).getLoseTons() + "<font color='#777777'>吨</font>"));
                holder.tv_order_num2.setText("订单号:" + mData.get(position).getOrderNo());
                holder.tv_date2.setText(DateUtils.getLongToDate(mData.get(position).getOrderTimeLong(), "MM-dd HH:mm"));
                holder.tv_pro_name2.setText("合作运输:" + mData.get(position).getCustomerName());
                holder.tv_address2.setText("计" + mData.get(position).getOrderTons() + "吨 " + mData.get(position).getOrderCarNum() + "车");
                holder.tv_status2.setText(MyUtils.getOrderStatus(mData.get(position).getOrderStatus()));
                // A new listener replaces the old one on each bind, so the captured position
                // always matches the row now shown.
                holder.tv_cz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries the tag "order_lz_cz", the adapter id, this row's id
                        // and an empty string.
                        EventBus.getDefault().post(new FlagBean("order_lz_cz", id + "", mData.get(position).getId() + "", ""));
                    }
                });
            }

            if (mData.size() - 1 == position) {
                holder.iv2.setVisibility(View.GONE);
            } else {
                holder.iv2.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }


    /**
     * Holds the row views found once at inflation so rebinding skips findViewById.
     */
    class ViewHolder {
        TextView tv_1, tv_2, tv_3, tv_4, tv_cz, tv_dh, tv_bc, tv_cc, tv_date1, tv_pro_name1, tv_address1, tv_status1,
                tv_date2, tv_pro_name2, tv_address2, tv_status2, tv_order_num1, tv_order_num2, tv_total1;
        RelativeLayout ll_item2, ll_item1;
        ProgressBar pb_bar;
        ImageView iv2;
    }

}
