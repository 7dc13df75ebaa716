/*
 * Puts the twelve views of the finance list screen into the activity's fields and clears them
 * again. bind finds each view by id in source, requires it to be there and casts it to the field's
 * type. unbind sets the same twelve fields back to null, so bind must run before the activity
 * reads them and unbind once the views are no longer needed.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FinanceListActivity$$ViewBinder<T extends com.android.ys.ui.FinanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view until it is cast. The quoted text names the target field in
    // the error raised when an id is absent or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'mLlChoose'");
    target.mLlChoose = finder.castView(view, R.id.ll_choose, "field 'mLlChoose'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    // The iv_right view goes into mTvTopRight, which the activity declares as an ImageView, so the
    // cast yields an ImageView despite the field's name.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mTvTopRight'");
    target.mTvTopRight = finder.castView(view, R.id.iv_right, "field 'mTvTopRight'");
    view = finder.findRequiredView(source, R.id.top_rl_bg, "field 'mTopRlBg'");
    target.mTopRlBg = finder.castView(view, R.id.top_rl_bg, "field 'mTopRlBg'");
  }

  @Override
  public void unbind(final T target) {
    // Clears exactly the fields bind filled, in the same order, leaving the target holding no
    // views.
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mLv = null;
    target.swipe = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mLlChoose = null;
    target.mRlTop = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mTvTopRight = null;
    target.mTopRlBg = null;
  }
}
