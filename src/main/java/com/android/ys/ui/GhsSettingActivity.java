/*
 * Shows a paged list of customer bind relationships, 20 rows per request, with a status filter and
 * a text search. requestData posts the current page, filter and search text, and parseData either
 * replaces the adapter's rows or appends to them, depending on mLoadMore. Row actions arrive as
 * FlagBean events on the main thread. They open a bottom menu, a confirm dialog or a direct
 * request. getOperationData and getRemark reload from page 1 through setFirstData after a
 * successful call. mPage, mLoadMore, mTempProList and mData are shared by the paging callbacks and
 * have to be reset together, which setFirstData does.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.GhsAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean;
import com.android.ys.bean.MyBean;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 顾客设置
 */
public class GhsSettingActivity extends BaseActivity1 implements View.OnClickListener {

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

    private GhsAdapter ghsAdapter;
    private ArrayList<String> dataTop;
    /**
     * One-based page index sent as "page". limit is the page size, and the load-more check uses
     * both.
     */
    private int mPage = 1;
    private int limit = 20;
    /**
     * True while the last request came from load-more, so parseData appends the page to the
     * current rows instead of replacing them.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    /**
     * Holds every row loaded so far once load-more has run, and ghs_edit events use it as the
     * source list.
     */
    private List<GhsBean.DataBean.ListBean> mTempProList = new ArrayList<>();
    /**
     * The last parsed response. onLoadMore reads its total count, and ghs_edit reads its list when
     * no load-more has happened.
     */
    private GhsBean mData;
    private PwLvAdapter pwLvAdapter;
    private PopupWindow popupWindow;
    /**
     * Sent as "bindStatus". The empty string is used for the "all" filter, and the filter popup
     * sets one of "5", "6", "0" or "2".
     */
    private String bindStatus = "";
    private String name = "";
    private boolean isSearch = false;
    private MyDialogDefault1 dialogDefault1;
    /**
     * The last FlagBean received. The action menu's click handler and setDataByFlag read it later,
     * so a menu must only be shown after an event has set it.
     */
    private FlagBean myBean;
    /**
     * Action code that the menu click handler picks and setDataByFlag dispatches on. Code 10
     * matches no branch there, so choosing it only closes the menu.
     */
    private int type;
    private String content = "", id = "", flag = "";
    private int pisition;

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
        mContext = this;
        // The title doubles as the filter trigger, and the trailing arrow marks it as a dropdown.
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
        mTvAdd.setText("客户管理");
        mTvAdd.setVisibility(View.VISIBLE);
        mTvAdd.setOnClickListener(this);
        dialogDefault1 = new MyDialogDefault1(mContext);
        // The guard stops a second registration, which EventBus would reject if initView ran
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The order matters: the filter callback in onClick maps positions 1 to 4 of this list to
        // bindStatus values.
        dataTop = new ArrayList<>();
        dataTop.add("全部客户");
        dataTop.add("合作中");
        dataTop.add("未合作");
        dataTop.add("申请中");
        dataTop.add("已拒绝");


