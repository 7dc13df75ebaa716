/*
 * Binds the finance screen's eight views to the activity's fields and releases them again. bind
 * looks up each view by its resource id, casts it to the field's declared type and stores it on
 * the target, and unbind sets the same fields back to null.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * The type bound restricts targets to FinanceActivity or its subclasses, so these assignments
 * reach that class's non-private view fields directly.
 */
public class FinanceActivity$$ViewBinder<T extends FinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_zuij, "field 'mLvZuij'");
    target.mLvZuij = finder.castView(view, R.id.lv_zuij, "field 'mLvZuij'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBackTop'");
    target.mLlBackTop = finder.castView(view, R.id.ll_back, "field 'mLlBackTop'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvTopRight'");
    target.mTvTopRight = finder.castView(view, R.id.tv_top_right, "field 'mTvTopRight'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.top_rl_bg, "field 'mTopRlBg'");
    target.mTopRlBg = finder.castView(view, R.id.top_rl_bg, "field 'mTopRlBg'");
  }

  @Override
  public void unbind(T target) {
    target.mLvZuij = null;
    target.swipe = null;
    target.mLlBack = null;
    target.mTvDate = null;
    target.mLlBackTop = null;
    target.mTvTopRight = null;
    target.mIvSearch = null;
    target.mTopRlBg = null;
  }
}
