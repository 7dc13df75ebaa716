/*
 * Binds the change-password screen's views to its fields. bind finds and casts each view by id,
 * and unbind clears the same eight fields.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class EditPwdActivity$$ViewBinder<T extends EditPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; a layout missing any of these ids fails binding with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    // castView checks the found view against the field's type, so a mismatched widget class fails
    // at bind time.
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd1, "field 'mEtPwd1'");
    target.mEtPwd1 = finder.castView(view, R.id.et_pwd1, "field 'mEtPwd1'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'mEtPwd2'");
    target.mEtPwd2 = finder.castView(view, R.id.et_pwd2, "field 'mEtPwd2'");
    view = finder.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1'");
    target.mIvClear1 = finder.castView(view, R.id.iv_clear1, "field 'mIvClear1'");
    view = finder.findRequiredView(source, R.id.iv_clear2, "field 'mIvClear2'");
    target.mIvClear2 = finder.castView(view, R.id.iv_clear2, "field 'mIvClear2'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
  }

  /**
   * Clears every field set in bind, so the activity no longer references its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mEtPwd = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mIvClear1 = null;
    target.mIvClear2 = null;
    target.mTvLogin = null;
  }
}
