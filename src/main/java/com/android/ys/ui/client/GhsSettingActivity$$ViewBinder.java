/*
 * Binds the customer list screen's views for ButterKnife. For each of fifteen layout ids, bind
 * looks the view up in the source, casts it to its field's type and stores it in the matching
 * package-visible field of GhsSettingActivity. unbind then sets the same fields back to null. bind
 * must run before the activity's initView reads any of these fields, and a field added to one
 * method has to be added to the other so the two lists stay matched.
 */
package com.android.ys.ui.client;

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
 * T is bounded by GhsSettingActivity so the generated code can write the activity's non-private
 * view fields directly, without reflection.
 */
public class GhsSettingActivity$$ViewBinder<T extends GhsSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, since each view is cast and stored right
        // after it is found.
        View view;
        // findRequiredView fails at bind time if the id is absent from the inflated layout, and
        // castView fails if the view is not of the field's type. The quoted field name is only
        // used in those failure messages.
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
        target.mTvRight = (ImageView) finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
        target.mlv = (XRecyclerView) finder.castView(view, R.id.lv, "field 'mlv'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
        target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
        target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
        // The tv_top_left view goes into mTvTotal, which the activity later fills with the list's
        // total count.
        view = finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTotal'");
        target.mTvTotal = (TextView) finder.castView(view, R.id.tv_top_left, "field 'mTvTotal'");
        view = finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAdd'");
        target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add_empty, "field 'mTvAdd'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
        target.mLlTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'mLlTop'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
        target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views after teardown.
        // Each field set in bind is cleared here, fifteen in all.
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.swipe = null;
        target.mlv = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mTvTotal = null;
        target.mTvAdd = null;
        target.mLlTop = null;
        target.mIvSearch = null;
        target.mLlSearch = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
    }
}