        ghsAdapter = new GhsAdapter(mContext);

        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(this, StaggeredGridLayoutManager.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        // Pull-to-refresh is left to the surrounding SwipeRefreshLayout, and the recycler view
        // only handles loading more.
        mlv.setPullRefreshEnabled(false);

        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: with a total count of 45 and a limit of 20, page 2 has covered 40 rows,
                // so page 3 is requested. After page 3, 60 ≥ 45 and the list is marked as having
                // no more rows.
                if (mData == null || mData.getData() == null) {
                    mlv.loadMoreComplete();
                } else if (mData.getData().getTotalCount() <= limit * mPage) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }
            }
        });

        // A swipe starts over from page 1 with the current filter and search text.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setFirstData();
            }
        });
        mlv.setAdapter(ghsAdapter);
        // First load with page 1, no filter and an empty search.
        requestData();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including clearing the field, resets paging and sends a new request.
                // The text sent is trimmed, but the delete icon follows the untrimmed length, so
                // text made only of spaces shows the icon and searches for "".
                if (editable != null && editable.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    name = editable.toString().trim();
                } else {
                    mIvDelete.setVisibility(View.GONE);
                    name = "";
                }
                setFirstData();
            }
        });


        // Builds the row-action menu in advance. onMessageEvent rebuilds it before each showing.
        initPw();
    }

    /**
     * Inflates a list inside a full-width bottom PopupWindow. Its items come from the string array
     * that onMessageEvent picks, and a tap turns position and myBean into a type code.
     */
    public void initPw() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lv_list.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background, even one built from a null bitmap, together with outside touchable lets
        // taps outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the menu is shown.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mapping must match the string array chosen for the same myBean in
                // onMessageEvent. Example: with id "1" and id1 "0" the menu shows cs_client3, and
                // position 1 gives type 5, the unbind confirmation. A position with no branch
                // leaves type at its previous value.
                if ("0".equals(myBean.getId())) {
                    if ("1".equals(myBean.getId2())) {
                        if (position == 0) type = 1;
                        if (position == 1) type = 10;
                    } else if ("2".equals(myBean.getId2())) {
                        if (position == 0) type = 2;
                        if (position == 1) type = 3;
                        if (position == 2) type = 10;

                    }
                } else if ("1".equals(myBean.getId())) {
                    if ("0".equals(myBean.getId1())) {
                        if (position == 0) type = 4;
                        if (position == 1) type = 5;
                        if (position == 2) type = 10;
                    } else {
                        if (position == 0) type = 5;
                        if (position == 1) type = 10;
                    }
                } else if ("2".equals(myBean.getId())) {
                    if (position == 0) type = 6;
                    if (position == 1) type = 7;
                    if (position == 2) type = 10;
                }
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Turns type into an operation code for getOperationData, always passing myBean's id3 as the
     * bind id. 1→"4" cancel, 2→"1" agree, 3→"2" refuse, 5→"3" unbind, 6→"7" agree to bind and
     * 7→"6" delete. Types 1, 3, 5 and 7 go through a confirm dialog first, and type 4 opens the
     * address list instead of calling the server.
     */
    private void setDataByFlag() {
        if (type == 1) {
            dialogDefault1.setData("确定要取消申请？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(myBean.getId3(), "4");
                }
            });
        }

        if (type == 2) {
            getOperationData(myBean.getId3(), "1");
        }
        if (type == 3) {
            dialogDefault1.setData("确定要拒绝绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(myBean.getId3(), "2");
                }
            });
        }

        if (type == 4) {
            Intent intent = new Intent(mContext, AddressListActivity.class);
            // Both extras are sent as strings through concatenation, so a null id5 or id6 arrives
            // as "null".
            intent.putExtra("id", "" + myBean.getId5());
            intent.putExtra("userType", "" + myBean.getId6());
            mContext.startActivity(intent);
        }
        if (type == 5) {
            dialogDefault1.setData("确定解除与" + myBean.getId4() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(myBean.getId3(), "3");
                }
            });
        }
        if (type == 6) {
            getOperationData(myBean.getId3(), "7");
        }
        if (type == 7) {
            dialogDefault1.setData("确定要删除此条？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(myBean.getId3(), "6");
                }
            });
        }
    }

    /**
     * cooUserType is fixed at "2" and the search text goes in "content", while "mobile" and "name"
     * are sent empty. RxLife delivers the result on the main thread and ties the subscription to
     * this activity's lifecycle.
     */
    private void requestData() {
        RxHttp.postForm("https://api.backend.example/v2/bind/list")
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("cooUserType", "2")
                .add("bindStatus", bindStatus)
                .add("mobile", "")
                .add("name", "")
                .add("content", name)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The swipe spinner is stopped on success and on failure alike, so a refresh
                    // never stays stuck.
                    SwipeRefreshUtil.setSiwpeRefresh(swipe);
                    parseData(s);
                }, (OnError) config -> {
                    SwipeRefreshUtil.setSiwpeRefresh(swipe);
                    // A 401 error code opens the re-login dialog, and other errors are only
                    // cleared from the spinner.
                    if (config.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });

    }

    /**
     * Any parse or null failure inside ends in the generic data_error toast, leaving the list as
     * it was.
     */
    private void parseData(String json) {
        try {
            mData = JSONUtil.fromJson(json, GhsBean.class);
            if (mData.getCode() != 0) {
                ToastUtils.showToast(mContext, mData.getMsg());
            } else {
                mTvTotal.setText("共计" + mData.getData().getTotalCount() + "人");
                // An empty page shows the empty view and clears the adapter.
                if (mData.getData().getList().size() == 0) {
                    mRlEmpty.setVisibility(View.VISIBLE);
                    ghsAdapter.setData(null);
                    ghsAdapter.notifyDataSetChanged();
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();
                } else {
                    mRlEmpty.setVisibility(View.GONE);
                    // When the new page has exactly as many rows as mTempProList holds, the list
                    // is only marked as having no more rows, and the adapter is not updated.
                    if (mTempProList.size() == mData.getData().getList().size()) {
                        mlv.setIsnomore(true);
                    } else {
                        if (mLoadMore) {
                            // Appends to the adapter's own list. Example: page 1 sets 20 rows, and
                            // load-more with 5 rows makes mTempProList the same 20 plus 5, which
                            // is 25 rows.
                            mTempProList = ghsAdapter.getData();
                            mTempProList.addAll(mTempProList.size(), mData.getData().getList());
                            ghsAdapter.setData(mTempProList);
                        } else {
                            ghsAdapter.setData(mData.getData().getList());
                        }
                        mlv.refreshComplete();
                        mlv.loadMoreComplete();
                    }
                }

            }
        } catch (Exception e) {
            ToastUtils.showToast(mContext, getString(R.string.data_error));
        }
    }

    /**
     * Resets every piece of paging state before fetching, so that the next parseData replaces the
     * rows rather than appending to them. The swipe, the search box, the filter and successful
     * operations all call it.
     */
    private void setFirstData() {
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        ghsAdapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(mContext, GhsAddActivity.class));
                break;
            case R.id.top_tv_title:
                // Reassigns popupWindow to the filter popup. This is why onMessageEvent calls
                // initPw again before showing the action menu.
                popupWindow = PwUtils.initSettingPw(mContext, dataTop, mLlTop, 3, new RvAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, String name, int pos) {
                        Log.e("TAG", "name-" + name);
                        if ("全部客户".equals(name)) {
                            mTvTitle.setText("客户管理▼");
                            bindStatus = "";
                        } else {
                            mTvTitle.setText(name + "▼");
                            // Positions follow dataTop: 1→"5", 2→"6", 3→"0", 4→"2". The "all"
                            // entry, matched by its text, clears the filter.
                            if (pos == 1) bindStatus = "5";
                            if (pos == 2) bindStatus = "6";
                            if (pos == 3) bindStatus = "0";
                            if (pos == 4) bindStatus = "2";
                        }
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        setFirstData();
                    }
                });
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                break;
            case R.id.tv_add_empty:
                startActivity(new Intent(mContext, GhsAddActivity.class));
                break;
            case R.id.tv_cancel:
                // Hides the search bar without clearing its text, so the current search stays
                // applied.
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which resets name and reloads the
                // list.
                mEtSearch.setText("");
                name = "";
                break;
            case R.id.iv_search:
                if (isSearch) {
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                // One icon both opens and closes the search bar, and its image shows which action
                // it will take next.
                isSearch = !isSearch;
                break;
        }
    }


    /**
     * Dispatches on the event's flag. Each flag matches at most one branch. Most branches read id,
     * which is myBean's getId, as the bind id, and the client_cz menu path reads getId3 instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean myBean) {
        this.myBean = myBean;
        flag = myBean.getFlag();
        id = myBean.getId();
        pisition = myBean.getPisition();

        if ("client_cz".equals(flag)) {
            // The popup is rebuilt because the filter dropdown may have replaced popupWindow. The
            // array chosen below has to follow the same id, id1 and id2 branches as the click
            // mapping in initPw.
            initPw();
            if ("0".equals(myBean.getId())) {
                if ("1".equals(myBean.getId2())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client1));
                } else if ("2".equals(myBean.getId2())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client2));
                }
            } else if ("1".equals(myBean.getId())) {
                if ("0".equals(myBean.getId1())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client3));
                } else {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client4));
                }
            } else if ("2".equals(myBean.getId())) {
                pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client5));
            }
            popupWindow.showAtLocation(mlv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }

        if ("ghs_unbind".equals(flag)) {
            Log.e("TAG", "id-" + id);
            // For this flag, getId1 carries the display name that appears in the prompt.
            dialogDefault1.setData("确定解除与" + myBean.getId1() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(id, "3");
                }
            });
        }

        if ("ghs_refuse".equals(flag)) {
            dialogDefault1.setData("确定要拒绝绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(id, "2");
                }
            });
        }

        if ("ghs_delete".equals(flag)) {
            dialogDefault1.setData("确定要删除此条？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String name) {
                    getOperationData(id, "6");
                }
            });
        }

        if ("ghs_bind".equals(flag)) {
            getOperationData(id, "1");

        }

        if ("ghs_remark_btn".equals(flag)) {
            MyUtils.closeInoutDecorView(this);
            Log.e("TAG", myBean.getId() + "--" + myBean.getId1());
            // Here getId is the new remark name and getId1 is the bind id, matching the parameter
            // order of getRemark.
            getRemark(myBean.getId(), myBean.getId1());
        }
        if ("ghs_cancel".equals(flag)) {
            getOperationData(id, "4");
        }


        if ("ghs_bind_agree".equals(flag)) {
            getOperationData(id, "7");
        }
        if ("ghs_sx".equals(flag)) {
            setFirstData();
        }
        if ("call_tel".equals(flag)) {
            CallUtil.callToDialog(mContext, myBean.getId());
        }
        if ("ghs_edit".equals(flag)) {
            // After load-more the adapter needs the full accumulated list, so the edit uses
            // mTempProList. Otherwise it uses the first page from mData.
            if (mLoadMore) {
                ghsAdapter.setData(mTempProList, myBean.getPisition());
            } else {
                ghsAdapter.setData(mData.getData().getList(), myBean.getPisition());
            }
        }
    }


    /**
     * The type parameter hides the type field, so this method takes its code only from the caller.
     * The server's message is shown whether or not the call succeeds, and only code 0 triggers a
     * reload. A network error shows the exception message.
     */
    private void getOperationData(String id, String type) {

// 绑定OperationType 1 同意申请 2拒绝申请 3解除绑定 4取消申请 6删除绑定 7同意绑定
        RxHttp.get("https://api.backend.example/v2/bind/operation")
                .add("id", id)
                .add("operationType", type)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    MyBean myBean1 = JSONUtil.fromJson(s, MyBean.class, mContext);
                    if (myBean1.getCode() != 0) {
                        ToastUtils.showToast(mContext, myBean1.getMsg());
                    } else {
                        ToastUtils.showToast(mContext, myBean1.getMsg());
                        setFirstData();
                    }
                }, (throwable) -> {
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }


    /**
     * Sends the client and token headers itself, reading the token saved in SpUtils with "" as the
     * fallback. remarkName is joined to "", so a null arrives as "null".
     */
    private void getRemark(String remarkName, String bindId) {
        OkHttpUtils.get()
                .url("https://api.backend.example/v2/bind/updateRemark")
                .addHeader("client", "android")
                .addHeader("token", SpUtils.getInstance(mContext).getString(SpUtils.TOKEN, ""))
                .addParams("id", bindId)
                .addParams("remarkName", "" + remarkName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Failures clear the loading indicator and show the error message.
                        dismissLoading();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(String json, int i) {
                        // The finally block clears the loading indicator whether parsing succeeds
                        // or throws.
                        try {
                            AddressBean myBean = JSONUtil.fromJson(json, AddressBean.class, mContext);
                            if (myBean.getCode() != 0) {
                                ToastUtils.showToast(mContext, myBean.getMsg());
                            } else {
                                ToastUtils.showToast(mContext, myBean.getMsg());
                                setFirstData();
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, getString(R.string.data_error));
                        } finally {
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no further FlagBean events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
