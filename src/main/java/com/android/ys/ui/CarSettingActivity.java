/*
 * Shows a paged list of vehicles fetched by a JSON POST, filtered by a status picked from the
 * title popup and an optional search keyword, and returns the chosen vehicle or vehicles to the
 * caller with result code 119. initView wires the views and issues the first request. requestData
 * sends mPage, limit, mKeyWord and status. parseData either replaces or appends the rows in
 * mTempProList, and onRequestError rolls back a failed page. Every new query (search, swipe
 * refresh, filter change) first goes through setClearRefresh, which resets paging to page 1. The
 * "flag" extra chooses between multi-select, confirmed with tv_add, and single-select, which
 * returns as soon as a row is tapped.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.CarAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CarSettingActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLLBack;
    ImageView mTvRight;
    RelativeLayout mRlTop;
    TextView mTvLeft;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;
    TextView mTvAdd;
    private XRecyclerView mlv;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Pages are 1-based. mLoadMore tells parseData whether to append or replace, and tells
     * onRequestError whether to step the page back.
     */
    private int mPage = 1;
    private int limit = 10;
    private boolean mLoadMore = false;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    private TextView mTvAddEmpty;
    /**
     * Set only by the keyboard search action. It is sent to the server only when non-empty.
     */
    private String mKeyWord;
    private boolean isFirst = true;
    private CarAdapter adapter;
    /**
     * Rows currently listed and handed to the adapter. The selection state lives on each item
     * through setSelect and isSelect.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * "select_more" turns on multi-select. Any other value, including an empty one, means
     * single-select.
     */
    private String flag = "";
    /**
     * Returned unchanged in the single-select result intent.
     */
    private String temp = "";
    private PopupWindow popupWindow;
    private ArrayList<String> data;
    /**
     * Server status filter. The popup maps positions 0..5 to 0, 4, 5, 1, 2, 3.
     */
    private int status = 0;
    private boolean isSearch = false;
    /**
     * Last parsed response. onLoadMore reads its total to decide whether another page exists.
     */
    private UniversalBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_car_list);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("车辆管理 ▼");
        // A null or empty extra becomes "", so the later equals checks never see null.
        flag = TextUtils.isEmpty(getIntent().getStringExtra("flag")) ? "" : "" + getIntent().getStringExtra("flag");
        temp = TextUtils.isEmpty(getIntent().getStringExtra("temp")) ? "" : "" + getIntent().getStringExtra("temp");
        mLLBack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mlv = (XRecyclerView) findViewById(R.id.lv);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mIvEmpty = (ImageView) findViewById(R.id.iv_empty);
        if ("select_more".equals(flag)) {
            mTvAdd.setVisibility(View.VISIBLE);
            mTvAdd.setOnClickListener(this);
        } else {
            mTvAdd.setVisibility(View.GONE);
        }
        mTvAddEmpty = (TextView) findViewById(R.id.tv_add_empty);
        mTvAddEmpty.setVisibility(View.GONE);
        mTvAddEmpty.setText("添加车辆");
        mTvAddEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CarAddActivity.class);
                startActivity(intent);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a new query. Returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyUtils.closeInoutDecorView(CarSettingActivity.this);
                    mKeyWord = mEtSearch.getText().toString().trim();
                    setClearRefresh();
                }
                return false;
            }
        });
        data = new ArrayList<>();
        data.add("全部车辆");
        data.add("内部车辆");
        data.add("外调车辆");
        data.add("空闲车辆");
        data.add("已派单");
        data.add("运输中");
        // The search bar starts open, so isSearch is set to true to match. The first tap on the
        // icon therefore closes it.
        mLlSearch.setVisibility(View.VISIBLE);
        mIvSearch.setImageResource(R.mipmap.bg_search_delete);
        isSearch = true;
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        // XRecyclerView's own pull-to-refresh is disabled because the SwipeRefreshLayout handles
        // refresh, which is why onRefresh below is empty.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With total 23 and limit 10: on page 1, 10 < 23 loads page 2; on page 2, 20 < 23
                // loads page 3; on page 3, 30 >= 23 marks the list as having no more pages.
                if (mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }
            }
        });
        adapter = new CarAdapter(mContext, "select");
        mlv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        // The first load runs with mPage 1 and mLoadMore false, so parseData replaces the list.
        requestData();
        adapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int Position, String flag) {
                // The launching intent is reused as the result, so the caller's own extras come
                // back together with the ones added here.
                Intent intent = getIntent();
                // Multi-select only toggles the tapped row. The selected rows are collected later
                // by the tv_add click.
                if ("select_more".equals(CarSettingActivity.this.flag)) {
                    mTempProList.get(Position).setSelect(!mTempProList.get(Position).isSelect());
                    adapter.notifyDataSetChanged();
                } else {
                    mTempProList.get(Position).setSelect(!mTempProList.get(Position).isSelect());
                    // All flags are cleared and then only the tapped row is set, so exactly one
                    // row ends up selected before returning.
                    for (UniversalBean.UniversalData data : mTempProList) {
                        data.setSelect(false);
                    }
                    mTempProList.get(Position).setSelect(true);
                    intent.putExtra("name", mTempProList.get(Position).plateNo);
                    intent.putExtra("id", "" + mTempProList.get(Position).carId);
                    intent.putExtra("temp", temp);
                    // Driver names are joined with a trailing comma, e.g. drivers A and B give
                    // "A,B,". currentDriverId is added only when at least one driver is bound.
                    if (mTempProList.get(Position).bindDriver != null && mTempProList.get(Position).bindDriver.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < mTempProList.get(Position).bindDriver.size(); i++) {
                            stringBuffer.append(mTempProList.get(Position).bindDriver.get(i).name + ",");
                        }
                        intent.putExtra("driverName", "" + stringBuffer.toString());
                        intent.putExtra("currentDriverId", "" + mTempProList.get(Position).currentDriverId);
                    }
                    adapter.notifyDataSetChanged();
                    setResult(119, intent);
                    finish();
                }
            }
        });
    }

    private void requestData() {
        // searchKey is added only when its condition argument is true, i.e. when the keyword is
        // non-empty. asOnMain delivers the result on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postJson("https://api2.app.example/car/list")
                .add("page", mPage)
                .add("limit", limit)
                .add("searchKey", mKeyWord, !TextUtils.isEmpty(mKeyWord))
                .add("status", status)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> parseData(s), (OnError) this::onRequestError);
    }

    /**
     * A 401 shows a login dialog; other errors undo a pending load-more page and end loading.
     */
    public void onRequestError(ErrorInfo error) throws Exception {
        switch (error.getErrorCode()) {
            case 401:
                DialogUtils.getLoginDialog(mContext, "请重新登录");
                break;
            default:
                // Undoes the increment made in onLoadMore. If page 3 fails, mPage returns to 2, so
                // the next load-more asks for page 3 again.
                if (mLoadMore && mPage > 1) {
                    mPage--;
                }
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                break;
        }
    }

    private void parseData(String s) {
        try {
            // Any exception thrown while parsing or applying the response falls through to the
            // generic data-error toast below.
            mData = JSONUtil.fromJson(s, UniversalBean.class);
            Log.e("TAG", "" + mData.getCode());
            if (mData.getCode() == 200) {
                // The total is shown even when this page has no rows.
                mTvLeft.setText("共计" + mData.total + "辆");
                // An empty first page clears the adapter and shows the empty view. Both completion
                // calls run because either a refresh or a load-more may be pending.
                if (mData.rows.size() == 0) {
                    // An empty page reached by load-more keeps the rows already listed and only
                    // ends the loading indicators.
                    if (!mLoadMore) {
                        mRlEmpty.setVisibility(View.VISIBLE);
                        adapter.setData(null);
                        adapter.notifyDataSetChanged();
                    }
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                } else {
                    mRlEmpty.setVisibility(View.GONE);
                    // Load-more appends after the rows already shown. A fresh load replaces the
                    // list.
                    if (mLoadMore) {
                        mTempProList.addAll(adapter.getData().size(), mData.rows);
                    } else {
                        mTempProList.clear();
                        mTempProList.addAll(0, mData.rows);
                    }
                    adapter.setData(mTempProList);
                    adapter.notifyDataSetChanged();
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                }
            } else {
                Tip.show(mData.getMsg());
                // A 401 carried in the response body also prompts for login, but with an empty
                // message, unlike the HTTP 401 path.
                if (mData.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    /**
     * Restarts the query from page 1 as a replacing load. setIsnomore(false) re-enables load-more
     * after a previous query had reached its last page.
     */
    private void setClearRefresh() {
        mTempProList.clear();
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        mlv.setIsnomore(false);
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_cancel:
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.iv_search:
                // Toggles the search bar and swaps the icon. isSearch is flipped after the branch,
                // so it always matches the visibility just set.
                if (isSearch) {
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                isSearch = !isSearch;
                break;
            case R.id.top_tv_title:
                // A new popup is built on each tap from the same six labels. The tapped position
                // is zero-based in that list order and selects the status code.
                popupWindow = PwUtils.initSettingPw(mContext, data, mRlTop, 3, new RvAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, String data, int position) {
                        Log.e("TAG", "name-" + data);
                        if ("全部车辆".equals(data)) {
                            mTvTitle.setText("车辆管理▼");
                        } else {
                            mTvTitle.setText(data + "▼");
                        }
                        if (position == 0) {
                            status = 0;
                        }
                        if (position == 1) {
                            status = 4;
                        }
                        if (position == 2) {
                            status = 5;
                        }
                        if (position == 3) {
                            //空闲车辆
                            status = 1;
                        }
                        if (position == 4) {
                            //已派单
                            status = 2;
                        }
                        if (position == 5) {
                            //运输中
                            status = 3;
                        }
                        // The popup is dismissed before reloading so the list refreshes under the
                        // closed menu.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        setClearRefresh();
                    }
                });
                // Dims the window to half opacity while the popup is shown.
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.tv_top_right:
                Intent intent = new Intent(mContext, CarAddActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.tv_add:
                // mTempProList is never null here because it is created with the field. With rows
                // listed but none selected, an empty "data" list is still returned.
                if (mTempProList != null && mTempProList.size() > 0) {
                    List<UniversalBean.UniversalData> mList = new ArrayList<>();
                    for (int i = 0; i < mTempProList.size(); i++) {
                        if (mTempProList.get(i).isSelect()) {
                            mList.add(mTempProList.get(i));
                        }
                    }
                    Intent intent1 = getIntent();
                    // The list is typed as ArrayList so it can be passed through putExtra's
                    // Serializable overload.
                    intent1.putExtra("data", (ArrayList<UniversalBean.UniversalData>) mList);
                    setResult(119, intent1);
                    finish();
                } else {
                    Tip.show("请选择");
                }
                break;
            default:
                break;
        }
    }

}
