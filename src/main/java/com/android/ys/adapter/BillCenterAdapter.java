/*
 * Draws up to two QR-code entries of one bill row inside that row's grid. Each entry shows whether
 * it is the default, its update or creation time, and its image. Each entry also shows edit
 * controls whose state depends on the parent row's type, its isCheck flag and the childPosition
 * handed in by BillAdapter. Button taps post FlagBean events on the default EventBus carrying the
 * parent row index and this item index. The exception is a tap on the image outside edit mode,
 * which opens PhotoActivity directly.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.PhotoActivity;
import com.android.ys.utils.DateUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillCenterAdapter extends BaseAdapter {
    private Context mContext;
    private UniversalBean.UniversalData parentBean;
    /**
     * Must be non-null: getCount and getView call it without a check.
     */
    private List<UniversalBean.UniversalData> qrcodeList;
    private int parentPosition;
    /**
     * Item index in edit mode when the parent row's type is not 1 and its isCheck flag is set.
     */
    private int childPosition;

    public BillCenterAdapter(Context context, UniversalBean.UniversalData parentBean, List<UniversalBean.UniversalData> qrcodeList, int position,int childPosition) {
        this.mContext = context;
        this.parentBean = parentBean;
        this.qrcodeList = qrcodeList;
        this.parentPosition = position;
        this.childPosition = childPosition;
    }

    @Override
    public int getCount() {
        // Shows at most two entries: a list of 5 yields 2, a list of 1 yields 1, and an empty list
        // yields 0.
        if (qrcodeList.size() > 2) {
            return 2;
        } else {
            return qrcodeList.size();
        }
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_center, null);
            viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.cl_edit = (ConstraintLayout) convertView.findViewById(R.id.cl_edit);
            viewHolder.tv_save1 = (TextView) convertView.findViewById(R.id.tv_save1);
            viewHolder.tv_clear = (TextView) convertView.findViewById(R.id.tv_clear);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_back = (TextView) convertView.findViewById(R.id.tv_back);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset to visible on every bind, because the no-image case below hides it, and a recycled
        // view would otherwise keep it hidden.
        viewHolder.tv_status.setVisibility(View.VISIBLE);
        // isDefault 0 marks the current default, which gets no listener and the blue5 color. Any
        // other value offers a tap that asks for this entry to become the default.
        if(qrcodeList.get(position).isDefault==0){
            viewHolder.tv_status.setText("默认显示");
            viewHolder.tv_status.setOnClickListener(null);
            viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue5));
        }else {
            viewHolder.tv_status.setText("设为默认");
            viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue3));
            viewHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the entry's ocqId and osqId as strings, with an empty fourth argument.
                    EventBus.getDefault().post(new FlagBean("is_default",qrcodeList.get(position).ocqId+"",qrcodeList.get(position).osqId+"",""));
                }
            });
        }



        // Update time wins over creation time; when both are 0 or less the date is left blank.
        // Either time is formatted as "MM-dd HH:mm".
        if (qrcodeList.get(position).updateTime > 0) {
            viewHolder.tv_date.setText("更新时间："+DateUtils.getLongToDate(qrcodeList.get(position).updateTime,"MM-dd HH:mm"));
       } else     if (qrcodeList.get(position).createTime > 0) {
            viewHolder.tv_date.setText("创建时间："+DateUtils.getLongToDate(qrcodeList.get(position).createTime,"MM-dd HH:mm"));
        } else {
            viewHolder.tv_date.setText("");
        }
        // A non-null temp value takes precedence over the stored URL. Glide shows bg_img if
        // loading fails.
        if (qrcodeList.get(position).temp != null) {
            Glide.with(mContext).load(qrcodeList.get(position).temp)
                    .error(R.mipmap.bg_img)
                    .into(viewHolder.iv_img);
        } else {
            if (!TextUtils.isEmpty(qrcodeList.get(position).qrcodeUrlImg)) {
                Glide.with(mContext).load(qrcodeList.get(position).qrcodeUrlImg)
                        .error(R.mipmap.bg_img)
                        .into(viewHolder.iv_img);
            } else {
                // With no image at all the add icon is shown and the default label is hidden.
                // INVISIBLE keeps its layout space, so the row does not shift.
                viewHolder.iv_img.setImageResource(R.mipmap.add_img);
                viewHolder.tv_status.setVisibility(View.INVISIBLE);
            }
        }
        if (parentBean.type == 1) {
            // Only the first entry can be in this fresh state; any later entry, or one with a URL
            // or a nonzero ptId, falls to the edit-button layout.
            if (position == 0 && TextUtils.isEmpty(qrcodeList.get(position).qrcodeUrlImg)&&qrcodeList.get(position).ptId==0) {//没有输入过信息
                viewHolder.cl_edit.setVisibility(View.VISIBLE);
                viewHolder.tv_edit.setVisibility(View.INVISIBLE);
                viewHolder.tv_save1.setVisibility(View.VISIBLE);
                viewHolder.tv_back.setVisibility(View.VISIBLE);
                viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both indices are sent so the subscriber can locate the bill row and the
                        // entry within it.
                        EventBus.getDefault().post(new FlagBean("iv_img", parentPosition, position));
                    }
                });
            } else {//已经输入过信息
                viewHolder.tv_edit.setVisibility(View.VISIBLE);
                viewHolder.cl_edit.setVisibility(View.VISIBLE);
                viewHolder.tv_save1.setVisibility(View.INVISIBLE);
                viewHolder.tv_back.setVisibility(View.GONE);
            }
        } else {
            // Rows of other types always show the edit bar. Whether save and back or the edit
            // button appear depends on childPosition and isCheck.
            viewHolder.cl_edit.setVisibility(View.VISIBLE);
            if (childPosition == position) {
                // Both the index match and the parent's isCheck flag are needed; e.g.
                // childPosition 1 with isCheck true puts item 1 in edit mode and leaves item 0 in
                // view mode.
                if(parentBean.isCheck){
                    viewHolder.tv_edit.setVisibility(View.INVISIBLE);
                    viewHolder.tv_save1.setVisibility(View.VISIBLE);
                    viewHolder.tv_back.setVisibility(View.VISIBLE);
                    viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new FlagBean("iv_img", parentPosition, position));
                        }
                    });
                }

            } else {

                viewHolder.tv_edit.setVisibility(View.VISIBLE);
                viewHolder.tv_save1.setVisibility(View.INVISIBLE);
                viewHolder.tv_back.setVisibility(View.GONE);
                // Outside edit mode, tapping the image opens PhotoActivity with the URL under the
                // "img" extra, but only when a URL exists.
                viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(qrcodeList.get(position).qrcodeUrlImg)) {
                            Intent intent = new Intent(mContext, PhotoActivity.class);
                            intent.putExtra("img", qrcodeList.get(position).qrcodeUrlImg);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }

        }
        viewHolder.tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends -1 for both indices, the same value BillAdapter starts with to mean no
                // selection.
                EventBus.getDefault().post(new FlagBean("tv_back", -1, -1));
            }
        });
        viewHolder.tv_save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save, edit and clear are bound on every bind even when hidden, each carrying the
                // parent row index and this item index.
                EventBus.getDefault().post(new FlagBean("tv_save1", parentPosition, position));
            }
        });
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FlagBean("tv_edit", parentPosition, position));
            }
        });
        viewHolder.tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FlagBean("tv_clear", parentPosition, position));
            }
        });
        return convertView;
    }

    /**
     * Replaces only the entry list; the parent bean and both indices stay as given to the
     * constructor.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.qrcodeList = mData;
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one inflated item_bill_center entry for reuse across recycled
     * convertViews.
     */
    class ViewHolder {
        ConstraintLayout cl_edit;
        TextView tv_edit;
        TextView tv_status;
        ImageView iv_img;
        TextView tv_save1;
        TextView tv_clear;
        TextView tv_date;
        TextView tv_back;
    }

}
