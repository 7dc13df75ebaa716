/*
 * Binds the three views MainOrderFragment1 reads (the tab strip, the pager and the search icon) by
 * resource id, and clears them again on unbind. Each lookup is required, so a layout lacking any
 * of these ids fails at bind time instead of leaving a null field.
 */
package com.android.ys.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MainOrderFragment1$$ViewBinder<T extends com.android.ys.fragment.MainOrderFragment1> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = (SlidingTabLayout) finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = (ViewPager) finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
  }

  /**
   * Nulls the fields so the fragment keeps no references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTabAttention = null;
    target.mVpAttention = null;
    target.mIvSearch = null;
  }
}
