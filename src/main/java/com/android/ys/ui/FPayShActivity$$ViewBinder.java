/*
 * Binds the views of the payment review screen into the fields of an FPayShActivity, and clears
 * them again. bind looks up each view by resource id in the given source and casts it to the type
 * of its field. unbind sets the same 22 fields back to null. The two methods must list the same
 * fields, so a field added to the activity needs a lookup-and-cast pair in bind and a null
 * assignment in unbind.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * The type parameter lets this binder serve FPayShActivity or any subclass, since it only touches
 * fields declared in FPayShActivity.
 */
public class FPayShActivity$$ViewBinder<T extends FPayShActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each value is used at once by the
    // castView call that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_bh, "field 'mTvBh'");
    target.mTvBh = finder.castView(view, R.id.tv_bh, "field 'mTvBh'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
    target.mTvClient = finder.castView(view, R.id.tv_client, "field 'mTvClient'");
    // The id tv_project feeds the field mTvProjcet, whose spelling differs from the id. Renaming
    // either side means editing this pair of lines and the activity.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProjcet'");
    target.mTvProjcet = finder.castView(view, R.id.tv_project, "field 'mTvProjcet'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'mTvPayPrice'");
    target.mTvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'mTvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'mTvPayDate'");
    target.mTvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'mTvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_tj_date, "field 'mTvTjDate'");
    target.mTvTjDate = finder.castView(view, R.id.tv_tj_date, "field 'mTvTjDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_sh_remark, "field 'mTvShRemark'");
    target.mTvShRemark = finder.castView(view, R.id.tv_sh_remark, "field 'mTvShRemark'");
    view = finder.findRequiredView(source, R.id.gv_img, "field 'mGvImg'");
    target.mGvImg = finder.castView(view, R.id.gv_img, "field 'mGvImg'");
    // The activity later casts this view's layout params to RelativeLayout.LayoutParams, so the
    // view bound here must sit directly inside a RelativeLayout.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.et_sh_remark, "field 'mEtShRemark'");
    target.mEtShRemark = finder.castView(view, R.id.et_sh_remark, "field 'mEtShRemark'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_dk_date, "field 'mTvDkDate'");
    target.mTvDkDate = finder.castView(view, R.id.tv_dk_date, "field 'mTvDkDate'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    // top_rl_bg is bound as mRlTop, which the activity uses as the anchor view for its popup menu.
    view = finder.findRequiredView(source, R.id.top_rl_bg, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.top_rl_bg, "field 'mRlTop'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvBh = null;
    target.mTvStatus = null;
    target.mTvType = null;
    target.mTvClient = null;
    target.mTvProjcet = null;
    target.mTvPrice = null;
    target.mTvPayPrice = null;
    target.mTvPayDate = null;
    target.mTvTjDate = null;
    target.mTvRemark = null;
    target.mTvShRemark = null;
    target.mGvImg = null;
    target.swipe = null;
    target.mEtShRemark = null;
    target.mTvAgree = null;
    target.mTvRefuse = null;
    target.mLlBottom = null;
    target.mTvDkDate = null;
    target.mIvRight = null;
    target.mRlTop = null;
  }
}
