/*
 * Copies the five views FPayActivity uses into its fields and clears them again. bind finds each
 * required view by resource ID and casts it to the field's type; unbind sets the fields to null.
 * FPayActivity.initView dereferences all five, so bind must run first.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FPayActivity$$ViewBinder<T extends FPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID makes binding fail, with the quoted field name as the description.
        view = (View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = (View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
        target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
        view = (View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
        target.mVpAttention = finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity holds no references to its views and must not use them until the
        // next bind.
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTabAttention = null;
        target.mVpAttention = null;
        target.mIvRight = null;
    }
}
