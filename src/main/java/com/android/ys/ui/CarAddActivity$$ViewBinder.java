/*
 * Binds nine view fields of a CarAddActivity to views looked up by resource id in the given
 * source, and clears them again. bind pairs each findRequiredView lookup with castView, which
 * converts the found view to the field's declared type, and the quoted field name is the label
 * used in the error if an id cannot be found. unbind nulls the same nine fields, so the activity
 * stops referring to those views once the binding is released.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class CarAddActivity$$ViewBinder<T extends CarAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view until it is cast and stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLLBack'");
        target.mLLBack = finder.castView(view, R.id.top_ll_back, "field 'mLLBack'");
        view = finder.findRequiredView(source, R.id.rg_pack_type, "field 'mRgPackType'");
        target.mRgPackType = finder.castView(view, R.id.rg_pack_type, "field 'mRgPackType'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.rg_ss, "field 'mRgSs'");
        target.mRgSs = finder.castView(view, R.id.rg_ss, "field 'mRgSs'");
        view = finder.findRequiredView(source, R.id.iv_card2, "field 'mIvCard2'");
        target.mIvCard2 = finder.castView(view, R.id.iv_card2, "field 'mIvCard2'");
        view = finder.findRequiredView(source, R.id.iv_card1, "field 'mIvCard1'");
        target.mIvCard1 = finder.castView(view, R.id.iv_card1, "field 'mIvCard1'");
        // The save button is bound from the tv_login id, so onClick in the activity must switch on
        // R.id.tv_login to handle saving.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvSave'");
        target.mTvSave = finder.castView(view, R.id.tv_login, "field 'mTvSave'");
        view = finder.findRequiredView(source, R.id.et_car_num, "field 'mEtCarNum'");
        target.mEtCarNum = finder.castView(view, R.id.et_car_num, "field 'mEtCarNum'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here.
        target.mTvTitle = null;
        target.mLLBack = null;
        target.mRgPackType = null;
        target.mTvWeight = null;
        target.mRgSs = null;
        target.mIvCard2 = null;
        target.mIvCard1 = null;
        target.mTvSave = null;
        target.mEtCarNum = null;
    }
}
