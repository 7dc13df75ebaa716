/*
 * Feeds a ListView with transport entries, showing plate number, driver name and a status text for
 * each one. Each row also has a pickup-code button whose label, colors and visibility depend on
 * getIsUploadGoodsCode: 0 offers to view the code, 1 offers to upload one, and any other value
 * hides the button. A button click posts a FlagBean on the default EventBus, "thm_look" with the
 * entry id and its goods code or "thm_upload" with the id only. The list is fixed at construction,
 * as no setter replaces it.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.OrdersBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LzCarAdapter extends BaseAdapter {

    /**
     * Set once in the constructor; a null list makes getCount return 0.
     */
    private final List<OrdersBean.DataBean.TransportInfoListBean> mData;

    private Context mContext;

    public LzCarAdapter(Context context, List<OrdersBean.DataBean.TransportInfoListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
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
        ViewHolder holder;

        // Inflates and looks up views only for a new row, then keeps the holder in the view's tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating without a parent means the layout_* attributes on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_car, null);
            holder.tv_thm = convertView.findViewById(R.id.tv_thm);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_plat = convertView.findViewById(R.id.tv_plat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_plat.setText(mData.get(position).getPalteNo());
        holder.tv_name.setText(mData.get(position).getDriverName());
        // MyUtils.getTransStatus turns the numeric transport status into the text shown.
        holder.tv_status.setText(MyUtils.getTransStatus(mData.get(position).getTransportOrderStatus()));

        // Every branch sets text and visibility, and the first two also set colors and background,
        // because convertView may come from a row in another state.
        if (mData.get(position).getIsUploadGoodsCode() == 0) {
            holder.tv_thm.setText("查看提货码");
            holder.tv_thm.setVisibility(View.VISIBLE);
            holder.tv_thm.setTextColor(mContext.getResources().getColor(R.color.blue_new));
            holder.tv_thm.setBackgroundResource(R.drawable.bg_blue_kx);
        } else if (mData.get(position).getIsUploadGoodsCode() == 1) {
            holder.tv_thm.setText("上传提货码");
            holder.tv_thm.setVisibility(View.VISIBLE);
            holder.tv_thm.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_thm.setBackgroundResource(R.drawable.bg_orange_new);
        } else {
            holder.tv_thm.setText("");
            holder.tv_thm.setVisibility(View.GONE);
        }

        // The flag is checked again at click time; any value other than 0 or 1 posts nothing, and
        // the button is hidden in that case anyway.
        holder.tv_thm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看提货码 和上传提货码
                if (mData.get(position).getIsUploadGoodsCode() == 0) {
                    EventBus.getDefault().post(new FlagBean("thm_look", mData.get(position).getId() + "",
                            mData.get(position).getGoodsCode(), ""));
                } else if (mData.get(position).getIsUploadGoodsCode() == 1) {
                    EventBus.getDefault().post(new FlagBean("thm_upload", mData.get(position).getId() + "",
                            "", ""));
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_thm, tv_status, tv_plat;
    }
}
