/*
 * Shows search-history entries (LiteBean names) as clickable tags. Tapping one posts a FlagBean
 * tagged "search_keyword" with that name on the default EventBus, so any subscriber can react
 * without a reference to this adapter. Data arrives through onlyAddAll or clearAndAddAll, both of
 * which keep the given list reference and refresh.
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
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.LiteBean;
import com.android.ys.ui.weight.flowtag.OnInitSelectedPosition;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    private List<LiteBean> data;

    public SearchAdapter(Context mActivity) {
        this.mContext = mActivity;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so each row gets a
        // fresh click listener bound to its own position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_history, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        tv_name.setText(data.get(position).getName());
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FlagBean("search_keyword", data.get(position).getName()));
            }
        });
        return view;
    }

    public void onlyAddAll(List<LiteBean> news) {
        this.data = news;
        notifyDataSetChanged();
    }

    /**
     * Empties the list currently shown and then shows the list passed in.
     */
    public void clearAndAddAll(List<LiteBean> data) {
        // The identity check matters: if the same list is passed in again, clearing it first would
        // empty the new data too and show nothing.
        if (this.data != null && this.data != data) {
            this.data.clear();
        }
        onlyAddAll(data);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        if (position % 2 == 0) {
            return true;
        }
        return true;
    }
}
