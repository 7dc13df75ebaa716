/*
 * Binds RzCardPlanActivity's four view fields to their views by id, and nulls them on unbind. Each
 * lookup is required and cast to the field's type, so a layout that lacks an id, or holds a
 * different view type there, makes bind fail and report the quoted field name. initView uses these
 * fields directly, so bind must run first.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzCardPlanActivity$$ViewBinder<T extends com.android.ys.ui.RzCardPlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
        target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind. Any later use of them by the activity would throw
        // NullPointerException.
        target.mTvAdd = null;
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTv2 = null;
    }
}
