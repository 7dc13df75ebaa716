/*
 * Shows one cooperating driver, looked up by the driverId and odId intent extras, and lets the
 * user act on that driver and on the driver's current orders. Each onResume calls requestData,
 * whose parseData fills the views, chooses a layout from authStatus, asks the presenter for up to
 * four document images and then reloads the order list. Order actions arrive as EventBus FlagBean
 * events or popup picks. These set the shared fields oneSelectData and type before setDataByFlag
 * opens the matching dialog. Pickers started from those dialogs report back through
 * onActivityResult into the dialog field that is still open, and presenter success callbacks
 * reload the orders.
 */
package com.android.ys.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.NewOrderAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.base.BaseMvpActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.login.RzFirstActivity;
import com.android.ys.ui.weight.MyDialogCancelEdit;
import com.android.ys.ui.weight.MyDialogDd;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogLz;
import com.android.ys.ui.weight.MyDialogShRefuse;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.MyDialogZpDriver;
import com.android.ys.utils.AnimationUtils;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 作用：司机详情
 */
public class DriverDetailActivity extends BaseMvpActivity1<OrderView,OrderPresenter> implements
        OrderView,View.OnClickListener{
    /**
     * The ViewBinder writes these view fields directly, so they must stay non-private. Each one is
     * null before bind and after unbind.
     */
    TextView mTvTitle;
    LinearLayout mLlBack;
    ImageView mIv2;
    ImageView mIv1;
    ImageView mIv3;
    ImageView mIv4;
    ImageView mIv21;
    ImageView mIv11;
    ImageView mIv31;
    ImageView mIv41;
    TextView mTvLastDriver;
    TextView mTvWeight;
    TextView mTvType;
    /**
     * Although it is an EditText, a click dials the number shown. parseData puts the cursor after
     * the last digit.
     */
    EditText mTvTel;
    TextView mTvName;
    //禁止接单
    TextView mtvReject;
    //解除绑定
    TextView mTvUnbind;
    //解除合作关系
    TextView mTvRight;
    //司机类型
    TextView mTvLx;
    //接单状态
    TextView mTvStatus;
    //认证状态
    TextView mTvRzStatus;

    /**
     * Set only in the authStatus 4 branch, in blue.
     */
    TextView mTvRzStatus1;

    /**
     * Set only when authStatus is neither 4 nor 1: one text for 0, another for every other value.
     */
    TextView mTvRzStatus2;
    /**
     * Receives the same licence level text as mTvCarType.
     */
    TextView mTvCarType1;
    //准驾车型
    TextView mTvCarType;
    //未认证布局
    RelativeLayout mRlAuth;
    //认证成功布局
    RelativeLayout mRlContent;
    //认证成功后的底部操作栏
    LinearLayout mLlBottom;
    /**
     * A click opens RzFirstActivity with this driver's id, name, type and status.
     */
    TextView mTvAddEmpty;
    /**
     * Pulling down reruns requestData.
     */
    SwipeRefreshLayout swipe;
    //司机姓名
    TextView mTvDriverName;
    //司机号码
    TextView mTvDriverNum;
    //认证判断-认证审核中
    RelativeLayout mRlAuthNo;
    /**
     * Opens the refusal dialog. Its reject choice audits with type 2.
     */
    TextView mTvRefuse;
    /**
     * Asks for confirmation and then audits with type 1.
     */
    TextView mTvAgree;
    /**
     * The label is chosen by transportStatus: 0 gives one text, any other value gives the other.
     */
    TextView tv0;
    /**
     * A click opens SearchTransActivity filtered to this driver.
     */
    LinearLayout mLl7;

    //下拉控件-认证信息
    ImageView mIvjt;
    /**
     * Header showing the order total from the latest order query.
     */
    TextView mTv11;
    //下拉控件-订单信息
    ImageView mIvOrderJt;
    //认证信息
    RelativeLayout mRlContentrz;


    /**
     * Order list. It also serves as the anchor view for the action popups.
     */
    XRecyclerView mlv;

    private NewOrderAdapter adapter;
    /**
     * Replaced by every successful requestOrderData and null before the first one. Adapter
     * positions and FlagBean positions index into it.
     */
    private List<UniversalBean.UniversalData> listOrder;
    //切换后要提交的接单状态
    private int mStaus;


    /**
     * Comes from the "odId" extra. getStringExtra returns null when the extra is absent, and that
     * null replaces the "" default. It is sent with the detail, audit, enable and unbind requests.
     */
    private String odId="";
    //全局跳转状态
    private int type;
    //点击选中的
    private UniversalBean.UniversalData oneSelectData;
    //结算账户
    private List<UniversalBean.UniversalData> jsData = new ArrayList<>();
    //发票信息
    private List<UniversalBean.UniversalData> fpData = new ArrayList<>();
    //支付方式
    private List<UniversalBean.UniversalData> payData = new ArrayList<>();
    //点击客户id
    private String chooseClientId;
    //点击客户类型
    private String chooseClientType;

    /**
     * Created only in type 1. Result 120 and the paymentType and settlementType callbacks write
     * into it afterwards.
     */
    private MyDialogLz myDialogLz;
    /**
     * Created only in type 2. Results 118 and 119 update it unless id1 equals "zp".
     */
    private MyDialogDd myDialogDd;

    /**
     * Created only in type 4 and updated by results 207 and 208.
     */
    private MyDialogEditAddress myDialogEditAddress;

    /**
     * The last parsed detail, null until the first successful load. Click handlers check it before
     * use, and imageRead writes the local image paths into it.
     */
    private GhsBean1.DataBean data;

    //底部滑动控件
    private PopupWindow popupWindow;

    /**
     * 获取照片路径
     */
    private Uri photoUri;
    //初始化底部弹出框
    private PopupWindow mPopupWindowDialog;
    //底部相册弹出布局
    private PwLvAdapter pwLvAdapter;
    //底部布局
    private View selectedPhotoView;

    /**
     * Menu labels loaded in initView. Each car_cz event rewrites entries 0 and 1 of both arrays.
     * stringArray feeds the status 4 and 5 menu, stringArray1 the status 1 and 2 menu.
     */
    private String[] stringArray;
    private String[] stringArray1;

    //底部滑动控件
    private PopupWindow popupWindow1;

    private int status;
    //driver-基本信息
    private String driverintentId;
    //认证信息是否展开
    private boolean isOpenRz = true;
    //当前订单是否展开
    private boolean isOPenOrder = true;

    /**
     * The driver last picked through result 118. Result 119 passes these values on to myDialogDd
     * together with the chosen car.
     */
    private String driverName="";
    private String driverId="";
    /**
     * Routing key for picker results: type 2 sets it to "" and the assign dialogs set it to the id
     * they pass.
     */
    private String id1="";
    /**
     * Fixed once per activity instance, so every camera shot and every upload from this screen
     * reuses the same file name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    private File temp1;

    //是否有司机车辆
    private boolean hasDriver,hasCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        // Supplies the layout whose ids the ViewBinder looks up.
        setContentView(R.layout.activity_driver_detail);
    }

    @Override
    protected void initView() {
        mContext=this;
        this.odId = getIntent().getStringExtra("odId");
        this.driverintentId = getIntent().getStringExtra("driverId");

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText("司机详情");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All of these views share the onClick switch below, which dispatches on view id.
        mtvReject.setOnClickListener(this);
        mTvUnbind.setOnClickListener(this);
        mIv1.setOnClickListener(this);
        mIv2.setOnClickListener(this);
        mIv3.setOnClickListener(this);
        mIv4.setOnClickListener(this);
        mIv11.setOnClickListener(this);
        mIv21.setOnClickListener(this);
        mIv31.setOnClickListener(this);
        mIv41.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
        mTvAddEmpty.setOnClickListener(this);
        mIvjt.setOnClickListener(this);
        mLl7.setOnClickListener(this);
        mIvOrderJt.setOnClickListener(this);
        mTvTel.setOnClickListener(this);


        //解除合作关系
        mTvRight.setText("解除关系");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);

        // The list neither refreshes nor pages by itself; the surrounding swipe layout drives
        // reloads through requestData.
        mlv.setFocusable(false);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);

        adapter = new NewOrderAdapter(mContext, "","car");
        mlv.setAdapter(adapter);

        // Opens the transport detail for the tapped row. orderId comes from the first deliver and
        // is sent only if delivers is non-empty; otcId is always sent.
        adapter.setOnItemClickListener(new NewOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, String type, int flag, int position) {
                //跳转订单详情
                Intent intent = new Intent(mContext, TransDetailActivity.class);
                if (listOrder.get(position).delivers != null && listOrder.get(position).delivers.size() > 0) {
                    intent.putExtra("orderId",""+listOrder.get(position).delivers.get(0).orderId);
                }
                intent.putExtra("otcId",""+listOrder.get(position).otcId);
                startActivity(intent);
            }
        });

        // setSiwpeRefresh runs right after requestData starts, without waiting for the response.
        SwipeRefreshUtil.setSiwpeLayout(swipe,mContext,new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });

        stringArray = getResources().getStringArray(R.array.cs_trans_detail);
        stringArray1 = getResources().getStringArray(R.array.cs_trans_detail_new);

        // Builds the photo list popup once, ahead of any use.
        initPw();

    }

    /**
     * Inflates a list popup and maps a picked position to an action code, then runs setDataByFlag
     * and dismisses the popup. The mapping depends on isFlow and transportCarStatus. When isFlow
     * is non-zero and the status is outside 1 to 6, type keeps its previous value and
     * setDataByFlag repeats the earlier action.
     */
    public void initPw() {
        //照片底部弹出布局
        selectedPhotoView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView listview = selectedPhotoView.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        listview.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(selectedPhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes, however it closes.
                MyUtils.setBackgroundAlpha(1.0f,mContext);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (oneSelectData == null) {
                    Tip.show("请选择");
                }
                //流向安单
                if (oneSelectData.isFlow == 0) {

                    // Flow orders offer two entries: position 0 gives type 3 (cancel car) and any
                    // other position gives type 11.
                    if (position == 0) {
                        type = 3;
                    } else {
                        type = 11;
                    }

                } else {
                    // Example: status 3 with position 2 gives type 4 (change address), and
                    // position 5 gives type 7 (mark abnormal).
                    if (oneSelectData.transportCarStatus > 0 && oneSelectData.transportCarStatus < 7) {
                        if (position == 0) {
                            // Both branches give 9. The assign dialog is the same, and it receives
                            // the current driver to tell the two cases apart.
                            if(hasDriver){
                                type = 9;//修改司机
                            }else{
                                type = 9;//指派司机
                            }
                        }

                        if (position == 1) {
                            if(hasCar){
                                type = 5;
                            }else{
                                type = 16;//指派车辆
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
                            type = 11;
                        }

                    }
                }
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public OrderPresenter initPresenter() {
        // The OrderView callbacks below receive this presenter's results.
        return new OrderPresenter(getApplication(), mContext);
    }

    //查询订单
    private void requestOrderData(){
        JsonArray jsonArray = new JsonArray();
        // Builds [1,2,3,4,5,6]; the loop stops before 7.
        for(int i=1;i<7;i++){
            jsonArray.add(i);
        }

        RxHttp.postJson("https://api.example/driver/order/list")
                .add("driverId",driverintentId)
                .add("transportCarStatusList",jsonArray)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s->{
                    UniversalBean bean = JSONUtil.fromJson(s, UniversalBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    mTv11.setText("当前订单  (" + bean.total + ")");
                    // The field and the adapter hold the same list, which keeps positions from
                    // adapter events valid for listOrder.
                    listOrder = bean.rows;
                    adapter.setData(listOrder);
                    // Called to end any list loading indicator, even though pull and load-more are
                    // disabled.
                    mlv.refreshComplete();
                    mlv.loadMoreComplete();

                },e->{
                    Log.e("TAG",""+e.getMessage());
                    Tip.show(getString(R.string.data_error));
                });


    }


    //接口请求
    private void requestData(){
        RxHttp.get("https://api.example/cooperation/driver/detailOrgDriver")
                .add("driverId",driverintentId)
                .add("odId",odId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s->parseData(s),(OnError) info->{
                    //请重新登录
                    if(info.getErrorCode()==401){
                        DialogUtils.getLoginDialog(mContext,"请重新登录");
                    }
                });


    }

    /**
     * The whole parse runs inside try, so a malformed response or a null field such as the driver
     * type or mobile ends in the data_error toast with the views half updated.
     */
    private void parseData(String s){
        try {
            GhsBean1 bean = JSONUtil.fromJson(s, GhsBean1.class);
            if (bean.getCode() != 200) {
                Tip.show(bean.getMsg());
                return;
            }
            if (bean != null && bean.getData() != null) {
                data = bean.getData();
                //显示布局
                if (data.getAuthStatus() == 4) {
                    mRlAuth.setVisibility(View.GONE);
                    mRlContent.setVisibility(View.VISIBLE);
                    mLlBottom.setVisibility(View.VISIBLE);
                    mRlAuthNo.setVisibility(View.GONE);
                    mTvRzStatus1.setText(MyUtils.getAuthStatus1(data.getAuthStatus()));
                    mTvRzStatus1.setTextColor(getResources().getColor(R.color.blue_new));
                } else if (data.getAuthStatus() == 1) {
                    mRlAuth.setVisibility(View.GONE);
                    mRlContent.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.GONE);
                    mRlAuthNo.setVisibility(View.VISIBLE);
                    mTvRzStatus.setText(MyUtils.getAuthStatus1(data.getAuthStatus()));
                    mTvRzStatus.setTextColor(getResources().getColor(R.color.red1));
                } else {
                    if (data.getAuthStatus() == 0) {
                        mTvRzStatus2.setText("未认证(资料未上传)");
                    } else {
                        mTvRzStatus2.setText("退回修改");
                    }
                    //未认证
                    mRlAuth.setVisibility(View.VISIBLE);
                    mRlContent.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.GONE);
                    mRlAuthNo.setVisibility(View.GONE);
                }

                mTvName.setText(data.remarkDriver);
                // The driver type string "1" gives one label; any other string gives the other.
                mTvLx.setText(data.getDriverType().equals("1") ? "内部" : "外调");
                mTvStatus.setText(MyUtils.getDriverStatus(data.transportStatus));
                mTvTel.setText(data.getMobile());
                // setSelection must follow setText, because the cursor position has to fit the new
                // text length.
                mTvTel.setSelection(data.getMobile().length());
                mTvDriverName.setText(data.idCardName);
                mTvDriverNum.setText(data.driverCardNo);
                mTvType.setText(data.idCardNo);
                mTvWeight.setText(data.plateNo);
                mTvLastDriver.setText(data.getLastOrderCompleteTime());
                if(data.transportStatus==0){
                    tv0.setText("上次驾驶车辆");
                }else{
                    tv0.setText("当前驾驶车辆");
                }
                mTvCarType.setText(data.getDriverLicenseLevel());
                mTvCarType1.setText(data.getDriverLicenseLevel());
                //赋值
                if (!TextUtils.isEmpty(data.idCardFrontUrl)) {
                    presenter.imageRead(data.idCardFrontUrl, Environment.getExternalStorageDirectory()
                            + "/" + getPackageName() + "/" + data.idCardFrontUrl + ".jpg", 1);
                }

                if (!TextUtils.isEmpty(data.idCardReverseUrl)) {
                    presenter.imageRead(data.idCardReverseUrl, Environment.getExternalStorageDirectory()
                            + "/" + getPackageName() + "/" + data.idCardReverseUrl + ".jpg", 2);
                }

                if (!TextUtils.isEmpty(data.driverCardFrontUrl)) {
                    presenter.imageRead(data.driverCardFrontUrl, Environment.getExternalStorageDirectory()
                            + "/" + getPackageName() + "/" + data.driverCardFrontUrl + ".jpg", 3);
                }

                if (!TextUtils.isEmpty(data.driverCardBackUrl)) {
                    presenter.imageRead(data.driverCardBackUrl, Environment.getExternalStorageDirectory()
                            + "/" + getPackageName() + "/" + data.driverCardBackUrl + ".jpg", 4);
                }

                // Example: status 0 shows the ban label and stores mStaus 1; any other status
                // shows the enable label and stores 0.
                status = data.getStatus();

                //是否可以接单
                if (status == 0) {
                    mtvReject.setText("禁止接单");
                    mStaus = 1;
                } else {
                    mtvReject.setText("开启接单");
                    mStaus = 0;
                }

                //查询订单
                requestOrderData();
                //获取发票
                presenter.invoiceType();


            }
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //司机身份证正面
            case R.id.iv_card1:
            case R.id.iv_card11:
                if (data == null || TextUtils.isEmpty(data.idCardFrontImg)) {
                    Tip.show("暂未发现图片");
                    return;
                }
                Intent intentF = new Intent(mContext, PhotoActivity.class);
                intentF.putExtra("img", data.idCardFrontImg);
                startActivity(intentF);
                break;
            //司机身份证反面
            case R.id.iv_card2:
            case R.id.iv_card21:
                if (data == null || TextUtils.isEmpty(data.idCardReverseImg)) {
                    Tip.show("暂未发现图片");
                    return;
                }

                Intent intent2 = new Intent(mContext, PhotoActivity.class);
                intent2.putExtra("img", data.idCardReverseImg);
                startActivity(intent2);
                break;
            //司机驾驶证正面
            case R.id.iv_card3:
            case R.id.iv_card31:
                if (data == null || TextUtils.isEmpty(data.driverCardFrontImg)) {
                    Tip.show("暂未发现图片");
                    return;
                }

                Intent intent4 = new Intent(mContext, PhotoActivity.class);
                intent4.putExtra("img", data.driverCardFrontImg);
                startActivity(intent4);
                break;
            //司机驾驶证反面
            case R.id.iv_card4:
            case R.id.iv_card41:
                if (data == null || TextUtils.isEmpty(data.driverCardBackImg)) {
                    Tip.show("暂未发现图片");
                    return;
                }

                Intent intent5 = new Intent(mContext, PhotoActivity.class);
                intent5.putExtra("img", data.driverCardBackImg);
                startActivity(intent5);
                break;
            //禁止接单
            case R.id.tv_reject:
                //禁止接单
                requestRejectData();
                break;
                //认证信息是否展开
            case R.id.iv_jt:
                // Collapsing rotates the arrow from 0 to 180 degrees and expanding rotates it from
                // 180 to 360, so the arrow returns to its start after two clicks.
                if (isOpenRz) {
                    AnimationUtils.setRotateAnimation(0, 180, 0.5f, 0.5f, true, mIvjt);
                    mRlContentrz.setVisibility(View.GONE);
                } else {
                    AnimationUtils.setRotateAnimation(180, 360, 0.5f, 0.5f, true, mIvjt);
                    mRlContentrz.setVisibility(View.VISIBLE);
                }
                isOpenRz = !isOpenRz;
                break;
            //订单列表是否展开
            case R.id.iv_order_jt:
                if (isOPenOrder) {
                    AnimationUtils.setRotateAnimation(0, 180, 0.5f, 0.5f, true, mIvOrderJt);
                    mlv.setVisibility(View.GONE);
                } else {
                    AnimationUtils.setRotateAnimation(180, 360, 0.5f, 0.5f, true, mIvOrderJt);
                    mlv.setVisibility(View.VISIBLE);
                }
                isOPenOrder = !isOPenOrder;
                break;
                //解除绑定
            case R.id.tv_unbind:
                // Placeholder: only a toast is shown.
                Tip.show("开发中...");
                break;
                //解除合作关系
            case R.id.tv_top_right:
                // After the user confirms, requestDeleteData unbinds the driver and closes this
                // screen.
                if (data == null) {
                    return;
                }
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "是否确定解除与司机<" + data.remarkDriver+ ">的关系？");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String status) {
                        requestDeleteData();
                    }
                });
                break;
                //历史订单
            case R.id.ll_7:
                if (data == null) {
                    return;
                }
                // Opens the order search screen filtered to this driver, using the driver id from
                // the loaded detail.
                Intent intent6 = new Intent(mContext, SearchTransActivity.class);
                intent6.putExtra("flag", "trans");
                intent6.putExtra("name", data.remarkDriver);
                intent6.putExtra("driverId", "" + data.getDriverId());
                startActivity(intent6);
                break;
                //司机身份认证
            case R.id.tv_add_empty:
                if (data == null) {
                    return;
                }
                Intent intent3 = new Intent(this, RzFirstActivity.class);
                intent3.putExtra("id", driverintentId);
                intent3.putExtra("name", data.remarkDriver);
                intent3.putExtra("driverType", data.getDriverType().equals("1") ? "内部" : "外调");
                intent3.putExtra("driverStatus", MyUtils.getDriverStatus(data.driverStatus));
                startActivity(intent3);
                break;
                //认证审核
            case R.id.tv_agree:
                // Confirmation first, then an audit with type 1 and an empty remark.
                MyDialogDefault1 mdd2 = new MyDialogDefault1(mContext, "审核通过后，认证材料将无法变更确定操作吗?");
                mdd2.show();
                mdd2.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String status) {
                        requestRefuseData("", 1);
                    }
                });
                break;
            case R.id.tv_refuse:
                MyDialogShRefuse mdsr = new MyDialogShRefuse(mContext);
                mdsr.show();
                mdsr.setOnCenterItemClickListener(new MyDialogShRefuse.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String remark, int flag) {
                        // flag 1 rejects with the typed remark through an audit of type 2. flag 2
                        // opens RzFirstActivity with the same extras as tv_add_empty.
                        if (flag == 1) {
                            //拒绝
                            requestRefuseData(remark, 2);
                        }
                        if (flag == 2) {
                            Intent intent3 = new Intent(mContext, RzFirstActivity.class);
                            intent3.putExtra("id", driverintentId);
                            intent3.putExtra("name", data.remarkDriver);
                            intent3.putExtra("driverType", data.getDriverType().equals("1") ? "内部" : "外调");
                            intent3.putExtra("driverStatus", MyUtils.getDriverStatus(data.driverStatus));
                            startActivity(intent3);
                        }
                    }
                });
                break;
                //拨打电话
            case R.id.tv_tel:
                if (data == null) {
                    return;
                }
                // Dials the mobile number from the loaded detail.
                CallUtil.callToDialog(mContext, data.getMobile());
                break;
        }
    }

    //拒绝或者通过
    private void requestRefuseData(String remark,int type){
        RxHttp.get("https://api.example/cooperation/driver/auditDriver")
                .add("odId",odId)
                .add("type",type)
                .add("remark",remark)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s->{
                    GhsBean1 bean = JSONUtil.fromJson(s, GhsBean1.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    //重新刷新
                    requestData();
                },e->{
                    Tip.show(getString(R.string.data_error));
                });
    }


    /**
     * Shows the loading view, then asks the server to set the driver's order-taking status to
     * mStaus. On code 200 the detail reloads; otherwise the server message is shown.
     */
    private void requestRejectData() {
        showBaseLoading(getString(R.string.request_network));

        RxHttp.get("https://api.example/cooperation/driver/enableAndDisable")
                .add("odId", odId)
                .add("status", "" + mStaus)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s->{
                    try {
                        AddressBean bean = JSONUtil.fromJson(s, AddressBean.class,mContext);
                        if (bean.getCode() == 200) {
                            Tip.show(mContext.getString(R.string.data_success));
                            requestData();
                            return;
                        }

                        Tip.show(bean.getMsg());

                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    } finally {
                        dismissLoading();
                    }
                },e->{
                    dismissLoading();
                });

    }

    /**
     * Unbinds the driver. On code 200 it posts a "driver_update" FlagBean for other screens and
     * closes this one. onMessageEvent here ignores that flag.
     */
    private void requestDeleteData() {
        showBaseLoading(getString(R.string.request_network));
        RxHttp.get("https://api.example/cooperation/driver/unbind")
                .add("driverId", driverintentId)
                .add("odId", odId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s->{
                    try {
                        AddressBean bean = JSONUtil.fromJson(s, AddressBean.class,mContext);
                        if (bean.getCode() == 200) {
                            Tip.show(mContext.getString(R.string.data_success));
                            EventBus.getDefault().post(new FlagBean("driver_update", ""));
                            finish();
                            return;
                        }
                        Tip.show(bean.getMsg());

                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    } finally {
                        dismissLoading();
                    }
                },e->{
                    dismissLoading();
                });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView. Without it the bus would keep a reference to
        // the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void imageRead(String filePath, int from) {
        if (from == 1) {
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_sfz1).into(mIv1);
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_sfz1).into(mIv11);
            data.idCardFrontImg = filePath;
        }

        if (from == 2) {
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_sfz2).into(mIv2);
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_sfz2).into(mIv21);
            data.idCardReverseImg = filePath;
        }

        if (from == 3) {
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_jsz1).into(mIv3);
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_jsz1).into(mIv31);
            data.driverCardFrontImg = filePath;
        }

        if (from == 4) {
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_jsz2).into(mIv4);
            Glide.with(mContext).load(filePath).error(R.mipmap.bg_jsz2).into(mIv41);
            data.driverCardBackImg = filePath;
        }

        // Only tv_thm events request slot 0, so oneSelectData is already set when the dialog's
        // upload choice runs.
        if (from == 0) {
            //二维码
            MyDialogThm mdt = new MyDialogThm(mContext, filePath);
            mdt.show();
            mdt.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String uri) {
                    type = 10;
                    setDataByFlag();
                }

                @Override
                public void OnImageViewClick(String url) {
                    Intent intent2 = new Intent(mContext, PhotoActivity.class);
                    intent2.putExtra("img", url);
                    startActivity(intent2);
                }
            });
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // tv_lz opens the MyDialogLz form through type 1.
        if ("tv_lz".equals(flagBean.getFlag())) {
            //安单
            oneSelectData = listOrder.get(flagBean.getPisition());
            type = 1;
            setDataByFlag();
        }

        // With no QR URL on the first lade, this goes straight to upload (type 10). Otherwise the
        // image is fetched and shown through imageRead slot 0. A row with a null or empty lades
        // list does nothing.
        if ("tv_thm".equals(flagBean.getFlag())) {
            oneSelectData = listOrder.get(flagBean.getPisition());
            if (listOrder.get(flagBean.getPisition()).lades != null) {
                if(listOrder.get(flagBean.getPisition()).lades.size()>0){
                    //提货码
                    if (TextUtils.isEmpty(listOrder.get(flagBean.getPisition()).lades.get(0).qrcodeUrl)) {
                        type = 10;
                        setDataByFlag();
                    } else {
                        presenter.imageRead(listOrder.get(flagBean.getPisition()).lades.get(0).qrcodeUrl, Environment.getExternalStorageDirectory() + "/"
                                + mContext.getPackageName() + "/" + listOrder.get(flagBean.getPisition()).lades.get(0).qrcodeUrl + ".jpg", 0);
                    }
                }

            }
        }

        //派车
        if ("tv_pc".equals(flagBean.getFlag())) {
            // tv_pc opens the dispatch dialog through type 2.
            oneSelectData = listOrder.get(flagBean.getPisition());
            type = 2;
            setDataByFlag();
        }

        // The labels must be rewritten before a menu is built, because the status 1, 2, 4 and 5
        // menus show these arrays. Example: an order without plateNo sets hasCar to false and
        // entry 1 to the assign-vehicle label, and position 1 then maps to type 16.
        if ("car_cz".equals(flagBean.getFlag())) {
            oneSelectData = listOrder.get(flagBean.getPisition());

            if(TextUtils.isEmpty(oneSelectData.driverName)){
                hasDriver = false;
                stringArray[0] = "指派司机";
                stringArray1[0] = "指派司机";
            }else{
                hasDriver = true;
                stringArray[0] = "修改司机";
                stringArray1[0] = "修改司机";
            }

            if(TextUtils.isEmpty(oneSelectData.plateNo)){
                hasCar = false;
                stringArray[1] = "指派车辆";
                stringArray1[1] = "指派车辆";
            }else{
                hasCar = true;
                stringArray[1] = "调换车辆";
                stringArray1[1] = "调换车辆";
            }

            //点击车辆操作
            //安单下拉框
            if (oneSelectData.isFlow == 0) {
                // Flow orders: position 0 gives type 3 (cancel car) and position 1 gives type 11.
                popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_lz_new1), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow1 != null && popupWindow1.isShowing()) {
                            popupWindow1.dismiss();
                        }
                        //取消车辆
                        if (position == 0) {
                            type = 3;
                        }

                        if (position == 1) {
                            //修改状态
                            type = 11;
                        }
                        setDataByFlag();
                    }
                });
            } else {
                if (oneSelectData.transportCarStatus == 0) {
                    // Status 0 menu: positions 0 to 3 give types 6, 7, 3 and 11.
                    popupWindow1 = PwUtils.initPw(mContext, mlv, getResources().getStringArray(R.array.cs_order_wpc), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (popupWindow1 != null && popupWindow1.isShowing()) {
                                popupWindow1.dismiss();
                            }
                            if (position == 0) {
                                type = 6;
                            }

                            if (position == 1) {
                                //异常状态
                                type = 7;
                            }

                            if (position == 2) {
                                type = 3;
                            }

                            if (position == 3) {
                                //修改状态
                                type = 11;
                            }


                            setDataByFlag();
                        }
                    });
                } else if (oneSelectData.transportCarStatus == 1 || oneSelectData.transportCarStatus == 2) {
                    // Status 1 and 2 menu. It carries a dispatch entry at position 2 (type 2), so
                    // each later position maps one step further on than in the status 4 and 5
                    // menu.
                    popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray1, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(popupWindow1!=null&&popupWindow1.isShowing()){
                                popupWindow1.dismiss();
                            }

                            if (position == 0) {
                                if(hasDriver){
                                    type = 9;//修改司机
                                }else{
                                    type = 9;//指派司机
                                }
                            }

                            if (position == 1) {
                                if(hasCar){
                                    type = 5;
                                }else{
                                    type = 16;//指派车辆
                                }
                            }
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
                    //空车
                    popupWindow1 = PwUtils.initPw(mContext, mlv, stringArray, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(popupWindow1!=null&&popupWindow1.isShowing()){
                                popupWindow1.dismiss();
                            }

                            if (position == 0) {
                                if(hasDriver){
                                    type = 9;//修改司机
                                }else{
                                    type = 9;//指派司机
                                }
                            }

                            if (position == 1) {
                                if(hasCar){
                                    type = 5;
                                }else{
                                    type = 16;//指派车辆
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

    //弹框内容
    private void setDataByFlag() {
        if (type == 1) {
            //安单
            myDialogLz = new MyDialogLz(mContext, payData, jsData, fpData, oneSelectData,oneSelectData);
            myDialogLz.show();
            myDialogLz.setOnCenterItemClickListener(new MyDialogLz.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String userType, String cooUserId, String price, String payment, String cooPayMode,
                                              int invoiceId, String invoiceName, String remarks, String driverRemarks,
                                              JsonArray carInfos, String totalWeight, int totalCar) {
                    // The request carries one orderCarRelationId and only the first deliver's
                    // otsId and otstId, so delivers must not be empty.
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(oneSelectData.orderCarRelationId);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("otsId", oneSelectData.delivers.get(0).otsId);
                    JsonArray pJsonArray = new JsonArray();
                    JsonObject pJsonObject = new JsonObject();
                    pJsonObject.addProperty("otstId", oneSelectData.delivers.get(0).otstId);
                    pJsonObject.addProperty("totalWeight", totalWeight);
                    pJsonObject.addProperty("totalCar", totalCar);
                    pJsonObject.add("carInfos", carInfos);
                    pJsonArray.add(pJsonObject);
                    jsonObject.add("orderTransportSiteProductForms", pJsonArray);

                    // orderId is turned into a String by concatenation. The two trailing empty
                    // strings are passed as-is.
                    presenter.purchaseOrderTransport("" + oneSelectData.orderId, driverId, userType, cooUserId, price, payment
                            , cooPayMode, invoiceId, invoiceName, remarks, driverRemarks, jsonObject, jsonArray, "", "");

                }

                @Override
                public void OnCenterDriverClick() {
                    //选择客户
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "trans");
                    // Request code 120; the result is matched by result code 120.
                    startActivityForResult(intent, 120);
                }
            });
        }

        if (type == 2) {
            //派车
            id1 = "";
            myDialogDd = new MyDialogDd(mContext);
            myDialogDd.show();
            myDialogDd.setOnCenterItemClickListener(new MyDialogDd.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId, String carId) {
                    //自建车
                    if (oneSelectData.transportCarStatus == 0) {
                        presenter.sendCar(2, "" + oneSelectData.orderId, "" + oneSelectData.delivers.get(0).otstId, "", driverId, carId,oneSelectData.orderCarRelationId);
                    } else {
                        //执行
                        presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, driverId, carId,oneSelectData.orderCarRelationId);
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

        //取消车辆
        if (type == 3) {
            MyDialogCancelEdit mce = new MyDialogCancelEdit(mContext, "是否取消该车辆？");
            mce.show();
            mce.setOnCenterItemClickListener(new MyDialogCancelEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String reason) {
                    //自建
                    if (oneSelectData.transportCarStatus == 0) {
                        // Status 0 cancels with orderId and mode 2. Others cancel with an empty
                        // orderId and mode 1. Both send orderCarRelationId.
                        presenter.cancelCar(reason, "" + oneSelectData.orderId, oneSelectData.orderCarRelationId, 2);
                    } else {
                        //执行
                        presenter.cancelCar(reason, "", oneSelectData.orderCarRelationId,1);
                    }
                }
            });

        }

        //改派地址
        if (type == 4) {
            // Seeds the client so the address picker has a client before any new choice is made.
            chooseClientId = "" + oneSelectData.cooOrgId;
            chooseClientType = "" + oneSelectData.cooOrgType;

            myDialogEditAddress = new MyDialogEditAddress(mContext, oneSelectData.transportPrice, oneSelectData.driverRemarks, oneSelectData.transportCarStatus, chooseClientId, chooseClientType);
            myDialogEditAddress.show();
            myDialogEditAddress.setOnCenterItemClickListener(new MyDialogEditAddress.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String clientId, String clientType, String addressId, String price,
                                              String remark, String driverRemark, String cooUserId, String userId) {
                    //确认调整
                    presenter.changeCarDeliverSite(clientType, clientId, oneSelectData.otcId, oneSelectData.delivers.get(0).siteId,
                            addressId, price, remark, driverRemark, cooUserId, userId);
                }

                @Override
                public void OnCenterClientClick() {
                    //选择客户
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "client");
                    // Only this picker is matched on both request code and result code 207.
                    startActivityForResult(intent, 207);
                }

                @Override
                public void OnCenterDriverClick() {
                    //选择地址
                    Intent intent = new Intent(mContext, SelectClientActivity.class);
                    intent.putExtra("flag", "address");
                    intent.putExtra("cooUserMainInfoId", "" + chooseClientId);
                    intent.putExtra("userType", "" + chooseClientType);
                    intent.putExtra("siteId", "" + oneSelectData.delivers.get(0).siteId);
                    // siteId comes from the first deliver; the result returns with code 208.
                    startActivityForResult(intent, 208);
                }
            });


        }

        if (type == 5) {
            //换车确认
            Tip.show("正在开发中...");
        }

        if (type == 6) {
            //标记完成
            Intent fs = new Intent(mContext, OSgfinishActivity.class);
            fs.putExtra("orderId", "" + oneSelectData.orderId);
            fs.putExtra("otcId", "" + oneSelectData.otcId);
            fs.putExtra("orderCarRelationId", "" + oneSelectData.orderCarRelationId);
            // otstId and pfId are sent only when the order has delivers; orderId, otcId and
            // orderCarRelationId are always sent.
            if (oneSelectData.delivers != null && oneSelectData.delivers.size() > 0) {
                fs.putExtra("otstId", "" + oneSelectData.delivers.get(0).otstId);
                fs.putExtra("pfId", "" + oneSelectData.delivers.get(0).pfId);
            }
            startActivity(fs);


        }

        if (type == 7) {
            //异常
            MyDialogEdit mde1 = new MyDialogEdit(mContext, "是否将订单状态更改为异常状态？", "说明：请确认无误后提交，此操作不可逆！");
            mde1.show();
            mde1.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String remark) {
                    //标记异常
                    presenter.operateCar(oneSelectData.orderId + "", oneSelectData.orderCarRelationId+"", 2, "", "", remark, new JsonArray());
                }
            });
        }

        if (type == 8) {
            Tip.show("正在开发中...");

        }

        if (type == 9) {
            // Gets the current driver, plate and driver id. Confirming dispatches in mode 4 with
            // the new driver and the order's existing carId.
            myDialogZpDriver = new MyDialogZpDriver(mContext,oneSelectData.driverName,oneSelectData.plateNo,""+oneSelectData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String driverId) {
                    Log.e("TAG","driverId-"+driverId);
                    presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, driverId, "" + oneSelectData.carId,oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String driverId) {
                    id1 = driverId;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String driverId) {
                    id1 = driverId;
                    goToDriver();
                }
            });
        }

        //上传提货码图片
        if (type == 10) {
            // Camera or gallery chooser for the QR image. On Android M and later without the
            // camera permission, the tap only requests camera and storage permissions with code
            // 222 and returns without opening the camera.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mlv, new View.OnClickListener() {
                //打开相机
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DriverDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            return;
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }, new View.OnClickListener() {
                //打开相册
                @Override
                public void onClick(View v) {
                    pickPhoto();
                }
            });
        }

        //指派车辆
        if (type == 16) {
            // Same dialog in car mode. Confirming keeps the order's driverId and sends the chosen
            // carId.
            myDialogZpDriver = new MyDialogZpDriver(mContext,"car",oneSelectData.driverName,oneSelectData.plateNo,""+oneSelectData.driverId);
            myDialogZpDriver.show();
            myDialogZpDriver.setOnCenterItemClickListener(new MyDialogZpDriver.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String carId) {
                    Log.e("TAG","driverId-"+carId);
                    presenter.sendCar(4, "" + oneSelectData.orderId, "", "" + oneSelectData.otcId, "" + oneSelectData.driverId, carId,oneSelectData.orderCarRelationId);
                }

                @Override
                public void OnCarClick(String carId) {
                    id1 = carId;
                    goToCar();
                }

                @Override
                public void OnDriverClick(String driverId) {
                    id1 = driverId;
                    goToDriver();
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 118 && data != null) {
            driverName = data.getStringExtra("name");
            driverId = data.getStringExtra("driverId");
            // id1 holds whatever the assign dialog passed to OnDriverClick or OnCarClick, or ""
            // once the dispatch dialog opens. Only the exact value "zp" sends the pick to
            // myDialogZpDriver; any other value sends it to myDialogDd.
            if("zp".equals(id1)){
                myDialogZpDriver.setData(driverName,driverId);
            }else{
                myDialogDd.setData(driverName, driverId);
            }

            return;
        }

        if (resultCode == 119 && data != null) {
            if("zp".equals(id1)){
                myDialogZpDriver.setData(data.getStringExtra("name"),data.getStringExtra("id"));
            }else{
                // The Dd dialog gets the driver chosen earlier through 118, the car's name and id,
                // and the car's current driver.
                myDialogDd.setData(driverName, driverId,
                        data.getStringExtra("name"), data.getStringExtra("id"),
                        data.getStringExtra("driverName"), data.getStringExtra("currentDriverId"));
            }

            return;
        }

        if (resultCode == 120 && data != null) {
            //选择客户
            myDialogLz.setData(data.getStringExtra("name"), data.getStringExtra("id"), data.getStringExtra("userId"), data.getStringExtra("cooUserId"));
            // Loads payment and settlement options for the chosen client. Their callbacks replace
            // payData and jsData and update the dialog.
            presenter.paymentType(data.getStringExtra("id"));
            presenter.settlementType(data.getStringExtra("id"));
            return;
        }

        //改派地址
        if (resultCode == 208 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
            return;
        }

        //选择客户
        if (requestCode == 207 && resultCode == 207 && data != null) {
            myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"),
                    data.getStringExtra("userType"), data.getStringExtra("cooUserId"), data.getStringExtra("userId"));
            chooseClientId = data.getStringExtra("id");
            chooseClientType = data.getStringExtra("userType");
            // The dialog is shown again after update. The stored client becomes the filter for the
            // next address pick.
            myDialogEditAddress.show();
            return;
        }

        //获取图片
        if (resultCode == RESULT_OK) {
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1f,mContext);
            }
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void goToDriver() {
        Intent intent = new Intent(mContext, DriverSettingActivity.class);
        intent.putExtra("flag", "select_one");
        intent.putExtra("title", "选择司机");
        intent.putExtra("jd_status", "0");
        // The reply is routed by result code 118, not by this request code.
        startActivityForResult(intent, 118);
    }

    private void goToCar() {
        Intent intent2 = new Intent(mContext, CarSettingActivity.class);
        intent2.putExtra("jd_status", "0");
        // Needs oneSelectData with at least one deliver. pcId2 of the first one limits the vehicle
        // type.
        intent2.putExtra("vehicleType", "" + oneSelectData.delivers.get(0).pcId2);
        startActivityForResult(intent2, 119);
    }

    /**
     * Before KitKat, a generic image GET_CONTENT is used; later versions pick from the media
     * store. Both use request code 1002.
     */
    private void pickPhoto() {
        Intent intent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    /**
     * The photo is written to filename1 in the external storage root. Because EXTRA_OUTPUT is set,
     * doPhoto finds the photo through photoUri, not through the returned intent.
     */
    private void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        String SDState = Environment.getExternalStorageState();
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 拍照保存路径
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            //将拍照结果保存至photoUri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both sources are turned into a File and uploaded under the "goodcode" tag with the same
     * filename1. A successful upload ends in setSuccessImgData.
     */
    private void doPhoto(int requestCode, Intent data) { // 从相册返回的数据

        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(mContext, " ", Toast.LENGTH_LONG).show();
                return;
            }

            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }

        // 从相机返回的数据
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }

    }



    /**
     * The OrderView callbacks below with empty bodies are not used by this screen.
     */
    @Override
    public void getLeadData(String url, String remark) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int type) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void setListData(UniversalBean bean) {

    }

    /**
     * Presenter success after a dispatch, cancel or other change. It reloads only the order list,
     * not the driver detail.
     */
    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }
    @Override
    public void setSuccessData(String msg) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }
    @Override
    public void setUpdateData(UniversalBean bean) {
        Tip.show(mContext.getString(R.string.data_success));
        requestOrderData();
    }



    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }


    @Override
    public void productType(UniversalBean1 bean1) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }



    /**
     * No-op; this screen shows loading through showBaseLoading and dismissLoading instead.
     */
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
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void download(String str, String str1) {

    }


    /**
     * After the image upload, attaches the new URL to the first deliver's opcId and the order's
     * otcId, both taken from oneSelectData.
     */
    @Override
    public void setSuccessImgData(String url) {
        presenter.uploadQrCode("" + oneSelectData.delivers.get(0).opcId, url, oneSelectData.otcId);
    }


    /**
     * Triggered by result 120, which arrives from a MyDialogLz that already exists, so myDialogLz
     * is set by then. Both lists are pushed together because the dialog's setData takes the pair.
     */
    @Override
    public void paymentType(UniversalBean bean) {
        //支付方式
        payData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    /**
     * Like paymentType: the new settlement list is pushed into the dialog together with the
     * current payment list.
     */
    @Override
    public void settlementType(UniversalBean bean) {
        //结算账户
        jsData = bean.rows;
        myDialogLz.setData(payData, jsData);
    }

    /**
     * Only stored. The next MyDialogLz built by type 1 receives it, and a dialog already open does
     * not.
     */
    @Override
    public void invoiceType(UniversalBean bean) {
        //发票
        fpData = bean.rows;
    }

}
