/*
 * Connects the nine view fields of MapGjActivity to the views in its layout, and later releases
 * them. bind looks up each id as a required view and casts it to the field's type. The quoted
 * field name goes into the error raised when an id is missing or the cast fails. unbind sets the
 * same nine fields back to null, so the activity stops holding its views. Those fields are null
 * until bind has run.
 */
package com.android.ys.ui;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.android.ys.R;
import com.android.ys.ui.weight.GrideViewHeight;

public class MapGjActivity$$ViewBinder<T extends com.android.ys.ui.MapGjActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view and is then cast to the declared field type, so a layout id
   * bound to a different widget class fails here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.gv_date, "field 'mGvDate'");
    target.mGvDate = finder.castView(view, R.id.gv_date, "field 'mGvDate'");
    view = finder.findRequiredView(source, R.id.btn_gj, "field 'mBtnGj'");
    target.mBtnGj = finder.castView(view, R.id.btn_gj, "field 'mBtnGj'");
    view = finder.findRequiredView(source, R.id.cl_show, "field 'mClShow'");
    target.mClShow = finder.castView(view, R.id.cl_show, "field 'mClShow'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_cx_zd, "field 'mBtnCxZd'");
    target.mBtnCxZd = finder.castView(view, R.id.btn_cx_zd, "field 'mBtnCxZd'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
  }

  /**
   * Clears exactly the fields bind assigned; code that touches these views after this call will
   * see null.
   */
  @Override public void unbind(T target) {
    target.mLlBack = null;
    target.mapView = null;
    target.mGvDate = null;
    target.mBtnGj = null;
    target.mClShow = null;
    target.mTvTime = null;
    target.mBtnCancel = null;
    target.mBtnCxZd = null;
    target.mTvBack = null;
  }
}
