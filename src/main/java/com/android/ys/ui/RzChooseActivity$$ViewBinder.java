/*
 * Binds RzChooseActivity's back row, title, tv_login button and type radio group to their views by
 * id, and nulls them on unbind. Each lookup is required and cast to the field's type, so a missing
 * id or a mismatched view type makes bind fail and report the quoted field name.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzChooseActivity$$ViewBinder<T extends com.android.ys.ui.RzChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        // Clears every field set in bind. The activity must not touch them after this.
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvLogin = null;
        target.mRgType = null;
    }
}
