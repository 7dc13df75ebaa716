/*
 * A picker screen that, depending on the "flag" launch extra, lists clients ("client"), addresses
 * ("address"), factories ("factory"), product models ("xh") or transport partners ("trans") and
 * returns the chosen one to the caller. initView reads the launch extras, shapes the title,
 * right-hand button and search bar for the mode, and wires the list adapter. setFresh requests the
 * mode's data when the screen resumes, when the search icon is tapped and when an EventBus
 * "ghs_sx" event arrives, and the rows arrive through setListData. A row tap copies that row's
 * fields into the selection fields, and the confirm button puts them on the launching intent and
 * returns it under a result code chosen by the mode. The same flag string is tested in initView,
 * the item listener, onClick, setFresh and setListData, so a new mode needs a branch in each.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.SelectClientAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.client.AddressAddActivity;
import com.android.ys.ui.client.GhsAddActivity;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.utils.MyUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择客户
 */
public class SelectClientActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {

    /**
     * Filled by the generated ViewBinder, which assigns these fields directly; they must keep
     * their names and stay non-private.
     */
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvRight;
    ImageView mIvRight;
    XRecyclerView mlv;
    ImageView mIvSearch;
    TextView mTvLogin;
    EditText mEtSearch;
    LinearLayout mLlSearch;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;

    /**
     * Current selection; an empty name means no row has been tapped yet, which the confirm button
     * checks.
     */
    private String name = "";
    private String id = "";

