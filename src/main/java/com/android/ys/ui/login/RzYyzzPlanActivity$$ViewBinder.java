/*
 * Fills RzYyzzPlanActivity's seven view fields from its layout and clears them again. bind finds
 * each id in source with findRequiredView, which fails with a message naming the quoted field when
 * the id is absent, then castView converts the view to the field's type before assigning it.
 * unbind nulls the same seven fields.
 */
package com.android.ys.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzYyzzPlanActivity$$ViewBinder<T extends RzYyzzPlanActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
        target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook'");
        target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy'");
        target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
        view = finder.findRequiredView(source, R.id.tv8, "field 'mTv8'");
        target.mTv8 = finder.castView(view, R.id.tv8, "field 'mTv8'");
    }

    @Override
    public void unbind(T target) {
        target.mTvAdd = null;
        target.mTvTitle = null;
        target.mLlBack = null;
        target.tv2 = null;
        target.mTvLook = null;
        target.mTvCopy = null;
        target.mTv8 = null;
    }

}
