/*
 * Shows a paged list of cars from the car list endpoint, filtered by a transport status from the
 * fragment arguments and by an optional search keyword. onCreateView inflates the view. The views
 * are bound, the EventBus subscription is made and the first request is sent only once lazyLoad
 * finds the fragment prepared, visible and not yet loaded. Every request goes through parseData,
 * which replaces or appends to mTempProList depending on mLoadMore. onLoadMore sets mLoadMore and
 * setClearRefresh resets it. Events on the default EventBus change the status or keyword and
 * restart from page 1.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.service.ErrorInfo;
import com.android.ys.R;
import com.android.ys.adapter.CarAdapter;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.CarAddActivity;
import com.android.ys.ui.CarDetailActivity;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class CarListFragment extends BaseLazyFragment {

    private Context mContext;
    private View view;
    private SwipeRefreshLayout mSwipeLayout;
    private XRecyclerView mlv;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    private TextView mTvAdd;
    /**
     * mPage is 1-based and sent as pageNum. limit is the page size, sent as pageSize and used with
     * the response total to decide whether another page exists.
     */
    private int mPage = 1, limit = 10;
    /**
     * True while the pending request is for a page after the first. It decides whether parseData
     * appends or replaces, and whether a failed response rolls mPage back.
     */
    private boolean mLoadMore = false;
    private CarAdapter adapter;
    /**
     * Last successful response. It stays null until the first success, and onLoadMore reads its
     * total to find the end of the list.
     */
    private UniversalBean mData;
    private boolean isFirst = true;
    private String mKeyWord = "";
    /**
     * Rows gathered across all loaded pages, handed to the adapter after every successful parse.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Status filter sent with every request. It starts from the transportStatus argument and is
     * overwritten by car_list events.
     */
    private int status = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_list_crz, null);
        // Marks the view as ready so the lazyLoad call below can go ahead; if the fragment is not
        // yet visible, that call returns early.
        mIsprepared = true;
        lazyLoad();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Setup needs both the inflated view and visibility, and mHasLoadedOnce limits it to one
        // run per fragment instance.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();
        initViews();
    }

    private void initFbi() {
        mlv = view.findViewById(R.id.lv);
        mSwipeLayout = view.findViewById(R.id.swipe);
        mRlEmpty = view.findViewById(R.id.rl_empty);
        mIvEmpty = view.findViewById(R.id.iv_empty);
        mTvAdd = view.findViewById(R.id.tv_add_empty);
        // The empty view also offers a shortcut to the add-car screen.
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setText("添加车辆");
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CarAddActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // initViews runs only once, but EventBus throws if the same subscriber is registered
        // twice, so the check is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments must be non-null. A missing transportStatus key yields 0.
        status = getArguments().getInt("transportStatus");
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        // XRecyclerView's own pull-to-refresh is off because refresh comes from the surrounding
        // SwipeRefreshLayout, so the onRefresh below stays empty.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Uses the total from the last successful response. With total 25 and limit 10, page 1
                // (10 < 25) and page 2 (20 < 25) load more; on page 3, 30 >= 25 marks the end.
                if (mData == null || mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }
            }
        });
        adapter = new CarAdapter(mContext);
        mlv.setAdapter(adapter);
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setClearRefresh();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        // Requests the first page. mLoadMore is still false, so the result replaces the list.
        requestData();
        adapter.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, final int position, String id) {
                // Stores the tapped position in the adapter before opening the detail screen for
                // that car id.
                adapter.setPosi(position);
                Intent it = new Intent(mContext, CarDetailActivity.class);
                it.putExtra("carId", id);
                mContext.startActivity(it);
            }
        });
    }

    private void requestData() {
        // searchKey is sent only when the keyword is non-empty, while status is always sent.
        // RxLife delivers the result on the main thread, bound to this fragment's lifecycle.
        RxHttp.postJson("https://api.example/car/list")
                .add("pageNum", "" + mPage)
                .add("pageSize", "" + limit)
                .add("searchKey", mKeyWord, !TextUtils.isEmpty(mKeyWord))
                .add("status", status)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    parseData(s);
                }, new CarListFragmentErrorCallback(this));
    }

    /**
     * Reacts only to error code 401, by showing the re-login dialog. Other error codes produce no
     * feedback here.
     */
    void _lambda$requestData$1$CarListFragment(ErrorInfo error) {
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    /**
     * 分页解析
     */
    private void parseData(String result) {
        try {
            UniversalBean bean = JSONUtil.fromJson(result, UniversalBean.class);
            // Any code other than 200 is a failure. The message is shown, and a 401 also opens the
            // login dialog. A failed load-more undoes the increment, so a failed page 2 puts mPage
            // back to 1 and the next scroll asks for page 2 again.
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                if (bean.getCode() == 401) {
                    DialogUtils.getLoginDialog(mContext, "");
                }
                if (mLoadMore) {
                    mPage--;
                }
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            // Only a successful response replaces mData, so after a failure onLoadMore keeps using
            // the previous total.
            mData = bean;

            // Broadcasts the overall count under car_all_num, even when the result is empty.
            EventBus.getDefault().post(new FlagBean("car_all_num", "" + mData.total));
            // An empty first page clears the adapter, shows the empty view and ends both loading
            // indicators.
            if (mData.rows.size() == 0 && !mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
                adapter.notifyDataSetChanged();
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            // Later pages go at the end. A first page replaces the list.
            if (mLoadMore) {
                // Appends after the rows already held, so 10 held rows plus a 10-row page gives
                // 20.
                mTempProList.addAll(mTempProList.size(), mData.rows);
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, mData.rows);
            }


            adapter.setData(mTempProList);
            adapter.notifyDataSetChanged();
            mlv.refreshComplete();
            mlv.loadMoreComplete();


        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    private void setClearRefresh() {
        // The list is cleared before the request.
        mTempProList.clear();
        // Resetting mPage and mLoadMore makes the next parse replace the list. setIsnomore(false)
        // turns load-more back on after an earlier end of list.
        mPage = 1;
        mLoadMore = false;
        adapter.notifyDataSetChanged();
        mlv.setIsnomore(false);
        requestData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView, and is used for intents, the adapter and
        // dialogs.
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initViews, so no events arrive after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // car_update reloads from page 1 with the current filters. car_list maps the event
        // position 0 to 5 onto a status value, so position 1 gives status 4, then reloads. A
        // position outside 0 to 5 keeps the old status but still reloads.
        if ("car_update".equals(bean.getFlag())) {
            setClearRefresh();
        }
        if ("car_list".equals(bean.getFlag())) {
            if (bean.getPisition() == 0) {
                status = 0;
            }
            if (bean.getPisition() == 1) {
                status = 4;
            }
            if (bean.getPisition() == 2) {
                status = 5;
            }
            if (bean.getPisition() == 3) {
                status = 1;
            }
            if (bean.getPisition() == 4) {
                status = 2;
            }
            if (bean.getPisition() == 5) {
                status = 3;
            }
            setClearRefresh();

        }
        if ("car_search".equals(bean.getFlag())) {
            // The search text arrives in the event's id field.
            mKeyWord =bean.getId();
            setClearRefresh();
        }
    }
}
