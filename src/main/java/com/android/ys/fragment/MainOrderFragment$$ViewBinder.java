/*
 * Binds MainOrderFragment's tab strip, pager and search icon by view id, and unbind clears those
 * three fields again.
 */
package com.android.ys.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MainOrderFragment$$ViewBinder<T extends MainOrderFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, and castView casts the view to each field's declared type.
        target.mTabAttention = finder.castView((View) finder.findRequiredView(source, R.id.tabs_attention, "field 'mTabAttention'"), R.id.tabs_attention, "field 'mTabAttention'");
        target.mVpAttention = finder.castView((View) finder.findRequiredView(source, R.id.vp_attention, "field 'mVpAttention'"), R.id.vp_attention, "field 'mVpAttention'");
        target.mIvSearch = finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    }

    @Override
    public void unbind(T target)
    {
        target.mTabAttention = null;
        target.mVpAttention = null;
        target.mIvSearch = null;
    }
}
