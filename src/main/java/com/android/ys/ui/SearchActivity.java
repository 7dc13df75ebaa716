/*
 * Searches five kinds of records by keyword (orders, transport orders, drivers, cars and
 * cooperation organisations) and lets the user act on cooperation records from a popup list. A
 * keyword comes from the keyboard search action or the search icon, which first save it to the
 * LitePal history, or from a "search_keyword" EventBus event; all three paths end in
 * requestSearchData. Its five independent requests each fill an adapter, set an isHas flag and
 * call showEmptyOrResult. Header rows toggle each list between two adapter modes. A popup choice
 * turns the last FlagBean and the tapped row into a type, which setDataByFlag runs.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.CarAdapter;
import com.android.ys.adapter.DriverAdapter;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.SearchAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.LiteBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.client.AddressListActivity;
import com.android.ys.ui.client.GhsAdapter;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.RecyclerViewDivider;
import com.android.ys.ui.weight.flowtag.FlowTagLayout;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.google.gson.JsonArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

public class SearchActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * SearchActivity$$ViewBinder assigns these from activity_search. They are package-private so
     * that the binder can write them, and they are null after its unbind.
     */
    TextView mTvDelete;
    EditText mEtSearch;
    ImageView mIvSearch;
    FlowTagLayout mFtlSearch;
    XRecyclerView mLvDriver;
    LinearLayout mLlDriver;
    ImageView mIvDriver;
    LinearLayout mLlCar;
    ImageView mIvCar;
    XRecyclerView mLvCar;
    LinearLayout mLlClient;
    ImageView mIvClient;
    XRecyclerView mLvClient;
    LinearLayout mLlOrder;
    ImageView mIvOrder;
    XRecyclerView mLvOrder;
    LinearLayout mLlOrderTrans;
    ImageView mIvOrderTrans;
    XRecyclerView mLvOrderTrans;
    TextView mTvCancel;
    ImageView mIvEmpty;
    RelativeLayout mRlEmpty;
    NestedScrollView scroll;
    LinearLayout mLlResult;

    /**
     * Holds the current search text. It is trimmed when taken from the edit box but used as-is
     * when it arrives in an event, and every request in requestSearchData sends it.
     */
    private String keyWord;
    private SearchAdapter searchAdapter1;
    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;//弹窗数据

    /**
     * Hold the rows from the latest successful response for each category, and the item clicks and
     * header toggles read them. A failed or non-200 request leaves the previous search's rows in
     * place, except for the client list, which a failed request sets to null.
     */
    private List<UniversalBean.UniversalData> orderList1;
    private List<UniversalBean.UniversalData> orderTransList;
    private List<UniversalBean.UniversalData> mCarList1;
    private List<UniversalBean.UniversalData> mDriverList1;
    private List<UniversalBean.UniversalData> ghsList1;
    private NewOrderAdapter orderAdapter;
    private NewOrderAdapter orderAdapter1;
    private List<LiteBean> all;
    private CarAdapter carAdapter1;
    private DriverAdapter driverAdapter1;
    private GhsAdapter ghsAdapter;
    /**
     * Record whether the latest response of each category had rows. showEmptyOrResult shows the
     * empty view only when all five are false.
     */
    private boolean isHasOrder = false;
    private boolean isHasCar = false;
    private boolean isHasDriver = false;
    private boolean isHasClient = false;
    private boolean isHasOrderTrans = false;
    /**
     * Hold the expanded state of each header row. They are all false at start, onClick flips them,
     * and a new search does not reset them.
     */
    private boolean isDriverOpen = false;
    private boolean isCarOpen = false;
    private boolean isClientOpen = false;
    private boolean isOrderOpen = false;
    private boolean isOrderTransOpen = false;
    /**
     * Holds the last FlagBean received on the bus, whatever its flag. The popup item handler and
     * setDataByFlag read its ids, so an event must have arrived before either one runs.
     */
    private FlagBean myBean;
    private MyDialogDefault1 dialogDefault1;
    /**
     * Holds the action chosen in the popup: 1 to 7 select an operation, and 10 has no branch in
     * setDataByFlag.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        mContext = this;
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvDelete.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mLlDriver.setOnClickListener(this);
        mLlCar.setOnClickListener(this);
        mLlClient.setOnClickListener(this);
        mLlOrder.setOnClickListener(this);
        mLlOrderTrans.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        // Loads the stored history into the tag layout. The delete link shows only when at least
        // one entry is stored.
        all = LitePal.findAll(LiteBean.class);
        searchAdapter1 = new SearchAdapter<>(mContext);
        mFtlSearch.setAdapter(searchAdapter1);
        mFtlSearch.setSelected(true);
        mFtlSearch.setTagCheckedMode(1);
        if (all != null && all.size() > 0) {
            searchAdapter1.onlyAddAll(all);
            mTvDelete.setVisibility(View.VISIBLE);
        } else {
            mTvDelete.setVisibility(View.GONE);
        }

        // All five result lists get the same setup: a vertical layout, a divider, and neither
        // pull-to-refresh nor load-more. This matches each search asking only for the first page
        // of five rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mLvOrder.setLayoutManager(linearLayoutManager);
        mLvOrder.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mLvOrder.setLoadingMoreEnabled(false);
        mLvOrder.setPullRefreshEnabled(false);


        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(mContext);
        mLvOrderTrans.setLayoutManager(linearLayoutManager6);
        mLvOrderTrans.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mLvOrderTrans.setLoadingMoreEnabled(false);
        mLvOrderTrans.setPullRefreshEnabled(false);

        //司机
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        mLvDriver.setLayoutManager(linearLayoutManager4);
        mLvDriver.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mLvDriver.setLoadingMoreEnabled(false);
        mLvDriver.setPullRefreshEnabled(false);
        //车辆

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(mContext);
        mLvCar.setLayoutManager(linearLayoutManager5);
        mLvCar.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mLvCar.setLoadingMoreEnabled(false);
        mLvCar.setPullRefreshEnabled(false);
        //客户

        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(mContext);
        mLvClient.setLayoutManager(linearLayoutManager7);
        mLvClient.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mLvClient.setLoadingMoreEnabled(false);
        mLvClient.setPullRefreshEnabled(false);


        // The two NewOrderAdapter instances differ in their last argument. This one serves orders,
        // and orderAdapter1, built with "car", serves transport orders; their click handlers open
        // different detail screens.
        orderAdapter = new NewOrderAdapter(mContext, "1", "order");
        mLvOrder.setAdapter(orderAdapter);

        orderAdapter1 = new NewOrderAdapter(mContext, "1", "car");
        mLvOrderTrans.setAdapter(orderAdapter1);

        // The position indexes orderTransList, the list last passed to this adapter, and the
        // orderId argument is not used. Both extras come from that row's own orderId and otcId.
        orderAdapter1.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, String orderId, int status, int position) {
                Intent intent = new Intent(mContext, TransDetailActivity.class);
                intent.putExtra("orderId", "" + orderTransList.get(position).orderId);
                intent.putExtra("otcId", "" + orderTransList.get(position).otcId);
                startActivity(intent);
            }
        });
        // Orders open OrderDetailActivity1, using the orderId the adapter supplies as the "id"
        // extra.
        orderAdapter.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, String orderId, int status, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity1.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
        //司机
        driverAdapter1 = new DriverAdapter(mContext, "");
        mLvDriver.setAdapter(driverAdapter1);

        // Looks up the driver by position in mDriverList1, the list the latest driver search
        // handed to driverAdapter1, and passes its odId and userId as strings.
        driverAdapter1.setOnItemClickListener(new DriverAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                Intent intent = new Intent(mContext, DriverDetailActivity.class);
                intent.putExtra("odId", mDriverList1.get(position).odId + "");
                intent.putExtra("driverId", mDriverList1.get(position).userId + "");
                startActivity(intent);
            }
        });
        // Every confirmation in setDataByFlag reuses this one dialog, and each use replaces its
        // message and its confirm listener.
        dialogDefault1 = new MyDialogDefault1(mContext);

        //车辆
        carAdapter1 = new CarAdapter(mContext);
        mLvCar.setAdapter(carAdapter1);
        // Cars pass the id that the adapter reports straight to CarDetailActivity.
        carAdapter1.setOnItemClickListener(new CarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position, String id) {
                Intent intent = new Intent(mContext, CarDetailActivity.class);
                intent.putExtra("carId", id);
                startActivity(intent);
            }
        });
        //客户
        ghsAdapter = new GhsAdapter(mContext);
        // Client rows get no click handler here.
        mLvClient.setAdapter(ghsAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box hides both the empty view and the result block and shows the scroll
            // area again. Non-empty text changes nothing until a search is started.
            @Override
            public void afterTextChanged(Editable s) {
                String ss = s.toString();
                if (ss.length() == 0) {
                    mRlEmpty.setVisibility(View.GONE);
                    scroll.setVisibility(View.VISIBLE);
                    mLlResult.setVisibility(View.GONE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search: the keyboard closes, and the trimmed
                // text is saved to history and searched. Returning false leaves the event to its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyUtils.closeInoutDecorView(SearchActivity.this);
                    keyWord = mEtSearch.getText().toString().trim();
                    getChooseIsAdd();
                }
                return false;
            }
        });
        initPw();

    }

    /**
     * Builds the popup list once. Its item handler needs myBean to be set, runs the chosen action
     * and then closes the popup.
     */
    public void initPw() {
        View top = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lvList = (ListView) top.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lvList.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置背景图
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // Restores full background alpha on every dismissal, whether it comes from a row tap or
        // from a tap outside the focusable, outside-touchable popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失时恢复原背景
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the FlagBean ids and the tapped row to a type. For example, id "1", id1 "0"
                // and row 2 give type 10, so setDataByFlag does nothing and the popup just closes.
                // With id "1" and any other id1, row 0 gives type 5. A row with no branch leaves
                // type unchanged.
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
                // The action runs before the popup is dismissed, and the dismiss listener then
                // restores the background alpha.
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Turns type into an operation code for getOperationData, always on the record
     * myBean.getId3(). Types 2 and 6 send codes 1 and 7 at once. Types 1, 3, 5 and 7 ask for
     * confirmation first and then send 4, 2, 3 and 6. Type 4 instead opens AddressListActivity
     * with id5 and id6 as strings, and other values do nothing.
     */
    private void setDataByFlag() {
        if (type == 1) {
            dialogDefault1.setData("确定要取消申请？");
            dialogDefault1.show();
            // The listener reads myBean only when the user confirms, so a FlagBean that arrives
            // while the dialog is open changes which record is acted on.
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String key) {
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
                public void OnCenterItemClick(String key) {
                    getOperationData(myBean.getId3(), "2");
                }
            });

        }
        if (type == 4) {
            Intent intent = new Intent(mContext, AddressListActivity.class);
            intent.putExtra("id", myBean.getId5() + "");
            intent.putExtra("userType", myBean.getId6() + "");
            mContext.startActivity(intent);
        }
        if (type == 5) {
            dialogDefault1.setData("确定解除与" + myBean.getId4() + "的绑定？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String key) {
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
                public void OnCenterItemClick(String key) {
                    getOperationData(myBean.getId3(), "6");
                }
            });
        }
    }

    /**
     * Sends one cooperation operation. A 200 reply shows the server message and reruns
     * requestSearchData so the lists reflect the change; any other code only shows the message,
     * and a failed call shows the exception message. RxLife delivers results on the main thread
     * and ties the subscription to this activity's lifecycle.
     */
    private void getOperationData(String id, String operationType) {
        RxHttp.get("https://api.example/cooperation/operate")
                .add("id", id)
                .add("operationType", operationType)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // This local MyBean shadows the field of the same name, so the FlagBean field
                    // is left untouched.
                    MyBean myBean = JSONUtil.fromJson(s, MyBean.class, mContext);
                    if (myBean.getCode() != 200) {
                        Tip.show(myBean.getMsg());
                        return;
                    }
                    Tip.show(myBean.getMsg());
                    requestSearchData();
                }, throwable -> {
                    Tip.show(throwable.getMessage());
                });
    }

    private void requestSearchData() {
        // The flags are reset first so that categories from the previous keyword cannot keep the
        // result area visible. Each callback then sets its own flag before calling
        // showEmptyOrResult.
        isHasOrder = false;
        isHasOrderTrans = false;
        isHasDriver = false;
        isHasCar = false;
        isHasClient = false;
        //搜索订单
        RxHttp.postJson("https://api.example/order/order/listOrders")
                .add("buyerOrSeller", 2)
                .add("pageNum", 1)
                .add("pageSize", 5)
                .add("orderSn", keyWord)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Searches orders by order number for at most five rows from page 1. A non-200
                    // reply or a failure leaves isHasOrder false and skips showEmptyOrResult, so
                    // the screen state comes from the other responses. The callback passes mode 1
                    // with rows and mode 0 with null.
                    UniversalBean searchBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (searchBean.getCode() != 200) {
                        Tip.show(searchBean.getMsg());
                        return;
                    }
                    orderList1 = searchBean.rows;
                    if (orderList1 != null && orderList1.size() > 0) {
                        orderAdapter.setData(orderList1, "search", 1);
                        mLvOrder.refreshComplete();
                        mLvOrder.loadMoreComplete();
                        isHasOrder = true;
                    } else {
                        orderAdapter.setData(null, "search", 0);
                        mLvOrder.refreshComplete();
                        mLvOrder.loadMoreComplete();
                        isHasOrder = false;
                    }
                    showEmptyOrResult();
                }, throwable -> {

                });
        //搜索运单
        RxHttp.postJson("https://api.example/order/orderTransportCar/listSendCarOrders")
                .add("buyerOrSeller", 2)
                .add("pageNum", 1)
                .add("pageSize", 5)
                .add("searchValue", keyWord)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Of the five responses, only this one, after a 200 code, makes mLlResult
                    // visible. It uses the four-argument setData when there are rows and the
                    // three-argument one when there are none.
                    UniversalBean searchBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (searchBean.getCode() != 200) {
                        Tip.show(searchBean.getMsg());
                        return;
                    }
                    mLlResult.setVisibility(View.VISIBLE);
                    orderTransList = searchBean.rows;
                    if (orderTransList != null && orderTransList.size() > 0) {
                        orderAdapter1.setData(orderTransList, "search", 1, "");
                        mLvOrderTrans.refreshComplete();
                        mLvOrderTrans.loadMoreComplete();
                        isHasOrderTrans = true;
                    } else {
                        orderAdapter1.setData(null, "search", 0);

                        mLvOrderTrans.refreshComplete();
                        mLvOrderTrans.loadMoreComplete();
                        isHasOrderTrans = false;
                    }
                    showEmptyOrResult();
                }, throwable -> {
                    // String.valueOf keeps a null exception message from breaking the log call.
                    Log.e("TAG", String.valueOf(throwable.getMessage()));

                });
        //搜索司机
        RxHttp.postJson("https://api.example/cooperation/driver/list")
                .add("pageNum", 1)
                .add("pageSize", 5)
                .add("searchKey", keyWord)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Drivers and cars are both searched by searchKey. Both stop their refresh and
                    // load-more indicators whether or not rows came back, but not on a non-200
                    // code.
                    UniversalBean searchBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (searchBean.getCode() != 200) {
                        Tip.show(searchBean.getMsg());
                        return;
                    }
                    mDriverList1 = searchBean.rows;
                    if (mDriverList1 != null && mDriverList1.size() > 0) {
                        driverAdapter1.setData("", mDriverList1, 1);
                        isHasDriver = true;
                    } else {
                        driverAdapter1.setData("", null, 0);
                        isHasDriver = false;
                    }

                    mLvDriver.refreshComplete();
                    mLvDriver.loadMoreComplete();
                    showEmptyOrResult();
                }, throwable -> {

                });

        //搜索车辆
        RxHttp.postJson("https://api.example/car/list")
                .add("pageNum", "1")
                .add("pageSize", "5")
                .add("searchKey", keyWord)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The car request sends its paging values as strings, while the other requests
                    // send numbers.
                    UniversalBean searchBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (searchBean.getCode() != 200) {
                        Tip.show(searchBean.getMsg());
                        return;
                    }
                    mCarList1 = searchBean.rows;
                    if (mCarList1 != null && mCarList1.size() > 0) {
                        carAdapter1.setData(mCarList1, 1);
                        isHasCar = true;
                    } else {
                        carAdapter1.setData(null, 0);
                        isHasCar = false;
                    }

                    mLvCar.refreshComplete();
                    mLvCar.loadMoreComplete();
                    showEmptyOrResult();
                }, throwable -> {

                });

        //搜索客户
        JsonArray cooOrgNameArray = new JsonArray();
        // Alongside the keyword, which goes as name, the client filter sends two fixed arrays:
        // cooOrgType [2] and cooStatus [0, 1, 2].
        cooOrgNameArray.add(2);
        JsonArray cooStatusArray = new JsonArray();
        cooStatusArray.add(0);
        cooStatusArray.add(1);
        cooStatusArray.add(2);
        RxHttp.postJson("https://api.example/cooperation/listCooperationOrg")
                .add("pageNum", 1)
                .add("pageSize", 5)
                .add("name", keyWord)
                .add("cooOrgType", cooOrgNameArray)
                .add("cooStatus", cooStatusArray)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    UniversalBean searchBean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (searchBean.getCode() != 200) {
                        Tip.show(searchBean.getMsg());
                        return;
                    }
                    ghsList1 = searchBean.rows;
                    if (ghsList1 != null && ghsList1.size() > 0) {
                        ghsAdapter.setData(ghsList1, "search", 1);
                        isHasClient = true;
                    } else {
                        ghsAdapter.setData(null, "search", 0);
                        isHasClient = false;
                    }
                    mLvClient.refreshComplete();
                    mLvClient.loadMoreComplete();
                    showEmptyOrResult();
                }, throwable -> {
                    // Unlike the other searches, a failed client request clears the list and the
                    // adapter and refreshes the empty state. ghsList1 is then null, so the client
                    // header toggle does nothing.
                    ghsList1 = null;
                    ghsAdapter.setData(null, "search", 0);
                    showEmptyOrResult();
                });
    }

    /**
     * Runs after each response, so the screen can change as answers arrive. If the first reply is
     * empty, all flags are still false and the empty view shows; a later car reply with rows sets
     * isHasCar and switches back to the scroll area.
     */
    private void showEmptyOrResult() {
        if (!isHasOrder && !isHasOrderTrans && !isHasCar && !isHasDriver && !isHasClient) {
            mRlEmpty.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the screen without any further cleanup beyond onDestroy.
            case R.id.tv_cancel:
                finish();
                break;
            // Takes the same path as the keyboard search action: close the keyboard, trim the
            // text, save it to history and search.
            case R.id.iv_search:
                MyUtils.closeInoutDecorView(this);
                keyWord = mEtSearch.getText().toString().trim();
                getChooseIsAdd();
                break;
            // Clears the in-memory history and calls LitePal deleteAll on LiteBean. It then
            // redraws the tags from the emptied list and hides the link, which reappears after the
            // next saved search.
            case R.id.tv_delete:
                all.clear();
                LitePal.deleteAll(LiteBean.class, "");
                searchAdapter1.onlyAddAll(all);
                mTvDelete.setVisibility(View.GONE);
                break;
            // A header tap does nothing until its list has rows. The first tap redraws the list in
            // mode 0 with the up arrow and sets the flag true. The second tap redraws it in mode 1
            // with the down arrow, the mode every search starts in.
            case R.id.ll_order:
                if (orderList1 == null || orderList1.size() == 0) {
                    return;
                }
                if (isOrderOpen) {
                    orderAdapter.setData(orderList1, "search", 1);
                    mIvOrder.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    orderAdapter.setData(orderList1, "search", 0);
                    mIvOrder.setImageResource(R.mipmap.bg_top_jt);
                }
                isOrderOpen = !isOrderOpen;
                break;
            case R.id.ll_order_trans:
                if (orderTransList == null || orderTransList.size() == 0) {
                    return;
                }
                if (isOrderTransOpen) {
                    orderAdapter1.setData(orderTransList, "search", 1, "");
                    mIvOrderTrans.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    orderAdapter1.setData(orderTransList, "search", 0, "");
                    mIvOrderTrans.setImageResource(R.mipmap.bg_top_jt);
                }
                isOrderTransOpen = !isOrderTransOpen;
                break;
            case R.id.ll_driver:
                if (mDriverList1 == null || mDriverList1.size() == 0) {
                    return;
                }
                // This uses the two-argument setData, while the search callback passes an extra
                // empty string first.
                if (isDriverOpen) {
                    driverAdapter1.setData(mDriverList1, 1);
                    mIvDriver.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    driverAdapter1.setData(mDriverList1, 0);
                    mIvDriver.setImageResource(R.mipmap.bg_top_jt);
                }
                isDriverOpen = !isDriverOpen;
                break;
            case R.id.ll_car:
                if (mCarList1 == null || mCarList1.size() == 0) {
                    return;
                }
                if (isCarOpen) {
                    carAdapter1.setData(mCarList1, 1);
                    mIvCar.setImageResource(R.mipmap.bg_bottom_jt);

                } else {
                    carAdapter1.setData(mCarList1, 0);
                    mIvCar.setImageResource(R.mipmap.bg_top_jt);
                }
                isCarOpen = !isCarOpen;
                break;
            case R.id.ll_client:
                if (ghsList1 == null || ghsList1.size() == 0) {
                    return;
                }
                if (isClientOpen) {
                    ghsAdapter.setData(ghsList1, "search", 1);
                    mIvClient.setImageResource(R.mipmap.bg_bottom_jt);

                } else {
                    ghsAdapter.setData(ghsList1, "search", 0);
                    mIvClient.setImageResource(R.mipmap.bg_top_jt);
                }
                isClientOpen = !isClientOpen;
                break;
        }
    }

    /**
     * Saves the keyword to history unless a row with exactly that name already exists. It then
     * reloads all rows into the tags, shows the delete link and searches. An empty keyword takes
     * the same path.
     */
    private void getChooseIsAdd() {
        List<LiteBean> chooseList = LitePal.where("name = ?", keyWord).find(LiteBean.class);
        if (chooseList == null || chooseList.size() == 0) {
            LiteBean b = new LiteBean();
            b.setName(keyWord);
            b.save();
        }
        all = LitePal.findAll(LiteBean.class);
        searchAdapter1.onlyAddAll(all);
        mTvDelete.setVisibility(View.VISIBLE);
        requestSearchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // The event is stored before the flag checks, so every event, including ones with other
        // flags, becomes the record that the popup actions use.
        this.myBean = bean;
        if ("edit_ghs_title".equals(bean.getFlag())) {

        }
        // Puts the received id in the box with the cursor at its end, then searches without saving
        // to history. The non-empty text leaves afterTextChanged's reset untouched.
        if ("search_keyword".equals(bean.getFlag())) {
            keyWord = bean.getId();
            mEtSearch.setText(keyWord);
            mEtSearch.setSelection(keyWord.length());
            requestSearchData();
        }
        // An update from another screen reruns the search for the current keyword, so changed rows
        // show up here.
        if ("order_update".equals(bean.getFlag())) {
            requestSearchData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus; initView registered this activity, so no further events arrive
        // after this.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
