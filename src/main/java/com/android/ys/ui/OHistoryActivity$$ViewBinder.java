/*
 * Copies twenty views from the activity's inflated layout into its package-visible fields through
 * ButterKnife's Finder, and clears them again on unbind. Each field goes through the same two
 * steps: a required lookup by resource id, then a cast to the field's declared type. The target's
 * content view must already be set when bind runs, because every lookup searches the existing
 * hierarchy in source. Unbind nulls exactly the fields that bind assigned, so the two methods must
 * be kept in step when a view is added or removed.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * Typed on OHistoryActivity so the bind and unbind methods can write the target's fields directly,
 * without reflection.
 */
public class OHistoryActivity$$ViewBinder<T extends com.android.ys.ui.OHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; it only carries each found view on to
        // its castView call.
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in that error, so a missing layout id fails here rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        // castView converts the view to the field's declared type (SwipeRefreshLayout here) and
        // throws if the view's class does not match.
        target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        // The list at xrv_list must be an XRecyclerView, because the activity calls its
        // loading-more and pull-refresh switches.
        view = finder.findRequiredView(source, R.id.xrv_list, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.xrv_list, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.rv_type, "field 'mRvType'");
        target.mRvType = finder.castView(view, R.id.rv_type, "field 'mRvType'");
        // The order-number field is filled from the view with id tv_12, so that is the id the
        // layout must keep.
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
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
        target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
        // This image is the one the activity switches to the empty-history picture; it sits inside
        // the rl_empty container bound just above.
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
        target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
        view = finder.findRequiredView(source, R.id.tv_infor_content, "field 'mTvInforContent'");
        target.mTvInforContent = finder.castView(view, R.id.tv_infor_content, "field 'mTvInforContent'");
        view = finder.findRequiredView(source, R.id.ll_infor, "field 'mLlInfor'");
        target.mLlInfor = finder.castView(view, R.id.ll_infor, "field 'mLlInfor'");
        view = finder.findRequiredView(source, R.id.tv_name_desc, "field 'mTvNameDesc'");
        target.mTvNameDesc = finder.castView(view, R.id.tv_name_desc, "field 'mTvNameDesc'");
        view = finder.findRequiredView(source, R.id.tv_driver_remark, "field 'mTvDriverRemark'");
        target.mTvDriverRemark = finder.castView(view, R.id.tv_driver_remark, "field 'mTvDriverRemark'");
    }

    /**
     * Clearing every reference drops the views once the activity is done, and any later access to
     * these fields then sees null.
     */
    @Override
    public void unbind(T target) {
        target.mSwipe = null;
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mLv = null;
        target.mRvType = null;
        target.mTvOrderNum = null;
        target.mTvStatus = null;
        target.mTvYdh = null;
        target.mTvDate = null;
        target.mTvThcj = null;
        target.mTvAddress = null;
        target.mTvCp = null;
        target.mTvPayType = null;
        target.mTvRemark = null;
        target.mRlEmpty = null;
        target.mIvEmpty = null;
        target.mTvInforContent = null;
        target.mLlInfor = null;
        target.mTvNameDesc = null;
        target.mTvDriverRemark = null;
    }
}
