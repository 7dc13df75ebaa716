/*
 * Binds the seventeen views used by SearchTransActivity to its package-private fields, and clears
 * them again. bind looks up each view by resource id in the given source through the ButterKnife
 * Finder, then casts it to the field's declared type. unbind sets the same fields back to null.
 * The activity's initView sets listeners and text on these fields straight away, so bind has to
 * have run before it.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class SearchTransActivity$$ViewBinder<T extends SearchTransActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout has no view with an id, findRequiredView fails with a
   * message naming the field from the quoted description. castView also fails when the view's
   * class does not match the field type. A layout change that renames or retypes a view therefore
   * breaks binding here, instead of causing a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver'");
    target.mTvDriver = finder.castView(view, R.id.tv_driver, "field 'mTvDriver'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'mTvPro'");
    target.mTvPro = finder.castView(view, R.id.tv_product, "field 'mTvPro'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
    target.mTvClient = finder.castView(view, R.id.tv_client, "field 'mTvClient'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // et_search is cast to EditText because the activity attaches a TextWatcher to it to read the
    // order number, so it must stay an editable view.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_status, "field 'mRlStatus'");
    target.mRlStatus = finder.castView(view, R.id.rl_status, "field 'mRlStatus'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = finder.findRequiredView(source, R.id.rl_client, "field 'mRlClient'");
    target.mRlClient = finder.castView(view, R.id.rl_client, "field 'mRlClient'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'mRlPro'");
    target.mRlPro = finder.castView(view, R.id.rl_pro, "field 'mRlPro'");
    view = finder.findRequiredView(source, R.id.rl_car, "field 'mRlCar'");
    target.mRlCar = finder.castView(view, R.id.rl_car, "field 'mRlCar'");
    view = finder.findRequiredView(source, R.id.rl_driver, "field 'mRlDriver'");
    target.mRlDriver = finder.castView(view, R.id.rl_driver, "field 'mRlDriver'");
    // ll_car is the container that the activity hides in project mode and shows in transport mode.
    view = finder.findRequiredView(source, R.id.ll_car, "field 'mLlCar'");
    target.mLlCar = finder.castView(view, R.id.ll_car, "field 'mLlCar'");
  }

  /**
   * Nulls exactly the fields assigned in bind, one for one, so the activity no longer holds the
   * views. Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvSearch = null;
    target.mTvDriver = null;
    target.mTvCar = null;
    target.mTvPro = null;
    target.mTvClient = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mEtSearch = null;
    target.mRlStatus = null;
    target.mRlTime = null;
    target.mRlClient = null;
    target.mRlPro = null;
    target.mRlCar = null;
    target.mRlDriver = null;
    target.mLlCar = null;
  }
}
