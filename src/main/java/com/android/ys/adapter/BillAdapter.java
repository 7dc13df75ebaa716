/*
 * Renders a list of bill rows, each showing four labels (type, factory, category, model) above a
 * nested grid of QR-code entries drawn by BillCenterAdapter. Callers supply the rows and two
 * selection indices through setData or setPosition, and each of these calls triggers a redraw. A
 * row whose type is 1 is always editable. Any other row becomes editable only when its index
 * equals selectPosition. Taps do not change any state here; instead each tap posts a FlagBean on
 * the default EventBus carrying a tag string and the row index, and a subscriber elsewhere reacts
 * and calls back with new data or positions.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.ui.weight.GrideViewHeight;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends BaseAdapter {

    /**
     * Null until setData or setPosition supplies a list; getView indexes into it directly, so a
     * list must be set before the view asks for rows.
     */
    private List<UniversalBean.UniversalData> mData;
    private Context mContext;
    /**
     * Row index that is in edit mode among rows whose type is not 1; the initial -1 matches no row
     * because list positions start at 0.
     */
    private int selectPosition=-1;
    /**
     * Passed unchanged into every row's inner grid adapter, which compares it against its own item
     * index rather than against this row.
     */
    private int childPosition=-1;

    public BillAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so attaching the adapter before setData draws nothing
        // instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null regardless of position, so code needing the bean must read it from the list
        // it passed in.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Holder pattern: views are looked up once per inflated row and reused when the list
        // recycles convertView.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill1, null);
            viewHolder.gv_bill = (GrideViewHeight) convertView.findViewById(R.id.gv_bill);
            viewHolder.ll_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_save = (TextView) convertView.findViewById(R.id.tv_save);
            viewHolder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            viewHolder.cl_add = (ConstraintLayout) convertView.findViewById(R.id.cl_add);
            viewHolder.ll_xh = (LinearLayout) convertView.findViewById(R.id.ll_xh);
            viewHolder.ll_bz = (LinearLayout) convertView.findViewById(R.id.ll_bz);
            viewHolder.ll_cj = (LinearLayout) convertView.findViewById(R.id.ll_cj);
            viewHolder.tv_xh = (TextView) convertView.findViewById(R.id.tv_xh);
            viewHolder.tv_bz = (TextView) convertView.findViewById(R.id.tv_bz);
            viewHolder.tv_cj = (TextView) convertView.findViewById(R.id.tv_cj);
            viewHolder.iv_4 = (ImageView) convertView.findViewById(R.id.iv_4);
            viewHolder.iv_2 = (ImageView) convertView.findViewById(R.id.iv_2);
            viewHolder.iv_3 = (ImageView) convertView.findViewById(R.id.iv_3);
            viewHolder.iv_1 = (ImageView) convertView.findViewById(R.id.iv_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Labels are filled from the bean first; later branches may overwrite empty ones depending
        // on type and selection.
        if (mData.get(position).ptId>0) {
            viewHolder.tv_type.setText(mData.get(position).ptName);
        } else {
            viewHolder.tv_type.setText("");
        }
        if (mData.get(position).factoryOrgId>0) {
            viewHolder.tv_cj.setText(mData.get(position).factoryOrgName);
        } else {
            viewHolder.tv_cj.setText("");
        }
        if (TextUtils.isEmpty(mData.get(position).catName2)) {
            viewHolder.tv_bz.setText("");
        } else {
            viewHolder.tv_bz.setText(mData.get(position).catName2);
        }

        if (!TextUtils.isEmpty(mData.get(position).modelName)) {
            viewHolder.tv_xh.setText(mData.get(position).modelName);
        } else {
            viewHolder.tv_xh.setText("");
        }

        // Type 1 rows show all four icons and bind all four label areas regardless of
        // selectPosition.
        if(mData.get(position).type==1){
            viewHolder.cl_add.setVisibility(View.GONE);
            viewHolder.iv_1.setVisibility(View.VISIBLE);
            viewHolder.iv_2.setVisibility(View.VISIBLE);
            viewHolder.iv_3.setVisibility(View.VISIBLE);
            viewHolder.iv_4.setVisibility(View.VISIBLE);
            viewHolder.ll_cj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag string tells the subscriber which field was tapped, and position
                    // tells it which row; the adapter itself keeps no record of the tap.
                    EventBus.getDefault().post(new FlagBean("ll_cj", position));
                }
            });
            viewHolder.ll_bz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("ll_bz", position));
                }
            });

            viewHolder.ll_xh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("ll_xh", position));

                }
            });
            viewHolder.ll_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FlagBean("ll_type", position));

                }
            });
        }else{
            // For other rows only the selected one is editable; e.g. with selectPosition 2, row 2
            // takes this branch and rows 0, 1 and 3 take the else branch.
            viewHolder.cl_add.setVisibility(View.GONE);
            if (selectPosition == position) {
                viewHolder.iv_1.setVisibility(View.VISIBLE);
                viewHolder.iv_2.setVisibility(View.VISIBLE);
                viewHolder.iv_3.setVisibility(View.VISIBLE);
                viewHolder.iv_4.setVisibility(View.VISIBLE);

                // In the editable row, missing values stay blank so the user sees an empty field
                // to fill rather than the fixed text used for unselected rows.
                if (mData.get(position).ptId<=0) {
                    viewHolder.tv_type.setText("");
                }
                if (mData.get(position).factoryOrgId==0) {
                    viewHolder.tv_cj.setText("");
                }
                viewHolder.tv_bz.setText(mData.get(position).catName2);
                if (TextUtils.isEmpty(mData.get(position).modelName)) {
                    viewHolder.tv_xh.setText("");
                }

                viewHolder.ll_cj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new FlagBean("ll_cj", position));
                    }
                });
                viewHolder.ll_bz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new FlagBean("ll_bz", position));
                    }
                });

                viewHolder.ll_xh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new FlagBean("ll_xh", position));

                    }
                });
                viewHolder.ll_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new FlagBean("ll_type", position));

                    }
                });
            } else {
                // An unselected row hides its icons and shows the literal "暂无" in place of each
                // missing value; e.g. ptId 0 puts that text in tv_type.
                viewHolder.iv_1.setVisibility(View.GONE);
                viewHolder.iv_2.setVisibility(View.GONE);
                viewHolder.iv_3.setVisibility(View.GONE);
                viewHolder.iv_4.setVisibility(View.GONE);

                if (mData.get(position).ptId<=0) {
                    viewHolder.tv_type.setText("暂无");
                }
                if (mData.get(position).factoryOrgId==0) {
                    viewHolder.tv_cj.setText("暂无");
                }  if (TextUtils.isEmpty(mData.get(position).catName2)) {
                    viewHolder.tv_bz.setText("暂无");
                } else {
                viewHolder.tv_bz.setText(mData.get(position).catName2);
            }
                if (TextUtils.isEmpty(mData.get(position).modelName)) {
                viewHolder.tv_xh.setText("暂无");
            }
                // Listeners are cleared because a recycled convertView may still hold listeners
                // bound for another row, which would post events carrying that row's index.
                viewHolder.ll_cj.setOnClickListener(null);
                viewHolder.ll_bz.setOnClickListener(null);
                viewHolder.ll_xh.setOnClickListener(null);
                viewHolder.ll_type.setOnClickListener(null);
            }
        }


        // A fresh inner adapter is built on every bind, from this row's bean, its qrcodeList, the
        // row index and the shared childPosition.
        viewHolder.gv_bill.setAdapter(new BillCenterAdapter(mContext, mData.get(position),mData.get(position).qrcodeList,position,childPosition));
        // Save and cancel are bound for every row whatever its type or selection, each posting its
        // tag with this row's index.
        viewHolder.tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FlagBean("tv_save", position));
            }
        });
        viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FlagBean("tv_cancel", position));
            }
        });
        return convertView;
    }

    /**
     * Caches the views of one inflated item_bill1 row so rebinding skips findViewById.
     */
    class ViewHolder {
        GrideViewHeight gv_bill;
        LinearLayout ll_cj;
        LinearLayout ll_bz;
        LinearLayout ll_xh;
        LinearLayout ll_type;
        ConstraintLayout cl_add;
        TextView tv_xh;
        TextView tv_bz;
        TextView tv_cj;
        TextView tv_type;
        TextView tv_save;
        TextView tv_cancel;
        ImageView iv_4;
        ImageView iv_2;
        ImageView iv_3;
        ImageView iv_1;
    }

    /**
     * Replaces only the list; the current selectPosition and childPosition now index into the new
     * list.
     */
    public void setData(List<UniversalBean.UniversalData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list and both indices at once, then redraws.
     */
    public void setData(List<UniversalBean.UniversalData> mData,int selectPosition,int childPosition) {
        this.mData = mData;
        this.selectPosition = selectPosition;
        this.childPosition = childPosition;
        notifyDataSetChanged();
    }

    /**
     * Changes only the selection; e.g. setPosition(3, 1) makes row 3 editable, and every row's
     * grid compares its items against index 1.
     */
    public void setPosition(int selectPosition,int childPosition){
        this.selectPosition=selectPosition;
        this.childPosition =childPosition;
        notifyDataSetChanged();
    }
    /**
     * Same effect as the three-argument setData.
     */
    public void setPosition(List<UniversalBean.UniversalData> mData,int selectPosition,int childPosition) {
        this.mData = mData;
        this.selectPosition = selectPosition;
        this.childPosition = childPosition;
        notifyDataSetChanged();
    }


}
