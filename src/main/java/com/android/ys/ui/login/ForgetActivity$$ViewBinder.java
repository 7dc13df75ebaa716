/*
 * Binds and releases the seven views ForgetActivity uses for the phone number, the verification
 * code and the submit step. bind resolves each id in the source and casts the view to the target
 * field's type. unbind nulls the same seven fields. ForgetActivity.initView uses these fields
 * right away, so binding has to come first.
 */
package com.android.ys.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target,Object source) {
        View view;
        // A missing id stops bind with the quoted field name in the error. So each id here must
        // exist in the layout ForgetActivity sets, activity_forget.
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view = finder.findRequiredView(source, R.id.et_tel_pwd, "field 'mEtTelpwd'");
        target.mEtTelpwd = finder.castView(view, R.id.et_tel_pwd, "field 'mEtTelpwd'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
        target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    }

    @Override
    public void unbind(T target) {
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvLogin = null;
        target.mEtTelpwd = null;
        target.mIvClear = null;
        target.mEtCode = null;
        target.mTvCode = null;
    }
}
