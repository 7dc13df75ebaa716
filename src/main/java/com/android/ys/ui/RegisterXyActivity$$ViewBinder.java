/*
 * Binds the agreement screen's back control, title and WebView from their ids into the activity's
 * package-private fields. Every id is required, and unbind clears all three fields so the view
 * tree is no longer referenced.
 */
package com.android.ys.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RegisterXyActivity$$ViewBinder<T extends RegisterXyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id top_ll_back fills the field spelled mLlback, with a lowercase b.
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.wv, "field 'mWv'");
        target.mWv = finder.castView(view, R.id.wv, "field 'mWv'");
    }

    @Override public void unbind(T target) {
        target.mLlback = null;
        target.mTvTitle = null;
        target.mWv = null;
    }
}
