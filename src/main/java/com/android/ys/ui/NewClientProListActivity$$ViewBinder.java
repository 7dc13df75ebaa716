/*
 * Binds the activity's seven view fields from their layout ids and clears them again. bind looks
 * each id up in the source with findRequiredView, which fails with the quoted field description
 * when the view is absent, then casts the view to the field's type. unbind nulls the same fields
 * so the activity no longer holds the views.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * Generic over subclasses of the activity, so the same binding serves them too.
 */
public class NewClientProListActivity$$ViewBinder<T extends NewClientProListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
    target.mlv = finder.castView(view, R.id.lv, "field 'mlv'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.btn_lead, "field 'mBtnLead'");
    target.mBtnLead = finder.castView(view, R.id.btn_lead, "field 'mBtnLead'");
  }

  /**
   * Must cover every field set in bind; a field left out here keeps its view reachable after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mlv = null;
    target.swipe = null;
    target.mBtnLead = null;
  }
}
