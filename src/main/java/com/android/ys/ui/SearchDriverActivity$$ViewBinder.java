/*
 * Copies four views from the activity's layout into the target's fields by resource id, and clears
 * them again on unbind. findRequiredView fails when an id is absent, so the layout must already be
 * set when bind runs.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class SearchDriverActivity$$ViewBinder<T extends SearchDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds a view by id and then casts it to the field's declared type. The
    // string names the field in any failure message.
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mVpAttention'");
    target.mVpAttention = finder.castView(view, R.id.vp, "field 'mVpAttention'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTabAttention = null;
    target.mVpAttention = null;
  }
}
