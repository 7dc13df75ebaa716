/*
 * Binds the 24 views of the search screen's layout to SearchActivity's package-private fields, and
 * later clears them. bind finds each view by its R.id in the given source through the ButterKnife
 * Finder and casts it to the field's declared type. unbind sets the same fields back to null. The
 * activity's setup code dereferences these fields, so bind must run against a layout that holds
 * every id before that setup runs.
 */
package com.android.ys.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.flowtag.FlowTagLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets the binder serve SearchActivity or any subclass of it. It writes the
 * fields directly, which only works because the binder is in the same package as the activity.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first finds the view and then casts
    // it. The quoted field name is passed only so that a failure message can say which field could
    // not be bound.
    View view;
    // findRequiredView fails when the layout lacks the id rather than returning null. A missing or
    // renamed view therefore surfaces here, not as a null field later in the activity.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    // castView casts to the declared type of mTvDelete, a TextView, so an id that points at a
    // different widget class fails at this line.
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.ftl_search, "field 'mFtlSearch'");
    target.mFtlSearch = finder.castView(view, R.id.ftl_search, "field 'mFtlSearch'");
    view = finder.findRequiredView(source, R.id.lv_driver, "field 'mLvDriver'");
    target.mLvDriver = finder.castView(view, R.id.lv_driver, "field 'mLvDriver'");
    view = finder.findRequiredView(source, R.id.ll_driver, "field 'mLlDriver'");
    target.mLlDriver = finder.castView(view, R.id.ll_driver, "field 'mLlDriver'");
    view = finder.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver'");
    target.mIvDriver = finder.castView(view, R.id.iv_driver, "field 'mIvDriver'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'mLlCar'");
    target.mLlCar = finder.castView(view, R.id.ll_car, "field 'mLlCar'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'");
    target.mIvCar = finder.castView(view, R.id.iv_car, "field 'mIvCar'");
    view = finder.findRequiredView(source, R.id.lv_car, "field 'mLvCar'");
    target.mLvCar = finder.castView(view, R.id.lv_car, "field 'mLvCar'");
    view = finder.findRequiredView(source, R.id.ll_client, "field 'mLlClient'");
    target.mLlClient = finder.castView(view, R.id.ll_client, "field 'mLlClient'");
    view = finder.findRequiredView(source, R.id.iv_client, "field 'mIvClient'");
    target.mIvClient = finder.castView(view, R.id.iv_client, "field 'mIvClient'");
    view = finder.findRequiredView(source, R.id.lv_client, "field 'mLvClient'");
    target.mLvClient = finder.castView(view, R.id.lv_client, "field 'mLvClient'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'");
    target.mLlOrder = finder.castView(view, R.id.ll_order, "field 'mLlOrder'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.lv_order, "field 'mLvOrder'");
    target.mLvOrder = finder.castView(view, R.id.lv_order, "field 'mLvOrder'");
    view = finder.findRequiredView(source, R.id.ll_order_trans, "field 'mLlOrderTrans'");
    target.mLlOrderTrans = finder.castView(view, R.id.ll_order_trans, "field 'mLlOrderTrans'");
    view = finder.findRequiredView(source, R.id.iv_order_trans, "field 'mIvOrderTrans'");
    target.mIvOrderTrans = finder.castView(view, R.id.iv_order_trans, "field 'mIvOrderTrans'");
    view = finder.findRequiredView(source, R.id.lv_order_trans, "field 'mLvOrderTrans'");
    target.mLvOrderTrans = finder.castView(view, R.id.lv_order_trans, "field 'mLvOrderTrans'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    // This is the only field without the m prefix; the id, the field and the quoted description
    // still match.
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'mLlResult'");
    target.mLlResult = finder.castView(view, R.id.ll_result, "field 'mLlResult'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every reference means the activity no longer holds the old view hierarchy. Any use
    // of these fields after unbind would hit null.
    target.mTvDelete = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mFtlSearch = null;
    target.mLvDriver = null;
    target.mLlDriver = null;
    target.mIvDriver = null;
    target.mLlCar = null;
    target.mIvCar = null;
    target.mLvCar = null;
    target.mLlClient = null;
    target.mIvClient = null;
    target.mLvClient = null;
    target.mLlOrder = null;
    target.mIvOrder = null;
    target.mLvOrder = null;
    target.mLlOrderTrans = null;
    target.mIvOrderTrans = null;
    target.mLvOrderTrans = null;
    target.mTvCancel = null;
    target.mIvEmpty = null;
    target.mRlEmpty = null;
    target.scroll = null;
    target.mLlResult = null;
  }
}
