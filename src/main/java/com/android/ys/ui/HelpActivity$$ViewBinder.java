/*
 * Binds the views of HelpActivity for ButterKnife: bind looks up each id in the inflated help
 * layout and assigns the view to its field, and unbind sets the same fields to null. The field
 * names and ids here must match HelpActivity and activity_help. A lookup fails when an id is
 * missing or when the view has the wrong type.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        target.mLlBack = finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'"), R.id.top_ll_back, "field 'mLlBack'");
        target.mEtSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        target.mIvSearch = finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
        // castView infers the target type from the field, so lv must be an XRecyclerView in the
        // layout and swipe must be a SwipeRefreshLayout. Otherwise the cast fails when bind runs.
        target.mLv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
        target.mSwipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"), R.id.swipe, "field 'mSwipe'");
        target.mRlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
        target.mIvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mEtSearch = null;
        target.mIvSearch = null;
        target.mLv = null;
        target.mSwipe = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
    }
}
