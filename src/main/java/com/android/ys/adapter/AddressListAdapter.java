/*
 * Renders a ListView of sites with contacts, address and a default marker, and turns taps into
 * actions. Editing opens AddressAddActivity directly with the row's ids and the whole row. Setting
 * the default, the cz button and managing pickup codes are posted on EventBus as a FlagBean with a
 * tag and the row position. The subscriber must look that position up in its own list.
 */
package com.android.ys.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.android.ys.ui.client.AddressAddActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListAdapter extends BaseAdapter {

    private Context mContext;
    private List<UniversalBean.UniversalData> mData;

    /**
     * The list starts null, so nothing is shown until setData is called.
     */
    public AddressListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if called before setData, while mData is still null.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);

            holder.tv_clear_thm = convertView.findViewById(R.id.tv_clear_thm);
            holder.iv_edit = convertView.findViewById(R.id.iv_edit);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_thm = convertView.findViewById(R.id.tv_thm);
            holder.tv_tel = convertView.findViewById(R.id.tv_tel);
            holder.tv_tel2 = convertView.findViewById(R.id.tv_tel2);
            holder.tv_default = convertView.findViewById(R.id.tv_default);
            holder.tv_cz = convertView.findViewById(R.id.tv_cz);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.ll_edit = convertView.findViewById(R.id.ll_edit);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mData.get(position).siteName);
        holder.tv_tel.setText(mData.get(position).firstContactName + "  " + mData.get(position).firstContactTel + "");
        // Hidden only when both name and phone are empty; string concatenation shows a null field
        // as the text null.
        if (TextUtils.isEmpty(mData.get(position).secondContactName) && TextUtils.isEmpty(mData.get(position).secondContactTel)) {
            holder.tv_tel2.setVisibility(View.GONE);
        } else{
            holder.tv_tel2.setText(mData.get(position).secondContactName + "  " + mData.get(position).secondContactTel + "");
            holder.tv_tel2.setVisibility(View.VISIBLE);
        }
        // The receiving address wins when present, else the located address; both follow the area
        // name with no separator.
        if (TextUtils.isEmpty(mData.get(position).receivingAddress)) {
            holder.tv_address.setText(mData.get(position).areaName + "" + mData.get(position).locateAddress + "");
        }else {
            holder.tv_address.setText(mData.get(position).areaName + "" + mData.get(position).receivingAddress + "");
        }

        // Listeners are re-attached on every bind, so each closes over the position now shown, not
        // the one the recycled view was built for.
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddressAddActivity.class);
                intent.putExtra("siteId", mData.get(position).siteId + "");
                intent.putExtra("cooOrgType", mData.get(position).cooOrgType+"");
                intent.putExtra("cooUserId", mData.get(position).cooUserId+"");
                // The cast requires UniversalData to be Serializable, otherwise it throws
                // ClassCastException on tap.
                intent.putExtra("data", (Serializable) mData.get(position));
                mContext.startActivity(intent);
            }
        });

        // isDefaultAddress 0 marks the default; any other value shows the set-as-default button.
        if (mData.get(position).isDefaultAddress == 0) {
            holder.tv_default.setBackgroundResource(R.color.orange);
            holder.tv_default.setText("默认");
        } else {
            holder.tv_default.setBackgroundResource(R.color.background);
            holder.tv_default.setText("设为默认");
        }

        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置默认地址
                if (mData.get(position).isDefaultAddress == 1) {
                    // Posted only when the flag is exactly 1, so tapping the current default does
                    // nothing.
                    EventBus.getDefault().post(new FlagBean("address_default", position));
                }
            }
        });

        holder.tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FlagBean("address_cz", position));
            }
        });

        holder.tv_thm.setText("管理提货码");
        holder.tv_thm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new FlagBean("address_thm", position));
            }
        });

        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after replacing the
     * data.
     */
    public void setData(List<UniversalBean.UniversalData> data) {
        mData = data;
    }

    class ViewHolder {
        TextView tv_name, tv_thm, tv_clear_thm, tv_tel, tv_address, tv_default, tv_cz, tv_tel2;
        ImageView iv_edit;
        LinearLayout ll_edit;
    }
}
