/*
 * Binds HomeFragment1's view fields to the views of its inflated layout, and clears them again, as
 * the ButterKnife.ViewBinder for that fragment. bind looks up each resource id in the source that
 * ButterKnife passes in, casts the found view to the field's declared type and assigns it. unbind
 * sets the same fields back to null. Both methods must list the same fields, and each id and type
 * here must match the @Bind annotation on that field in HomeFragment1. bind has to run before any
 * fragment code reads these fields.
 */
package com.android.ys.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.DragFloatActionButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter T extends HomeFragment1, so the binder writes the fragment's package-private
 * view fields directly, without reflection.
 */
public class HomeFragment1$$ViewBinder<T extends HomeFragment1> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through finder.findRequiredView, which in ButterKnife throws an
   * IllegalStateException naming the "field ..." text when the id is missing from source. A layout
   * without one of these ids therefore fails here instead of leaving a null field, and castView
   * reports a wrong view type with the same text.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // This is the NestedScrollView that holds both home lists. Binding stops at the first missing
    // or mistyped view, so any fields after a failure stay unset.
    target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"),R.id.scrollView, "field 'scrollView'");
    // The field and id names differ here: the lookup uses R.id.swipe, so renaming the field does
    // not change which view is found.
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'mSwipeLayout'"),R.id.swipe, "field 'mSwipeLayout'");
    target.mIvMessage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'"), R.id.iv_message, "field 'mIvMessage'");
    // R.id.ll_ghs is stored in mLLOrder. The fragment's click handler switches on the id ll_ghs,
    // not on the field name.
    target.mLLOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ghs, "field 'mLLOrder'"),R.id.ll_ghs, "field 'mLLOrder'");
    target.mLLDriver = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.ll_driver, "field 'mLLDriver'"), R.id.ll_driver, "field 'mLLDriver'");
    target.mLlCar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car, "field 'mLlCar'"), R.id.ll_car, "field 'mLlCar'");
    target.mLLClient = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_client, "field 'mLLClient'"), R.id.ll_client,"field 'mLLClient'");
    target.mLLCw = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cw, "field 'mLLCw'"), R.id.ll_cw, "field 'mLLCw'");
    // The view is cast to the project's DragFloatActionButton, so the layout must declare that
    // custom class for this id.
    target.mFbaBtn = (DragFloatActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_btn, "field 'mFbaBtn'"), R.id.fab_btn, "field 'mFbaBtn'");
    // mlv and lv_jd (the last binding) are both XRecyclerView. The fragment gives each one its own
    // adapter after binding.
    target.mlv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
    // This RadioGroup holds the four rb_order buttons bound next. The fragment checks rb_order1
    // through the group by id, so those ids must stay inside this group.
    target.mRgOrderTime = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_order_time, "field 'mRgOrderTime'"),R.id.rg_order_time, "field 'mRgOrderTime'");
    target.mRbOrder1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_order1, "field 'mRbOrder1'"),R.id.rb_order1, "field 'mRbOrder1'");
    target.mRbOrder2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_order2, "field 'mRbOrder2'"),R.id.rb_order2, "field 'mRbOrder2'");
    target.mRbOrder3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_order3, "field 'mRbOrder3'"),R.id.rb_order3, "field 'mRbOrder3'");
    target.mRbOrder4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_order4, "field 'mRbOrder4'"), R.id.rb_order4, "field 'mRbOrder4'");
    // mTvCarTotal and mTvCarTotal1 are separate views with separate ids, and both are filled from
    // the car count response.
    target.mTvCarTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_total, "field 'mTvCarTotal'"),R.id.tv_car_total, "field 'mTvCarTotal'");
    target.mLlCarAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car_address, "field 'mLlCarAddress'"), R.id.ll_car_address, "field 'mLlCarAddress'");
    target.mTvCar4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car4, "field 'mTvCar4'"), R.id.tv_car4,"field 'mTvCar4'");
    target.mTvCar3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car3, "field 'mTvCar3'"),R.id.tv_car3, "field 'mTvCar3'");
    target.mTvCar2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car2, "field 'mTvCar2'"), R.id.tv_car2, "field 'mTvCar2'");
    target.mTvCar1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car1, "field 'mTvCar1'"), R.id.tv_car1, "field 'mTvCar1'");
    target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
    target.mLLinfor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_infor, "field 'mLLinfor'"), R.id.ll_infor,"field 'mLLinfor'");
    target.mTvInfor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_infor, "field 'mTvInfor'"),R.id.tv_infor, "field 'mTvInfor'");
    target.mTvInforContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_infor_content, "field 'mTvInforContent'"), R.id.tv_infor_content, "field 'mTvInforContent'");
    target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"),R.id.ll_search, "field 'mLlSearch'");
    target.mTvCarTotal1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_total1, "field 'mTvCarTotal1'"),R.id.tv_car_total1, "field 'mTvCarTotal1'");
    target.mLlCar4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car4, "field 'mLlCar4'"), R.id.ll_car4, "field 'mLlCar4'");
    target.mLlCar3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car3, "field 'mLlCar3'"), R.id.ll_car3, "field 'mLlCar3'");
    target.mLlCar2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car2, "field 'mLlCar2'"), R.id.ll_car2, "field 'mLlCar2'");
    target.mLlCar1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_car1, "field 'mLlCar1'"), R.id.ll_car1, "field 'mLlCar1'");
    target.mLlPro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pro, "field 'mLlPro'"), R.id.ll_pro, "field 'mLlPro'");
    target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    // mRlEmpty is the placeholder panel that the fragment shows when both of its lists are empty.
    target.mRlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
    target.mTvTj = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tj, "field 'mTvTj'"), R.id.tv_tj, "field 'mTvTj'");
    target.mTvPro1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro1, "field 'mTvPro1'"), R.id.tv_pro1, "field 'mTvPro1'");
    target.mTvPro2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro2, "field 'mTvPro2'"), R.id.tv_pro2, "field 'mTvPro2'");
    target.mTvPro3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro3, "field 'mTvPro3'"), R.id.tv_pro3, "field 'mTvPro3'");
    target.mTvPro4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro4, "field 'mTvPro4'"), R.id.tv_pro4, "field 'mTvPro4'");
    // The ids are tv_order_car1..4 while the fields are mTvCarOrder1..4, and the numbers match one
    // to one.
    target.mTvCarOrder1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_car1, "field 'mTvCarOrder1'"),R.id.tv_order_car1, "field 'mTvCarOrder1'");
    target.mTvCarOrder2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_car2, "field 'mTvCarOrder2'"),R.id.tv_order_car2, "field 'mTvCarOrder2'");
    target.mTvCarOrder3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_car3, "field 'mTvCarOrder3'"),R.id.tv_order_car3, "field 'mTvCarOrder3'");
    target.mTvCarOrder4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_car4, "field 'mTvCarOrder4'"),R.id.tv_order_car4, "field 'mTvCarOrder4'");
    target.mTvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title,"field 'mTvTitle'");
    target.mLlPlan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_plan, "field 'mLlPlan'"), R.id.ll_plan,"field 'mLlPlan'");
    target.mTvDjd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_djd, "field 'mTvDjd'"),R.id.tv_djd, "field 'mTvDjd'");
    // lv_jd uses the id's own name as its field name, unlike the m-prefixed fields above.
    target.lv_jd = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_jd, "field 'lv_jd'"),R.id.lv_jd, "field 'lv_jd'");
  }

  /**
   * Clears every field that bind set, so the fragment stops referencing the views. A field added
   * to bind but not here would keep pointing at its old view.
   */
  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order as in bind. Any later access from the fragment sees
    // null until bind runs again.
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
    target.mRbOrder3 = null;
    target.mRbOrder4 = null;
    target.mTvCarTotal = null;
    target.mLlCarAddress = null;
    target.mTvCar4 = null;
    target.mTvCar3 = null;
    target.mTvCar2 = null;
    target.mTvCar1 = null;
    target.mIvRight = null;
    target.mLLinfor = null;
    target.mTvInfor = null;
    target.mTvInforContent = null;
    target.mLlSearch = null;
    target.mTvCarTotal1 = null;
    target.mLlCar4 = null;
    target.mLlCar3 = null;
    target.mLlCar2 = null;
    target.mLlCar1 = null;
    target.mLlPro = null;
    target.mIvEmpty = null;
    target.mRlEmpty = null;
    target.mTvTj = null;
    target.mTvPro1 = null;
    target.mTvPro2 = null;
    target.mTvPro3 = null;
    target.mTvPro4 = null;
    target.mTvCarOrder1 = null;
    target.mTvCarOrder2 = null;
    target.mTvCarOrder3 = null;
    target.mTvCarOrder4 = null;
    target.mTvMore = null;
    target.mTvTitle = null;
    target.mLlPlan = null;
    target.mTvDjd = null;
    target.lv_jd = null;
  }
}
