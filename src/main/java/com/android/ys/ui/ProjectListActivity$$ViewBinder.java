/*
 * Binds the twelve view fields of ProjectListActivity to their layout views, and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same twelve fields back to null. Code that reads these fields relies on
 * bind having run, and after unbind each field is null until bind runs again.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class ProjectListActivity$$ViewBinder<T extends com.android.ys.ui.ProjectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id and then casts it to the field's declared type. The
        // quoted text names the field in the error ButterKnife raises when a required view is
        // missing, so a layout that lacks any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
        target.mlv = finder.castView(view, R.id.lv, "field 'mlv'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
        target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
        target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
        view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
        target.mLlDate = finder.castView(view, R.id.ll_date, "field 'mLlDate'");
        view = finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
        target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
        view = finder.findRequiredView(source, R.id.ll_client, "field 'mLlClient'");
        target.mLlClient = finder.castView(view, R.id.ll_client, "field 'mLlClient'");
        view = finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
        target.mTvClient = finder.castView(view, R.id.tv_client, "field 'mTvClient'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns is nulled here, which drops the activity's references to
        // its views. A field added to bind needs a matching line here.
        target.mSwipe = null;
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mlv = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mLlDate = null;
        target.mLlStatus = null;
        target.mLlClient = null;
        target.mTvClient = null;
        target.mTvStatus = null;
        target.mTvDate = null;
    }
}
