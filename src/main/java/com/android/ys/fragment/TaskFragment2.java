/*
 * Shows the dispatch-task screen: a header grid of status filters with counts, above an
 * always-expanded list of task groups whose rows open a bottom action menu. The filter choice is
 * stored in preferences as a comma-separated code string, so it survives restarts. The header
 * counts load from a network call, and the list loads through the presenter, first from cache and
 * then from the network. A menu choice is turned into the numeric `type` code, which
 * `setDataByFlag` maps to a screen, a call dialog or the photo picker. A picked or captured photo
 * is uploaded through the presenter, and `setSuccessImgData` then links it to the chosen row.
 */
package com.android.ys.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.ys.service.ErrorInfo;
import com.android.ys.R;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.adapter.TaskAdapter;
import com.android.ys.adapter.TaskSearchAdapter;
import com.android.ys.base.BaseMvpFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.TaskBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.OSgfinishActivity;
import com.android.ys.ui.OrderPresenter;
import com.android.ys.ui.OrderView;
import com.android.ys.ui.PhotoActivity;
import com.android.ys.ui.TaskActivity;
import com.android.ys.ui.TransDetailActivity;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.ui.weight.MyDialogEditAddress;
import com.android.ys.ui.weight.MyDialogThm;
import com.android.ys.ui.weight.NestedExpandaleListView;
import com.android.ys.utils.CallUtil;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

/**
 * 发货任务
 */
public class TaskFragment2 extends BaseMvpFragment1<OrderView, OrderPresenter> implements OrderView {


    /**
     * Set in `onAttach`, so it is available before `initView` and `initFbi` inflate views with it.
     */
    private Context mContext;

