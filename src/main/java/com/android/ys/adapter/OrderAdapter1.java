/*
 * Feeds a RecyclerView with order cards built from search results, choosing one of five row
 * layouts per position. Two lists can back it: mData holds item orders, whose isItemOrder and
 * orderType fields pick the layout, and mTransData holds transport orders, which use the
 * TRANS_ORDER layout. getItemViewType decides the layout, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder hands the row to that holder's setData. The holders are inner
 * classes that read the adapter's shared state directly: mSelectPosi for highlighting, mYjData and
 * mYJPosi for the bargaining list, flag for the click offset and orderType for events. They report
 * clicks through mListener or as EventBus events carrying a FlagBean.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.SearchBean;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Because the holders are inner classes, how a row is bound and what a click reports depend on the
 * adapter's current fields as well as on the row passed to setData.
 */
public class OrderAdapter1 extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType. An item order's orderType values 1 to 4 map to
     * 0 to 3, while isItemOrder 1 or a non-null mTransData maps to 4.
     */
    public static final int ORDER_DJD = 0;
    public static final int ORDER_JXZ = 1;
    public static final int ORDER_FINISH = 2;
    public static final int ORDER_LZ = 3;
    public static final int TRANS_ORDER = 4;
    private Context mContext;
    private List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX> mData;
    private LayoutInflater mLayoutInflater;
    /**
     * Set by the constructor and forwarded unchanged in the FlagBean events the holders post. It
     * never affects which layout a row gets; that comes from each row's own getOrderType.
     */
    private String orderType;
    /**
     * Set to "order_search" only by the three-argument item setData, and no other setter resets
     * it. Once an item search has run, every click handler keeps using the offset of two.
     */
    private String flag;
    /**
     * Keeps the last computed view type between calls to getItemViewType. An item order whose
     * codes match no case therefore gets whatever type the previous call produced.
     */
    public int currentType;
    /**
     * Bargaining rows, shown only in the ORDER_DJD card whose bound position equals mYJPosi.
     */
    private List<GhsBean2.DataBean> mYjData;
    private int mYJPosi;
    /**
     * Zero makes getItemCount report the size of the backing list; any other value makes it report
     * exactly one row.
     */
    private int searchPosi = 0;
    /**
     * Transport orders. While this is non-null, getItemViewType returns TRANS_ORDER for every
     * position.
     */
    private List<SearchBean.DataBean.SendCarOrderListBean.ListBeanXXXX> mTransData;

    /**
     * The inflater is created once here and reused by every onCreateViewHolder call.
     */
    public OrderAdapter1(Context context, String orderType) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.orderType = orderType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
                                                              parent, int viewType) {
        // Each view type has its own layout and holder class. A viewType outside 0 to 4 matches no
        // branch and returns null.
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each mData row is bound by casting the holder to the class that onCreateViewHolder made
        // for its type. TRANS_ORDER rows match none of these branches and are bound only by the
        // block below, which reads mTransData.
        if (mData != null) {
            if (getItemViewType(i) == ORDER_DJD) {
                ((OrderViewHolder) holder).setData(mData.get(i), i);
            } else if (getItemViewType(i) == ORDER_JXZ) {
                ((ContinueViewHolder) holder).setData(mData.get(i), i);
            } else if (getItemViewType(i) == ORDER_FINISH) {
                ((FinishViewHolder) holder).setData(mData.get(i), i);
            } else if (getItemViewType(i) == ORDER_LZ) {
                ((LzViewHolder) holder).setData(mData.get(i), i);
            }
        }
        // The size check keeps mTransData.get in bounds when the row count came from mData. For
        // example, with 5 rows in mData and 3 in mTransData, rows 3 and 4 are not bound here.
        if (mTransData != null && i < mTransData.size() && getItemViewType(i) == TRANS_ORDER) {
            ((TransViewHolder) holder).setData(mTransData.get(i), i);
        }

    }

    @Override
    public int getItemCount() {
        // Only the search setters change searchPosi, so it keeps its last value after
        // setData(list). For example, after setData(list, "x", 2) with 10 rows, searchPosi is 2
        // and the list shows one row.
        if (searchPosi == 0) {
            // mData takes priority when both lists are set; mTransData is counted only when mData
            // is null.
            if (mData != null)
                return mData.size();
            else if (mTransData != null)
                return mTransData.size();
            else return 0;
        } else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null) {
            // For an item order, orderType 1 to 4 selects ORDER_DJD through ORDER_LZ. For example,
            // orderType 3 yields ORDER_FINISH, which is 2.
            if (mData.get(position).getIsItemOrder() == 0) {
                switch (mData.get(position).getOrderType()) {
                    case 1:
                        currentType = ORDER_DJD;//抢单中
                        break;
                    case 2:
                        currentType = ORDER_JXZ;//进行中
                        break;
                    case 3:
                        currentType = ORDER_FINISH;//已完成
                        break;
                    case 4:
                        currentType = ORDER_LZ;//流转
                        break;
                }
            }

            if (mData.get(position).getIsItemOrder() == 1) {
                //1是物流订单下的运输订单
                currentType = TRANS_ORDER;
            }
        }

        // This check runs last, so a non-null mTransData forces TRANS_ORDER for every position,
        // even when mData is also set.
        if (mTransData != null) {
            currentType = TRANS_ORDER;
        }


        return currentType;
    }

    /**
     * Replaces the item-order list, clears the highlighted row and rebinds everything. It leaves
     * flag, searchPosi and mTransData as they were.
     */
    public void setData(List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX> data) {
        this.mData = data;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list reference the adapter holds, so edits to it show up on the next
     * rebind.
     */
    public List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX> getData() {
        return this.mData;
    }

    /**
     * Stores the bargaining rows for one position and clears the highlight, but does not call
     * notifyDataSetChanged. The bargaining list only appears after something else rebinds that
     * row.
     */
    public void setData(List<GhsBean2.DataBean> data, int posi) {
        this.mYjData = data;
        this.mYJPosi = posi;
        mSelectPosi = -1;
    }

    /**
     * Search variant for item orders. Setting flag to "order_search" switches every click handler
     * to an offset of two, and posi goes into searchPosi. The search string argument is not read.
     */
    public void setData(List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX> data, String search, int posi) {
        this.mData = data;
        this.flag = "order_search";
        this.searchPosi = posi;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }

    /**
     * Adapter position drawn with the pressed background. -1 matches no row, and each of the four
     * data setters resets it to -1.
     */
    private int mSelectPosi = -1;

    /**
     * Rebinds all rows, so the previous highlight is cleared and the row at posi gets the pressed
     * background.
     */
    public void setPosi(int posi) {
        this.mSelectPosi = posi;
        notifyDataSetChanged();
    }

    /**
     * Transport variant. It stores the list and searchPosi but leaves flag as it was, so click
     * offsets follow whatever the last item search set. The search and translong arguments are not
     * read.
     */
    public void setData(List<SearchBean.DataBean.SendCarOrderListBean.ListBeanXXXX> data, String search, int posi, String translong) {
        this.mTransData = data;
        this.searchPosi = posi;
        mSelectPosi = -1;
        notifyDataSetChanged();
    }



    /**
     * Card for ORDER_DJD rows. Besides the shared order fields it shows the transport price, an
     * optional bargaining list and the car type list, and its two buttons post sticky events.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        LinearLayout ll_yj;
        ListViewHeight lv_car_type, lv_yj;

        TextView tv_yijia, tv_jiedan, tv_date, tv_order_num, tv_pro_name, tv_status, tv_address, tv_cp, tv_pp, tv_total;
        RelativeLayout ll_item;
        TextView tv_trans_price;

        public OrderViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            ll_yj = itemView.findViewById(R.id.ll_yj);
            lv_car_type = itemView.findViewById(R.id.lv_car_type);
            tv_trans_price = itemView.findViewById(R.id.tv_trans_price);
            lv_yj = itemView.findViewById(R.id.lv_yj);
            tv_yijia = itemView.findViewById(R.id.tv_yijia);
            tv_jiedan = itemView.findViewById(R.id.tv_jiedan);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_pro_name = itemView.findViewById(R.id.tv_pro_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_cp = itemView.findViewById(R.id.tv_cp);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_total = itemView.findViewById(R.id.tv_total);

            // The listener subtracts one from the layout position, or two when flag is
            // "order_search", to get the mData index it reports. For example, layout position 3 in
            // search mode reports index 1 and uses that row's id and order type.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "", mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "", mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });

        }

        public void setData(final SearchBean.DataBean.ItemOrderListBean.ListBeanXXX data, int position) {
            // Tags the accept button with the adapter position. The click handler below captures
            // data directly and does not read this tag.
            tv_jiedan.setTag(position);
            tv_order_num.setText(data.getOrderNo());
            tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "MM-dd HH:mm"));
            tv_pro_name.setText(data.getItemName());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            // Builds the total from the order's tonnage and car count, for example "计20吨 2车".
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            // Packaging code 1 adds the (散) suffix; every other value, including 0, adds (袋).
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }
            tv_trans_price.setText("运费:" + data.getTransportPrice() + "元/吨");
            // Bargaining 0 shows the bargaining block. Its list is filled only for the row at
            // mYJPosi and is set to null otherwise, so a recycled view never keeps another row's
            // adapter.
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
            // An empty or null car list leaves lv_car_type empty.
            if (data.getCarInfoList() != null && data.getCarInfoList().size() > 0) {
                // A new CarTypeAdapter is created on each bind. The first argument is passed as an
                // empty string.
                lv_car_type.setAdapter(new CarTypeAdapter("", mContext, data.getCarInfoList()));
            } else {
                lv_car_type.setAdapter(null);
            }
            // The background is set on every bind, so a recycled view does not keep a previous
            // row's highlight.
            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_white);
            }

            // postSticky keeps the latest FlagBean of this type in EventBus, so a subscriber
            // registered after the click still receives it. The bargaining event carries the order
            // id, the transport price and orderType as strings.
            tv_yijia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new FlagBean("order_yijia", data.getId() + "", data.getTransportPrice()+"", orderType + ""));
                }
            });
            tv_jiedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The accept event uses a FlagBean constructor that also takes the order's car
                    // info list, with a trailing empty string.
                    EventBus.getDefault().postSticky(new FlagBean("order_jiedan", data.getId() + "", orderType, data.getCarInfoList(), ""));
                }
            });
        }
    }

    /**
     * Card for ORDER_JXZ rows. It shows per-stage car counts, factory-out, arrived and loss
     * tonnage, a progress bar and an action button.
     */
    class ContinueViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        ProgressBar pb_bar;

        ImageView iv_dkxd;
        TextView tv_cz, tv_dh, tv_bc, tv_cc;

        TextView tv_date, tv_order_num, tv_pro_name, tv_status, tv_address, tv_cp, tv_pp, tv_total;
        TextView tv_4, tv_3, tv_2, tv_1;
        RelativeLayout ll_item;

        public ContinueViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            iv_dkxd = itemView.findViewById(R.id.iv_dkxd);
            pb_bar = itemView.findViewById(R.id.pb_bar);
            tv_cz = itemView.findViewById(R.id.tv_cz);
            tv_dh = itemView.findViewById(R.id.tv_dh);
            tv_bc = itemView.findViewById(R.id.tv_bc);
            tv_cc = itemView.findViewById(R.id.tv_cc);

            ll_item = itemView.findViewById(R.id.ll_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_pro_name = itemView.findViewById(R.id.tv_pro_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_cp = itemView.findViewById(R.id.tv_cp);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_1 = itemView.findViewById(R.id.tv_1);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "", mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "", mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        public void setData(final SearchBean.DataBean.ItemOrderListBean.ListBeanXXX data, int position) {

            // insteadOrder 0 shows the iv_dkxd marker and pads the date with trailing spaces. Any
            // other value hides the marker and shows the bare date.
            if(data.getInsteadOrder()==0){
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd")+"           ");
            }else{
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            tv_order_num.setText(data.getOrderNo());
            tv_pro_name.setText(data.getItemName());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            // Same total format as the ORDER_DJD card, but this card shows the date as yyyy-MM-dd
            // without a time.
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");
            } else {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(袋)");
            }
            // Concatenating with an empty string turns each count into text. Passing an int
            // straight to TextView.setText would be read as a string resource id.
            tv_1.setText(data.getUnSendCarNum() + "");
            tv_2.setText(data.getNoLoadCarNum() + "");
            tv_3.setText(data.getTransitCarNum() + "");
            tv_4.setText(data.getCompleteCarNum() + "");
            // Html.fromHtml styles the label and the unit with the font colour, while the number
            // between them keeps the view's default colour.
            tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：</font>" + data.getOutFactoryTons() + "<font color='#777777'>吨</font>"));
            tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：</font>" + data.getCompleteTons() + "<font color='#777777'>吨</font>"));
            tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：</font>" + data.getLoseTons() + "<font color='#777777'>吨</font>"));
            // The progress value comes from MyUtils.setProgress1, which receives the whole row
            // rather than a single count.
            pb_bar.setProgress(MyUtils.setProgress1(data));

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_white);
            }
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the ORDER_DJD buttons this uses post, not postSticky, so only
                    // subscribers registered at click time receive the event.
                    EventBus.getDefault().post(new FlagBean("order_cz", data.getId() + "", orderType, ""));
                }
            });
        }
    }

    /**
     * Card for ORDER_LZ rows. It has the same fields and button as the ORDER_JXZ card, plus a
     * nested list of flow orders with an indicator image.
     */
    class LzViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        ProgressBar pb_bar;
        ListViewHeight lv_order;
        ImageView iv1, iv_dkxd;

        TextView tv_cz, tv_dh, tv_bc, tv_cc;

        TextView tv_date, tv_order_num, tv_pro_name, tv_status, tv_address, tv_cp, tv_pp, tv_total;
        TextView tv_4, tv_3, tv_2, tv_1;
        RelativeLayout ll_item;

        public LzViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            iv1 = itemView.findViewById(R.id.iv1);
            iv_dkxd = itemView.findViewById(R.id.iv_dkxd);
            lv_order = itemView.findViewById(R.id.lv_order);
            tv_cz = itemView.findViewById(R.id.tv_cz);
            tv_dh = itemView.findViewById(R.id.tv_dh);
            tv_bc = itemView.findViewById(R.id.tv_bc);
            tv_cc = itemView.findViewById(R.id.tv_cc);

            ll_item = itemView.findViewById(R.id.ll_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_pro_name = itemView.findViewById(R.id.tv_pro_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_cp = itemView.findViewById(R.id.tv_cp);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_1 = itemView.findViewById(R.id.tv_1);
            pb_bar = itemView.findViewById(R.id.pb_bar);

            // Same offset rule as the other item cards: minus two in search mode, minus one
            // otherwise, then an index into mData.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "", mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "", mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        public void setData(final SearchBean.DataBean.ItemOrderListBean.ListBeanXXX data, int position) {

            if(data.getInsteadOrder()==0){
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd")+"           ");
            }else{
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            tv_order_num.setText(data.getOrderNo());
            tv_pro_name.setText(data.getItemName());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");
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
            pb_bar.setProgress(MyUtils.setProgress1(data));
            // The raw List from getFlowOrderList is handed to OrderLzChildAdapter together with
            // the parent order id as a string. iv1 is shown only when that list has entries, and
            // both are reset on an empty or null list so recycled views stay correct.
            List orderList = data.getFlowOrderList();
            if (orderList != null && orderList.size() > 0) {
                lv_order.setAdapter(new OrderLzChildAdapter("", mContext, orderList, data.getId() + ""));
                iv1.setVisibility(View.VISIBLE);
            } else {
                lv_order.setAdapter(null);
                iv1.setVisibility(View.GONE);
            }
            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_white);
            }
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("order_cz", data.getId() + "", orderType, ""));
                }
            });
        }
    }

    /**
     * Card for ORDER_FINISH rows. It binds the same order fields, counts and tonnage as the
     * ORDER_JXZ card but sets no button listener per row.
     */
    class FinishViewHolder extends RecyclerView.ViewHolder {
        View view1;
        TextView tv_cz, tv_dh, tv_bc, tv_cc;
        TextView tv_date, tv_order_num, tv_pro_name, tv_status, tv_address, tv_cp, tv_pp, tv_total;
        TextView tv_4, tv_3, tv_2, tv_1;
        TextView tv1, tv2, tv3, tv4;
        RelativeLayout ll_item;
        ImageView iv_dkxd;
        ProgressBar pb_bar;

        public FinishViewHolder(View itemView, Context context) {
            super(itemView);
            iv_dkxd =  itemView.findViewById(R.id.iv_dkxd);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_pro_name = itemView.findViewById(R.id.tv_pro_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_cp = itemView.findViewById(R.id.tv_cp);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_total = itemView.findViewById(R.id.tv_total);

            pb_bar = itemView.findViewById(R.id.pb_bar);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv_cz = itemView.findViewById(R.id.tv_cz);
            tv_dh = itemView.findViewById(R.id.tv_dh);
            tv_bc = itemView.findViewById(R.id.tv_bc);
            tv_cc = itemView.findViewById(R.id.tv_cc);
            tv_4 = itemView.findViewById(R.id.tv_4);
            tv_3 = itemView.findViewById(R.id.tv_3);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_1 = itemView.findViewById(R.id.tv_1);


            // Click handling matches the other item cards, turning the layout position into an
            // mData index before calling mListener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "", mData.get(getLayoutPosition() - 2).getOrderType(), getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).getId() + "", mData.get(getLayoutPosition() - 1).getOrderType(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        /**
         * Unlike the other cards, data is not declared final here, because no anonymous listener
         * in this method captures it.
         */
        public void setData(SearchBean.DataBean.ItemOrderListBean.ListBeanXXX data, int position) {

            if(data.getInsteadOrder()==0){
                iv_dkxd.setVisibility(View.VISIBLE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd")+"           ");
            }else{
                iv_dkxd.setVisibility(View.GONE);
                tv_date.setText(DateUtils.getLongToDate(data.getOrderTimeLong(), "yyyy-MM-dd"));
            }

            tv_order_num.setText(data.getOrderNo());
            tv_pro_name.setText(data.getItemName());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            tv_status.setText(MyUtils.getOrderStatus(data.getOrderStatus()));
            tv_total.setText("计" + data.getOrderTons() + "吨 " + data.getOrderCarNum() + "车");
            if (1 == data.getProductPackaging()) {
                tv_cp.setText("产品:" + data.getBrand() + data.getSpecifications() + "(散)");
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
            pb_bar.setProgress(MyUtils.setProgress1(data));

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_normal);
            }

            if (mSelectPosi == position) {
                ll_item.setBackgroundResource(R.drawable.bg_shadow_press);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_white);
            }
        }
    }


    /**
     * Card for transport orders, showing the driver, plate number, linked order number and weights
     * that depend on the status code.
     */
    class TransViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        TextView tv_dh, tv_bc, tv_cc;
        TextView tv_date, tv_order_num, tv_pro_name, tv_status, tv_address, tv_cp, tv_pp, tv_name, tv_total;
        RelativeLayout rl_bottom;
        RelativeLayout ll_item;

        public TransViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_pro_name = itemView.findViewById(R.id.tv_pro_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_cp = itemView.findViewById(R.id.tv_cp);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total = itemView.findViewById(R.id.tv_total);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
            tv_dh = itemView.findViewById(R.id.tv_dh);
            tv_cc = itemView.findViewById(R.id.tv_cc);
            tv_bc = itemView.findViewById(R.id.tv_bc);
            ll_item = itemView.findViewById(R.id.ll_item);
            // In search mode both lists are tried with an offset of two; otherwise only mTransData
            // is used, with an offset of one. The third listener argument here is the order
            // status, not the order type that the item cards pass.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if ("order_search".equals(flag)) {
                        if (mData != null)
                            mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).getId() + "", mData.get(getLayoutPosition() - 2).getOrderStatus(), getLayoutPosition() - 2);
                        if (mTransData != null)

                            mListener.OnItemClickListener(itemView, mTransData.get(getLayoutPosition() - 2).getId() + "", mTransData.get(getLayoutPosition() - 2).getOrderStatus(), getLayoutPosition() - 2);
                    } else {
                        if (mTransData != null)
                            mListener.OnItemClickListener(itemView, mTransData.get(getLayoutPosition() - 1).getId() + "", mTransData.get(getLayoutPosition() - 1).getOrderStatus(), getLayoutPosition() - 1);
                    }
                }
            });
        }

        public void setData(final SearchBean.DataBean.SendCarOrderListBean.ListBeanXXXX data, int position) {

            tv_order_num.setText(data.getOrderNo());
            // getSendTime is shown exactly as returned, without the DateUtils formatting the item
            // cards apply.
            tv_date.setText(data.getSendTime());
            tv_pro_name.setText(data.getItemName());
            tv_address.setText(data.getItemAddress());
            tv_pp.setText(data.getProductFactoryName());
            // Any other dealWay shows only the translated status, without the prefix.
            if (data.getDealWay() == 2) { //2流转
                tv_status.setText("流转•" + MyUtils.getTransStatus(data.getStatus()));
            } else {
                tv_status.setText(MyUtils.getTransStatus(data.getStatus()));
            }
            // The product line is reused here to show the linked item order number after a styled
            // label.
            tv_cp.setText(Html.fromHtml("<font color='#777777'>关联订单</font>" + data.getItemOrderNo()));
            tv_name.setText(data.getDriverName());
            // The plate number goes into tv_total, which the item cards use for tonnage.
            tv_total.setText(data.getPalteNo());
            // Status 5 shows only the factory-out weight. Status 7 or higher shows all three
            // weights. Status 6, or anything below 5, hides the whole bottom row.
            if (data.getStatus() == 5) {
                rl_bottom.setVisibility(View.VISIBLE);
                tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：  </font>" + data.getOutFactoryTons() + "<font color='#777777'>   吨</font>"));

                // These are hidden explicitly because a recycled view from a status 7+ row would
                // still have them visible. The 7+ branch sets them back to visible for the same
                // reason.
                tv_dh.setVisibility(View.GONE);
                tv_bc.setVisibility(View.GONE);
            } else if (data.getStatus() >= 7) {
                rl_bottom.setVisibility(View.VISIBLE);
                tv_dh.setVisibility(View.VISIBLE);
                tv_bc.setVisibility(View.VISIBLE);
                tv_cc.setText(Html.fromHtml("<font color='#777777'>出厂：  </font>" + data.getOutFactoryTons() + "<font color='#777777'>   吨</font>"));
                tv_dh.setText(Html.fromHtml("<font color='#777777'>到货：  </font>" + data.getUnloadTons() + "<font color='#777777'>   吨</font>"));
                // The loss is unload tons minus factory-out tons, passed through
                // MyUtils.getLossTons for display. For example, 30 out and 29 unloaded passes -1.
                tv_bc.setText(Html.fromHtml("<font color='#777777'>磅差：  </font>" + MyUtils.getLossTons(data.getUnloadTons() - data.getOutFactoryTons()) + "<font color='#777777'>  吨</font>"));
            } else {
                rl_bottom.setVisibility(View.GONE);
            }


        }

    }


    /**
     * Receives row clicks with the order id as a string, a code (order type from item cards, order
     * status from transport cards) and the list index after the offset is subtracted.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, String id, int layoutid, int position);
    }

    /**
     * The click handlers call this without a null check, so it has to be set before rows can be
     * clicked.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private OnItemLongClickListener mLongListener;


    /**
     * Stores the long-click callback alongside mListener.
     */
    public void setOnOnItemLongClickListener(OnItemLongClickListener longClick) {
        this.mLongListener = longClick;
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View view, String id);
    }
}
