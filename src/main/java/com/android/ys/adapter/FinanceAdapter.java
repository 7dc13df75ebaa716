/*
 * Renders a list of finance records, one item_finace row each. Each row shows the record id, a
 * client line, the project, the time, the payment method, the trade type and the amount. setData
 * swaps in a new list and refreshes. getView reuses rows through a ViewHolder kept in the view
 * tag.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FinaceListBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

public class FinanceAdapter extends BaseAdapter {
    private Context mContext;
    private List<FinaceListBean.DataBean.ListBean> mData;

    public FinanceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData==null?0:mData.size();
    }

    /**
     * getItem and getItemId give null and 0 for every position.
     */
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
        ViewHolder viewHolder;
        // Child views are looked up once per inflated row and cached in the tag, so recycled rows
        // skip findViewById and only their texts are rewritten.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_finace,null);
            viewHolder.tv_xm=convertView.findViewById(R.id.tv_xm);
            viewHolder.tv_price=convertView.findViewById(R.id.tv_price);
            viewHolder.tv_date=convertView.findViewById(R.id.tv_date);
            viewHolder.tv_pay=convertView.findViewById(R.id.tv_pay);
            viewHolder.tv_status=convertView.findViewById(R.id.tv_status);
            viewHolder.tv_client=convertView.findViewById(R.id.tv_client);
            viewHolder.tv_bh=convertView.findViewById(R.id.tv_bh);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_bh.setText("编号:"+mData.get(position).getId());
        // The client line joins MyUtils.getPersonStatus of the user type and the name, with a
        // colon between them.
        viewHolder.tv_client.setText(MyUtils.getPersonStatus(mData.get(position).getUserType())+":"+  mData.get(position).getName());
        viewHolder.tv_xm.setText("项目："+ mData.get(position).getItemName());
        viewHolder.tv_date.setText( mData.get(position).getVerifyTime());
        viewHolder.tv_pay.setText("付款方式："+  mData.get(position).getFundTypeText());
        viewHolder.tv_status.setText( mData.get(position).getTradeTypeText());
        // Html.fromHtml colours only the 金额： label with #333; the amount and its 元 suffix keep the
        // TextView's own colour.
        viewHolder.tv_price.setText(Html.fromHtml("<font color='#333'>金额：</font>"+ mData.get(position).getAmount()+"元"));
        return convertView;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show after the next
     * refresh.
     */
    public void setData(List<FinaceListBean.DataBean.ListBean> list){
           mData=list;
           notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_bh;
        TextView tv_xm;
        TextView tv_price;
        TextView tv_date;
        TextView tv_pay;
        TextView tv_status;
        TextView tv_client;
    }

}
