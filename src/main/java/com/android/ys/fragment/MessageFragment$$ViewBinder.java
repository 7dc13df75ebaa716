/*
 * Looks up the empty-state container and its image in MessageFragment's view by resource id,
 * failing if either is absent, and nulls both fields on unbind. MessageFragment calls methods on
 * these fields during its view setup, so binding must happen first.
 */
package com.android.ys.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.ys.R;

public class MessageFragment$$ViewBinder<T extends com.android.ys.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mRlEmpty = null;
    target.mIvEmpty = null;
  }
}
