/*
 * Binds the home screen's views from a layout onto a HomeFragment and releases them again, using
 * ButterKnife's Finder to look up each view by resource id. bind looks up every view in turn and
 * casts it to the type of the matching fragment field, then writes it straight into that field.
 * This is why those fields in HomeFragment are package-private rather than private. unbind sets
 * the same fields back to null. bind must therefore run before the fragment touches any of its
 * views, and unbind only after it stops touching them.
 */
package com.android.ys.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * Type parameter T lets the same binder serve HomeFragment or any subclass of it, since each field
 * is reached through the target reference.
 */
public class HomeFragment$$ViewBinder<T extends com.android.ys.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs findRequiredView then castView once per field, so each field receives the view whose id
   * sits next to it, for example R.id.swipe goes into mSwipeLayout. findRequiredView fails with an
   * exception that quotes the description string when the id is absent from source, so a layout
   * missing any of these ids stops binding at that point. castView fails the same way when the
   * found view is not the field's type. The description string only feeds those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses the one local view variable. It is looked up and then immediately cast and
    // stored, so nothing depends on a lookup from an earlier step.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    // The id ll_ghs goes into mLLOrder; the id and the field name differ here, and
    // HomeFragment.onClick switches on R.id.ll_ghs for this tile.
    view = finder.findRequiredView(source, R.id.ll_ghs, "field 'mLLOrder'");
    target.mLLOrder = finder.castView(view, R.id.ll_ghs, "field 'mLLOrder'");
    view = finder.findRequiredView(source, R.id.ll_driver, "field 'mLLDriver'");
    target.mLLDriver = finder.castView(view, R.id.ll_driver, "field 'mLLDriver'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'mLlCar'");
    target.mLlCar = finder.castView(view, R.id.ll_car, "field 'mLlCar'");
    view = finder.findRequiredView(source, R.id.ll_client, "field 'mLLClient'");
    target.mLLClient = finder.castView(view, R.id.ll_client, "field 'mLLClient'");
    view = finder.findRequiredView(source, R.id.ll_cw, "field 'mLLCw'");
    target.mLLCw = finder.castView(view, R.id.ll_cw, "field 'mLLCw'");
    view = finder.findRequiredView(source, R.id.fab_btn, "field 'mFbaBtn'");
    target.mFbaBtn = finder.castView(view, R.id.fab_btn, "field 'mFbaBtn'");
    // mlv must be the list widget type declared on the fragment; a different widget under R.id.lv
    // makes castView fail.
    view = finder.findRequiredView(source, R.id.lv, "field 'mlv'");
    target.mlv = finder.castView(view, R.id.lv, "field 'mlv'");
    // The radio group and its two buttons are bound separately, so the fragment can listen on the
    // group and restyle each button on its own.
    view = finder.findRequiredView(source, R.id.rg_order_time, "field 'mRgOrderTime'");
    target.mRgOrderTime = finder.castView(view, R.id.rg_order_time, "field 'mRgOrderTime'");
    view = finder.findRequiredView(source, R.id.rb_order1, "field 'mRbOrder1'");
    target.mRbOrder1 = finder.castView(view, R.id.rb_order1, "field 'mRbOrder1'");
    view = finder.findRequiredView(source, R.id.rb_order2, "field 'mRbOrder2'");
    target.mRbOrder2 = finder.castView(view, R.id.rb_order2, "field 'mRbOrder2'");
    // The car summary block: one total label, one address row, four count labels. The matching
    // clickable rows come further down.
    view = finder.findRequiredView(source, R.id.tv_car_total, "field 'mTvCarTotal'");
    target.mTvCarTotal = finder.castView(view, R.id.tv_car_total, "field 'mTvCarTotal'");
    view = finder.findRequiredView(source, R.id.ll_car_address, "field 'mLlCarAddress'");
    target.mLlCarAddress = finder.castView(view, R.id.ll_car_address, "field 'mLlCarAddress'");
    view = finder.findRequiredView(source, R.id.tv_car4, "field 'mTvCar4'");
    target.mTvCar4 = finder.castView(view, R.id.tv_car4, "field 'mTvCar4'");
    view = finder.findRequiredView(source, R.id.tv_car3, "field 'mTvCar3'");
    target.mTvCar3 = finder.castView(view, R.id.tv_car3, "field 'mTvCar3'");
    view = finder.findRequiredView(source, R.id.tv_car2, "field 'mTvCar2'");
    target.mTvCar2 = finder.castView(view, R.id.tv_car2, "field 'mTvCar2'");
    view = finder.findRequiredView(source, R.id.tv_car1, "field 'mTvCar1'");
    target.mTvCar1 = finder.castView(view, R.id.tv_car1, "field 'mTvCar1'");
    // The driver summary block: two total labels, one address row, four count labels. It mirrors
    // the car block above.
    view = finder.findRequiredView(source, R.id.tv_driver_total, "field 'mTvDriverTotal'");
    target.mTvDriverTotal = finder.castView(view, R.id.tv_driver_total, "field 'mTvDriverTotal'");
    view = finder.findRequiredView(source, R.id.tv_driver_total1, "field 'mTvDriverTotal1'");
    target.mTvDriverTotal1 = finder.castView(view, R.id.tv_driver_total1, "field 'mTvDriverTotal1'");
    view = finder.findRequiredView(source, R.id.ll_driver_address, "field 'mLLDriverAddress'");
    target.mLLDriverAddress = finder.castView(view, R.id.ll_driver_address, "field 'mLLDriverAddress'");
    view = finder.findRequiredView(source, R.id.tv_driver4, "field 'mTvDriver4'");
    target.mTvDriver4 = finder.castView(view, R.id.tv_driver4, "field 'mTvDriver4'");
    view = finder.findRequiredView(source, R.id.tv_driver3, "field 'mTvDriver3'");
    target.mTvDriver3 = finder.castView(view, R.id.tv_driver3, "field 'mTvDriver3'");
    view = finder.findRequiredView(source, R.id.tv_driver2, "field 'mTvDriver2'");
    target.mTvDriver2 = finder.castView(view, R.id.tv_driver2, "field 'mTvDriver2'");
    view = finder.findRequiredView(source, R.id.tv_driver1, "field 'mTvDriver1'");
    target.mTvDriver1 = finder.castView(view, R.id.tv_driver1, "field 'mTvDriver1'");
    // The four order count labels. They are bound in descending order here, which does not affect
    // the result because each lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_order4, "field 'mTvOrder4'");
    target.mTvOrder4 = finder.castView(view, R.id.tv_order4, "field 'mTvOrder4'");
    view = finder.findRequiredView(source, R.id.tv_order3, "field 'mTvOrder3'");
    target.mTvOrder3 = finder.castView(view, R.id.tv_order3, "field 'mTvOrder3'");
    view = finder.findRequiredView(source, R.id.tv_order2, "field 'mTvOrder2'");
    target.mTvOrder2 = finder.castView(view, R.id.tv_order2, "field 'mTvOrder2'");
    view = finder.findRequiredView(source, R.id.tv_order1, "field 'mTvOrder1'");
    target.mTvOrder1 = finder.castView(view, R.id.tv_order1, "field 'mTvOrder1'");
    // The notice strip, its close label and its content label.
    view = finder.findRequiredView(source, R.id.ll_infor, "field 'mLLinfor'");
    target.mLLinfor = finder.castView(view, R.id.ll_infor, "field 'mLLinfor'");
    view = finder.findRequiredView(source, R.id.tv_infor, "field 'mTvInfor'");
    target.mTvInfor = finder.castView(view, R.id.tv_infor, "field 'mTvInfor'");
    view = finder.findRequiredView(source, R.id.tv_infor_content, "field 'mTvInforContent'");
    target.mTvInforContent = finder.castView(view, R.id.tv_infor_content, "field 'mTvInforContent'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.tv_car_total1, "field 'mTvCarTotal1'");
    target.mTvCarTotal1 = finder.castView(view, R.id.tv_car_total1, "field 'mTvCarTotal1'");
    // The four clickable car rows, each bound to its own field so the fragment can give each one
    // the click listener.
    view = finder.findRequiredView(source, R.id.ll_car4, "field 'mLlCar4'");
    target.mLlCar4 = finder.castView(view, R.id.ll_car4, "field 'mLlCar4'");
    view = finder.findRequiredView(source, R.id.ll_car3, "field 'mLlCar3'");
    target.mLlCar3 = finder.castView(view, R.id.ll_car3, "field 'mLlCar3'");
    view = finder.findRequiredView(source, R.id.ll_car2, "field 'mLlCar2'");
    target.mLlCar2 = finder.castView(view, R.id.ll_car2, "field 'mLlCar2'");
    view = finder.findRequiredView(source, R.id.ll_car1, "field 'mLlCar1'");
    target.mLlCar1 = finder.castView(view, R.id.ll_car1, "field 'mLlCar1'");
    view = finder.findRequiredView(source, R.id.ll_driver1, "field 'mLlDriver1'");
    target.mLlDriver1 = finder.castView(view, R.id.ll_driver1, "field 'mLlDriver1'");
    view = finder.findRequiredView(source, R.id.ll_driver2, "field 'mLlDriver2'");
    target.mLlDriver2 = finder.castView(view, R.id.ll_driver2, "field 'mLlDriver2'");
    view = finder.findRequiredView(source, R.id.ll_driver3, "field 'mLlDriver3'");
    target.mLlDriver3 = finder.castView(view, R.id.ll_driver3, "field 'mLlDriver3'");
    view = finder.findRequiredView(source, R.id.ll_driver4, "field 'mLlDriver4'");
    target.mLlDriver4 = finder.castView(view, R.id.ll_driver4, "field 'mLlDriver4'");
    // The four clickable order rows. Each one sends a different page switch when tapped.
    view = finder.findRequiredView(source, R.id.ll_order1, "field 'mLlOrder1'");
    target.mLlOrder1 = finder.castView(view, R.id.ll_order1, "field 'mLlOrder1'");
    view = finder.findRequiredView(source, R.id.ll_order2, "field 'mLlOrder2'");
    target.mLlOrder2 = finder.castView(view, R.id.ll_order2, "field 'mLlOrder2'");
    view = finder.findRequiredView(source, R.id.ll_order3, "field 'mLlOrder3'");
    target.mLlOrder3 = finder.castView(view, R.id.ll_order3, "field 'mLlOrder3'");
    view = finder.findRequiredView(source, R.id.ll_order4, "field 'mLlOrder4'");
    target.mLlOrder4 = finder.castView(view, R.id.ll_order4, "field 'mLlOrder4'");
    view = finder.findRequiredView(source, R.id.iv_order_jh, "field 'mIvOrderJh'");
    target.mIvOrderJh = finder.castView(view, R.id.iv_order_jh, "field 'mIvOrderJh'");
    // The empty-state image and container, which the fragment shows in place of the list when
    // there are no orders.
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_tj, "field 'mTvTj'");
    target.mTvTj = finder.castView(view, R.id.tv_tj, "field 'mTvTj'");
  }

  /**
   * Nulls every field that bind assigned, and no others, so the fragment stops holding the views
   * after unbinding. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // From here the fields follow the same order as in bind, which makes a missing pair easy to
    // spot when comparing the two methods.
    target.scrollView = null;
    target.mSwipeLayout = null;
    target.mIvMessage = null;
    target.mLLOrder = null;
    target.mLLDriver = null;
    target.mLlCar = null;
    target.mLLClient = null;
    target.mLLCw = null;
    target.mFbaBtn = null;
    target.mlv = null;
    target.mRgOrderTime = null;
    target.mRbOrder1 = null;
    target.mRbOrder2 = null;
    target.mTvCarTotal = null;
    target.mLlCarAddress = null;
    target.mTvCar4 = null;
    target.mTvCar3 = null;
    target.mTvCar2 = null;
    target.mTvCar1 = null;
    target.mTvDriverTotal = null;
    target.mTvDriverTotal1 = null;
    target.mLLDriverAddress = null;
    target.mTvDriver4 = null;
    target.mTvDriver3 = null;
    target.mTvDriver2 = null;
    target.mTvDriver1 = null;
    target.mTvOrder4 = null;
    target.mTvOrder3 = null;
    target.mTvOrder2 = null;
    target.mTvOrder1 = null;
    target.mLLinfor = null;
    target.mTvInfor = null;
    target.mTvInforContent = null;
    target.mLlSearch = null;
    target.mTvCarTotal1 = null;
    target.mLlCar4 = null;
    target.mLlCar3 = null;
    target.mLlCar2 = null;
    target.mLlCar1 = null;
    target.mLlDriver1 = null;
    target.mLlDriver2 = null;
    target.mLlDriver3 = null;
    target.mLlDriver4 = null;
    target.mLlOrder1 = null;
    target.mLlOrder2 = null;
    target.mLlOrder3 = null;
    target.mLlOrder4 = null;
    target.mIvOrderJh = null;
    target.mIvEmpty = null;
    target.mRlEmpty = null;
    target.mTvTj = null;
  }
}
