/*
 * Connects the fields of GhsSettingActivity to views in its inflated layout, and disconnects them
 * again. bind looks up each view by resource id through ButterKnife's Finder and casts it to the
 * type its field is declared with. unbind sets the same fields back to null. The string passed
 * with each lookup names the field, so a missing id or a wrong type can be traced to the field
 * that failed.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Generic over the activity type so that one binder also serves subclasses, which inherit the same
 * fields.
 */
public class GhsSettingActivity$$ViewBinder<T extends com.android.ys.ui.GhsSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout is set, because every lookup is a required one and
   * expects the id to be present in source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    // The view with id tv_top_right is cast to ImageView, so the layout must declare it as an
    // ImageView or a subclass of one.
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
    target.mTvRight = (ImageView) finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
    target.mlv = (XRecyclerView) finder.castView(view, R.id.lv, "field 'mlv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    // The id tv_top_left is bound to mTvTotal, which the activity uses to show the total count.
    view = finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTotal'");
    target.mTvTotal = (TextView) finder.castView(view, R.id.tv_top_left, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAdd'");
    target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add_empty, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
  }

  /**
   * Clears every field that bind set, so the activity holds no views once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.swipe = null;
    target.mlv = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mTvTotal = null;
    target.mTvAdd = null;
    target.mLlTop = null;
    target.mIvSearch = null;
    target.mLlSearch = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mTvCancel = null;
  }
}
