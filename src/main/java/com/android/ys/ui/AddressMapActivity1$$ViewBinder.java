/*
 * Binds the eight view fields that AddressMapActivity1 reads to views in its inflated layout, and
 * clears them again. bind looks up each id through the Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null so the views
 * are no longer referenced. The activity dereferences these fields in initView, so bind has to run
 * before that.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.android.ys.R;

public class AddressMapActivity1$$ViewBinder<T extends AddressMapActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it. The quoted field name is used in the
   * error text, so a layout missing any of these ids makes binding fail instead of leaving the
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.search, "field 'autoSearch'");
    target.autoSearch = finder.castView(view, R.id.search, "field 'autoSearch'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
  }

  /**
   * Nulls exactly the fields that bind assigned. Listeners the activity set on those views are
   * left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mMapView = null;
    target.listview = null;
    target.mTvRight = null;
    target.autoSearch = null;
    target.mLlCity = null;
    target.mTvCity = null;
  }
}
