/*
 * Binds a list of UniversalBean.UniversalData records to RecyclerView rows. The row layout is
 * chosen from the list's type string and, for "order" lists, from each item's orderStatus.
 * getItemViewType picks a view-type code, onCreateViewHolder inflates the holder for that code,
 * and onBindViewHolder casts the holder and calls its setData with the item and its position.
 * Holders share the adapter's mData, flag, orderStatus and mListener fields. Whole-row clicks go
 * to the registered OnItemClickListener, transport-row buttons post a FlagBean on the default
 * EventBus, and address and detail taps start activities through mContext.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.MapActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewOrderAdapter extends RecyclerView.Adapter {
    /**
     * Holds the type computed by the most recent getItemViewType call; that method overwrites it
     * on every call.
     */
    private int currentType;
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; all
     * three must agree on these values.
     */
    private final static int ORDER_DJD = 0;
    private final static int ORDER_OTHER = 1;
    private final static int ORDER_TRANS = 2;
    private final static int ORDER_LZ = 4;
    /**
     * Stays the empty string unless the four-argument constructor sets it. It is prefixed to every
     * EventBus event key, and the value "order_search" changes the click offset from one to two.
     */
    private String flag = "";
    /**
     * Compared with "order" and "car" in getItemViewType to pick the layout family for every item
     * in the list.
     */
    private String type;
    /**
     * Adapter-level status passed unchanged into each FlagBean posted from transport rows; it is
     * separate from each item's own orderStatus.
     */
    private String orderStatus;
    private Context mContext;
    /**
     * Reference to the caller's list, stored by the setData overloads and read by every holder,
     * including inside click listeners at click time.
     */
    private List<UniversalBean.UniversalData> mData;
    private OnItemClickListener mListener;

    /**
     * Leaves flag empty, so click positions use an offset of one and event keys are the bare
     * suffixes such as "tv_thm".
     */
    public NewOrderAdapter( Context context, String orderStatus, String type) {
        this.mContext = context;
        this.orderStatus = orderStatus;
        this.type = type;
    }

    /**
     * Like the three-argument constructor but also stores flag; the parameter order differs, with
     * context third.
     */
    public NewOrderAdapter(String orderStatus,String flag,Context context, String type) {
        this.mContext = context;
        this.orderStatus = orderStatus;
        this.flag = flag;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        if (viewtype == ORDER_DJD) {//待接单
            return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home1, viewGroup, false));
        } else if (viewtype == ORDER_OTHER) {
            return new OtherViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_order, viewGroup, false));
        } else if (viewtype == ORDER_TRANS) {//运单
            return new TransViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_trans_new, viewGroup, false));
        }else if (viewtype == ORDER_LZ) {
            return new LzViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_order_lz, viewGroup, false));
        }
       return  null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputes the view type for the position so the cast matches the holder class created
        // for that same type.
        if (getItemViewType(position) == ORDER_DJD) {
            ((OrderViewHolder) viewHolder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_OTHER) {
            ((OtherViewHolder) viewHolder).setData(mData.get(position), position);
        } else if (getItemViewType(position) == ORDER_TRANS) {
            ((TransViewHolder) viewHolder).setData(mData.get(position), position);
        }else if (getItemViewType(position) == ORDER_LZ) {
            ((LzViewHolder) viewHolder).setData(mData.get(position), position);
        }
    }

    /**
     * Example: in an "order" list an item with orderStatus 10 yields ORDER_DJD (0), and
     * orderStatus 3 yields ORDER_OTHER (1). A "car" list yields ORDER_TRANS (2) for every item,
     * whatever its status.
     */
    @Override
    public int getItemViewType(int position) {
        if ("order".equals(type)) {
            // Only "order" lists look at orderStatus. An item whose orderStatus is 0 gets the
            // same layout as any status other than 10.
            if (mData.get(position).orderStatus != 0) {
                if (mData.get(position).orderStatus == 10) {
                    currentType = ORDER_DJD;
                } else {
                    currentType = ORDER_OTHER;
                }
            } else {
                currentType = ORDER_OTHER;
            }
        } else if ("car".equals(type)) {
            currentType = ORDER_TRANS;
        } else {
            // Any other type string, including null, gives -1, which matches no branch in
            // onCreateViewHolder or onBindViewHolder.
            currentType = -1;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows, so onBindViewHolder is never
        // reached with a null mData.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Stores the given list itself rather than a copy and redraws every row.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    /**
     * Returns the same list instance the rows are bound from, so edits made through it show up on
     * the next bind.
     */
    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }
    /**
     * Stores the list and redraws all rows like the one-argument setData; flag and currentPosition
     * are not written to any adapter field.
     */
    public void setData(List<UniversalBean.UniversalData> mData, String flag, int currentPosition) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Same effect as the one-argument setData; the extra arguments are not stored.
     */
    public void setData(List<UniversalBean.UniversalData> mData, String flag, int currentPosition, String name) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    /**
     * Row for order items with orderStatus 10. It shows the organisation name, the first transport
     * site, the creation time and the car and weight totals.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status, tv_num, tv_price, tv_name, tv_xh, tv_address2, tv_address1;

        public OrderViewHolder(View inflate) {
            super(inflate);

            tv_num = inflate.findViewById(R.id.tv_num);
            tv_name = inflate.findViewById(R.id.tv_name);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_address1 = inflate.findViewById(R.id.tv_address1);
            tv_address2 = inflate.findViewById(R.id.tv_address2);
            tv_status = inflate.findViewById(R.id.tv_status);
            tv_xh = inflate.findViewById(R.id.tv_xh);
            // Maps the clicked row back to an mData index by subtracting an offset. With an empty
            // flag, layout position 3 gives index 2; with "order_search", it gives index 1. The
            // listener receives the order id as text, the item's orderStatus and that index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    // Clicks are ignored until setOnItemClickListener has been called.
                    if (mListener == null) return;
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).orderId + "", mData.get(getLayoutPosition() - 2).orderStatus, getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).orderId + "", mData.get(getLayoutPosition() - 1).orderStatus, getLayoutPosition() - 1);
                    }
                }
            });
        }


        public void setData(UniversalBean.UniversalData item, int position) {
            // A non-empty remark name takes precedence; both null and empty fall back to
            // cooOrgName.
            if (TextUtils.isEmpty(item.cooOrgRemarkName)) {
                tv_name.setText(item.cooOrgName);
            } else {
                tv_name.setText(item.cooOrgRemarkName);
            }
            // Only the first transport site is shown. With a null or empty site list, the address
            // and product views are cleared.
            if (null != item.orderTransportSites&&item.orderTransportSites.size()>0) {
                UniversalBean.UniversalData orderTransportBean = item.orderTransportSites.get(0);
                tv_address1.setText(orderTransportBean.factoryOrgName);
                tv_address2.setText(orderTransportBean.siteName);
                // Html.fromHtml renders the font tag, so only the category name is coloured and
                // the label before it keeps the default colour.
                tv_num.setText(Html.fromHtml("产品类型     <font color='#E02020'>" + orderTransportBean.catName2 + "</font>"));
            } else {
                // Rows are recycled, so each field is reset here; otherwise a previous item's site
                // would stay on screen.
                tv_address1.setText("");
                tv_address2.setText("");
                tv_num.setText("");
            }
            // The status suffix is fixed text rather than read from the item, because only
            // orderStatus 10 items are given this holder.
            tv_status.setText(Html.fromHtml("<font color='#E02020'>" + MyUtils.getTime(item.createTime) + "</font>" + " · 待接单"));
            tv_xh.setText(Html.fromHtml("总车数     <font color='#07992C' > " + item.totalCar + " 车</font>"));
            tv_price.setText(Html.fromHtml("总吨数     <font color='#FA6400'>" + item.totalWeight + "吨</font>"));

        }
    }

    /**
     * Row for order items with any orderStatus other than 10. It adds progress totals, unit price,
     * product description and address rows that open MapActivity when tapped.
     */
    private class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status, tv_weight, tv_total, tv_name, tv_xh, tv_num, tv_price, tv_address2, tv_address1;
        LinearLayout ll_address2, ll_address1;

        public OtherViewHolder(View inflate) {
            super(inflate);

            tv_name = inflate.findViewById(R.id.tv_name);
            ll_address2 = inflate.findViewById(R.id.ll_address2);
            ll_address1 = inflate.findViewById(R.id.ll_address1);
            tv_address1 = inflate.findViewById(R.id.tv_address1);
            tv_address2 = inflate.findViewById(R.id.tv_address2);
            tv_xh = inflate.findViewById(R.id.tv_xh);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_weight = inflate.findViewById(R.id.tv_weight);
            tv_total = inflate.findViewById(R.id.tv_total);
            tv_status = inflate.findViewById(R.id.tv_status);
            // Uses the same index mapping as OrderViewHolder: layout position minus one, or minus
            // two when flag is "order_search".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if (mListener == null) return;
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).orderId + "", mData.get(getLayoutPosition() - 2).orderStatus, getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).orderId + "", mData.get(getLayoutPosition() - 1).orderStatus, getLayoutPosition() - 1);
                    }
                }
            });
        }

        public void setData(UniversalBean.UniversalData item, int position) {
            if (TextUtils.isEmpty(item.cooOrgRemarkName)) {
                tv_name.setText(item.cooOrgName);
            } else {
                tv_name.setText(item.cooOrgRemarkName);
            }

            // Joins the formatted creation time with the text MyUtils.getOrderStatus returns for
            // this item's orderStatus.
            tv_status.setText(MyUtils.getTime(item.createTime) + "·" + MyUtils.getOrderStatus(item.orderStatus));

            // The completed-progress line shows completeCarCount and totalDeliverWeight, with the
            // weight formatted through MyUtils.getDouble2.
            tv_weight.setText(Html.fromHtml("已完成<font color='#FA6400'> " + item.completeCarCount + " </font>车&#12288;<font color='#FA6400'>" + MyUtils.getDouble2(item.totalDeliverWeight) + "</font>吨"));
            tv_num.setText(Html.fromHtml("共<font color='#2445BA'> " + item.totalCar + " </font>车&#12288;" + "约" + item.totalWeight + "吨"));
            if (null != item.orderTransportSites&&item.orderTransportSites.size()>0) {
                // Captured by both map listeners below. Each bind either replaces or clears those
                // listeners, so a recycled row never opens an earlier item's location.
                UniversalBean.UniversalData orderTransportBean = item.orderTransportSites.get(0);
                tv_price.setText(Html.fromHtml("单价 <font color='#C88100'>" + orderTransportBean.transportPrice + "</font>元/吨"));
                tv_xh.setText(orderTransportBean.ptName + " · " + orderTransportBean.catName2 + " · " + orderTransportBean.brandName + " · " + orderTransportBean.modelName);
                tv_address1.setText(orderTransportBean.factoryOrgName);
                tv_address2.setText(orderTransportBean.siteName);
                // The factory side reads factoryLat and factoryLon, and the site side reads lat
                // and lon; MapActivity receives both under the same extra keys lat, lng and name.
                ll_address1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("lat", orderTransportBean.factoryLat);
                        intent.putExtra("lng", orderTransportBean.factoryLon);
                        intent.putExtra("name", orderTransportBean.factoryOrgName);
                        mContext.startActivity(intent);
                    }
                });
                ll_address2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("lat", orderTransportBean.lat);
                        intent.putExtra("lng", orderTransportBean.lon);
                        intent.putExtra("name", orderTransportBean.siteName);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                tv_price.setText("");
                tv_xh.setText("");
                tv_address1.setText("");
                tv_address2.setText("");
                // Listeners are cleared along with the text, so tapping an address on a recycled
                // row without a site does nothing.
                ll_address1.setOnClickListener(null);
                ll_address2.setOnClickListener(null);
            }

            // Lade, deliver and diff weights are each formatted by MyUtils.getDouble2 and
            // separated by ideographic spaces (&#12288;).
            tv_total.setText(Html.fromHtml("&#12288;出厂<font color='#2445BA'> " + MyUtils.getDouble2(item.totalLadeWeight) + " </font>吨&#12288;卸货<font color='#2445BA'> " +  MyUtils.getDouble2(item.totalDeliverWeight) + " </font>吨&#12288;磅差<font color='#2445BA'> " +  MyUtils.getDouble2(item.totalDiffWeight) + " </font>吨"));

        }
    }

    /**
     * Row for "car" lists showing one transport-car record with its first lade and deliver entries
     * and a driver line. Action-button visibility depends on transportCarStatus and isFlow.
     */
    private class TransViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status1, tv_status, tv_weight, tv_total, tv_name, tv_xh, tv_car_num, tv_num, tv_price, tv_address2, tv_address1, tv_lz, tv_detail, tv_cz, tv_thm, tv_pc;
        LinearLayout ll_address2, ll_address1, ll_1, ll_tel;
        ImageView iv_jt;
        ConstraintLayout cl_content;

        public TransViewHolder(View inflate) {
            super(inflate);

            cl_content = inflate.findViewById(R.id.cl_content);
            iv_jt = inflate.findViewById(R.id.iv_jt);
            ll_tel = inflate.findViewById(R.id.ll_tel);
            ll_address2 = inflate.findViewById(R.id.ll_address2);
            ll_address1 = inflate.findViewById(R.id.ll_address1);
            tv_thm = inflate.findViewById(R.id.tv_thm);
            tv_status1 = inflate.findViewById(R.id.tv_status1);
            tv_car_num = inflate.findViewById(R.id.tv_car_num);
            ll_1 = inflate.findViewById(R.id.ll_1);
            tv_pc = inflate.findViewById(R.id.tv_pc);
            tv_lz = inflate.findViewById(R.id.tv_lz);
            tv_cz = inflate.findViewById(R.id.tv_cz);
            tv_detail = inflate.findViewById(R.id.tv_detail);
            tv_name = inflate.findViewById(R.id.tv_name);
            tv_address1 = inflate.findViewById(R.id.tv_address1);
            tv_address2 = inflate.findViewById(R.id.tv_address2);
            tv_xh = inflate.findViewById(R.id.tv_xh);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_weight = inflate.findViewById(R.id.tv_weight);
            tv_total = inflate.findViewById(R.id.tv_total);
            tv_status = inflate.findViewById(R.id.tv_status);
            // Uses the same index mapping as the order holders, but the int passed to the listener
            // is the item's otcId instead of its orderStatus.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "position-" + getLayoutPosition());
                    if (mListener == null) return;
                    if ("order_search".equals(flag)) {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 2).orderId + "", mData.get(getLayoutPosition() - 2).otcId, getLayoutPosition() - 2);
                    } else {
                        mListener.OnItemClickListener(itemView, mData.get(getLayoutPosition() - 1).orderId + "", mData.get(getLayoutPosition() - 1).otcId, getLayoutPosition() - 1);
                    }
                }
            });
        }

        public void setData(UniversalBean.UniversalData item, final int position) {
            // isFlow 0 shows flowCustomerName and adds an extra segment to the status line. Any
            // other value shows cooOrgRemarkName, with no fallback to cooOrgName here.
            if (item.isFlow == 0) {
                tv_name.setText(item.flowCustomerName);
                tv_status.setText(MyUtils.getTime(item.createTime) + "·" + "流转" + "·" + MyUtils.getTransStatus(item.transportCarStatus, item.completeType));
            } else {
                tv_name.setText(item.cooOrgRemarkName);
                tv_status.setText(MyUtils.getTime(item.createTime) + "·" + MyUtils.getTransStatus(item.transportCarStatus, item.completeType));
            }
            // Only lades[0] is used. Nothing is reset when the list is empty, but the visibility
            // check further down hides both address rows whenever either list is empty.
            if (null != item.lades&&item.lades.size()>0) {
                final UniversalBean.UniversalData ladeBean = item.lades.get(0);
                tv_address1.setText(ladeBean.factoryOrgName);
                ll_address1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MapActivity.class);
                        intent.putExtra("lat", ladeBean.factoryLat);
                        intent.putExtra("lng", ladeBean.factoryLon);
                        intent.putExtra("name", ladeBean.factoryOrgName);
                        mContext.startActivity(intent);
                    }
                });
            }
            if (null != item.delivers&&item.delivers.size()>0) {
                final UniversalBean.UniversalData deliverBean = item.delivers.get(0);
                // tv_xh receives the product label here, but it is overwritten below when
                // transportCarStatus is 6 or more.
                tv_xh.setText(Html.fromHtml("产品类型   <font color='#E02020'>" + deliverBean.ptName + "·" + deliverBean.catName2 + "</font>"));
                tv_address2.setText(deliverBean.siteName);
                ll_address2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MapActivity.class);
                        // The deliver entry supplies siteLat and siteLon, which differ from the
                        // lat and lon fields OtherViewHolder reads for its site.
                        intent.putExtra("lat", deliverBean.siteLat);
                        intent.putExtra("lng", deliverBean.siteLon);
                        intent.putExtra("name", deliverBean.siteName);
                        mContext.startActivity(intent);
                    }
                });

            }
            tv_num.setText(Html.fromHtml("总数量   <font color='#E02020'>" + item.totalWeight + "吨</font>"));
            // Cleared first so that a status below 6 shows no leftover price text on a recycled
            // row.
            tv_price.setText("");
            // Example: status 6 or higher turns the three lines into lade, deliver and diff
            // weights; status 5 keeps the product label and total quantity.
            if (item.transportCarStatus >= 6) {
                tv_xh.setText("出厂:" + MyUtils.getDouble2(item.totalLadeWeight) + "吨");
                tv_price.setText("卸货:" + MyUtils.getDouble2(item.totalDeliverWeight) + "吨");
                tv_num.setText("磅差:" + MyUtils.getDouble2(item.totalDiffWeight) + "吨");
            }
            if (null != item.lades&&item.lades.size()>0) {
                final UniversalBean.UniversalData bean = item.lades.get(0);
                // The button label depends on whether the first lade already has a qrcodeUrl: null
                // or empty selects the upload label, otherwise the update label.
                if (TextUtils.isEmpty(bean.qrcodeUrl)) {
                    tv_thm.setText("上传提货码");
                } else {
                    tv_thm.setText("更新提货码");
                }
                tv_thm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the key flag + "tv_thm", which is just "tv_thm" under the default
                        // empty flag. It carries the bind-time position captured here and the
                        // adapter-level orderStatus.
                        EventBus.getDefault().post(new FlagBean(flag + "tv_thm", position, orderStatus));
                    }
                });
            } else {
                tv_thm.setOnClickListener(null);
            }
            // Both lists must be non-empty for the two address rows and the arrow between them to
            // appear; if either is missing, all three are hidden.
            if (null != item.delivers && item.delivers.size() > 0 && null != item.lades && item.lades.size() > 0) {
                ll_address1.setVisibility(View.VISIBLE);
                ll_address2.setVisibility(View.VISIBLE);
                iv_jt.setVisibility(View.VISIBLE);
            } else {
                ll_address1.setVisibility(View.GONE);
                ll_address2.setVisibility(View.GONE);
                iv_jt.setVisibility(View.GONE);
            }
            // At status 0 the detail and tv_thm buttons are hidden. pc, lz and cz are shown only
            // when isFlow is not 0; for flow rows cz becomes INVISIBLE rather than GONE, so it
            // keeps its space.
            if (item.transportCarStatus == 0) {
                tv_detail.setVisibility(View.GONE);
                tv_pc.setVisibility(View.VISIBLE);
                tv_thm.setVisibility(View.GONE);
                if (item.isFlow==0){
                    tv_pc.setVisibility(View.GONE);
                    tv_lz.setVisibility(View.GONE);
                    tv_cz.setVisibility(View.INVISIBLE);
                }else {
                    tv_pc.setVisibility(View.VISIBLE);
                    tv_lz.setVisibility(View.VISIBLE);
                    tv_cz.setVisibility(View.VISIBLE);
                }

                // These two listeners are set only in the status 0 branch. In every other status
                // both buttons are GONE, so any listener left from an earlier bind cannot be
                // tapped.
                tv_lz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FlagBean(flag + "tv_lz", position, orderStatus));
                    }
                });
                tv_pc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FlagBean(flag + "tv_pc", position, orderStatus));
                    }
                });
            } else {
                // Status 8 hides the detail button; every other non-zero status shows it.
                if (item.transportCarStatus == 8) {
                    tv_detail.setVisibility(View.GONE);
                } else {
                    tv_detail.setVisibility(View.VISIBLE);
                }
                // Flow rows below status 7 keep cz's space but hide it, and show tv_thm only for
                // statuses 1 to 3: status 2 shows it, status 4 hides it. Other rows show cz and
                // tv_thm below status 7 and hide both from 7 upward.
                if (item.isFlow == 0 && item.transportCarStatus < 7) {
                    if (mData.get(position).transportCarStatus >= 1 && mData.get(position).transportCarStatus < 4) {
                        tv_thm.setVisibility(View.VISIBLE);
                    } else {
                        tv_thm.setVisibility(View.GONE);
                    }
                    tv_cz.setVisibility(View.INVISIBLE);
                } else {
                    if (item.transportCarStatus >= 7) {
                        tv_cz.setVisibility(View.GONE);
                        tv_thm.setVisibility(View.GONE);
                    } else {
                        tv_cz.setVisibility(View.VISIBLE);
                        tv_thm.setVisibility(View.VISIBLE);
                    }
                }
                tv_pc.setVisibility(View.GONE);
                tv_lz.setVisibility(View.GONE);
            }

            // The driver line appears only when both driverName and plateNo are non-empty.
            if (!TextUtils.isEmpty(item.driverName) && !TextUtils.isEmpty(item.plateNo)) {
                ll_1.setVisibility(View.VISIBLE);

                tv_status1.setText(MyUtils.getTransStatus(item.transportCarStatus, item.completeType));
                tv_car_num.setText(item.plateNo + "(" + item.driverName + ")");
                if (!TextUtils.isEmpty(item.driverTel)) {
                    // Tapping the phone area passes driverTel to CallUtil.callToDialog. With no
                    // number the listener is removed, so a recycled row cannot dial a previous
                    // driver.
                    ll_tel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CallUtil.callToDialog(mContext, item.driverTel);
                        }
                    });
                } else {
                    ll_tel.setOnClickListener(null);
                }


            } else {
                ll_1.setVisibility(View.GONE);
            }
            // Attached on every bind, even while tv_detail is hidden. It opens TransDetailActivity
            // with orderId and otcId converted to strings.
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TransDetailActivity.class);
                    intent.putExtra("orderId", item.orderId + "");
                    intent.putExtra("otcId", item.otcId + "");
                    mContext.startActivity(intent);
                }
            });
            tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Its key suffix is "car_cz", whereas the other buttons post suffixes that
                    // match their view ids.
                    EventBus.getDefault().post(new FlagBean(flag + "car_cz", position, orderStatus));
                }
            });
        }
    }

    /**
     * Holds the lv_list view found in the item_new_order_lz layout.
     */
    private class LzViewHolder extends RecyclerView.ViewHolder {
        ListViewHeight lv_list;

        public LzViewHolder(View inflate) {
            super(inflate);
            lv_list=inflate.findViewById(R.id.lv_list);
        }

        public void setData(UniversalBean.UniversalData item, final int position) {

        }
    }

    /**
     * Holders read mListener at click time rather than capturing it, so a replacement takes effect
     * on the next click of any row.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Called on whole-row clicks with the order id as text, then orderStatus for order rows or
     * otcId for car rows, then the item's index in mData.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, String orderId, int orderStatus, int position);
    }

    public interface OnItemLongClickListener {
        boolean OnItemLongClickListener(View view, String orderId);
    }

}