    /**
     * 任务类型
     */
    private String flag = "";
    /**
     * Inflated from its own layout with no parent and added as the list's header view, so it
     * scrolls with the tasks.
     */
    private GrideViewHeight mGvSearch;
    private TaskSearchAdapter searchAdapter;
    /**
     * Status codes joined with commas, such as "1,7,8,"; an empty string means no filter is saved.
     */
    private String taskStatus = "";
    /**
     * Split form of `taskStatus`. Java's split drops the trailing empty item, so "1,7,8," gives
     * three codes, while "" gives one empty code that matches no filter.
     */
    private String[] taskStatusData;
    /**
     * Six header entries in a fixed order; their indexes are mapped to status codes in the grid
     * click handler and mapped back in `requestHeadData`.
     */
    private List<MyBean> topData = new ArrayList<>();
    private TaskAdapter taskAdapter;
    private NestedExpandaleListView lv_order;
    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;
    /**
     * Last groups given to `setListData`; the child click handler indexes into it by group
     * position.
     */
    private List<UniversalBean.UniversalData> itemList;
    /**
     * Row chosen by the last child click; the menu, `setDataByFlag` and `setSuccessImgData` all
     * read it afterwards.
     */
    private UniversalBean.UniversalData oneChooseData;
    /**
     * Action code from the last menu choice. A menu position with no mapping leaves the earlier
     * value in place.
     */
    private int type = 0;
    private boolean isUpdate = false;
    private ImageView mIvEmpty;
    private RelativeLayout mRlEmpty;
    private SwipeRefreshLayout mSwipeLayout;
    private PopupWindow mPopupWindowDialog;
    /**
     * Kept in a field because the camera result is read in `doPhoto` from this URI, not from the
     * returned intent.
     */
    private Uri photoUri;
    private MyDialogEditAddress myDialogEditAddress;
    private File temp1;
    /**
     * Fixed once per fragment instance, so every camera shot and every upload from this fragment
     * uses the same file name.
     */
    private String filename1 = (System.currentTimeMillis()) + ".jpg";

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Passed to both adapters so they can render for this task type; `getArguments` must be
        // non-null when the fragment is created.
        flag = getArguments().getString("flag");
        // The guard stops a second registration if the view is built again while the fragment
        // still lives; `onDestroy` unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFbi(view);
    }

    private void initFbi(View view) {
        mGvSearch = (GrideViewHeight) LayoutInflater.from(mContext).inflate(R.layout.layout_task_top, null).findViewById(R.id.gv_search);

        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        lv_order = (NestedExpandaleListView) view.findViewById(R.id.lv_order);

        // Added in `initView`, before `initViews` sets the adapter; older ListView versions reject
        // header views added after `setAdapter`.
        lv_order.addHeaderView(mGvSearch);
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    private void initViews() {
        // Restores the saved filter so the header can re-mark its selected entries when the counts
        // arrive.
        taskStatus = SpUtils.getInstance(mContext).getString(SpUtils.TASK_STATUS, "");
        taskStatusData = taskStatus.split(",");
        Log.e("TAG",taskStatus);
        searchAdapter = new TaskSearchAdapter(mContext, flag);
        mGvSearch.setAdapter(searchAdapter);


        mGvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (topData == null) {
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                // Toggles the tapped entry, then rebuilds the whole code string from every
                // selected entry, not only the tapped one.
                topData.get(position).setSelect(!topData.get(position).isSelect());
                // Grid index to status code: 0–2 map to themselves, 3 to 4, 4 to 6 and 5 to both 7
                // and 8. For example, selecting entries 1 and 5 gives "1,7,8,".
                for (int i = 0; i < topData.size(); i++) {
                    if (topData.get(i).isSelect()) {
                        if (i >= 0 && i <= 2) {
                            buffer.append(i + ",");
                        }
                        if (i == 3) {
                            buffer.append("4,");
                        }
                        if (i == 4) {
                            buffer.append("6,");
                        }
                        if (i == 5) {
                            buffer.append("7,8,");
                        }
                    }
                }
                searchAdapter.notifyDataSetChanged();
                taskStatus = buffer.toString();
                taskStatusData = taskStatus.split(",");
                Log.e("TAG", buffer.toString());
                // Saved before the list reload, so the presenter request and later launches both
                // see the new filter.
                SpUtils.getInstance(mContext).save(SpUtils.TASK_STATUS, taskStatus);
                presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });

        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the refresh indicator, then reloads both the header counts and the list
                // from the network.
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
                isUpdate = true;
                requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });

        taskAdapter = new TaskAdapter(mContext, flag);
        lv_order.setAdapter(taskAdapter);

        // Counts come only from the network here; the list below is first filled from cache and
        // then replaced by fresh data.
        requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);

        if (presenter != null) {
            presenter.listCarBySiteAndPf(CacheMode.ONLY_CACHE);
            presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

        initPw();

        lv_order.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a header does not collapse a
                // group that `setListData` expanded.
                return true;
            }
        });
        lv_order.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index `itemList` directly, so it must hold the data
                // the adapter is showing.
                oneChooseData = itemList.get(groupPosition).orderInfos.get(childPosition);
                // The menu entries depend on transportCarStatus and flow. Status 3 matches no
                // branch, so no menu is shown for it.
                if (oneChooseData.transportCarStatus == 0) {
                    if (oneChooseData.flow == 0) {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.task_order_djd));
                    } else {
                        pwLvAdapter.setData(getResources().getStringArray(R.array.task_order_wpc));
                    }
                } else if (oneChooseData.transportCarStatus == 1 || oneChooseData.transportCarStatus == 2) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.task_order_djd));
                } else if (oneChooseData.transportCarStatus >= 4) {
                    pwLvAdapter.setData(getResources().getStringArray(R.array.task_order_finish));
                } else {
                    return true;
                }
                // Shown at the bottom, anchored to any view in this window, with the background
                // dimmed to half alpha; the dismiss listener restores it.
                popupWindow.showAtLocation(mIvEmpty, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                MyUtils.setBackgroundAlpha(0.5f, mContext);
                return true;
            }
        });
    }

    //初始化PopupWindow
    public void initPw() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        listView.setAdapter(pwLvAdapter);

        // Focusable and outside-touchable with a background drawable, so a tap outside or the back
        // key dismisses the menu.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.pw_animion);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //由于弹出popupWindow价格背景为灰色，所以当popupWindow消失时将背景颜色恢复
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        //ListView添加点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tests the same status and flow branches as the child click, because the
                // position only makes sense against the string array shown. Mappings: flow 0, and
                // statuses 1 and 2, give 12, 5, 4, 13, 11; flow non-zero gives 12, 2, 5, 4, 13,
                // 11; status 4 and up gives 12, then 11 for any other position.
                if (oneChooseData.transportCarStatus == 0) {
                    if (oneChooseData.flow == 0) {
                        if (position == 0) {
                            type = 12;
                        }
                        if (position == 1) {
                            type = 5;
                        }
                        if (position == 2) {
                            type = 4;
                        }
                        if (position == 3) {
                            type = 13;
                        }
                        if (position == 4) {
                            type = 11;
                        }
                    } else {
                        if (position == 0) {
                            type = 12;
                        }
                        if (position == 1) {
                            type = 2;
                        }
                        if (position == 2) {
                            type = 5;
                        }
                        if (position == 3) {
                            type = 4;
                        }
                        if (position == 4) {
                            type = 13;
                        }
                        if (position == 5) {
                            type = 11;
                        }
                    }
                } else if (oneChooseData.transportCarStatus == 1 || oneChooseData.transportCarStatus == 2) {
                    if (position == 0) {
                        type = 12;
                    }
                    if (position == 1) {
                        type = 5;
                    }
                    if (position == 2) {
                        type = 4;
                    }
                    if (position == 3) {
                        type = 13;
                    }
                    if (position == 4) {
                        type = 11;
                    }
                } else if (oneChooseData.transportCarStatus >= 4) {
                    if (position == 0) {
                        type = 12;
                    } else {
                        type = 11;
                    }
                }
                // Runs the action before dismissing; the dismiss listener then resets the
                // background alpha.
                setDataByFlag();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void setDataByFlag() {

        // Independent ifs, but `type` holds one value, so at most one branch runs. Only 5, 6, 10,
        // 12, 13 and 14 have branches; other codes start nothing.
        if (type == 5) {
            Intent intent = new Intent(mContext, TaskActivity.class);
            intent.putExtra("flag", "task");
            intent.putExtra("transId", "" + oneChooseData.otcId);
            startActivity(intent);
        }
        if (type == 6) {
            Intent intent = new Intent(mContext, OSgfinishActivity.class);
            intent.putExtra("orderId", "" + oneChooseData.orderId);
            intent.putExtra("otcId", "" + oneChooseData.otcId);
            // Reads the first delivery entry, so that list must not be empty for this row.
            intent.putExtra("otcdstId", "" + oneChooseData.deliverInfoList.get(0).otcdstId);
            intent.putExtra("opcId", "" + oneChooseData.deliverInfoList.get(0).opcId);
            intent.putExtra("pfId", "" + oneChooseData.deliverInfoList.get(0).pfId);
            startActivity(intent);
        }
        if (type == 10) {
            // Opens a two-choice popup anchored to the empty-state image: the first listener takes
            // a photo and the second picks one from the gallery.
            mPopupWindowDialog = PwUtils.initSelectPhoto(mContext, mIvEmpty, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before Android 6 permissions are granted at install time, so the camera
                    // opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int Permission_All = 222;
                        String[] Permissions = {
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        };
                        // Only the camera permission is checked. When it is missing, this tap just
                        // requests all three permissions with code 222 and does not open the
                        // camera; the user must tap again.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), Permissions, Permission_All);
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhoto();
                }
            });
        }
        // Both codes open the transport detail screen for the chosen row, passing its order id and
        // otc id as strings.
        if (type == 12 || type == 14) {
            Intent intent = new Intent(mContext, TransDetailActivity.class);
            intent.putExtra("orderId", "" + oneChooseData.orderId);
            intent.putExtra("otcId", "" + oneChooseData.otcId);
            startActivity(intent);
        }
        if (type == 13) {
            CallUtil.callToDialog(mContext, oneChooseData.driverTel);
        }
    }


    /**
     * 订单头部数量
     */
    private void requestHeadData(CacheMode cacheMode) {
        // Loads the counts for the six header entries, using the caller's cache mode; failures go
        // to the shared error callback.
        RxHttp.get("https://api2.backend.example/v2/order/itemOrder/sendCarTaskListSelect")
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    TaskBean taskBean = JSONUtil.fromJson(s, TaskBean.class);
                    if (taskBean.getCode() == 200) {
                        // The list is rebuilt with every entry unselected, then selection is
                        // re-applied from the saved codes, so a refresh keeps the user's filter.
                        topData.clear();
                        topData.add(new MyBean("未派车" + "(" + taskBean.getData().getUnSendCarNum() + ")", false));
                        topData.add(new MyBean("司机未接" + "(" + taskBean.getData().getUnAssignedCarNum() + ")", false));
                        topData.add(new MyBean("司机已接" + "(" + taskBean.getData().getAssignedCarNum() + ")", false));
                        topData.add(new MyBean("已进厂" + "(" + taskBean.getData().getInFactoryCarNum() + ")", false));
                        topData.add(new MyBean("运输中" + "(" + taskBean.getData().getTransitCarNum() + ")", false));
                        topData.add(new MyBean("已送达" + "(" + taskBean.getData().getCompleteCarNum() + ")", false));
                        // Reverse of the click mapping. With codes ["1","7","8"], entries 1 and 5
                        // are selected, and 5 is set by either 7 or 8.
                        for (int index = 0; index < taskStatusData.length; index++) {
                            if (taskStatusData[index].contains("0")) {
                                topData.get(0).setSelect(true);
                            }
                            if (taskStatusData[index].contains("1")) {
                                topData.get(1).setSelect(true);
                            }
                            if (taskStatusData[index].contains("2")) {
                                topData.get(2).setSelect(true);
                            }
                            if (taskStatusData[index].contains("4")) {
                                topData.get(3).setSelect(true);
                            }
                            if (taskStatusData[index].contains("6")) {
                                topData.get(4).setSelect(true);
                            }
                            if ((taskStatusData[index].contains("7")) || (taskStatusData[index].contains("8"))) {
                                topData.get(5).setSelect(true);
                            }
                        }

                        searchAdapter.setData(topData);
                    } else {
                        // On a non-200 code the old header entries stay, and the server message is
                        // shown.
                        Tip.show(taskBean.getMsg());
                    }
                }, TaskFragment2ErrorCallback.INSTANCE);
    }

    static void _lambda$requestHeadData$1(ErrorInfo error) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean event) {
        // These two events only reload the list; the header counts are left as they are.
        if ("sgfinish_update".equals(event.getFlag()) || "tiaoche_update".equals(event.getFlag())) {
            presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }
        // After a login or a main-screen update, the counts and the list are both reloaded from
        // the network.
        if ("main_update".equals(event.getFlag()) || "login_success".equals(event.getFlag())) {
            requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task2;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in `initView`, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OrderPresenter initPresenter() {
        // Uses `mContext` from `onAttach`, so this relies on the fragment already being attached
        // when the presenter is created.
        return new OrderPresenter(getActivity().getApplication(), mContext);
    }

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
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void imageRead(String filePath, int from) {
        // Shows the image at `filePath` in a dialog. Its center action reopens the photo chooser
        // for the chosen row, and tapping the image opens it full screen.
        MyDialogThm addCardDialog = new MyDialogThm(mContext, filePath);
        addCardDialog.show();
        addCardDialog.setOnCenterItemClickListener(new MyDialogThm.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(String etCode) {
                // The fragment's type field, which setDataByFlag reads.
                TaskFragment2.this.type = 10;
                setDataByFlag();
            }

            @Override
            public void OnImageViewClick(String url) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("img", url);
                startActivity(intent);
            }
        });
    }


    /**
     * 选择图片
     */
    private void pickPhoto() {
        Intent intent1 = new Intent();
        // Before KitKat a generic content picker filtered to images is used; later versions pick
        // straight from the media store. Both answer with request code 1002.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent1.setAction(Intent.ACTION_GET_CONTENT);
            intent1.setType("image/*");
        } else {
            intent1 = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent1.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
        }
        startActivityForResult(intent1, 1002);

    }

    private void takePhoto() {
        //判断内存卡是否可用 可用的话就进行存储操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Points the camera at a file named `filename1` in the external storage root;
            // `doPhoto` reads it back under code 1001.
            photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filename1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//指定图片要保存到的Uri
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(mContext, "内存卡不存在", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes the photo chooser and restores the background; a cancel
        // leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            if (mPopupWindowDialog != null && mPopupWindowDialog.isShowing()) {
                mPopupWindowDialog.dismiss();
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
            try {
                // Any failure while reading or uploading the image is printed and shown to the user.
                doPhoto(requestCode, data);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == 208) {
            if (data != null) {
                myDialogEditAddress.setData(data.getStringExtra("name"), data.getStringExtra("id"));
            }
        }
    }

    private void doPhoto(int requestCode, Intent data) {
        if (requestCode == 1002) {
            // The gallery result has the chosen URI in its data, so without an intent there is
            // nothing to upload.
            if (data == null) {
                Toast.makeText(mContext, " ", Toast.LENGTH_LONG).show();
                return;
            }
            // Overwrites the camera URI field with the gallery URI, so the field always holds the
            // last image source.
            photoUri = data.getData();
            temp1 = PwUtils.getFile(photoUri, mContext);
            Log.e("TAG", photoUri + "--" + temp1 + "---" + filename1);
            // Uploads under `filename1`, not the gallery file's name; a successful upload reaches
            // `setSuccessImgData`.
            presenter.setImg(mContext, temp1, filename1, "goodcode");

        }

        if (requestCode == 1001) {
            Log.e("TAG", "uri-" + photoUri);
            // Uses the saved URI, since the camera intent was given `EXTRA_OUTPUT` and writes the
            // image there.
            temp1 = PwUtils.getFile(photoUri, mContext);
            presenter.setImg(mContext, temp1, filename1, "goodcode");
        }
    }


    @Override
    public void setUpdateData(UniversalBean data) {

        Tip.show("操作成功");
        // A successful update reloads both the counts and the list, so statuses and numbers stay
        // in step.
        requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        if (presenter != null) {
            presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        }

    }

    @Override
    public void setSuccessImgData(String image) {
        // Links the uploaded image to the row chosen last, using its first delivery entry's opc id
        // and its otc id; `oneChooseData` must still be set.
        presenter.uploadQrCode("" + oneChooseData.deliverInfoList.get(0).opcId, image, oneChooseData.otcId);
    }

    @Override
    public void setSuccessData(String image) {

    }


    @Override
    public void setSuccessData(UniversalBean data) {

    }

    @Override
    public void getQuotation(UniversalBean data) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean data, int flag) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean data) {

    }

    @Override
    public void getLeadData(String flag, String data) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void download(String urlPath, String fileName) {

    }


    @Override
    public void orderBaseInfo(UniversalBean data) {

    }

    @Override
    public void productType(UniversalBean1 data) {

    }

    @Override
    public void paymentType(UniversalBean data) {

    }

    @Override
    public void settlementType(UniversalBean data) {

    }

    @Override
    public void invoiceType(UniversalBean data) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean data) {

    }

    @Override
    public void setListData(UniversalBean data) {

        // Stored before the empty check, so child clicks always index the latest rows.
        itemList = data.rows;
        if (itemList != null && itemList.size() > 0) {
            mRlEmpty.setVisibility(View.GONE);
            taskAdapter.setData(itemList);
            // Expands every group after new data, because group clicks are consumed and cannot
            // expand them.
            for (int i = 0; i < taskAdapter.getGroupCount(); i++) {
                lv_order.expandGroup(i);
            }
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
            // Clears the adapter so stale rows are not shown under the empty placeholder.
            taskAdapter.setData(null);
        }
    }

    @Override
    public void vHisTrack(UniversalBean data) {
    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean data) {
    }

    @Override
    public void listTransportSiteTask(UniversalBean data) {
    }


}
