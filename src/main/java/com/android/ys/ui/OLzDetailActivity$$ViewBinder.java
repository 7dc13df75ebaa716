/*
 * Connects the view fields of OLzDetailActivity to the views in its inflated layout: bind looks up
 * each resource id in source and stores the result in the matching field, and unbind sets those
 * same fields back to null. Every lookup is required, so a layout that lacks any one of these ids
 * makes bind fail instead of leaving a field null. The activity's code reads these fields directly
 * and depends on this class having filled them.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;

/**
 * The bound T may be OLzDetailActivity or any subclass of it, because the fields are reached
 * through target and only need to be visible from this package.
 */
public class OLzDetailActivity$$ViewBinder<T extends OLzDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair of calls: the first finds the view by id in source and the second casts it
   * to the declared type of the target field. The quoted text names the field and is used only in
   * the error raised when the id is missing or the cast does not match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup, and each assignment depends only on the call just
    // before it.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    // Here the field name and the layout id differ (mTvOrderNum against tv_12), so renaming either
    // one means changing the id argument and the description string together.
    view = finder.findRequiredView(source, R.id.tv_12, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_12, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_ydh, "field 'mTvYdh'");
    target.mTvYdh = finder.castView(view, R.id.tv_ydh, "field 'mTvYdh'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_cp, "field 'mTvCp'");
    target.mTvCp = finder.castView(view, R.id.tv_cp, "field 'mTvCp'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvTransPrice'");
    target.mTvTransPrice = finder.castView(view, R.id.tv_price, "field 'mTvTransPrice'");
    view = finder.findRequiredView(source, R.id.tv_11, "field 'mTv11'");
    target.mTv11 = finder.castView(view, R.id.tv_11, "field 'mTv11'");
    view = finder.findRequiredView(source, R.id.tv_10, "field 'mTv10'");
    target.mTv10 = finder.castView(view, R.id.tv_10, "field 'mTv10'");
    view = finder.findRequiredView(source, R.id.tv_thcj, "field 'mTvThcj'");
    target.mTvThcj = finder.castView(view, R.id.tv_thcj, "field 'mTvThcj'");
    view = finder.findRequiredView(source, R.id.ll_yj, "field 'mLlYj'");
    target.mLlYj = finder.castView(view, R.id.ll_yj, "field 'mLlYj'");
    // mLvYj, mLvCarType and mLvCar are cast to ListViewHeight, so the layout must declare that
    // widget class for these ids and not a plain ListView.
    view = finder.findRequiredView(source, R.id.lv_yj, "field 'mLvYj'");
    target.mLvYj = finder.castView(view, R.id.lv_yj, "field 'mLvYj'");
    view = finder.findRequiredView(source, R.id.iv_yj, "field 'mIvYj'");
    target.mIvYj = finder.castView(view, R.id.iv_yj, "field 'mIvYj'");
    // view4 is declared as a plain View, so it is assigned without the cast step that the other
    // fields use.
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.tv_cl_date, "field 'mTvClDate'");
    target.mTvClDate = finder.castView(view, R.id.tv_cl_date, "field 'mTvClDate'");
    view = finder.findRequiredView(source, R.id.tv_lz_num, "field 'mTvLzNum'");
    target.mTvLzNum = finder.castView(view, R.id.tv_lz_num, "field 'mTvLzNum'");
    view = finder.findRequiredView(source, R.id.tv_status_lz, "field 'mTvStatusLz'");
    target.mTvStatusLz = finder.castView(view, R.id.tv_status_lz, "field 'mTvStatusLz'");
    view = finder.findRequiredView(source, R.id.tv_com_lz, "field 'mTvComLz'");
    target.mTvComLz = finder.castView(view, R.id.tv_com_lz, "field 'mTvComLz'");
    view = finder.findRequiredView(source, R.id.tv_tj_date, "field 'mTvTjDate'");
    target.mTvTjDate = finder.castView(view, R.id.tv_tj_date, "field 'mTvTjDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_type_lz, "field 'mTvPayTypeLZ'");
    target.mTvPayTypeLZ = finder.castView(view, R.id.tv_pay_type_lz, "field 'mTvPayTypeLZ'");
    view = finder.findRequiredView(source, R.id.tv_remark_lz, "field 'mTvRemarkLz'");
    target.mTvRemarkLz = finder.castView(view, R.id.tv_remark_lz, "field 'mTvRemarkLz'");
    view = finder.findRequiredView(source, R.id.ll_lz, "field 'mLlLz'");
    target.mLlLz = finder.castView(view, R.id.ll_lz, "field 'mLlLz'");
    view = finder.findRequiredView(source, R.id.lv_car_type, "field 'mLvCarType'");
    target.mLvCarType = finder.castView(view, R.id.lv_car_type, "field 'mLvCarType'");
    view = finder.findRequiredView(source, R.id.lv_car, "field 'mLvCar'");
    target.mLvCar = finder.castView(view, R.id.lv_car, "field 'mLvCar'");
    view = finder.findRequiredView(source, R.id.iv_lz, "field 'mIvLz'");
    target.mIvLz = finder.castView(view, R.id.iv_lz, "field 'mIvLz'");
    view = finder.findRequiredView(source, R.id.tv_name_desc, "field 'mTvNameDesc'");
    target.mTvNameDesc = finder.castView(view, R.id.tv_name_desc, "field 'mTvNameDesc'");
    // Any field added here needs a matching line in unbind, or the activity keeps a reference to
    // that view after unbinding.
    view = finder.findRequiredView(source, R.id.iv_dkxd, "field 'mIvDkxd'");
    target.mIvDkxd = finder.castView(view, R.id.iv_dkxd, "field 'mIvDkxd'");
  }

  /**
   * Clears each field that bind set, in the same order, so the activity keeps no references to the
   * views. Any code that reads one of these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.swipe = null;
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mTvYdh = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mTvCp = null;
    target.mTvPayType = null;
    target.mTvRemark = null;
    target.mTvTransPrice = null;
    target.mTv11 = null;
    target.mTv10 = null;
    target.mTvThcj = null;
    target.mLlYj = null;
    target.mLvYj = null;
    target.mIvYj = null;
    target.view4 = null;
    target.mTvClDate = null;
    target.mTvLzNum = null;
    target.mTvStatusLz = null;
    target.mTvComLz = null;
    target.mTvTjDate = null;
    target.mTvPayTypeLZ = null;
    target.mTvRemarkLz = null;
    target.mLlLz = null;
    target.mLvCarType = null;
    target.mLvCar = null;
    target.mIvLz = null;
    target.mTvNameDesc = null;
    target.mIvDkxd = null;
  }
}
