/*
 * Adapts a list of UniversalBean.UniversalData transport records for an Android list view, using
 * two row layouts. setData supplies the list and a display flag and triggers a redraw.
 * getItemViewType picks a compact layout or a full layout from each record's isFlow and
 * transportCarStatus. getView inflates or reuses that layout through a holder stored in the view's
 * tag, fills text, colours and visibility from the record, and wires clicks that post FlagBean
 * events (a string key plus the row position) on the default EventBus for whatever subscriber
 * handles them. When the flag is "1", each row also shows a checkbox that mirrors the record's
 * isSelect.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.utils.MyUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YjYsAdapter extends BaseAdapter {

    /**
     * Stores the caller's list as passed, not a copy, and stays null until setData runs; getCount
     * treats null as an empty list.
     */
    private List<UniversalBean.UniversalData> mData;
    private Context mContext;
    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, so these two values pair with the
     * count of 2 returned below.
     */
    private static final int WEIJIEDAN=0;
    private static final int OTHER=1;
    /**
     * Only the exact string "1" shows the row checkboxes; null or any other value hides them.
     */
    private String flag;

    public YjYsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed by position alone: every click event carries the position, not an
        // item or id from these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Picks the compact layout only when isFlow is 1 and transportCarStatus is 0; for example,
        // isFlow 1 with status 3, or isFlow 0 with status 0, both get OTHER. mData must be
        // non-null here, which holds whenever getCount is above 0.
        if (mData.get(position).isFlow == 1 && mData.get(position).transportCarStatus == 0){
            return WEIJIEDAN;
        }else {
            return OTHER;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, so the list keeps a
        // separate recycle pool per layout and the tag casts in getView match the holder type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one of the two holders is filled per call, chosen by the row's view type.
        ViewHolder viewHolder=null;
        ViewHolder1 viewHolder1=null;
        // A recycled convertView handed in for this type was built by this same branch, so its tag
        // is always a ViewHolder1.
        if (getItemViewType(position) == WEIJIEDAN){
            if (convertView == null){
                viewHolder1 = new ViewHolder1();
                convertView = View.inflate(mContext, R.layout.item_ys_yj_wjd, null);
                viewHolder1.tv_thm = (TextView) convertView.findViewById(R.id.tv_thm);
                viewHolder1.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
                viewHolder1.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
                viewHolder1.cb_box = (CheckBox) convertView.findViewById(R.id.cb_box);
                convertView.setTag(viewHolder1);
            }else {
                viewHolder1= (ViewHolder1) convertView.getTag();
            }

            // An empty or null tonnage shows a dash placeholder; otherwise the tonnage is rendered
            // as HTML in a darker font colour.
            if(TextUtils.isEmpty(mData.get(position).assignTransportTons)){
                viewHolder1.tv_car_type.setText("车载重： - -");
            }else{
                viewHolder1.tv_car_type.setText(Html.fromHtml("车载重     <font color='#4A4A4A'>"+
                        mData.get(position).assignTransportTons+"吨"+"</font>"));
            }
            if ("1".equals(flag)){
                viewHolder1.cb_box.setVisibility(View.VISIBLE);
            }else{
                viewHolder1.cb_box.setVisibility(View.GONE);
            }
            // The checked state is set on every bind because a recycled row would otherwise keep
            // the previous record's state.
            viewHolder1.cb_box.setChecked(mData.get(position).isSelect());

            // Listeners are recreated on each bind so they capture the current position; a
            // recycled row therefore never posts an old position.
            viewHolder1.tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("order_detail_cz_one_wjd",position));
                }
            });

            viewHolder1.tv_thm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("trans_diaodu",position));
                }
            });
        }
        // The view type is recomputed here and gives the same answer as above, so exactly one
        // branch runs for each row.
        if (getItemViewType(position) == OTHER) {
            if (convertView == null) {
                viewHolder =new YjYsAdapter.ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ys_yj, null);
                viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                viewHolder.tv_cz = (TextView) convertView.findViewById(R.id.tv_cz);
                viewHolder.cb_box = (CheckBox) convertView.findViewById(R.id.cb_box);
                viewHolder.tv_order_num = (TextView) convertView.findViewById(R.id.tv_order_num);
                viewHolder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
                viewHolder.tv_car_type = (TextView) convertView.findViewById(R.id.tv_car_type);
                viewHolder.tv_driver = (TextView) convertView.findViewById(R.id.tv_driver);
                viewHolder.tv_car = (TextView) convertView.findViewById(R.id.tv_car);
                viewHolder.tv_thm = (TextView) convertView.findViewById(R.id.tv_thm);
                viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
                viewHolder.cl_top = (ConstraintLayout) convertView.findViewById(R.id.cl_top);
                viewHolder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (YjYsAdapter.ViewHolder) convertView.getTag();
            }


            // Both colours are reset on every bind because the finished-status branch below
            // switches them to grey, and a recycled row would otherwise stay grey.
            viewHolder.tv_order_status.setTextColor(Color.parseColor("#ff4d81e4"));
            viewHolder.tv_status.setTextColor(Color.parseColor("#FA6400"));
            viewHolder.tv_order_num.setText(TextUtils.isEmpty(mData.get(position).sendCarNo) ? "暂无订单号" : mData.get(position).sendCarNo);

            // An unshared record (isShare 0) with status 1 gets a fixed share label; every other
            // record shows the text MyUtils.getTransStatus builds from its status and
            // completeType.
            if (mData.get(position).isShare == 0 && 1 == mData.get(position).transportCarStatus){
                viewHolder.tv_status.setText("分享·未接单");
            }else {
                viewHolder.tv_status.setText(MyUtils.getTransStatus(mData.get(position).transportCarStatus,mData.get(position).completeType));
            }
            // The pickup-code button depends on the first ladeInfos entry only: an empty qrcodeUrl
            // posts "thm_update", a present one posts "thm_show".
            if (mData.get(position).ladeInfos!=null&&mData.get(position).ladeInfos.size()>0){
                if(TextUtils.isEmpty(mData.get(position).ladeInfos.get(0).qrcodeUrl)){
                    viewHolder.tv_thm.setText("上传提货码");
                    viewHolder.tv_thm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new FlagBean("thm_update",position));
                        }
                    });
                }else {
                    viewHolder.tv_thm.setText("提货码已上传");
                    viewHolder.tv_thm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new FlagBean("thm_show",position));
                        }
                    });

                }

            }else {
                // With no lade info, the text and listener are cleared so a recycled row cannot
                // fire the previous record's event.
                viewHolder.tv_thm.setText("");
                viewHolder.tv_thm.setOnClickListener(null);
            }


            // Transferred records (isFlow 0) get an orange header and a prefixed status, with the
            // receiving organisation in tv_car. The plate and driver move to tv_driver and
            // tv_car_type, the reverse of the non-transferred layout.
            if (mData.get(position).isFlow==0) {
                viewHolder.cl_top.setBackgroundResource(R.drawable.bg_orange_jb);
                viewHolder.tv_order_status.setText("已流转·"+MyUtils.getTransStatus(mData.get(position).transportCarStatus,mData.get(position).completeType));
                viewHolder.tv_car.setText("流转给："+mData.get(position).purchaseOrgName);
                if(TextUtils.isEmpty(mData.get(position).plateNo)){
                    viewHolder.tv_driver.setText("车牌号： - -");
                }else{
                    viewHolder.tv_driver.setText(Html.fromHtml("车牌号：<font color='#4A4A4A'>"+mData.get(position).plateNo+"</font>"));
                }


                if(TextUtils.isEmpty(mData.get(position).currentDriverName)){
                    viewHolder.tv_car_type.setText("司机： - -");
                }else{
                    viewHolder.tv_car_type.setText(Html.fromHtml("司机：<font color='#4A4A4A'>"+mData.get(position).currentDriverName+"</font>"));
                }

                // From status 7 upward, tv_other shows the weight difference instead of the
                // assigned tonnage.
                if (mData.get(position).transportCarStatus>=7){
                    viewHolder.tv_other.setText(Html.fromHtml("磅差" + "     <font color='#2445BA'>" + MyUtils.getDouble2(mData.get(position).totalDiffWeight) + "</font>"));
                }else {
                    if (TextUtils.isEmpty(mData.get(position).assignTransportTons)) {
                        viewHolder.tv_other.setText("车载重： - -");
                    } else {
                        viewHolder.tv_other.setText(Html.fromHtml("车载重     <font color='#4A4A4A'>" +
                                mData.get(position).assignTransportTons + "吨" + "</font>"));
                    }
                }

            }else {
                // Non-transferred records put the plate in tv_car and the driver in tv_driver.
                if(TextUtils.isEmpty(mData.get(position).plateNo)){
                    viewHolder.tv_car.setText("车牌号： - -");
                }else{
                    viewHolder.tv_car.setText("车牌号："+mData.get(position).plateNo);
                }
                if(TextUtils.isEmpty(mData.get(position).currentDriverName)){
                    viewHolder.tv_driver.setText(Html.fromHtml("司机：- -"));
                }else{
                    viewHolder.tv_driver.setText(Html.fromHtml("司机     <font color='#4A4A4A'>"+mData.get(position).currentDriverName+"</font>"));
                }


                // Status 7 or above gets grey styling and shows lade and deliver weights, each
                // formatted by MyUtils.getDouble2 or replaced by a dash when zero. For example,
                // lade 30.5 and deliver 0 hits the second case. A negative weight matches none of
                // the first three tests and falls through to all dashes.
                if (mData.get(position).transportCarStatus>=7){
                    viewHolder.cl_top.setBackgroundResource(R.drawable.bg_gray_jb);
                    viewHolder.tv_order_status.setTextColor(Color.parseColor("#888888"));
                    viewHolder.tv_status.setTextColor(Color.parseColor("#666666"));
                    viewHolder.tv_order_status.setText(MyUtils.getTransStatus(mData.get(position).transportCarStatus,mData.get(position).completeType));
                    if (mData.get(position).totalLadeWeight > 0.0 && mData.get(position).totalDeliverWeight > 0.0) {
                        viewHolder.tv_car_type.setText("出厂 " + MyUtils.getDouble2(mData.get(position).totalLadeWeight) + "       卸货 "
                                + MyUtils.getDouble2(mData.get(position).totalDeliverWeight));
                    } else if (mData.get(position).totalLadeWeight > 0.0
                            && mData.get(position).totalDeliverWeight == 0.0) {
                        viewHolder.tv_car_type.setText("出厂 " + MyUtils.getDouble2(mData.get(position).totalLadeWeight) + "       卸货 - -");
                    } else if (mData.get(position).totalLadeWeight == 0.0
                            && mData.get(position).totalDeliverWeight > 0.0) {
                        viewHolder.tv_car_type.setText("出厂 - -       卸货 "
                                + MyUtils.getDouble2(mData.get(position).totalDeliverWeight));
                    } else {
                        viewHolder.tv_car_type.setText("出厂 - -       卸货 - -");
                    }
                    viewHolder.tv_other.setText(Html.fromHtml("磅差" + "     <font color='#2445BA'>" + MyUtils.getDouble2(mData.get(position).totalDiffWeight) + "</font>"));
                }else {
                    // Below status 7, the header is blue, tonnage is shown and tv_other is emptied
                    // so no stale weight difference remains from a recycled row.
                    viewHolder.cl_top.setBackgroundResource(R.drawable.bg_blue_jb);
                    viewHolder.tv_order_status.setText(MyUtils.getTransStatus(mData.get(position).transportCarStatus,mData.get(position).completeType));
                    if (TextUtils.isEmpty(mData.get(position).assignTransportTons)) {
                        viewHolder.tv_car_type.setText("车载重： - -");
                    } else {
                        viewHolder.tv_car_type.setText(Html.fromHtml("车载重     <font color='#4A4A4A'>"+
                                mData.get(position).assignTransportTons+"吨"+"</font>"));
                    }
                    viewHolder.tv_other.setText("");
                }
            }
            if ("1".equals(flag)){
                viewHolder.cb_box.setVisibility(View.VISIBLE);
            }else{
                viewHolder.cb_box.setVisibility(View.GONE);
            }
            viewHolder.cb_box.setChecked(mData.get(position).isSelect());

            // Details are hidden only for status 0.
            if(mData.get(position).transportCarStatus==0){
                viewHolder.tv_detail.setVisibility(View.GONE);
            }else{
                viewHolder.tv_detail.setVisibility(View.VISIBLE);
            }

            // The status check comes first, so any record at status 7 or above hides both buttons,
            // whether transferred or not. Transferred records below that show the pickup button
            // only for status 1 to 3. tv_cz is made INVISIBLE rather than GONE so it keeps its
            // space; for example, isFlow 0 with status 5 hides the pickup button and blanks tv_cz.
            if (mData.get(position).transportCarStatus>=7) {
                viewHolder.tv_cz.setVisibility(View.GONE);
                viewHolder.tv_thm.setVisibility(View.GONE);

            }else if (mData.get(position).isFlow==0) {
                //已流转
                if (mData.get(position).transportCarStatus >= 1 &&
                        mData.get(position).transportCarStatus < 4) {
                    viewHolder.tv_thm.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_thm.setVisibility(View.GONE);
                }
                viewHolder.tv_cz.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.tv_thm.setVisibility(View.VISIBLE);
                viewHolder.tv_cz.setVisibility(View.VISIBLE);
            }

            // The full layout posts "order_detail_cz_one", a key distinct from the compact
            // layout's "order_detail_cz_one_wjd", so a subscriber can tell the two row kinds
            // apart.
            viewHolder.tv_cz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlagBean("order_detail_cz_one",position));
                }
            });

        }


        // Never null, because whichever branch ran either reused convertView or inflated a new
        // one.
        return convertView;
    }

    /**
     * Replaces both the list and the flag, then notifyDataSetChanged makes the list re-query
     * getCount and rebind the visible rows with the new checkbox visibility.
     */
    public void setData(List<UniversalBean.UniversalData> mData, String flag) {
        this.mData = mData;
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * Caches the full layout's child views in the row's tag, so findViewById runs only when a row
     * is first inflated.
     */
    class ViewHolder {
        TextView tv_status, tv_order_status;
        TextView tv_order_num;
        TextView tv_car_type,tv_other;
        TextView tv_driver;
        TextView tv_car;
        TextView tv_thm;
        TextView tv_cz;
        TextView tv_detail;
        CheckBox cb_box;
        ConstraintLayout cl_top;
    }

    /**
     * Holds the four child views of the compact layout used for isFlow 1, status 0 rows.
     */
    private class ViewHolder1{
        TextView tv_car_type;
        TextView tv_thm;
        TextView tv_cz;
        CheckBox cb_box;
    }

}
