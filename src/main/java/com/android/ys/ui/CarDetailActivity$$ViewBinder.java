/*
 * Connects the view fields of the car detail screen to views in its inflated layout, and later
 * clears them. bind looks up each view by resource id through the finder and casts it to the
 * field's declared type. unbind sets the same fields back to null. So bind must run before the
 * activity touches any of these fields, and unbind only after the activity is done with them.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.TextureMapView;
import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Bounding T by CarDetailActivity lets the binder write that class's package-private view fields
 * directly, including on a subclass.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the activity itself. findRequiredView fails
   * when an id is absent from the layout instead of leaving the field null. The quoted text names
   * the field for that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup before its cast result is stored.
    View view;
    // The cast target is the declared type of the field being assigned, so a layout view of a
    // different class at this id fails the cast.
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLLBack'");
    target.mLLBack = finder.castView(view, R.id.top_ll_back, "field 'mLLBack'");
    view = finder.findRequiredView(source, R.id.iv_card2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv_card2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.iv_card1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv_card1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'mTvLastDriver'");
    target.mTvLastDriver = finder.castView(view, R.id.tv_driver, "field 'mTvLastDriver'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
    target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_paidan, "field 'mTvPaidan'");
    target.mTvPaidan = finder.castView(view, R.id.tv_paidan, "field 'mTvPaidan'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // The map view is bound like any other view; its lifecycle calls are made by the activity.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_leix, "field 'mTvLeix'");
    target.mTvLeix = finder.castView(view, R.id.tv_leix, "field 'mTvLeix'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'mIvTel'");
    target.mIvTel = finder.castView(view, R.id.iv_tel, "field 'mIvTel'");
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
    target.mTvReject = finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    view = finder.findRequiredView(source, R.id.tv_driver_bind, "field 'mTvDriverBind'");
    target.mTvDriverBind = finder.castView(view, R.id.tv_driver_bind, "field 'mTvDriverBind'");
    view = finder.findRequiredView(source, R.id.ll_11, "field 'mLL11'");
    target.mLL11 = finder.castView(view, R.id.ll_11, "field 'mLL11'");
    view = finder.findRequiredView(source, R.id.tv_driver_desc, "field 'mTvDriverDesc'");
    target.mTvDriverDesc = finder.castView(view, R.id.tv_driver_desc, "field 'mTvDriverDesc'");
    // The SwipeRefreshLayout at this id is what the activity wires its pull-to-refresh listener
    // to.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'mLl2'");
    target.mLl2 = finder.castView(view, R.id.ll_2, "field 'mLl2'");
    view = finder.findRequiredView(source, R.id.rl_car_rz, "field 'mRlCarRz'");
    target.mRlCarRz = finder.castView(view, R.id.rl_car_rz, "field 'mRlCarRz'");
    view = finder.findRequiredView(source, R.id.iv_jt, "field 'mIvjt'");
    target.mIvjt = finder.castView(view, R.id.iv_jt, "field 'mIvjt'");
    view = finder.findRequiredView(source, R.id.iv_order_jt, "field 'mIvOrderJt'");
    target.mIvOrderJt = finder.castView(view, R.id.iv_order_jt, "field 'mIvOrderJt'");
    view = finder.findRequiredView(source, R.id.tv_11, "field 'mTV11'");
    target.mTV11 = finder.castView(view, R.id.tv_11, "field 'mTV11'");
    view = finder.findRequiredView(source, R.id.tv_look_map, "field 'mTvLookMap'");
    target.mTvLookMap = finder.castView(view, R.id.tv_look_map, "field 'mTvLookMap'");
    // The id rv_list is bound to the field mlv, so the view at this id must be an XRecyclerView.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mlv'");
    target.mlv = finder.castView(view, R.id.rv_list, "field 'mlv'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds its views; none of these fields
   * may be used after this call.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLLBack = null;
    target.mIv2 = null;
    target.mIv1 = null;
    target.mTvLocation = null;
    target.mTvLastDriver = null;
    target.mTvWeight = null;
    target.mTvType = null;
    target.mTvCarNum = null;
    target.mTvPaidan = null;
    target.mTvStatus = null;
    target.mapView = null;
    target.mTvRight = null;
    target.mTvLeix = null;
    target.mIvTel = null;
    target.mTvReject = null;
    target.mTvDriverBind = null;
    target.mLL11 = null;
    target.mTvDriverDesc = null;
    target.swipe = null;
    target.mLl2 = null;
    target.mRlCarRz = null;
    target.mIvjt = null;
    target.mIvOrderJt = null;
    target.mTV11 = null;
    target.mTvLookMap = null;
    target.mlv = null;
  }
}
