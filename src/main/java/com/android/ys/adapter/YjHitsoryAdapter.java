/*
 * Lists price adjustment records (GhsBean2.DataBean) as item_history_yj rows showing the time, the
 * reason, the status text and the before and after price per ton. A flag string given at
 * construction decides which of two party labels is shown. For status 1 records it also decides
 * whether the agree and refuse buttons appear. Those buttons do not act locally; they post a
 * FlagBean carrying the record id to the default EventBus, where only registered subscribers
 * receive it.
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
import com.android.ys.bean.GhsBean2;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YjHitsoryAdapter extends BaseAdapter {
    private Context mContext;// 上下文
    /**
     * Compared only with "lz". Any other value, null included, takes the else branches.
     */
    private String flag;

    private List<GhsBean2.DataBean> mData;

    public YjHitsoryAdapter(Context context, List<GhsBean2.DataBean> data, String ff) {
        mContext = context;
        this.flag = ff;

        mData = data;
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_history_yj, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_price_trans = (TextView) convertView.findViewById(R.id.tv_price_trans);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
            holder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For status 1, the "lz" flag shows the buttons and labels the other party 客户, while other
        // flags show 我 and hide the buttons. Statuses 2, 3 and 4 always hide the buttons and
        // reverse that labeling.
        if (mData.get(position).getStatus() == 1) {
            // 只有 "lz" 时显示同意/拒绝按钮
            if ("lz".equals(flag)) {
                holder.tv_name.setText("客户");
                holder.tv_agree.setVisibility(View.VISIBLE);
                holder.tv_refuse.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setText("我");
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_refuse.setVisibility(View.GONE);
            }
            // Listeners are reattached on each bind, so a recycled row posts the id of the record
            // it currently shows, taken from the final position parameter. For example, a row
            // whose record has id 57 posts FlagBean("yj_agree", "57").
            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("yj_agree", mData.get(position).getId() + ""));


                }
            });
            holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("yj_refuse", mData.get(position).getId() + ""));


                }
            });
        } else if (4 == mData.get(position).getStatus() || 3 == mData.get(position)
                .getStatus()) {
            holder.tv_agree.setVisibility(View.GONE);
            holder.tv_refuse.setVisibility(View.GONE);

            if ("lz".equals(flag)) {
                holder.tv_name.setText("我");
            } else {
                holder.tv_name.setText("客户");
            }

        } else if (2 == mData.get(position).getStatus()) {

            holder.tv_agree.setVisibility(View.GONE);
            holder.tv_refuse.setVisibility(View.GONE);
            if ("lz".equals(flag)) {
                holder.tv_name.setText("我");
            } else {
                holder.tv_name.setText("客户");
            }
        }
        holder.tv_reason.setText("修改原因：" + mData.get(position).getRemark());
        // Both prices are concatenated as they are into one sentence. For example, before 50 and
        // after 55 reads 运费价格 50元/吨 调整为55元/吨.
        holder.tv_price_trans.setText("运费价格 " + mData.get(position).getBeforePrice() + "元/吨 调整为" + mData.get(position).getAfterPrice() + "元/吨");
        holder.tv_status.setText(MyUtils.getYJStatus(mData.get(position).getStatus()));
        // getApplyTimeLong goes through Long.valueOf to DateUtils.getLongToDate with the pattern
        // MM-dd HH:mm:ss, giving month, day and time to the second with no year.
        holder.tv_time.setText(DateUtils.getLongToDate(Long.valueOf(mData.get(position).getApplyTimeLong()), "MM-dd HH:mm:ss"));
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_reason;
        TextView tv_status;
        TextView tv_price_trans;
        TextView tv_name;
        TextView tv_agree;
        TextView tv_refuse;

    }

}
