/*
 * Shows a paged, searchable list of transport partners (cooUserType 3) and runs bind operations on
 * them. requestData posts the page number, page size and search text, and parseData fills or
 * extends the TransCompanyAdapter and toggles the empty view. The swipe layout, each search edit
 * and each successful operation call setFirstData to restart from page one. Row actions arrive as
 * FlagBean events on the main thread: some run at once, some first ask in a shared confirm dialog,
 * and trans_cz opens a popup menu whose choice becomes a type code run by setDataByFlag.
 */
package com.android.ys.ui;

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
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.TransCompanyAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean;
import com.android.ys.bean.MyBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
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

//合作运输
public class TransCompanySettingActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * The view binder assigns these non-private fields, so their names and types must stay in step
     * with it.
     */
    LinearLayout mLlback;
    TextView mTvTitle;
    ImageView mTvRight;
    SwipeRefreshLayout swipe;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvAddEmpty;

    /**
     * Current 1-based page; setFirstData resets it to 1, and onLoadMore raises it by one before
     * each extra request.
     */
    private int mPage = 1;
    /**
     * Page size, sent as limit and used by onLoadMore to tell whether more rows exist.
     */
    private int limit = 10;
    /**
     * True when the latest request is a load-more, so parseData appends to the shown rows instead
     * of replacing them; trans_edit also uses it to pick the list it redraws.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    private TransCompanyAdapter ghsAdapter;
    /**
     * Rows kept across load-more pages; setFirstData clears it, and parseData compares its size
     * with each new page.
     */
    private List<GhsBean.DataBean.ListBean> mTempProList = new ArrayList<>();
    /**
     * Last parsed list response; onLoadMore reads its total count and trans_edit reads its list,
     * so both expect at least one successful load.
     */
    private GhsBean mData;
    /**
     * id and flag copy fields of the latest event; the confirm-dialog callbacks read id when the
     * user confirms.
     */
    private String id = "";
    private String flag = "";
    /**
     * Latest event, read by the popup menu's click handler to know which menu was shown and which
     * record to act on.
     */
    private FlagBean myBean;
    /**
     * One dialog shared by every confirm step; each step sets new text and a new click listener
     * before the user confirms.
     */
    private MyDialogDefault1 dialogDefault1;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;
    /**
     * Trimmed search text, sent as content; an empty string means no filter.
     */
    private String name = "";
    /**
     * Whether the search panel is open; the search icon flips it.
     */
    private boolean isSearch = false;
    TextView mTvTotal;
    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;
    /**
     * Action code chosen in the popup menu and read by setDataByFlag; 10 is the last item of every
     * menu and matches no action there.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_trans_company_setting);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("合作运输");
        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);
        mEtSearch.setHint("合作运输搜索");
        mIvSearch.setImageResource(R.mipmap.bg_search);
        mTvAddEmpty.setText("添加运输");
        mTvAddEmpty.setVisibility(View.VISIBLE);
        mTvAddEmpty.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        // The check stops a repeated call from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvEmpty.setImageResource(R.mipmap.empty_ys);
        ghsAdapter = new TransCompanyAdapter(mContext);
        dialogDefault1 = new MyDialogDefault1(mContext);
        // The first page is requested before the adapter is attached; parseData talks only to the
        // adapter, which is created just above.
        requestData();
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(this, LinearLayout.VERTICAL));
        mlv.setLoadingMoreEnabled(true);
        // The list's own pull-to-refresh is off; the surrounding SwipeRefreshLayout set up below
        // does the refreshing.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops once the rows already requested cover the total. With 25 rows and limit
                // 10: page 1 gives 25 <= 10, false; page 2 gives 25 <= 20, false, so page 3 is
                // requested; then 25 <= 30 marks no more.
                if (mData.getData().getTotalCount() <= mPage * limit) {
                    mlv.setIsnomore(true);
                    return;
                } else {
                    mPage++;
                    mLoadMore = true;
                    requestData();
                }
            }
        });
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page one; the spinner is stopped here and again
                // when the response or error arrives.
                setFirstData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        mlv.setAdapter(ghsAdapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                // The clear icon shows while there is any text, but the filter is stored trimmed,
                // so text of only spaces shows the icon yet sends an empty filter.
                if (et != null && et.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    name = et.toString().trim();

                } else {
                    mIvDelete.setVisibility(View.GONE);
                    name = "";
                }
                // Every edit reloads from page one. The text goes out as the content parameter.
                setFirstData();
            }
        });
        // The popup must exist before any trans_cz event, because onMessageEvent fills its adapter
        // and shows it.
        initPw();
    }

    //初始化操作弹窗
    public void initPw() {
        // Builds the action popup once: a full-width list at the bottom whose rows come from
        // pwLvAdapter and are refilled for each record.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv = view.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lv.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Together with focusable and outside-touchable, this background lets a touch outside the
        // popup close it; the empty bitmap draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup was shown.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These branches mirror the ones in onMessageEvent that chose the menu, so each
                // position maps to a row of the array shown. Example: id 2 shows cs_client5, where
                // position 0 gives type 6 (operation 7 at once), 1 gives type 7 (delete after
                // confirm) and 2 gives type 10.
                if ("0".equals(myBean.getId())) {
                    if ("1".equals(myBean.getId2())) {
                        if (position == 0) {
                            type = 1;
                        }
                        if (position == 1) {
                            type = 10;
                        }
                    } else if ("2".equals(myBean.getId2())) {
                        if (position == 0) {
                            type = 2;
                        }
                        if (position == 1) {
                            type = 3;
                        }
                        if (position == 2) {
                            type = 10;
                        }
                    }
                } else if ("1".equals(myBean.getId())) {
                    // For id 1, an id1 of 0 picks the three-item menu that starts with the address
                    // list; any other id1 uses the two-item menu that starts with unbind.
                    if ("0".equals(myBean.getId1())) {
                        if (position == 0) {
                            type = 4;
                        }
                        if (position == 1) {
                            type = 5;
                        }
                        if (position == 2) {
                            type = 10;
                        }
                    } else {
                        if (position == 0) {
                            type = 5;
                        }
                        if (position == 1) {
                            type = 10;
                        }
                    }
                } else if ("2".equals(myBean.getId())) {
                    if (position == 0) {
                        type = 6;
                    }
                    if (position == 1) {
                        type = 7;
                    }
                    if (position == 2) {
                        type = 10;
                    }
                }
                // Runs the chosen action before closing; the popup's dismiss listener then clears
                // the dimming.
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Carries out the type chosen in the menu, always on the record id held in id3 of the latest
     * event. Types 2 and 6 send operations 1 and 7 at once. Types 1, 3, 5 and 7 first ask in the
     * shared dialog, then send 4, 2, 3 and 6 on confirm. Type 4 opens the address list, and any
     * other value does nothing.
     */
    private void setDataByFlag() {
        if (type == 1) {
            dialogDefault1.setData("确定要取消申请？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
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
                public void OnCenterItemClick(String str) {
                    getOperationData(myBean.getId3(), "2");
                }
            });
        }
        if (type == 4) {
            // Opens the partner's address list, passing id5 as id, id6 as userType and the flag
            // trans.
            Intent intent = new Intent(mContext, AddressListActivity.class);
            intent.putExtra("id", "" + myBean.getId5());
            intent.putExtra("userType", "" + myBean.getId6());
            intent.putExtra("flag", "trans");
            mContext.startActivity(intent);
        }
        if (type == 5) {
            // This unbind prompt takes the partner name from id4, while the trans_unbind event
            // takes it from id1.
            dialogDefault1.setData("确定解除与" + myBean.getId4() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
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
                public void OnCenterItemClick(String str) {
                    getOperationData(myBean.getId3(), "6");
                }
            });
        }
    }

    /**
     * Restarts paging: resets the page, clears the no-more mark and the kept rows, redraws, then
     * requests page one. It runs after a refresh, each search edit, the trans_sx event and each
     * successful operation or remark.
     */
    private void setFirstData() {
        mPage = 1;
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        ghsAdapter.notifyDataSetChanged();
        requestData();
    }

    //合作单位列表
    private void requestData() {
        // Posts the page, page size and cooUserType 3 with empty bindStatus, mobile and name; only
        // content carries the search text. RxLife delivers the result on the main thread and ties
        // the request to this activity's lifecycle.
        RxHttp.postForm("https://api.ys.example/v2/bind/list")
                .add("page", "" + mPage)
                .add("limit", "" + limit)
                .add("cooUserType", "3")
                .add("bindStatus", "")
                .add("mobile", "")
                .add("name", "")
                .add("content", name)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The spinner is stopped before parsing, so a parse failure does not leave it
                    // running.
                    SwipeRefreshUtil.setSiwpeRefresh(swipe);
                    parseData(s);
                }, this::onRequestError);
    }

    /**
     * Stops the spinner for any failure; only code 401 gives feedback, a prompt to log in again,
     * and other errors stay silent.
     */
    public void onRequestError(ErrorInfo error) throws Exception {
        SwipeRefreshUtil.setSiwpeRefresh(swipe);
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    private void parseData(String s) {
        try {
            mData = JSONUtil.fromJson(s, GhsBean.class);
            // A non-zero code shows the server message and leaves the list as it was.
            if (mData.getCode() != 0) {
                ToastUtils.showToast(mContext, mData.getMsg());
                return;
            }
            // The total is shown even when the page is empty.
            mTvTotal.setText("共计" + mData.getData().getTotalCount() + "人");
            // An empty page shows the empty view and clears the adapter, also when it comes from a
            // load-more.
            if (mData.getData().getList().size() == 0) {
                mRlEmpty.setVisibility(View.VISIBLE);
                ghsAdapter.setData(null);
                ghsAdapter.notifyDataSetChanged();
                mlv.refreshComplete();
                mlv.loadMoreComplete();
                return;
            } else {
                mRlEmpty.setVisibility(View.GONE);
            }
            // A page with as many rows as the kept list counts as nothing new: no-more is set and
            // the adapter is left untouched. After setFirstData the kept list is empty, so any
            // non-empty first page goes on.
            if (mTempProList.size() == mData.getData().getList().size()) {
                mlv.setIsnomore(true);
                return;
            } else {
                if (mLoadMore) {
                    // Load-more takes the adapter's current rows, appends the new page after them
                    // and sets the result back; a fresh load just shows the page.
                    mTempProList = ghsAdapter.getData();
                    mTempProList.addAll(mTempProList.size(), mData.getData().getList());
                    ghsAdapter.setData(mTempProList);
                } else {
                    ghsAdapter.setData(mData.getData().getList());
                }
                ghsAdapter.notifyDataSetChanged();
                // Ends the list's own refresh and load-more indicators once the rows are in place.
                mlv.refreshComplete();
                mlv.loadMoreComplete();
            }
        } catch (Exception e) {
            // Any parse or null failure shows a generic data-error toast and is logged.
            ToastUtils.showToast(mContext, getString(R.string.data_error));
            Log.e("TAG", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            // The empty-view link and the header icon both open the add screen.
            case R.id.tv_add_empty:
            case R.id.tv_top_right:
                startActivity(new Intent(mContext, TransCompanyAddActivity.class));
                break;
            case R.id.tv_cancel:
                // Cancel hides the panel and resets the icon but keeps the typed text, so the
                // current filter stays active.
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which resets name and reloads page one.
                mEtSearch.setText("");
                name = "";
                break;
            case R.id.iv_search:
                // The icon toggles the panel and swaps between its search and close images.
                if (isSearch) {
                    mLlSearch.setVisibility(View.GONE);
                    mIvSearch.setImageResource(R.mipmap.bg_search);
                } else {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mIvSearch.setImageResource(R.mipmap.bg_search_delete);
                }
                isSearch = !isSearch;
                break;
        }
    }

    /**
     * Handles row actions posted as FlagBean events on the main thread. id, flag and the whole
     * bean are stored first, so dialog and menu callbacks can read them later. Each flag is tested
     * separately, and a flag that matches none is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        flag = bean.getFlag();
        id = bean.getId();
        myBean = bean;
        if ("trans_cz".equals(flag)) {
            // id and the id1 or id2 field choose which menu array fills the popup; the same tests
            // in the menu click handler turn the chosen position into a type.
            if ("0".equals(bean.getId())) {
                if ("1".equals(bean.getId2())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client1));
                } else if ("2".equals(bean.getId2())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client2));
                }
            } else if ("1".equals(bean.getId())) {
                if ("0".equals(bean.getId1())) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client3));
                } else {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client4));
                }
            } else if ("2".equals(bean.getId())) {
                pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client5));
            }
            // Shown at the bottom centre over the list, with the screen behind dimmed to half.
            popupWindow.showAtLocation(mlv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示窗口
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }
        if ("trans_unbind".equals(flag)) {//解除绑定
            Log.e("TAG", "id-" + id);
            // Asks before unbinding; confirming sends operation 3 with the stored id.
            dialogDefault1.setData("确定解除与" + bean.getId1() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
                    getOperationData(id, "3");
                }
            });
        }
        if ("trans_refuse".equals(flag)) {//拒绝绑定
            dialogDefault1.setData("确定要拒绝绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
                    getOperationData(id, "2");
                }
            });
        }
        if ("trans_delete".equals(flag)) {//删除
            dialogDefault1.setData("确定要删除此条？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String str) {
                    getOperationData(id, "6");
                }
            });
        }
        // Bind (1), cancel (4) and agree (7) are sent without asking.
        if ("trans_bind".equals(flag)) {
            getOperationData(id, "1");
        }
        if ("trans_remark_btn".equals(flag)) {
            // Closes the keyboard, then passes the event's id field as the remark text and id1 as
            // the record id.
            MyUtils.closeInoutDecorView(this);
            getRemark(bean.getId(), bean.getId1());
        }
        if ("trans_cancel".equals(flag)) {
            getOperationData(id, "4");
        }
        if ("trans_bind_agree".equals(flag)) {
            getOperationData(id, "7");
        }
        if ("trans_sx".equals(flag)) {
            setFirstData();
        }
        if ("call_tel".equals(flag)) {
            // Here id carries the value passed to the call dialog.
            CallUtil.callToDialog(mContext, id);
        }
        if ("trans_edit".equals(flag)) {
            // Passes the event's row position to the adapter, using the kept rows after a
            // load-more and the last page's list otherwise.
            if (mLoadMore) {
                ghsAdapter.setData(mTempProList, bean.getPisition());
            } else {
                ghsAdapter.setData(mData.getData().getList(), bean.getPisition());
            }
            ghsAdapter.notifyDataSetChanged();
        }
    }

    //绑定操作：同意、拒绝、解除、取消、删除
    private void getOperationData(String unbind, String operationType) {
        // Sends the record id and an operation code as query parameters. On code 0 it shows the
        // message and reloads from page one; otherwise it only shows the message.
        RxHttp.get("https://api.ys.example/v2/bind/operation")
                .add("id", unbind)
                .add("operationType", operationType)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    MyBean bean = JSONUtil.fromJson(s, MyBean.class, mContext);
                    if (bean.getCode() != 0) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, bean.getMsg());
                    setFirstData();
                }, this::onOperationError);
    }

    /**
     * Unlike onRequestError, this stops no spinner; only 401 gives feedback.
     */
    public void onOperationError(ErrorInfo error) throws Exception {
        if (error.getErrorCode() == 401) {
            DialogUtils.getLoginDialog(mContext, "请重新登录");
        }
    }

    private void getRemark(String text_remark, String id) {
        // Uses OkHttpUtils, so the client and token headers are added here; the token comes from
        // SpUtils, or is an empty string if none is stored.
        OkHttpUtils.get()
                .url("https://api.ys.example/v2/bind/updateRemark")
                .addHeader("client", "android")
                .addHeader("token", SpUtils.getInstance(mContext).getString(SpUtils.TOKEN, ""))
                .addParams("id", id)
                .addParams("remarkName", "" + text_remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only ends the loading state; no message is shown.
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AddressBean bean = JSONUtil.fromJson(response, AddressBean.class, mContext);
                            // Success shows the message and reloads from page one; any other code
                            // only shows the message.
                            if (bean.getCode() == 0) {
                                ToastUtils.showToast(mContext, bean.getMsg());
                                setFirstData();
                            } else {
                                ToastUtils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(mContext, getString(R.string.data_error));
                        } finally {
                            // The finally block ends the loading state whether parsing worked or
                            // not.
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events are no longer delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
