/*
 * Looks up each required view in the activity's layout by resource id, casts it to the widget type
 * of the matching field and stores it on the target activity. unbind sets those same fields back
 * to null. Every lookup and cast passes a field description, so the finder can name the field when
 * a view is missing or has the wrong type. The target's view fields hold usable widgets only
 * between bind and unbind.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class GhsAddActivity$$ViewBinder<T extends com.android.ys.ui.GhsAddActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view variable is reused for each lookup. findRequiredView asks for a required
    // view, so a missing id makes the finder fail instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = (View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (TextView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override 
  public void unbind(T target) {
    // Clearing every bound field lets the widgets be released with the activity; any later use of
    // these fields sees null.
    target.mLlback = null;
    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mTvAdd = null;
    target.mIvSearch = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.lv = null;
  }
}
