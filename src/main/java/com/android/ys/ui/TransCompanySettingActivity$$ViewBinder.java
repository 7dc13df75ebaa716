/*
 * Wires the activity's view fields to the views in its layout through ButterKnife, and clears them
 * again. bind looks up each id in the source, checks the view's type and stores it on the target.
 * unbind sets the same fourteen fields back to null, so a field added to one method needs a
 * matching line in the other.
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

/**
 * Typed on the activity or any subclass of it, so one binder serves both.
 */
public class TransCompanySettingActivity$$ViewBinder<T extends TransCompanySettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted field description when the id is absent from
        // the layout. castView fails when the found view is not of the field's type.
        target.mLlback = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'"), R.id.top_ll_back, "field 'mLlback'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        // The header's right-hand id is bound as an ImageView, so the layout must use an image
        // view there.
        target.mTvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'"), R.id.tv_top_right, "field 'mTvRight'");
        target.swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
        target.mlv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
        target.mRlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
        target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
        target.mTvAddEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAddEmpty'"), R.id.tv_add_empty, "field 'mTvAddEmpty'");
        target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
        target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
        target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        target.mTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
        // The total-count label is bound to the header's left-hand view.
        target.mTvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTotal'"), R.id.tv_top_left, "field 'mTvTotal'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; activity code that runs after unbind sees null views.
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.swipe = null;
        target.mlv = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mTvAddEmpty = null;
        target.mIvSearch = null;
        target.mLlSearch = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
        target.mTvTotal = null;
    }
}
