/*
 * Copies the views FInputActivity uses into its fields and clears them again. bind looks up each
 * view by resource ID and casts it to the type of the field it is assigned to. unbind sets the
 * same nine fields back to null. FInputActivity.initView dereferences these fields, so bind must
 * have run on the activity before initView.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FInputActivity$$ViewBinder<T extends FInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so a layout that lacks one of these IDs makes binding
        // fail, with the quoted field name as the description. The cast takes its target type from
        // the field being assigned.
        view = (View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = (View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
        target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
        view = (View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
        target.mVpAttention = finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
        view = (View) finder.findRequiredView(source, R.id.ll_date, "field 'mLLDate'");
        target.mLLDate = finder.castView(view, R.id.ll_date, "field 'mLLDate'");
        view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'mLLAll'");
        target.mLLAll = finder.castView(view, R.id.ll_all, "field 'mLLAll'");
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
        target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
        view = (View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views, so the activity must
        // not touch them after unbind until bind runs again.
        target.mLlBack = null;
        target.mTabAttention = null;
        target.mVpAttention = null;
        target.mLLDate = null;
        target.mLLAll = null;
        target.mTvDate = null;
        target.mTvAll = null;
        target.mTvTitle = null;
        target.mIvRight = null;
    }
}
