/*
 * Generated view binding that looks up the five views of BillGhsSettingActivity's layout by id,
 * casts them to their field types, and assigns them to the activity, then nulls them again on
 * unbind so the activity no longer holds references to the views.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;

public class BillGhsSettingActivity$$ViewBinder<T extends BillGhsSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout that lacks any of these ids fails at bind time rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * Clears exactly the five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mLvList = null;
    target.mBtnAdd = null;
    target.swipe = null;
  }
}
