/*
 * Binds the back container, title, confirm text and type RadioGroup of the RzChooseActivity layout
 * into its fields, and unbind sets all four back to null. Each lookup goes through
 * findRequiredView and castView. If an id is missing, or a view's class does not fit the field
 * type, binding stops with an exception that names the field.
 */
package com.android.ys.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzChooseActivity$$ViewBinder<T extends RzChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'");
    target.mRgType = finder.castView(view, R.id.rg_type, "field 'mRgType'");
  }

  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvLogin = null;
    target.mRgType = null;
  }
}
