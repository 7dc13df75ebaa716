/*
 * Binds the eight views OrderDetailActivity uses by looking each one up by resource id and casting
 * it into the matching package-private field, then nulls those fields again on unbind. Activity
 * code should use the fields only between the two calls.
 */
package com.android.ys.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view= finder.findRequiredView(source,  R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view= finder.findRequiredView(source,  R.id.top_ll_back, "field 'mLlBack'");
        target.mLlBack = (LinearLayout)finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
        view= finder.findRequiredView(source,  R.id.tabs_attention, "field 'mTabAttention'");
        target.mTabAttention = (CommonTabLayout)finder.castView(view, R.id.tabs_attention, "field 'mTabAttention'");
        view= finder.findRequiredView(source,  R.id.vp, "field 'mVpAttention'");
        target.mVpAttention = (ViewPager)finder.castView(view, R.id.vp, "field 'mVpAttention'");
        view= finder.findRequiredView(source,  R.id.tv_top_right, "field 'mTvRight'");
        target.mTvRight = (TextView)finder.castView(view, R.id.tv_top_right, "field 'mTvRight'");
        view= finder.findRequiredView(source,  R.id.ll_infor, "field 'mLlInfor'");
        target.mLlInfor = (LinearLayout)finder.castView(view, R.id.ll_infor, "field 'mLlInfor'");
        view= finder.findRequiredView(source,  R.id.tv_infor, "field 'mTvInfor'");
        target.mTvInfor = (TextView)finder.castView(view, R.id.tv_infor, "field 'mTvInfor'");
        view= finder.findRequiredView(source,  R.id.tv_infor_content, "field 'mTvInforContent'");
        target.mTvInforContent = (TextView)finder.castView(view, R.id.tv_infor_content, "field 'mTvInforContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLlBack = null;
        target.mTabAttention = null;
        target.mVpAttention = null;
        target.mTvRight = null;
        target.mLlInfor = null;
        target.mTvInfor = null;
        target.mTvInforContent = null;
    }
}