    /**
     * userType and cooUserId start as launch extras but are overwritten by a row tap in client or
     * trans mode, and the latest values are what the result and the add-address screen receive.
     */
    private String userType = "";
    private String flag = "";
    private String nameShort = "";
    private String brand;
    private String cooUserId = "";//合作用户id
    private String userId = "";//平台用户id
    private String type = "";
    private String cooUserMainInfoId = "";//合作伙伴主表ID
    private String pcId = "";
    private String productTypeId = "";
    private String factoryId = "";
    /**
     * Passed through untouched: read from the launch intent and put back on the result.
     */
    private String temp;
    private String modelName;
    /**
     * mKeyWord is the trimmed search text that setFresh sends; siteId is a launch extra naming an
     * address to leave out of the address list.
     */
    private String mKeyWord = "", pfId = "", siteId = "";
    private SelectClientAdapter ghsAdapter;
    /**
     * Rows currently shown; item positions from the adapter index into this list.
     */
    private List<UniversalBean.UniversalData> data1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_select_client);
    }

    @Override
    protected void initView() {
        // Assigned first because the adapter and the layout manager below are built with mContext.
        mContext = this;
        flag = getIntent().getStringExtra("flag");
        cooUserMainInfoId = getIntent().getStringExtra("cooUserMainInfoId");
        pcId = getIntent().getStringExtra("pcId");
        productTypeId = getIntent().getStringExtra("productTypeId");
        factoryId = getIntent().getStringExtra("factoryId");
        userType = getIntent().getStringExtra("userType");
        type = getIntent().getStringExtra("type");
        siteId = getIntent().getStringExtra("siteId");
        cooUserId = getIntent().getStringExtra("cooUserId");
        // Falls back to "" when the extra is missing or empty, so the result never carries null
        // for temp.
        temp = TextUtils.isEmpty(getIntent().getStringExtra("temp")) ? "" : getIntent().getStringExtra("temp");
        // Each block tests a different literal, so at most one runs; an unknown flag keeps the
        // layout's default title and visibility.
        if ("client".equals(flag)) {
            mTvTitle.setText("选择客户");
            mTvRight.setText("新增客户");
            mLlSearch.setVisibility(View.GONE);
            mIvRight.setVisibility(View.INVISIBLE);
        }
        if ("address".equals(flag)) {
            mTvTitle.setText("选择地址");
            mTvRight.setText("新增地址");
            mLlSearch.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.INVISIBLE);
            mEtSearch.setHint("请输入您想要搜索的项目名称");
        }
        if ("factory".equals(flag)) {
            mTvTitle.setText("选择厂家");
            mTvRight.setText("");
            mLlSearch.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.INVISIBLE);
            mEtSearch.setHint("请输入您想要搜索的厂家名称");
        }
        if ("xh".equals(flag)) {
            mTvTitle.setText("选择型号");
            mTvRight.setText("");
            mIvRight.setVisibility(View.INVISIBLE);
            mLlSearch.setVisibility(View.GONE);
        }
        if ("trans".equals(flag)) {
            mTvTitle.setText("选择合作运输");
            mTvRight.setText("");
            mIvRight.setVisibility(View.INVISIBLE);
            mLlSearch.setVisibility(View.GONE);
        }

        mIvEmpty.setImageResource(R.mipmap.empty_search);
        mIvRight.setImageResource(R.mipmap.bg_search);
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIvRight.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);

        //监听编辑框
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyWord = s.toString().trim();
            }
        });

        // 初始化状态adapter并设置适配器
        ghsAdapter = new SelectClientAdapter(mContext, flag);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        // Pull-to-refresh and load-more are off, so the list reloads only through setFresh.
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);
        mlv.setAdapter(ghsAdapter);

        ghsAdapter.setOnItemClickListener(new SelectClientAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The tapped position goes to the adapter first; the fields below are then read
                // from data1 at the same index, which matches the adapter's rows because
                // setListData hands the adapter this same list.
                ghsAdapter.setData(position);
                if ("client".equals(flag)) {
                    name = data1.get(position).remarkName;
                    id = data1.get(position).cooOrgId + "";
                    userType = data1.get(position).cooOrgType + "";
                    cooUserId = data1.get(position).cooUserId + "";
                    userId = data1.get(position).userId + "";
                }
                if ("address".equals(flag)) {
                    name = data1.get(position).siteName;
                    id = data1.get(position).siteId + "";
                }
                if ("factory".equals(flag)) {
                    name = data1.get(position).orgName;
                    nameShort = data1.get(position).orgShortName;
                    id = data1.get(position).orgId + "";
                }
                if ("xh".equals(flag)) {
                    // Builds the displayed name as brand+model(category), e.g. brand "A", model
                    // "B", catName2 "C" gives "A+B(C)".
                    name = data1.get(position).brandName + "+" + data1.get(position).modelName + "(" + data1.get(position).catName2 + ")";
                    brand = data1.get(position).brandName;
                    modelName = data1.get(position).modelName;
                    id = data1.get(position).pmId + "";
                    pfId = data1.get(position).pfId + "";
                }
                if ("trans".equals(flag)){
                    name = data1.get(position).remarkName;
                    id = data1.get(position).cooOrgId + "";
                    userType = data1.get(position).cooOrgType + "";
                    cooUserId = data1.get(position).cooUserId + "";
                    userId = data1.get(position).userId + "";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here also reloads the list after returning from the add-client or add-address
        // screen.
        setFresh();
    }

    //监听器
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
                if ("client".equals(flag)) {
                    // The add-client screen gets no extras; the add-address screen gets the
                    // partner id as cooOrgId and the current userType and cooUserId.
                    startActivity(new Intent(mContext, GhsAddActivity.class));
                }
                if ("address".equals(flag)) {
                    Intent intent = new Intent(mContext, AddressAddActivity.class);
                    intent.putExtra("cooOrgId", cooUserMainInfoId);
                    intent.putExtra("cooOrgType", userType);
                    intent.putExtra("cooUserId",cooUserId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_search://点击搜索
                // Hides the keyboard, then reloads with whatever mKeyWord holds now.
                MyUtils.closeInoutDecorView(this);
                setFresh();
                break;
            case R.id.tv_login:
                // Nothing picked yet, so a tip is shown and the screen stays open.
                if (TextUtils.isEmpty(name)) {
                    Tip.show("请选择");
                    return;
                }

                // Reuses the launching intent, so every launch extra also goes back to the caller
                // along with the selection.
                Intent intent = getIntent();
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("temp", temp);
                // Each mode returns its own result code (client 207, address 208, factory 209, xh
                // 210, trans 120) so the caller can tell which pick came back. Address mode sends
                // only name, id and temp.
                if ("client".equals(flag)) {
                    intent.putExtra("userType", userType);
                    intent.putExtra("cooUserId", cooUserId);
                    intent.putExtra("userId",userId);
                    setResult(207, intent);
                }
                if ("address".equals(flag)) {
                    setResult(208, intent);
                }
                if ("factory".equals(flag)) {
                    intent.putExtra("nameShort", nameShort);
                    setResult(209, intent);
                }
                if ("xh".equals(flag)) {
                    intent.putExtra("modelName", modelName);
                    intent.putExtra("brand", brand);
                    intent.putExtra("pfId", pfId);
                    setResult(210, intent);
                }
                if ("trans".equals(flag)) {
                    intent.putExtra("userType", userType);
                    intent.putExtra("cooUserId", cooUserId);
                    intent.putExtra("userId",userId);
                    setResult(120, intent);
                }
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void setFresh() {
        // Client and trans make the same call and differ only in the fifth argument (2 versus 3).
        // The xh request does not pass mKeyWord, and the search bar is hidden in client, xh and
        // trans modes.
        if ("client".equals(flag)) {
            presenter.getListData(1, 100, mKeyWord, 1, 2,-1);
        }
        if ("address".equals(flag)) {
            //获取地址
            presenter.list(1, 100, cooUserMainInfoId, mKeyWord);
        }
        if ("factory".equals(flag)) {
            presenter.listFactory(productTypeId, mKeyWord);
        }
        if ("xh".equals(flag)) {
            presenter.listSelectProductModels(1, cooUserMainInfoId, userType, factoryId, productTypeId, pcId);
        }
        if ("trans".equals(flag)) {
            presenter.getListData(1, 100, mKeyWord, 1, 3,-1);
        }
    }

    //更新
    //接收EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean event) {
        // Only the "ghs_sx" flag triggers a reload; any other FlagBean is ignored.
        String msg = event.getFlag();
        if ("ghs_sx".equals(msg)) {
            setFresh();
        }
    }

    //解绑
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * OrderView callbacks that this screen does not use are left empty; setListData is the only
     * one with a body.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void productType(UniversalBean1 universalBean1) {

    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void paymentType(UniversalBean universalBean) {

    }

    @Override
    public void invoiceType(UniversalBean universalBean) {

    }

    @Override
    public void settlementType(UniversalBean universalBean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean universalBean) {

    }

    @Override
    public void getLeadData(String title, String media) {

    }

    @Override
    public void imageRead(String filePath, int from) {
    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void download(String url, String name) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean universalBean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean universalBean) {

    }

    /**
     * In address mode with a siteId extra, the rows are copied into a new list without that site;
     * other modes, or an empty or absent siteId, use the returned rows as they are.
     */
    @Override
    public void setListData(UniversalBean universalBean) {
        if ("address".equals(flag)) {
            if (!TextUtils.isEmpty(siteId)){
                Log.e("TAG","siteId--"+siteId);
                data1 = new ArrayList<>();
                for (int i = 0; i < universalBean.rows.size(); i++) {
                    // Compares as strings, so siteId "12" drops a row whose numeric siteId is 12
                    // and keeps all the others.
                    if (!siteId.equals("" + universalBean.rows.get(i).siteId)){
                        data1.add(universalBean.rows.get(i));
                    }
                }
            }else{
                data1 = universalBean.rows;
            }
        }else{
            data1 = universalBean.rows;
        }
        // A null or empty result hides the list and shows the empty-search placeholder instead.
        if (data1 != null && data1.size() > 0) {
            ghsAdapter.setData(data1, "");
            mRlEmpty.setVisibility(View.GONE);
            mlv.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
            mlv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getQuotation(UniversalBean universalBean) {

    }

    @Override
    public void setUpdateData(UniversalBean universalBean) {

    }

    @Override
    public void setSuccessData(String str) {

    }


    private void responseData(String result) {

    }

    @Override
    public void setSuccessData(UniversalBean universalBean) {

    }

    @Override
    public void setSuccessImgData(String str) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean universalBean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean universalBean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean universalBean, int i) {

    }

    @Override
    public void vHisTrack(UniversalBean universalBean) {

    }
}
