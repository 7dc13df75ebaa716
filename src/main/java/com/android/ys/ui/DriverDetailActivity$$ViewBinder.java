/*
 * Connects the view fields of DriverDetailActivity to the views in its layout and releases them
 * again. bind finds each view by resource id in source through the Finder, casts it to the field's
 * declared type and writes it straight into the target's field. unbind sets every one of those
 * fields back to null. Both methods cover the same 42 fields, so a field added to one must be
 * added to the other, and bind must run before the activity reads any of these fields or they are
 * still null.
 */
package com.android.ys.ui;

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

/**
 * Generic over T, so the same binder also fits subclasses of DriverDetailActivity. It assigns the
 * fields directly, so each bound field in the activity must stay non-private and in this package.
 */
public class DriverDetailActivity$$ViewBinder<T extends DriverDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Scratch holder reused for every lookup; each value lives only until the following
        // castView stores it.
        View view;
        // findRequiredView throws when the id is not found in source, and the quoted field text
        // goes into that error so the failing field can be named. castView throws the same way if
        // the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        // The card images come in pairs, iv_cardN and iv_cardN1, bound to mIvN and mIvN1. The
        // activity loads each picture into both views of a pair. The order of these pairs does not
        // matter because each lookup stands alone.
        view = finder.findRequiredView(source, R.id.iv_card2, "field 'mIv2'");
        target.mIv2 = finder.castView(view, R.id.iv_card2, "field 'mIv2'");
        view = finder.findRequiredView(source, R.id.iv_card1, "field 'mIv1'");
        target.mIv1 = finder.castView(view, R.id.iv_card1, "field 'mIv1'");
        view = finder.findRequiredView(source, R.id.iv_card3, "field 'mIv3'");
        target.mIv3 = finder.castView(view, R.id.iv_card3, "field 'mIv3'");
        view = finder.findRequiredView(source, R.id.iv_card4, "field 'mIv4'");
        target.mIv4 = finder.castView(view, R.id.iv_card4, "field 'mIv4'");
        view = finder.findRequiredView(source, R.id.iv_card21, "field 'mIv21'");
        target.mIv21 = finder.castView(view, R.id.iv_card21, "field 'mIv21'");
        view = finder.findRequiredView(source, R.id.iv_card11, "field 'mIv11'");
        target.mIv11 = finder.castView(view, R.id.iv_card11, "field 'mIv11'");
        view = finder.findRequiredView(source, R.id.iv_card31, "field 'mIv31'");
        target.mIv31 = finder.castView(view, R.id.iv_card31, "field 'mIv31'");
        view = finder.findRequiredView(source, R.id.iv_card41, "field 'mIv41'");
        target.mIv41 = finder.castView(view, R.id.iv_card41, "field 'mIv41'");
        // tv_driver feeds mTvLastDriver, which the activity fills with the last order completion
        // time rather than a driver name.
        view = finder.findRequiredView(source, R.id.tv_driver, "field 'mTvLastDriver'");
        target.mTvLastDriver = finder.castView(view, R.id.tv_driver, "field 'mTvLastDriver'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
        // tv_tel is cast to an EditText field, so the layout view with that id must be an EditText
        // or a subclass; a plain TextView would make castView throw.
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
        target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_reject, "field 'mtvReject'");
        target.mtvReject = finder.castView(view, R.id.tv_reject, "field 'mtvReject'");
        view = finder.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind'");
        target.mTvUnbind = finder.castView(view, R.id.tv_unbind, "field 'mTvUnbind'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.tv_lx, "field 'mTvLx'");
        target.mTvLx = finder.castView(view, R.id.tv_lx, "field 'mTvLx'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_rz_status, "field 'mTvRzStatus'");
        target.mTvRzStatus = finder.castView(view, R.id.tv_rz_status, "field 'mTvRzStatus'");
        view = finder.findRequiredView(source, R.id.tv_rz_status1, "field 'mTvRzStatus1'");
        target.mTvRzStatus1 = finder.castView(view, R.id.tv_rz_status1, "field 'mTvRzStatus1'");
        // The id has a doubled prefix, tv_tv_rz_status2. The lookup only succeeds if the layout
        // uses that exact name.
        view = finder.findRequiredView(source, R.id.tv_tv_rz_status2, "field 'mTvRzStatus2'");
        target.mTvRzStatus2 = finder.castView(view, R.id.tv_tv_rz_status2, "field 'mTvRzStatus2'");
        view = finder.findRequiredView(source, R.id.tv_car_type1, "field 'mTvCarType1'");
        target.mTvCarType1 = finder.castView(view, R.id.tv_car_type1, "field 'mTvCarType1'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType'");
        target.mTvCarType = finder.castView(view, R.id.tv_car_type, "field 'mTvCarType'");
        view = finder.findRequiredView(source, R.id.rl_auth, "field 'mRlAuth'");
        target.mRlAuth = finder.castView(view, R.id.rl_auth, "field 'mRlAuth'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.tv_add_empty, "field 'mTvAddEmpty'");
        target.mTvAddEmpty = finder.castView(view, R.id.tv_add_empty, "field 'mTvAddEmpty'");
        // The activity attaches its pull-to-refresh listener to this SwipeRefreshLayout in
        // initView.
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'mTvDriverName'");
        target.mTvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'mTvDriverName'");
        view = finder.findRequiredView(source, R.id.tv_driver_num, "field 'mTvDriverNum'");
        target.mTvDriverNum = finder.castView(view, R.id.tv_driver_num, "field 'mTvDriverNum'");
        view = finder.findRequiredView(source, R.id.rl_auth_no, "field 'mRlAuthNo'");
        target.mRlAuthNo = finder.castView(view, R.id.rl_auth_no, "field 'mRlAuthNo'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
        target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        // tv0 carries the label that the activity switches between the last-driven and the
        // currently-driven vehicle.
        view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
        target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
        view = finder.findRequiredView(source, R.id.ll_7, "field 'mLl7'");
        target.mLl7 = finder.castView(view, R.id.ll_7, "field 'mLl7'");
        view = finder.findRequiredView(source, R.id.iv_jt, "field 'mIvjt'");
        target.mIvjt = finder.castView(view, R.id.iv_jt, "field 'mIvjt'");
        view = finder.findRequiredView(source, R.id.tv_11, "field 'mTv11'");
        target.mTv11 = finder.castView(view, R.id.tv_11, "field 'mTv11'");
        view = finder.findRequiredView(source, R.id.iv_order_jt, "field 'mIvOrderJt'");
        target.mIvOrderJt = finder.castView(view, R.id.iv_order_jt, "field 'mIvOrderJt'");
        view = finder.findRequiredView(source, R.id.rl_content_rz, "field 'mRlContentrz'");
        target.mRlContentrz = finder.castView(view, R.id.rl_content_rz, "field 'mRlContentrz'");
        // rv_list maps to mlv, an XRecyclerView. The activity uses it for the order list and as
        // the anchor view for its popups.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mlv'");
        target.mlv = finder.castView(view, R.id.rv_list, "field 'mlv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mIv2 = null;
        target.mIv1 = null;
        target.mIv3 = null;
        target.mIv4 = null;
        target.mIv21 = null;
        target.mIv11 = null;
        target.mIv31 = null;
        target.mIv41 = null;
        target.mTvLastDriver = null;
        target.mTvWeight = null;
        target.mTvType = null;
        target.mTvTel = null;
        target.mTvName = null;
        target.mtvReject = null;
        target.mTvUnbind = null;
        target.mTvRight = null;
        target.mTvLx = null;
        target.mTvStatus = null;
        target.mTvRzStatus = null;
        target.mTvRzStatus1 = null;
        target.mTvRzStatus2 = null;
        target.mTvCarType1 = null;
        target.mTvCarType = null;
        target.mRlAuth = null;
        target.mRlContent = null;
        target.mLlBottom = null;
        target.mTvAddEmpty = null;
        target.swipe = null;
        target.mTvDriverName = null;
        target.mTvDriverNum = null;
        target.mRlAuthNo = null;
        target.mTvRefuse = null;
        target.mTvAgree = null;
        target.tv0 = null;
        target.mLl7 = null;
        target.mIvjt = null;
        target.mTv11 = null;
        target.mIvOrderJt = null;
        target.mRlContentrz = null;
        target.mlv = null;
    }
}
