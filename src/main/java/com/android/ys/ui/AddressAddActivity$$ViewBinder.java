/*
 * Connects the address form's eleven views to AddressAddActivity for ButterKnife. bind finds each
 * required view in the source by resource id and casts it into the target field with the same
 * role, and unbind nulls those same fields. The activity reads these fields in initView and
 * onClick, so bind has to run before either of them.
 */
package com.android.ys.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ys.R;

public class AddressAddActivity$$ViewBinder<T extends com.android.ys.ui.AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only names the field in the error raised when a required id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlback'");
    target.mLlback = finder.castView(view, R.id.top_ll_back, "field 'mLlback'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_txl, "field 'mTvTxl'");
    target.mTvTxl = finder.castView(view, R.id.tv_txl, "field 'mTvTxl'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    // The save field is bound from R.id.tv_login, which is why the activity's click switch handles
    // saving under the tv_login case.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_login, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_com, "field 'mEtCom'");
    target.mEtCom = finder.castView(view, R.id.et_com, "field 'mEtCom'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  /**
   * Clearing every field drops the activity's references to its views, so any use after unbind
   * meets null.
   */
  @Override public void unbind(T target) {
    target.mLlback = null;
    target.mTvTitle = null;
    target.mTvTxl = null;
    target.mLlAddress = null;
    target.mTvSave = null;
    target.mEtName = null;
    target.mEtTel = null;
    target.mEtCom = null;
    target.mEtRemark = null;
    target.mTvAddress = null;
    target.mIvDelete = null;
  }
}
