/*
 * Wires each view field of FinanceFragment to the view with the matching id inside a given source,
 * and clears those fields again. bind handles one id at a time: the finder looks the view up in
 * source, then casts it to the type of the target field before assigning it, so every field is
 * non-null once bind returns. unbind is the counterpart and sets the same 29 fields back to null,
 * so the fragment no longer holds its views after unbinding. Both methods must name the same
 * fields for that pairing to hold.
 */
package com.android.ys.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * Generic over T so that subclasses of FinanceFragment can be bound as well. The fields are
 * package-private in FinanceFragment, which is why this binder sits in the same package.
 */
public class FinanceFragment$$ViewBinder<T extends FinanceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines follows the same pattern. The quoted text, for example "field 'mLvZuij'",
   * only labels the error ButterKnife raises when the id is absent from source or the view has an
   * incompatible type. One such failure stops the whole bind, so the layout and this list must
   * stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_zuij, "field 'mLvZuij'");
    target.mLvZuij = finder.castView(view, R.id.lv_zuij, "field 'mLvZuij'");
    view = finder.findRequiredView(source, R.id.lv_zy, "field 'mLvZy'");
    target.mLvZy = finder.castView(view, R.id.lv_zy, "field 'mLvZy'");
    view = finder.findRequiredView(source, R.id.lv_wd, "field 'mLvWd'");
    target.mLvWd = finder.castView(view, R.id.lv_wd, "field 'mLvWd'");
    view = finder.findRequiredView(source, R.id.ll_jymx, "field 'mLlJymx'");
    target.mLlJymx = finder.castView(view, R.id.ll_jymx, "field 'mLlJymx'");
    view = finder.findRequiredView(source, R.id.ll_yemx, "field 'mLlYemx'");
    target.mLlYemx = finder.castView(view, R.id.ll_yemx, "field 'mLlYemx'");
    view = finder.findRequiredView(source, R.id.ll_crz, "field 'mLlCrz'");
    target.mLlCrz = finder.castView(view, R.id.ll_crz, "field 'mLlCrz'");
    // The id ll_shuj is bound to the field mLlShuju. The label names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_shuj, "field 'mLlShuju'");
    target.mLlShuju = finder.castView(view, R.id.ll_shuj, "field 'mLlShuju'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTopTvTitle'");
    target.mTopTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTopTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTopLeft'");
    target.mTvTopLeft = finder.castView(view, R.id.tv_top_left, "field 'mTvTopLeft'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvTopRight'");
    target.mTvTopRight = finder.castView(view, R.id.tv_top_right, "field 'mTvTopRight'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.top_rl_bg, "field 'mTopRlBg'");
    target.mTopRlBg = finder.castView(view, R.id.top_rl_bg, "field 'mTopRlBg'");
    view = finder.findRequiredView(source, R.id.tv_yingye, "field 'mTvYingye'");
    target.mTvYingye = finder.castView(view, R.id.tv_yingye, "field 'mTvYingye'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_waidiao, "field 'mTvWaidiao'");
    target.mTvWaidiao = finder.castView(view, R.id.tv_waidiao, "field 'mTvWaidiao'");
    view = finder.findRequiredView(source, R.id.tv_ss, "field 'mTvSs'");
    target.mTvSs = finder.castView(view, R.id.tv_ss, "field 'mTvSs'");
    view = finder.findRequiredView(source, R.id.tv_sf, "field 'mTvSf'");
    target.mTvSf = finder.castView(view, R.id.tv_sf, "field 'mTvSf'");
    view = finder.findRequiredView(source, R.id.tv_ys, "field 'mTvYs'");
    target.mTvYs = finder.castView(view, R.id.tv_ys, "field 'mTvYs'");
    view = finder.findRequiredView(source, R.id.tv_tf, "field 'mTvTf'");
    target.mTvTf = finder.castView(view, R.id.tv_tf, "field 'mTvTf'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'");
    target.mTvYue = finder.castView(view, R.id.tv_yue, "field 'mTvYue'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
    target.mTvClient = finder.castView(view, R.id.tv_client, "field 'mTvClient'");
    view = finder.findRequiredView(source, R.id.tv_trans, "field 'mTvTrans'");
    target.mTvTrans = finder.castView(view, R.id.tv_trans, "field 'mTvTrans'");
    view = finder.findRequiredView(source, R.id.tv_wd, "field 'mTvWd'");
    target.mTvWd = finder.castView(view, R.id.tv_wd, "field 'mTvWd'");
    view = finder.findRequiredView(source, R.id.ll_yue, "field 'mLlYue'");
    target.mLlYue = finder.castView(view, R.id.ll_yue, "field 'mLlYue'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_zuijin, "field 'mRlZuijin'");
    target.mRlZuijin = finder.castView(view, R.id.rl_zuijin, "field 'mRlZuijin'");
    // swipe is the pull-to-refresh container that the fragment hooks its reload into.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    // The id top_ll_back is bound to mLlBack, which the fragment uses as the trigger and anchor of
    // its period picker.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  /**
   * unbind only drops references. It does not detach the listeners or adapters that the fragment
   * set on these views.
   */
  @Override public void unbind(T target) {
    target.mLvZuij = null;
    target.mLvZy = null;
    target.mLvWd = null;
    target.mLlJymx = null;
    target.mLlYemx = null;
    target.mLlCrz = null;
    target.mLlShuju = null;
    target.mTopTvTitle = null;
    target.mTvTopLeft = null;
    target.mTvTopRight = null;
    target.mIvSearch = null;
    target.mTopRlBg = null;
    target.mTvYingye = null;
    target.mTv1 = null;
    target.mTvWaidiao = null;
    target.mTvSs = null;
    target.mTvSf = null;
    target.mTvYs = null;
    target.mTvTf = null;
    target.mTvYue = null;
    target.mTvClient = null;
    target.mTvTrans = null;
    target.mTvWd = null;
    target.mLlYue = null;
    target.mIvRight = null;
    target.mRlZuijin = null;
    target.swipe = null;
    target.mLlBack = null;
    target.mTvDate = null;
  }
}
