/*
 * Wires CarFragment's two view fields to the layout: bind finds each required view by id, casts it
 * to the field's type and stores it on the target, and unbind sets both fields back to null.
 */
package com.android.ys.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the quoted field in the error.
    view = finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = (SlidingTabLayout) finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = (ViewPager) finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
  }

  @Override
  public void unbind(T target) {
    target.mTabAttention = null;
    target.mVpAttention = null;
  }
}
