/*
 * Binds TaskFragment's common tab layout, view pager and search icon from the layout root by id
 * into its package-private fields, each cast to its field type, with ButterKnife failing with the
 * field name when an id is missing. Unbind clears all three references.
 */
package com.android.ys.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.CommonTabLayout;

public class TaskFragment$$ViewBinder<T extends TaskFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'");
    target.mTabAttention = (CommonTabLayout) finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
    view = (View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'");
    target.mVpAttention = (ViewPager) finder.castView(view, R.id.vp_attention, "field 'mVpAttention'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
  }

  @Override public void unbind(T target) {
    target.mTabAttention = null;
    target.mVpAttention = null;
    target.mIvSearch = null;
  }
}
