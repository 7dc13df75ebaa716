/*
 * Connects the activity's view fields to views in its layout and later releases them. bind looks
 * up each of thirteen required views by resource id and casts it to the field's type. unbind sets
 * those same thirteen fields back to null, so the two lists must stay in step whenever a view is
 * added or removed.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * The bound on T lets this code write the activity's package-private fields directly, so those
 * fields cannot become private without breaking the binding.
 */
public class RzYyzzActivity$$ViewBinder<T extends RzYyzzActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception that names the quoted field if the id is absent
        // from the source, so every listed id must exist in the layout; castView then converts the
        // view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
        target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
        view = (View) finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view = (View) finder.findRequiredView(source, R.id.iv_card2, "field 'mIvCard2'");
        target.mIvCard2 = finder.castView(view, R.id.iv_card2, "field 'mIvCard2'");
        view = (View) finder.findRequiredView(source, R.id.iv_card1, "field 'mIvCard1'");
        target.mIvCard1 = finder.castView(view, R.id.iv_card1, "field 'mIvCard1'");
        view = (View) finder.findRequiredView(source, R.id.iv_yyzz, "field 'mIvYyzz'");
        target.mIvYyzz = finder.castView(view, R.id.iv_yyzz, "field 'mIvYyzz'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_shm, "field 'mTvShm'");
        target.mTvShm = finder.castView(view, R.id.tv_shm, "field 'mTvShm'");
        view = (View) finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'");
        target.mTvCom = finder.castView(view, R.id.tv_com, "field 'mTvCom'");
        view = (View) finder.findRequiredView(source, R.id.iv_sqs, "field 'mIvSqs'");
        target.mIvSqs = finder.castView(view, R.id.iv_sqs, "field 'mIvSqs'");
        view = (View) finder.findRequiredView(source, R.id.tv_sqs1, "field 'mTvSqs1'");
        target.mTvSqs1 = finder.castView(view, R.id.tv_sqs1, "field 'mTvSqs1'");
        view = (View) finder.findRequiredView(source, R.id.tv_sqs2, "field 'mTvSqs2'");
        target.mTvSqs2 = finder.castView(view, R.id.tv_sqs2, "field 'mTvSqs2'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references after the screen is done lets its views be garbage collected;
        // any code that touches these fields after unbind sees null.
        target.mLlback = null;
        target.mTvTitle = null;
        target.mTvLogin = null;
        target.mIvCard2 = null;
        target.mIvCard1 = null;
        target.mIvYyzz = null;
        target.mTvNum = null;
        target.mTvName = null;
        target.mTvShm = null;
        target.mTvCom = null;
        target.mIvSqs = null;
        target.mTvSqs1 = null;
        target.mTvSqs2 = null;
    }
}
