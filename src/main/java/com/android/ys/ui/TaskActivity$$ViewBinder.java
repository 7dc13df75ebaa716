/*
 * Generated-style ButterKnife binder that finds TaskActivity's back button and title views by id,
 * using findRequiredView so a missing view fails at bind time, and unbind nulls both fields.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLLBack = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.top_ll_back, "field 'mLLBack'"), R.id.top_ll_back, "field 'mLLBack'");
        target.mTvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the activity's references to these views.
        target.mLLBack = null;
        target.mTvTitle = null;
    }
}
