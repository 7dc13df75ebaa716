/*
 * Fills a one-line text list from one of three sources: mJsData (UniversalData rows read according
 * to flag), flagBean, or a pair of parallel String and icon arrays. getCount uses the first source
 * that is non-null, in the order mJsData, flagBean, array. getView fills the name from every
 * non-null source in that same order, so a later source overwrites an earlier one's text. Only
 * array mode shows the icon and left-aligns the row.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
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

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private String[] data;
    private Integer[] dataIcon;
    private List<UniversalBean.UniversalData> mJsData;
    private String flag;
    private ArrayList<FlagBean> flagBean;

    /**
     * Array mode; dataIcon must have at least as many entries as data1, because each row reads
     * dataIcon at its own position.
     */
    public ListViewAdapter(Context context, String[] data1, Integer[] data2) {
        mInflater = LayoutInflater.from(context);
        this.data = data1;
        this.dataIcon = data2;
    }

    /**
     * Data mode; flag picks which UniversalData field gives the row text ("pp" uses name, "ghs"
     * and "address" set none here, and any other flag uses the payment, settlement or invoice
     * name).
     */
    public ListViewAdapter(Context context, List<UniversalBean.UniversalData> data, String flag) {
        mInflater = LayoutInflater.from(context);
        this.mJsData = data;
        this.flag = flag;
    }


    @Override
    public int getCount() {
        // Checked in order, so a non-null mJsData sets the row count even if the other sources are
        // set as well.
        if (mJsData != null) {
            return mJsData.size();
        } else if (flagBean != null) {
            return flagBean.size();
        }
        if (data != null) {
            return data.length;
        }

        return 0;
    }
    @Override
    public Object getItem(int position) {
        // Only data mode returns a row object; the other sources return null, so callers there
        // must work from the position.
        if (mJsData != null) {
            return mJsData.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            // Inflated with a null root, so the item layout's own root layout params are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_listview, null);

            holder.mName = (TextView) convertView.findViewById(R.id.city_name);
            holder.mIvIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            // 为view设置标签
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!"ghs".equals(flag)) {
            if ("pp".equals(flag)) {
                holder.mName.setText(mJsData.get(position).name);
            } else if ("address".equals(flag)) {

            } else {
                // Each non-empty name overrides the one before it, so invoiceName beats
                // settlementName, which beats paymentName. With payment "A" and invoice "B" the
                // row shows B; if all three are empty, the text is not set.
                if (mJsData != null) {
                    if (!TextUtils.isEmpty(mJsData.get(position).paymentName)) {
                        holder.mName.setText(mJsData.get(position).paymentName);

                    }

                    if (!TextUtils.isEmpty(mJsData.get(position).settlementName)) {
                        holder.mName.setText(mJsData.get(position).settlementName);

                    }

                    if (!TextUtils.isEmpty(mJsData.get(position).invoiceName)) {
                        holder.mName.setText(mJsData.get(position).invoiceName);

                    }
                }
            }
        }
        if (flagBean != null) {
            // Flag "price" shows each FlagBean's content, and any other flag shows its id.
            if ("price".equals(flag)) {
                holder.mName.setText(flagBean.get(position).getContent());
            } else {
                holder.mName.setText(flagBean.get(position).getId());
            }
        }
        if (data != null) {
            holder.mIvIcon.setImageResource(dataIcon[position]);
            holder.mName.setText(data[position]);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            // Gravity is set only in array mode and is never reset in the other branches.
            holder.ll_1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView mName;
        private ImageView mIvIcon;
        private LinearLayout ll_1;
    }

}
