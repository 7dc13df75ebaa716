/*
 * Binds the statistics screen's views to its fields and releases them again. bind looks up each of
 * 25 view ids in the source, casts the found view to the type of the matching field on the target,
 * and assigns it. unbind sets those same 25 fields back to null. The activity's fields carry no
 * access modifier, so this class must stay in package com.android.ys.ui to assign them. Binding
 * has to finish before the activity touches any of these fields, and after unbind any access to
 * them throws a NullPointerException.
 */
package com.android.ys.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;

/**
 * T may be ProjectStatisticActivity or a subclass, so the same binder fills inherited fields; the
 * target type of each castView call is inferred from the field it is assigned to.
 */
public class ProjectStatisticActivity$$ViewBinder<T extends ProjectStatisticActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from source, findRequiredView fails with a
     * message built from the quoted field description, and a view of the wrong type makes castView
     * fail the same way, so a layout change must keep each id and its view class.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        // Ids and field names do not line up by number: lv_3 fills lvOrder, lv_2 fills lvCw and
        // lv_1 fills lv_1, so renaming a list must follow this pairing rather than the digits.
        view = finder.findRequiredView(source, R.id.lv_3, "field 'lvOrder'");
        target.lvOrder = finder.castView(view, R.id.lv_3, "field 'lvOrder'");
        view = finder.findRequiredView(source, R.id.lv_2, "field 'lvCw'");
        target.lvCw = finder.castView(view, R.id.lv_2, "field 'lvCw'");
        view = finder.findRequiredView(source, R.id.lv_1, "field 'lv_1'");
        target.lv_1 = finder.castView(view, R.id.lv_1, "field 'lv_1'");
        view = finder.findRequiredView(source, R.id.ll_date, "field 'mLlDate'");
        target.mLlDate = finder.castView(view, R.id.ll_date, "field 'mLlDate'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        // The numbered text views are bound in descending order, tv_4 down to tv_1 and later tv_10
        // down to tv_5; the order does not matter because each pair writes only its own field.
        view = finder.findRequiredView(source, R.id.tv_4, "field 'mTv4'");
        target.mTv4 = finder.castView(view, R.id.tv_4, "field 'mTv4'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
        target.mTv3 = finder.castView(view, R.id.tv_3, "field 'mTv3'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
        target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
        view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
        target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tv_10, "field 'mTv10'");
        target.mTv10 = finder.castView(view, R.id.tv_10, "field 'mTv10'");
        view = finder.findRequiredView(source, R.id.tv_9, "field 'mTv9'");
        target.mTv9 = finder.castView(view, R.id.tv_9, "field 'mTv9'");
        view = finder.findRequiredView(source, R.id.tv_8, "field 'mTv8'");
        target.mTv8 = finder.castView(view, R.id.tv_8, "field 'mTv8'");
        view = finder.findRequiredView(source, R.id.tv_7, "field 'mTv7'");
        target.mTv7 = finder.castView(view, R.id.tv_7, "field 'mTv7'");
        view = finder.findRequiredView(source, R.id.tv_6, "field 'mTv6'");
        target.mTv6 = finder.castView(view, R.id.tv_6, "field 'mTv6'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'mTv5'");
        target.mTv5 = finder.castView(view, R.id.tv_5, "field 'mTv5'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_cw_more, "field 'mTvCwMore'");
        target.mTvCwMore = finder.castView(view, R.id.tv_cw_more, "field 'mTvCwMore'");
        view = finder.findRequiredView(source, R.id.tv_order_more, "field 'mTvOrderMore'");
        target.mTvOrderMore = finder.castView(view, R.id.tv_order_more, "field 'mTvOrderMore'");
    }

    /**
     * Nulls exactly the fields set in bind, in the same order, so the activity holds no references
     * into the view tree once it is unbound.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.swipe = null;
        target.lvOrder = null;
        target.lvCw = null;
        target.lv_1 = null;
        target.mLlDate = null;
        target.mTvName = null;
        target.mTv4 = null;
        target.mTv3 = null;
        target.mTv2 = null;
        target.mTv1 = null;
        target.mTvCar = null;
        target.mTvWeight = null;
        target.mTvDay = null;
        target.mTv10 = null;
        target.mTv9 = null;
        target.mTv8 = null;
        target.mTv7 = null;
        target.mTv6 = null;
        target.mTv5 = null;
        target.mTvDate = null;
        target.mIvRight = null;
        target.mTvCwMore = null;
        target.mTvOrderMore = null;
    }
}
