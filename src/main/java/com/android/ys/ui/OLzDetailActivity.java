/*
 * Shows one order that has been passed on (流转) and acts on its bargaining and pickup-code items.
 * initView reads two ids from the Intent and calls requestData. That request loads the original
 * order and then chains requestLzData, which loads the flow order and, when the order is open to
 * bargaining, the bargaining history. FlagBean events received through EventBus open dialogs that
 * either accept or reject a bargain, or start a photo capture. The photo result flows through
 * onActivityResult, doPhoto, upload and requestThmData. Each successful action ends in
 * responseSuccessData, which reloads the whole page. The fields orderOneId, photoUri and filename1
 * carry state from one of these steps to the next.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.CarTypeAdapter;
import com.android.ys.adapter.LzCarAdapter;
import com.android.ys.adapter.YjHitsoryAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.OrdersBean;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogEdit;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class OLzDetailActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * These view fields are filled by the view binder and are cleared to null on unbind, so they
     * are only usable while the activity is bound.
     */
    SwipeRefreshLayout swipe;
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvOrderNum;
    TextView mTvStatus;
    TextView mTvYdh;
    TextView mTvDate;
    TextView mTvAddress;
    TextView mTvCp;
    TextView mTvPayType;
    TextView mTvRemark;
    TextView mTvTransPrice;
    TextView mTv11;
    TextView mTv10;
    TextView mTvThcj;
    LinearLayout mLlYj;
    ListViewHeight mLvYj;
    ImageView mIvYj;
    View view4;
    TextView mTvClDate;
    TextView mTvLzNum;
    TextView mTvStatusLz;
    TextView mTvComLz;
    TextView mTvTjDate;
    TextView mTvPayTypeLZ;
    TextView mTvRemarkLz;
    LinearLayout mLlLz;
    ListViewHeight mLvCarType;
    ListViewHeight mLvCar;
    ImageView mIvLz;
    TextView mTvNameDesc;
    ImageView mIvDkxd;
    /**
     * Both ids come from the "idOrder" and "idLz" Intent extras and are sent as the "id" parameter
     * of the two detail requests.
     */
    private String idOrder = "";
    private String idLz = "";
    /**
     * isOpen starts false, so the first tap on ll_yj shows the bargaining list. isOpenLz starts
     * true, so the first tap on ll_lz hides the car list.
     */
    private boolean isOpen = false;
    private boolean isOpenLz = true;
    private PopupWindow mPopupWindowDialog;
    private File temp1;
    private Uri photoUri;
    /**
     * Overwritten by every FlagBean event, whatever its flag. It later serves as the bargain id
     * when a bargain is accepted, and as the transport order id in requestThmData.
     */
    private String orderOneId;
    /**
     * The name is computed once, when the activity is constructed. Every camera capture and every
     * upload in this instance reuses it, so a second capture writes over the same file.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_o_lz_detail);
    }

    @Override
    protected void initView() {
        // Later callbacks, adapters and dialogs use mContext, so it must be set before the first
        // request starts.
        mContext = this;
        idOrder = getIntent().getStringExtra("idOrder");
        idLz = getIntent().getStringExtra("idLz");
        mTvTitle.setText("流转详情");
        mTv11.setText("原始订单信息");
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTv10.setVisibility(View.GONE);
        mTvRemark.setVisibility(View.GONE);
        mLlYj.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
        mLlLz.setOnClickListener(this);
        mLvYj.setFocusable(false);
        // 刷新
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
            }
        });
        requestData();
    }

    /**
     * Loads the original order by idOrder. RxLife.asOnMain delivers the result on the main thread
     * and ties the subscription to this activity's lifecycle. Of the errors, only a 401 is
     * handled, by showing the login dialog; any other failure is silent.
     */
    private void requestData() {
        RxHttp.get("https://api.example/v2/order/itemOrder/detail")
                .add("id", idOrder)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);
                }, (OnError) error -> {
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    /**
     * A non-zero code shows the server message and stops here, so the flow section is not
     * requested. On success the fields are filled and requestLzData follows, so the two sections
     * always load in this order.
     */
    private void responseData(String s) {
        OrdersBean ordersBean = JSONUtil.fromJson(s, OrdersBean.class);
        if (0 != (ordersBean.getCode())) {
            ToastUtils.showToast(mContext, ordersBean.getMsg());
            return;
        }
        OrdersBean.DataBean bean = ordersBean.getData();
        // insteadOrder equal to 0 shows the mIvDkxd badge, and any other value hides it.
        if (bean.getInsteadOrder() == 0) {
            mIvDkxd.setVisibility(View.VISIBLE);
        } else {
            mIvDkxd.setVisibility(View.GONE);
        }
        mTvNameDesc.setText(MyUtils.getCustomType(bean.getCustomerType()));
        mTvOrderNum.setText(bean.getOrderNo());
        // The status is fixed text, because every order shown on this screen has been passed on.
        mTvStatus.setText("已流转");
        mTvStatus.setTextColor(getResources().getColor(R.color.orange));
        mTvYdh.setText(bean.getCustomerName());
        mTvDate.setText(bean.getOrderTime());
        mTvThcj.setText(bean.getProductFactoryName());
        mTvAddress.setText(bean.getItemAddress());
        mTvPayType.setText(bean.getPayTypeText());
        // 流转信息
        requestLzData();
    }

    /**
     * Loads the flow order by idLz. The two lists get new adapters only when their data is
     * non-empty, so a refresh that returns an empty list leaves the earlier rows on screen. Errors
     * are ignored.
     */
    private void requestLzData() {
        RxHttp.get("https://api.example/v2/order/itemOrder/flowDetail")
                .add("id", idLz)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    OrdersBean ordersBean = JSONUtil.fromJson(s, OrdersBean.class);
                    if (0 != (ordersBean.getCode())) {
                        ToastUtils.showToast(mContext, ordersBean.getMsg());
                        return;
                    }
                    OrdersBean.DataBean.OrderInfoBean bean = ordersBean.getData().getOrderInfo();
                    mTvLzNum.setText(bean.getOrderNo());
                    mTvStatusLz.setText(MyUtils.getOrderStatus(bean.getOrderStatus()));
                    mTvComLz.setText(bean.getCustomerName());
                    mTvTjDate.setText(bean.getOrderTime());
                    mTvClDate.setText(bean.getDealTime());
                    mTvPayTypeLZ.setText(bean.getPayTypeText());
                    mTvRemarkLz.setText(bean.getRemarks());
                    // The unit is appended to whatever getTransportPrice returns, so a price of 35
                    // is shown as "35元/吨".
                    mTvTransPrice.setText(bean.getTransportPrice() + "元/吨");
                    //列表
                    if (null != bean.getCarInfoList() && bean.getCarInfoList().size() > 0) {
                        CarTypeAdapter carTypeAdapter = new CarTypeAdapter(mContext, "", bean.getCarInfoList());
                        mLvCarType.setAdapter(carTypeAdapter);
                    }
                    // 列表
                    if (null != ordersBean.getData().getTransportInfoList() && ordersBean.getData().getTransportInfoList().size() > 0) {
                        LzCarAdapter carAdapter = new LzCarAdapter(mContext, ordersBean.getData().getTransportInfoList());
                        mLvCar.setAdapter(carAdapter);
                    }
                    // A bargaining value of 0 shows the bargaining section and its divider and
                    // loads the history. Any other value hides both, and no history request is
                    // made.
                    if (bean.getBargaining() == 0) {
                        mLlYj.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.VISIBLE);
                        requestYjData(bean.getId() + "", -1);// 议价历史
                    } else {
                        mLlYj.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                    }
                }, e -> {
                });
    }

    /**
     * The status argument is not sent to the server, because the "status" parameter is always an
     * empty string. It only gates the adapter update, and -1 is the only value passed in this
     * class. A non-zero code or an error leaves the list unchanged.
     */
    private void requestYjData(String id, int status) {
        RxHttp.get("https://api.example/v2/bargain/logistics/list")
                .add("orderType", "2")//流转订单传2
                .add("id", id)//流转订单id
                .add("status", "")//状态
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    GhsBean2 bean2 = JSONUtil.fromJson(s, GhsBean2.class);
                    if (0 != (bean2.getCode())) {
                        return;
                    }
                    if (null != bean2.getData() && bean2.getData().size() > 0 && status == -1) {
                        YjHitsoryAdapter adapter = new YjHitsoryAdapter(mContext, bean2.getData(), "lz");
                        mLvYj.setAdapter(adapter);
                    }
                }, e -> {
                });
    }

    /**
     * The ll_yj and ll_lz cases each flip their own flag after showing or hiding their list and
     * swapping the arrow image, so the flag always records the state just applied.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yj:
                if (isOpen) {
                    mLvYj.setVisibility(View.GONE);
                    mIvYj.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    mLvYj.setVisibility(View.VISIBLE);
                    mIvYj.setImageResource(R.mipmap.bg_top_jt);
                }
                isOpen = !isOpen;
                break;
            case R.id.ll_lz:
                if (isOpenLz) {
                    mLvCar.setVisibility(View.GONE);
                    mIvLz.setImageResource(R.mipmap.bg_bottom_jt);
                } else {
                    mLvCar.setVisibility(View.VISIBLE);
                    mIvLz.setImageResource(R.mipmap.bg_top_jt);
                }
                isOpenLz = !isOpenLz;
                break;
            case R.id.top_ll_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread. The flags are tested in separate if statements, but one event
     * matches at most one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        orderOneId = bean.getId();
        if ("yj_agree".equals(bean.getFlag())) {
            MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "您同意此次议价吗？");
            mdd.show();
            mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String password) {
                    // Reads the orderOneId field when the user confirms, not when the dialog
                    // opened. If another event arrives first, the id that is sent changes with it.
                    // Operation type 3 means agree.
                    requestYjAgreeOrData(orderOneId, "", "3");
                }
            });
        }
        if ("yj_refuse".equals(bean.getFlag())) {
            MyDialogEdit edit = new MyDialogEdit(mContext, "温馨提示", "您要拒绝此次议价吗？", "");
            edit.show();
            edit.setOnCenterItemClickListener(new MyDialogEdit.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String password) {
                    // Unlike the agree path, this uses the id of the captured event. The text
                    // typed into the dialog is sent as the refusal remark, with operation type 4.
                    requestYjAgreeOrData(bean.getId(), password, "4");
                }
            });
        }
        if ("thm_look".equals(bean.getFlag())) {
            MyDialogThm meditbank = new MyDialogThm(mContext, bean.getId1());
            meditbank.show();
            meditbank.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String reason) {
                    // The popup is anchored on mTv10 and kept in mPopupWindowDialog so that
                    // onActivityResult can dismiss it.
                    mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mTv10, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int i = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                        if (i != PackageManager.PERMISSION_GRANTED) {
                                            // On Android M and above without camera permission,
                                            // this asks for camera and storage permissions with
                                            // request code 222 and returns without starting the
                                            // camera.
                                            ActivityCompat.requestPermissions(OLzDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                            return;
                                        } else {
                                            takePhoto();
                                        }
                                    } else {
                                        takePhoto();
                                    }
                                }
                            }
                            , new View.OnClickListener() { // 相册
                                @Override
                                public void onClick(View v) {
                                    pickPhoto();
                                }
                            });
                }

                @Override
                public void OnImageViewClick(String url) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putExtra("img", url);
                    startActivity(intent);
                }
            });
        }
        // thm_upload goes straight to the same camera-or-gallery popup, without the viewing dialog
        // shown for thm_look.
        if ("thm_upload".equals(bean.getFlag())) {
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mTv10, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int i = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OLzDetailActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                            return;
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }, new View.OnClickListener() { // 相册
                @Override
                public void onClick(View v) {
                    pickPhoto();
                }
            });
        }
    }

    // 同意/拒绝议价
    private void requestYjAgreeOrData(String id, String remark, String operateType) {
        RxHttp.get("https://api.example/v2/bargain/operateBargain")
                .add("operateType", operateType)//操作类型：3同意议价，4拒绝议价
                .add("id", id)//议价id
                .add("remark", remark)//拒绝理由
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Both accept and reject end in responseSuccessData, which reloads the page on
                    // a zero code.
                    responseSuccessData(s);
                }, e -> {
                    ToastUtils.showToast(mContext, "操作失败，请稍后重试");
                });
    }

    // 拍照
    private void takePhoto() {
        // The camera is only started when external storage is mounted. The photo is written to
        // filename1 in the external storage root, and photoUri keeps that location for doPhoto.
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file1 = new File(Environment.getExternalStorageDirectory(), filename1);
            photoUri = Uri.fromFile(file1);
            in.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(in, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    // 从相册选取照片
    private void pickPhoto() {
        Intent intent = new Intent();
        // Below KitKat a generic image chooser is used; from KitKat on, images are picked straight
        // from the external media store. Both paths return under code 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }


    /**
     * Code 1002 takes the image Uri from the result Intent. Code 1001 reads the photoUri saved by
     * takePhoto instead of the Intent. Either way the file is uploaded under filename1, even when
     * it came from the gallery.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            Log.e("TAG", photoUri + "--" + temp1 + "---" + filename1);
            upload(temp1, filename1);
        }
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }
    }

    /**
     * The file is compressed before it is sent as the multipart "file" part with type "goodcode".
     * A zero code passes the returned id on to requestThmData.
     */
    private void upload(File file, String filename) {
        RxHttp.postForm("https://api.example/v2/upload/up")
                .addFile("file", filename, CompressUtils.getDefault(mContext).compressToFile(file))
                .add("type", "goodcode")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (0 != (bean.getCode())) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    requestThmData(bean.getId());
                }, e -> {
                    ToastUtils.showToast(mContext, "图片上传失败，请稍后重试");
                });
    }

    /**
     * Links the uploaded image to the transport order whose id came with the last FlagBean event.
     * If another event has arrived since, a different order is used.
     */
    private void requestThmData(String path) {
        RxHttp.get("https://api.example/v2/logistics/sendCarOrder/uploadGoodsCode")
                .add("id", orderOneId)//运输单ID
                .add("path", path)//提货码图片id
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseSuccessData(s);
                }, e -> {
                });
    }

    /**
     * A non-zero code shows the server message and stops. On success the message is shown too, and
     * requestData reloads both sections, so the bargaining history and lists reflect the change.
     */
    private void responseSuccessData(String s) {
        MyBean myBean = JSONUtil.fromJson(s, MyBean.class, mContext);
        if (0 != (myBean.getCode())) {
            ToastUtils.showToast(mContext, myBean.getMsg());
            return;
        }
        ToastUtils.showToast(mContext, myBean.getMsg());
        requestData();
    }


    /**
     * Changes the alpha of the whole window. Passing 1f restores full opacity after the photo
     * popup has dimmed it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed whatever the result code, so a cancelled capture or pick also
        // restores the window.
        if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
            mPopupWindowDialog.dismiss();
            setBackgroundAlpha(1f);
        }
        // Any exception from reading or uploading the image is printed
        // and reported to the user.
        if (resultCode == RESULT_OK) {
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "图片上传失败，请重试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops this destroyed activity from receiving further FlagBean events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
