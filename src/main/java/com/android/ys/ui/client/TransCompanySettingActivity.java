/*
 * Shows a paged, searchable list loaded through OrderPresenter.getListData and lets the user act
 * on each row. initView sets up the views bound by the ViewBinder, registers with EventBus and
 * requests page 1; the presenter answers through the OrderView callbacks, mainly setListData,
 * which replaces or extends mTempProList and passes it to the adapter. Row actions arrive as
 * FlagBean events in onMessageEvent. A "trans_cz" event stores the bean in myBean and opens a
 * bottom PopupWindow whose menu depends on the bean's ids. The chosen row becomes a numeric type
 * that setDataByFlag turns into a confirm dialog, a presenter.operate call or navigation, and
 * successful operations reload from page 1 via setFirstData.
 */
package com.android.ys.ui.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:合作运输
 */

public class TransCompanySettingActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    // views are bound by TransCompanySettingActivity$$ViewBinder
    LinearLayout mLlback;
    TextView mTvTitle;
    ImageView mTvRight;
    SwipeRefreshLayout swipe;
    XRecyclerView mlv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvAddEmpty;
    ImageView mIvSearch;
    LinearLayout mLlSearch;
    EditText mEtSearch;
    ImageView mIvDelete;
    TextView mTvCancel;
    TextView mTvTotal;

    /**
     * Page sent to getListData. It starts at 1 and setFirstData resets it to 1; onLoadMore raises
     * it only while more rows remain.
     */
    private int mPage = 1;
    private int limit = 10;
    /**
     * Set by onLoadMore and cleared by setFirstData. When true, setListData appends rows and
     * "trans_edit" uses mTempProList; when false, setListData replaces the rows and "trans_edit"
     * uses mData.rows.
     */
    private boolean mLoadMore = false;
    private boolean isFirst = true;
    private TransCompanyAdapter ghsAdapter;
    /**
     * Rows the adapter shows. On load-more, setListData replaces this reference with the list from
     * ghsAdapter.getData() before appending to it.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();

    private String id = "";
    private String flag = "";
    /**
     * name follows the search box, but every getListData call reads mEtSearch directly.
     */
    private String name = "";
    /**
     * True while the search bar is open. iv_search toggles it and tv_cancel forces it to false.
     */
    private boolean isSearch = false;

    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;
    /**
     * Bean from the latest FlagBean event. The popup item click and setDataByFlag read its ids, so
     * a "trans_cz" event must set it before the popup can appear.
     */
    private FlagBean myBean;
    /**
     * Action code picked in the popup and read by setDataByFlag: codes 1 to 7 each have a branch
     * there, and 10 has none, so it only closes the popup. No branch resets it, so it keeps its
     * last value when the click matches no case.
     */
    private int type;
    private MyDialogDefault1 dialogDefault1;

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
        // Must be set before the adapter, dialog and popup below are built with it.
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

        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIvEmpty.setImageResource(R.mipmap.empty_ys);

        ghsAdapter = new TransCompanyAdapter(mContext);
        dialogDefault1 = new MyDialogDefault1(mContext);

        //获取合作运输数据
        presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), -1, 3, -1);

        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(TransCompanySettingActivity.this, 1));
        mlv.setLoadingMoreEnabled(true);
        // XRecyclerView's own pull-to-refresh is off because the SwipeRefreshLayout set up below
        // handles refresh.
        mlv.setPullRefreshEnabled(false);
        mlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Reads mData, the latest page response. With total 25 and limit 10: after page 1,
                // 10 < 25 so page 2 is requested; after page 2, 20 < 25 so page 3; after page 3,
                // 30 >= 25, so no-more is shown and nothing is requested.
                if (mData.total <= mPage * limit) {
                    mlv.setIsnomore(true);
                } else {
                    mPage++;
                    mLoadMore = true;
                    presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), -1, 3, -1);
                }
            }
        });

        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, mlv, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts the list at page 1 with the current search text.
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
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing it through iv_delete, restarts at page 1,
                // so each keystroke sends a new request.
                if (s != null && s.toString().length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    name = s.toString().trim();
                } else {
                    mIvDelete.setVisibility(View.GONE);
                    name = "";
                }
                setFirstData();
            }
        });

        initPw();
    }

    /**
     * 底部弹框
     */
    public void initPw() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_list);
        lv.setAdapter(pwLvAdapter = new PwLvAdapter(mContext));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha that onMessageEvent lowers to 0.5 when it shows the
                // popup.
                MyUtils.setBackgroundAlpha(1.0f, mContext);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same id, id1 and id2 checks that picked the menu array in
                // onMessageEvent, so position indexes that array. Example: id "1", id1 "0",
                // position 1 gives type 5, unbind.
                if ("0".equals(myBean.getId())) {
                    if ("1".equals(myBean.getId2())) {
                        //申请
                        if (position == 0) {
                            type = 1;
                        }
                        if (position == 1) {
                            type = 10;
                        }
                    } else if ("2".equals(myBean.getId2())) {
                        //绑定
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
                    if ("0".equals(myBean.getId1())) {
                        //解除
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
                        //移除自己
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
                // type 区分不同的操作
                setDataByFlag();
                // Dismissing also fires the dismiss listener, which restores the background alpha.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    //根据 type 展示不同的dialog 或执行不同的操作
    private void setDataByFlag() {
        // Types 1, 3, 5 and 7 call presenter.operate only after the dialog's center item is
        // clicked. Types 2 and 6 call it at once, and type 4 opens the address list. Every operate
        // call passes myBean.getId3() with an operation code.
        if (type == 1) {
            //取消申请
            dialogDefault1.setData("确定要取消申请？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String data) {
                    presenter.operate(myBean.getId3(), "4");//取消
                }
            });
        }
        if (type == 2) {
            // 同意绑定
            presenter.operate(myBean.getId3(), "1");
        }

        if (type == 3) {
            // 拒绝绑定
            dialogDefault1.setData("确定要拒绝绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String data) {
                    presenter.operate(myBean.getId3(), "2");//拒绝
                }
            });
        }
        //-------------------------------------------
        if (type == 4) {
            //管理地址   --- 列表
            Intent intent = new Intent(mContext, AddressListActivity.class);
            // Concatenating with "" stores these extras as Strings whatever getId5 and getId6
            // return; a null becomes the text "null".
            intent.putExtra("id", "" + myBean.getId5());
            intent.putExtra("userType", "" + myBean.getId6());
            intent.putExtra("flag", "trans");
            mContext.startActivity(intent);
        }
        if (type == 5) {
            //解绑
            dialogDefault1.setData("确定解除与" + myBean.getId4() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String data) {
                    presenter.operate(myBean.getId3(), "3");
                }
            });
        }
        //-------------------------------------------
        if (type == 6) {
            presenter.operate(myBean.getId3(), "7");
        }
        if (type == 7) {
            //删除
            dialogDefault1.setData("确定要删除此条？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String data) {
                    presenter.operate(myBean.getId3(), "6");
                }
            });
        }
    }

    private void setFirstData() {
        // Resets paging and empties the shown list before requesting page 1. This stops a leftover
        // load-more flag from making the page-1 response be appended.
        mPage = 1;
        // Re-enables load-more after an earlier page reached the end.
        mlv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        // Clears the display at once while the page-1 request is pending.
        ghsAdapter.notifyDataSetChanged();
        presenter.getListData(mPage, limit, mEtSearch.getText().toString().trim(), -1, 3, -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
                //添加
                startActivity(new Intent(mContext, TransCompanyAddActivity.class));
                break;

            case R.id.tv_add_empty:
                startActivity(new Intent(mContext, TransCompanyAddActivity.class));
                break;
            case R.id.iv_delete:
                // setText("") also fires afterTextChanged, which clears name again and reloads
                // page 1.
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
                isSearch = !isSearch;
                break;
            case R.id.tv_cancel:
                // Only hides the bar; the text stays, so the current filter still applies to later
                // requests.
                mLlSearch.setVisibility(View.GONE);
                mIvSearch.setImageResource(R.mipmap.bg_search);
                isSearch = false;
                break;
        }
    }


    /**
     * Latest list response. It is null until the first setListData, and onLoadMore and the
     * "trans_edit" event read it.
     */
    private UniversalBean mData;

    /**
     * Runs on the main thread because it changes views. Every FlagBean event overwrites flag, id
     * and myBean, even when its flag matches no branch below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        flag = flagBean.getFlag();
        id = flagBean.getId();
        myBean = flagBean;
        if ("trans_cz".equals(flag)) {
            if ("0".equals(flagBean.getId())) {
                if ("1".equals(flagBean.getId2())) {
                    //申请
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client1));
                } else if ("2".equals(flagBean.getId2())) {
                    //绑定
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client2));
                }
            } else if ("1".equals(flagBean.getId())) {
                if ("0".equals(flagBean.getId1())) {
                    //解除
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client31));
                } else {
                    //移除自己
                    pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client41));
                }
            } else if ("2".equals(flagBean.getId())) {
                pwLvAdapter.setData(getResources().getStringArray(R.array.cs_client5));
            }
            // If no branch above matched, the popup shows the adapter's previous rows.
            popupWindow.showAtLocation(mlv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }

        if ("trans_remark_btn".equals(flag)) {
            //备注
            MyUtils.closeInoutDecorView(this);
            // The bean's id and id1 are passed straight to updateRemark.
            presenter.updateRemark(flagBean.getId(), flagBean.getId1());
        }

        if ("trans_sx".equals(flag)) {
            //刷新
            setFirstData();
        }

        if ("call_tel".equals(flag)) {
            //拨打电话
            CallUtil.callToDialog(mContext, id);
        }

        if ("trans_edit".equals(flag)) {
            //索引
            if (mLoadMore) {
                ghsAdapter.setData(mTempProList, flagBean.getPisition());
            } else {
                ghsAdapter.setData(mData.rows, flagBean.getPisition());
            }
            ghsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean dataBean, int pageSize) {

    }

    @Override
    public void setSuccessData(UniversalBean dataBean) {
        // Both success callbacks reload from page 1 so the list shows the result of the operation.
        Tip.show("操作成功");
        setFirstData();
    }

    @Override
    public void setSuccessImgData(String data) {
        Tip.show("操作成功");
        setFirstData();
    }

    @Override
    public void setSuccessData(String data) {

    }

    @Override
    public void setUpdateData(UniversalBean data) {

    }

    @Override
    public void setListData(UniversalBean data) {
        // Handles each getListData response. The total label always reflects this response, while
        // the empty view is updated only for a page-1 response. Example: 10 rows shown, page 2
        // brings 10 more, and the list grows to 20.
        mData = data;
        mTvTotal.setText("共计" + mData.total + "人");
        if (mLoadMore) {
            mTempProList = ghsAdapter.getData();
            // Adding at index size() appends the new page after the rows already shown.
            mTempProList.addAll(mTempProList.size(), mData.rows);
        } else {
            if (mData.rows.size() == 0) {
                mRlEmpty.setVisibility(View.VISIBLE);
            } else {
                mRlEmpty.setVisibility(View.GONE);
            }
            // Page 1 replaces whatever the list holds, so an earlier page-1 response is not kept.
            mTempProList.clear();
            mTempProList.addAll(0, mData.rows);
        }
        // The same callback serves the first load and load-more, so both loading indicators are
        // ended.
        ghsAdapter.setData(mTempProList);
        mlv.refreshComplete();
        mlv.loadMoreComplete();
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean data) {

    }

    @Override
    public void paymentType(UniversalBean paymentBean) {

    }

    @Override
    public void settlementType(UniversalBean settlementBean) {

    }

    @Override
    public void invoiceType(UniversalBean invoiceBean) {

    }

    @Override
    public void getQuotation(UniversalBean data) {

    }

    @Override
    public void getLeadData(String flag, String data) {

    }

    @Override
    public void orderBaseInfo(UniversalBean dateBean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean data) {

    }

    @Override
    public void productType(UniversalBean1 data) {

    }

    @Override
    public void download(String debug, String path) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean data) {

    }

    @Override
    public void vHisTrack(UniversalBean data) {

    }
}
