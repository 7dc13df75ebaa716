/*
 * Connects SearchResultActivity's view fields to the views of its inflated layout, and later
 * releases them. bind looks up each required view by its resource id through the ButterKnife
 * Finder and casts it to the field's declared type. unbind sets the same fields back to null. The
 * activity's initView reads these fields, so bind has to have run before it, and no field may be
 * used after unbind.
 */
package com.android.ys.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Assigns the target's fields directly, so each bound field in SearchResultActivity has to stay
 * non-private and keep a type compatible with the cast used here.
 */
public class SearchResultActivity$$ViewBinder<T extends com.android.ys.ui.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Binds the 23 fields one view at a time. The string passed with each id is the field
	 * description that the Finder reports when the lookup or cast fails.
	 */
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and its value is only needed until the
    // following castView call.
    View view;
    // findRequiredView fails when the id is absent from the source, so every id bound here must
    // exist in the layout the activity sets. castView then fails if the view found is not of the
    // field's type.
    view = (View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = (LinearLayout) finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = (View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    // The list is cast to the XRecyclerView library type, which the activity needs for its header,
    // load-more and no-more calls.
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = (XRecyclerView) finder.castView(view, R.id.lv, "field 'mLv'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = (View) finder.findRequiredView(source, R.id.dl_choose, "field 'mDlChoose'");
    target.mDlChoose = (DrawerLayout) finder.castView(view, R.id.dl_choose, "field 'mDlChoose'");
    view = (View) finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver'");
    target.mTvDriver = (TextView) finder.castView(view, R.id.tv_driver, "field 'mTvDriver'");
    view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
    target.mTvCar = (TextView) finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view = (View) finder.findRequiredView(source, R.id.tv_product, "field 'mTvPro'");
    target.mTvPro = (TextView) finder.castView(view, R.id.tv_product, "field 'mTvPro'");
    view = (View) finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
    target.mTvClient = (TextView) finder.castView(view, R.id.tv_client, "field 'mTvClient'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = (View) finder.findRequiredView(source, R.id.rl_client, "field 'mRlClient'");
    target.mRlClient = (RelativeLayout) finder.castView(view, R.id.rl_client, "field 'mRlClient'");
    view = (View) finder.findRequiredView(source, R.id.rl_pro, "field 'mRlPro'");
    target.mRlPro = (RelativeLayout) finder.castView(view, R.id.rl_pro, "field 'mRlPro'");
    view = (View) finder.findRequiredView(source, R.id.rl_car, "field 'mRlCar'");
    target.mRlCar = (RelativeLayout) finder.castView(view, R.id.rl_car, "field 'mRlCar'");
    view = (View) finder.findRequiredView(source, R.id.rl_driver, "field 'mRlDriver'");
    target.mRlDriver = (RelativeLayout) finder.castView(view, R.id.rl_driver, "field 'mRlDriver'");
    view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    // The status tab list is a plain support RecyclerView, unlike mLv above.
    view = (View) finder.findRequiredView(source, R.id.rv_status, "field 'mRvStatus'");
    target.mRvStatus = (RecyclerView) finder.castView(view, R.id.rv_status, "field 'mRvStatus'");
    view = (View) finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_car, "field 'mTvSelectCar'");
    target.mTvSelectCar = (TextView) finder.castView(view, R.id.tv_select_car, "field 'mTvSelectCar'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_driver, "field 'mTvSelectDriver'");
    target.mTvSelectDriver = (TextView) finder.castView(view, R.id.tv_select_driver, "field 'mTvSelectDriver'");
  }

  /**
   * Nulls exactly the 23 fields that bind assigned, dropping the target's references to its views.
   * References the activity copied elsewhere, such as the header texts tv_1 to tv_4, are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mLv = null;
    target.mIvRight = null;
    target.mDlChoose = null;
    target.mTvDriver = null;
    target.mTvCar = null;
    target.mTvPro = null;
    target.mTvClient = null;
    target.mTvTime = null;
    target.mEtSearch = null;
    target.mRlTime = null;
    target.mRlClient = null;
    target.mRlPro = null;
    target.mRlCar = null;
    target.mRlDriver = null;
    target.mTvReset = null;
    target.mTvSearch = null;
    target.mRvStatus = null;
    target.mRlEmpty = null;
    target.mIvEmpty = null;
    target.mTvSelectCar = null;
    target.mTvSelectDriver = null;
  }
}
