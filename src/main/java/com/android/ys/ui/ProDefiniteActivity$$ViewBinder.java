/*
 * Attaches ProDefiniteActivity's title text, back button, swipe-refresh layout and XRecyclerView
 * list to views found by id in the given source. Each view is cast to its field type, and unbind
 * sets all four fields back to null.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProDefiniteActivity$$ViewBinder<T extends ProDefiniteActivity> implements ButterKnife.ViewBinder<T> {
    public ProDefiniteActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_tv_title, "field \'mTvTitle\'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.top_tv_title, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field \'mLlBack\'");
        target.mLlBack = (LinearLayout)finder.castView(view, R.id.top_ll_back, "field \'mLlBack\'");
        view = finder.findRequiredView(source, R.id.swipe, "field \'mSwipe\'");
        target.mSwipe = (SwipeRefreshLayout)finder.castView(view, R.id.swipe, "field \'mSwipe\'");
        // The list field mlv is bound from the lv_list id; a missing view or a wrong type fails
        // with this field description in the message.
        view = finder.findRequiredView(source, R.id.lv_list, "field \'mlv\'");
        target.mlv = (XRecyclerView)finder.castView(view, R.id.lv_list, "field \'mlv\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mSwipe = null;
        target.mlv = null;
    }
}
