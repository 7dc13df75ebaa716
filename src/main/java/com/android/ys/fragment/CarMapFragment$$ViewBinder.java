/*
 * Connects the fields of a CarMapFragment to views in its inflated layout, and later releases
 * them. bind looks up each view by its resource id in the given source, casts it to the field's
 * type and stores it on the target. unbind sets every field that bind assigned back to null. bind
 * must run after the layout exists and before the fragment touches any of these fields. unbind
 * must run only after the fragment has stopped using them.
 */
package com.android.ys.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.TextureMapView;
import com.android.ys.R;
import com.android.ys.utils.StatusBarHeightView;

/**
 * The generic bound lets the same binder serve CarMapFragment or any subclass of it. Because of
 * that, the fields it writes must not be private.
 */
public class CarMapFragment$$ViewBinder<T extends CarMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the source layout, so a layout without any
    // one of these ids fails here rather than later. The quoted text names the field in that
    // error. castView then checks that the found view matches the field's declared type.
    target.mapView = (TextureMapView) finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.ll_1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
    target.ll_2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
    target.ll_3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
    target.ll_4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_4, "field 'll_4'"), R.id.ll_4, "field 'll_4'");
    target.tv_4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'");
    target.tv_3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
    target.tv_2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
    target.tv_hc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hc, "field 'tv_hc'"), R.id.tv_hc, "field 'tv_hc'");
    target.tv_ys = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys'"), R.id.tv_ys, "field 'tv_ys'");
    target.tv_pd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pd, "field 'tv_pd'"), R.id.tv_pd, "field 'tv_pd'");
    target.tv_kx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kx, "field 'tv_kx'"), R.id.tv_kx, "field 'tv_kx'");
    target.mIvUpdate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_update, "field 'mIvUpdate'"), R.id.iv_update, "field 'mIvUpdate'");
    target.mIvLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mLlJt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_jt, "field 'mLlJt'"), R.id.ll_jt, "field 'mLlJt'");
    target.mTvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'"), R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mTvAddress1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address1, "field 'mTvAddress1'"), R.id.tv_address1, "field 'mTvAddress1'");
    target.mTvAddress2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address2, "field 'mTvAddress2'"), R.id.tv_address2, "field 'mTvAddress2'");
    target.mTvCarNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'"), R.id.tv_car_num, "field 'mTvCarNum'");
    target.mBtnGj = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_gj, "field 'mBtnGj'"), R.id.btn_gj, "field 'mBtnGj'");
    target.mTvDriver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver'"), R.id.tv_driver, "field 'mTvDriver'");
    // The field mTvPp is bound to the view with id tv_cp, not to an id named after the field.
    // Renaming either the field or the id means changing this line.
    target.mTvPp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cp, "field 'mTvPp'"), R.id.tv_cp, "field 'mTvPp'");
    target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    target.mTvTh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_th, "field 'mTvTh'"), R.id.tv_th, "field 'mTvTh'");
    target.mTvXh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xh, "field 'mTvXh'"), R.id.tv_xh, "field 'mTvXh'");
    target.mTvBc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bc, "field 'mTvBc'"), R.id.tv_bc, "field 'mTvBc'");
    target.mIvTopJt = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top_jt, "field 'mIvTopJt'"), R.id.iv_top_jt, "field 'mIvTopJt'");
    // Two ConstraintLayout fields come from different ids, mLlBottom from ll_bottom and cl_bottom
    // from cl_bottom. Keep them distinct, because the fragment shows and hides them separately.
    target.mLlBottom = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlCarList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car_list, "field 'mLlCarList'"), R.id.ll_car_list, "field 'mLlCarList'");
    // heightView must be a StatusBarHeightView in the layout, or the cast in castView fails.
    target.heightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.sbh_view, "field 'heightView'"), R.id.sbh_view, "field 'heightView'");
    target.mTvCarStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_status, "field 'mTvCarStatus'"), R.id.tv_car_status, "field 'mTvCarStatus'");
    // This is the last lookup. A field added to the fragment and the layout needs a matching line
    // here and a matching null in unbind.
    target.cl_bottom = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_bottom, "field 'cl_bottom'"), R.id.cl_bottom, "field 'cl_bottom'");
  }

  /**
   * Drops the fragment's references to the views, so the view tree can be freed while the fragment
   * object lives on. Any code that runs after this and touches these fields will hit null.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound, which makes it easier to check
    // that none is missed.
    target.mapView = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_4 = null;
    target.tv_3 = null;
    target.tv_2 = null;
    target.tv_1 = null;
    target.tv_hc = null;
    target.tv_ys = null;
    target.tv_pd = null;
    target.tv_kx = null;
    target.mIvUpdate = null;
    target.mIvLocation = null;
    target.mLlJt = null;
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mTvAddress1 = null;
    target.mTvAddress2 = null;
    target.mTvCarNum = null;
    target.mBtnGj = null;
    target.mTvDriver = null;
    target.mTvPp = null;
    target.mTvDate = null;
    target.mTvTh = null;
    target.mTvXh = null;
    target.mTvBc = null;
    target.mIvTopJt = null;
    target.mLlBottom = null;
    target.mLlCarList = null;
    target.heightView = null;
    target.mTvCarStatus = null;
    target.cl_bottom = null;
  }
}
