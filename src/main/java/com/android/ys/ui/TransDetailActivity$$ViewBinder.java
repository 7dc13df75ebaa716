/*
 * Connects each widget field of TransDetailActivity to its view in the inflated layout, and
 * releases those references again. bind receives a ButterKnife Finder and a source. It looks up
 * each id with findRequiredView, narrows the view with castView to the declared type of the field,
 * and writes the result straight into the activity's package-private fields. unbind sets the same
 * fields back to null. The activity's initView and click handling dereference these fields,
 * starting with mapView.onCreate, so bind has to run before them and nothing may touch the widgets
 * after unbind.
 */
package com.android.ys.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.TextureMapView;
import com.android.ys.R;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MapContainer;

/**
 * Typed on T extends TransDetailActivity, so subclasses of the activity can be bound as well. The
 * fields it writes have no access modifier, which is why this class has to sit in the same package
 * as the activity.
 */
public class TransDetailActivity$$ViewBinder<T extends TransDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view for the id from source, and
   * castView converts it to the type of the field being assigned, inferred from the assignment.
   * ButterKnife's required lookup throws instead of returning null when the id is absent from the
   * layout, and the quoted description names the field in that error. A renamed or removed id in
   * activity_trans_detail therefore fails here at bind time, not later as a null dereference in
   * the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept on the target.
    View view;
    // The pull-to-refresh container; the activity installs its refresh listener on it in initView.
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.top_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.top_ll_back, "field 'mLlBack'");
    // The AMap texture map view. The activity forwards onCreate, onResume, onPause,
    // onSaveInstanceState and onDestroy to it, so it must be bound before initView calls
    // mapView.onCreate.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    // map_con and scroll are bound one after the other; initView links them with
    // map_con.setScrollView(scroll), so both must be present in the layout.
    view = finder.findRequiredView(source, R.id.map_con, "field 'map_con'");
    target.map_con = finder.castView(view, R.id.map_con, "field 'map_con'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_blue, "field 'mTvStatusBlue'");
    target.mTvStatusBlue = finder.castView(view, R.id.tv_status_blue, "field 'mTvStatusBlue'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_ydh, "field 'mTvYdh'");
    target.mTvYdh = finder.castView(view, R.id.tv_ydh, "field 'mTvYdh'");
    view = finder.findRequiredView(source, R.id.tv_glydh, "field 'mTvGlydh'");
    target.mTvGlydh = finder.castView(view, R.id.tv_glydh, "field 'mTvGlydh'");
    view = finder.findRequiredView(source, R.id.tv_thcj, "field 'mTvThcj'");
    target.mTvThcj = finder.castView(view, R.id.tv_thcj, "field 'mTvThcj'");
    view = finder.findRequiredView(source, R.id.tv_thdz, "field 'mTvThdz'");
    target.mTvThdz = finder.castView(view, R.id.tv_thdz, "field 'mTvThdz'");
    view = finder.findRequiredView(source, R.id.tv_xhxm, "field 'mTvXhxm'");
    target.mTvXhxm = finder.castView(view, R.id.tv_xhxm, "field 'mTvXhxm'");
    view = finder.findRequiredView(source, R.id.tv_xhdz, "field 'mTvXhdz'");
    target.mTvXhdz = finder.castView(view, R.id.tv_xhdz, "field 'mTvXhdz'");
    view = finder.findRequiredView(source, R.id.tv_cp, "field 'mTvCp'");
    target.mTvCp = finder.castView(view, R.id.tv_cp, "field 'mTvCp'");
    // The four document thumbnails. The activity shows documentList entries 0 and 1 in mIvCc1 and
    // mIvCc2, and entries 2 and 3 in mIvXh1 and mIvXh2.
    view = finder.findRequiredView(source, R.id.iv_cc1, "field 'mIvCc1'");
    target.mIvCc1 = finder.castView(view, R.id.iv_cc1, "field 'mIvCc1'");
    view = finder.findRequiredView(source, R.id.iv_cc2, "field 'mIvCc2'");
    target.mIvCc2 = finder.castView(view, R.id.iv_cc2, "field 'mIvCc2'");
    view = finder.findRequiredView(source, R.id.iv_xh1, "field 'mIvXh1'");
    target.mIvXh1 = finder.castView(view, R.id.iv_xh1, "field 'mIvXh1'");
    view = finder.findRequiredView(source, R.id.iv_xh2, "field 'mIvXh2'");
    target.mIvXh2 = finder.castView(view, R.id.iv_xh2, "field 'mIvXh2'");
    view = finder.findRequiredView(source, R.id.tv_xh, "field 'mTvXh'");
    target.mTvXh = finder.castView(view, R.id.tv_xh, "field 'mTvXh'");
    view = finder.findRequiredView(source, R.id.tv_cc, "field 'mTvCc'");
    target.mTvCc = finder.castView(view, R.id.tv_cc, "field 'mTvCc'");
    view = finder.findRequiredView(source, R.id.tv_trans1, "field 'mTvTrans1'");
    target.mTvTrans1 = finder.castView(view, R.id.tv_trans1, "field 'mTvTrans1'");
    view = finder.findRequiredView(source, R.id.tv_trans2, "field 'mTvTrans2'");
    target.mTvTrans2 = finder.castView(view, R.id.tv_trans2, "field 'mTvTrans2'");
    view = finder.findRequiredView(source, R.id.tv_pro1, "field 'mTvPro1'");
    target.mTvPro1 = finder.castView(view, R.id.tv_pro1, "field 'mTvPro1'");
    view = finder.findRequiredView(source, R.id.tv_pro2, "field 'mTvPro2'");
    target.mTvPro2 = finder.castView(view, R.id.tv_pro2, "field 'mTvPro2'");
    view = finder.findRequiredView(source, R.id.tv_order2, "field 'mTvOrder2'");
    target.mTvOrder2 = finder.castView(view, R.id.tv_order2, "field 'mTvOrder2'");
    view = finder.findRequiredView(source, R.id.tv_order1, "field 'mTvOrder1'");
    target.mTvOrder1 = finder.castView(view, R.id.tv_order1, "field 'mTvOrder1'");
    view = finder.findRequiredView(source, R.id.tv_order3, "field 'mTvOrder3'");
    target.mTvOrder3 = finder.castView(view, R.id.tv_order3, "field 'mTvOrder3'");
    // mTvOrdeYj is the button that opens the price negotiation dialog when clicked. The
    // description string carries the field name, so a failed lookup reports mTvOrdeYj and not the
    // id.
    view = finder.findRequiredView(source, R.id.tv_order_yj, "field 'mTvOrdeYj'");
    target.mTvOrdeYj = finder.castView(view, R.id.tv_order_yj, "field 'mTvOrdeYj'");
    view = finder.findRequiredView(source, R.id.tv_order_refuse, "field 'mTvOrderRefuse'");
    target.mTvOrderRefuse = finder.castView(view, R.id.tv_order_refuse, "field 'mTvOrderRefuse'");
    view = finder.findRequiredView(source, R.id.tv_order_agree, "field 'mTvOrderAgree'");
    target.mTvOrderAgree = finder.castView(view, R.id.tv_order_agree, "field 'mTvOrderAgree'");
    view = finder.findRequiredView(source, R.id.rl_order_cancel, "field 'mRlOrderCancel'");
    target.mRlOrderCancel = finder.castView(view, R.id.rl_order_cancel, "field 'mRlOrderCancel'");
    view = finder.findRequiredView(source, R.id.tv_edit_address, "field 'mTvEditAddress'");
    target.mTvEditAddress = finder.castView(view, R.id.tv_edit_address, "field 'mTvEditAddress'");
    view = finder.findRequiredView(source, R.id.tv_dc, "field 'mTvDc'");
    target.mTvDc = finder.castView(view, R.id.tv_dc, "field 'mTvDc'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'");
    target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
    view = finder.findRequiredView(source, R.id.ll_bd, "field 'mLlBd'");
    target.mLlBd = finder.castView(view, R.id.ll_bd, "field 'mLlBd'");
    view = finder.findRequiredView(source, R.id.ll_bottom2, "field 'mLlBottom2'");
    target.mLlBottom2 = finder.castView(view, R.id.ll_bottom2, "field 'mLlBottom2'");
    view = finder.findRequiredView(source, R.id.ll_bottom1, "field 'mLlBottom1'");
    target.mLlBottom1 = finder.castView(view, R.id.ll_bottom1, "field 'mLlBottom1'");
    view = finder.findRequiredView(source, R.id.tv_dd, "field 'mTvDd'");
    target.mTvDd = finder.castView(view, R.id.tv_dd, "field 'mTvDd'");
    view = finder.findRequiredView(source, R.id.tv_lz, "field 'mTvLz'");
    target.mTvLz = finder.castView(view, R.id.tv_lz, "field 'mTvLz'");
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'mTvCz'");
    target.mTvCz = finder.castView(view, R.id.tv_cz, "field 'mTvCz'");
    // view2 is declared as a plain View in the activity, so the found view is stored directly
    // without a castView step.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_lz_num, "field 'mTvLzNum'");
    target.mTvLzNum = finder.castView(view, R.id.tv_lz_num, "field 'mTvLzNum'");
    view = finder.findRequiredView(source, R.id.tv_status_lz, "field 'mTvStatusLz'");
    target.mTvStatusLz = finder.castView(view, R.id.tv_status_lz, "field 'mTvStatusLz'");
    view = finder.findRequiredView(source, R.id.tv_com_lz, "field 'mTvComLz'");
    target.mTvComLz = finder.castView(view, R.id.tv_com_lz, "field 'mTvComLz'");
    // mLvCarTypeLz and mLvCar are ListViewHeight lists. The activity turns off their focusability
    // and fills mLvCar with the transport process entries.
    view = finder.findRequiredView(source, R.id.lv_car_lz, "field 'mLvCarTypeLz'");
    target.mLvCarTypeLz = finder.castView(view, R.id.lv_car_lz, "field 'mLvCarTypeLz'");
    view = finder.findRequiredView(source, R.id.rl_lz, "field 'mRlLz'");
    target.mRlLz = finder.castView(view, R.id.rl_lz, "field 'mRlLz'");
    // The lading code button. Its label switches between upload and update depending on whether
    // the first lading entry already has a qrcodeUrl.
    view = finder.findRequiredView(source, R.id.tv_upload_thm, "field 'mTvUploadThm'");
    target.mTvUploadThm = finder.castView(view, R.id.tv_upload_thm, "field 'mTvUploadThm'");
    view = finder.findRequiredView(source, R.id.tv_th_tel, "field 'mTvThTel'");
    target.mTvThTel = finder.castView(view, R.id.tv_th_tel, "field 'mTvThTel'");
    view = finder.findRequiredView(source, R.id.tv_th_name, "field 'mTvThName'");
    target.mTvThName = finder.castView(view, R.id.tv_th_name, "field 'mTvThName'");
    view = finder.findRequiredView(source, R.id.rl_th_infor, "field 'mRlThInfor'");
    target.mRlThInfor = finder.castView(view, R.id.rl_th_infor, "field 'mRlThInfor'");
    view = finder.findRequiredView(source, R.id.rl_car, "field 'mRlCar'");
    target.mRlCar = finder.castView(view, R.id.rl_car, "field 'mRlCar'");
    view = finder.findRequiredView(source, R.id.lv_car, "field 'mLvCar'");
    target.mLvCar = finder.castView(view, R.id.lv_car, "field 'mLvCar'");
    // The arrow that collapses and expands the document rows mLl1 to mLl3 together with mTvXh and
    // mTvCc.
    view = finder.findRequiredView(source, R.id.iv_jt, "field 'mIvJt'");
    target.mIvJt = finder.castView(view, R.id.iv_jt, "field 'mIvJt'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'mLl1'");
    target.mLl1 = finder.castView(view, R.id.ll_1, "field 'mLl1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'mLl2'");
    target.mLl2 = finder.castView(view, R.id.ll_2, "field 'mLl2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'mLl3'");
    target.mLl3 = finder.castView(view, R.id.ll_3, "field 'mLl3'");
    view = finder.findRequiredView(source, R.id.tv_kh_name, "field 'mTvKhName'");
    target.mTvKhName = finder.castView(view, R.id.tv_kh_name, "field 'mTvKhName'");
    view = finder.findRequiredView(source, R.id.iv_qt, "field 'mIvQt'");
    target.mIvQt = finder.castView(view, R.id.iv_qt, "field 'mIvQt'");
    view = finder.findRequiredView(source, R.id.iv_ld, "field 'mIvLd'");
    target.mIvLd = finder.castView(view, R.id.iv_ld, "field 'mIvLd'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'mTv5'");
    target.mTv5 = finder.castView(view, R.id.tv_5, "field 'mTv5'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding the
   * view tree. After this call, any widget access on the target hits null. Click listeners that
   * the activity set on these views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mSwipe = null;
    target.mTvTitle = null;
    target.mLlBack = null;
    // Dropping the reference does not call the map's onDestroy; the activity does that itself in
    // its own onDestroy.
    target.mapView = null;
    target.map_con = null;
    target.scroll = null;
    target.mTvCarNum = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvStatusBlue = null;
    target.mTvTel = null;
    target.mTvYdh = null;
    target.mTvGlydh = null;
    target.mTvThcj = null;
    target.mTvThdz = null;
    target.mTvXhxm = null;
    target.mTvXhdz = null;
    target.mTvCp = null;
    target.mIvCc1 = null;
    target.mIvCc2 = null;
    target.mIvXh1 = null;
    target.mIvXh2 = null;
    target.mTvXh = null;
    target.mTvCc = null;
    target.mTvTrans1 = null;
    target.mTvTrans2 = null;
    target.mTvPro1 = null;
    target.mTvPro2 = null;
    target.mTvOrder2 = null;
    target.mTvOrder1 = null;
    target.mTvOrder3 = null;
    target.mTvOrdeYj = null;
    target.mTvOrderRefuse = null;
    target.mTvOrderAgree = null;
    target.mRlOrderCancel = null;
    target.mTvEditAddress = null;
    target.mTvDc = null;
    target.mTvCancel = null;
    target.mRlName = null;
    target.mLlBd = null;
    target.mLlBottom2 = null;
    target.mLlBottom1 = null;
    target.mTvDd = null;
    target.mTvLz = null;
    target.mTvCz = null;
    target.view2 = null;
    target.mTvLzNum = null;
    target.mTvStatusLz = null;
    target.mTvComLz = null;
    target.mLvCarTypeLz = null;
    target.mRlLz = null;
    target.mTvUploadThm = null;
    target.mTvThTel = null;
    target.mTvThName = null;
    target.mRlThInfor = null;
    target.mRlCar = null;
    target.mLvCar = null;
    target.mIvJt = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mTvKhName = null;
    target.mIvQt = null;
    target.mIvLd = null;
    target.mTv1 = null;
    target.mTvRemark = null;
    target.mTv5 = null;
  }
}
