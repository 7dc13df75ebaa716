/*
 * Wires the views of OrderDetailActivity1's layout into that activity's fields and later clears
 * them again. bind looks up each resource id in turn through the supplied ButterKnife.Finder. It
 * casts each view it finds to the type of the receiving field and assigns it straight into the
 * target. unbind sets every one of those same fields back to null. The two methods share nothing
 * but the target's fields, so bind must run before the activity reads them, and after unbind they
 * stay null until bind runs again. Every id is required, so a layout lacking any one of them stops
 * binding with an exception.
 */
package com.android.ys.ui;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;

/**
 * The type parameter T lets the same binder fill any subclass of OrderDetailActivity1. Because the
 * binder writes the fields directly from this package, none of those fields can be private.
 */
public class OrderDetailActivity1$$ViewBinder<T extends OrderDetailActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, so one body serves every kind of root. Lookups run in
   * the order written and stop at the first failure. Fields bound before the failure stay assigned
   * and the rest are left untouched. For example, if tv_ydh were absent, mTvOrderNum would already
   * be set, but mTvYdh and every field after it would keep its previous value.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // The quoted string names the receiving field and serves only to describe the failure when the
    // id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_weight, "field 'mTvTotalWeight'");
    target.mTvTotalWeight = finder.castView(view, R.id.tv_total_weight, "field 'mTvTotalWeight'");
    // Ids and field names do not always match: top_tv_title feeds mTvTitle and top_ll_back feeds
    // mLlBack, so trace a field to the layout by its id, not by its name.
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_more_history, "field 'mTvMoreHistory'");
    target.mTvMoreHistory = finder.castView(view, R.id.tv_more_history, "field 'mTvMoreHistory'");
    view = finder.findRequiredView(source, R.id.ll_yj, "field 'mLlYj'");
    target.mLlYj = finder.castView(view, R.id.ll_yj, "field 'mLlYj'");
    view = finder.findRequiredView(source, R.id.lv_yj, "field 'mLvYj'");
    target.mLvYj = finder.castView(view, R.id.lv_yj, "field 'mLvYj'");
    view = finder.findRequiredView(source, R.id.iv_yj, "field 'mIvYj'");
    target.mIvYj = finder.castView(view, R.id.iv_yj, "field 'mIvYj'");
    view = finder.findRequiredView(source, R.id.ll_ys, "field 'mLlYs'");
    target.mLlYs = finder.castView(view, R.id.ll_ys, "field 'mLlYs'");
    view = finder.findRequiredView(source, R.id.lv_ys, "field 'mLvYs'");
    target.mLvYs = finder.castView(view, R.id.lv_ys, "field 'mLvYs'");
    // mLllz, mLvlz and mIvlz are spelled with lowercase after the prefix, unlike their neighbours.
    // The binder writes them by exact name, so renaming one means changing it here, in the message
    // string and in unbind.
    view = finder.findRequiredView(source, R.id.ll_lz, "field 'mLllz'");
    target.mLllz = finder.castView(view, R.id.ll_lz, "field 'mLllz'");
    view = finder.findRequiredView(source, R.id.lv_lz, "field 'mLvlz'");
    target.mLvlz = finder.castView(view, R.id.lv_lz, "field 'mLvlz'");
    view = finder.findRequiredView(source, R.id.iv_lz, "field 'mIvlz'");
    target.mIvlz = finder.castView(view, R.id.iv_lz, "field 'mIvlz'");
    view = finder.findRequiredView(source, R.id.rl_ys_status, "field 'mRlYsStatus'");
    target.mRlYsStatus = finder.castView(view, R.id.rl_ys_status, "field 'mRlYsStatus'");
    // The cast target is the declared type of mSwipe. Changing the layout element's class without
    // changing the field therefore fails here at bind time rather than later inside the activity.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.tv_ys_plcz, "field 'mTvYsPlcz'");
    target.mTvYsPlcz = finder.castView(view, R.id.tv_ys_plcz, "field 'mTvYsPlcz'");
    view = finder.findRequiredView(source, R.id.ll_ys_pl_lz, "field 'mLlYsPlLz'");
    target.mLlYsPlLz = finder.castView(view, R.id.ll_ys_pl_lz, "field 'mLlYsPlLz'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar'");
    target.mTvAddCar = finder.castView(view, R.id.tv_add_car, "field 'mTvAddCar'");
    view = finder.findRequiredView(source, R.id.tv_ys_cancel, "field 'mTvYsCancel'");
    target.mTvYsCancel = finder.castView(view, R.id.tv_ys_cancel, "field 'mTvYsCancel'");
    view = finder.findRequiredView(source, R.id.cl_jd, "field 'mClJd'");
    target.mClJd = finder.castView(view, R.id.cl_jd, "field 'mClJd'");
    // tv_12 is bound to mTvOrderNum. Nothing in the id points to that field, so keep this pairing
    // intact when either side is renamed.
    view = finder.findRequiredView(source, R.id.tv_12, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_12, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_ydh, "field 'mTvYdh'");
    target.mTvYdh = finder.castView(view, R.id.tv_ydh, "field 'mTvYdh'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_thcj, "field 'mTvThcj'");
    target.mTvThcj = finder.castView(view, R.id.tv_thcj, "field 'mTvThcj'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_cp, "field 'mTvCp'");
    target.mTvCp = finder.castView(view, R.id.tv_cp, "field 'mTvCp'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    // tv_price goes to mTvTransPrice, while tv_price1 and tv_price2 go to mTvPrice1 and mTvPrice2
    // further down, so the numbered ids do not follow the field names.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvTransPrice'");
    target.mTvTransPrice = finder.castView(view, R.id.tv_price, "field 'mTvTransPrice'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.tv_price2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.lv_car_type, "field 'mLvCarType'");
    target.mLvCarType = finder.castView(view, R.id.lv_car_type, "field 'mLvCarType'");
    // view4 is assigned without castView, so the field accepts a view of any class carrying this
    // id; view7 below is handled the same way.
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.iv_yj_jt, "field 'mIvYjJt'");
    target.mIvYjJt = finder.castView(view, R.id.iv_yj_jt, "field 'mIvYjJt'");
    view = finder.findRequiredView(source, R.id.tv_yj_status, "field 'mTvYjStatus'");
    target.mTvYjStatus = finder.castView(view, R.id.tv_yj_status, "field 'mTvYjStatus'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.tv_price1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
    view = finder.findRequiredView(source, R.id.tv_fx, "field 'mTvFx'");
    target.mTvFx = finder.castView(view, R.id.tv_fx, "field 'mTvFx'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view = finder.findRequiredView(source, R.id.tv_name_desc, "field 'mTvNameDesc'");
    target.mTvNameDesc = finder.castView(view, R.id.tv_name_desc, "field 'mTvNameDesc'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'mTvJd'");
    target.mTvJd = finder.castView(view, R.id.tv_jd, "field 'mTvJd'");
    view = finder.findRequiredView(source, R.id.ll_djs, "field 'mLlDjs'");
    target.mLlDjs = finder.castView(view, R.id.ll_djs, "field 'mLlDjs'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_djs_bottom, "field 'mLLDjsBottom'");
    target.mLLDjsBottom = finder.castView(view, R.id.ll_djs_bottom, "field 'mLLDjsBottom'");
    // tv_desc_price is stored in mTvDescBottom, not in a field named after the price.
    view = finder.findRequiredView(source, R.id.tv_desc_price, "field 'mTvDescBottom'");
    target.mTvDescBottom = finder.castView(view, R.id.tv_desc_price, "field 'mTvDescBottom'");
    // tv_time1 and tv_time2 map to mTvTime1 and mTvTime2 in matching order, so swapping the ids in
    // the layout swaps what those fields show.
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tv_yj, "field 'mTvYj'");
    target.mTvYj = finder.castView(view, R.id.tv_yj, "field 'mTvYj'");
    // ll_address is stored in mIvAddress. The cast uses that field's declared type, so the layout
    // element and the field type must agree whatever their prefixes suggest.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mIvAddress'");
    target.mIvAddress = finder.castView(view, R.id.ll_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.iv_dkxd, "field 'mIvDkxd'");
    target.mIvDkxd = finder.castView(view, R.id.iv_dkxd, "field 'mIvDkxd'");
    view = finder.findRequiredView(source, R.id.ll_click, "field 'mLlClick'");
    target.mLlClick = finder.castView(view, R.id.ll_click, "field 'mLlClick'");
    view = finder.findRequiredView(source, R.id.tv_click, "field 'mTvClick'");
    target.mTvClick = finder.castView(view, R.id.tv_click, "field 'mTvClick'");
    view = finder.findRequiredView(source, R.id.iv_click, "field 'mIvClick'");
    target.mIvClick = finder.castView(view, R.id.iv_click, "field 'mIvClick'");
    // rl_trans_infor is stored in mClTransInfor. As with the other pairings, the field's declared
    // type decides the cast, not the id prefix.
    view = finder.findRequiredView(source, R.id.rl_trans_infor, "field 'mClTransInfor'");
    target.mClTransInfor = finder.castView(view, R.id.rl_trans_infor, "field 'mClTransInfor'");
    view = finder.findRequiredView(source, R.id.ll_order_review, "field 'mLlOrderReview'");
    target.mLlOrderReview = finder.castView(view, R.id.ll_order_review, "field 'mLlOrderReview'");
    view = finder.findRequiredView(source, R.id.ll_edit_order, "field 'mLlEditOrder'");
    target.mLlEditOrder = finder.castView(view, R.id.ll_edit_order, "field 'mLlEditOrder'");
    view = finder.findRequiredView(source, R.id.ll_search_driver, "field 'mLlSearchDriver'");
    target.mLlSearchDriver = finder.castView(view, R.id.ll_search_driver, "field 'mLlSearchDriver'");
    view = finder.findRequiredView(source, R.id.ll_search_car, "field 'mLlSearchCar'");
    target.mLlSearchCar = finder.castView(view, R.id.ll_search_car, "field 'mLlSearchCar'");
    view = finder.findRequiredView(source, R.id.ll_thcj, "field 'mLlThcj'");
    target.mLlThcj = finder.castView(view, R.id.ll_thcj, "field 'mLlThcj'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
    target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    view = finder.findRequiredView(source, R.id.cl_history, "field 'mClHistory'");
    target.mClHistory = finder.castView(view, R.id.cl_history, "field 'mClHistory'");
    view = finder.findRequiredView(source, R.id.tv_history_date, "field 'mTvHistoryDate'");
    target.mTvHistoryDate = finder.castView(view, R.id.tv_history_date, "field 'mTvHistoryDate'");
    // tv_status_history feeds mTvHistoryStatus, with the words in swapped order between the id and
    // the field.
    view = finder.findRequiredView(source, R.id.tv_status_history, "field 'mTvHistoryStatus'");
    target.mTvHistoryStatus = finder.castView(view, R.id.tv_status_history, "field 'mTvHistoryStatus'");
    view = finder.findRequiredView(source, R.id.tv_history_car, "field 'mTvHistoryCar'");
    target.mTvHistoryCar = finder.castView(view, R.id.tv_history_car, "field 'mTvHistoryCar'");
    // The ids tv_zl_1 to tv_zl_3 lose the underscore before the digit in their fields mTvZl1 to
    // mTvZl3.
    view = finder.findRequiredView(source, R.id.tv_zl_1, "field 'mTvZl1'");
    target.mTvZl1 = finder.castView(view, R.id.tv_zl_1, "field 'mTvZl1'");
    view = finder.findRequiredView(source, R.id.tv_zl_2, "field 'mTvZl2'");
    target.mTvZl2 = finder.castView(view, R.id.tv_zl_2, "field 'mTvZl2'");
    view = finder.findRequiredView(source, R.id.tv_zl_3, "field 'mTvZl3'");
    target.mTvZl3 = finder.castView(view, R.id.tv_zl_3, "field 'mTvZl3'");
    view = finder.findRequiredView(source, R.id.tv_driver_remark, "field 'mTvDriverRemark'");
    target.mTvDriverRemark = finder.castView(view, R.id.tv_driver_remark, "field 'mTvDriverRemark'");
    view = finder.findRequiredView(source, R.id.tv_js_type, "field 'mTvJsType'");
    target.mTvJsType = finder.castView(view, R.id.tv_js_type, "field 'mTvJsType'");
    view = finder.findRequiredView(source, R.id.tv_fp, "field 'mTvFp'");
    target.mTvFp = finder.castView(view, R.id.tv_fp, "field 'mTvFp'");
    view = finder.findRequiredView(source, R.id.cl_cancel, "field 'mClCancel'");
    target.mClCancel = finder.castView(view, R.id.cl_cancel, "field 'mClCancel'");
    view = finder.findRequiredView(source, R.id.tv_cancel_date, "field 'mTvCancelDate'");
    target.mTvCancelDate = finder.castView(view, R.id.tv_cancel_date, "field 'mTvCancelDate'");
    view = finder.findRequiredView(source, R.id.tv_cancel_type, "field 'mTvCancelType'");
    target.mTvCancelType = finder.castView(view, R.id.tv_cancel_type, "field 'mTvCancelType'");
    view = finder.findRequiredView(source, R.id.tv_cancel_result, "field 'mTvCancelResult'");
    target.mTvCancelResult = finder.castView(view, R.id.tv_cancel_result, "field 'mTvCancelResult'");
    // tv_stop_cancel feeds mTvCancelStop, again with the word order swapped.
    view = finder.findRequiredView(source, R.id.tv_stop_cancel, "field 'mTvCancelStop'");
    target.mTvCancelStop = finder.castView(view, R.id.tv_stop_cancel, "field 'mTvCancelStop'");
    view = finder.findRequiredView(source, R.id.cl_refuse, "field 'mClRefuse'");
    target.mClRefuse = finder.castView(view, R.id.cl_refuse, "field 'mClRefuse'");
    view = finder.findRequiredView(source, R.id.tv_cancel_refuse, "field 'mTvCancelRefuse'");
    target.mTvCancelRefuse = finder.castView(view, R.id.tv_cancel_refuse, "field 'mTvCancelRefuse'");
    view = finder.findRequiredView(source, R.id.tv_cancel_agree, "field 'mTvCancelAgree'");
    target.mTvCancelAgree = finder.castView(view, R.id.tv_cancel_agree, "field 'mTvCancelAgree'");
    // From here on the fields take the ids' own snake_case spelling, so each id and its field
    // match exactly.
    view = finder.findRequiredView(source, R.id.cl_cancel_refuse, "field 'cl_cancel_refuse'");
    target.cl_cancel_refuse = finder.castView(view, R.id.cl_cancel_refuse, "field 'cl_cancel_refuse'");
    view = finder.findRequiredView(source, R.id.tv_refuse_result, "field 'tv_refuse_result'");
    target.tv_refuse_result = finder.castView(view, R.id.tv_refuse_result, "field 'tv_refuse_result'");
    // tv_apple_again keeps the id's spelling as its field name. Renaming either side means
    // updating the id reference, the field and the message string together.
    view = finder.findRequiredView(source, R.id.tv_apple_again, "field 'tv_apple_again'");
    target.tv_apple_again = finder.castView(view, R.id.tv_apple_again, "field 'tv_apple_again'");
    // btn_cancel is the last required lookup. Adding a view means adding a lookup and cast pair
    // here and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  /**
   * Drops every reference that bind stored, so after unbinding the target no longer keeps the
   * layout's views reachable through these fields. No lookups happen here, so a missing view
   * cannot make it fail. Afterwards any code that reads these fields sees null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    // The assignments follow bind's order one for one, which makes it easy to check that no bound
    // field is left out.
    target.mTvTotalPrice = null;
    target.mTvTotalWeight = null;
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mTvMoreHistory = null;
    target.mLlYj = null;
    target.mLvYj = null;
    target.mIvYj = null;
    target.mLlYs = null;
    target.mLvYs = null;
    target.mLllz = null;
    target.mLvlz = null;
    target.mIvlz = null;
    target.mRlYsStatus = null;
    target.mSwipe = null;
    target.mTvYsPlcz = null;
    target.mLlYsPlLz = null;
    target.mTvAddCar = null;
    target.mTvYsCancel = null;
    target.mClJd = null;
    target.mTvOrderNum = null;
    target.mTvYdh = null;
    target.mTvDate = null;
    target.mTvThcj = null;
    target.mTvAddress = null;
    target.mTvCp = null;
    target.mTvPayType = null;
    target.mTvRemark = null;
    target.mTvTransPrice = null;
    target.mTvPrice2 = null;
    target.mLvCarType = null;
    // view4 and view7 are cleared like the cast fields, even though bind assigned them without a
    // cast.
    target.view4 = null;
    target.mIvYjJt = null;
    target.mTvYjStatus = null;
    target.mTvPrice1 = null;
    target.view7 = null;
    target.mTvFx = null;
    target.mTvSure = null;
    target.mTvNameDesc = null;
    target.mLlBottom = null;
    target.mTvRefuse = null;
    target.mTvJd = null;
    target.mLlDjs = null;
    target.mTvDesc = null;
    target.mLLDjsBottom = null;
    target.mTvDescBottom = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvYj = null;
    target.mIvAddress = null;
    target.mIvDkxd = null;
    target.mLlClick = null;
    target.mTvClick = null;
    target.mIvClick = null;
    target.mClTransInfor = null;
    target.mLlOrderReview = null;
    target.mLlEditOrder = null;
    target.mLlSearchDriver = null;
    target.mLlSearchCar = null;
    target.mLlThcj = null;
    target.mTvWeight = null;
    target.mTvProject = null;
    target.mClHistory = null;
    target.mTvHistoryDate = null;
    target.mTvHistoryStatus = null;
    target.mTvHistoryCar = null;
    target.mTvZl1 = null;
    target.mTvZl2 = null;
    target.mTvZl3 = null;
    target.mTvDriverRemark = null;
    target.mTvJsType = null;
    target.mTvFp = null;
    target.mClCancel = null;
    target.mTvCancelDate = null;
    target.mTvCancelType = null;
    target.mTvCancelResult = null;
    target.mTvCancelStop = null;
    target.mClRefuse = null;
    target.mTvCancelRefuse = null;
    target.mTvCancelAgree = null;
    target.cl_cancel_refuse = null;
    target.tv_refuse_result = null;
    target.tv_apple_again = null;
    // This is the last field, matching the last lookup in bind. A field bound but not nulled here
    // would keep its view referenced after unbind.
    target.mBtnCancel = null;
  }
}
