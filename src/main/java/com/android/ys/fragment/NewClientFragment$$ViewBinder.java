/*
 * Binds NewClientFragment's swipe layout, recycler list, empty-state container and empty image to
 * views found by id. A missing id fails with the quoted field description. Unbind nulls all four
 * fields, so the fragment must not touch them afterward until it is bound again.
 */
package com.android.ys.fragment;

import android.view.View;

import com.android.ys.R;

public class NewClientFragment$$ViewBinder<T extends com.android.ys.fragment.NewClientFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.xrv_list, "field 'mlv'");
    target.mlv = finder.castView(view, R.id.xrv_list, "field 'mlv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
  }

  @Override public void unbind(T target) {
    target.swipe = null;
    target.mlv = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
  }
}
