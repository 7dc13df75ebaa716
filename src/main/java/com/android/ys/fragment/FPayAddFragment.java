/*
 * A form for submitting a finance application. The user picks a transport party (loaded once
 * during setup), then an item fetched for that party, a payment type from three fixed options, a
 * date from a dialog, an amount, an optional remark and optional images. Images arrive through
 * EventBus FlagBean events, come back from the camera or gallery through onActivityResult, and are
 * uploaded one by one. Each upload stores the returned id and URLs in its slot of imgList. On
 * submit the fields are checked in a fixed order, and the form is posted with the image ids joined
 * by commas.
 */
package com.android.ys.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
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
import com.android.ys.ui.weight.MyDialog8;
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

public class FPayAddFragment extends BaseLazyFragment implements View.OnClickListener {
    private View view;

    private GridView mGvImg;
    private LinearLayout mLlTrans;
    private LinearLayout mLlProject;
    private LinearLayout mLlPayType;
    private TextView mTvSubmit;
    private LinearLayout mLLDate;
    private TextView mTvTrans;
    private TextView mTvProject;
    private TextView mTvPayType;
    private EditText mEtRemark;
    private TextView mTvDate;
    private EditText mEtPrice;

    /**
     * One FlagBean per image slot shown in the grid. initViews adds a single empty slot, img_add
     * events append more, and slots whose imgID is still empty are skipped when the form is
     * posted.
     */
    private ArrayList<FlagBean> imgList = new ArrayList<>();
    private Context mContext;
    private ImgAdapter imgAdapter;
    /**
     * Payment type code sent as fundType. It stays empty until a type is picked, and submit
     * refuses to proceed while it is empty.
     */
    private String varCode = "";
    private TextView mTvType;
    /**
     * An empty string means no transport or item is chosen yet. Both are checked at submit, and
     * itemId is reset whenever transId changes.
     */
    private String transId = "";
    private String itemId = "";
    /**
     * Null until the transport request's callback assigns it. Taps on ll_trans are ignored until
     * then.
     */
    private List<GhsBean2.DataBean> mTransData;
    private List<GhsBean2.DataBean> mJsData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fpay_add, null);
        // Must be set before lazyLoad is called, otherwise lazyLoad returns early and the views
        // are never wired.
        mIsprepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the views, attaches click listeners and starts loading the transport list, so the
     * ll_trans picker only works once that response arrives.
     */
    private void initFbi() {
        mGvImg = (GridView) view.findViewById(R.id.gv_img);
        mLlTrans = (LinearLayout) view.findViewById(R.id.ll_trans);
        mTvTrans = (TextView) view.findViewById(R.id.tv_trans);
        mLlProject = (LinearLayout) view.findViewById(R.id.ll_projcet);
        mTvProject = (TextView) view.findViewById(R.id.tv_project);
        mLlPayType = (LinearLayout) view.findViewById(R.id.ll_pay_type);
        mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
        mEtRemark = (EditText) view.findViewById(R.id.et_remark);
        mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mLLDate = (LinearLayout) view.findViewById(R.id.ll_date);
        mEtPrice = (EditText) view.findViewById(R.id.et_price);

        mLLDate.setOnClickListener(this);
        mLlTrans.setOnClickListener(this);
        mLlProject.setOnClickListener(this);
        mLlPayType.setOnClickListener(this);

        mLLDate.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);

        // EventBus rejects a second registration of the same subscriber, hence the check before
        // registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        requestTransData();

    }

    /** Loads the partners of userType for the ll_trans picker. */
    private void requestTransData() {
        MyUtils.requestFinanceParties(this, "3", parties -> mTransData = parties);
    }

    /**
     * Runs on every ll_projcet tap and fetches the items for the current transId. The response
     * opens a picker anchored to mLlProject, and choosing a row sets itemId and the item label.
     */
    private void requestProductData() {
        RxHttp.get("https://api2.app.example/v2/finance/itemNameByType")
                .add("cooUserType", "3")
                .add("id", transId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    try {
                        GhsBean2 bean = JSONUtil.fromJson(s, GhsBean2.class, mContext);
                        // A nonzero code shows the server message, else the transport's items are
                        // offered. Parse errors and request errors show a tip.
                        if (bean.getCode() != 0) {
                            Tip.show(bean.getMsg());
                        } else {
                            List<GhsBean2.DataBean> items = bean.getData();
                            // The listener indexes the same items list that the popup shows, so a
                            // position always maps to the row the user tapped.
                            PwUtils.initPw(mContext, mLlProject, items, (parent, view, position, id) -> {
                                itemId = items.get(position).getId() + "";
                                mTvProject.setText(items.get(position).getItemName());
                            });
                        }
                    } catch (Exception e) {
                        Tip.show("获取项目失败");
                    }
                }, e -> {
                    Tip.show("获取项目失败");
                });
    }

    @Override
    protected void lazyLoad() {
        // Setup runs once at most. A call made while the fragment is not yet visible returns
        // early, and the first later call with mIsVisible true does the work and sets
        // mHasLoadedOnce, so repeated visibility changes do not re-wire views or add image slots
        // again.
        if (!mIsprepared || !mIsVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initFbi();

        initViews();

    }

    /**
     * Gives imgList its first empty slot before the adapter is built, so the grid starts with a
     * count of 1. It also fills the three fixed payment options and caps the amount input.
     */
    private void initViews() {
        imgList.add(new FlagBean());
        imgAdapter = new ImgAdapter(mContext, imgList.size());
        mJsData = new ArrayList<>();
        // The order here fixes fundType. Picking the second entry (position 1) sends "2".
        mJsData.add(new GhsBean2.DataBean("现金"));
        mJsData.add(new GhsBean2.DataBean("银行转账"));
        mJsData.add(new GhsBean2.DataBean("承兑汇票"));
        InputFilter[] filters = {new CashierInputFilter(999999.99)}; //金额上限 999999.99
        mEtPrice.setFilters(filters);

        mGvImg.setAdapter(imgAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_projcet:
                // Items are fetched per transport, so the item picker is blocked until a transport
                // is chosen.
                if (TextUtils.isEmpty(transId)) {
                    Tip.show("请选择运输");
                    return;
                }
                requestProductData();
                break;
            case R.id.ll_trans:
                // Returns silently while the transport list is still loading.
                if (mTransData == null) {
                    return;
                }
                // A new transport invalidates the chosen item.
                PwUtils.initPw(mContext, v, mTransData, (parent, view, position, id) -> {
                    transId = mTransData.get(position).getId() + "";
                    mTvTrans.setText(mTransData.get(position).getName());
                    itemId = "";
                    mTvProject.setText("");
                });
                break;
            case R.id.ll_pay_type:
                if (mJsData == null) {
                    return;
                }
                // fundType is the payment type's number, counted from 1.
                PwUtils.initPw(mContext, v, mJsData, (parent, view, position, id) -> {
                    varCode = (position + 1) + "";
                    mTvPayType.setText(mJsData.get(position).getVarName());
                });
                break;
            case R.id.ll_date:
                MyDialog8 dialog = new MyDialog8(mContext, true);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialog8.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(int y, int m, int d) {
                        // The picked year, month and day are joined with dashes and reformatted by
                        // MyUtils to the yyyy-MM-dd pattern before being shown.
                        mTvDate.setText(MyUtils.getStringToStringFormat(y + "-" + m + "-" + d, "yyyy-MM-dd"));

                    }
                });
                break;

            case R.id.tv_submit:
                // The checks run in this order: transport, item, amount, payment type, date. The
                // first missing value shows its own tip and stops, so only one message appears per
                // tap. Images and remark are optional.
                if (TextUtils.isEmpty(transId)) {
                    Tip.show("请选择运输");
                    return;
                }
                if (TextUtils.isEmpty(itemId)) {
                    Tip.show("请选择项目名称");
                    return;
                }

                // The amount is trimmed, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    Tip.show("请输入金额");

                    return;
                }
                if (TextUtils.isEmpty(varCode)) {
                    Tip.show("请选择付款方式");
                    return;
                }
                if (TextUtils.isEmpty(mTvDate.getText().toString()))

                {
                    Tip.show("请选择日期");
                    return;
                }

                requestSaveData();
                break;
            default:
                break;
        }

    }

    private void requestSaveData() {
        // Builds the voucher value from uploaded slots only. For example, slots with ids 7, empty
        // and 9 give "7,9,", with a trailing comma after each id.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i).getImgID())) {
                sb.append(imgList.get(i).getImgID());
                sb.append(",");
            }
        }

        RxHttp.postForm("https://api2.app.example/v2/logistics/finance/applyFinance")
                .add("userType", "3")
                .add("id", transId) //运输id
                .add("itemId", itemId) //项目id
                .add("productTypeId", "") //项目集合id
                .add("fundType", varCode) //款项类型
                .add("tradeTime", mTvDate.getText().toString().trim()) //融资时间
                .add("amount", mEtPrice.getText().toString().trim()) //融资金额
                .add("voucher", sb.toString()) //图片
                .add("remarks", mEtRemark.getText().toString().trim()) //备注
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply's message is shown whatever its code, and the form keeps its
                    // values in either case.
                    MyBean bean = JSONUtil.fromJson(s, MyBean.class);
                    Tip.show(bean.getMsg());

                }, e -> {
                    Log.e("TAG", e.toString());
                    Tip.show(getString(R.string.data_error));
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so the adapter, the pickers, the dialog and the uploads have a Context.
        // onAttach runs before onCreateView, so it is set before any of them is used.
        mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        if ("img_choose".equals(flagBean.getFlag())) {
            //选择图片 type
            imgPosition = flagBean.getPisition();
            pw = PwUtils.initSelectPhoto(mContext, mTvSubmit,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Only CAMERA is checked, but all three permissions are requested.
                                // When CAMERA is not granted, this tap only asks for permission
                                // and returns, so the user taps the camera option again after
                                // granting it.
                                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                                    return;
                                } else {
                                    takePhoto();
                                }
                            } else {
                                takePhoto();
                            }


                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickPhoto();
                        }
                    });
        }
        if ("img_add".equals(flagBean.getFlag())) {
            imgList.add(new FlagBean());
            // The adapter is given the list and its new size together, so the grid count follows
            // the list.
            imgAdapter.setData(imgList, imgList.size());
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开相机拍照
     */
    private void takePhoto() {
        // The photo file is written to the root of external storage, so that storage must be
        // mounted. The URI is kept in photoUri because doPhoto reads it for request code 1001
        // instead of the returned Intent.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            filename1 = String.valueOf(System.currentTimeMillis()) + ".jpg";

            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开相册
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat a GET_CONTENT chooser for images is used; from KitKat on, the MediaStore
        // images collection is picked directly. Both results come back with code 1002.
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
     * For code 1002 the image URI comes from the result Intent, and for code 1001 from the
     * photoUri saved in takePhoto. Both paths upload with filename1, which holds the last camera
     * file name or the value set when the fragment was created.
     */
    private void doPhoto(int requestCode, Intent data) {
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
            Log.e("TAG", "uri" + "-" + photoUri);
            temp1 = PwUtils.getFile(photoUri, mContext);
            upload(temp1, filename1);
        }
    }

    private void upload(File temp, String filename) {
        final int position = imgPosition;
        // The file is compressed before it is sent. A code of 0 fills the slot's id, show URL and
        // URL and redraws the grid; any other code shows the server message and leaves the slot
        // unchanged.
        RxHttp.postForm("https://api2.app.example/system/image/upload")
                .addFile("file", filename, CompressUtils.getDefault(mContext).compressToFile(temp))
                .add("type", "car")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JgBean bean = JSONUtil.fromJson(s, JgBean.class);
                    if (bean.getCode() == 0) {
                        // imgPosition is read when the upload starts, so the result lands in
                        // the slot that was chosen for this image.
                        imgList.get(position).setImgID(bean.getId());
                        imgList.get(position).setImgShowUrl(bean.getShowUrl());
                        imgList.get(position).setImgUrl(bean.getUrl());
                        imgAdapter.setData(imgList, imgList.size());
                        imgAdapter.notifyDataSetChanged();
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, e -> {
                    Tip.show("图片上传失败");
                });
    }

    /**
     * Kept so onActivityResult can close the photo popup after the camera or gallery returns.
     */
    private PopupWindow pw;
    private File temp1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed and the window alpha restored to 1.0 for any result code, including
        // a cancelled pick.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            MyUtils.setBackgroundAlpha(1.0f, mContext);
        }

        // Only successful results are processed. Exceptions from reading or uploading the image
        // are printed instead of propagating out of this callback.
        if (resultCode == FragmentActivity.RESULT_OK) {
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
        // Balances the registration done in initFbi.
        EventBus.getDefault().unregister(this);
    }

    Uri photoUri;
    /**
     * Slot index from the latest img_choose event. upload copies it when the request starts.
     */
    private int imgPosition;
    /**
     * Name used for the uploaded file. takePhoto replaces it with the current time in milliseconds
     * plus ".jpg" for each camera shot.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

}
