/*
 * Screen that edits a list of up to three rows for one cooperation, where each row has a product
 * type, a category, a factory, a model and two image slots. initView loads product types and the
 * row list through the presenter, whose callbacks (setListData, productType, imageRead) fill the
 * shared list and push it to BillAdapter. The adapter reports taps as FlagBean events over
 * EventBus, and onMessageEvent stores the tapped row and slot in selectPosition and childPosition.
 * These positions must stay unchanged until the pickers, the camera and the gallery return to
 * onActivityResult, which writes the result into that same row. Successful saves and deletes
 * reload the whole list from the server.
 */
package com.android.ys.ui;

import android.Manifest;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ys.R;
import com.android.ys.adapter.BillAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.ListViewHeight;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillGhsSettingActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    ListViewHeight mLvList;
    Button mBtnAdd;
    SwipeRefreshLayout swipe;

    private BillAdapter adapter;
    private MyDialogDefault1 dialogDefault1;
    private Uri photoUri;
    private PopupWindow popupWindow;
    /**
     * Rows shown by the adapter; after setListData it is the server's row list itself, and every
     * row is kept at two entries in qrcodeList.
     */
    private List<UniversalBean.UniversalData> list = new ArrayList<>();
    /**
     * Row and image-slot indices of the last tapped item; later results and dialog callbacks write
     * to whatever these hold when they fire.
     */
    private int selectPosition;
    private int childPosition;
    private String cooperationId;
    private String cooOrgId;
    private List<UniversalBean1.UniversalData> mProTypeData;
    /**
     * Name of the camera output file under external storage; it is regenerated before each upload
     * of a picked image, so the next photo gets a new name.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_bill_setting);
    }

    @Override
    protected void initView() {
        // Registration is guarded so a repeated initView does not register twice; onDestroy
        // removes it.
        mContext = this;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // If the product types have not arrived when the row list does, new rows get no default
        // type.
        presenter.productType();
        mTvTitle.setText(getIntent().getStringExtra("remarkName"));
        cooOrgId = getIntent().getStringExtra("cooOrgId");
        cooperationId = getIntent().getStringExtra("cooperationId");
        mLlback.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        adapter = new BillAdapter(mContext);
        mLvList.setAdapter(adapter);
        // Pull-to-refresh reloads the rows for the same cooperOrgId, which replaces all unsaved
        // local edits.
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                presenter.qrcode(cooOrgId);
            }
        });
        presenter.qrcode(cooOrgId);

    }

    /**
     * Shows the add button while there are fewer than three rows; with 2 rows it is visible, and
     * adding a third hides it.
     */
    private void setButtonVisibilyOrGone() {
        //判断是否显示添加按钮
        if (list.size() < 3) {
            mBtnAdd.setVisibility(View.VISIBLE);
        } else {
            mBtnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.btn_add:
                // A new row starts with two empty image slots, matching the two-slot layout that
                // setListData keeps for server rows.
                UniversalBean.UniversalData addItemData = new UniversalBean.UniversalData(1);
                UniversalBean.UniversalData childData1 = new UniversalBean.UniversalData(1, 0);
                UniversalBean.UniversalData childData2 = new UniversalBean.UniversalData(1, 0);
                addItemData.qrcodeList.add(childData1);
                addItemData.qrcodeList.add(childData2);
                if (mProTypeData != null && mProTypeData.size() > 0) {
                    addItemData.ptId = mProTypeData.get(0).ptId;
                    addItemData.ptName = mProTypeData.get(0).name;
                }

                list.add(addItemData);
                adapter.setData(list);
                setButtonVisibilyOrGone();
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views and the list. The flags are distinct, so
     * only one branch acts on each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {

        selectPosition = bean.getPisition();
        if ("ll_type".equals(bean.getFlag())) {
            if (mProTypeData == null) return;

            // Changing the type clears the category, factory, model and brand fields, because
            // those choices were made for the old type.
            popupWindow = PwUtils.initPw1(mContext, mLvList, mProTypeData, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    list.get(selectPosition).ptId = mProTypeData.get(i).ptId;
                    list.get(selectPosition).ptName = mProTypeData.get(i).name;
                    list.get(selectPosition).pcId2 = 0;
                    list.get(selectPosition).catName2 = "";
                    list.get(selectPosition).factoryOrgId = 0;
                    list.get(selectPosition).factoryOrgName = "";
                    list.get(selectPosition).pfId = 0;
                    list.get(selectPosition).modelName = "";
                    list.get(selectPosition).brandName = "";
                    adapter.setData(list);
                }
            }, 0);


        }
        // Opens the factory picker filtered by the row's type; its answer comes back in
        // onActivityResult under result code 209.
        if ("ll_cj".equals(bean.getFlag())) {
            if (list.get(selectPosition).ptId == 0) {
                Tip.show("请选择产品类型");
                return;
            }
            Intent intent = new Intent(mContext, SelectClientActivity.class);
            intent.putExtra("flag", "factory");
            intent.putExtra("productTypeId", list.get(selectPosition).ptId + "");
            startActivityForResult(intent, 209);
        }
        if ("ll_bz".equals(bean.getFlag())) {
            if (list.get(selectPosition).ptId == 0) {
                Tip.show("请选择类型");
                return;
            }
            // Only the children of the first category of the matching type are offered. Picking
            // one clears the model choice, which depends on the category.
            for (int i = 0; mProTypeData != null && i < mProTypeData.size(); i++) {
                if (list.get(selectPosition).ptId == mProTypeData.get(i).ptId) {
                    if (mProTypeData.get(i).categories != null && mProTypeData.get(i).categories.size() > 0) {
                        List<UniversalBean1.UniversalData> childrenBean = mProTypeData.get(i).categories.get(0).children;
                        popupWindow = PwUtils.initPw1(mContext, mLvList, childrenBean, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                list.get(selectPosition).pcId2 = childrenBean.get(i).pcId;
                                list.get(selectPosition).catName2 = childrenBean.get(i).catName;
                                list.get(selectPosition).pfId = 0;
                                list.get(selectPosition).modelName = "";
                                list.get(selectPosition).brandName = "";
                                adapter.setData(list);
                            }
                        }, 0);
                    }
                }
            }
        }
        // The model picker needs both the factory and the category, so each must be chosen first;
        // its answer comes back under result code 210.
        if ("ll_xh".equals(bean.getFlag())) {
            if (list.get(selectPosition).factoryOrgId == 0) {
                Tip.show("请先选择厂家");
                return;
            }
            if (list.get(selectPosition).pcId2 <= 0) {
                Tip.show("请先选择包装");
                return;
            }
            Intent intent = new Intent(mContext, SelectClientActivity.class);
            intent.putExtra("flag", "xh");
            intent.putExtra("pcId", list.get(selectPosition).pcId2 + "");
            intent.putExtra("productTypeId", list.get(selectPosition).ptId + "");
            intent.putExtra("factoryId", list.get(selectPosition).factoryOrgId + "");
            startActivityForResult(intent, 210);
        }
        if ("iv_img".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();

            // An empty slot goes straight to the photo chooser. A filled slot first shows its
            // locally cached image, with options to replace it or view it full screen.
            if (TextUtils.isEmpty(list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrl)) {
                setPhoto();
            } else {
                MyDialogThm dialog = new MyDialogThm(mContext, list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrlImg);
                dialog.show();
                dialog.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String item) {
                        setPhoto();
                    }

                    @Override
                    public void OnImageViewClick(String url) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("img", url);
                        startActivity(intent);
                    }
                });
            }
        }
        if ("tv_edit".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            // Only the tapped row is marked as being edited; tv_back below clears the mark on all
            // rows.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            list.get(selectPosition).isCheck = true;
            adapter.setPosition(list, selectPosition, childPosition);
        }
        if ("tv_back".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            adapter.setPosition(list, selectPosition, childPosition);
        }
        if ("tv_save1".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            Log.e("TAG", "selectPosition--" + selectPosition + "--childPosition" + childPosition);
            // With no newly picked file in temp, only the existing qrcodeUrl is sent again.
            // Otherwise the file is uploaded under a new timestamp name together with the slot's
            // identifiers.
            if (list.get(selectPosition).qrcodeList.get(childPosition).temp == null)
                presenter.setThmImg(mContext, cooperationId, list.get(selectPosition).pfId, list.get(selectPosition).qrcodeList.get(childPosition).ocqId, list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrl, childPosition);
            else {
                filename1 = System.currentTimeMillis() + ".jpg";
                presenter.setThmImg(mContext, list.get(selectPosition).qrcodeList.get(childPosition).temp, filename1, cooperationId, list.get(selectPosition).pfId, list.get(selectPosition).qrcodeList.get(childPosition).ocqId, list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrl, childPosition);
            }
        }
        if ("tv_clear".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            dialogDefault1 = new MyDialogDefault1(mContext, "确定删除此提货码？");
            dialogDefault1.show();
            // The delete runs only after confirmation. The slot is read again inside the callback,
            // so it uses the positions current at that moment.
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String item) {
                    presenter.qrcodeDelete(list.get(selectPosition).qrcodeList.get(childPosition).ocqId);
                }
            });

        }
        if ("is_default".equals(bean.getFlag())) {
            presenter.updateDefault(bean.getId());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Popup with two actions: take a photo with the camera or pick an existing image.
     */
    private void setPhoto() {
        popupWindow = PwUtils.initSelectPhoto(mContext, mLvList, new View.OnClickListener() {// 拍照
            @Override
            public void onClick(View view) {
                // On API 23 and later, a missing camera permission triggers a request for camera
                // and storage access, and the tap returns without opening the camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BillGhsSettingActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                222);
                        return;
                    } else {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
            }
        }, new View.OnClickListener() {// 从相册选取
            @Override
            public void onClick(View view) {
                pickPhoto();

            }
        });
    }

    @Override
    public OrderPresenter initPresenter() {

        return new OrderPresenter(getApplication(), mContext);
    }

    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat a generic image content chooser is used; later versions pick directly from
        // the external image store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, 1002);
    }

    private void takePhoto() {
        // The camera writes to a file named filename1 at the external storage root. Its URI is
        // kept in photoUri because doPhoto reads the capture from that URI.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result first closes the photo popup and restores the window alpha. Exceptions
        // from reading the image are caught and printed, so the activity keeps running.
        if (resultCode == RESULT_OK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                MyUtils.setBackgroundAlpha(1.0f, mContext);
            }


            try {
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The factory result fills the row and resets the category and model, which depend on the
        // factory. A missing or empty id becomes 0, which ll_xh treats as no factory chosen.
        if (resultCode == 209) {
            if (data != null) {
                list.get(selectPosition).factoryOrgName = data.getStringExtra("nameShort");
                list.get(selectPosition).factoryOrgId = Integer.parseInt(TextUtils.isEmpty(data.getStringExtra("id")) ? "0" : data.getStringExtra("id"));
                list.get(selectPosition).pcId2 = 0;
                list.get(selectPosition).catName2 = "";
                list.get(selectPosition).pfId = 0;
                list.get(selectPosition).modelName = "";
                list.get(selectPosition).brandName = "";
                adapter.setData(list);
            }
        }
        if (resultCode == 210) {
            if (data != null) {
                list.get(selectPosition).modelName = data.getStringExtra("modelName");
                list.get(selectPosition).brandName = data.getStringExtra("brand");
                // pfId is parsed without a default, so the picker must return a numeric pfId.
                list.get(selectPosition).pfId = Integer.parseInt(data.getStringExtra("pfId"));
                adapter.setData(list);
            }
        }

    }

    /**
     * The chosen image is stored as a file in the slot's temp field and is only uploaded later by
     * tv_save1. For example, a gallery pick on row 1, slot 0 sets list[1].qrcodeList[0].temp.
     */
    private void doPhoto(int requestCode, Intent data)//对相册返回的（或拍照）的照片进行其他操作。
    {
        if (requestCode == 1002) {
            if (data != null) {
                photoUri = data.getData();
                list.get(selectPosition).qrcodeList.get(childPosition).temp = PwUtils.getFile(photoUri, mContext);
                adapter.setData(list);
                return;
            } else {
                // A gallery result without data leaves the slot unchanged.
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
            }


        }

        //拍了照返回
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            // For a camera result, the file is read from the photoUri saved in takePhoto, since
            // the camera was given an output URI.
            list.get(selectPosition).qrcodeList.get(childPosition).temp = PwUtils.getFile(photoUri, mContext);
            adapter.setData(list);

        }
    }

    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show("操作成功");
        presenter.qrcode(cooOrgId);
    }

    @Override
    public void setSuccessImgData(String message) {
        Tip.show("操作成功");
        presenter.qrcode(cooOrgId);
    }

    /**
     * The presenter passes a message and an image url. After the user confirms, the save for the
     * current slot is sent again with that url instead of the slot's own.
     */
    @Override
    public void getLeadData(String message, String url) {
        dialogDefault1 = new MyDialogDefault1(mContext, message + "\n确定要强制更新吗？");
        dialogDefault1.show();
        dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {

            @Override
            public void OnCenterItemClick(String item) {
                presenter.setThmImg(mContext, cooperationId, list.get(selectPosition).pfId, list.get(selectPosition).qrcodeList.get(childPosition).ocqId, url, childPosition);
            }
        });
    }

    /**
     * Replaces the rows with the server's list. An empty reply produces one blank row with two
     * slots and the first product type as default.
     */
    @Override
    public void setListData(UniversalBean bean) {
        list.clear();
        list = bean.rows;
        if (list.size() == 0) {
            UniversalBean.UniversalData addItemData = new UniversalBean.UniversalData(1);
            UniversalBean.UniversalData childData1 = new UniversalBean.UniversalData(1, 0);
            UniversalBean.UniversalData childData2 = new UniversalBean.UniversalData(1, 0);
            addItemData.qrcodeList.add(childData1);
            addItemData.qrcodeList.add(childData2);
            list.add(addItemData);

            if (mProTypeData != null && mProTypeData.size() > 0) {
                list.get(0).ptId = mProTypeData.get(0).ptId;
                list.get(0).ptName = mProTypeData.get(0).name;
            }
        } else {
            // A row with a single image slot is padded to two. A slot with location 0 stays at
            // index 0 and an empty slot is appended after it; any other location gets an empty
            // slot inserted before it, so it sits at index 1.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).qrcodeList.size() < 2) {
                    if (list.get(i).qrcodeList.size() == 1) {
                        if (list.get(i).qrcodeList.get(0).location == 0) {
                            list.get(i).qrcodeList.add(new UniversalBean.UniversalData());
                        } else {
                            list.get(i).qrcodeList.add(0, new UniversalBean.UniversalData());
                        }
                    }
                }
            }
            // Each slot with a url has its image fetched to externalStorage/packageName/url.jpg.
            // The row and slot indices are passed along, so imageRead can put the local path back
            // on the right slot.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).qrcodeList.size(); j++) {
                    if (!TextUtils.isEmpty(list.get(i).qrcodeList.get(j).qrcodeUrl))
                        presenter.imageRead(list.get(i).qrcodeList.get(j).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" +
                                list.get(i).qrcodeList.get(j).qrcodeUrl + ".jpg", i, j);
                }
            }
        }
        // Calling setData with -1, -1 makes the adapter refresh the list without marking a
        // selected row or slot.
        adapter.setData(list, -1, -1);
        setButtonVisibilyOrGone();
    }

    @Override
    public void vHisTrack(final UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void setSuccessData(String message) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int taskId) {
    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String message) {
        showBaseLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * from and osqId are the row and slot indices passed in setListData. The local file path
     * becomes the slot's display image.
     */
    @Override
    public void imageRead(String filePath, int from, int osqId) {
        list.get(from).qrcodeList.get(osqId).qrcodeUrlImg = filePath;
        adapter.setData(list, -1, -1);

    }

    /**
     * Kept for the type popup, for the default type of new rows and for the category lookup in
     * ll_bz.
     */
    @Override
    public void productType(UniversalBean1 bean) {
        mProTypeData = bean.rows;

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void download(String downloadFileUrl, String fileSaveLocalPath) {

    }
}
