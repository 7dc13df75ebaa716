/*
 * Lets a user place a transport order on behalf of a chosen client, then posts it as JSON and
 * opens the created order. Selections come in from pickers in SelectClientActivity (client,
 * address, factory, model), from two RecyclerView grids (product type and packaging) and from
 * popup lists (payment, settlement, invoice) that the presenter fills. These steps share string
 * ids, the pack flag and the totals (totalNumWeight, totalCar, priceUnit). Those values are kept
 * up to date by the amount listeners, the price watcher and getQuotation. Choosing a client,
 * product type or factory clears everything that depends on it, so ids from an earlier choice are
 * never sent.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.RvAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.AmountView;
import com.android.ys.ui.weight.CashierInputFilter;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The activity implements OrderView, so it must provide every presenter callback, including the
 * many this screen leaves empty. It is also its own click listener for all the selector rows.
 */
public class AddOrderActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {


    TextView mTvTitle;
    LinearLayout mLlBack;
    LinearLayout mLLsz;//散装
    LinearLayout mLLDz;//袋装
    RecyclerView mGvPack;
    TextView mTvOrder;
    TextView mTvTotal;
    AmountView mLlSzNum;
    RelativeLayout mRlPayType;
    EditText mTvPayType;
    TextView mTvMoney;
    TextView mTvAddress;
    TextView mTvClient;
    TextView mTvCom;
    TextView mTvXh;
    EditText mEtTransPrice;

    AmountView av_1;
    AmountView av_2;
    AmountView av_3;
    RelativeLayout mRlSelectClient;
    RelativeLayout mRlSelectAddress;
    RelativeLayout mRlSelectCompany;
    RelativeLayout mRlSelectXh;
    RelativeLayout mRlContactTel2;
    RelativeLayout mRlContactTel1;
    RelativeLayout mRlContactName1;
    RelativeLayout mRlContactName2;
    EditText mTvContactName1;
    EditText mTvContactName2;
    EditText mTvContactTel1;
    EditText mTvContactTel2;
    RecyclerView mGvProType;
    EditText mEtRemark;
    EditText mTvContactName3;
    EditText mTvContactTel3;
    TextView mTvHasEwm;
    EditText mEtDriverRemark;
    RelativeLayout mRlFp;
    TextView mTvFp;
    RelativeLayout mRlJsType;
    EditText mTvJsType;
    /**
     * pack is 1 for bulk and 2 for bagged, taken from the packaging category name. It is 0 when no
     * packaging exists. It decides which counter panel is shown and how carInfos is built.
     */
    private int pack;
    /**
     * Starts as null. It is set from the first invoice type or from the invoice popup, and
     * getPriceData requests no quote until it has a value.
     */
    private String invoiceId;

    /**
     * Keys 1, 2 and 3 hold the car counts of the 15, 20 and 25 tonne bagged counters. getTotal
     * unboxes all three keys, so initView seeds each one with 0.
     */
    private HashMap<Integer, Integer> mNumMap = new HashMap<>();

    private RvAdapter addOrderAdapter, packAdapter;
    /**
     * An empty value means no client has been chosen. The address picker, the order button and
     * getPriceData all check it.
     */
    private String cooUserMainInfoId = "";
    private String addressId = "";
    private String ptId = "";
    /**
     * Unlike the ids around it, this starts as null rather than empty. It is set by getPack or by
     * a packaging grid click, and is sent as pcId2 with the order.
     */
    private String pcId;//包装
    private String factoryId = "";
    private String pmId = "";

    private String userType = "";
    private String userId = "";
    private String cooUserId = "";

    private String pfId = "";

    /**
     * Index of the selected product type. The packaging click handler uses it to find the category
     * name of the tapped packaging.
     */
    private int parentPosition = 0;
    /**
     * Transport price per tonne, either typed by the user or set from a quote. The displayed
     * amount is totalNumWeight times this value.
     */
    private double priceUnit;
    private List<UniversalBean1.UniversalData> mProTypeData;

    private List<UniversalBean.UniversalData> mPayData;
    private List<UniversalBean.UniversalData> mJsData;
    private List<UniversalBean.UniversalData> mFpData;

