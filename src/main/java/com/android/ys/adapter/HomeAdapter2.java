/*
 * Binds a list of site records into cards that show the site name, its status, a signed weight
 * difference and four car/tonnage pairs: planned, completed, in transit, and remaining (planned
 * minus sent). Taps on the four icons and on the detail area are not handled here; they post
 * FlagBean events on the default EventBus for a subscriber elsewhere. A tap on the status area
 * opens NewClientProDetailActivity with the site id and name. Rows come from setData, and
 * getItemCount treats a null list as empty, so the adapter can be attached before any data
 * arrives.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.NewClientProDetailActivity;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//设置数据列表
public class HomeAdapter2 extends RecyclerView.Adapter<HomeAdapter2.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so later edits to that list show only after a
     * notify.
     */
    private List<UniversalBean.UniversalData> mData;//数据源
    private HistoryPriceAdapter.OnItemClickListener mListener;
    private String flag;

    /**
     * Replaces the whole list and redraws every row; passing null gives an empty list.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return mData;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, String name);
    }

    /**
     * The title is kept as flag and sent back as the tag of each detail-tap event, so subscribers
     * can match those events to this list by that string.
     */
    public HomeAdapter2(Context context, String title) {
        this.mContext = context;
        this.flag = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home2, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        setItemIcon(holder, position);

    }

    /**
     * Every text and listener is set again on each bind because holders are recycled. The else
     * branches clear a listener, so a reused holder cannot keep a click handler from an earlier
     * row whose counts allowed it.
     */
    private void setItemIcon(final ViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).siteName);
        holder.tv_order_status.setText(MyUtils.getOrderProStatus(mData.get(position).siteStatus));
        // The font tag colours only the number dark and leaves the unit in the default colour.
        holder.tv_plan1_car.setText(Html.fromHtml(" <font color='#333333'>" + mData.get(position).totalCar + "</font>" + " 车"));
        holder.tv_plan1_weight.setText(Html.fromHtml(" <font color='#333333'>" + MyUtils.getDouble2(mData.get(position).totalWeight) + "</font>" + " 吨"));
        holder.tv_plan2_car.setText(Html.fromHtml(" <font color='#333333'>" + mData.get(position).completeCarNum + "</font>" + " 车"));
        // completeTons is a string (it is tested with TextUtils.isEmpty below), so it is shown as
        // given and not passed through getDouble2 like the other tonnages.
        holder.tv_plan2_weight.setText(Html.fromHtml(" <font color='#333333'>" + mData.get(position).completeTons + "</font>" + " 吨"));
        holder.tv_plan3_car.setText(Html.fromHtml(" <font color='#333333'>" + mData.get(position).transitCarNum + "</font>" + " 车"));
        holder.tv_plan3_weight.setText(Html.fromHtml(" <font color='#333333'>" + MyUtils.getDouble2(mData.get(position).transitCarTons) + "</font>" + " 吨"));
        // Remaining cars are totalCar minus sendCarNum, with no clamping: 10 planned and 4 sent
        // shows 6 车, and 3 planned and 5 sent shows -2 车.
        holder.tv_plan4_car.setText(Html.fromHtml(" <font color='#333333'>" + (mData.get(position).totalCar - mData.get(position).sendCarNum) + "</font>" + " 车"));
        holder.tv_plan4_weight.setText(Html.fromHtml(" <font color='#333333'>" + MyUtils.getDouble2(mData.get(position).totalWeight - mData.get(position).sendTons) + "</font>" + " 吨"));

        // Zero and positive differences are red (#E02020) and negative ones are blue (#2445BA);
        // for example, 0.0 takes the red branch.
        if (mData.get(position).totalDiffWeight >= 0) {
            holder.tv_bc.setText(Html.fromHtml("磅差:  <font color='#E02020'>" + MyUtils.getDouble2(mData.get(position).totalDiffWeight) + "</font>" + " 吨"));
        } else {
            holder.tv_bc.setText(Html.fromHtml("磅差:  <font color='#2445BA'>" + MyUtils.getDouble2(mData.get(position).totalDiffWeight) + "</font>" + " 吨"));
        }

        // Icon 1 is tappable only when the site has planned cars or planned weight. Its event
        // carries the tag "iv_1", the siteId as a string, the siteName and an empty fourth value.
        if (mData.get(position).totalCar > 0 || mData.get(position).totalWeight > 0) {
            holder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("iv_1", mData.get(position).siteId + "", mData.get(position).siteName, ""));

                }
            });
        } else {
            holder.iv_1.setOnClickListener(null);
        }

        // The completed check accepts any non-empty tonnage string, so completeCarNum 0 with
        // completeTons "0" still makes icon 2 tappable.
        if (mData.get(position).completeCarNum > 0 || !TextUtils.isEmpty(mData.get(position).completeTons)) {
            holder.iv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("iv_2", mData.get(position).siteId + "", mData.get(position).siteName, ""));

                }
            });
        } else {
            holder.iv_2.setOnClickListener(null);
        }
        if (mData.get(position).transitCarNum > 0 || mData.get(position).transitCarTons > 0) {
            holder.iv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("iv_3", mData.get(position).siteId + "", mData.get(position).siteName, ""));

                }
            });
        } else {
            holder.iv_3.setOnClickListener(null);
        }

        // Uses the same remaining expressions shown in plan4, so icon 4 is tappable exactly when
        // either displayed remaining value is above zero.
        if (mData.get(position).totalCar - mData.get(position).sendCarNum > 0 || mData.get(position).totalWeight - mData.get(position).sendTons > 0) {
            holder.iv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("iv_4", mData.get(position).siteId + "", mData.get(position).siteName, ""));

                }
            });
        } else {
            holder.iv_4.setOnClickListener(null);
        }


        // The detail event carries only the constructor tag and the bound position; the row itself
        // can be fetched through getData() at that position.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FlagBean(flag, position));
            }
        });

        holder.ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // siteId is turned into a string before it is put in the extras, so the receiving
                // screen reads it as a String extra.
                Intent intent = new Intent(mContext, NewClientProDetailActivity.class);
                intent.putExtra("siteId", mData.get(position).siteId + "");
                intent.putExtra("siteName", mData.get(position).siteName);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which lets the RecyclerView lay out before setData is
        // called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up every view once per inflated item, so binding never calls findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_detail, ll_status;
        ImageView iv_1, iv_2, iv_3, iv_4;
        TextView tv_plan2_car, tv_plan1_car, tv_plan1_weight, tv_plan2_weight, tv_plan3_weight, tv_plan3_car, tv_plan4_weight,
                tv_plan4_car, tv_name, tv_order_status, tv_bc;

        public ViewHolder(View view) {
            super(view);
            iv_1 = (ImageView) view.findViewById(R.id.iv_1);
            iv_2 = (ImageView) view.findViewById(R.id.iv_2);
            iv_3 = (ImageView) view.findViewById(R.id.iv_3);
            iv_4 = (ImageView) view.findViewById(R.id.iv_4);
            ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
            ll_status = (LinearLayout) view.findViewById(R.id.ll_status);
            tv_bc = (TextView) view.findViewById(R.id.tv_bc);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
            tv_plan1_car = (TextView) view.findViewById(R.id.tv_plan1_car);
            tv_plan2_car = (TextView) view.findViewById(R.id.tv_plan2_car);
            tv_plan1_weight = (TextView) view.findViewById(R.id.tv_plan1_weight);
            tv_plan2_weight = (TextView) view.findViewById(R.id.tv_plan2_weight);
            tv_plan3_weight = (TextView) view.findViewById(R.id.tv_plan3_weight);
            tv_plan3_car = (TextView) view.findViewById(R.id.tv_plan3_car);
            tv_plan4_weight = (TextView) view.findViewById(R.id.tv_plan4_weight);
            tv_plan4_car = (TextView) view.findViewById(R.id.tv_plan4_car);
        }
    }


    public void setOnItemClickListener(HistoryPriceAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }
}
