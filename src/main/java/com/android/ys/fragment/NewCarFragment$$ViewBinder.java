/*
 * Binds NewCarFragment's tab strip and pager fields to views found by id. A missing id fails with
 * the quoted field description. Unbind clears both fields again, so the fragment stops holding
 * those views.
 */
package com.android.ys.fragment;

import android.view.View;

import com.android.ys.R;

public class NewCarFragment$$ViewBinder<T extends com.android.ys.fragment.NewCarFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
  }

  @Override public void unbind(T target) {
    target.mTabAttention = null;
    target.mVpAttention = null;
  }
}
