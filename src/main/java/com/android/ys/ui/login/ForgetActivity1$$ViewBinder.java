/*
 * Binds and releases the seven views ForgetActivity1 uses for entering and confirming a new
 * password. bind resolves each id in the source and casts the view to the field's type. unbind
 * nulls the same seven fields. ForgetActivity1.initView reads these fields right away, so bind has
 * to run first.
 */
package com.android.ys.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class ForgetActivity1$$ViewBinder<T extends ForgetActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target,Object source) {
        View view;
        // Each lookup must succeed in the layout ForgetActivity1 sets, activity_forget1, or bind
        // stops with the quoted field name.
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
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

    @Override
    public void unbind(T target) {
        target.mLlback = null;
        target.mTvTitle = null;
        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mIvClear1 = null;
        target.mIvClear2 = null;
        target.mTvLogin = null;
    }
}
