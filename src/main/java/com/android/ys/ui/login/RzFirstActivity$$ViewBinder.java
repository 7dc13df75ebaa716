/*
 * Binds six views of the RzFirstActivity layout into the activity's fields: the add text, title,
 * back container, and the name, type and status texts. unbind sets them all back to null.
 * findRequiredView throws, naming the field, when an id is missing, and castView throws when the
 * view found does not fit the field's type. The layout and the field declarations must therefore
 * stay in step.
 */
package com.android.ys.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzFirstActivity$$ViewBinder<T extends RzFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_lx, "field 'mTvLx'");
    target.mTvLx = finder.castView(view, R.id.tv_lx, "field 'mTvLx'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  /**
   * After unbind the fields are null, so any later code that touches them fails.
   */
  @Override
  public void unbind(T target) {
    target.mTvAdd = null;
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvName = null;
    target.mTvLx = null;
    target.mTvStatus = null;
  }
}
