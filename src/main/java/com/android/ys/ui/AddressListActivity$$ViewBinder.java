/*
 * Binds the address list screen's views to its fields. bind looks up each view by id and casts it
 * to the field's type, and unbind clears the same seven fields.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    // castView converts the found View to the declared field type, so a layout whose view at this
    // id has a different class fails here rather than later in the activity.
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_address, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
  }

  /**
   * unbind nulls exactly the fields that bind set, so the activity stops holding references to
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLv = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mSwipe = null;
  }
}
