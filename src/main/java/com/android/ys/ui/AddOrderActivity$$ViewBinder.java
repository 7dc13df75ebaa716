/*
 * Connects each view field of AddOrderActivity to the layout view with the matching id, and clears
 * those same fields again. In bind, every field is filled in two steps: findRequiredView looks the
 * id up under source, then castView converts the result to the field's declared type. The quoted
 * field name is only used in Butter Knife's error text when a view is missing or has the wrong
 * type. unbind sets to null the 41 fields that bind assigns, in the same order, so the activity
 * holds no views after unbinding.
 */
package com.android.ys.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ys.R;

/**
 * T is bounded by AddOrderActivity, so the same binder also serves subclasses. Butter Knife uses
 * it whenever it binds such a target. The fields are written directly, so each bound field must be
 * visible from this package, not private.
 */
public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value is only held long enough to be cast
    // into its field.
    View view;
    // Each pair of lines follows the same pattern. The id given to findRequiredView and to
    // castView must be the same, otherwise the error text would name the wrong view.
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.ll_sz, "field 'mLLsz'");
    target.mLLsz = finder.castView(view, R.id.ll_sz, "field 'mLLsz'");
    view = finder.findRequiredView(source, R.id.ll_dz, "field 'mLLDz'");
    target.mLLDz = finder.castView(view, R.id.ll_dz, "field 'mLLDz'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    // The view with id ll_num goes into mLlSzNum, which the activity declares as an AmountView.
    // The layout view with that id must therefore be an AmountView, whatever its id prefix
    // suggests.
    view = finder.findRequiredView(source, R.id.ll_num, "field 'mLlSzNum'");
    target.mLlSzNum = finder.castView(view, R.id.ll_num, "field 'mLlSzNum'");
    view = finder.findRequiredView(source, R.id.rl_pay_type, "field 'mRlPayType'");
    target.mRlPayType = finder.castView(view, R.id.rl_pay_type, "field 'mRlPayType'");
    // mTvPayType is an EditText in the activity, so tv_pay_type must be an EditText in the layout,
    // despite its tv prefix. The same applies to the contact fields and tv_js_type further down.
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'mTvClient'");
    target.mTvClient = finder.castView(view, R.id.tv_client, "field 'mTvClient'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'mTvCom'");
    target.mTvCom = finder.castView(view, R.id.tv_com, "field 'mTvCom'");
    view = finder.findRequiredView(source, R.id.tv_xh, "field 'mTvXh'");
    target.mTvXh = finder.castView(view, R.id.tv_xh, "field 'mTvXh'");
    view = finder.findRequiredView(source, R.id.et_trans_price, "field 'mEtTransPrice'");
    target.mEtTransPrice = finder.castView(view, R.id.et_trans_price, "field 'mEtTransPrice'");
    // The three av fields are cast to AmountView. The activity attaches its amount listeners to
    // them in initView, which relies on this binding having run first.
    view = finder.findRequiredView(source, R.id.av_1, "field 'av_1'");
    target.av_1 = finder.castView(view, R.id.av_1, "field 'av_1'");
    view = finder.findRequiredView(source, R.id.av_2, "field 'av_2'");
    target.av_2 = finder.castView(view, R.id.av_2, "field 'av_2'");
    view = finder.findRequiredView(source, R.id.av_3, "field 'av_3'");
    target.av_3 = finder.castView(view, R.id.av_3, "field 'av_3'");
    view = finder.findRequiredView(source, R.id.rl_select_client, "field 'mRlSelectClient'");
    target.mRlSelectClient = finder.castView(view, R.id.rl_select_client, "field 'mRlSelectClient'");
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress'");
    target.mRlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'");
    view = finder.findRequiredView(source, R.id.rl_select_company, "field 'mRlSelectCompany'");
    target.mRlSelectCompany = finder.castView(view, R.id.rl_select_company, "field 'mRlSelectCompany'");
    view = finder.findRequiredView(source, R.id.rl_select_xh, "field 'mRlSelectXh'");
    target.mRlSelectXh = finder.castView(view, R.id.rl_select_xh, "field 'mRlSelectXh'");
    view = finder.findRequiredView(source, R.id.rl_contact_tel2, "field 'mRlContactTel2'");
    target.mRlContactTel2 = finder.castView(view, R.id.rl_contact_tel2, "field 'mRlContactTel2'");
    view = finder.findRequiredView(source, R.id.rl_contact_tel1, "field 'mRlContactTel1'");
    target.mRlContactTel1 = finder.castView(view, R.id.rl_contact_tel1, "field 'mRlContactTel1'");
    view = finder.findRequiredView(source, R.id.rl_contact_name1, "field 'mRlContactName1'");
    target.mRlContactName1 = finder.castView(view, R.id.rl_contact_name1, "field 'mRlContactName1'");
    view = finder.findRequiredView(source, R.id.rl_contact_name2, "field 'mRlContactName2'");
    target.mRlContactName2 = finder.castView(view, R.id.rl_contact_name2, "field 'mRlContactName2'");
    view = finder.findRequiredView(source, R.id.tv_contact_name1, "field 'mTvContactName1'");
    target.mTvContactName1 = finder.castView(view, R.id.tv_contact_name1, "field 'mTvContactName1'");
    view = finder.findRequiredView(source, R.id.tv_contact_name2, "field 'mTvContactName2'");
    target.mTvContactName2 = finder.castView(view, R.id.tv_contact_name2, "field 'mTvContactName2'");
    view = finder.findRequiredView(source, R.id.tv_contact_tel1, "field 'mTvContactTel1'");
    target.mTvContactTel1 = finder.castView(view, R.id.tv_contact_tel1, "field 'mTvContactTel1'");
    view = finder.findRequiredView(source, R.id.tv_contact_tel2, "field 'mTvContactTel2'");
    target.mTvContactTel2 = finder.castView(view, R.id.tv_contact_tel2, "field 'mTvContactTel2'");
    // Both grids are RecyclerViews. The activity gives them their layout managers and adapters
    // only after binding.
    view = finder.findRequiredView(source, R.id.gv_pro_type, "field 'mGvProType'");
    target.mGvProType = finder.castView(view, R.id.gv_pro_type, "field 'mGvProType'");
    view = finder.findRequiredView(source, R.id.gv_pack, "field 'mGvPack'");
    target.mGvPack = finder.castView(view, R.id.gv_pack, "field 'mGvPack'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.tv_contact_name3, "field 'mTvContactName3'");
    target.mTvContactName3 = finder.castView(view, R.id.tv_contact_name3, "field 'mTvContactName3'");
    view = finder.findRequiredView(source, R.id.tv_contact_tel3, "field 'mTvContactTel3'");
    target.mTvContactTel3 = finder.castView(view, R.id.tv_contact_tel3, "field 'mTvContactTel3'");
    view = finder.findRequiredView(source, R.id.tv_has_ewm, "field 'mTvHasEwm'");
    target.mTvHasEwm = finder.castView(view, R.id.tv_has_ewm, "field 'mTvHasEwm'");
    view = finder.findRequiredView(source, R.id.et_driver_remark, "field 'mEtDriverRemark'");
    target.mEtDriverRemark = finder.castView(view, R.id.et_driver_remark, "field 'mEtDriverRemark'");
    view = finder.findRequiredView(source, R.id.rl_fp, "field 'mRlFp'");
    target.mRlFp = finder.castView(view, R.id.rl_fp, "field 'mRlFp'");
    view = finder.findRequiredView(source, R.id.tv_fp, "field 'mTvFp'");
    target.mTvFp = finder.castView(view, R.id.tv_fp, "field 'mTvFp'");
    view = finder.findRequiredView(source, R.id.rl_js_type, "field 'mRlJsType'");
    target.mRlJsType = finder.castView(view, R.id.rl_js_type, "field 'mRlJsType'");
    view = finder.findRequiredView(source, R.id.tv_js_type, "field 'mTvJsType'");
    target.mTvJsType = finder.castView(view, R.id.tv_js_type, "field 'mTvJsType'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlBack = null;
    target.mLLsz = null;
    target.mLLDz = null;
    target.mTvOrder = null;
    target.mTvTotal = null;
    target.mLlSzNum = null;
    target.mRlPayType = null;
    target.mTvPayType = null;
    target.mTvMoney = null;
    target.mTvAddress = null;
    target.mTvClient = null;
    target.mTvCom = null;
    target.mTvXh = null;
    target.mEtTransPrice = null;
    target.av_1 = null;
    target.av_2 = null;
    target.av_3 = null;
    target.mRlSelectClient = null;
    target.mRlSelectAddress = null;
    target.mRlSelectCompany = null;
    target.mRlSelectXh = null;
    target.mRlContactTel2 = null;
    target.mRlContactTel1 = null;
    target.mRlContactName1 = null;
    target.mRlContactName2 = null;
    target.mTvContactName1 = null;
    target.mTvContactName2 = null;
    target.mTvContactTel1 = null;
    target.mTvContactTel2 = null;
    target.mGvProType = null;
    target.mGvPack = null;
    target.mEtRemark = null;
    target.mTvContactName3 = null;
    target.mTvContactTel3 = null;
    target.mTvHasEwm = null;
    target.mEtDriverRemark = null;
    target.mRlFp = null;
    target.mTvFp = null;
    target.mRlJsType = null;
    target.mTvJsType = null;
  }
}
