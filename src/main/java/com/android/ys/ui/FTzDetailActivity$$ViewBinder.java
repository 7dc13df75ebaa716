/*
 * Binds each view field of FTzDetailActivity to its layout view by id through ButterKnife's
 * Finder, and clears those fields again on unbind. bind looks up each required view in source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same eight
 * fields to null so the activity keeps no view references. bind has to run after the layout is
 * inflated, because a missing id makes findRequiredView fail.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FTzDetailActivity$$ViewBinder<T extends FTzDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name goes into the error message thrown when the id is missing or the
        // view cannot be cast to the field type.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        target.mLlBack = finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'"), R.id.top_ll_back, "field 'mLlBack'");
        target.mTvBh = finder.castView((View) finder.findRequiredView(source, R.id.tv_bh, "field 'mTvBh'"), R.id.tv_bh, "field 'mTvBh'");
        target.mTvClient = finder.castView((View) finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'"), R.id.tv_client, "field 'mTvClient'");
        target.mTvProject = finder.castView((View) finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'"), R.id.tv_project, "field 'mTvProject'");
        target.mTvProject1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_project1, "field 'mTvProject1'"), R.id.tv_project1, "field 'mTvProject1'");
        target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'"), R.id.tv_remark, "field 'mTvRemark'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind; a view field added to bind needs its
        // matching line here.
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTvBh = null;
        target.mTvClient = null;
        target.mTvProject = null;
        target.mTvProject1 = null;
        target.mTvPrice = null;
        target.mTvRemark = null;
    }
}
