/*
 * Binds the five view fields of BillAddressSettingActivity from the layout and clears them again.
 * bind looks up each required view by its resource ID through the Finder, casts it to the field's
 * type and assigns it to the target. unbind nulls the same five fields. The activity's initView
 * dereferences these fields, so bind has to run before it.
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

public class BillAddressSettingActivity$$ViewBinder<T extends BillAddressSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the layout, and the quoted field name is
    // used in that error message; castView fails the same way if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = (ListViewHeight) finder.castView(view, R.id.lv_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the target no longer references its views once unbound.
    target.mLlback = null;
    target.mTvTitle = null;
    target.mLvList = null;
    target.mBtnAdd = null;
    target.swipe = null;
  }
}
