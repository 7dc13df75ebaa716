/*
 * Lists vehicle models in a ListView with a selection flag per row and, for selected rows, lets
 * the user pick a car type that is written straight into the row's UniversalData. Rows with pcId2
 * 2 show one checkbox and get carType 33; rows with pcId2 3 show three radio buttons mapping to
 * 15, 20 and 25. getData returns the same list, so the caller can read isCheck and carType
 * afterwards.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.bean.UniversalBean;

import java.util.List;

public class AddCarOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<UniversalBean.UniversalData> list;

    public AddCarOrderAdapter(Context mContext, List<UniversalBean.UniversalData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * carType is written only for checked rows that have been bound, so rows never scrolled into
     * view keep the carType they arrived with.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_car_center, null);
            holder.ll_cb = convertView.findViewById(R.id.ll_cb);
            holder.tv_xh = convertView.findViewById(R.id.tv_xh);
            holder.tv_cz = convertView.findViewById(R.id.tv_cz);
            holder.rg_dai = convertView.findViewById(R.id.rg_dai);
            holder.cb_san = convertView.findViewById(R.id.cb_san);
            holder.rb_1 = convertView.findViewById(R.id.rb_1);
            holder.rb_2 = convertView.findViewById(R.id.rb_2);
            holder.rb_3 = convertView.findViewById(R.id.rb_3);
            holder.cb_all = convertView.findViewById(R.id.cb_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_xh.setText(list.get(position).ptName + " · " + list.get(position).catName2 + " · " + list.get(position).brandName + " · " + list.get(position).modelName);
        // Any other pcId2 leaves both controls with the visibility of the recycled row.
        if (list.get(position).pcId2 == 2) {
            holder.cb_san.setVisibility(View.VISIBLE);
            holder.rg_dai.setVisibility(View.GONE);
        } else if (list.get(position).pcId2 == 3) {
            holder.cb_san.setVisibility(View.GONE);
            holder.rg_dai.setVisibility(View.VISIBLE);
        }
        // Cleared before check() so the listener from the row this view showed before doesn't fire
        // and write this selection into that other row's data.
        holder.rg_dai.setOnCheckedChangeListener(null);
        if (list.get(position).isCheck) {
            holder.cb_all.setChecked(true);
            holder.cb_san.setChecked(true);
            holder.cb_san.setClickable(true);
            holder.rg_dai.setClickable(true);
            // Maps the stored value back to a button: 20 selects rb_2, 25 selects rb_3, and any
            // other value, such as 0 or 33, selects rb_1.
            holder.rg_dai.check(list.get(position).carType == 20 ? R.id.rb_2 : list.get(position).carType == 25 ? R.id.rb_3 : R.id.rb_1);
            holder.rb_1.setClickable(true);
            holder.rb_2.setClickable(true);
            holder.rb_3.setClickable(true);
            if (list.get(position).pcId2 == 2) {
                list.get(position).carType = 33;
            } else if (list.get(position).pcId2 == 3) {
                holder.rg_dai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i) {
                            case R.id.rb_1:
                                list.get(position).carType = 15;
                                break;
                            case R.id.rb_2:
                                list.get(position).carType = 20;
                                break;
                            case R.id.rb_3:
                                list.get(position).carType = 25;
                                break;
                        }
                    }
                });
                // Re-derives carType from the checked button, so a checked row whose carType was
                // not 20 or 25 becomes 15 on its first bind, e.g. 0 becomes 15.
                list.get(position).carType = holder.rg_dai.getCheckedRadioButtonId() == R.id.rb_2 ? 20 : holder.rg_dai.getCheckedRadioButtonId() == R.id.rb_3 ? 25 : 15;
            }
        } else {
            // Unselected rows have every control cleared and made unclickable, but their carType
            // is left as it was.
            holder.cb_all.setChecked(false);
            holder.cb_san.setChecked(false);
            holder.cb_san.setClickable(false);
            holder.rg_dai.setClickable(false);
            holder.rb_1.setChecked(false);
            holder.rb_1.setClickable(false);
            holder.rb_2.setChecked(false);
            holder.rb_2.setClickable(false);
            holder.rb_3.setChecked(false);
            holder.rb_3.setClickable(false);
        }
        return convertView;
    }

    /**
     * Replaces the backing list and redraws; the adapter keeps the caller's list itself, so values
     * written during binding land in it.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        list = data;
        notifyDataSetChanged();
    }

    public List<UniversalBean.UniversalData> getData() {
        return list;
    }

    class ViewHolder {
        LinearLayout ll_cb;
        CheckBox cb_san, cb_all;
        TextView tv_xh, tv_cz;
        RadioGroup rg_dai;
        RadioButton rb_1, rb_2, rb_3;
    }
}
