package com.android.ys.base;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of UniversalAdapter. set(id, value, position, flag): a text view shows the text, a
 * check box the boolean; a check box, or a view given a non-empty flag, reports a tap as a tap on row position.
 */
public class UniversalViewHolder {
    private final View mItemView;
    private final UniversalAdapter<?> mAdapter;
    private final SparseArray<View> mViews = new SparseArray<>();

    UniversalViewHolder(View itemView, UniversalAdapter<?> adapter) {
        mItemView = itemView;
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public UniversalViewHolder set(int id, String text, int position, String flag) {
        View view = getView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (!TextUtils.isEmpty(flag)) {
            view.setOnClickListener(v -> mAdapter.click(v, position));
        }
        return this;
    }

    public UniversalViewHolder set(int id, boolean checked, int position, String flag) {
        View view = getView(id);
        ((Checkable) view).setChecked(checked);
        view.setOnClickListener(v -> mAdapter.click(v, position));
        return this;
    }

    public UniversalViewHolder setImg(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }
}
