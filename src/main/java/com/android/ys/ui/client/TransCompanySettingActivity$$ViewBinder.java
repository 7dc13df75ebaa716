/*
 * Connects the fourteen view fields of TransCompanySettingActivity to its layout. bind looks each
 * view up by resource id in source through the ButterKnife Finder and casts it to the field's
 * type. unbind sets the same fields back to null so the activity no longer holds its views.
 */
package com.android.ys.ui.client;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TransCompanySettingActivity$$ViewBinder<T extends TransCompanySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description so ButterKnife can name the field when a required view
   * is missing or has the wrong class; binding fails at that point rather than leaving a field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.mLlback = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'"), R.id.top_ll_back, "field 'mLlback'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
    // tv_top_right is cast to an ImageView, so the activity can only treat mTvRight as an image,
    // whatever its name suggests.
    target.mTvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'"), R.id.tv_top_right, "field 'mTvRight'");
    target.swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    target.mlv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
    target.mRlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
    target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    target.mTvAddEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAddEmpty'"), R.id.tv_add_empty, "field 'mTvAddEmpty'");
    target.mIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
    target.mTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
    // mTvTotal is the view with id tv_top_left, the view setListData writes the total count into.
    target.mTvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTotal'"), R.id.tv_top_left, "field 'mTvTotal'");
  }

  /**
   * Mirrors bind field for field; a view added to bind must also be nulled here, or the activity
   * keeps a reference to it after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.swipe = null;
    target.mlv = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mTvAddEmpty = null;
    target.mIvSearch = null;
    target.mLlSearch = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mTvCancel = null;
    target.mTvTotal = null;
  }
}
