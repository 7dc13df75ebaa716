/*
 * Attaches PhotoActivity's title text, back button, image pager and dot container fields to views
 * looked up by id in the given source, and clears them in unbind. bind finds each view first and
 * then casts it to the field's type; unbind sets all four fields back to null.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.photo.HackyViewPager;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
    public PhotoActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description passed with each id goes into the error raised when a required
        // view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.top_tv_title, "field \'mTvTitle\'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.top_tv_title, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field \'mLlBack\'");
        target.mLlBack = (LinearLayout)finder.castView(view, R.id.top_ll_back, "field \'mLlBack\'");
        view = finder.findRequiredView(source, R.id.vp, "field \'viewPager\'");
        target.viewPager = (HackyViewPager)finder.castView(view, R.id.vp, "field \'viewPager\'");
        view = finder.findRequiredView(source, R.id.ll_container, "field \'llContainer\'");
        target.llContainer = (LinearLayout)finder.castView(view, R.id.ll_container, "field \'llContainer\'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.viewPager = null;
        target.llContainer = null;
    }
}
