/*
 * Shows one card per product for a single project of a single customer. Each card gives the
 * factory, model path, car counts grouped by transport stage, tonnage totals and weigh difference.
 * The project id and name and the customer id are fixed at construction and shared by every row.
 * The detail link combines them with the row's product id to open NewClientProDetailActivity.
 * setData swaps the list without notifying, so the caller must call notifyDataSetChanged
 * afterwards.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.NewClientProDetailActivity;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

/**
 * 新客易看板
 */
public class NewClientCenterAdapter extends BaseAdapter {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;
    private String cooOrgId;//客户id
    private String siteId;//项目id
    private String siteName;//项目名称


    public NewClientCenterAdapter(Context context, List<UniversalBean.UniversalData> mData, String siteId, String siteName, String cooOrgId) {
        this.mContext = context;
        this.mData = mData;
        this.cooOrgId = cooOrgId;
        this.siteId = siteId;
        this.siteName = siteName;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Replaces the context that is used both to inflate rows and to start the detail activity.
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout attributes of the item's root are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_client_center, null);
            viewHolder.tv_total = (TextView) view.findViewById(R.id.tv_total);
            viewHolder.tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            viewHolder.tv_send_num = (TextView) view.findViewById(R.id.tv_send_num);
            viewHolder.tv_1 = (TextView) view.findViewById(R.id.tv_1);
            viewHolder.tv_2 = (TextView) view.findViewById(R.id.tv_2);
            viewHolder.tv_3 = (TextView) view.findViewById(R.id.tv_3);
            viewHolder.tv_4 = (TextView) view.findViewById(R.id.tv_4);
            viewHolder.tv_xh = (TextView) view.findViewById(R.id.tv_xh);
            viewHolder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_pro_num = (TextView) view.findViewById(R.id.tv_pro_num);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_name.setText(mData.get(position).factoryOrgShortName);//工厂名称
        // Joins product type, second category, brand and model in that fixed order, separated by "
        // · ".
        viewHolder.tv_xh.setText(mData.get(position).getPtName() + " · " + mData.get(position).getCatName2() + " · " + mData.get(position).getBrandName() + " · " + mData.get(position).getModelName());//型号

        viewHolder.tv_num.setText("合计" + mData.get(position).totalCar + "车");//合计车数
        if (mData.get(position).updateTime > 0) {//最后操作时间
            viewHolder.tv_date.setText("最后更新" + DateUtils.getLongToDate(mData.get(position).updateTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            viewHolder.tv_date.setText("");
        }

        //总车数减去各状态的车数，不足0按0显示
        int r1 = mData.get(position).totalCar - mData.get(position).unAcceptCarCount - mData.get(position).acceptCarCount - mData.get(position).goToFactoryCarCount - mData.get(position).inToFactoryCarCount - mData.get(position).outFactoryCarCount - mData.get(position).arriveCarCount - mData.get(position).doneCarCount - mData.get(position).exceptionCarCount;
        viewHolder.tv_1.setText(r1 > 0 ? "" + r1 : "0");
        // Concatenating with "" makes the sum a string, so setText takes it as text rather than as
        // a resource id; e.g. 2+3+1+0 shows "6".
        viewHolder.tv_2.setText("" + (mData.get(position).unAcceptCarCount + mData.get(position).acceptCarCount + mData.get(position).goToFactoryCarCount + mData.get(position).inToFactoryCarCount));
        // Like the column before it, this sum is passed as a string so that setText does not treat
        // it as a resource id.
        viewHolder.tv_3.setText("" + (mData.get(position).outFactoryCarCount + mData.get(position).arriveCarCount));//已出厂和已到达
        viewHolder.tv_4.setText("" + mData.get(position).doneCarCount);//已完成

        // Total weight is shown as stored, unlike the delivered and difference values, which pass
        // through getDouble2.
        viewHolder.tv_total.setText("合计" + " 约" + mData.get(position).totalWeight + "吨");//合计吨数
        // Only the number inside the font tag is coloured; the label and unit keep the default
        // colour.
        viewHolder.tv_send_num.setText(Html.fromHtml("已送达 <font color='#FF6F00'>" + MyUtils.getDouble2(mData.get(position).completeTotalWeight) + "</font>吨"));//已送达吨数
        viewHolder.tv_bc.setText(Html.fromHtml("磅差 <font color='#E92120'>" + (MyUtils.getDouble2(mData.get(position).totalDiffWeight)) + "</font>吨"));//磅差

        // Every row reuses the constructor's project and customer ids, so the rows open the same
        // project and differ only in product id.
        viewHolder.tv_detail.setOnClickListener(new View.OnClickListener() {//点击查看详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewClientProDetailActivity.class);
                // siteId and cooOrgId are turned into strings by concatenation, so a null id is
                // sent as the text "null".
                intent.putExtra("siteId", "" + siteId);//项目id
                intent.putExtra("siteName", siteName);//项目名称
                intent.putExtra("cooOrgId", "" + cooOrgId);//客户id
                intent.putExtra("pfId", "" + mData.get(position).pfId);//产品id
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Does not call notifyDataSetChanged; the list redraws only when the caller triggers it.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
    }


    class ViewHolder {
        TextView tv_name;
        TextView tv_pro_num;
        TextView tv_price;
        TextView tv_num;
        TextView tv_date;
        TextView tv_detail;

        TextView tv_total;
        TextView tv_send_num;
        TextView tv_bc;

        TextView tv_status;
        TextView tv_xh;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
    }

}
