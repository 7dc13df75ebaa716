/*
 * Shows a paged search result list of either orders (flag "product") or transport car records
 * (flag "trans"), filtered by criteria from the starting Intent and edited in a right-side drawer.
 * Requests go out through the OrderPresenter in pairs, a page of rows plus statistics, and come
 * back through OrderView callbacks such as setListData, which fill the adapter and the header
 * totals. Row actions arrive as EventBus FlagBean events: a handler stores the chosen row in
 * oneSelectData, sets the action code type and calls setDataByFlag, which opens the matching
 * dialog or screen. Driver, car, client and photo pickers are child activities whose results
 * onActivityResult routes, by result code, into the filters or into the open dialog; successful
 * actions reload the list from page one.
 */
package com.android.ys.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.FSearchAdapter;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialog7;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogZpDriver;
import com.android.ys.ui.weight.MyLlManager;
import com.android.ys.ui.weight.RecyclerViewItemDecoration;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView ,View.OnClickListener{

    /**
     * These views are assigned by the ViewBinder, so they stay package-private because it writes
     * them directly.
     */
    DrawerLayout mDlChoose;
    EditText mEtSearch;
    LinearLayout mLlBack;
    TextView mTvTitle;
    ImageView mIvRight;
    RelativeLayout mRlTime;
    RelativeLayout mRlClient;
    RelativeLayout mRlPro;
    RelativeLayout mRlCar;
    RelativeLayout mRlDriver;
    RecyclerView mRvStatus;
    TextView mTvReset;
    TextView mTvSearch;
    XRecyclerView mLv;
    /**
     * True only while the pending list request is for a following page. setListData appends when
     * it is set and replaces the list when it is clear.
     */
    private boolean mLoadMore = false;
    /**
     * Page number sent with list requests, starting at 1. Only onLoadMore raises it, and setFresh
     * or setFirstData reset it.
     */
    private int mPage = 1;
    /**
     * Page size. With a total of 25, pages 1 to 3 are loaded, and at page 3 the check 25 <= 3 * 10
     * marks the list as having no more.
     */
    private int limit = 10;
    private NewOrderAdapter adapter;
    /**
     * Last list response. onLoadMore reads its total, and it is set only once a list response has
     * arrived.
     */
    private UniversalBean mData;
    /**
     * Rows shown so far across pages. The adapter displays this list, and event handlers pick a
     * row from it by position, so a position must come from the current list.
     */
    private List<UniversalBean.UniversalData> mTempProList = new ArrayList<>();
    /**
     * Header summary texts inflated in initView: tv_1 shows the time span, tv_2 and tv_3 the
     * weights from orderBaseInfo, and tv_4 the result total.
     */
    private TextView tv_4;
    private TextView tv_3;
    private TextView tv_2;
    private TextView tv_1;
    TextView mTvTime;
    TextView mTvClient;
    TextView mTvPro;
    TextView mTvCar;
    TextView mTvDriver;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    TextView mTvSelectCar;
    TextView mTvSelectDriver;
    /**
     * Option lists for MyDialogLz: settlement, invoice and payment rows from the presenter
     * callbacks, replaced on each response.
     */
    private List<UniversalBean.UniversalData> jsData = new ArrayList<>();
    private List<UniversalBean.UniversalData> fpData = new ArrayList<>();
    private List<UniversalBean.UniversalData> payData = new ArrayList<>();
    /**
     * Action code picked from a row menu or event. setDataByFlag reads it, so it must be set right
     * before that call.
     */
    private int type;
    /**
     * Status filter sent with requests, "-1" when none is given. Event handlers also compare it
     * with the FlagBean id and act only on events carrying the current status.
     */
    private String orderType;
    private String day;
    private String startDate;
    private String endDate;
    /**
     * Either "product" or "trans". It picks the request pair, the adapter mode, the status tab
     * strings and the detail screen. Each check uses "x".equals(flag), so the "" default matches
     * neither branch.
     */
    private String flag;
    private FSearchAdapter chooseAdapter1;
    private String client;
    private String pro;
    private String car;
    private String driver;
    private String customerId;
    private String userType;
    private String orderNo;
    private String addressId;
    private String carId;
    private String driverId;
    /**
     * Photo file name fixed when the activity is constructed. The camera writes to it, and uploads
     * send it as the name.
     */
    private String filename1;
    /**
     * Camera output target set by takePhoto. doPhoto reads it back for camera results, because the
     * camera writes its image to this Uri.
     */
    private Uri photoUri;
    private PopupWindow popupWindow;
    private String pfId;
    /**
     * Driver name and id picked for myDialogDd, kept so that the later car pick (result 119) can
     * pass both together with the car.
     */
    private String driverName ="";
    /**
     * The value "zp" sends driver and car picks to myDialogZpDriver; anything else sends them to
     * myDialogDd. MyDialogZpDriver callbacks set it, and type 2 clears it.
     */
    private String id1 = "";
    private PopupWindow popupWindow1;
    private String driverIds;
    private File temp1;
    /**
     * Labels for the status 4 or 5 row menu. Entries 0 and 1 are rewritten for each row, depending
     * on whether the row already has a driver and a car.
     */
    private String[] csStringArray;
    /**
     * Row the current action works on. The event handler sets it before setDataByFlag, and later
     * dialog callbacks read it again.
     */
    private UniversalBean.UniversalData oneSelectData;
    private String[] stringArray;
    private MyDialogDd myDialogDd;
    private MyDialogLz myDialogLz;
    private String isIndexSelect;
    private boolean hasDriver;
    private boolean hasCar;
    /**
     * Labels for the status 1 or 2 row menu, with entries 0 and 1 rewritten per row like
     * csStringArray.
     */
    private String[] stringArray1;
    private MyDialogZpDriver myDialogZpDriver;
    /**
     * Lets requestTransData ask for invoice types only once. initView clears it after the first
     * request, so in product mode invoice types are never fetched.
     */
    private boolean isFirst = true;
    /**
     * Photo source popup opened by type 10. onActivityResult dismisses it when a photo comes back.
     */
    private PopupWindow mPopupWindowDialog;

    /**
     * filename1 is set here once per activity instance, so every photo taken or picked in this
     * instance is uploaded under the same name.
     */
    public SearchResultActivity() {
        filename1 = System.currentTimeMillis() + ".jpg";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initView() {
        // mContext has to be set first, because the inflater and the adapters below use it.
        mContext = this;
        mTvTitle.setText("搜索结果");
        // The header row is inflated without a parent and added to the list; tv_1 to tv_4 keep
        // references into it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.top_select_trans, null);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
        mLv.addHeaderView(view);
        mLlBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRight.setImageResource(R.mipmap.bg_search_ld);
        Intent intent = getIntent();
        // Each string extra falls back to "" when it is absent or empty, so later equals and
        // isEmpty checks work on non-null values. orderType falls back to "-1" instead.
        flag = TextUtils.isEmpty(intent.getStringExtra("flag")) ? "" : intent
                .getStringExtra("flag");
        orderNo = TextUtils.isEmpty(intent.getStringExtra("orderNo")) ? "" : intent
                .getStringExtra("orderNo");
        orderType = TextUtils.isEmpty(intent.getStringExtra("orderType")) ? "-1" : intent
                .getStringExtra("orderType");
        startDate = TextUtils.isEmpty(intent.getStringExtra("startDate")) ? "" : intent
                .getStringExtra("startDate");
        endDate = TextUtils.isEmpty(intent.getStringExtra("endDate")) ? "" : intent
                .getStringExtra("endDate");
        client = TextUtils.isEmpty(intent.getStringExtra("client")) ? "" : intent
                .getStringExtra("client");
        customerId = TextUtils.isEmpty(intent.getStringExtra("customerId")) ? "" : intent
                .getStringExtra("customerId");
        userType = TextUtils.isEmpty(intent.getStringExtra("userType")) ? "" : intent
                .getStringExtra("userType");
        pro = TextUtils.isEmpty(intent.getStringExtra("pro")) ? "" : intent
                .getStringExtra("pro");
        addressId = TextUtils.isEmpty(intent.getStringExtra("addressId")) ? "" : intent
                .getStringExtra("addressId");
        car = TextUtils.isEmpty(intent.getStringExtra("car")) ? "" : intent
                .getStringExtra("car");
        carId = TextUtils.isEmpty(intent.getStringExtra("carId")) ? "" : intent
                .getStringExtra("carId");
        driver = TextUtils.isEmpty(intent.getStringExtra("driver")) ? "" : intent
                .getStringExtra("driver");
        driverId = TextUtils.isEmpty(intent.getStringExtra("driverId")) ? "" : intent
                .getStringExtra("driverId");
        isIndexSelect = TextUtils.isEmpty(intent.getStringExtra("isIndexSelect")) ? "" : intent
                .getStringExtra("isIndexSelect");
        pfId = TextUtils.isEmpty(intent.getStringExtra("pfId")) ? "" : intent
                .getStringExtra("pfId");
        // Status tab to highlight in trans mode, or -1 when the extra is absent.
        int selectPosition = getIntent().getIntExtra("selectPosition", -1);
        // day is not defaulted and may be null; the isEmpty check below covers that.
        day = intent.getStringExtra("day");
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        if (!TextUtils.isEmpty(orderNo)) {
            mEtSearch.setText(orderNo);
        }
        // Header time label priority: a ready-made day label, else the span of a complete date
        // range, else "全部时间" (all time).
        if (!TextUtils.isEmpty(day)) {
            tv_1.setText(day);
        } else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            mTvTime.setText(startDate + " - "+endDate);
            try {
                // daysBetween(...)+1 is added as a number before "天" is appended, so a result of 2
                // shows "3天". A parse failure leaves the label unchanged.
                tv_1.setText(DateUtils.daysBetween(startDate,endDate)+1+"天");
            } catch (ParseException e) {
            }
        } else {
            tv_1.setText("全部时间");
        }
        if (!TextUtils.isEmpty(client)) {
            mTvClient.setText(client);
        }
        if (!TextUtils.isEmpty(pro)) {
            mTvPro.setText(pro);
        }
        if (!TextUtils.isEmpty(car)) {
            mTvCar.setText(car);
        }
        if (!TextUtils.isEmpty(driver)) {
            mTvDriver.setText(driver);
        }
        // EventBus rejects a second registration of the same subscriber, hence the check;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRlTime.setOnClickListener(this);
        mRlClient.setOnClickListener(this);
        mRlPro.setOnClickListener(this);
        mRlCar.setOnClickListener(this);
        mRlDriver.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        // Only paging is enabled. Pull-to-refresh is off, and reloading happens through the
        // drawer's search button or after actions.
        mLv.setFocusable(false);
        mLv.setLayoutManager(new LinearLayoutManager(mContext));
        mLv.setLoadingMoreEnabled(true);
        mLv.setPullRefreshEnabled(false);
        mLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Stops once the loaded pages cover the total. With 25 rows and limit 10, pages 2
                // and 3 are requested, and the check then holds at 30.
                if (mData.total <= mPage * limit) {
                    mLv.setIsnomore(true);
                    return;
                }
                mPage++;
                // Set before requesting so that setListData appends the new page instead of
                // replacing the list.
                mLoadMore = true;
                if ("product".equals(flag)) {
                    requestProData();
                }
                if ("trans".equals(flag)) {
                    requestTransData();
                }
            }
        });
        // The adapter's last argument selects order rows ("order") or car rows ("car"); both modes
        // get orderType and the "order_search" tag.
        if ("product".equals(flag)) {
            adapter = new NewOrderAdapter(orderType,"order_search",mContext, "order");
        }
        if ("trans".equals(flag)) {
            adapter = new NewOrderAdapter(orderType,"order_search",mContext, "car");
        }
        mLv.setAdapter(adapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps orderNo in step with the search box. Typing alone does not send a request;
                // the next search or reload uses the new value.
                orderNo = s.toString().trim();
            }
        });
        adapter.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String orderId, int id, int position) {
                // Product rows open the order detail by order id. Trans rows open the transport
                // detail with the order id and the numeric row id as otcId.
                if ("product".equals(flag)) {
                    Intent go = new Intent(mContext, OrderDetailActivity1.class);
                    go.putExtra("id", orderId);
                    startActivity(go);
                }
                if ("trans".equals(flag)) {
                    Intent go = new Intent(mContext, TransDetailActivity.class);
                    go.putExtra("orderId", orderId);
                    go.putExtra("otcId", id+"");
                    startActivity(go);
                }
            }
        });
        // Status tabs are laid out with the flex manager from MyLlManager and spaced by the item
        // decoration.
        mRvStatus.setLayoutManager(MyLlManager.setFlexLayout());
        mRvStatus.addItemDecoration(new RecyclerViewItemDecoration(16, 16));
        // stringArray is the status tab source and is replaced below according to flag; the row
        // menus use csStringArray and stringArray1.
        stringArray = getResources().getStringArray(R.array.trans_status);
        chooseAdapter1 = new FSearchAdapter(mContext);
        mRvStatus.setAdapter(chooseAdapter1);
        if ("product".equals(flag)) {
            stringArray = getResources().getStringArray(R.array.order_status);
            mRlCar.setVisibility(View.GONE);
            mRlDriver.setVisibility(View.GONE);
            mTvSelectCar.setVisibility(View.GONE);
            mTvSelectDriver.setVisibility(View.GONE);
            // orderType is parsed as the tab index here, so in product mode it must be a numeric
            // string. "0" is then turned into "-1" for the request.
            chooseAdapter1.setData(stringArray, Integer.parseInt(orderType));
            if ("0".equals(orderType)) {
                orderType = "-1";
            }
            requestProData();
        }
        if ("trans".equals(flag)) {
            // Trans mode shows the car and driver filters and highlights the tab passed as
            // selectPosition.
            stringArray = getResources().getStringArray(R.array.trans_status);
            mRlCar.setVisibility(View.VISIBLE);
            mRlDriver.setVisibility(View.VISIBLE);
            mTvSelectCar.setVisibility(View.VISIBLE);
            mTvSelectDriver.setVisibility(View.VISIBLE);
            chooseAdapter1.setData(stringArray, selectPosition);
            requestTransData();
        }
        chooseAdapter1.setOnItemClickListener(new FSearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int pisition, String name) {
                // Picking a tab only moves the highlight and sets orderType. The list reloads when
                // the drawer's search button is pressed.
                chooseAdapter1.setData(stringArray, pisition);
                if ("product".equals(flag)) {
                    // Product tabs map to multiples of ten: position 2 gives "20", and position 0
                    // gives "0".
                    orderType = 10 * pisition + "";
                }
                if ("trans".equals(flag)) {
                    // Trans tabs map positions 0 to 4 onto "-1", "0", "1", "-2" and "7"; any other
                    // position leaves orderType as it was.
                    if (pisition == 0) {
                        orderType = "-1";
                    } else if (pisition == 1) {
                        orderType = "0";
                    } else if (pisition == 2) {
                        orderType = "1";
                    } else if (pisition == 3) {
                        orderType = "-2";
                    } else if (pisition == 4) {
                        orderType = "7";
                    }
                }
            }
        });
        // Row menu labels are loaded once here; onMessageEvent then rewrites their first two
        // entries for each row.
        csStringArray = getResources().getStringArray(R.array.cs_trans_detail);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail_new);
        if (isFirst) {
            isFirst = false;
        }
    }

    /**
     * Sends the order page and the order statistics with the same filters. The start date is read
     * as the start of its day, and the end date gets " 23:59:59" appended, so rows from the whole
     * last day are included.
     */
    private void requestProData() {
        presenter.listOrders(mPage, limit, userType, customerId, DateUtils.getDateToLong(startDate, "yyyy-MM-dd"), DateUtils
                .getDateToLong(endDate + " 23:59:59","yyyy-MM-dd HH:mm:ss"), orderType, addressId,orderNo,pfId);
        presenter.listOrdersStatistics(userType, customerId, DateUtils.getDateToLong(startDate, "yyyy-MM-dd"), DateUtils
                .getDateToLong(endDate + " 23:59:59","yyyy-MM-dd HH:mm:ss"), orderType, addressId,orderNo,pfId);
    }

    /**
     * Works like requestProData but for car records, adding driver, car and isIndexSelect filters.
     * On the first call it also fetches invoice types for MyDialogLz.
     */
    private void requestTransData() {
        presenter.listSendCarOrders(mPage, limit, userType, customerId, DateUtils.getDateToLong(startDate, "yyyy-MM-dd"), DateUtils
                .getDateToLong(endDate + " 23:59:59","yyyy-MM-dd HH:mm:ss"), orderType, addressId,orderNo,driverId, carId,isIndexSelect);
        presenter.listSendCarOrderStatistics(userType, customerId, DateUtils.getDateToLong(startDate, "yyyy-MM-dd"), DateUtils
                .getDateToLong(endDate + " 23:59:59","yyyy-MM-dd HH:mm:ss"), orderType, addressId,orderNo,driverId, carId,isIndexSelect);
        if (isFirst) {
            presenter.invoiceType();
            isFirst = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent go;
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            // The range dialog only updates the label, the dates and tv_1; nothing is requested
            // until search.
            case R.id.rl_time:
                final MyDialog7 myDialog7 = new MyDialog7(mContext);
                myDialog7.show();
                myDialog7.setOnCenterItemClickListener(new MyDialog7.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String start, String end, String startDot, String endDot) {
                        mTvTime.setText(start + "-" + end);
                        startDate = start;
                        endDate = end;
                        try {
                            tv_1.setText(DateUtils.daysBetween(startDate,endDate)+1+"天");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // Opens the client picker. onActivityResult switches on the result code, so the client
            // is applied only when the picker finishes with 207.
            case R.id.rl_client:
                go = new Intent(mContext, SelectClientActivity.class);
                go.putExtra("flag", "client");
                startActivityForResult(go, 207);
                break;
            // Opens the address picker for the chosen customerId. When the "temp" extra is echoed
            // back, it marks the result as a filter pick.
            case R.id.rl_pro:
                go = new Intent(mContext, SelectClientActivity.class);
                go.putExtra("flag", "address");
                go.putExtra("customerId", customerId);
                go.putExtra("temp", "temp");
                startActivityForResult(go, 208);
                break;
            // The car and driver filter pickers also send "temp". The same 119 and 118 result
            // codes without it go to the action dialogs instead.
            case R.id.rl_car:
                go = new Intent(mContext, CarSettingActivity.class);
                go.putExtra("temp", "temp");
                startActivityForResult(go, 119);
                break;
            case R.id.rl_driver:
                go = new Intent(mContext, DriverSettingActivity.class);
                go.putExtra("flag", "select_one");
                go.putExtra("title", "选择司机");
                go.putExtra("temp", "temp");
                startActivityForResult(go, 118);
                break;
            // Clears every filter, label and the tab highlight without sending a request. pfId,
            // isIndexSelect and the tv_1 header label keep their values.
            case R.id.tv_reset:
                orderNo = "";
                orderType = "-1";
                startDate = "";
                endDate = "";
                client = "";
                customerId = "";
                userType = "";
                pro = "";
                addressId = "";
                car = "";
                carId = "";
                driver = "";
                driverId = "";
                mEtSearch.setText("");
                mTvTime.setText("");
                mTvClient.setText("");
                mTvPro.setText("");
                mTvCar.setText("");
                mTvDriver.setText("");
                chooseAdapter1.setData(stringArray, -1);
                break;
            // Applies the drawer filters: closes the drawer and reloads from page 1.
            case R.id.tv_search:
                mDlChoose.closeDrawers();
                setFresh();
                break;
            case R.id.iv_right:
                mDlChoose.openDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * Handles row events from the list, delivered on the main thread. Each branch needs the
     * event's id to equal orderType. The position from the event indexes mTempProList, so the list
     * must not have changed since the row was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FlagBean bean) {
        // "order_cz" compares getId1 with orderType, unlike the other branches. It opens a
        // two-item popup that leads to the detail or the history for the event's id.
        if ("order_cz".equals(bean.getFlag()) && orderType.equals(bean.getId1())) {
            popupWindow = PwUtils.initPw(mContext, mLlBack,
                    getResources().getStringArray(R.array.cs_pw),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        if ("order_update".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            setFresh();
        }
        if ("order_searchtv_lz".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            type = 1;
            setDataByFlag();
        }
        // With no QR code URL on the first lade, the photo popup opens directly (type 10).
        // Otherwise the image is first fetched to <external storage>/<package>/<url>.jpg. Rows
        // without lades do nothing.
        if ("order_searchtv_thm".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            if (mTempProList.get(bean.getPisition()).lades != null && mTempProList.get(bean.getPisition()).lades.size() > 0) {
                if (TextUtils.isEmpty(mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl)) {
                    type = 10;
                    setDataByFlag();
                } else {
                    presenter.imageRead(mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl,
                            Environment.getExternalStorageDirectory() + "/" +  mContext.getPackageName() + "/" + mTempProList.get(bean.getPisition()).lades.get(0).qrcodeUrl + ".jpg",1);
                }
            }
        }
        if ("order_searchtv_pc".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            type = 2;
            setDataByFlag();
        }
        // Car row actions: the first two labels become assign or change driver, and assign or swap
        // car, depending on whether the row has a driver name and a plate number.
        if ("order_searchcar_cz".equals(bean.getFlag()) && orderType.equals(bean.getId())) {
            oneSelectData = mTempProList.get(bean.getPisition());
            if (TextUtils.isEmpty(oneSelectData.driverName)) {
                hasDriver = false;
                csStringArray[0] = "指派司机";
                stringArray1[0] = "指派司机";
            } else {
                hasDriver = true;
                csStringArray[0] = "修改司机";
                stringArray1[0] = "修改司机";
            }
            if (TextUtils.isEmpty(oneSelectData.plateNo)) {
                hasCar = false;
                csStringArray[1] = "指派车辆";
                stringArray1[1] = "指派车辆";
            } else {
                hasCar = true;
                csStringArray[1] = "调换车辆";
                stringArray1[1] = "调换车辆";
            }
            // Rows with isFlow 0 get a two-item menu. Other rows get a menu chosen by
            // transportCarStatus 0, 1 or 2, or 4 or 5; any other status shows no menu.
            if (oneSelectData.isFlow == 0) {
                popupWindow1 = PwUtils.initPw(mContext, mLv, getResources().getStringArray(R.array.cs_order_lz_new1),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                if (popupWindow1 != null && popupWindow1.isShowing()) {
                                    popupWindow1.dismiss();
                                }
                                // Each menu dismisses itself and then maps the picked position to
                                // an action code for setDataByFlag.
                                if (position == 0) {
                                    type = 3;
                                }
                                if (position == 1) {
                                    type = 11;
                                }
                                setDataByFlag();
                            }
                        });
            } else {
                if (oneSelectData.transportCarStatus == 0) {
                    popupWindow1 = PwUtils.initPw(mContext, mLv, getResources().getStringArray(R.array.cs_order_wpc),
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    if (popupWindow1 != null && popupWindow1.isShowing()) {
                                        popupWindow1.dismiss();
                                    }
                                    if (position == 0) {
                                        type = 6;
                                    }
                                    if (position == 1) {
                                        type = 7;
                                    }
                                    if (position == 2) {
                                        type = 3;
                                    }
                                    if (position == 3) {
                                        type = 11;
                                    }
                                    setDataByFlag();
                                }
                            });
                } else if (oneSelectData.transportCarStatus == 1 || oneSelectData.transportCarStatus == 2) {
                    popupWindow1 = PwUtils.initPw(mContext, mLv, stringArray1,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    if (popupWindow1 != null && popupWindow1.isShowing()) {
                                        popupWindow1.dismiss();
                                    }
                                    if (position == 0) {
                                        if (hasDriver) {
                                            type = 9;
                                        } else {
                                            type = 9;
                                        }
                                    }
                                    // Position 1 becomes type 5 when the row has a car and type 16
                                    // when it does not.
                                    if (position == 1) {
                                        if (hasCar) {
                                            type = 5;
                                        } else {
                                            type = 16;
                                        }
                                    }
                                    // Positions 2 to 9 of this menu map to 2, 4, 3, 6, 7, 8, 12
                                    // and 11.
                                    if (position == 2) {
                                        type = 2;
                                    }
                                    if (position == 3) {
                                        type = 4;
                                    }
                                    if (position == 4) {
                                        type = 3;
                                    }
                                    if (position == 5) {
                                        type = 6;
                                    }
                                    if (position == 6) {
                                        type = 7;
                                    }
                                    if (position == 7) {
                                        type = 8;
                                    }
                                    if (position == 8) {
                                        type = 12;
                                    }
                                    if (position == 9) {
                                        type = 11;
                                    }
                                    setDataByFlag();
                                }
                            });
                } else if (oneSelectData.transportCarStatus == 4 || oneSelectData.transportCarStatus == 5) {

                    // This menu has no entry for type 2, so from position 2 on it maps to 4, 3, 6,
                    // 7, 8, 12 and 11.
                    popupWindow1 = PwUtils.initPw(mContext, mLv, csStringArray,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    if (popupWindow1 != null && popupWindow1.isShowing()) {
                                        popupWindow1.dismiss();
                                    }
                                    if (position == 0) {
                                        if (hasDriver) {
                                            type = 9;
                                        } else {
                                            type = 9;
                                        }
                                    }
                                    if (position == 1) {
                                        if (hasCar) {
                                            type = 5;
                                        } else {
                                            type = 16;
                                        }
                                    }
                                    if (position == 2) {
                                        type = 4;
                                    }
                                    if (position == 3) {
                                        type = 3;
                                    }
                                    if (position == 4) {
                                        type = 6;
                                    }
                                    if (position == 5) {
                                        type = 7;
                                    }
                                    if (position == 6) {
                                        type = 8;
                                    }
                                    if (position == 7) {
                                        type = 12;
                                    }
                                    if (position == 8) {
                                        type = 11;
                                    }
                                    setDataByFlag();
                                }
                            });
                }
            }
        }
    }

    /**
     * Restarts paging: sets page 1, clears the no-more state, empties the rows and notifies the
     * adapter before requesting the first page for the current flag.
     */
    private void setFresh() {
        mPage = 1;
        mLv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        if ("product".equals(flag)) {
            requestProData();
        }
        if ("trans".equals(flag)) {
            requestTransData();
        }
    }

    /**
     * Action successes show a toast and reload from page 1, so the changed row is shown in its new
     * state.
     */
    @Override
    public void setSuccessData(UniversalBean s) {
        Tip.show(mContext.getString(R.string.data_success));
        setFirstData();
    }

    @Override
    public void setSuccessData(String s) {
        Tip.show(mContext.getString(R.string.data_success));
        setFirstData();
    }

    /**
     * Passes the returned string, the selected row's first deliver opcId and its otcId to
     * uploadQrCode. oneSelectData must still be the row the photo was taken for.
     */
    @Override
    public void setSuccessImgData(String s) {
        presenter.uploadQrCode(oneSelectData.delivers.get(0).opcId + "", s,oneSelectData.otcId);
    }

    /**
     * An empty page outside load-more shows the empty view and clears the adapter. Any empty page
     * returns early, so tv_4 keeps its previous count.
     */
    @Override
    public void setListData(UniversalBean listData) {
        mData = listData;
        if (mData.rows.size() == 0) {
            if (!mLoadMore) {
                mRlEmpty.setVisibility(View.VISIBLE);
                adapter.setData(null);
            }
            mLv.refreshComplete();
            mLv.loadMoreComplete();
            return;
        }
        if ("product".equals(flag)) {
            // tv_4 shows the server total, not the number of rows loaded so far, with "单" for
            // orders and "车" for cars.
            tv_4.setText(mData.total + "单");
        }
        if ("trans".equals(flag)) {
            tv_4.setText(mData.total + "车");
        }
        mRlEmpty.setVisibility(View.GONE);
        // Load-more appends after the existing rows. A fresh load replaces the list.
        if (mLoadMore) {
            // When appending with 10 rows shown and a page of 10, the list grows to 20, and the
            // same list is passed to the adapter again.
            mTempProList.addAll(mTempProList.size(), mData.rows);
        } else {
            mTempProList.clear();
            mTempProList.addAll(0, mData.rows);
        }
        adapter.setData(mTempProList);
        mLv.refreshComplete();
        mLv.loadMoreComplete();
    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void getQuotation(UniversalBean s) {

    }

    @Override
    public void getLeadData(String data, String file) {
    }

    @Override
    public void productType(UniversalBean1 productType) {
    }

    /**
     * Header weight texts: the total unload weight and the weight difference in tonnes, each
     * passed through MyUtils.getDouble2.
     */
    @Override
    public void orderBaseInfo(UniversalBean orderBase) {
        tv_2.setText("卸货" + MyUtils.getDouble2(orderBase.data.totalDeliverWeight) + "吨");
        tv_3.setText("磅差" + MyUtils.getDouble2(orderBase.data.totalDiffWeight) + "吨");
    }

    @Override
    public void download(String data, String file) {
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean lData) {
    }

    @Override
    public void setUpdateData(UniversalBean data) {
        Tip.show(mContext.getString(R.string.data_success));
        setFirstData();
    }

    @Override
    public void vHisTrack(UniversalBean data) {
    }

    @Override
    public void listTransportSiteTask(UniversalBean data) {
    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean data) {
    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean data, int position) {
    }

    /**
     * Shows the fetched QR image. Confirming goes on to the photo popup (type 10), and tapping the
     * image opens it in PhotoActivity.
     */
    @Override
    public void imageRead(String filePath, int from) {
        MyDialogThm myDialogThm = new MyDialogThm(mContext, filePath);
        myDialogThm.show();
        myDialogThm.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(String s) {
                type = 10;
                setDataByFlag();
            }

            @Override
            public void OnImageViewClick(String s) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", s);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(String s) {

    }

    /**
     * Unregisters from EventBus after the base teardown so that no events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * These options are requested after a result 120 pick, so myDialogLz already exists. Each list
     * response pushes both current lists into it.
     */
    @Override
    public void paymentType(UniversalBean paymentData) {
        payData = paymentData.rows;
        myDialogLz.setData(payData,jsData);
    }

    @Override
    public void settlementType(UniversalBean settlementData) {
        jsData = settlementData.rows;
        myDialogLz.setData(payData,jsData);
    }

    /**
     * Invoice types are only stored here; MyDialogLz gets them when setDataByFlag constructs it.
     */
    @Override
    public void invoiceType(UniversalBean invoiceData) {
        fpData = invoiceData.rows;
    }

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Routes on resultCode rather than requestCode. The custom codes come from the picker
     * activities, and Activity.RESULT_OK (-1) is left for photo results from the camera or
     * gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 207 && data != null) {
            mTvClient.setText(data.getStringExtra("name"));
            customerId = data.getStringExtra("id");
            userType = data.getStringExtra("userType");
        } else if (resultCode == 208 && data != null) {
            // Only a result carrying "temp" updates the address filter; others are ignored.
            if ("temp".equals(data.getStringExtra("temp"))) {
                mTvPro.setText(data.getStringExtra("name"));
                addressId = data.getStringExtra("id");
            }
        } else if (resultCode == 118 && data != null) {
            // With "temp" the pick is a filter. Without it the pick belongs to a dialog, and id1
            // decides which one.
            if ("temp".equals(data.getStringExtra("temp"))) {
                mTvDriver.setText(data.getStringExtra("name"));
                driverId = data.getStringExtra("driverId");
            } else {
                driverName = data.getStringExtra("name");
                driverIds = data.getStringExtra("driverId");
                if ("zp".equals(id1)) {
                    myDialogZpDriver.setData(driverName, driverIds);
                } else {
                    myDialogDd.setData(driverName, driverIds);
                }
            }
        } else if (resultCode == 119 && data != null) {
            if ("temp".equals(data.getStringExtra("temp"))) {
                mTvCar.setText(data.getStringExtra("name"));
                carId = data.getStringExtra("id");
            } else {
                if ("zp".equals(id1)) {
                    myDialogZpDriver.setData(data.getStringExtra("name"), data.getStringExtra("id"));
                } else {
                    // myDialogDd gets the driver from the earlier 118 pick, together with the
                    // chosen car and that car's current driver.
                    myDialogDd.setData(driverName, driverIds, data.getStringExtra("name"), data.getStringExtra("id"), data
                            .getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
                }
            }
        } else if (resultCode == 120 && data != null) {
            // This is a transport partner pick for MyDialogLz. Its payment and settlement options
            // are then fetched and arrive through paymentType and settlementType.
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userId"),data
                    .getStringExtra("cooUserId"));
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
        } else if (resultCode == Activity.RESULT_OK) {
            // The photo popup is closed and the window alpha restored before the photo is handled.
            // Any exception thrown by doPhoto is shown as an upload failure toast.
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1.0f,mContext);
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                Tip.show("图片上传失败");
            }
        }
    }

    /**
     * Opens the dialog or screen for the action code in type, working on oneSelectData. The checks
     * are independent ifs, but only one value can match, and codes without a branch do nothing.
     */
    private void setDataByFlag() {
        if (type == 1) {
            // Type 1 opens MyDialogLz with the current option lists. Picking a partner goes
            // through SelectClientActivity with result 120.
            myDialogLz = new MyDialogLz(mContext, payData,jsData,fpData,oneSelectData,oneSelectData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterDriverClick() {
                    Intent go = new Intent(mContext,SelectClientActivity.class);
                    go.putExtra("flag","trans");
                    startActivityForResult(go,120);
                }

                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode, int invoiceId, String invoiceName, String remarks, String driverRemarks, JsonArray jsonArray, String totalWeight, int totalCar) {
                    // Builds the request body for the selected row: its orderCarRelationId in a
                    // one-item list, and one site form keyed by the first deliver's otsId. That
                    // form holds one product form with otstId, the weight, the car count and the
                    // dialog's car list.
                    JsonArray otcIdList = new JsonArray();
                    otcIdList.add(oneSelectData.orderCarRelationId);
                    JsonObject ots = new JsonObject();
                    ots.addProperty("otsId",oneSelectData.delivers.get(0).otsId);
                    JsonArray orderTransportSiteProducts = new JsonArray();
                    JsonObject otp = new JsonObject();
                    otp.addProperty("otstId",oneSelectData.delivers.get(0).otstId);
                    otp.addProperty("totalWeight",totalWeight);
                    otp.addProperty("totalCar",totalCar);
                    otp.add("carInfos",jsonArray);
                    orderTransportSiteProducts.add(otp);
                    ots.add("orderTransportSiteProductForms",orderTransportSiteProducts);
                    presenter.purchaseOrderTransport(oneSelectData.orderId+"", driverId,userType, cooUserId,price, payment,cooPayMode, invoiceId,invoiceName,remarks,driverRemarks,ots,otcIdList,"","");
                }
            });
        }
        if (type == 2) {
            id1 = "";
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    // Status 0 rows are sent with mode 2 and the deliver's otstId; other rows are
                    // sent with mode 4 and the row's otcId.
                    if (oneSelectData.transportCarStatus == 0) {
                        presenter.sendCar(2, oneSelectData.orderId + "", oneSelectData.delivers.get(0).otstId + "", "",
                                driverId, carId,oneSelectData.orderCarRelationId);
                    } else {
                        presenter.sendCar(4, oneSelectData.orderId + "", "", oneSelectData.otcId + "",
                                driverId, carId,oneSelectData.orderCarRelationId);
                    }
                }

                @Override
                public void setOnDriverClick() {
                    goToDriver();
                }

                @Override
                public void setOnCarClick() {
                    goToCar();
                }
            });
        }
        if (type == 3) {
            MyDialogCancelEdit myDialogCancelEdit = new MyDialogCancelEdit(mContext,
                    "是否取消该车辆？");
            myDialogCancelEdit.show();
            myDialogCancelEdit.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String type2) {
                    // Uses the same split as type 2: status 0 cancels by order id with mode 2, and
                    // other statuses cancel by relation id alone with mode 1.
                    if (oneSelectData.transportCarStatus == 0) {
                        presenter.cancelCar(type2, oneSelectData.orderId + "",oneSelectData.orderCarRelationId,2);
                    } else {
                        presenter.cancelCar(type2, "",oneSelectData.orderCarRelationId,1);
                    }
                }
            });
        }
        if (type == 5) {

            Tip.show("正在开发中...");
        }
        if (type == 6) {
            Intent intent1 = new Intent(mContext, OSgfinishActivity.class);
            intent1.putExtra("orderId", oneSelectData.orderId + "");
            intent1.putExtra("otcId", oneSelectData.otcId + "");
            intent1.putExtra("orderCarRelationId", oneSelectData.orderCarRelationId + "");
            // The deliver ids are added only when the row has delivers, so the screen can still
            // open for rows without them.
            if (oneSelectData.delivers != null && oneSelectData.delivers.size() > 0) {
                intent1.putExtra("otstId", oneSelectData.delivers.get(0).otstId + "");
                intent1.putExtra("pfId", oneSelectData.delivers.get(0).pfId + "");
            }
            startActivity(intent1);
        }
        if (type == 7) {
            MyDialogEdit myDialogEdit = new MyDialogEdit(mContext,
                    "是否将订单状态更改为异常状态？","说明：请确认无误后提交，此操作不可逆！");
            myDialogEdit.show();
            myDialogEdit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String text) {
                    // Marks the car record with operate code 2 and the entered text, sending an
                    // empty item list.
                    presenter.operateCar(oneSelectData.orderId + "", oneSelectData.orderCarRelationId+"",2,"","",text,new JsonArray
                            ());
                }
            });
        }
        if (type == 8) {

            Tip.show("正在开发中...");
        }
        if (type == 9) {
            // Type 9 starts from the row's current driver and plate. Confirming sends the chosen
            // driver with the row's existing carId.
            myDialogZpDriver = new MyDialogZpDriver(mContext, oneSelectData.driverName, oneSelectData.plateNo,oneSelectData.getDriverId()+"");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId) {
                    Log.e("TAG", "driverId-" + driverId);
                    presenter.sendCar(4, oneSelectData.orderId+"", "", oneSelectData.otcId+"", driverId,oneSelectData.carId+"",oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String type) {
                    id1 = type;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String type) {
                    id1 = type;
                    goToDriver();
                }
            });
        }
        if (type == 10) {
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mLv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From Android 6.0 the camera permission is checked at run time. When it is
                    // missing, camera and storage permissions are requested with code 222 instead
                    // of opening the camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SearchResultActivity.this, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickPhoto();
                }
            });
        }
        if (type == 16) {
            // The "car" variant sends the dialog's confirmed id as the car, while the driver stays
            // the row's driverId.
            myDialogZpDriver = new MyDialogZpDriver(mContext,"car", oneSelectData.driverName, oneSelectData.plateNo,oneSelectData.getDriverId()+"");
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId) {
                    Log.e("TAG", "driverId-" + driverId);
                    presenter.sendCar(4, oneSelectData.orderId+"", "", oneSelectData.otcId+"", oneSelectData.driverId+"",driverId,oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String type) {
                    id1 = type;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String type) {
                    id1 = type;
                    goToDriver();
                }
            });
        }
    }

    /**
     * Driver picker for action dialogs. Without "temp", its 118 result goes to myDialogZpDriver or
     * myDialogDd.
     */
    private void goToDriver() {
        Intent go = new Intent(mContext, DriverSettingActivity.class);
        go.putExtra("flag", "select_one");
        go.putExtra("title", "选择司机");
        go.putExtra("jd_status", "0");
        startActivityForResult(go, 118);
    }

    /**
     * Car picker filtered by the first deliver's pcId2, so oneSelectData needs at least one
     * deliver.
     */
    private void goToCar() {
        Intent go = new Intent(mContext, CarSettingActivity.class);
        go.putExtra("jd_status", "0");
        go.putExtra("vehicleType",oneSelectData.delivers.get(0).pcId2+"");
        startActivityForResult(go, 119);
    }

    /**
     * Performs the same reset and reload as setFresh; the success callbacks use this one.
     */
    private void setFirstData() {
        mPage = 1;
        mLv.setIsnomore(false);
        mLoadMore = false;
        mTempProList.clear();
        adapter.notifyDataSetChanged();
        if ("product".equals(flag)) {
            requestProData();
        }
        if ("trans".equals(flag)) {
            requestTransData();
        }
    }

    private void pickPhoto() {
        //为了适配部分低版本手机使用
        Intent intent = new Intent();
        // Before KitKat a generic content picker is used; later versions pick from the MediaStore
        // images. Result code 1002 is handled in doPhoto.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    private void takePhoto() {
        // 判断存储卡是否可以用
        String status = Environment.getExternalStorageState();
        // The camera writes to filename1 at the external storage root, so storage must be mounted.
        // The Uri is kept in photoUri for doPhoto.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }


    private void doPhoto(int requestCode, Intent data) {
        // Gallery picks read their Uri from the result Intent, while camera results (1001) reuse
        // photoUri. Both convert the Uri to a File and upload it under filename1 with the
        // "goodcode" tag.
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
    }
}
