/*
 * Binds OrderFragment's sliding tab strip and view pager from the layout root by id, each cast to
 * its field type and failing with the field name when an id is missing, and clears both fields on
 * unbind.
 */
package com.android.ys.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment$$ViewBinder<T extends OrderFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = (SlidingTabLayout) finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = (View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = (ViewPager) finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
  }

  @Override public void unbind(T target) {
    target.mTabAttention = null;
    target.mVpAttention = null;
  }
}
