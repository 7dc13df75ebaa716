/*
 * Binds FCrzActivity's thirteen view fields to their layout ids: the title, back button, tab
 * strip, pager, date and range selectors, three shortcut rows, header background and right-hand
 * icon. Each lookup uses findRequiredView, so a layout missing any listed id fails during binding
 * with the quoted field name. unbind clears the same fields.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FCrzActivity$$ViewBinder<T extends FCrzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary holds each found view before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mLLDate'");
    target.mLLDate = finder.castView(view, R.id.ll_date, "field 'mLLDate'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLLAll'");
    target.mLLAll = finder.castView(view, R.id.ll_all, "field 'mLLAll'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    // The shortcut fields are bound under differing ids: mLlSk to ll_jymx, mLlFk to ll_crz and
    // mLlTz to ll_yemx. These are the ids the activity's onClick switches on.
    view = finder.findRequiredView(source, R.id.ll_jymx, "field 'mLlSk'");
    target.mLlSk = finder.castView(view, R.id.ll_jymx, "field 'mLlSk'");
    view = finder.findRequiredView(source, R.id.ll_crz, "field 'mLlFk'");
    target.mLlFk = finder.castView(view, R.id.ll_crz, "field 'mLlFk'");
    view = finder.findRequiredView(source, R.id.ll_yemx, "field 'mLlTz'");
    target.mLlTz = finder.castView(view, R.id.ll_yemx, "field 'mLlTz'");
    view = finder.findRequiredView(source, R.id.top_rl_bg, "field 'mTopRlBg'");
    target.mTopRlBg = finder.castView(view, R.id.top_rl_bg, "field 'mTopRlBg'");
    // mTvTopRight is cast to the activity's ImageView type, whatever its name suggests.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mTvTopRight'");
    target.mTvTopRight = finder.castView(view, R.id.iv_right, "field 'mTvTopRight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the activity release its views, so this list must stay in step with
    // the one in bind.
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTabAttention = null;
    target.mVpAttention = null;
    target.mLLDate = null;
    target.mLLAll = null;
    target.mTvDate = null;
    target.mTvAll = null;
    target.mLlSk = null;
    target.mLlFk = null;
    target.mLlTz = null;
    target.mTopRlBg = null;
    target.mTvTopRight = null;
  }
}
