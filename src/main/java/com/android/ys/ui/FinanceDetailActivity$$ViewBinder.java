/*
 * Binds the views of FinanceDetailActivity for ButterKnife: bind fills each view field of the
 * activity from the layout inflated from R.layout.activity_finance_detail, and unbind sets every
 * one of those fields back to null. Each id in the layout is tied to exactly one field of the
 * activity, so renaming or removing a field, or an id in activity_finance_detail, means changing
 * the matching line here too. The activity must have its content view set before bind runs,
 * because every lookup searches the inflated layout.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class FinanceDetailActivity$$ViewBinder<T extends FinanceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not in the inflated layout, and castView throws if
        // the found view is not the field's type. The quoted field name is only text for those
        // error messages.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'"), R.id.top_tv_title, "field 'mTvTitle'");
        target.mLlBack = finder.castView((View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'"), R.id.top_ll_back, "field 'mLlBack'");
        target.mTvOrderNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'"), R.id.tv_order_num, "field 'mTvOrderNum'");
        target.mTvCom = finder.castView((View) finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'"), R.id.tv_com, "field 'mTvCom'");
        target.mTvProduct = finder.castView((View) finder.findRequiredView(source, R.id.tv_product, "field 'mTvProduct'"), R.id.tv_product, "field 'mTvProduct'");
        target.mTvUnitPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'"), R.id.tv_unit_price, "field 'mTvUnitPrice'");
        target.mTvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
        target.mTvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
        target.mTvProAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_pro_address, "field 'mTvProAddress'"), R.id.tv_pro_address, "field 'mTvProAddress'");
        target.mTvPro = finder.castView((View) finder.findRequiredView(source, R.id.tv_pro, "field 'mTvPro'"), R.id.tv_pro, "field 'mTvPro'");
        target.mTvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'"), R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvYue = finder.castView((View) finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'"), R.id.tv_yue, "field 'mTvYue'");
        target.mTvRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'"), R.id.tv_remark, "field 'mTvRemark'");
        target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mIvRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        // The activity passes mRlTop to PwUtils as the anchor for its menu popup, so top_rl_bg
        // must exist in the layout.
        target.mRlTop = finder.castView((View) finder.findRequiredView(source, R.id.top_rl_bg, "field 'mRlTop'"), R.id.top_rl_bg, "field 'mRlTop'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views. Any code that touches
        // these fields after unbind gets null.
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTvOrderNum = null;
        target.mTvCom = null;
        target.mTvProduct = null;
        target.mTvUnitPrice = null;
        target.mTvCount = null;
        target.mTvTotal = null;
        target.mTvProAddress = null;
        target.mTvPro = null;
        target.mTvPayType = null;
        target.mTvYue = null;
        target.mTvRemark = null;
        target.mTvDate = null;
        target.mTvName = null;
        target.mIvRight = null;
        target.mRlTop = null;
    }
}
