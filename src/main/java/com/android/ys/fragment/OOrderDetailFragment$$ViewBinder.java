/*
 * Connects the fragment's view fields to the views of its inflated layout, and releases them
 * again. bind looks up each resource id in source through the finder, checks the view against the
 * field's declared type and stores it in the matching field of target; unbind sets the same fields
 * back to null. The two methods must cover the same set of fields. bind must run after the layout
 * exists and before any code reads the fields, because every lookup is required and a missing id
 * stops binding with an exception.
 */
package com.android.ys.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;

/**
 * The type parameter accepts the fragment or a subclass, so one binder serves both. It writes the
 * fields directly, which works because the fragment declares them without private in this same
 * package.
 */
public class OOrderDetailFragment$$ViewBinder<T extends OOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of lines first finds a view and then casts it. The quoted text names the field and
	 * appears in the error raised when the id is absent or the view has another type. The single
	 * view variable is reused for every lookup, so the order of the pairs does not change the
	 * result.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_cz, "field 'mLlCz'");
		target.mLlCz = finder.castView(view, R.id.ll_cz, "field 'mLlCz'");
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
		view = finder.findRequiredView(source, R.id.iv_ys, "field 'mIvYs'");
		target.mIvYs = finder.castView(view, R.id.iv_ys, "field 'mIvYs'");
		view = finder.findRequiredView(source, R.id.ll_lz, "field 'mLllz'");
		target.mLllz = finder.castView(view, R.id.ll_lz, "field 'mLllz'");
		view = finder.findRequiredView(source, R.id.lv_lz, "field 'mLvlz'");
		target.mLvlz = finder.castView(view, R.id.lv_lz, "field 'mLvlz'");
		view = finder.findRequiredView(source, R.id.iv_lz, "field 'mIvlz'");
		target.mIvlz = finder.castView(view, R.id.iv_lz, "field 'mIvlz'");
		view = finder.findRequiredView(source, R.id.rl_ys_status, "field 'mRlYsStatus'");
		target.mRlYsStatus = finder.castView(view, R.id.rl_ys_status, "field 'mRlYsStatus'");
		// mSwipe receives a SwipeRefreshLayout, which the fragment later hands to SwipeRefreshUtil
		// to set up pull-to-refresh.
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
		// The id and field names differ here: the view with id tv_12 fills mTvOrderNum, so
		// renaming either side means editing the id, the field and the quoted description
		// together.
		view = finder.findRequiredView(source, R.id.tv_12, "field 'mTvOrderNum'");
		target.mTvOrderNum = finder.castView(view, R.id.tv_12, "field 'mTvOrderNum'");
		view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
		target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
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
		// In the same way, tv_price is stored in mTvTransPrice rather than in a field named after
		// the id; tv_price1 further down is a separate view with its own field.
		view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvTransPrice'");
		target.mTvTransPrice = finder.castView(view, R.id.tv_price, "field 'mTvTransPrice'");
		view = finder.findRequiredView(source, R.id.lv_car_type, "field 'mLvCarType'");
		target.mLvCarType = finder.castView(view, R.id.lv_car_type, "field 'mLvCarType'");
		// view4 and view7 are plain View fields, so they are assigned without castView and no type
		// check applies to them.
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
		// mRvType is a RecyclerView, while the other lists here are ListViewHeight; castView
		// checks each view against its own field's type, so changing a field's type in the
		// fragment also changes what this line accepts.
		view = finder.findRequiredView(source, R.id.rv_type, "field 'mRvType'");
		target.mRvType = finder.castView(view, R.id.rv_type, "field 'mRvType'");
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
		// tv_desc_price goes into mTvDescBottom; the description string follows the field name,
		// not the id.
		view = finder.findRequiredView(source, R.id.tv_desc_price, "field 'mTvDescBottom'");
		target.mTvDescBottom = finder.castView(view, R.id.tv_desc_price, "field 'mTvDescBottom'");
		view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
		target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
		view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
		target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
		view = finder.findRequiredView(source, R.id.tv_yj, "field 'mTvYj'");
		target.mTvYj = finder.castView(view, R.id.tv_yj, "field 'mTvYj'");
		view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
		target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
		view = finder.findRequiredView(source, R.id.iv_dkxd, "field 'mIvDkxd'");
		target.mIvDkxd = finder.castView(view, R.id.iv_dkxd, "field 'mIvDkxd'");
	}

	/**
	 * Clears every field that bind set, in the same order, so the fragment keeps no reference to
	 * the detached views, and any later access to these fields finds null. A field added to bind
	 * needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.mLlCz = null;
		target.mLlYj = null;
		target.mLvYj = null;
		target.mIvYj = null;
		target.mLlYs = null;
		target.mLvYs = null;
		target.mIvYs = null;
		target.mLllz = null;
		target.mLvlz = null;
		target.mIvlz = null;
		target.mRlYsStatus = null;
		target.mSwipe = null;
		target.mTvYsPlcz = null;
		target.mLlYsPlLz = null;
		target.mTvAddCar = null;
		target.mTvYsCancel = null;
		target.mTvOrderNum = null;
		target.mTvStatus = null;
		target.mTvYdh = null;
		target.mTvDate = null;
		target.mTvThcj = null;
		target.mTvAddress = null;
		target.mTvCp = null;
		target.mTvPayType = null;
		target.mTvRemark = null;
		target.mTvTransPrice = null;
		target.mLvCarType = null;
		target.view4 = null;
		target.mIvYjJt = null;
		target.mTvYjStatus = null;
		target.mTvPrice1 = null;
		target.view7 = null;
		target.mRvType = null;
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
	}
}
