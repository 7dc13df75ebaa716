/*
 * Binds the detail screen's views from its layout. bind looks up each required id in the source,
 * casts it to the field's type and stores it on the target. unbind clears the same seven fields,
 * so the activity no longer holds the views. The quoted field names appear only in the error
 * raised when an id is missing or has the wrong type.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewClientProDetailActivity$$ViewBinder<T extends com.android.ys.ui.NewClientProDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. findRequiredView fails instead of
        // returning null, so after bind each of the seven fields holds a real view.
        View view;
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_list, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.ll_pl_dd, "field 'mLlPldd'");
        target.mLlPldd = finder.castView(view, R.id.ll_pl_dd, "field 'mLlPldd'");
        view = finder.findRequiredView(source, R.id.ll_pl_lz, "field 'mLlpllz'");
        target.mLlpllz = finder.castView(view, R.id.ll_pl_lz, "field 'mLlpllz'");
        view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
        target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
    }

    @Override
    public void unbind(T target) {
        target.mLlback = null;
        target.mTvTitle = null;
        target.swipe = null;
        target.mLv = null;
        target.mLlPldd = null;
        target.mLlpllz = null;
        target.mLlMore = null;
    }
}
