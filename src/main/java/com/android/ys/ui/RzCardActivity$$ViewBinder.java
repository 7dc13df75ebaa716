/*
 * Binds the eight view fields of RzCardActivity to views found by resource id in the source, and
 * clears them again on unbind. Every lookup is required: if the layout lacks one of the ids, or
 * holds a view of another type, bind fails and reports the quoted field name. The activity reads
 * these fields without null checks, so bind must have run first.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzCardActivity$$ViewBinder<T extends com.android.ys.ui.RzCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each pair of steps. Each step finds the view by id and then
        // casts it to the field's declared type, so a mismatched layout fails here rather than at
        // first use.
        View view;
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.iv_foot, "field 'mIvFoot'");
        target.mIvFoot = finder.castView(view, R.id.iv_foot, "field 'mIvFoot'");
        view = finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'");
        target.mLlDesc = finder.castView(view, R.id.ll_desc, "field 'mLlDesc'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field that bind set, so the views can be released. After this, any use of
        // these fields by the activity would throw NullPointerException.
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvLogin = null;
        target.mIvHead = null;
        target.mIvFoot = null;
        target.mLlDesc = null;
        target.mTvNum = null;
        target.mTvName = null;
    }
}
