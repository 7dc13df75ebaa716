/*
 * Connects SettingActivity's eight view fields to the activity_setting ids. bind finds each view
 * in source through the Finder, casts it to the field's type and stores it on the target. unbind
 * sets those fields back to null, and SettingActivity's listeners and texts depend on bind having
 * run first.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so every one
   * of these eight ids must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_finger, "field 'mLLFinger'");
    target.mLLFinger = finder.castView(view, R.id.ll_finger, "field 'mLLFinger'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mtVLogin'");
    target.mtVLogin = finder.castView(view, R.id.tv_login, "field 'mtVLogin'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'mLLPwd'");
    target.mLLPwd = finder.castView(view, R.id.ll_pwd, "field 'mLLPwd'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'mTvXz'");
    target.mTvXz = finder.castView(view, R.id.tv_xz, "field 'mTvXz'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'");
    target.mTvCom = finder.castView(view, R.id.tv_com, "field 'mTvCom'");
  }

  /**
   * Clears the same eight references that bind set, so the target keeps no views after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mLLFinger = null;
    target.mtVLogin = null;
    target.mTvTel = null;
    target.mLLPwd = null;
    target.mTvXz = null;
    target.mTvCom = null;
  }
}
