/*
 * Looks up each view of the registration layout by id, casts it to its widget type and stores it
 * in the matching field of a RegisterActivity, so the activity can use those fields after binding.
 * bind fills all eleven fields in one pass, and a missing id or a wrong widget type makes the
 * Finder fail for the field named in the quoted text. unbind sets the same eleven fields back to
 * null, so the activity no longer holds the views.
 */
package com.android.ys.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RegisterActivity$$ViewBinder<T extends com.android.ys.ui.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, and the quoted field name is passed
    // only so that a failure message can say which field could not be bound.
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.et_tel_pwd, "field 'mEtTelpwd'");
    target.mEtTelpwd = (EditText) finder.castView(view, R.id.et_tel_pwd, "field 'mEtTelpwd'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtpwd'");
    target.mEtpwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'mEtpwd'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'mIvHint'");
    target.mIvHint = (ImageView) finder.castView(view, R.id.iv_hint, "field 'mIvHint'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.cb_dg, "field 'mCbDg'");
    target.mCbDg = (CheckBox) finder.castView(view, R.id.cb_dg, "field 'mCbDg'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi'");
    target.mTvXieyi = (TextView) finder.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'");
    view = finder.findRequiredView(source, R.id.tv_dg, "field 'mTvDg'");
    target.mTvDg = (TextView) finder.castView(view, R.id.tv_dg, "field 'mTvDg'");
  }

  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvLogin = null;
    target.mEtTelpwd = null;
    target.mEtpwd = null;
    target.mIvClear = null;
    target.mEtCode = null;
    target.mIvHint = null;
    target.mTvCode = null;
    target.mCbDg = null;
    target.mTvXieyi = null;
    target.mTvDg = null;
  }
}
