/*
 * Connects MyFragment's view fields to the views of a layout through ButterKnife. bind looks up
 * each of twenty ids in source, casts each view to its field's type and stores it on the target;
 * unbind sets the same twenty fields back to null. MyFragment calls setOnClickListener on these
 * fields during setup, so bind has to have run before then. Once unbind has run, only code that
 * checks a field for null, such as the mTvOrder1 test in requestInforData, survives a late
 * callback.
 */
package com.android.ys.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * The type bound lets one binder fill the package-visible fields of MyFragment or any subclass of
 * it.
 */
public class MyFragment$$ViewBinder <T extends MyFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws an exception carrying the quoted field description when an id is
   * absent from source. castView throws the same way when the view's class does not fit the
   * field's type, since it infers that type from the assignment. A failure partway leaves the
   * earlier fields set and the later ones unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_about, "field 'mLlAbout'");
    target.mLlAbout = finder.castView(view, R.id.ll_about, "field 'mLlAbout'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'mLlHelp'");
    target.mLlHelp = finder.castView(view, R.id.ll_help, "field 'mLlHelp'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.ll_kh, "field 'mLlKh'");
    target.mLlKh = finder.castView(view, R.id.ll_kh, "field 'mLlKh'");
    view = finder.findRequiredView(source, R.id.ll_driver, "field 'mLLDriver'");
    target.mLLDriver = finder.castView(view, R.id.ll_driver, "field 'mLLDriver'");
    view = finder.findRequiredView(source, R.id.tv_order4, "field 'mTvOrder4'");
    target.mTvOrder4 = finder.castView(view, R.id.tv_order4, "field 'mTvOrder4'");
    view = finder.findRequiredView(source, R.id.tv_order3, "field 'mTvOrder3'");
    target.mTvOrder3 = finder.castView(view, R.id.tv_order3, "field 'mTvOrder3'");
    view = finder.findRequiredView(source, R.id.tv_order2, "field 'mTvOrder2'");
    target.mTvOrder2 = finder.castView(view, R.id.tv_order2, "field 'mTvOrder2'");
    view = finder.findRequiredView(source, R.id.tv_order1, "field 'mTvOrder1'");
    target.mTvOrder1 = finder.castView(view, R.id.tv_order1, "field 'mTvOrder1'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'mLlCar'");
    target.mLlCar = finder.castView(view, R.id.ll_car, "field 'mLlCar'");
    view = finder.findRequiredView(source, R.id.ll_pro_order, "field 'mLlOrderPro'");
    target.mLlOrderPro = finder.castView(view, R.id.ll_pro_order, "field 'mLlOrderPro'");
    view = finder.findRequiredView(source, R.id.ll_trans_order, "field 'mLlTransOrder'");
    target.mLlTransOrder = finder.castView(view, R.id.ll_trans_order, "field 'mLlTransOrder'");
    view = finder.findRequiredView(source, R.id.ll_cw, "field 'mLlCw'");
    target.mLlCw = finder.castView(view, R.id.ll_cw, "field 'mLlCw'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
    target.mLlDate = finder.castView(view, R.id.ll_date, "field 'mLlDate'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1'");
    target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'mRl2'");
    target.mRl2 = finder.castView(view, R.id.rl_2, "field 'mRl2'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'mRl3'");
    target.mRl3 = finder.castView(view, R.id.rl_3, "field 'mRl3'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'mRl4'");
    target.mRl4 = finder.castView(view, R.id.rl_4, "field 'mRl4'");
    view = finder.findRequiredView(source, R.id.ll_all_order, "field 'mLlAllOrder'");
    target.mLlAllOrder = finder.castView(view, R.id.ll_all_order, "field 'mLlAllOrder'");
  }

  /**
   * Clears exactly the fields bind assigned, so the fragment keeps no view references afterwards;
   * anything that runs later sees null instead of a detached view.
   */
  @Override public void unbind(T target) {
    target.mLlAbout = null;
    target.mLlHelp = null;
    target.mSwipeLayout = null;
    target.mLlKh = null;
    target.mLLDriver = null;
    target.mTvOrder4 = null;
    target.mTvOrder3 = null;
    target.mTvOrder2 = null;
    target.mTvOrder1 = null;
    target.mLlCar = null;
    target.mLlOrderPro = null;
    target.mLlTransOrder = null;
    target.mLlCw = null;
    target.mLlDate = null;
    target.mTvDate = null;
    target.mRl1 = null;
    target.mRl2 = null;
    target.mRl3 = null;
    target.mRl4 = null;
    target.mLlAllOrder = null;
  }
}
