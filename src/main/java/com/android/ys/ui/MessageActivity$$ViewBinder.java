/*
 * Connects MessageActivity's four view fields to its layout: the back row, the segment tabs, the
 * pager and the top-right text. bind finds each id as a required view and casts it to the field's
 * type, naming the field in any error. unbind sets all four fields back to null.
 */
package com.android.ys.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MessageActivity$$ViewBinder<T extends com.android.ys.ui.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
  }

  /**
   * After this call, any listener that still reads these fields would see null.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTabAttention = null;
    target.mVpAttention = null;
    target.mTvRight = null;
  }
}
