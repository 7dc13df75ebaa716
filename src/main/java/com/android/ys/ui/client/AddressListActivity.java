/*
 * Shows a pull-to-refresh list of sites for the organisation named in the intent. From this list
 * the user can delete a site, make one the default, open its setting screen, open a bottom popup
 * menu or add a new one. The intent extras read in initView feed both the list request and the add
 * screen. setList reloads the rows on every onResume, on pull-to-refresh and after each successful
 * operation reply. setListData stores those rows in mData. Row actions arrive over EventBus as
 * FlagBean events and pick a row by position in mData.
 */
package com.android.ys.ui.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.AddressListAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.BillAddressSettingActivity;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvRight;
    ListView mLv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    SwipeRefreshLayout mSwipe;

    private AddressListAdapter adapter;
    private String flag;
    /**
     * Holds the rows from the latest list reply and is null until the first reply arrives. The
     * long-press and event handlers index into it by position, so those positions must match the
     * adapter's rows.
     */
    private List<UniversalBean.UniversalData> mData;
    private FlagBean myBean;
    /**
     * These start as empty strings, but initView overwrites them with getStringExtra, which gives
     * null for a missing extra.
     */
    private String cooOrgId = "";
    private String cooOrgType = "";
    private String siteId = "";
    private String cooUserId;
    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initView() {
        // mContext must be set before the adapter, the dialogs and the popup below are created,
        // because each of them is built with it.
        mContext = this;
        mIvEmpty.setImageResource(R.mipmap.empty_address);
        mLlback.setVisibility(View.VISIBLE);
        // The flag extra is not used on this screen. It is only passed on to the add screen in
        // onClick.
        flag = getIntent().getStringExtra("flag");
        mTvTitle.setText("项目管理");
        mTvRight.setText("新增项目");
        cooOrgId = getIntent().getStringExtra("cooOrgId");
        cooOrgType = getIntent().getStringExtra("cooOrgType");
        cooUserId = getIntent().getStringExtra("cooUserId");
        mLlback.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);
        adapter = new AddressListAdapter(mContext);
        mLv.setAdapter(adapter);
        //是否订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            //订阅
            EventBus.getDefault().register(this);
        }
        // A long press asks for confirmation first. Only on confirm is removeOrgSite sent with
        // that row's siteId as a string. Returning true consumes the long press.
        mLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确定删除？");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String fg) {
                        // mData is null until the first list reply. A confirm before then sends
                        // nothing.
                        if (mData != null) {
                            presenter.removeOrgSite(mData.get(position).siteId + "");
                        }
                    }
                });
                return true;
            }
        });
        // Pull-to-refresh issues the same request as onResume, so a refresh replaces mData through
        // setListData.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setList();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        // The popup is built only once here. onMessageEvent then refills and shows it for each
        // address_cz event.
        initPw();
    }

    /**
     * Requests page 1 with a page size of 500, so at most 500 sites load in one request and no
     * later page is ever asked for.
     */
    private void setList() {
        presenter.list(1, 500, cooOrgId, "");
    }

    /**
     * Builds the bottom menu: a list inside a PopupWindow that is full width and as tall as its
     * content. The local mLv here is the popup's own list, not the activity's field.
     */
    public void initPw() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView mLv = (ListView) contentView.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        mLv.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // The popup is given an empty bitmap drawable as its background, which lets the focusable,
        // outside-touch setup below dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        //设置点击屏幕其它地方使其消失
        popupWindow.setOutsideTouchable(true);
        //在窗口消失时恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming that onMessageEvent applies when it shows the popup,
                // whatever way the popup is closed.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 gives feedback, a tip. Any click closes the popup.
                if (position == 0) {
                    Tip.show("开发中...");
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
                // Passes on the same four extras this screen received, so a new site is added for
                // the same organisation.
                Intent aa = new Intent(mContext, AddressAddActivity.class);
                aa.putExtra("cooOrgId", cooOrgId);
                aa.putExtra("cooOrgType", cooOrgType);
                aa.putExtra("cooUserId", cooUserId);
                aa.putExtra("flag", flag);
                mContext.startActivity(aa);
                break;
        }
    }

    /**
     * EventBus接受事件的方法
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // The three flags are checked one after another, and getPisition picks the row in mData.
        // For example, an address_default event with position 2 names mData[2].siteName in the
        // dialog, and a confirm sends mData[2].siteId.
        myBean = bean;
        if ("address_default".equals(bean.getFlag())) {
            MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "是否将<" + mData.get(bean.getPisition()).siteName + ">设定为默认地址?");
            mdd.show();
            mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String fg) {
                    presenter.updateDefaultAddress(mData.get(bean.getPisition()).siteId + "");
                }
            });

        }
        if ("address_cz".equals(bean.getFlag())) {
            // Fills the popup with the cs_address string array and shows it at the bottom of mLv's
            // window. The rest of the screen is then dimmed to half opacity until the popup is
            // dismissed.
            pwLvAdapter.setData(getResources().getStringArray(R.array.cs_address));
            popupWindow.showAtLocation(mLv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }

        if ("address_thm".equals(bean.getFlag())) {
            // Opens the setting screen for the chosen row, passing its siteId as a string and its
            // siteName as remarkName.
            Intent ddd = new Intent(mContext, BillAddressSettingActivity.class);
            ddd.putExtra("siteId", mData.get(bean.getPisition()).siteId + "");
            ddd.putExtra("remarkName", mData.get(bean.getPisition()).siteName);
            startActivity(ddd);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity no longer receives
        // FlagBean events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * The OrderView callbacks this screen does not need are left empty, so those replies are
     * dropped here.
     */
    @Override
    public void setSuccessData(String data) {

    }

    @Override
    public void setSuccessData(UniversalBean bean) {
        // Any successful operation reply shows a tip and then requests the list again, so the rows
        // reflect the change.
        Tip.show("操作成功");
        setList();
    }

    @Override
    public void setSuccessImgData(String data) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void showMessage(String e) {

    }

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets a site added in AddressAddActivity show up on return
        // without a manual refresh.
        setList();
    }

    @Override
    public void setListData(UniversalBean bean) {
        // A reply with no rows clears the adapter and shows the empty view. Otherwise the adapter
        // gets the same list object that is stored in mData.
        mData = bean.rows;
        if (mData.size() > 0) {
            adapter.setData(mData);
            mRlEmpty.setVisibility(View.GONE);
        } else {
            adapter.setData(null);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean2) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void download(String url, String path) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int a) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void getLeadData(String type, String text) {

    }
}
