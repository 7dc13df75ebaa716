/*
 * Collects one fund-adjustment entry and posts it to the server. The user picks a role with the
 * radio group, then a partner, an item belonging to that partner, an up or down type and an
 * amount, and may attach photos. Setup runs once: onCreateView calls lazyLoad, which calls initFbi
 * to bind views and register on EventBus, then initViews. The fields userType, transId, itemId and
 * type hold the choices, and picking a new role or partner clears the choices that depend on it.
 * Photo slots are filled through EventBus events, onActivityResult, doPhoto and upload, and submit
 * joins their image ids into the voucher field.
 */
package com.android.ys.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.ImgAdapter;
import com.android.ys.base.BaseLazyFragment;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.GhsBean2;
import com.android.ys.bean.JgBean;
import com.android.ys.bean.MyBean;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.CashierInputFilter;
import com.android.ys.utils.CompressUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 资金调整
 */
public class FTzAddFragment1 extends BaseLazyFragment implements View.OnClickListener{

    /**
     * Inflated in onCreateView; initFbi reads every widget from it, so initFbi can only run after
     * onCreateView.
     */
    private View view;

    /**
     * Set in onAttach and used for popups, toasts, the image adapter, file lookup and compression.
     */
    private Context mContext;

    /**
     * userType is "2" for rb_client and "3" for rb_trans. The other three stay empty until picked,
     * and submit refuses while any of them is empty; type becomes "1" or "2".
     */
    private String userType = "2", transId = "", itemId = "", type = "";

    private TextView mTvPro, mTvTrans, mTvType, mTvSubmit;

    private LinearLayout mLlProduct, mLlTrans, mLlType;

    private EditText mEtRemark, mEtPrice;

    /**
     * One FlagBean per photo slot. initViews seeds one empty slot, "img_add" appends another, and
     * upload fills a slot's image id and urls.
     */
    private ArrayList<FlagBean> imgList = new ArrayList<>();

    private ImgAdapter imgAdapter;

    private GridView mGvImg;

    /**
     * mTransData stays null until requestTransData delivers a list, and tapping ll_trans does
     * nothing while it is null. dataType is the fixed two-entry list behind the type picker.
     */
    private List<GhsBean2.DataBean> mTransData, dataType = new ArrayList<>();

    private RadioGroup rg_type;

    /**
     * Kept so that onActivityResult can close the photo-source popup when the camera or gallery
     * returns.
     */
    private PopupWindow pw;
    //=============拍照选择图片=====================

    private int imgPosition;

    /**
     * temp1 is the file resolved from the returned URI. filename1 is set at construction and
     * renewed by each takePhoto, and upload sends it as the part name for both camera and gallery
     * images.
     */
    private File temp1;

    private String filename1 = System.currentTimeMillis() + ".jpg";

    /**
     * Set to the target file before the camera starts, because the camera result is read back from
     * here. A gallery pick replaces it with the returned URI.
     */
    private Uri photoUri;

