/*
 * Binds the thirteen views of RzYyzzActivity to its fields by resource id, and clears them again.
 * bind looks up each id in source through the finder, which treats every view as required, and
 * then casts the view to the field's type. unbind sets the same fields back to null, so the target
 * must not use them after that.
 */
package com.android.ys.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzYyzzActivity$$ViewBinder<T extends RzYyzzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the finder's error when the lookup or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.iv_card2, "field 'mIvCard2'");
    target.mIvCard2 = finder.castView(view, R.id.iv_card2, "field 'mIvCard2'");
    view = finder.findRequiredView(source, R.id.iv_card1, "field 'mIvCard1'");
    target.mIvCard1 = finder.castView(view, R.id.iv_card1, "field 'mIvCard1'");
    view = finder.findRequiredView(source, R.id.iv_yyzz, "field 'mIvYyzz'");
    target.mIvYyzz = finder.castView(view, R.id.iv_yyzz, "field 'mIvYyzz'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_shm, "field 'mTvShm'");
    target.mTvShm = finder.castView(view, R.id.tv_shm, "field 'mTvShm'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'");
    target.mTvCom = finder.castView(view, R.id.tv_com, "field 'mTvCom'");
    view = finder.findRequiredView(source, R.id.iv_sqs, "field 'mIvSqs'");
    target.mIvSqs = finder.castView(view, R.id.iv_sqs, "field 'mIvSqs'");
    view = finder.findRequiredView(source, R.id.tv_sqs1, "field 'mTvSqs1'");
    target.mTvSqs1 = finder.castView(view, R.id.tv_sqs1, "field 'mTvSqs1'");
    view = finder.findRequiredView(source, R.id.tv_sqs2, "field 'mTvSqs2'");
    target.mTvSqs2 = finder.castView(view, R.id.tv_sqs2, "field 'mTvSqs2'");
  }

  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvLogin = null;
    target.mIvCard2 = null;
    target.mIvCard1 = null;
    target.mIvYyzz = null;
    target.mTvNum = null;
    target.mTvName = null;
    target.mTvShm = null;
    target.mTvCom = null;
    target.mIvSqs = null;
    target.mTvSqs1 = null;
    target.mTvSqs2 = null;
  }
}
