/*
 * Shows a paged list of orders of one order type, read from an HTTP endpoint, and reacts to order
 * events posted on the EventBus. initView reads the orderType argument, registers for events,
 * binds the views and loads page 1 from cache and then from the network; scrolling to the end asks
 * for the next page, and a swipe calls setFirstData to start again from page 1. responseData
 * parses each reply into mTempProList, which the adapter and the sticky date decoration both read.
 * For some rows it fires a second request that patches that row in the adapter. Event handlers
 * open menus and dialogs whose confirmed actions POST to the server and reload page 1 on success;
 * the EventBus registration is dropped in onDestroyView.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.ys.R;
import com.android.ys.adapter.OrderAdapter;
import com.android.ys.base.BaseFragment;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.ui.OHistoryActivity;
import com.android.ys.ui.OrderDetailActivity1;
import com.android.ys.ui.weight.DWStickItemDecoration;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogYJ;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class OrderFragment1 extends BaseFragment {

    private SwipeRefreshLayout swipe;
    private RelativeLayout mRlEmpty;
    private XRecyclerView mlv;
    private ImageView mIvEmpty;
    private OrderAdapter adapter;
    private String orderType = "";
    private Context mContext;
    private UniversalBean mData;
    /**
     * One-based page number sent as the page parameter; limit is the page size.
     */
    private int mPage = 1;
    private int limit = 10;
    /**
     * True while the current load should append to the list instead of replacing it; it stays true
     * after a load more until setFirstData clears it.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Set only by user-started loads (load more, swipe refresh), so that a 401 during the first
     * automatic load shows no login dialog.
     */
    private boolean isUpdate = false;
    private DWStickItemDecoration decoration;
    /**
     * Backing list of all rows loaded so far, shared by the adapter, the date decoration and the
     * per-row follow-up requests.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Requires an arguments bundle carrying orderType; it is sent with every list request and
        // compared against event ids to pick which fragment reacts.
        orderType = getArguments().getString("orderType");
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFbi(view);
        initViews();
    }

    private void initFbi(View view) {
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mlv = (XRecyclerView) view.findViewById(R.id.xrv_list);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context is kept from onAttach, which runs before initView, so it is set by the time the
        // adapter and dialogs use it.
        this.mContext = context;
    }

    private void initViews() {
        adapter = new OrderAdapter(mContext, orderType);
        mIvEmpty.setImageResource(R.mipmap.empty_order);
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(true);
        // Pull to refresh is left to the SwipeRefreshLayout, which is why the list's own onRefresh
        // below is empty.
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String id, int orderType, int posi) {
                // The clicked position is stored on the adapter before the detail screen opens;
                // the int type is passed on as a string extra.
                adapter.setPosi(posi);
                Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", id);
                intent.putExtra("orderType", orderType + "");
                startActivity(intent);
            }
        });
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                isFirst = false;
                // With totalCount 25 and limit 10: after page 2 the test is 25 <= 20, false, so
                // page 3 is requested; after page 3 it is 25 <= 30, true, and the list shows no
                // more. With no reply parsed yet (mData null) the next page is always requested.
                if (null != mData && mData.getData().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    isUpdate = true;
                    requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                }
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                isUpdate = true;
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        mlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mFirstPosition = 0;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    mFirstPosition = 0;
                } else {
                    mFirstPosition = recyclerView.getChildAt(0).getTop();
                }
                // Swipe refresh is enabled only while the first child's top is at or below the
                // list top (or the list is empty), so pulling down in mid list scrolls it instead
                // of refreshing.
                swipe.setEnabled(mFirstPosition >= 0);
            }
        });
        // The cached page is shown first for a quick display, then the network reply, which also
        // writes the cache, replaces it because mLoadMore is false for both.
        requestData(CacheMode.ONLY_CACHE);
        requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setFirstData() {
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        isFirst = false;
        // Rows are cleared and the adapter notified before the request, so old rows disappear even
        // if the request fails.
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
    }

    private void requestData(CacheMode cacheMode) {
        RxHttp.get("https://api.shop.example/v2/order/itemOrder/itemOrderList")
                .add("orderType", orderType)
                .add("page", mPage + "")
                .add("limit", limit + "")
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    responseData(s);
                }, (OnError) (ErrorInfo error) -> {
                    if (mLoadMore) {
                        // Undoes the page increment from onLoadMore, so the next load more asks
                        // for the same page again.
                        mPage--;
                    }
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                    // A 401 shows the login dialog only for user-started loads.
                    if (isUpdate) {
                        if (error.getErrorCode() == 401)
                            DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    private void responseData(String s) {
        try {
            mData = JSONUtil.fromJson(s, UniversalBean.class);
            // A non-zero code shows the server message and leaves the list and loading indicators
            // as they were; a parse failure lands in the catch below.
            if (mData.getCode() != 0) {
                ToastUtils.showToast(mContext, mData.getMsg());
                return;
            }
            // An empty first page hides the list content by clearing the adapter and shows the
            // empty view. Both loading indicators are still completed so they stop spinning.
            if (mData.getData().getList().size() == 0) {
                if (!mLoadMore) {
                    mRlEmpty.setVisibility(View.VISIBLE);
                    adapter.setData(null);
                }
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            // Load more appends after the items the adapter already holds. Otherwise the page
            // replaces the list.
            if (mLoadMore) {
                // Inserts at the adapter's current item count: with 10 rows shown, page 2 is added
                // at index 10, giving 20.
                mTempProList.addAll(adapter.getData().size(), mData.getData().getList());
            } else {
                mTempProList.clear();
                mTempProList.addAll(0, mData.getData().getList());
            }

            // The decoration is added only once; it reads mTempProList at draw time, so later
            // pages need no new one.
            if (mlv.getItemDecorationCount() == 0) {
                decoration = new DWStickItemDecoration(mContext) {
                    @Override
                    protected String getItemLabelStr(int position) {
                        // Position p above zero is labelled from item p-1 and position 0 from item
                        // 0, so positions 0 and 1 both give the first row's date; an empty list
                        // gives an empty label. The label is the order date plus the weekday from
                        // getOrderTimeLong.
                        if (mTempProList.size() > 0 && position > 0) {
                            return DateUtils.getLongToDate(mTempProList.get(position - 1).getOrderTimeLong(), "yyyy年MM月dd日") + "   " + DateUtils.getWhatDay(mTempProList.get(position - 1).getOrderTimeLong());
                        } else if (mTempProList.size() > 0 && position == 0) {
                            return DateUtils.getLongToDate(mTempProList.get(position).getOrderTimeLong(), "yyyy年MM月dd日") + "   " + DateUtils.getWhatDay(mTempProList.get(position).getOrderTimeLong());
                        } else {
                            return "";
                        }
                    }

                    @Override
                    protected boolean isShowItemLabel(int position) {
                        // Only position 0 draws a label.
                        return position == 0;
                    }
                };
                mlv.addItemDecoration(decoration);
            }


            adapter.setData(mTempProList);
            mlv.refreshComplete();
            mlv.loadMoreComplete();
            // Rows with orderType 1 and bargaining 0 each get a follow-up request; the index is
            // passed so the reply can patch that row.
            for (int i = 0; i < mTempProList.size(); i++) {
                if (mTempProList.get(i).getOrderType() == 1 && mTempProList.get(i).getBargaining() == 0) {
                    requestYjData(mTempProList.get(i).getId() + "", i);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            ToastUtils.showToast(mContext, getString(R.string.data_error));
        }
    }

    private void requestYjData(String id, int posi) {
        RxHttp.get("https://api.shop.example/v2/bargain/logistics/list")
                .add("orderType", "2")
                .add("id", id)
                .add("status", "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    GhsBean2 bean = JSONUtil.fromJson(s, GhsBean2.class);
                    if (bean.getCode() != 0) {
                        return;
                    }
                    // The reply is used only if the index is still in range and the row there
                    // still has the same id, since a refresh or a new page can change the list
                    // while the request is in flight; failures and non-zero codes are ignored.
                    if (bean.getData() != null && bean.getData().size() > 0
                            && posi < mTempProList.size() && id.equals(mTempProList.get(posi).getId() + "")) {
                        adapter.setData(bean.getData(), posi);
                    }
                }, error -> {

                });
    }

    /**
     * Kept in a field so the menu's item click can dismiss the window that was shown.
     */
    private PopupWindow popupWindow;

    /**
     * Runs on the main thread. Each branch matches one flag, and most also require one of the
     * event's id fields (id1, id3 or id, differing by flag) to equal this fragment's orderType, so
     * only the fragment of that type reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FlagBean bean) {
        if ("order_cz".equals(bean.getFlag()) && orderType.equals(bean.getId1())) {
            popupWindow = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_pw), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Menu item 0 opens the order detail and item 1 the history screen with
                    // orderType "2", both for the event's id; the window is dismissed after either
                    // choice.
                    if (position == 0) {
                        Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                    if (position == 1) {
                        Intent intent = new Intent(mContext, OHistoryActivity.class);
                        intent.putExtra("orderType", "2");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        if ("order_yijia".equals(bean.getFlag()) && orderType.equals(bean.getId3())) {
            // The dialog is built from the event's id1, while the id sent when the price and
            // remark are confirmed is the event's id.
            MyDialogYJ yj = new MyDialogYJ(mContext, bean.getId1());
            yj.show();
            yj.setOnCenterItemClickListener(new MyDialogYJ.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String price, String remark) {
                    requestYjSaveData(bean.getId(), price, remark);
                }
            });
        }
        if ("order_jiedan".equals(bean.getFlag())) {
            Log.e("TAG", bean.getId() + "--" + bean.getCarInfoList().toString());
            // Confirming sends the event's id and car list to the accept request.
            if (orderType.equals(bean.getId1())) {
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "是否确定接单?");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String value) {
                        requestJdData(bean.getId(), bean.getCarInfoList());
                    }
                });
            }
        }
        // order_update reloads only the fragment whose type equals the event's id; main_update
        // reloads every registered fragment.
        if ("order_update".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            setFirstData();
        }
        if ("main_update".equals(bean.getFlag())) {
            setFirstData();
        }
    }

    /**
     * Posts the entered price and remark as a form; success shows the server message and reloads
     * page 1, a non-zero code only shows the message, and network errors are only logged.
     */
    private void requestYjSaveData(String id, String price, String cont) {
        RxHttp.postForm("https://api.shop.example/v2/bargain/logistics/launch")
                .add("orderType", "2")
                .add("id", id)
                .add("transportPrice", price)
                .add("remark", cont)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 0) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, bean.getMsg());
                    setFirstData();
                }, error -> {
                    Log.e("TAG", error.toString());
                });
    }

    private void requestJdData(String id, List<UniversalBean.UniversalData> list) {
        JsonObject ob = new JsonObject();
        JsonArray ja = new JsonArray();
        // Builds a body such as {"id":"7","carInfos":[{"carType":"1","carNum":"2"}]}, one entry
        // per car with both values sent as strings; carNum comes from getCarMyNum.
        for (int i = 0; i < list.size(); i++) {
            JsonObject ob1 = new JsonObject();
            ob1.addProperty("carType", list.get(i).getCarType() + "");
            ob1.addProperty("carNum", list.get(i).getCarMyNum() + "");
            ja.add(ob1);
        }
        ob.addProperty("id", id);
        ob.add("carInfos", ja);
        Log.e("TAG", "ob-"+ob.toString());
        RxHttp.postJson("https://api.shop.example/v2/order/itemOrder/accept")
                .addAll(ob.toString())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    // Same handling as the price request: the message is shown either way, and
                    // page 1 reloads only on code 0.
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 0) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, bean.getMsg());
                    setFirstData();
                }, error -> {
                    Log.e("TAG", error.toString());
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, so events stop reaching a fragment whose list and
        // dialogs are gone; initView registers again if the view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
