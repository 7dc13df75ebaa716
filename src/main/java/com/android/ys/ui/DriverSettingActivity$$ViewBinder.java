/*
 * Fills the activity's view fields from its layout and clears them again. bind looks up each id in
 * source through the finder as a required view, casts it to the field's type and stores it on
 * target. unbind sets the same sixteen fields back to null. bind has to run after the layout is
 * set and before the activity touches any of these fields, and unbind after their last use.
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
 * 在底层绑定view 不需要每次都去findViewById了
 */
public class DriverSettingActivity$$ViewBinder<T extends DriverSettingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each statement passes the id twice, once to the lookup and once to the cast, with a text
     * naming the target field so that a failed lookup or cast is reported against that field. The
     * fields are assigned directly by name, so a field renamed in the activity must be renamed
     * here too, and its declared type must match the cast.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The SwipeRefreshLayout here and the XRecyclerView bound below are later wired together
        // by the activity for pull-to-refresh and paging.
        target.mSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"), R.id.swipe, "field 'mSwipe'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        target.mLlBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'"), R.id.top_ll_back, "field 'mLlBack'");
        target.mlv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
        target.mTvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'"), R.id.tv_top_right, "field 'mTvRight'");
        target.mRlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
        target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
        target.mTvAddEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAddEmpty'"), R.id.tv_add_empty, "field 'mTvAddEmpty'");
        target.mRlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_rl_bg, "field 'mRlTop'"), R.id.top_rl_bg, "field 'mRlTop'");
        target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
        target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
        target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
        target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        target.mTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
        target.mTvLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvLeft'"), R.id.tv_top_left, "field 'mTvLeft'");
        target.mTvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'"), R.id.tv_add, "field 'mTvAdd'");
    }

    /**
     * Dropping the references lets the views be collected once the activity is gone; any use of
     * these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.mSwipe = null;
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mlv = null;
        target.mTvRight = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mTvAddEmpty = null;
        target.mRlTop = null;
        target.mIvSearch = null;
        target.mLlSearch = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
        target.mTvLeft = null;
        target.mTvAdd = null;
    }
}
