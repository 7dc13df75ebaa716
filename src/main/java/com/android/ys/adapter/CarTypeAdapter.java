/*
 * Shows rows of truck tonnage and truck count for whichever bean list a constructor supplied;
 * every row uses the same layout with a tonnage label, a count label and an AmountView. For the
 * universal list, the search list and the order list outside "look" mode, the AmountView lets the
 * user pick how many trucks of that type to take. That pick is written back to the bean through
 * setCarMyNum and kept in chosenNums across redraws. The other lists render read-only rows with
 * the amount area hidden. getCount and getView both test the lists directly, so the list a
 * constructor filled decides both the row count and the branch used.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.OrdersBean;
import com.android.ys.bean.SearchBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.weight.AmountView;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class CarTypeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Order car types, editable through the AmountView unless flag is "look".
     */
    private List<OrdersBean.DataBean.CarInfoListBean> mData;

    private List<OrdersBean.DataBean.OrderInfoBean.CarInfoListBean> lzCarInfoList;

    private List<OrdersBean.DataBean.TransportInfoListBean> transportData;
    private List<OrdersBean.DataBean.FlowOrderListBean.CarInfoListBeanX> mFlowData;

    private List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.CarInfoListBean> searchCarInfoList;


    private List<UniversalBean.UniversalData> carInfoList;


    /**
     * Consulted only for mData and assigned only by the constructor that takes mData.
     */
    private String flag;

    // Amount chosen for each bound list item, so a redrawn row keeps it.
    private final Map<Object, Integer> chosenNums = new IdentityHashMap<Object, Integer>();

    /**
     * Returns the remembered amount for this exact object and seeds it with carNum on first sight.
     * With carNum 4, the first call stores and returns 4; after the user picks 2, every later call
     * returns 2. Because keys are compared by identity, two equal beans keep separate amounts, and
     * new bean objects start again from their carNum.
     */
    private int chosenNum(Object item, int carNum) {
        Integer num = chosenNums.get(item);
        if (num == null) {
            num = carNum;
            chosenNums.put(item, num);
        }
        return num;
    }

    public CarTypeAdapter(Context context, List<UniversalBean.UniversalData> carInfoList) {
        this.carInfoList = carInfoList;
        this.mContext = context;
    }

    public CarTypeAdapter(Context context, List<OrdersBean.DataBean.CarInfoListBean> mData, String flag) {
        this.mData = mData;
        this.mContext = context;
        this.flag = flag;
    }

    public CarTypeAdapter(List<OrdersBean.DataBean.TransportInfoListBean> mData, Context context
    ) {
        this.transportData = mData;
        this.mContext = context;
    }

    public CarTypeAdapter(String flag, Context context, List<SearchBean.DataBean.ItemOrderListBean.ListBeanXXX.CarInfoListBean> carInfoList) {
        this.searchCarInfoList = carInfoList;
        this.mContext = context;
    }

    public CarTypeAdapter(Context context, String flag, List<OrdersBean.DataBean.OrderInfoBean.CarInfoListBean> lzCarInfoList) {
        this.lzCarInfoList = lzCarInfoList;
        this.mContext = context;
    }

    /**
     * Counts the first non-null list in a fixed order; each constructor fills exactly one list, so
     * exactly one of these checks applies.
     */
    @Override
    public int getCount() {
        if (carInfoList != null) {
            return carInfoList.size();
        }
        if (mData != null) {
            return mData.size();
        }
        if (mFlowData != null) {
            return mFlowData.size();
        }
        if (transportData != null) {
            return transportData.size();
        }

        if (searchCarInfoList != null) {
            return searchCarInfoList.size();
        }

        if (lzCarInfoList != null) {
            return lzCarInfoList.size();
        }
        return 0;
    }

    /**
     * No item or id is exposed, so callers read rows from the list they passed in.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * A new row view is inflated only when no recycled one is given; otherwise the holder stored
     * in its tag is reused, which is why every branch below resets visibility and text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, null);
            holder.ll_car_type = (LinearLayout) convertView.findViewById(R.id.ll_car_type);
            holder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
            holder.av = (AmountView) convertView.findViewById(R.id.av);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The AmountView's tag holds the row index. The change listener survives recycling, so it
        // reads the row the view currently shows rather than the one it was first bound to.
        holder.av.setTag(position);
        if (carInfoList != null) {
            holder.ll_car_type.setVisibility(View.VISIBLE);
            holder.tv_car_type.setText(carInfoList.get(position).getCarType() + "吨 " + carInfoList.get(position).getCarNum() + "车");
            // p equals position here, read back from the tag that was just set.
            int p = (int) holder.av.getTag();
            int num = chosenNum(carInfoList.get(p), carInfoList.get(p).getCarNum());
            holder.av.setGoods_storage(carInfoList.get(p).getCarNum());
            holder.av.setData(num);
            // The first bind sets the chosen count to the full count; later binds keep the
            // amount picked earlier for this row.
            carInfoList.get(p).setCarMyNum(num);
            final ViewHolder finalHolder = holder;
            // Each change updates both the remembered value and the bean, so scrolling away and
            // back redraws the picked amount; lowering a 3-truck row to 1 stores 1 in both.
            holder.av.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    int p = (int) finalHolder.av.getTag();
                    chosenNums.put(carInfoList.get(p), amount);
                    carInfoList.get(p).setCarMyNum(amount);
                }
            });
        }
        // Same editable flow as the universal list, applied to search results.
        if (searchCarInfoList != null) {
            holder.ll_car_type.setVisibility(View.VISIBLE);
            holder.tv_car_type.setText(searchCarInfoList.get(position).getCarType() + "吨 " + searchCarInfoList.get(position).getCarNum() + "车");
            int p = (int) holder.av.getTag();
            int num = chosenNum(searchCarInfoList.get(p), searchCarInfoList.get(p).getCarNum());
            holder.av.setGoods_storage(searchCarInfoList.get(p).getCarNum());
            holder.av.setData(num);
            searchCarInfoList.get(p).setCarMyNum(num);
            final ViewHolder finalHolder = holder;
            holder.av.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    int p = (int) finalHolder.av.getTag();
                    chosenNums.put(searchCarInfoList.get(p), amount);
                    searchCarInfoList.get(p).setCarMyNum(amount);
                }
            });
        }
        // Read-only: the amount area is hidden and the accepted truck count is shown in blue
        // inside the count label.
        if (lzCarInfoList != null) {
            holder.ll_car_type.setVisibility(View.GONE);
            holder.tv_car_type.setText(lzCarInfoList.get(position).getCarType() + "吨 ");
            holder.tv_cz.setText(Html.fromHtml("已接      <font color='#3362FA'>" + lzCarInfoList.get(position).getCarNum() + "</font>      车"));
        }
        if (mData != null) {
            // In "look" mode the row is read-only like lzCarInfoList; otherwise it is editable
            // like carInfoList, with its own chosenNums entries.
            if ("look".equals(flag)) {
                holder.ll_car_type.setVisibility(View.GONE);
                holder.tv_car_type.setText(mData.get(position).getCarType() + "吨 ");
                holder.tv_cz.setText(Html.fromHtml("已接      <font color='#3362FA'>" + mData.get(position).getCarNum() + "</font>      车"));
            } else {
                holder.ll_car_type.setVisibility(View.VISIBLE);
                holder.tv_car_type.setText(mData.get(position).getCarType() + "吨 " + mData.get(position).getCarNum() + "车");
                int p = (int) holder.av.getTag();
                int num = chosenNum(mData.get(p), mData.get(p).getCarNum());
                holder.av.setGoods_storage(mData.get(p).getCarNum());
                holder.av.setData(num);
                mData.get(p).setCarMyNum(num);
                final ViewHolder finalHolder = holder;
                holder.av.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                    @Override
                    public void onAmountChange(View view, int amount) {
                        int p = (int) finalHolder.av.getTag();
                        chosenNums.put(mData.get(p), amount);
                        mData.get(p).setCarMyNum(amount);
                    }
                });
            }
        }
        // Read-only row showing the tonnage and the bean's truck count.
        if (mFlowData != null) {
            holder.ll_car_type.setVisibility(View.GONE);
            holder.tv_car_type.setText(mFlowData.get(position).getCarType() + "吨 ");
            holder.tv_cz.setText(mFlowData.get(position).getCarNum() + "车");
        }
        // The count label always reads one truck for a transport entry, whatever the bean holds.
        if (transportData != null) {
            holder.ll_car_type.setVisibility(View.GONE);
            holder.tv_car_type.setText(transportData.get(position).getCarType() + "吨 ");
            holder.tv_cz.setText("1车");
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_car_type;
        TextView tv_car_type;
        TextView tv_cz;
        AmountView av;
    }


}