    private int mSzNum;//散装车数
    /**
     * Total weight of the current counters: 33 tonnes per bulk car, or the bagged sum from
     * getTotal. It is sent as totalWeight.
     */
    private int totalNumWeight;
    private int totalCar;
    /**
     * Holds the popup currently open, so that its item click handler can dismiss it.
     */
    private PopupWindow pw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_add_order);
    }

    @Override
    protected void initView() {
        // mContext must be set before the layout managers, adapters and popups below use it.
        mContext = this;
        mTvTitle.setText("代客下单");
        mLlBack.setOnClickListener(this);
        mRlSelectClient.setOnClickListener(this);
        mRlSelectXh.setOnClickListener(this);
        mRlSelectAddress.setOnClickListener(this);
        mRlPayType.setOnClickListener(this);
        mRlJsType.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);
        mRlPayType.setOnClickListener(this);
        mRlSelectCompany.setOnClickListener(this);
        mRlFp.setOnClickListener(this);

        // Both grids show three columns, scroll vertically and use 32 by 32 item spacing.
        mGvProType.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        mGvProType.addItemDecoration(new RecyclerViewItemDecoration(32, 32));

        mGvPack.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        mGvPack.addItemDecoration(new RecyclerViewItemDecoration(32, 32));
        mNumMap.put(1, 0);
        mNumMap.put(2, 0);
        mNumMap.put(3, 0);

        // A bulk car counts as 33 tonnes. For example, 2 cars give 66 tonnes and totalCar 2. The
        // amount text is reset only when the count is 0. Otherwise it changes only when a quote
        // arrives, and getPriceData skips the request until every required selection is made.
        mLlSzNum.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mSzNum = amount;
                totalNumWeight = amount * 33;
                mTvTotal.setText(totalNumWeight + "吨");

                totalCar = amount;
                if (amount == 0) {
                    mTvMoney.setText("0.00元");
                }
                getPriceData();
            }
        });

        // The bagged counters update weight, car count and amount. Unlike the bulk counter, they do
        // not request a quote.
        av_1.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mNumMap.put(1, amount);
                getTotal();
            }
        });

        av_2.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mNumMap.put(2, amount);
                getTotal();
            }
        });

        av_3.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mNumMap.put(3, amount);
                getTotal();
            }
        });

        // The transport price field is limited through CashierInputFilter, which is given 999.99
        // as its bound.
        InputFilter[] filters = {new CashierInputFilter(999.99)};
        mEtTransPrice.setFilters(filters);

        addOrderAdapter = new RvAdapter(mContext);
        mGvProType.setAdapter(addOrderAdapter);

        packAdapter = new RvAdapter(mContext);
        mGvPack.setAdapter(packAdapter);

        // Every edit of the price recomputes the amount from the current weight. For example, 66
        // tonnes and "12.5" give "825.0元". Clearing the field resets both the text and priceUnit
        // to 0. Calls to setText in getQuotation also reach this watcher.
        mEtTransPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    mTvMoney.setText(totalNumWeight * Double.parseDouble(editable.toString().trim()) + "元");
                    priceUnit = Double.parseDouble(editable.toString().trim());
                } else {
                    mTvMoney.setText("0元");
                    priceUnit = 0;
                }
            }
        });


        // Starts loading the product type and invoice type lists. The grid and the default invoice
        // are filled later, in the productType and invoiceType callbacks.
        presenter.productType();
        presenter.invoiceType();//发票类型
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * Runs whenever the packaging changes. It shows the bulk panel for pack 1 or the bagged panel
     * for pack 2, and leaves both untouched for pack 0. It then zeroes all counters and totals and
     * drops the chosen model, because a model belongs to one packaging.
     */
    private void clearData() {
        if (pack == 1) {
            mLLsz.setVisibility(View.VISIBLE);
            mLLDz.setVisibility(View.GONE);
        }

        if (pack == 2) {
            mLLsz.setVisibility(View.GONE);
            mLLDz.setVisibility(View.VISIBLE);
        }
        mLlSzNum.setData(0);
        totalNumWeight = 0;
        totalCar = 0;
        av_1.setData(0);
        av_2.setData(0);
        av_3.setData(0);
        mTvXh.setText("");
        pmId = "";
        pfId = "";
    }

    /**
     * Bagged weight uses 15, 20 and 25 tonnes per car. Example: two 15 t cars and one 25 t car
     * give 55 tonnes and 3 cars. The amount text is recomputed from priceUnit, or reset when the
     * weight is zero.
     */
    private void getTotal() {
        int totalWeight = mNumMap.get(1) * 15 + mNumMap.get(2) * 20 + mNumMap.get(3) * 25;

        totalNumWeight = totalWeight;
        totalCar = mNumMap.get(1) + mNumMap.get(2) + mNumMap.get(3);
        mTvTotal.setText(totalWeight + "吨");

        if (totalWeight == 0) {
            mTvMoney.setText("0.00元");
        } else {
            // Uses whatever priceUnit currently holds. For example, 55 tonnes at 10.0 shows
            // "550.0元".
            mTvMoney.setText(totalWeight * priceUnit + "元");
        }
    }

    /**
     * Asks for a quote only when address, client, payment text, settlement text, invoice id and
     * pfId are all non-empty. Otherwise it returns silently, and a later selection calls it again.
     */
    private void getPriceData() {
        if (TextUtils.isEmpty(addressId) || TextUtils.isEmpty(cooUserMainInfoId) || TextUtils.isEmpty(mTvPayType.getText().toString().trim())
                || TextUtils.isEmpty(mTvJsType.getText().toString().trim()) || TextUtils.isEmpty(invoiceId) || TextUtils.isEmpty(pfId)) {
            return;
        }

        presenter.getQuotation(addressId, cooUserMainInfoId, cooUserId, mTvPayType.getText().toString().trim(), mTvJsType.getText().toString().trim() , invoiceId, 1, 0, pfId);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.rl_select_client:
                intent = new Intent(mContext, SelectClientActivity.class);
                intent.putExtra("flag", "client");
                startActivityForResult(intent, 207);
                break;
            case R.id.rl_select_address:
                // The address picker needs the client's id, type and user, so a client must be
                // chosen first.
                if (TextUtils.isEmpty(cooUserMainInfoId)) {
                    Tip.show("请选择客户");
                    return;
                }
                intent = new Intent(mContext, SelectClientActivity.class);
                intent.putExtra("flag", "address");
                intent.putExtra("type", "add_order");
                intent.putExtra("cooUserMainInfoId", cooUserMainInfoId);

                intent.putExtra("userType", userType);
                intent.putExtra("cooUserId", cooUserId);

                startActivityForResult(intent, 208);
                break;
            case R.id.rl_select_company://厂家
                intent = new Intent(mContext, SelectClientActivity.class);
                intent.putExtra("flag", "factory");
                // The factory list is filtered by the current product type id, which may be empty
                // if no type is loaded.
                intent.putExtra("productTypeId", ptId);
                startActivityForResult(intent, 209);
                break;
            case R.id.rl_select_xh://型号
                // The model list is filtered by factory, product type and packaging, so a factory
                // must be chosen first.
                if (TextUtils.isEmpty(factoryId)) {
                    Tip.show("请选选择厂家");
                    return;
                }
                intent = new Intent(mContext, SelectClientActivity.class);
                intent.putExtra("flag", "xh");
                intent.putExtra("pcId", pcId);
                intent.putExtra("productTypeId", ptId);
                intent.putExtra("factoryId", factoryId);
                startActivityForResult(intent, 210);
                break;
            case R.id.rl_pay_type:
                // The popups work only after the presenter has delivered their list. Until then a
                // tap does nothing. Each popup is anchored at mTvOrder.
                if(mPayData == null){
                    return;
                }
                pw = PwUtils.initPw1(mContext, mTvOrder, mPayData, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        // Picking a payment or settlement option only sets the text field, which
                        // getPriceData and saveData read later. It does not request a new quote.
                        mTvPayType.setText(mPayData.get(i).paymentName);
                    }
                });
                break;

            case R.id.rl_js_type:
                if(mJsData == null){
                    return;
                }
                pw = PwUtils.initPw1(mContext, mTvOrder, mJsData, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        mTvJsType.setText(mJsData.get(i).settlementName);
                    }
                });
                break;
            case R.id.rl_fp:
                if(mFpData == null){
                    return;
                }
                pw = PwUtils.initPw1(mContext, mTvOrder, mFpData, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                        }
                        mTvFp.setText(mFpData.get(i).invoiceName);
                        // The invoice popup stores both the name and the id. The id is what
                        // getPriceData requires and what the order sends.
                        invoiceId = mFpData.get(i).invoiceId + "";
                    }
                });
                break;
            case R.id.tv_order:
                // The checks run in order: client, product type, factory, model. The first one
                // missing stops with a hint. A contact phone is validated only when it is not
                // empty.
                if (TextUtils.isEmpty(cooUserMainInfoId)) {
                    Tip.show("请选择客户");
                    return;
                }

                if (TextUtils.isEmpty(ptId)) {
                    Tip.show("请选择产品类型");
                    return;
                }
                if (TextUtils.isEmpty(factoryId)) {
                    Tip.show("请选择厂家");
                    return;
                }
                if (TextUtils.isEmpty(pfId)) {
                    Tip.show("请选择型号");
                    return;
                }

                if (mTvContactTel1.getText().toString().trim().length() > 0 &&
                        !MyUtils.isTelPhoneNumber(mTvContactTel1.getText().toString().trim())) {
                    Tip.show(getString(R.string.input_tel_right));
                    return;
                }


                if (mTvContactTel2.getText().toString().trim().length() > 0 &&
                        !MyUtils.isTelPhoneNumber(mTvContactTel2.getText().toString().trim())) {
                    Tip.show(getString(R.string.input_tel_right));
                    return;
                }

                // Bagged orders always send three entries: 15, 20 and 25, each with its count,
                // zeros included. For example, av_1 = 2 and av_3 = 1 give [15:2, 20:0, 25:1]. Bulk
                // orders send one entry, 33 with mSzNum. With pack 0 the array stays empty.
                JsonArray jsonArray = new JsonArray();
                if (pack == 2) { //袋
                    JsonObject object1 = new JsonObject();

                    object1.addProperty("carType", "15");
                    object1.addProperty("carNum", mNumMap.get(1));

                    jsonArray.add(object1);

                    JsonObject object2 = new JsonObject();
                    object2.addProperty("carType", "20");
                    object2.addProperty("carNum", mNumMap.get(2));

                    jsonArray.add(object2);

                    JsonObject object3 = new JsonObject();
                    object3.addProperty("carType", "25");
                    object3.addProperty("carNum", mNumMap.get(3));

                    jsonArray.add(object3);
                } else if (pack == 1) {//散
                    JsonObject object4 = new JsonObject();
                    object4.addProperty("carType", "33");
                    object4.addProperty("carNum", mSzNum);

                    jsonArray.add(object4);
                }

                // One delivery site is built, holding the address id, the two consignee contacts
                // and a single product entry that carries the car breakdown.
                JsonObject orderSiteForm = new JsonObject();
                orderSiteForm.addProperty("siteId", addressId);
                orderSiteForm.addProperty("consigneeName", mTvContactName2.getText().toString().trim());
                orderSiteForm.addProperty("consigneeTel", mTvContactTel2.getText().toString().trim());

                orderSiteForm.addProperty("secondConsigneeName", mTvContactName3.getText().toString().trim());
                orderSiteForm.addProperty("secondConsigneeTel", mTvContactTel3.getText().toString().trim());

                JsonArray jsonArray3 = new JsonArray();
                JsonObject siteFormProduct = new JsonObject();
                siteFormProduct.addProperty("pfId", pfId);
                // These totals come from the listeners and are not recomputed here. They are
                // correct only if the last counter change ran after the current packaging was
                // chosen.
                siteFormProduct.addProperty("totalWeight", totalNumWeight);
                siteFormProduct.addProperty("totalCar", totalCar);
                siteFormProduct.add("carInfos", jsonArray);
                jsonArray3.add(siteFormProduct);

                orderSiteForm.add("orderTransportSiteProductForms", jsonArray3);
                saveData(orderSiteForm);
                break;
        }
    }

    /**
     * Posts the order and observes the response on the main thread, tied to this activity's
     * lifecycle. Code 200 opens the order detail with the returned id and closes this screen. Any
     * other code shows the server message. Request errors show a failure message.
     */
    private void saveData(JsonObject orderSiteForm) {
        // The server field takes a list of sites, so the single site form is wrapped in a
        // one-element array.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(orderSiteForm);
        RxHttp.postJson("https://api.example/order/orderTransport/addOrderTransport")
                .add("ptId", ptId)
                .add("pcId2", pcId)
                .add("cooOrgType", userType)//客户单位类型
                .add("cooOrgId", cooUserMainInfoId)
                .add("cooUserId", cooUserId)//客户用户
                .add("userId", userId)
                .add("isAgentOrder", 0)
                .add("isSameFinanceType", 0)
                .add("paymentTypeName", mTvPayType.getText().toString().trim())
                .add("settlementTypeName", mTvJsType.getText().toString().trim())
                .add("invoiceTypeId", invoiceId)//发票类型ID
                .add("invoiceTypeName", mTvFp.getText().toString().trim())
                .add("isSameTransportPrice", 0)
                .add("transportPrice", priceUnit)
                .add("remarks", mEtRemark.getText().toString().trim())
                .add("driverRemarks", mEtDriverRemark.getText().toString().trim())

                .add("ladeContactName", mTvContactName1.getText().toString().trim())
                .add("ladeContactTel", mTvContactTel1.getText().toString().trim())

                .add("orderTransportSiteForms", jsonArray)

                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The response string is parsed before its code is read. On success the
                    // returned data becomes the id extra for the detail screen.
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    Tip.show(mContext.getString(R.string.data_success));
                    Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                    intent.putExtra("id", bean.data + "");
                    startActivity(intent);
                    finish();
                }, throwable -> {
                    Tip.show("下单失败");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 207 && intent != null) {
            mTvClient.setText(intent.getStringExtra("name"));
            cooUserMainInfoId = intent.getStringExtra("id");
            userType = intent.getStringExtra("userType");
            cooUserId = intent.getStringExtra("cooUserId");
            userId = intent.getStringExtra("userId");
            mTvAddress.setText("");
            addressId = "";

            clearOrderInfor();
            presenter.paymentType(cooUserMainInfoId);//付款方式
            presenter.settlementType(cooUserMainInfoId);//结算方式
        } else if (resultCode == 208 && intent != null) {
            mTvAddress.setText(intent.getStringExtra("name"));
            addressId = intent.getStringExtra("id");

            // The mTvHasEwm marker is shown only when the selected address returned a non-empty
            // goodsCode.
            String goodsCode = intent.getStringExtra("goodsCode");
            if (TextUtils.isEmpty(goodsCode)) {
                mTvHasEwm.setVisibility(View.GONE);
            } else {
                mTvHasEwm.setVisibility(View.VISIBLE);
            }

            // Asks the presenter for the last lading and delivery persons for this client and
            // address, leaving the remaining filters empty.
            presenter.getLastLadeAndDeliverPerson(cooUserMainInfoId, userType, addressId, "", "", "", "", "");
        } else if (resultCode == 209 && intent != null) {
            // A different factory makes the chosen model invalid, so the model and its ids are
            // cleared.
            mTvCom.setText(intent.getStringExtra("name"));
            factoryId = intent.getStringExtra("id");
            mTvXh.setText("");
            pmId = "";
            pfId = "";
        } else if (resultCode == 210 && intent != null) {
            mTvXh.setText(intent.getStringExtra("name"));
            pmId = intent.getStringExtra("id");
            pfId = intent.getStringExtra("pfId");
            // Choosing a model supplies pfId, the last input getPriceData needs, so a quote is
            // attempted right away.
            getPriceData();
        }

    }

    /**
     * Resets what depends on the client: factory, model, all three contact pairs, product type and
     * packaging, price, amount and payment text. If product types are loaded, the first type and
     * its first packaging are selected again through getPack(0). Otherwise both grids lose their
     * selection and pack becomes 0.
     */
    private void clearOrderInfor() {
        mTvCom.setText("");
        factoryId = "";
        mTvXh.setText("");
        pmId = "";
        pfId = "";

        mTvContactName1.setText("");
        mTvContactTel1.setText("");

        mTvContactName2.setText("");
        mTvContactTel2.setText("");
        mTvContactName3.setText("");
        mTvContactTel3.setText("");

        if (mProTypeData != null && mProTypeData.size() > 0) { //产品
            ptId = mProTypeData.get(0).ptId + "";
            addOrderAdapter.setPosi(0);
            parentPosition = 0;

            getPack(0);
        } else {
            ptId = "";
            addOrderAdapter.setPosi(-1);

            packAdapter.setPosi(-1);
            pcId = "";
            pack = 0;
        }

        priceUnit = 0.0;
        mEtTransPrice.setText("");
        mTvMoney.setText("0元");
        mTvPayType.setText("");// 付款方式
    }

    @Override
    public void orderBaseInfo(UniversalBean data) {
        if (data.data != null) {
            mTvContactName1.setText(data.data.ladeContactName);
            mTvContactTel1.setText(data.data.ladeContactTel);

            //卸货联系人
            mTvContactName2.setText(data.data.consigneeName);
            mTvContactTel2.setText(data.data.consigneeTel);

            mTvContactName3.setText(data.data.secondConsigneeName);
            mTvContactTel3.setText(data.data.secondConsigneeTel);

            // A factory id of 0 is taken as "none", so the factory currently shown is kept.
            if (data.data.factoryOrgId > 0) {
                mTvCom.setText(data.data.factoryOrgName);
                factoryId = data.data.factoryOrgId + "";
            }

            for (int i = 0; i < mProTypeData.size(); i++) {
                if (mProTypeData.get(i).ptId == data.data.ptId) {
                    addOrderAdapter.setPosi(i);
                    if (mProTypeData.get(i).categories != null && mProTypeData.get(i).categories.size() > 0) {
                        List<UniversalBean1.UniversalData> child = mProTypeData.get(i).categories.get(0).children;
                        for (int k = 0; k < child.size(); k++) {
                            if (child.get(k).pcId == data.data.pcId2) {
                                packAdapter.setPosi(k);
                            }
                        }
                    }
                }
            }

            // Product, model and packaging are applied only when a model exists (pfId > 0). The
            // model text is built as brand + model (category), and pack is set from that category
            // name.
            if (data.data.pfId > 0) {
                ptId = data.data.ptId + "";
                pfId = data.data.pfId + "";
                pmId = data.data.pmId + "";
                mTvXh.setText(data.data.brandName + "+" + data.data.modelName + "(" + data.data.catName2 + ")");
                if ("散装".equals(data.data.catName2)) {
                    pack = 1;
                }
                if ("袋装".equals(data.data.catName2)) {
                    pack = 2;
                }

                if (pack == 1) {
                    mLLsz.setVisibility(View.VISIBLE);
                    mLLDz.setVisibility(View.GONE);
                }

                if (pack == 2) {
                    mLLsz.setVisibility(View.GONE);
                    mLLDz.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(data.data.paymentTypeName)) {
                mTvPayType.setText(data.data.paymentTypeName);// 付款方式
            }

            if (!TextUtils.isEmpty(data.data.settlementTypeName)) {
                mTvJsType.setText(data.data.settlementTypeName);// 结算方式
            }

            if (data.data.invoiceTypeId > 0) {
                mTvFp.setText(data.data.invoiceTypeName);//发票类型
                invoiceId = data.data.invoiceTypeId + "";
            }

            // After prefilling, a quote is requested, which succeeds only if the other selections
            // are already present.
            getPriceData();
        } else {
            clearOrderInfor();
        }
    }

    @Override
    public void productType(UniversalBean1 databean) {
        mProTypeData = databean.rows;
        addOrderAdapter.setData(0, mProTypeData);
        if (mProTypeData != null && mProTypeData.size() > 0) {
            ptId = mProTypeData.get(0).ptId + "";
            getPack(0);//自动选择
        }

        addOrderAdapter.setOnItemClickListener(new RvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String data, int position) {
                // The factory and model lists are filtered by product type, so changing the type
                // clears both before the packaging grid is reloaded.
                addOrderAdapter.setPosi(position);
                parentPosition = position;
                ptId = data;

                mTvCom.setText("");
                factoryId = "";
                mTvXh.setText("");
                pmId = "";
                pfId = "";

                getPack(position);
            }
        });

        packAdapter.setOnItemClickListener(new RvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String data, int position) {
                packAdapter.setPosi(position);
                pcId = data;

                // The pack flag comes from the catName of the tapped packaging under the selected
                // type's first category. clearData then switches the panel and resets the
                // counters.
                if ("散装".equals(mProTypeData.get(parentPosition).categories.get(0).children.get(position).catName)) {
                    pack = 1;
                }

                if ("袋装".equals(mProTypeData.get(parentPosition).categories.get(0).children.get(position).catName)) {
                    pack = 2;
                }

                clearData();
                Log.e("TAG", "ptid---" + ptId + "--" + pcId);
            }
        });
    }

    //获取包装
    private void getPack(int posi) {
        if (mProTypeData.get(posi).categories != null && mProTypeData.get(posi).categories.size() > 0) {
            packAdapter.setData(0, mProTypeData.get(posi).categories.get(0).children, "cat");
            if (mProTypeData.get(posi).categories.get(0).children != null &&
                    mProTypeData.get(posi).categories.get(0).children.size() > 0) {
                pcId = mProTypeData.get(posi).categories.get(0).children.get(0).pcId + "";

                if ("散装".equals(mProTypeData.get(posi).categories.get(0).children.get(0).catName)) {
                    pack = 1;
                }

                if ("袋装".equals(mProTypeData.get(posi).categories.get(0).children.get(0).catName)) {
                    pack = 2;
                }
                clearData();
            }
        } else {
            packAdapter.setData(0, null, "cat");
            pcId = "";
            pack = 0;
        }
        Log.e("TAG", "ptid---" + ptId + "--" + pcId);
    }


    @Override
    public void paymentType(UniversalBean bean) {
        mPayData = bean.rows;
        if (mPayData != null && mPayData.size() > 0) {
            mTvPayType.setText(mPayData.get(0).paymentName);//付款方式
        }
    }

    @Override
    public void settlementType(UniversalBean bean) {
        // The first settlement option becomes the default, and the list is kept for the popup.
        mJsData = bean.rows;
        if (mJsData != null && mJsData.size() > 0) {
            mTvJsType.setText(mJsData.get(0).settlementName);//结算方式
        }
    }

    @Override
    public void invoiceType(UniversalBean bean) {
        mFpData = bean.rows;
        if (mFpData != null && mFpData.size() > 0) {
            mTvFp.setText(mFpData.get(0).invoiceName);
            invoiceId = mFpData.get(0).invoiceId + "";
        }
    }

    @Override
    public void getQuotation(UniversalBean data) {
        if (data.hasQuotation) {
            double p = data.data.transportPrice;
            if (p > 0) {
                priceUnit = data.data.transportPrice;
                mEtTransPrice.setText(priceUnit + "");//单价
            } else { // 没有报价
                if(!TextUtils.isEmpty(mEtTransPrice.getText().toString().trim())){
                    priceUnit = Double.parseDouble(mEtTransPrice.getText().toString().trim());
                    mEtTransPrice.setText(priceUnit + "");//单价
                }else{
                    priceUnit = 0;
                    mEtTransPrice.setText("");//单价
                }
            }
            mTvMoney.setText(priceUnit * totalNumWeight + "元");//总额

        }else{
            // With no quotation the price is cleared. The price watcher then resets the amount
            // text to "0元".
            priceUnit = 0;
            mEtTransPrice.setText("");//单价
        }
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean listorderbean) {
    }

    @Override
    public void setSuccessData(UniversalBean data) {
    }

    @Override
    public void setUpdateData(UniversalBean data) {
    }


    @Override
    public void vHisTrack(UniversalBean data) {
    }


    @Override
    public void download(String savePath, String downloadPath) {
    }

    @Override
    public void getLeadData(String ladingUserName, String brandName) {
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean data) {
    }

    @Override
    public void listTransportSiteTask(UniversalBean databean) {
    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {
    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean databean, int orderPage) {
    }

    @Override
    public void setSuccessImgData(String data) {
    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void setListData(UniversalBean data) {
    }

    @Override
    public void setSuccessData(String data) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading(String message) {
    }
}
