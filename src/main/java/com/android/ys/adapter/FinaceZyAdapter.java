/*
 * Shows per-product-type rows of tons, order counts and amounts for either buy or sell records,
 * with the LinearLayout blocks ll_1 and ll_2 shown only on the first row. Both setData overloads
 * store a list together with a total amount, vehicle count and tons, then refresh. getView reuses
 * rows through a ViewHolder kept in the view tag and writes the totals on every row. The sell
 * overload also sets flag, which chooses the 自运 or 外调 label.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinanceBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class FinaceZyAdapter extends BaseAdapter {

    private Context mContext;
    private List<FinanceBean.DataBean.BuyListBean> buyList;
    private List<FinanceBean.DataBean.SellListBean> sellList;
    /**
     * Total amount shown with the 万元 suffix; both setData overloads set it, as they do num and
     * tons.
     */
    private double amount;
    private int num;
    private double tons;
    /**
     * Only the sell overload sets flag; "1" gives the 自运 label, and any other value, including
     * null, gives 外调.
     */
    private String flag;


    public FinaceZyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // buyList wins when both lists are set, and neither setData clears the other list.
        if (buyList != null) {
            return buyList.size();
        } else if (sellList != null) {
            return sellList.size();
        }

        return 0;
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

        final ViewHolder viewHolder;
        // Rows are inflated once and their child views cached in the tag, so a recycled row skips
        // findViewById, and every field below must be rewritten on each call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_finace_zy, null);
            viewHolder.ll_2 =  convertView.findViewById(R.id.ll_2);
            viewHolder.ll_1 =  convertView.findViewById(R.id.ll_1);
            viewHolder.tv_3 =  convertView.findViewById(R.id.tv_3);
            viewHolder.tv_2 =  convertView.findViewById(R.id.tv_2);
            viewHolder.tv_1 =  convertView.findViewById(R.id.tv_1);
            viewHolder.tv_type =  convertView.findViewById(R.id.tv_type);
            viewHolder.tv_0 =  convertView.findViewById(R.id.tv_0);
            viewHolder.tv3 =  convertView.findViewById(R.id.tv3);
            viewHolder.tv2 =  convertView.findViewById(R.id.tv2);
            viewHolder.tv1 =  convertView.findViewById(R.id.tv1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The blocks are hidden explicitly on other positions because a recycled row from position
        // 0 would otherwise keep them visible.
        if(position==0){
            viewHolder.ll_1.setVisibility(View.VISIBLE);
            viewHolder.ll_2.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_1.setVisibility(View.GONE);
            viewHolder.ll_2.setVisibility(View.GONE);
        }

        if("1".equals(flag)){
            viewHolder.tv_0.setText("自运");
        }else {
            viewHolder.tv_0.setText("外调");
        }

        // Totals come from setData, not from the list entries, so every row gets the same three
        // values.
        viewHolder.tv3.setText(MyUtils.getMoney(amount+"")+"万元");
        viewHolder.tv2.setText(num+"车");
        viewHolder.tv1.setText(tons+"吨");
        if(buyList!=null){
            viewHolder.tv_type.setText(buyList.get(position).getProductTypeName());
            viewHolder.tv_1.setText(buyList.get(position).getTons()+"");
            viewHolder.tv_2.setText(buyList.get(position).getOrderNums()+"");
            viewHolder.tv_3.setText(MyUtils.getMoney(buyList.get(position).getAmount()+""));
        }
        // When both lists are set, this block runs after the buy block and replaces the values
        // just written.
        if(sellList!=null){
            viewHolder.tv_type.setText(sellList.get(position).getProductTypeName());
            viewHolder.tv_1.setText(sellList.get(position).getTons()+"");
            viewHolder.tv_2.setText(sellList.get(position).getOrderNums()+"");
            viewHolder.tv_3.setText(MyUtils.getMoney(sellList.get(position).getAmount()+""));
        }

        return convertView;
    }

    /**
     * Leaves flag unchanged, so a value from an earlier sell call still decides the 自运 or 外调
     * label.
     */
    public void setData(List<FinanceBean.DataBean.BuyListBean> buyList,double amount,int num,double tons){
        this.buyList=buyList;
        this.amount=amount;
        this.num=num;
        this.tons=tons;
        notifyDataSetChanged();
    }
    public void setData(String flag,List<FinanceBean.DataBean.SellListBean> sellList,double amount,int num,double tons){
        this.flag=flag;
        this.sellList=sellList;
        this.amount=amount;
        this.num=num;
        this.tons=tons;
        notifyDataSetChanged();
    }


    class ViewHolder {
        LinearLayout ll_1;
        LinearLayout ll_2;
        TextView tv_0;
        TextView tv_type;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv1;
        TextView tv2;
        TextView tv3;
    }

}
