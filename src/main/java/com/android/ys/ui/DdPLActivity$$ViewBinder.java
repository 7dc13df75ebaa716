/*
 * Binds nine view fields of DdPLActivity from a layout and clears them. bind finds each id in the
 * source and casts it to the field's type. It stops with the quoted field description if a view is
 * absent or of another type. unbind resets the same fields to null.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class DdPLActivity$$ViewBinder<T extends com.android.ys.ui.DdPLActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_trans_num, "field 'mTvTransNum'");
    target.mTvTransNum = finder.castView(view, R.id.tv_trans_num, "field 'mTvTransNum'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_car_num1, "field 'mTvCarNum1'");
    target.mTvCarNum1 = finder.castView(view, R.id.tv_car_num1, "field 'mTvCarNum1'");
    view = finder.findRequiredView(source, R.id.iv_add1, "field 'mIvAdd1'");
    target.mIvAdd1 = finder.castView(view, R.id.iv_add1, "field 'mIvAdd1'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
    target.mlv = finder.castView(view, R.id.lv, "field 'mlv'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvTransNum = null;
    target.mTvCarNum = null;
    target.mTvCarNum1 = null;
    target.mIvAdd1 = null;
    target.mIvAdd = null;
    target.mlv = null;
    target.mTvSubmit = null;
  }
}
