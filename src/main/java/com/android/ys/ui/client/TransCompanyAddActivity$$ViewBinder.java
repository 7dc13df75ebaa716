/*
 * Connects TransCompanyAddActivity's view fields to the views of its layout: bind looks up each id
 * in the source and casts it into the matching field, and unbind sets every one of those eight
 * fields back to null.
 */
package com.android.ys.ui.client;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class TransCompanyAddActivity$$ViewBinder<T extends com.android.ys.ui.client.TransCompanyAddActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent, naming the field in its message, so a
		// layout missing any of these views fails at bind time rather than later on a null field.
		view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
		target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
		view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
		target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
		view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
		target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
		view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
		target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
		view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
		target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
		view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
		target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
		view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
		target.lv = finder.castView(view, R.id.lv, "field 'lv'");
	}

	@Override
	public void unbind(T target) {
		// Drops the view references so the activity no longer holds them after unbinding.
		target.mLlback = null;
		target.mTvTitle = null;
		target.mEtSearch = null;
		target.mTvAdd = null;
		target.mIvSearch = null;
		target.mRlEmpty = null;
		target.mIvEmpty = null;
		target.lv = null;
	}
}
