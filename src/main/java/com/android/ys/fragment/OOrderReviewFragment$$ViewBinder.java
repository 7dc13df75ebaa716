/*
 * Copies references to the views of the OOrderReviewFragment layout into the fragment's fields,
 * and clears them again, following ButterKnife's ViewBinder contract. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. unbind sets
 * the same twenty fields to null. bind must run after the layout is inflated and before the
 * fragment reads any of these fields.
 */
package com.android.ys.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

public class OOrderReviewFragment$$ViewBinder<T extends OOrderReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, quoting the field text in the message.
    // A removed or renamed view therefore fails at bind time rather than as a later
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    // castView casts to the declared type of mSwipe, so a layout element of a different type fails
    // here, not at first use.
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map_con, "field 'map_con'");
    target.map_con = finder.castView(view, R.id.map_con, "field 'map_con'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.rv_car, "field 'mRvCar'");
    target.mRvCar = finder.castView(view, R.id.rv_car, "field 'mRvCar'");
    view = finder.findRequiredView(source, R.id.seek, "field 'seek'");
    target.seek = finder.castView(view, R.id.seek, "field 'seek'");
    view = finder.findRequiredView(source, R.id.ll_wjd, "field 'mLlWjd'");
    target.mLlWjd = finder.castView(view, R.id.ll_wjd, "field 'mLlWjd'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv_4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv_3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_xh, "field 'mTvXh'");
    target.mTvXh = finder.castView(view, R.id.tv_xh, "field 'mTvXh'");
    view = finder.findRequiredView(source, R.id.tv_yxh, "field 'mTvYxh'");
    target.mTvYxh = finder.castView(view, R.id.tv_yxh, "field 'mTvYxh'");
    view = finder.findRequiredView(source, R.id.tv_yth, "field 'mTvYth'");
    target.mTvYth = finder.castView(view, R.id.tv_yth, "field 'mTvYth'");
    view = finder.findRequiredView(source, R.id.iv_dkxd, "field 'mIvDkxd'");
    target.mIvDkxd = finder.castView(view, R.id.iv_dkxd, "field 'mIvDkxd'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'mTv6'");
    target.mTv6 = finder.castView(view, R.id.tv_6, "field 'mTv6'");
    view = finder.findRequiredView(source, R.id.view6, "field 'mview6'");
    // mview6 is declared as a plain View, so the found view is stored as is, without castView.
    target.mview6 = view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_7, "field 'mTv7'");
    target.mTv7 = finder.castView(view, R.id.tv_7, "field 'mTv7'");
    view = finder.findRequiredView(source, R.id.ll_map, "field 'mRlMap'");
    // The ll_map view goes into mRlMap, which the fragment declares as a RelativeLayout. The
    // layout element must be one, or this cast fails.
    target.mRlMap = finder.castView(view, R.id.ll_map, "field 'mRlMap'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the destroyed view tree be collected while the fragment object
    // lives on. Any of these fields read after this point is null.
    target.mSwipe = null;
    target.mapView = null;
    target.map_con = null;
    target.scroll = null;
    target.mRvCar = null;
    target.seek = null;
    target.mLlWjd = null;
    target.mTv4 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv1 = null;
    target.mTvXh = null;
    target.mTvYxh = null;
    target.mTvYth = null;
    target.mIvDkxd = null;
    target.mTv6 = null;
    target.mview6 = null;
    target.mTvTotal = null;
    target.mTv7 = null;
    target.mRlMap = null;
  }
}
