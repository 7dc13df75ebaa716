/*
 * Connects the address list screen's views to the activity's fields and later clears them. bind
 * finds each required view by id in the source and casts it to the field's type, filling the seven
 * fields that initView uses. unbind sets the same seven fields back to null, so the activity stops
 * holding the views.
 */
package com.android.ys.ui.client;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error that ButterKnife raises when a required view
        // is not in the layout.
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.lv_address, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_address, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
        target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
        target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
    }

    @Override
    public void unbind(T target) {
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mLv = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mSwipe = null;
    }
}