    //=============End==================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ftz1,null);
        // Marks the view as built before lazyLoad runs, so the guard there can pass if the
        // fragment is already visible.
        mIsprepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initFbi() {
        mTvPro = view.findViewById(R.id.tv_pro);
        mLlTrans = view.findViewById(R.id.ll_trans);
        mLlProduct = view.findViewById(R.id.ll_pro);
        mTvTrans = view.findViewById(R.id.tv_trans);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        mGvImg = view.findViewById(R.id.gv_img);
        rg_type = view.findViewById(R.id.rg_type);
        mTvType = view.findViewById(R.id.tv_type);
        mEtRemark = view.findViewById(R.id.et_remark);
        mEtPrice = view.findViewById(R.id.et_price);
        mLlType = view.findViewById(R.id.ll_type);
        mLlType.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mLlProduct.setOnClickListener(this);
        mLlTrans.setOnClickListener(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {
        // Runs setup only when the view exists and the fragment is visible. mHasLoadedOnce is set
        // first, so any later call returns at once and listeners are not attached twice.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();
        initViews();
    }

    private void initViews() {

        //======================类型==============================
        dataType.add(new GhsBean2.DataBean("上调"));
        dataType.add(new GhsBean2.DataBean("下调"));

        // Partner and item ids belong to one role, so switching role clears them and their labels
        // and reloads partners for the new userType. The type and amount are kept.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_client:
                        userType = "2";
                        transId = "";
                        itemId = "";
                        mTvTrans.setText("");
                        mTvPro.setText("");
                        requestTransData();
                        break;

                    case R.id.rb_trans:
                        userType = "3";
                        transId = "";
                        itemId = "";
                        mTvTrans.setText("");
                        mTvPro.setText("");
                        requestTransData();
                        break;
                }
            }
        });

        mLlType.setOnClickListener(this);

        //========================照片=============================
        imgList.add(new FlagBean());
        // The adapter is told the slot count, which is 1 at this point.
        imgAdapter = new ImgAdapter(mContext, imgList.size());

        InputFilter[] filters = new InputFilter[1];
        // The amount field gets a CashierInputFilter built with 99999.99 as its bound.
        filters[0] = new CashierInputFilter(99999.99);
        mEtPrice.setFilters(filters);

        mGvImg.setAdapter(imgAdapter);

        // Loads the first partner list for the default userType "2".
        requestTransData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_trans:
                if (mTransData == null) {
                    return;
                }
                // Items are fetched per partner, so picking a partner stores its id as a string
                // and clears any item already chosen.
                PwUtils.initPw(mContext, v, mTransData, (parent, view, position, id) -> {
                    transId = mTransData.get(position).getId() + "";
                    mTvTrans.setText(mTransData.get(position).getName());
                    itemId = "";
                    mTvPro.setText("");
                });
                break;
            case R.id.ll_type:
                // type 1 上调, 2 下调, in the order of dataType.
                PwUtils.initPw(mContext, v, dataType, (parent, view, position, id) -> {
                    type = (position + 1) + "";
                    mTvType.setText(dataType.get(position).getVarName());
                });
                break;
            case R.id.ll_pro:
                // 选择项目
                if (TextUtils.isEmpty(transId)){
                    Tip.show("请选择客户");
                    return;
                }
                // Items are not cached. Each tap fetches them again for the current userType and
                // transId.
                requestProductData();
                break;

            case R.id.tv_submit:
                // 提交
                if (TextUtils.isEmpty(transId)) {
                    Tip.show("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(itemId)) {
                    Tip.show("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    Tip.show("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    Tip.show("请输入金额");
                    return;
                }
                requestSaveData();
                break;
        }
    }

    private void requestProductData() {
        // Code 0 means success and any other code shows the server message. A parse failure is
        // caught and shows the generic error. The picker is anchored at mLlProduct and writes
        // itemId and the label.
        RxHttp.get("https://api2.example/v2/finance/itemNameByType")
                .add("cooUserType", userType)
                .add("id", transId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) -> {
                    try {
                        GhsBean2 ghsBean = JSONUtil.fromJson(s, GhsBean2.class, mContext);
                        if (ghsBean.getCode() != 0) {
                            Tip.show(ghsBean.getMsg());
                            return;
                        }
                        List<GhsBean2.DataBean> items = ghsBean.getData();
                        PwUtils.initPw(mContext, mLlProduct, items, (parent, view, position, id) -> {
                            itemId = items.get(position).getId() + "";
                            mTvPro.setText(items.get(position).getItemName());
                        });
                    }catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }
                }, (throwable) -> Tip.show(getString(R.string.data_error)));
    }

    /** Loads the partners of userType for the ll_trans picker. */
    private void requestTransData() {
        MyUtils.requestFinanceParties(this, userType, parties -> mTransData = parties);
    }

    private void requestSaveData() {

        // Joins the ids of uploaded slots with a trailing comma each; ids 12 and 15 with an empty
        // third slot give "12,15,". With no uploads the voucher is empty.
        StringBuffer sbf1 = new StringBuffer();
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i).getImgID())) {
                sbf1.append(imgList.get(i).getImgID());
                sbf1.append(",");
            }
        }

        // itemId is sent as customerAddressId. The server message is always shown, and only code 0
        // posts "cw_tz_success" on EventBus. Network errors are logged and shown as the generic
        // error.
        RxHttp.postForm("https://api2.example/v2/logistics/finance/saveFinance")
                .add("userType", ""+userType)
                .add("id", transId)
                .add("customerAddressId", itemId)
                .add("type", type)
                .add("amount", mEtPrice.getText().toString().trim())
                .add("voucher", sbf1.toString())
                .add("remarks", mEtRemark.getText().toString().trim())
                    .asString()
                        .as(RxLife.asOnMain(this))
                            .subscribe((s) ->  {
                                    MyBean myBean = JSONUtil.fromJson(s, MyBean.class);
                                    Tip.show(myBean.getMsg());
                                    if (myBean.getCode() != 0) return;
                                    EventBus.getDefault().post(new FlagBean("cw_tz_success", ""));
                            }, (throwable) -> {
                                Log.e("TAG", throwable.toString());
                                Tip.show(getString(R.string.data_error));
                            });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach precedes onCreateView, so mContext is set before lazyLoad
        // uses it.
        this.mContext = context;
    }

    /**
     * Delivered on the main thread while registered, from initFbi until onDestroy. An "img_choose"
     * event carries the index of the tapped slot and opens the camera-or-gallery popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {

        if ("img_choose".equals(bean.getFlag())){
            // upload writes into this slot; it copies the value when the request starts.
            imgPosition = bean.getPisition();
            pw = PwUtils.initSelectPhoto(mContext, mTvSubmit,
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // On Android 6 and later without camera permission, this tap only asks
                            // for camera and storage access. takePhoto runs on a later tap once
                            // permission is held.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                    return;
                                }
                                takePhoto();
                            } else {
                                takePhoto();
                            }
                        }
                    },

                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            pickPhoto();
                        }
                    });
        }

        if ("img_add".equals(bean.getFlag())){

            // Adds an empty slot and passes the new count to the adapter before redrawing.
            imgList.add(new FlagBean());
            imgAdapter.setData(imgList,imgList.size());
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        String SDState = Environment.getExternalStorageState();
        // The camera is used only when external storage is mounted; otherwise a toast reports the
        // card is missing.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fresh millisecond timestamp gives each capture its own file name in the storage
            // root.
            filename1 = String.valueOf(System.currentTimeMillis()) + ".jpg";

            File file = new File(Environment.getExternalStorageDirectory(), filename1);
            photoUri = Uri.fromFile(file);
            // EXTRA_OUTPUT makes the camera write to that file. The result for 1001 reads photoUri
            // rather than the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 选照片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        // 如果, 版本<19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            // 如果, 版本>=19
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
        }

        startActivityForResult(intent, 1002);
    }

    //======================照片选择=====================

    private void doPhoto(int requestCode, Intent data) {
        // For 1002 the picked URI comes from data, and null data shows a toast and stops. For 1001
        // the URI saved in takePhoto is used. Either way the URI is turned into a file and
        // uploaded.
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }

        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }
    }

    private void upload(File f, String fileName) {
        // Copied before the asynchronous request, so a later "img_choose" that changes imgPosition
        // cannot redirect this result to another slot.
        final int position = imgPosition;
        // The image is compressed before sending. On code 0 the slot gets the returned id, show
        // url and url, and the grid is refreshed. That id is what requestSaveData later puts in
        // the voucher.
        RxHttp.postForm("https://api2.example/system/image/upload")
                .addFile("file", fileName, CompressUtils.getDefault(mContext).compressToFile(f))
                .add("type", "car")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((s) -> {
                            final JgBean jgBean = JSONUtil.fromJson(s, JgBean.class);
                            if (jgBean.getCode() != 0) {
                                Tip.show(jgBean.getMsg());
                                return;
                            }
                            imgList.get(position).setImgID(jgBean.getId());
                            imgList.get(position).setImgShowUrl(jgBean.getShowUrl());
                            imgList.get(position).setImgUrl(jgBean.getUrl());
                            imgAdapter.setData(imgList, imgList.size());
                            imgAdapter.notifyDataSetChanged();
                        },
                        (throwable) -> {
                            Tip.show(getString(R.string.data_error));
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The popup is closed and the background alpha reset to 1.0 for every result, cancelled
        // ones included.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            MyUtils.setBackgroundAlpha(1.0f,mContext);
        }

        // A cancelled capture or pick leaves the slots untouched.
        // Failures while reading or uploading the file are caught and only printed.
        if (resultCode == Activity.RESULT_OK) {
            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initFbi, so no more events reach this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
