/*
 * Connects SendOrderActivity's view fields to its layout: bind finds each id in source through the
 * Finder, casts the view to the field's type and stores it on the target, and unbind clears the
 * same six fields.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class SendOrderActivity$$ViewBinder<T extends SendOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing, so a layout
   * lacking any of these six ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_list, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.btn_fp, "field 'mBtnFp'");
    target.mBtnFp = finder.castView(view, R.id.btn_fp, "field 'mBtnFp'");
  }

  /**
   * Drops every reference set in bind so the target no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.swipe = null;
    target.mLv = null;
    target.mBtnBack = null;
    target.mBtnFp = null;
  }
}
