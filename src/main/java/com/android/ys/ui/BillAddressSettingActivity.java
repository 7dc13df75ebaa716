/*
 * Lets the user manage the pickup QR codes of one site as a list of product rows, each with a
 * product type, factory, packaging, model and two QR code slots. Row data lives in `list`, which
 * BillAdapter renders; the adapter's taps arrive as FlagBean events over EventBus, and
 * onMessageEvent dispatches them by flag string, storing the row and slot indexes in
 * selectPosition and childPosition. Choices come back through popup callbacks or onActivityResult,
 * which write into the row at selectPosition, so that index must still name the same row when the
 * result arrives. Saves and deletes go through the presenter, and the success callbacks reload the
 * whole list with siteQrcodeList.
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

public class BillAddressSettingActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView, View.OnClickListener {
    LinearLayout mLlback;
    TextView mTvTitle;
    ListViewHeight mLvList;
    Button mBtnAdd;
    SwipeRefreshLayout swipe;


    private PopupWindow popupWindow;

    private BillAdapter adapter;
    private List<UniversalBean.UniversalData> list = new ArrayList<>();
    /**
     * Row index taken from the latest adapter event; popup callbacks, dialog callbacks and
     * onActivityResult all read it later to know which row to update.
     */
    private int selectPosition;
    private Uri photoUri;
    /**
     * Name of the camera output file under the external storage root; it is replaced with a new
     * timestamp each time a picked image is uploaded from tv_save1.
     */
    private String filename1 = System.currentTimeMillis() + ".jpg";
    /**
     * Index of the QR code slot inside the selected row's qrcodeList; rows are kept at two slots,
     * so it is normally 0 or 1.
     */
    private int childPosition;

    private MyDialogDefault1 dialogDefault1;
    private String siteId;
    /**
     * Product types with their categories; used for the default type of new rows, the type popup
     * and the packaging popup.
     */
    private List<UniversalBean1.UniversalData> mProTypeData;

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
        mContext = this;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Product types arrive asynchronously. Until productType() runs, mProTypeData is null: new
        // rows get no default type, and ll_type and ll_bz taps are ignored.
        presenter.productType();
        // siteId is sent with every list load, upload and save, so it must be present in the
        // launching intent.
        mTvTitle.setText(getIntent().getStringExtra("remarkName"));
        siteId = getIntent().getStringExtra("siteId");
        mLlback.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        adapter = new BillAdapter(mContext);
        mLvList.setAdapter(adapter);

        //刷新
        SwipeRefreshUtil.setSiwpeLayout(swipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the rows from the server, discarding any unsaved edits
                // held in `list`.
                SwipeRefreshUtil.setSiwpeRefresh(swipe);
                presenter.siteQrcodeList(siteId);
            }
        });
        presenter.siteQrcodeList(siteId);
    }

    /**
     * The Add button shows only while there are fewer than three rows: with two rows it stays
     * visible, and the tap that adds a third hides it.
     */
    private void setButtonVisibilyOrGone() {
        if (list.size() < 3) {
            mBtnAdd.setVisibility(View.VISIBLE);
        } else {
            mBtnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.btn_add:
                // A new row gets two empty QR code slots, the same count setListData pads server
                // rows to, so childPosition 0 and 1 are valid for it.
                UniversalBean.UniversalData dat = new UniversalBean.UniversalData(1);
                dat.qrcodeList.add(new UniversalBean.UniversalData(1, 0));
                dat.qrcodeList.add(new UniversalBean.UniversalData(1, 0));
                // Defaults the row to the first product type when types have loaded; otherwise
                // ptId stays unset and ll_cj and ll_bz refuse to open until a type is chosen.
                if (mProTypeData != null && mProTypeData.size() > 0) {
                    dat.ptId = mProTypeData.get(0).ptId;
                    dat.ptName = mProTypeData.get(0).name;
                }
                list.add(dat);
                adapter.setData(list);
                // Called after the add so the count includes the new row.
                setButtonVisibilyOrGone();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        // Set for every flag before dispatch; the branches below and any later callback read this
        // row.
        selectPosition = bean.getPisition();
        if ("ll_type".equals(bean.getFlag())) {
            if (mProTypeData == null) {
                return;
            }
            // Changing the type clears factory, packaging and model, because the factory picker is
            // filtered by the type and the model picker by type, packaging and factory, so earlier
            // choices would no longer match.
            popupWindow = PwUtils.initPw1(mContext, mLvList, mProTypeData, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    list.get(selectPosition).ptId = mProTypeData.get(position1).ptId;
                    list.get(selectPosition).ptName = mProTypeData.get(position1).name;

                    list.get(selectPosition).factoryOrgId = 0;
                    list.get(selectPosition).factoryOrgName = "";

                    list.get(selectPosition).pcId2 = 0;
                    list.get(selectPosition).catName2 = "";

                    list.get(selectPosition).pfId = 0;
                    list.get(selectPosition).modelName = "";
                    list.get(selectPosition).brandName = "";
                    adapter.setData(list);
                }
            }, 0);
        }
        // Opens the factory picker filtered by the row's product type; its answer is handled in
        // onActivityResult under resultCode 209.
        if ("ll_cj".equals(bean.getFlag())) {
            if (list.get(selectPosition).ptId == 0) {
                Tip.show("请选择产品类型");
                return;
            }
            Intent intent = new Intent(mContext, SelectClientActivity.class);
            intent.putExtra("flag", "factory");
            intent.putExtra("productTypeId", "" + list.get(selectPosition).ptId);
            startActivityForResult(intent, 209);
        }
        if ("ll_bz".equals(bean.getFlag())) {
            if (list.get(selectPosition).ptId == 0) {
                Tip.show("请选择类型");
                return;
            }
            if (mProTypeData == null) {
                return;
            }
            // Finds the row's product type and offers the children of its first category as
            // packaging options; a type without categories shows no popup.
            for (int i = 0; i < mProTypeData.size(); i++) {
                if (list.get(selectPosition).ptId == mProTypeData.get(i).ptId) {
                    if (mProTypeData.get(i).categories != null && mProTypeData.get(i).categories.size() > 0) {
                        final List<UniversalBean1.UniversalData> childrenBean = mProTypeData.get(i).categories.get(0).children;
                        popupWindow = PwUtils.initPw1(mContext, mLvList, childrenBean, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                // A new packaging clears only the model, since the model depends
                                // on packaging while the factory does not.
                                list.get(selectPosition).pcId2 = childrenBean.get(position1).pcId;
                                list.get(selectPosition).catName2 = childrenBean.get(position1).catName;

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
        // The model picker needs factory, packaging and type, all sent as strings; its answer
        // comes back under resultCode 210.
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
            intent.putExtra("pcId", "" + list.get(selectPosition).pcId2);
            intent.putExtra("productTypeId", "" + list.get(selectPosition).ptId);
            intent.putExtra("factoryId", "" + list.get(selectPosition).factoryOrgId);
            startActivityForResult(intent, 210);
        }
        // A slot without a qrcodeUrl goes straight to the photo chooser; a slot with one shows its
        // locally downloaded image (qrcodeUrlImg, filled by imageRead), from which the user can
        // replace it or open it full screen.
        if ("iv_img".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            if (TextUtils.isEmpty(list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrl)) {
                //不存在二维码
                setPhoto();
            } else {
                //存在图片
                MyDialogThm thm = new MyDialogThm(mContext, list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrlImg);
                thm.show();
                thm.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String RealName) {
                        setPhoto();
                    }

                    @Override
                    public void OnImageViewClick(String RealName) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("img", RealName);
                        startActivity(intent);
                    }
                });
            }
        }
        // Only one row is in edit mode at a time: every isCheck is cleared before the chosen row
        // is set.
        if ("tv_edit".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();

            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            list.get(selectPosition).isCheck = true;
            adapter.setPosition(list, selectPosition, childPosition);
        }
        // Leaving edit mode clears isCheck on all rows, while the adapter still gets the indexes
        // of the row and slot tapped.
        if ("tv_back".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();

            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            adapter.setPosition(list, selectPosition, childPosition);

        }
        // temp holds a file chosen in doPhoto; when it is null the slot's existing qrcodeUrl is
        // saved with the row's model, and otherwise the file is uploaded under a fresh timestamped
        // name with an empty URL.
        if ("tv_save1".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            if (list.get(selectPosition).qrcodeList.get(childPosition).temp == null) {
                //没有上传图片
                presenter.orgSiteUploadQrCode(siteId, list.get(selectPosition).qrcodeList.get(childPosition).osqId, list.get(selectPosition).pfId, list.get(selectPosition).qrcodeList.get(childPosition).qrcodeUrl,childPosition);
            } else {
                // 上传图片
                filename1 = System.currentTimeMillis() + ".jpg";
                presenter.orgSiteUploadQrCode(mContext, list.get(selectPosition).qrcodeList.get(childPosition).temp, filename1, siteId, list.get(selectPosition).qrcodeList.get(childPosition).osqId, list.get(selectPosition).pfId, "", childPosition);
            }
        }
        if ("tv_clear".equals(bean.getFlag())) {
            selectPosition = bean.getPisition();
            childPosition = bean.getPisition1();
            //删除图片
            dialogDefault1 = new MyDialogDefault1(mContext, "确定删除此提货码？");
            dialogDefault1.show();
            dialogDefault1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String RealName) {
                    presenter.qrcodeSiteDelete(list.get(selectPosition).qrcodeList.get(childPosition).osqId);
                }
            });

        }
        if ("is_default".equals(bean.getFlag())) {
            // Uses the event's own id rather than a row from `list`.
            presenter.updateDefault1(bean.getId1());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so events stop reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a popup with camera and gallery choices. On Android M and later the camera path first
     * checks the camera permission; if it is missing, camera and storage permissions are requested
     * under code 222 and that tap does not take a photo.
     */
    private void setPhoto() {//是否有存储权限，没有则申请
        popupWindow = PwUtils.initSelectPhoto(mContext, mLvList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BillAddressSettingActivity.this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                222);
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

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    private void pickPhoto() {
        Intent intent = new Intent();
        // Before KitKat the generic content picker is used; later versions pick straight from the
        // media store's external images. Both return under request code 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // if you want image and video: "image/* video/*"
        }
        startActivityForResult(intent, 1002);
    }

    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The URI is kept in a field because doPhoto reads the captured image for request 1001
            // from photoUri, not from the result intent.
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
        // On RESULT_OK the chooser popup is closed and the window's background alpha is restored
        // to 1.0; any exception while reading the photo is only printed, leaving the slot's temp
        // unchanged.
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
        // The factory picker answers with result code 209 and extras id and nameShort. An empty id
        // becomes 0 ("" gives 0, "15" gives 15). A new factory clears packaging and model, as the
        // model list depends on it.
        if (resultCode == 209 && data != null) {
            Log.e("TAG", data.getStringExtra("id"));
            list.get(selectPosition).factoryOrgName = data.getStringExtra("nameShort");
            list.get(selectPosition).factoryOrgId = Integer.parseInt(TextUtils.isEmpty(data.getStringExtra("id")) ? "0" : data.getStringExtra("id"));

            list.get(selectPosition).pcId2 = 0;
            list.get(selectPosition).catName2 = "";

            list.get(selectPosition).pfId = 0;
            list.get(selectPosition).modelName = "";
            list.get(selectPosition).brandName = "";
            adapter.setData(list);
        }
        // The model picker answers with result code 210; pfId is parsed with Integer.parseInt, so
        // a missing or non-numeric value throws here.
        if (resultCode == 210 && data != null) {
            list.get(selectPosition).modelName = data.getStringExtra("modelName");
            list.get(selectPosition).brandName = data.getStringExtra("brand");
            list.get(selectPosition).pfId = Integer.parseInt(data.getStringExtra("pfId"));
            adapter.setData(list);
        }
    }

    /**
     * Turns the chosen image into a file on the selected slot's temp, which tv_save1 uploads
     * later; gallery picks (1002) take the URI from the result intent, camera shots (1001) take it
     * from photoUri set in takePhoto.
     */
    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            if (data == null) {
                Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
                return;
            }
            photoUri = data.getData();
            list.get(selectPosition).qrcodeList.get(childPosition).temp = PwUtils.getFile(photoUri, mContext);
            adapter.setData(list);
        }
        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            list.get(selectPosition).qrcodeList.get(childPosition).temp = PwUtils.getFile(photoUri, mContext);
            adapter.setData(list);
        }
    }


    @Override
    public void showMessage(String msg) {

    }



    /**
     * Any successful save reloads the whole list so rows reflect the server's state.
     */
    @Override
    public void setSuccessData(UniversalBean bean) {
        Tip.show("操作成功");
        presenter.siteQrcodeList(siteId);
    }

    @Override
    public void setUpdateData(UniversalBean bean) {

    }

    @Override
    public void setSuccessData(String data) {

    }

    @Override
    public void setSuccessImgData(String data) {
        Tip.show("操作成功");
        presenter.siteQrcodeList(siteId);
    }

    @Override
    public void setListData(UniversalBean bean) {
        // The old list is cleared and then replaced by the server rows, so the adapter gets the
        // new list object through setData below.
        list.clear();
        list = bean.rows;
        // With no rows on the server a single placeholder row with two empty slots is shown,
        // defaulting to the first product type if types have loaded.
        if (list.size() == 0) {
            UniversalBean.UniversalData dat = new UniversalBean.UniversalData(1);
            dat.qrcodeList.add(new UniversalBean.UniversalData(1, 0));
            dat.qrcodeList.add(new UniversalBean.UniversalData(1, 0));
            list.add(dat);
            if (mProTypeData != null && mProTypeData.size() > 0) {
                list.get(0).ptId = mProTypeData.get(0).ptId;
                list.get(0).ptName = mProTypeData.get(0).name;
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Rows with one slot are padded to two, keeping the existing code in its place:
                // location 0 gets the empty slot appended after it, any other location gets it
                // inserted in front, so a lone slot with location 1 becomes [empty, existing].
                // Rows with no slots stay empty.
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
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).qrcodeList.size(); j++) {
                    if (!TextUtils.isEmpty(list.get(i).qrcodeList.get(j).qrcodeUrl)) {
                        // Each slot with a qrcodeUrl is downloaded to external storage under the
                        // package name, named after the URL plus ".jpg"; the row index i and slot
                        // index j come back through imageRead.
                        presenter.imageRead(list.get(i).qrcodeList.get(j).qrcodeUrl, Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + list.get(i).qrcodeList.get(j).qrcodeUrl + ".jpg", i, j);
                    }
                }
            }
        }
        adapter.setData(list, -1, -1);
        // Run after the rows are in place so the Add button follows the server's row count.
        setButtonVisibilyOrGone();
    }

    /**
     * The second and third arguments are the row and slot indexes passed from setListData, here
     * named from and osqId; the local path is stored for the iv_img preview.
     */
    @Override
    public void imageRead(String filePath, int from, int osqId) {
        list.get(from).qrcodeList.get(osqId).qrcodeUrlImg = filePath;
        adapter.setData(list, -1, -1);
    }

    @Override
    public void getQuotation(UniversalBean bean) {

    }

    @Override
    public void paymentType(UniversalBean bean) {

    }

    @Override
    public void invoiceType(UniversalBean bean) {

    }

    @Override
    public void settlementType(UniversalBean bean) {

    }

    @Override
    public void productType(UniversalBean1 bean) {
        // Only stores the types; rows already shown keep whatever type they had, including none.
        mProTypeData = bean.rows;
    }

    @Override
    public void listTransportSiteTask(UniversalBean bean) {

    }

    @Override
    public void orderBaseInfo(UniversalBean bean) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean bean) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean bean) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean bean) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean bean, int type) {

    }

    @Override
    public void vHisTrack(UniversalBean bean) {

    }

    @Override
    public void getLeadData(String text, String date) {

    }

    @Override
    public void download(String url, String fileName) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void showLoading(String message) {
        // Loading indicators are delegated to the base activity.
        showBaseLoading(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
