/*
 * Binds four views of the RzCardPlanActivity layout into its package-visible fields and clears
 * them again. bind looks up each id in source through the finder and casts it to the field's type.
 * unbind sets every field back to null, so the activity stops referencing its views.
 */
package com.android.ys.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class RzCardPlanActivity$$ViewBinder<T extends RzCardPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAdd = null;
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTv2 = null;
  }
}
