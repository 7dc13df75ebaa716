/*
 * Adapts a caller's list to an AdapterView with one row layout. Rows are recycled through a
 * UniversalViewHolder kept in the view tag, subclasses fill them in convertView, and taps on rows
 * and on views the holder flags all go through click to one listener.
 */
package com.android.ys.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over one item layout; subclasses fill a row in convertView(). A tap on a row
 * (or on a view the holder marks clickable) reports OnItemClickListener(view, position).
 */
public abstract class UniversalAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener mListener;

    public UniversalAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // The list is kept by reference, so changes to the caller's list appear after
        // notifyDataSetChanged.
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UniversalViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new UniversalViewHolder(convertView, this);
            convertView.setTag(holder);
        } else {
            holder = (UniversalViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled row now shows another position; for example, a row
        // first built for position 3 and reused for position 10 must report 10.
        convertView.setOnClickListener(v -> click(v, position));
        convertView(holder, getItem(position), position);
        return convertView;
    }

    void click(View view, int position) {
        if (mListener != null) {
            mListener.OnItemClickListener(view, position);
        }
    }

    public abstract void convertView(UniversalViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }
}
