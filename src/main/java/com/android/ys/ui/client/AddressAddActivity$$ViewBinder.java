/*
 * Connects AddressAddActivity's sixteen view fields to their layout ids: bind looks up each id in
 * source with findRequiredView, casts the view to the field's declared type with castView and
 * stores it on the target, and unbind nulls the same sixteen fields. The quoted field names are
 * only used in the error raised when an id is missing or the view has the wrong type, so renaming
 * a field in the activity means updating both the assignment and its message.
 */
package com.android.ys.ui.client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The top bar ids top_ll_back and top_tv_title give this screen its back row and title.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_txl, "field 'mTvTxl'");
    target.mTvTxl = finder.castView(view, R.id.tv_txl, "field 'mTvTxl'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    // The view with id tv_login is stored as mTvSave; the activity's onClick switches on
    // R.id.tv_login to run the save.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_login, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_tel2, "field 'mEtTel2'");
    target.mEtTel2 = finder.castView(view, R.id.et_tel2, "field 'mEtTel2'");
    view = finder.findRequiredView(source, R.id.et_name2, "field 'mEtName2'");
    target.mEtName2 = finder.castView(view, R.id.et_name2, "field 'mEtName2'");
    view = finder.findRequiredView(source, R.id.et_com, "field 'mEtCom'");
    target.mEtCom = finder.castView(view, R.id.et_com, "field 'mEtCom'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // mIvDelete is the clear icon whose visibility the activity's text watcher toggles.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_txl2, "field 'mTvTxl2'");
    target.mTvTxl2 = finder.castView(view, R.id.tv_txl2, "field 'mTvTxl2'");
    // mIvThm shows the prefilled or newly picked image.
    view = finder.findRequiredView(source, R.id.iv_thm, "field 'mIvThm'");
    target.mIvThm = finder.castView(view, R.id.iv_thm, "field 'mIvThm'");
    view = finder.findRequiredView(source, R.id.tv_delete_thm, "field 'mTvDeleteThm'");
    target.mTvDeleteThm = finder.castView(view, R.id.tv_delete_thm, "field 'mTvDeleteThm'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the activity's listeners and callbacks must not touch
    // these views any more.
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvTxl = null;
    target.mLlAddress = null;
    target.mTvSave = null;
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtTel2 = null;
    target.mEtName2 = null;
    target.mEtCom = null;
    target.mEtRemark = null;
    target.mTvAddress = null;
    target.mIvDelete = null;
    target.mTvTxl2 = null;
    target.mIvThm = null;
    target.mTvDeleteThm = null;
  }
}
