/*
 * Shows a paged, filterable list of drivers fetched from the driver list endpoint. Depending on
 * the "flag" extra, it either manages drivers, picks one and returns it to the caller, or picks
 * several and binds them to a car. initView reads the extras, sets the screen up for its mode and
 * starts loading. requestData posts the current page, filters and search key, and parseData
 * appends or replaces rows in mTempProList for the adapter. getFirst is the reset path shared by
 * pull-to-refresh, the filter popup, the search box and the driver_update event, and a row's
 * isBindCar value of "0" marks a chosen driver.
 */
package com.android.ys.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.DriverAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyPw;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.google.gson.JsonArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class DriverSettingActivity extends BaseActivity1 implements View.OnClickListener {

    SwipeRefreshLayout mSwipe;
    TextView mTvTitle;
    LinearLayout mLlBack;
    XRecyclerView mlv;
    ImageView mTvRight;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvAddEmpty;
    RelativeLayout mRlTop;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;
    TextView mTvLeft;
    TextView mTvAdd;

    private Context mContext;
    /**
     * One-based page number sent as pageNum; load-more raises it and endFailedLoad lowers it again
     * after a failure.
     */
    private int mPage = 1;
    private int limit = 20;
    private UniversalBean mData;
    /**
     * Tells parseData whether a response is a further page to append (true) or a first page that
     * replaces the list (false).
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    private DriverAdapter adapter;
    /**
     * Rows loaded so far across pages, in server order; item clicks and the bind action index into
     * it by adapter position.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    private RvAdapter rvAdapter;
    private MyPw mPw;
    private String driverType = "";
    private String title = "";
    private String flag = "";
    private String carId = "";
    private String palteNo = "";
    private String jd_status = "";
    private String authStatus = "";
    private String includeBindCar = "";
    private String temp = "";

    /**
     * -1 means no transport filter, so the field is left out of the request; the popup sets 0, 1
     * or 2.
     */
    private int transportStatus = -1;
    /**
     * True while the search bar is showing; the search icon toggles it.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_driver_list);
    }

    @Override
    protected void initView() {
        mContext = this;
        // Each extra falls back to an empty string when missing or empty, so later equals and
        // isEmpty checks never meet null.
        driverType = TextUtils.isEmpty(getIntent().getStringExtra("driverType")) ? "" : getIntent().getStringExtra("driverType");
        title = TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
        flag = TextUtils.isEmpty(getIntent().getStringExtra("flag")) ? "" : getIntent().getStringExtra("flag");
        carId = TextUtils.isEmpty(getIntent().getStringExtra("carId")) ? "" : getIntent().getStringExtra("carId");
        palteNo = TextUtils.isEmpty(getIntent().getStringExtra("palteNo")) ? "" : getIntent().getStringExtra("palteNo");
        authStatus = TextUtils.isEmpty(getIntent().getStringExtra("authStatus")) ? "" : getIntent().getStringExtra("authStatus");
        temp = TextUtils.isEmpty(getIntent().getStringExtra("temp")) ? "" : getIntent().getStringExtra("temp");
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("司机管理▼");
        } else {
            mTvTitle.setText(title);
        }
        // "select" is the multi-select mode for binding drivers to a car. The title gets no click
        // listener and the add button is shown, and initPw is not run, so mPw stays null in this
        // mode.
        if ("select".equals(flag)) {
            mTvTitle.setOnClickListener(null);
            isSearch = true;
            mLlSearch.setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.VISIBLE);
            mIvSearch.setImageResource(R.mipmap.bg_search_delete);
            mTvRight.setVisibility(View.GONE);
        } else {
            // "select_one" picks a single driver for the caller; any other flag manages drivers
            // with the add-driver icon. Both of these modes build the filter popup that the title
            // opens.
            if ("select_one".equals(flag)) {
                mTvTitle.setOnClickListener(this);
                isSearch = true;
                mLlSearch.setVisibility(View.VISIBLE);
                mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                mTvAdd.setVisibility(View.GONE);
            } else {
                mTvTitle.setOnClickListener(this);
                mTvRight.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
            }
            initPw();
        }
        mLlBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvAddEmpty.setVisibility(View.VISIBLE);
        mTvAddEmpty.setText("添加司机");
        mTvAddEmpty.setOnClickListener(this);
        // The guard avoids a second registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvEmpty.setImageResource(R.mipmap.empty_jxs);
        adapter = new DriverAdapter(mContext, flag);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        mlv.setPullRefreshEnabled(false); //关闭下拉刷新
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Stops paging once the loaded pages cover the total. With total 45 and limit 20,
                // page 2 gives 40 < 45, so page 3 is requested; then 60 >= 45 marks no more.
                // Before any response mData is null, so the next page is requested.
                if (mData != null && mData.total <= (mPage * limit)) {
                    mlv.setIsnomore(true);
                } else {
                    mPage = mPage + 1;
                    mLoadMore = true;
                    requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirst();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        mlv.setAdapter(adapter);
        // The cached copy is shown first and the network result then replaces it; both are handled
        // as first pages because mLoadMore is still false.
        requestData(CacheMode.ONLY_CACHE);
        requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        adapter.setOnItemClickListener(new DriverAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int posi) {
                if ("select".equals(flag)) {
                    // Toggles the row's selection: any value other than "0" becomes "0" (chosen),
                    // and "0" becomes "1".
                    mTempProList.get(posi).setIsBindCar(!"0".equals(mTempProList.get(posi).getIsBindCar()) ? "0" : "1");
                    adapter.notifyDataSetChanged();
                } else {
                    if ("select_one".equals(flag)) {
                        Intent intent = getIntent();
                        mTempProList.get(posi).setIsBindCar("0".equals(mTempProList.get(posi).getIsBindCar()) ? "1" : "0");
                        // Clears every row and then marks only the tapped one, so a single driver
                        // is chosen. The caller receives its name, its id and the temp extra it
                        // passed in, under result code 118.
                        for (UniversalBean.UniversalData data : mTempProList) {
                            data.setIsBindCar("1");
                        }
                        mTempProList.get(posi).setIsBindCar("0");
                        intent.putExtra("name", mTempProList.get(posi).remarkDriver);
                        intent.putExtra("driverId", mTempProList.get(posi).userId + "");
                        intent.putExtra("temp", temp);
                        adapter.notifyDataSetChanged();
                        setResult(118, intent);
                        finish();
                        return;
                    }
                    // Management mode: stores the tapped position in the adapter and opens the
                    // driver's details.
                    adapter.setPosi(posi);
                    Intent intent = new Intent(mContext, DriverDetailActivity.class);
                    intent.putExtra("odId", mTempProList.get(posi).odId + "");
                    intent.putExtra("driverId", mTempProList.get(posi).userId + "");
                    startActivity(intent);
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || editable.toString().length() <= 0) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // Every change of the text, including clearing it, restarts from page one with the
                // new trimmed search key.
                getFirst();
            }
        });
    }

    /**
     * Builds the filter popup. The order of the six labels fixes the positions that the click
     * handler maps to filters.
     */
    private void initPw() {
        ArrayList<String> tempList = new ArrayList<>();
        tempList.add("全部司机");
        tempList.add("内部司机");
        tempList.add("外调司机");
        tempList.add("空闲司机");
        tempList.add("已派单");
        tempList.add("运输中");
        View contentView0 = LayoutInflater.from(mContext).inflate(R.layout.layout_rxv, null);
        mPw = MyPw.Builder.build((Activity) mContext, contentView0)
                .setAlpha(1)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        RecyclerView mRvPw = (RecyclerView) contentView0.findViewById(R.id.rv_view);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRvPw.setLayoutManager(manager);
        mRvPw.addItemDecoration(new RecyclerViewItemDecoration(32, 32));
        rvAdapter = new RvAdapter(mContext);
        mRvPw.setAdapter(rvAdapter);
        rvAdapter.setData(tempList);
        rvAdapter.setOnItemClickListener(new RvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String name, int position) {
                Log.e("TAG", "name-" + name);
                // Both filters are reset first, so only one applies at a time. Positions 1 and 2
                // send driverType "1" or "2", positions 3 to 5 send transportStatus 0 to 2, and
                // position 0 sends neither. Tapping the fifth label (position 4), for example,
                // sends transportStatus 1 with no driverType.
                transportStatus = -1;
                driverType = "";
                if ("全部司机".equals(name)) {
                    mTvTitle.setText("司机管理▼");
                } else {
                    mTvTitle.setText(name + "▼");
                    if (position == 1 || position == 2) {
                        driverType = "" + position;
                    }
                    if (position == 3) {
                        transportStatus = 0;
                    }
                    if (position == 4) {
                        transportStatus = 1;
                    }
                    if (position == 5) {
                        transportStatus = 2;
                    }
                }
                getFirst();
                if (mPw != null && mPw.isShowing()) mPw.dismiss();
            }
        });
        // Restores the full window brightness that onClick dims to 0.5 when the popup is shown.
        mPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
    }

    /**
     * Optional parameters are sent only when set: driverType when non-empty, transportStatus when
     * not -1, and searchKey when the trimmed text is non-empty. cooStatus is sent as a one-element
     * array holding authStatus when that extra was given. The response is delivered on the main
     * thread and tied to this activity's lifecycle through RxLife.
     */
    private void requestData(CacheMode cacheMode) {
        JsonArray array = new JsonArray();
        if (!TextUtils.isEmpty(authStatus)) array.add(authStatus);
        RxHttp.postJson("https://api.example/cooperation/driver/list")
                .add("pageNum", mPage + "")
                .add("pageSize", limit + "")
                .add("driverType", driverType, !TextUtils.isEmpty(driverType))
                .add("transportStatus", transportStatus, transportStatus != -1)
                .add("searchKey", mEtSearch.getText().toString().trim(), !TextUtils.isEmpty(mEtSearch.getText().toString().trim()))
                .add("cooStatus", array, array.size() > 0)
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, (OnError) onError -> {
                    // A failed request also undoes the page step of a load-more; a 401 asks the
                    // user to sign in again.
                    endFailedLoad();
                    if (onError.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }


    /**
     * Applies one page of results to the list. An empty first page clears the adapter and shows
     * the placeholder.
     */
    private void parseData(String s) {
        // A parse error or an exception while applying the rows lands in the catch, which shows
        // the data-error message and ends loading like a failed request.
        try {
            mData = JSONUtil.fromJson(s, UniversalBean.class);
            // A non-200 code counts as a failure, so a failed load-more steps the page back before
            // it is retried.
            if (mData.getCode() != 200) {
                Tip.show(mData.getMsg());
                endFailedLoad();
                return;
            }
            mTvLeft.setText("共计" + mData.total + "人");
            // An empty further page leaves the shown rows and the placeholder as they are and only
            // ends the loading indicator.
            if (mData.rows.size() == 0) {
                if (!mLoadMore) {
                    mRlEmpty.setVisibility(View.VISIBLE);
                    adapter.setData(null);
                    adapter.notifyDataSetChanged();
                }
                mlv.refreshComplete();
                mlv.loadMoreComplete();
            } else {
                mRlEmpty.setVisibility(View.GONE);
                if (mLoadMore) {
                    mTempProList.addAll(mTempProList.size(), mData.rows);
                } else {
                    // a first page (cached or fresh) replaces what is shown
                    mTempProList.clear();
                    mTempProList.addAll(0, mData.rows);
                }
                adapter.setData(mTempProList);
                mlv.refreshComplete();
                mlv.loadMoreComplete();
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
            endFailedLoad();
        }
    }

    /**
     * Steps back the page a failed load-more advanced, and ends the list's loading state.
     */
    private void endFailedLoad() {
        // Page 1 is never lowered, so a failed first load keeps pageNum at 1.
        if (mPage > 1) mPage = mPage - 1;
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.top_tv_title:
                // Reached only in modes where initPw ran, since "select" clears the title's click
                // listener.
                mPw.showAsDropDown(mRlTop, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                //半透明遮罩
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(mContext, DriverAddActivity.class));
                break;
            case R.id.tv_add_empty:
                startActivity(new Intent(mContext, DriverAddActivity.class));
                break;
            case R.id.iv_search:
                // Toggles the search bar and its icon. Hiding the bar keeps the typed text, so the
                // search key still applies to later requests.
                if (isSearch) {
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                isSearch = !isSearch;
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides the delete icon and
                // reloads from page one.
                mEtSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Hides the search bar without clearing the text, so the current search key keeps
                // filtering.
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.tv_add:
                StringBuffer ids = new StringBuffer();
                StringBuffer names = new StringBuffer();
                // Collects every row marked "0". ids is comma-terminated, so drivers 12 and 15
                // give "12,15,", and names wraps each remark in parentheses followed by a space.
                for (int i = 0; i < mTempProList.size(); i++) {
                    if ("0".equals(mTempProList.get(i).getIsBindCar())) {
                        ids.append(mTempProList.get(i).userId + ",");
                        names.append("(" + mTempProList.get(i).remarkDriver + ") ");
                    }
                }
                // With nothing selected, the user is prompted and no request is sent.
                if (ids.length() == 0) {
                    Tip.show("请选择...");
                    return;
                }
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确定将" + names + "绑定与车辆" + palteNo + "吗?\n绑定后他们将可同时看到此车的订单信息");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String tag) {
                        // The bind request goes out only after the dialog's confirm callback,
                        // using the ids built above.
                        requestBindData(ids.toString());
                    }
                });
                break;
        }
    }

    /**
     * Sends carId and the comma-separated driver ids. On a 200 response it shows success and
     * closes the screen; otherwise it shows the server message and stays open, and a 401 asks the
     * user to sign in again.
     */
    private void requestBindData(String ids) {
        Log.e("TAG", "ids--" + ids);
        RxHttp.get("https://api.example/car/bindDriverIds")
                .add("carId", carId)
                .add("driverIds", ids)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    MyBean data = JSONUtil.fromJson(s, MyBean.class, mContext);
                    if (data.getCode() != 200) {
                        Tip.show(data.getMsg());
                        return;
                    }
                    Tip.show(mContext.getString(R.string.data_success));
                    finish();
                }, (OnError) onError -> {
                    if (onError.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // A driver change reported over the bus reloads the list from page one.
        if ("driver_update".equals(flagBean.getFlag())) {
            //刷新司机列表...
            getFirst();
        }
        if ("call_tel".equals(flagBean.getFlag())) {
            // Passes the event's id to the call dialog.
            CallUtil.callToDialog(mContext, flagBean.getId());
        }
    }

    /**
     * Resets paging and the no-more state, empties the loaded rows and requests page one from the
     * network. Pull-to-refresh, the filter popup, the search box and the driver_update event all
     * use it.
     */
    private void getFirst() {
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);

    }


}
