/*
 * Binds the order list fragment's four views from a layout root into its package-private fields
 * and clears them again on unbind. Each view is looked up by id and cast to its field's type, and
 * ButterKnife's findRequiredView fails with a message naming the field when an id is missing from
 * the layout.
 */
package com.android.ys.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewOrderFragment$$ViewBinder<T extends NewOrderFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = (View) finder.findRequiredView(source, R.id.xrv_list, "field 'mlv'");
    target.mlv = (XRecyclerView) finder.castView(view, R.id.xrv_list, "field 'mlv'");
    view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
  }

  /**
   * Drops all four view references so the fragment holds no views once its layout is torn down.
   */
  @Override public void unbind(T target) {
    target.swipe = null;
    target.mlv = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
  }
}
