/*
 * Binds a mixed list of order records to a RecyclerView and picks one of five row layouts for each
 * record. getItemViewType reads each record's isItemOrder and orderType to choose a layout
 * constant. onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the
 * record and its index to that holder's setData. The holders all read shared adapter state: the
 * record list, the highlighted row and the search flag that sets the click index offset, while the
 * order holder also reads the bargain price list and the row it belongs to. Row clicks go to the
 * registered OnItemClickListener, buttons inside rows post FlagBean events on the default
 * EventBus, and taps in a transferred order's child list start OLzDetailActivity.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.OLzDetailActivity;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends RecyclerView.Adapter {
    /**
     * Records shown by the list. This is null until setData(list) is called, and getItemCount
     * treats null as empty. Holders index it with the binding position, and click handlers index
     * it with an adjusted layout position.
     */
    private List<UniversalBean.UniversalData> mData;
    /**
     * searchPosi sets the count mode in getItemCount: 0 gives one row per record, and any other
     * value fixes the count at 1. mSelectPosi is the mData index drawn with the pressed
     * background; -1 matches no row, because binding positions start at 0.
     */
    private int searchPosi = 0, mSelectPosi = -1;//当前选中的位置
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set only by the three-argument constructor. When it equals "order_search", the click
     * handlers subtract 2 from the layout position instead of 1.
     */
    private String flag;
    /**
     * Row index where the bargain price list mYjData is shown; OrderViewHolder.setData compares it
     * with the binding position.
     */
    private int mYJPosi;
    /**
     * Bargain price entries for the single row mYJPosi; while this is null, no row shows a price
     * list.
     */
    private List<GhsBean2.DataBean> mYjData;
    /**
     * Passed unchanged into the FlagBean events that row buttons post, so receivers get the value
     * this adapter was built with.
     */
    private String orderType;

    /**
     * Leaves flag null, so row clicks use an offset of 1.
     */
    public OrderAdapter(Context mContext, String orderType) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.orderType = orderType;

    }

    /**
     * Also stores flag, which switches the click offset to 2 when it is "order_search".
     */
    public OrderAdapter(Context mContext, String orderType, String flag) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.orderType = orderType;
        this.flag = flag;

    }

    /**
     * View type constants returned by getItemViewType. The first four follow record orderType 1 to
     * 4 shifted down by one, and TRANS_ORDER is used whenever isItemOrder is 1.
     */
    public final static int ORDER_DJD = 0;//待接单
    public final static int ORDER_JXZ = 1;//进行中
    public final static int ORDER_FINISH = 2;//已完成
    public final static int ORDER_LZ = 3;//流转订单
    public final static int TRANS_ORDER = 4;//运单
    /**
     * Last type computed by getItemViewType. Because it is a field, a record that matches no
     * branch reuses the type of the position queried before it; it starts as ORDER_DJD.
     */
    public int currentType;

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the row itself, and passes the
     * adapter's context to each holder. getItemViewType only yields these five constants, so the
     * closing null is reached only for other view type values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ORDER_DJD) {
            return new OrderViewHolder(mLayoutInflater.inflate(R.layout.item_order_djd, parent, false), mContext);
        } else if (viewType == ORDER_JXZ) {
            return new ContinueViewHolder(mLayoutInflater.inflate(R.layout.item_order_continue, parent, false), mContext);
        } else if (viewType == ORDER_FINISH) {
            return new FinishViewHolder(mLayoutInflater.inflate(R.layout.item_order_finish, parent, false), mContext);
        } else if (viewType == ORDER_LZ) {
            return new LzViewHolder(mLayoutInflater.inflate(R.layout.item_order_lz, parent, false), mContext);
        } else if (viewType == TRANS_ORDER) {
            return new TransViewHolder(mLayoutInflater.inflate(R.layout.item_order_trans, parent, false), mContext);
        }
        return null;
    }

    /**
     * Calls getItemViewType again for the same position, which gives the same type as at creation
     * for an unchanged record, so each cast matches the holder made for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ORDER_DJD) {
            ((OrderViewHolder) holder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_JXZ) {
            ((ContinueViewHolder) holder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_FINISH) {
            ((FinishViewHolder) holder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_LZ) {
            ((LzViewHolder) holder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == TRANS_ORDER) {
            ((TransViewHolder) holder).setData(mData.get(position), position);
        }
    }

    /**
     * With searchPosi at 0, the count is the record count, or 0 while mData is null. Any other
     * value returns exactly 1 row.
     */
    @Override
    public int getItemCount() {
        if (searchPosi == 0) {
            return mData == null ? 0 : mData.size();
        }
        return 1;
    }

    /**
     * The type comes from two checks. isItemOrder 0 maps orderType 1..4 to ORDER_DJD..ORDER_LZ,
     * and isItemOrder 1 gives TRANS_ORDER. For example, isItemOrder 0 with orderType 3 returns
     * ORDER_FINISH, and isItemOrder 1 returns TRANS_ORDER whatever the orderType is.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getIsItemOrder() == 0) {
            switch (mData.get(position).getOrderType()) {
                case 1:
                    currentType = ORDER_DJD;
                    break;
                case 2:
                    currentType = ORDER_JXZ;
                    break;
                case 3:
                    currentType = ORDER_FINISH;
                    break;
                case 4:
                    currentType = ORDER_LZ;
                    break;
            }
        }
        if (mData.get(position).getIsItemOrder() == 1) {
            currentType = TRANS_ORDER;
        }
        return currentType;
    }

    /**
     * Row for an in-progress order (ORDER_JXZ). It shows order details, per-state car counts,
     * tonnage figures and a progress bar, plus a button that posts an order_cz event.
     */
    class ContinueViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_dkxd;
        private Context mContext;
        ProgressBar pb_bar;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        View view2;
        View view3;
        TextView tv4;
        TextView tv_cz, tv_dh, tv_bc, tv_cc;
        RelativeLayout ll_item;
        private TextView tv_date;
        private TextView tv_order_num;
        private TextView tv_pro_name;
        private TextView tv_status;
        private TextView tv_address;
        private TextView tv_cp;
        private ImageView iv_tqpc;
        private TextView tv_pp;
        private TextView tv_total;
        private TextView tv_4;
        private TextView tv_3;
        private TextView tv_2;
        private TextView tv_1;

        /**
         * Looks up every child view once per holder, so setData, which runs on each rebind, only
         * writes into cached references.
         */
        public ContinueViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            pb_bar = (ProgressBar) view.findViewById(R.id.pb_bar);
            iv_tqpc = (ImageView) view.findViewById(R.id.iv_tqpc);
            iv_dkxd = (ImageView) view.findViewById(R.id.iv_dkxd);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
            tv4 = (TextView) view.findViewById(R.id.tv4);
            view2 = view.findViewById(R.id.view2);
            view3 = view.findViewById(R.id.view3);
            tv_cz = (TextView) view.findViewById(R.id.tv_cz);
            tv_dh = (TextView) view.findViewById(R.id.tv_dh);
            tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            tv_cc = (TextView) view.findViewById(R.id.tv_cc);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            tv_4 = (TextView) view.findViewById(R.id.tv_4);
            tv_3 = (TextView) view.findViewById(R.id.tv_3);
            tv_2 = (TextView) view.findViewById(R.id.tv_2);
            tv_1 = (TextView) view.findViewById(R.id.tv_1);

            // Registered once per holder, so the index is read from getLayoutPosition at click
            // time, not captured at bind time. The layout position minus 1, or minus 2 when flag
            // is "order_search", both indexes mData and is passed on as the position; layout
            // position 3 in normal mode reads mData index 2. mListener must be set before the
            // first click, because this calls it directly.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "",
                                mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "",
                                mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }

                }
            });
        }

        /**
         * Every view is written in both branches of each check. RecyclerView reuses holders, so a
         * value left from an earlier record would otherwise stay visible.
         */
        public void setData(final UniversalBean.UniversalData data, int position) {

            // insteadOrder 0 shows the iv_dkxd icon and appends a run of spaces to the date text.
            // Any other value hides the icon and shows the bare date.
            if (data.getInsteadOrder() == 0) {
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd") + "           ");
            } else {
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            // An empty or null item name shows iv_tqpc and clears the name text.
            if (TextUtils.isEmpty(data.getItemName())) {
                iv_tqpc.setVisibility(View.VISIBLE);
                tv_pro_name.setText("");
            } else {
                tv_pro_name.setText(data.getItemName());
                iv_tqpc.setVisibility(View.GONE);
            }
            tv_order_num.setText(data.getOrderNo());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            // Builds a total such as "计30吨 2车" from 30 tons and 2 cars.
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            // Packaging 1 appends "(散)" and any other value appends "(袋)". Brand and specification
            // are joined with no separator, so brand "P" with spec "42.5" gives "产品:P42.5(散)".
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");//品牌 规格 是否散
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }
            // Concatenating with "" makes each argument a String; TextView.setText with a plain
            // int would treat the number as a resource id.
            tv_1.setText(data.getUnSendCarNum() + "");
            tv_2.setText(data.getNoLoadCarNum() + "");
            tv_3.setText(data.getTransitCarNum() + "");
            tv_4.setText(data.getCompleteCarNum() + "");

            // Html.fromHtml greys only the label and the unit, so the tonnage value between them
            // keeps the view's own text colour.
            tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + data.getOutFactoryTons() + "<font color='#777777'>吨</font>"));
            tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + data.getCompleteTons() + "<font color='#777777'>吨</font>"));
            tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + data.getLoseTons() + "<font color='#777777'>吨</font>"));

            // MyUtils.setProgress derives the bar value from the whole record, not from one field.
            pb_bar.setProgress(MyUtils.setProgress(data));

            // The highlight compares the binding position with mSelectPosi. setPosi and both
            // setData methods call notifyDataSetChanged, so every visible row rebinds and the old
            // highlight is cleared.
            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

            // The listener is replaced on each bind, so the final data it captures is the record
            // now shown, not one from an earlier use of this holder.
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("order_cz", data.getId() + "", orderType, ""));
                }
            });
        }
    }

    /**
     * Row for a finished order (ORDER_FINISH). It binds the same fields as ContinueViewHolder from
     * the same record getters.
     */
    class FinishViewHolder extends RecyclerView.ViewHolder {

        View view1;
        ImageView iv_tqpc, iv_dkxd;
        RelativeLayout ll_item;
        TextView tv_cz, tv_dh, tv_bc, tv_cc;
        private TextView tv_date;
        private TextView tv_order_num;
        private TextView tv_pro_name;
        private TextView tv_status;
        private TextView tv_address;
        private TextView tv_cp;
        private TextView tv_pp;
        private TextView tv_total;
        private TextView tv_4;
        private TextView tv_3;
        private TextView tv_2;
        private TextView tv_1;
        ProgressBar pb_bar;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;

        public FinishViewHolder(View view, Context context) {
            super(view);
            view1 = view.findViewById(R.id.view1);
            iv_tqpc = (ImageView) view.findViewById(R.id.iv_tqpc);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
            iv_dkxd = (ImageView) view.findViewById(R.id.iv_dkxd);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            pb_bar = (ProgressBar) view.findViewById(R.id.pb_bar);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
            tv4 = (TextView) view.findViewById(R.id.tv4);
            tv_cz = (TextView) view.findViewById(R.id.tv_cz);
            tv_dh = (TextView) view.findViewById(R.id.tv_dh);
            tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            tv_cc = (TextView) view.findViewById(R.id.tv_cc);
            tv_4 = (TextView) view.findViewById(R.id.tv_4);
            tv_3 = (TextView) view.findViewById(R.id.tv_3);
            tv_2 = (TextView) view.findViewById(R.id.tv_2);
            tv_1 = (TextView) view.findViewById(R.id.tv_1);

            // Same offset rule as the other holders: the layout position minus 2 in "order_search"
            // mode, otherwise minus 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "",
                                mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "",
                                mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        /**
         * Same binding as ContinueViewHolder.setData, including resetting the icons and name in
         * both branches for recycled holders.
         */
        public void setData(final UniversalBean.UniversalData data, int position) {

            if (data.getInsteadOrder() == 0) {
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd") + "           ");
            } else {
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            if (TextUtils.isEmpty(data.getItemName())) {
                iv_tqpc.setVisibility(View.VISIBLE);
                tv_pro_name.setText("");
            } else {
                tv_pro_name.setText(data.getItemName());
                iv_tqpc.setVisibility(View.GONE);
            }

            tv_order_num.setText(data.getOrderNo());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");//品牌 规格 是否散
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }
            tv_1.setText(data.getUnSendCarNum() + "");
            tv_2.setText(data.getNoLoadCarNum() + "");
            tv_3.setText(data.getTransitCarNum() + "");
            tv_4.setText(data.getCompleteCarNum() + "");

            tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + data.getOutFactoryTons() + "<font color='#777777'>吨</font>"));
            tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + data.getCompleteTons() + "<font color='#777777'>吨</font>"));
            tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + data.getLoseTons() + "<font color='#777777'>吨</font>"));
            pb_bar.setProgress(MyUtils.setProgress(data));

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

            // Posts an order_cz event with this record's id as a string and the adapter's
            // orderType; the last argument is an empty string.
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("order_cz", data.getId() + "", orderType, ""));

                }
            });
            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

        }
    }

    /**
     * Row for a transferred order (ORDER_LZ). Besides the common fields, it shows a nested list of
     * the record's flow orders and an indicator iv1 while that list has entries.
     */
    class LzViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_dkxd, iv_tqpc;
        ListViewHeight lv_order;
        private Context mContext;
        TextView tv_cz, tv_dh, tv_bc, tv_cc;
        RelativeLayout ll_item;
        private TextView tv_date;
        private TextView tv_order_num;
        private TextView tv_pro_name;
        private TextView tv_status;
        private TextView tv_address;
        private TextView tv_cp;
        private TextView tv_pp;
        private TextView tv_total;
        private TextView tv_4;
        private TextView tv_3;
        private TextView tv_2;
        private TextView tv_1;
        ProgressBar pb_bar;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        View view2;
        View view3;
        /**
         * Shown only while the bound record has at least one flow order.
         */
        ImageView iv1;

        public LzViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            iv1 = (ImageView) view.findViewById(R.id.iv1);
            iv_tqpc = (ImageView) view.findViewById(R.id.iv_tqpc);
            iv_dkxd = (ImageView) view.findViewById(R.id.iv_dkxd);
            lv_order = (ListViewHeight) view.findViewById(R.id.lv_order);
            tv_cz = (TextView) view.findViewById(R.id.tv_cz);
            tv_dh = (TextView) view.findViewById(R.id.tv_dh);
            tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            tv_cc = (TextView) view.findViewById(R.id.tv_cc);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            tv_4 = (TextView) view.findViewById(R.id.tv_4);
            tv_3 = (TextView) view.findViewById(R.id.tv_3);
            tv_2 = (TextView) view.findViewById(R.id.tv_2);
            tv_1 = (TextView) view.findViewById(R.id.tv_1);
            pb_bar = (ProgressBar) view.findViewById(R.id.pb_bar);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
            tv4 = (TextView) view.findViewById(R.id.tv4);
            view2 = view.findViewById(R.id.view2);
            view3 = view.findViewById(R.id.view3);

            // Same offset rule as the other holders: the layout position minus 2 in "order_search"
            // mode, otherwise minus 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "",
                                mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "",
                                mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        /**
         * The nested item click uses the final data and flowOrderList captured at this bind, so it
         * always refers to the record this row shows now.
         */
        public void setData(final UniversalBean.UniversalData data, final int position) {

            if (data.getInsteadOrder() == 0) {
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd") + "           ");
            } else {
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            if (TextUtils.isEmpty(data.getItemName())) {
                iv_tqpc.setVisibility(View.VISIBLE);
                tv_pro_name.setText("");
            } else {
                tv_pro_name.setText(data.getItemName());
                iv_tqpc.setVisibility(View.GONE);
            }

            tv_order_num.setText(data.getOrderNo());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");//品牌 规格 是否散
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }
            tv_1.setText(data.getUnSendCarNum() + "");
            tv_2.setText(data.getNoLoadCarNum() + "");
            tv_3.setText(data.getTransitCarNum() + "");
            tv_4.setText(data.getCompleteCarNum() + "");

            tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + data.getOutFactoryTons() + "<font color='#777777'>吨</font>"));
            tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + data.getCompleteTons() + "<font color='#777777'>吨</font>"));
            tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + data.getLoseTons() + "<font color='#777777'>吨</font>"));

            pb_bar.setProgress(MyUtils.setProgress(data));

            // The nested list gets a new OrderLzChildAdapter on each bind, built from the child
            // records and the parent id as a string.
            final List<UniversalBean.UniversalData> flowOrderList = data.getFlowOrderList();
            if (flowOrderList != null && flowOrderList.size() > 0) {
                lv_order.setAdapter(new OrderLzChildAdapter(mContext, flowOrderList, data.getId() + ""));
                // Tapping child i opens OLzDetailActivity with the parent id as idOrder and child
                // i's id as idLz. For parent 15 whose first flow order has id 42, tapping child 0
                // passes "15" and "42".
                lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(mContext, OLzDetailActivity.class);
                        intent.putExtra("idOrder", data.getId() + "");
                        intent.putExtra("idLz", flowOrderList.get(i).getId() + "");
                        mContext.startActivity(intent);
                    }
                });
                iv1.setVisibility(View.VISIBLE);
            } else {
                // A null or empty list clears the nested adapter, so a recycled holder does not
                // keep rows from an earlier record, and hides iv1.
                lv_order.setAdapter(null);
                iv1.setVisibility(View.GONE);
            }

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("order_cz", data.getId() + "", orderType, ""));
                }
            });

        }
    }

    /**
     * Row for an order awaiting acceptance (ORDER_DJD). It shows the freight price, the required
     * car types and an optional bargain price list, plus accept and bargain buttons that post
     * sticky EventBus events.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        LinearLayout ll_yj;
        View view1;
        TextView tv_jiedan, tv_yijia, tv_trans_price;
        RelativeLayout ll_item;
        ImageView iv_tqpc;
        /**
         * lv_car_type lists this record's car types, and lv_yj lists bargain prices, but only on
         * the row mYJPosi.
         */
        ListViewHeight lv_car_type, lv_yj;
        private TextView tv_order_num;
        private TextView tv_pro_name;
        private TextView tv_status;
        private TextView tv_address;
        private TextView tv_cp;
        private TextView tv_pp;
        private TextView tv_total;
        private TextView tv_date;


        public OrderViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            view1 = view.findViewById(R.id.view1);
            iv_tqpc = (ImageView) view.findViewById(R.id.iv_tqpc);
            ll_yj = (LinearLayout) view.findViewById(R.id.ll_yj);
            lv_car_type = (ListViewHeight) view.findViewById(R.id.lv_car_type);
            tv_trans_price = (TextView) view.findViewById(R.id.tv_trans_price);
            lv_yj = (ListViewHeight) view.findViewById(R.id.lv_yj);
            tv_yijia = (TextView) view.findViewById(R.id.tv_yijia);
            tv_jiedan = (TextView) view.findViewById(R.id.tv_jiedan);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_total = (TextView) view.findViewById(R.id.tv_total);

            // Same offset rule as the other holders: the layout position minus 2 in "order_search"
            // mode, otherwise minus 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "",
                                mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "",
                                mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        /**
         * Unlike the other holders, this one formats the date as "MM-dd HH:mm" and has no
         * instead-order icon to toggle.
         */
        public void setData(final UniversalBean.UniversalData data, int position) {
            // Stores the binding position on the accept button as its tag; a later getTag() on
            // that view returns it as an Integer.
            tv_jiedan.setTag(position);
            if (TextUtils.isEmpty(data.getItemName())) {
                iv_tqpc.setVisibility(View.VISIBLE);
                tv_pro_name.setText("");
            } else {
                tv_pro_name.setText(data.getItemName());
                iv_tqpc.setVisibility(View.GONE);
            }

            tv_order_num.setText(data.getOrderNo());
            tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "MM-dd HH:mm"));
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");//品牌 规格 是否散
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }

            // Shows the freight as "运费:" + price + "元/吨", so 45 gives "运费:45元/吨".
            tv_trans_price.setText("运费:" + data.getTransportPrice() + "元/吨");

            // Bargaining 0 shows the bargain block. Its list is filled only on row mYJPosi while
            // mYjData is set, and every other row gets a null adapter so recycled rows drop stale
            // prices; after setData(prices, 2), only row 2 lists them. Any other bargaining value
            // hides the block.
            if (data.getBargaining() == 0) {
                ll_yj.setVisibility(View.VISIBLE);
                if (mYjData != null && mYJPosi == position) {
                    lv_yj.setAdapter(new YjPriceAdapter(mContext, mYjData));
                } else {
                    lv_yj.setAdapter(null);
                }
            } else {
                ll_yj.setVisibility(View.GONE);
            }
            // The car type list is rebuilt from this record's carInfoList, or cleared when that
            // list is null or empty.
            if (data.getCarInfoList() != null && data.getCarInfoList().size() > 0) {
                lv_car_type.setAdapter(new CarTypeAdapter(mContext, data.getCarInfoList()));
            } else {
                lv_car_type.setAdapter(null);
            }

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

            // Posted as sticky, so EventBus keeps the latest event of this class and a subscriber
            // registered afterwards still receives it. The event carries the record id, the
            // freight price and orderType.
            tv_yijia.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {//还价
                    EventBus.getDefault().postSticky(new FlagBean("order_yijia", data.getId() + "", data.getTransportPrice(),
                            "", orderType));
                }
            });

            // Also sticky; the order_jiedan event carries the record id, orderType and this
            // record's car info list.
            tv_jiedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(new FlagBean("order_jiedan", data.getId() + "", orderType, data.getCarInfoList()));
                }
            });

        }
    }

    /**
     * Row for a waybill (TRANS_ORDER, isItemOrder 1). It shows the driver, the plate number and
     * the linked order number, with a bottom weight section whose content depends on status.
     */
    class TransViewHolder extends RecyclerView.ViewHolder {

        View view1;
        ImageView iv_tqpc;
        RelativeLayout rl_bottom, ll_item;
        private Context mContext;
        TextView tv_dh, tv_cc, tv_bc;
        private TextView tv_date;
        private TextView tv_order_num;
        private TextView tv_pro_name;
        private TextView tv_status;
        private TextView tv_address;
        private TextView tv_cp;
        private TextView tv_pp;
        private TextView tv_name;
        private TextView tv_total;

        public TransViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            view1 = view.findViewById(R.id.view1);
            iv_tqpc = (ImageView) view.findViewById(R.id.iv_tqpc);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_pp = (TextView) view.findViewById(R.id.tv_pp);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            tv_dh = (TextView) view.findViewById(R.id.tv_dh);
            tv_cc = (TextView) view.findViewById(R.id.tv_cc);
            tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);

            // Same offset rule as the other holders, but the int passed here as the listener's
            // orderType argument is the record's orderStatus.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "",
                                mData.get(getLayoutPosition() - 2).getOrderStatus(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "",
                                mData.get(getLayoutPosition() - 1).getOrderStatus(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        /**
         * The date is the record's send time string shown as it is, not formatted from a long.
         */
        public void setData(UniversalBean.UniversalData data, int position) {

            if (TextUtils.isEmpty(data.getItemName())) {
                iv_tqpc.setVisibility(View.VISIBLE);
                tv_pro_name.setText("");
            } else {
                iv_tqpc.setVisibility(View.GONE);
                tv_pro_name.setText(data.getItemName());
            }

            tv_order_num.setText(data.getOrderNo());
            tv_date.setText(data.getSendTime());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            // dealWay 2 puts "流转•" before the status label, which comes from
            // MyUtils.getTransStatus in both cases.
            if (data.getDealWay() == 2) {
                tv_status.setText("流转•" + MyUtils.getTransStatus(data.getStatus()));
            } else {
                tv_status.setText(MyUtils.getTransStatus(data.getStatus()));
            }

            // The linked order number follows a grey label.
            tv_cp.setText(Html.fromHtml("<font color='#777777'>关联订单</font>" + data.getItemOrderNo()));
            tv_name.setText(data.getDriverName());
            // In this layout tv_total holds the vehicle plate number.
            tv_total.setText(data.getPalteNo());

            // Status 5 shows only the factory weight and hides arrival and weight difference.
            // Status 7 and above shows all three, and status 6 or below 5 hides the whole section.
            // Visibility is set in each branch because holders are recycled.
            if (data.getStatus() == 5) {
                rl_bottom.setVisibility(View.VISIBLE);
                tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：  </font>" + data.getOutFactoryTons() + "<font color='#777777'>   吨</font>"));
                tv_dh.setVisibility(View.GONE);
                tv_bc.setVisibility(View.GONE);
            } else if (data.getStatus() >= 7) {
                rl_bottom.setVisibility(View.VISIBLE);
                tv_dh.setVisibility(View.VISIBLE);
                tv_bc.setVisibility(View.VISIBLE);
                tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：  </font>" + data.getOutFactoryTons() + "<font color='#777777'>   吨</font>"));
                tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：  </font>" + data.getUnloadTons() + "<font color='#777777'>   吨</font>"));
                // The difference is the unloaded weight minus the factory weight, passed to
                // MyUtils.getLossTons; 30 unloaded and 31 out passes -1.
                tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：  </font>" + MyUtils.getLossTons(data.getUnloadTons() - data.getOutFactoryTons())
                        + "<font color='#777777'>  吨</font>"));
            } else {
                rl_bottom.setVisibility(View.GONE);
            }

            // Same highlight rule as the other holders, compared against the binding position.
            if (position == mSelectPosi) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }
        }
    }

    /**
     * Replaces the record list and clears the highlight, because the old index may point at a
     * different record in the new list. The bargain list and its row are left as they were.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        mData = data;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the list this adapter holds, not a copy, so the caller's changes show at the next
     * notify call.
     */
    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    /**
     * This overload records the bargain price list and the row it belongs to, clears the
     * highlight and rebinds, so the list appears on that row.
     */
    public void setData(List<GhsBean2.DataBean> yjData, int posi) {
        mYjData = yjData;
        // The row is matched against binding positions in OrderViewHolder.setData, so it must be
        // an mData index.
        mYJPosi = posi;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }

    /*记录当前选中位置*/
    public void setPosi(int posi) {
        // notifyDataSetChanged rebinds every row, which moves the pressed background to posi;
        // passing -1 removes it from all rows.
        mSelectPosi = posi;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is clicked, because each row click handler calls it directly.
     */
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;

    /**
     * Receives the clicked item view, the record id as a string, an int type and the mData index.
     * For waybill rows the int is the order status instead of the order type.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View itemView, String id, int orderType, int position);
    }

    public interface OnItemLongClickListener {
         boolean OnItemLongClickListener(View itemView, String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnOnItemLongClickListener(OnItemLongClickListener longListener) {
        this.mLongListener = longListener;
    }

}
