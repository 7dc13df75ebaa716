/*
 * Connects the completion screen's views to the activity's fields. bind looks up each id in the
 * source with the finder, casts the view it finds to the field's type and stores it on the target.
 * unbind clears the same twenty fields. bind has to run after the layout is in place, because
 * every lookup here is required.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * T is limited to OSgfinishActivity or a subclass, so every field written below must exist on that
 * class and must not be private; a field added there needs a matching pair of lines in bind and
 * one line in unbind.
 */
public class OSgfinishActivity$$ViewBinder<T extends OSgfinishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for all lookups; it only carries each found view from
        // findRequiredView to castView.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, and
        // the quoted field text is what its error names, so a layout without top_tv_title stops
        // binding at this line.
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        // castView hands the view back as the field's declared type, here TextView; a layout
        // element of another type fails the cast, and the same field text appears in the message.
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
        target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        view = finder.findRequiredView(source, R.id.rl_select_driver, "field 'mRlSelectDriver'");
        target.mRlSelectDriver = finder.castView(view, R.id.rl_select_driver, "field 'mRlSelectDriver'");
        view = finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver'");
        target.mTvDriver = finder.castView(view, R.id.tv_driver, "field 'mTvDriver'");
        view = finder.findRequiredView(source, R.id.rl_select_car, "field 'mRlSelectCar'");
        target.mRlSelectCar = finder.castView(view, R.id.rl_select_car, "field 'mRlSelectCar'");
        view = finder.findRequiredView(source, R.id.et_cc, "field 'mEtCc'");
        target.mEtCc = finder.castView(view, R.id.et_cc, "field 'mEtCc'");
        view = finder.findRequiredView(source, R.id.et_xh, "field 'mEtXh'");
        target.mEtXh = finder.castView(view, R.id.et_xh, "field 'mEtXh'");
        view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
        target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
        view = finder.findRequiredView(source, R.id.iv_cc1, "field 'mIvCc1'");
        target.mIvCc1 = finder.castView(view, R.id.iv_cc1, "field 'mIvCc1'");
        view = finder.findRequiredView(source, R.id.iv_cc2, "field 'mIvCc2'");
        target.mIvCc2 = finder.castView(view, R.id.iv_cc2, "field 'mIvCc2'");
        view = finder.findRequiredView(source, R.id.iv_xh1, "field 'mIvXh1'");
        target.mIvXh1 = finder.castView(view, R.id.iv_xh1, "field 'mIvXh1'");
        view = finder.findRequiredView(source, R.id.iv_xh2, "field 'mIvXh2'");
        target.mIvXh2 = finder.castView(view, R.id.iv_xh2, "field 'mIvXh2'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
        view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLLRemark'");
        target.mLLRemark = finder.castView(view, R.id.ll_remark, "field 'mLLRemark'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
        // The two date rows are bound to fields spelled mLlData1 and mLlData although their ids
        // say date; the activity refers to the field names, so those must stay as written.
        view = finder.findRequiredView(source, R.id.ll_date1, "field 'mLlData1'");
        target.mLlData1 = finder.castView(view, R.id.ll_date1, "field 'mLlData1'");
        view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlData'");
        target.mLlData = finder.castView(view, R.id.ll_date, "field 'mLlData'");
        view = finder.findRequiredView(source, R.id.tv_date1, "field 'mTvDate1'");
        target.mTvDate1 = finder.castView(view, R.id.tv_date1, "field 'mTvDate1'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is set to null in the same order, so the target keeps no view
        // references after unbinding.
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTvAdd = null;
        target.mRlSelectDriver = null;
        target.mTvDriver = null;
        target.mRlSelectCar = null;
        target.mEtCc = null;
        target.mEtXh = null;
        target.mTvCar = null;
        target.mIvCc1 = null;
        target.mIvCc2 = null;
        target.mIvXh1 = null;
        target.mIvXh2 = null;
        target.mEtRemark = null;
        target.mLLRemark = null;
        target.mTvRemark = null;
        target.mLlData1 = null;
        target.mLlData = null;
        target.mTvDate1 = null;
        target.mTvDate = null;
    }
}
