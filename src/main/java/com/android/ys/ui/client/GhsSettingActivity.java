/*
 * Shows a paged, searchable and filterable list of customer cooperation records and lets the user
 * act on a single row. initView wires the views, registers with EventBus and asks the presenter
 * for page 1. Each result comes back through setListData, which either replaces or appends rows in
 * mTempProList, the list the adapter shows. Row buttons post FlagBean events. onMessageEvent
 * stores the event in myBean, so the row position is known, and then opens a menu. A menu choice
 * becomes the action code in type, which setDataByFlag turns into a presenter call, a confirmation
 * dialog or a new screen. Search text, filter choice, refresh and operation success all go through
 * setFirstData, which reloads from page 1.
 */
package com.android.ys.ui.client;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.BillGhsSettingActivity;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the OrderView for an OrderPresenter. Only the list, loading and success callbacks do
 * work here; the other interface methods are left empty.
 */
public class GhsSettingActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * These view fields stay non-private because the generated ViewBinder assigns them directly.
     * They are filled before initView uses them.
     */
    LinearLayout mLlback;
    TextView mTvTitle;
    ImageView mTvRight;
    SwipeRefreshLayout swipe;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvTotal;
    TextView mTvAdd;
    LinearLayout mLlTop;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;
    private MyDialogDefault1 dialogDefault1;
    private GhsAdapter ghsAdapter;
    /**
     * Holds the last page response. total drives the end-of-list check in onLoadMore, and rows is
     * read by the ghs_edit event.
     */
    private UniversalBean mData;
    /**
     * Page numbers start at 1. They are advanced only in onLoadMore and reset only in
     * setFirstData.
     */
    private int mPage = 1;
    private int limit = 20;
    /**
     * Tells setListData whether the incoming page is appended (true after onLoadMore) or replaces
     * the list (false after setFirstData).
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Tracks whether the search bar is showing. The search icon toggles it and the cancel button
     * resets it.
     */
    private boolean isSearch = false;
    /**
     * Holds the rows the adapter shows. Every row action looks up its record here by the position
     * stored in myBean.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    private String flag = "";
    private PopupWindow popupWindow;
    private PopupWindow popupWindowTop;
    private PwLvAdapter pwLvAdapter;
    /**
     * Holds the last FlagBean event. The popup item handler and the confirmation callbacks read
     * its position at the moment they run, not when they were set up.
     */
    private FlagBean myBean;
    /**
     * Action code chosen from the row menu: 1 to 7 are the actions handled in setDataByFlag, and
     * 10 only closes the popup.
     */
    private int type;
    private String name = "";
    /**
     * Both values are sent unchanged to getListData. -1 is what the "all customers" filter sends
     * for bindStatus, and what every filter except positions 1 and 2 sends for isDeal.
     */
    private int bindStatus = -1;
    private int isDeal = -1;
    /**
     * The filter callback branches on each label's index, so the order of these labels is part of
     * the filter mapping.
     */
    private ArrayList<String> dataTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ghs_setting);
    }

    @Override
    protected void initView() {
        mContext = GhsSettingActivity.this;
        mTvTitle.setText("客户管理▼");
        mEtSearch.setHint("客户管理搜索");
        mTvTitle.setOnClickListener(this);
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvEmpty.setImageResource(R.mipmap.empty_client);
        mTvAdd.setText("添加客户");
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setOnClickListener(this);
        dialogDefault1 = new MyDialogDefault1(mContext);
        // The check avoids registering twice. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Index 0 is the label the filter callback tests by text; indexes 1 to 4 are the positions
        // it tests by number.
        dataTop = new ArrayList<>();
        dataTop.add("全部客户");
        dataTop.add("合作中");
        dataTop.add("未合作");
        dataTop.add("申请中");
        dataTop.add("已拒绝");
        ghsAdapter = new GhsAdapter(mContext);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(GhsSettingActivity.this, LinearLayoutManager.VERTICAL));
        // Loading more comes from the recycler's footer, while pull-to-refresh is left to the
        // surrounding SwipeRefreshLayout.
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops once the pages already loaded cover the total. Example with limit 20 and
                // total 45: page 1 gives 20 < 45, so page 2 loads; 40 < 45, so page 3 loads; then
                // 60 >= 45 marks the list as having no more.
                if (mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                }
                mPage++;
                // Setting this before the request makes setListData append the page instead of
                // replacing the list.
                mLoadMore = true;
                // Each page request carries the current trimmed search text and the current filter
                // values, so later pages match the first. The fifth argument is always 2 in this
                // class.
                presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), bindStatus, 2, isDeal);
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                // A swipe restarts paging from page 1 with the same search text and filter.
                setFirstData();
            }
        });
        mlv.setAdapter(ghsAdapter);
        // First load: page 1, empty search text, bindStatus -1 and isDeal -1.
        presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), bindStatus, 2, isDeal);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while the box holds text.
                if (s != null && s.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
                // Every edit, including the clear done by iv_delete, resets paging and sends a new
                // page-1 request.
                setFirstData();
            }
        });
        // Builds the row action popup once. onMessageEvent changes only its entries before each
        // showing.
        initPw();
    }

    public void initPw() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lv.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Giving the popup a background, together with focus and outside-touchable, lets a tap
        // outside it close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back full window brightness, which the code dims to 0.5 when it shows the
                // popup.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PwUtils.setPwDismiss(popupWindow);
                // A position means different things depending on the row's cooStatus and
                // initiator. These branches must match the ones onMessageEvent uses to choose the
                // menu array. Example: a row with cooStatus 1 and tapped position 1 sets type 5,
                // the unbind confirmation.
                if (mTempProList.get(myBean.getPisition()).cooStatus == 0) {//未合作
                    if (mTempProList.get(myBean.getPisition()).initiator == 1) {//企业发起
                        if (position == 0) {//取消申请
                            type = 1;
                        }
                        if (position == 1) {//取消
                            type = 10;
                        }
                    } else if (mTempProList.get(myBean.getPisition()).initiator == 2) {//客户发起
                        if (position == 0) {//同意申请
                            type = 2;
                        }
                        if (position == 1) {//拒绝
                            type = 3;
                        }
                        if (position == 2) {//取消
                            type = 10;
                        }
                    }
                } else if (mTempProList.get(myBean.getPisition()).cooStatus == 1) {//合作中
                    if (position == 0) {//收货地址
                        type = 4;
                    }
                    if (position == 1) {//取消绑定
                        type = 5;
                    }
                    if (position == 2) {//取消
                        type = 10;
                    }
                } else if (mTempProList.get(myBean.getPisition()).cooStatus == 2) {//已拒绝
                    if (position == 0) {//重新申请
                        type = 6;
                    }
                    if (position == 1) {//删除
                        type = 7;
                    }
                    if (position == 2) {//取消
                        type = 10;
                    }
                }
                // Acts on the type just chosen, for the row in myBean.
                setDataByFlag();
            }
        });
    }

    /**
     * Types 2 and 6 call operate at once. Types 1, 3, 5 and 7 first show the confirmation dialog
     * and call operate only from its confirm callback. Type 4 opens the address list, and type 10
     * only closes the popup. Each operate result then arrives in setSuccessData.
     */
    private void setDataByFlag() {
        if (type == 1) {//取消申请
            dialogDefault1.setData("确定要取消申请？");
            dialogDefault1.show();
            // The dialog is shared, so each confirming type swaps in its own listener before the
            // user confirms. Only the latest listener sends a request.
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String inputText) {
                    // The cooperation id is turned into a String by concatenation. The second
                    // argument is the operation code sent for this action.
                    presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "4");
                }
            });
        }
        if (type == 2) {//同意申请
            presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "1");
        }
        if (type == 3) {//拒绝
            dialogDefault1.setData("确定要拒绝绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String inputText) {
                    presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "2");
                }
            });
        }
        if (type == 4) {//地址
            Intent inte = new Intent(mContext, AddressListActivity.class);
            // The row's organisation id, organisation type and user id are passed as strings to
            // the address screen.
            inte.putExtra("cooOrgId", mTempProList.get(myBean.getPisition()).cooOrgId + "");
            inte.putExtra("cooOrgType", mTempProList.get(myBean.getPisition()).cooOrgType + "");
            inte.putExtra("cooUserId", mTempProList.get(myBean.getPisition()).cooUserId + "");
            mContext.startActivity(inte);
        }
        if (type == 5) {//取消绑定
            // The confirmation text includes the row's remark name.
            dialogDefault1.setData("确定解除与" + mTempProList.get(myBean.getPisition()).remarkName + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String inputText) {
                    presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "3");
                }
            });
        }
        if (type == 6) {//重新申请
            presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "7");
        }
        if (type == 7) {//删除
            dialogDefault1.setData("确定要删除此条？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String inputText) {
                    presenter.operate(mTempProList.get(myBean.getPisition()).cooperationId + "", "6");
                }
            });
        }
        if (type == 10) {//取消
            PwUtils.setPwDismiss(popupWindow);
        }
    }

    //从第一页重新加载
    private void setFirstData() {
        // The list is cleared and the adapter notified before the request, so old rows are not
        // shown during the reload. setIsnomore(false) turns loading more back on after an earlier
        // end-of-list.
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        ghsAdapter.notifyDataSetChanged();
        presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), bindStatus, 2, isDeal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text also fires afterTextChanged, which reloads the list from page
                // 1.
                mEtSearch.setText("");
                name = "";
                break;
            case R.id.iv_search:
                // isSearch is read before it flips, so true hides the bar and swaps the icon back.
                if (isSearch) {//隐藏
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {//显示
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                isSearch = !isSearch;
                break;
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.top_tv_title:
                // The filter popup is kept apart from the row menu's popupWindow; the dismiss check
                // below closes it. Position 1 sets bindStatus 1 and isDeal 0, position 2 sets 1 and 1,
                // position 3 sets 0, position 4 sets 2. isDeal is reset to -1 first, so only
                // positions 1 and 2 send it.
                popupWindowTop = PwUtils.initSettingPw(mContext, dataTop, mLlTop, 3, new RvAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, String name, int pisition) {
                        Log.e("TAG", "name-" + name);
                        // isDeal is reset on every selection, so only positions 1 and 2 end up
                        // sending a value other than -1.
                        isDeal = -1;
                        if ("全部客户".equals(name)) {
                            mTvTitle.setText("客户管理▼");
                            bindStatus = -1;
                        } else {
                            mTvTitle.setText(name + "▼");
                            if (pisition == 1) {//合作中
                                bindStatus = 1;
                                isDeal = 0;
                            }
                            if (pisition == 2) {//未合作
                                bindStatus = 1;
                                isDeal = 1;
                            }
                            if (pisition == 3) {//申请中
                                bindStatus = 0;
                            }
                            if (pisition == 4) {//已拒绝
                                bindStatus = 2;
                            }
                        }
                        if (popupWindowTop != null && popupWindowTop.isShowing()) {
                            popupWindowTop.dismiss();
                        }
                        setFirstData();
                    }
                });
                // Dims the window to half brightness while the filter popup is open.
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.tv_add_empty://添加客户
                startActivity(new Intent(mContext, GhsAddActivity.class));
                break;
            case R.id.tv_cancel:
                // Hides the search bar without clearing its text, so any search already typed
                // keeps filtering the list.
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(mContext, GhsAddActivity.class));
                break;

        }
    }

    /**
     * Delivered on the main thread because the handler shows popups and changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // Stored before any branch runs, so the popup and dialog handlers act on this event's row
        // position.
        this.myBean = bean;
        flag = bean.getFlag();
        // client_cz loads the menu entries that match the row's cooStatus and initiator, then
        // shows the popup at the bottom of the list and dims the window.
        if ("client_cz".equals(flag)) {
            if (mTempProList.get(myBean.getPisition()).cooStatus == 0) {//未合作
                if (mTempProList.get(myBean.getPisition()).initiator == 1) {//企业发起
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client1));
                } else if (mTempProList.get(myBean.getPisition()).initiator == 2) {//客户发起
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client2));
                }
            } else if (mTempProList.get(myBean.getPisition()).cooStatus == 1) {//合作中
                pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client3));
            } else if (mTempProList.get(myBean.getPisition()).cooStatus == 2) {//已拒绝
                pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client5));
            }
            popupWindow.showAtLocation(mlv, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }

        if ("ghs_remark_btn".equals(flag)) {//修改备注
            // Closes the soft keyboard before the remark update is sent.
            MyUtils.closeInoutDecorView(GhsSettingActivity.this);
            Log.e("TAG",bean.getId()+"--"+bean.getId1());
            // Both event values are passed to updateRemark.
            presenter.updateRemark(bean.getId(), bean.getId1());
        }
        if ("ghs_sx".equals(flag)) {//客户列表刷新数据
            // Lets another screen ask for a full reload from page 1.
            setFirstData();
        }
        if ("call_tel".equals(flag)) {
            CallUtil.callToDialog(mContext, bean.getId());
        }
        if ("ghs_edit".equals(flag)) {
            // After loading more, the full list from mTempProList is used. Otherwise the rows of
            // the last response are used. Either way the edited position goes to the adapter.
            if (mLoadMore) {
                ghsAdapter.setData(mTempProList, bean.getPisition());
            } else {
                ghsAdapter.setData(mData.rows, bean.getPisition());
            }
        }
        if ("ghs_thm".equals(flag)) {//托运单客户设置
            // The row's organisation id, cooperation id and remark name are passed on to the
            // consignment settings screen.
            Intent inte = new Intent(mContext, BillGhsSettingActivity.class);
            inte.putExtra("cooOrgId", mTempProList.get(myBean.getPisition()).cooOrgId + "");
            inte.putExtra("cooperationId", mTempProList.get(myBean.getPisition()).cooperationId + "");
            inte.putExtra("remarkName", mTempProList.get(myBean.getPisition()).remarkName);
            startActivity(inte);
        }
        //修改托运单名称
        if ("edit_ghs_title".equals(flag)) {
            Log.e("TAG",bean.getId());
            // Sends the row's cooperation id with the new title taken from the event's id.
            presenter.updateTitle(mTempProList.get(myBean.getPisition()).cooperationId + "", bean.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        // Builds the presenter from the application and mContext.
        return new OrderPresenter(this.getApplication(), mContext);
    }

    @Override
    public void showLoading(String title) {
        showBaseLoading(title);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void dealersTransportCarInfo(UniversalBean logisticListCars) {

    }

    @Override
    public void getQuotation(UniversalBean result) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean result, int what) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean updateResult) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean result) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean updateResult) {

    }

    @Override
    public void setSuccessData(UniversalBean applyBean) {
        // Shows a success toast and reloads page 1, so the changed row shows its new state.
        Tip.show("操作成功");
        setFirstData();
    }

    @Override
    public void setSuccessImgData(String applyBean) {
        Tip.show("操作成功");
        setFirstData();
    }

    @Override
    public void orderBaseInfo(UniversalBean result) {

    }

    @Override
    public void setUpdateData(UniversalBean applyBean) {
    }

    @Override
    public void setSuccessData(String applyBean) {
    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void download(String url, String msg) {

    }

    @Override
    public void setListData(UniversalBean result) {
        // Keeps the response for onLoadMore's total check, and writes the total into the header
        // text.
        this.mData = result;
        mTvTotal.setText("共计" + mData.total + "人");
        if (mLoadMore) {
            // Append path: takes the adapter's current list and adds the new rows at its end.
            // Example: 20 rows shown plus a 20-row second page gives 40.
            mTempProList = ghsAdapter.getData();
            mTempProList.addAll(mTempProList.size(), mData.rows);
        } else {
            // The empty view is updated only when a page replaces the list, never when one is
            // appended.
            if (mData.rows.size() == 0) {
                mRlEmpty.setVisibility(View.VISIBLE);
            } else {
                mRlEmpty.setVisibility(View.GONE);
            }
            mTempProList.clear();
            // Replace path: the list becomes exactly this page's rows.
            mTempProList.addAll(0, mData.rows);
        }
        ghsAdapter.setData(mTempProList);
        // Both completion calls run after every result, so neither the refresh nor the load-more
        // indicator stays active.
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }

    @Override
    public void getLeadData(String name, String flag) {

    }

    @Override
    public void invoiceType(UniversalBean result) {

    }

    @Override
    public void paymentType(UniversalBean result) {

    }

    @Override
    public void productType(UniversalBean1 result) {

    }

    @Override
    public void settlementType(UniversalBean result) {

    }

    @Override
    public void vHisTrack(UniversalBean result) {

    }
}
