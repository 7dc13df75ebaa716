/*
 * Shows help articles, filtered by a grid of categories and an optional search text, in a paged
 * list. initView builds the category grid as the list's header and wires the listeners, then calls
 * requestData. That method loads the categories, adds an "all" entry at the front, and through
 * setClear requests the first page of articles for the selected category. Load-more asks for later
 * pages, and the shared mPage, mLoadMore and mTempProList decide whether a response replaces the
 * list or is added to it. Search, picking a category, and swipe refresh all restart from page 1.
 * Tapping an article opens WebActivity with its title and text.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.HelpAdapter;
import com.android.ys.adapter.HelpTypeAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

//帮助
public class HelpActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    EditText mEtSearch;
    ImageView mIvSearch;
    XRecyclerView mLv;
    SwipeRefreshLayout mSwipe;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    private HelpAdapter helpAdapter;
    private GrideViewHeight mGvType;

    /**
     * mPos indexes typeData. After responseData adds the "all" entry, index 0 is that entry.
     */
    private int mPos = 0;
    private List<UniversalBean.UniversalData> typeData;
    private UniversalBean mData;
    /**
     * Pages are counted from 1, and each request asks for limit rows.
     */
    private int mPage = 1;
    private int limit = 20;//每页显示数据数量
    /**
     * mLoadMore tells the response and error handlers whether the current request is a later page
     * (true) or a fresh first page (false).
     */
    private boolean mLoadMore = false;
    private HelpTypeAdapter typeAdapter;
    private boolean isFirst = true;
    /**
     * mTempProList holds every row loaded so far for the current category and search, and it is
     * handed to helpAdapter after each page.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initView() {
        mContext = this;

        mTvTitle.setText("帮助");
        mLlBack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);

        // The category grid is built in code and added as the list header, so it scrolls with the
        // articles.
        mGvType = new GrideViewHeight(mContext);
        mGvType.setNumColumns(4);
        mGvType.setHorizontalSpacing(20);
        mGvType.setVerticalSpacing(20);
        mGvType.setPadding(20, 20, 20, 20);

        mIvEmpty.setImageResource(R.mipmap.empty_message);

        mLv.addHeaderView(mGvType);

        typeAdapter = new HelpTypeAdapter(mContext);
        mGvType.setAdapter(typeAdapter);

        helpAdapter = new HelpAdapter(mContext);
        mLv.setAdapter(helpAdapter);
        mLv.setLayoutManager(new LinearLayoutManager(mContext));
        mLv.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.xian)));
        mLv.setLoadingMoreEnabled(true);
        // Pull-to-refresh in XRecyclerView is turned off because mSwipe handles refreshing, which
        // is why onRefresh here is empty.
        mLv.setPullRefreshEnabled(false);
        mLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Stops when the rows already requested cover the total. With total 45 and limit
                // 20, page 1 goes on to page 2 (45 > 20) and page 2 goes on to page 3 (45 > 40);
                // at page 3, 45 <= 60, so no more pages are loaded. mPage is raised before the
                // request because requestDataById reads it.
                if (mData.total <= limit * mPage) {
                    mLv.setIsnomore(true);
                } else {
                    mPage += 1;
                    mLoadMore = true;
                    requestDataById(typeData.get(mPos).id);
                }
            }
        });

        requestData();

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search action restarts the list with the current text. Returning
                // false leaves the event to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    MyUtils.closeInoutDecorView(HelpActivity.this);
                    setClear();
                }
                return false;
            }
        });

        mGvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Only one category is marked selected: all flags are cleared, then the tapped
                // position is set, and the adapter is given the updated list.
                for (UniversalBean.UniversalData zu : typeData) {
                    zu.isSelect = false;
                }

                mPos = position;
                typeData.get(mPos).isSelect = true;
                typeAdapter.setData(typeData);

                setClear();
            }
        });

        helpAdapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String text, String titleName) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", titleName);
                intent.putExtra("text", text);
                startActivity(intent);
            }
        });

        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
    }

    /**
     * Resets paging to a fresh first page: page 1, load-more allowed again, rows cleared and the
     * adapter notified, then the articles for the selected category are requested.
     */
    private void setClear() {
        mPage = 1;
        mLv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        if (helpAdapter != null) {
            helpAdapter.notifyDataSetChanged();
        }
        requestDataById(typeData.get(mPos).id);
    }

    private void requestData() {
        RxHttp.postJson("https://api2.service.example/system/sysHelpCategory/listOutermostCategory")
                .add("platformTypeShow", 3)
                .add("terminalTypeShow", 2)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);

                }, e -> {
                    Tip.show(e.getMessage());
                    dismissLoading();
                });
    }

    private void responseData(String s) {
        try {
            UniversalBean data = JSONUtil.fromJson(s, UniversalBean.class);
            if (data.getCode() != 200) {
                Tip.show(data.getMsg());
                return;
            }
            if (data.rows != null && data.rows.size() > 0) {
                typeData = data.rows;

                // The "all" entry gets id 0 and is inserted at index 0, which moves every server
                // category one position along in the grid.
                UniversalBean.UniversalData bean = new UniversalBean.UniversalData();
                bean.id = 0;
                bean.name = "全部";

                typeData.add(0, bean);

                // mPos is not reset here, so after a swipe refresh the grid selects the same index
                // as before.
                typeData.get(mPos).isSelect = true;
                typeAdapter.setData(typeData);

                setClear();

                mRlEmpty.setVisibility(View.GONE);
            } else {
                // No categories means an empty grid and the empty view, and no article request is
                // made.
                typeAdapter.setData(null);
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    private void requestDataById(int id) {
        RxHttp.postJson("https://api2.service.example/system/sysHelpArticle/listCategoryArticle")
                .add("page", mPage)
                .add("limit", limit)
                .add("name", mEtSearch.getText().toString().trim(), !TextUtils.isEmpty(mEtSearch.getText().toString().trim()))
                .add("id", id, id > 0)
                .add("platformTypeShow", 3)
                .add("terminalTypeShow", 2)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseDataById(s);
                }, (OnError) info -> {
                    dismissLoading();
                    // A failed load-more undoes the page increment, so the next scroll asks for
                    // the same page again, and the loading footer is stopped.
                    if (mLoadMore) {
                        mPage -= 1;
                        mLv.loadMoreComplete();
                    }
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    private void responseDataById(String s) {
        try {
            mData = JSONUtil.fromJson(s, UniversalBean.class);

            if (mData.getCode() != 200) {
                Tip.show(mData.getMsg());
                return;
            }

            // An empty first page shows the empty view and clears the adapter; an empty later page
            // keeps the rows. Both end the refresh and load-more states, so their indicators stop.
            if (mData.rows.size() == 0) {
                if (!mLoadMore) {
                    mRlEmpty.setVisibility(View.VISIBLE);

                    helpAdapter.setData(null);
                }
                mLv.refreshComplete();
                mLv.loadMoreComplete();
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            // Load-more adds the page at the end. Otherwise the page replaces the list.
            if (mLoadMore) {
                mTempProList.addAll(mTempProList.size(), mData.rows);
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, mData.rows);
            }

            helpAdapter.setData(mTempProList);
            mLv.refreshComplete();
            mLv.loadMoreComplete();

        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.top_ll_back:
                finish();
                break;
            case R.id.iv_search:
                MyUtils.closeInoutDecorView(HelpActivity.this);
                setClear();
                break;
        }
    }
}
