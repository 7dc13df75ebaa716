/*
 * Butter Knife binder that fills the eight view fields of GhsAddActivity from its layout and
 * clears them again. bind finds each id through the finder, which requires the view to exist and
 * casts it to the field type, naming the field in any error. unbind sets the same eight fields
 * back to null so the activity stops holding those views.
 */
package com.android.ys.ui.client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class GhsAddActivity$$ViewBinder<T extends com.android.ys.ui.client.GhsAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Has to run before GhsAddActivity.initView reads these fields, which are null until then.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mLlback = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'"), R.id.top_ll_back, "field 'mLlback'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mTvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'"), R.id.tv_add, "field 'mTvAdd'");
    // iv_search is cast to TextView to match the field's declared type in the activity.
    target.mIvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mRlEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'"), R.id.rl_empty, "field 'mRlEmpty'");
    target.mIvEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    target.lv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
  }

  /**
   * Each field bound above is cleared here; a new field needs a line in both methods.
   */
  @Override public void unbind(T target) {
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
