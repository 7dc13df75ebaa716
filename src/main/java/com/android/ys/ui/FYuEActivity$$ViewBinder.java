/*
 * Binds FYuEActivity's title, back button, tab strip, pager and right-hand icon to their layout
 * views by id, and clears them on unbind. Each lookup is required, so the layout has to contain
 * all five ids before bind runs. unbind sets the same five fields to null.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FYuEActivity$$ViewBinder<T extends FYuEActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        target.mLlBack = finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'"), R.id.top_ll_back, "field 'mLlBack'");
        // The cast goes to CommonTabLayout, the declared type of mTabAttention.
        target.mTabAttention = finder.castView((View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'"), R.id.tabs_attention, "field 'mTabAttention'");
        target.mVpAttention = finder.castView((View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'"), R.id.vp_attention, "field 'mVpAttention'");
        target.mIvRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTabAttention = null;
        target.mVpAttention = null;
        target.mIvRight = null;
    }
}
