/*
 * Connects FPayListFragment's view fields to the views with matching ids when bound, and sets them
 * back to null when unbound.
 */
package com.android.ys.fragment;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FPayListFragment$$ViewBinder<T extends com.android.ys.fragment.FPayListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup goes through ButterKnife's findRequiredView, which throws if the id is missing
    // and names the field from the description text. castView then casts the view to the field's
    // declared type.
    target.mlv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'"), R.id.swipe, "field 'mSwipeLayout'");
    target.mRlEmpty = finder.castView(finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
    target.mIvEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    target.ll_all = finder.castView(finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
    target.ll_date = finder.castView(finder.findRequiredView(source, R.id.ll_date, "field 'll_date'"), R.id.ll_date, "field 'll_date'");
    target.mTvAll = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'"), R.id.tv_all, "field 'mTvAll'");
    target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field leaves the fragment with no view references after unbind; the fields
    // stay null until the next bind.
    target.mlv = null;
    target.mSwipeLayout = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.ll_all = null;
    target.ll_date = null;
    target.mTvAll = null;
    target.mTvDate = null;
  }
}
