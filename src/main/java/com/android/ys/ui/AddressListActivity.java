/*
 * Lists a customer's addresses, or projects when the "flag" extra is "trans", fetching them in one
 * request whenever the screen resumes, is pulled to refresh, or after a delete or default change
 * succeeds. parseData stores the latest list in mData, which the long-press delete and the popup
 * menu both index by position. Row actions arrive as EventBus FlagBean events; onMessageEvent
 * saves the event in myBean so that a later popup item click can find the chosen row. The
 * subscription registered in initView is released in onDestroy.
 */
package com.android.ys.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.AddressListAdapter;
import com.android.ys.adapter.PwLvAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.FlagBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.MyUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.android.ys.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 地址管理页面
 */
public class AddressListActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * Bottom menu built once in initPw and shown again for each "address_cz" event.
     */
    private PopupWindow popupWindow;
    private PwLvAdapter pwLvAdapter;
    /**
     * Last FlagBean received; its position picks the row in mData when the popup menu's first item
     * is clicked.
     */
    private FlagBean myBean;
    /**
     * Customer id taken from the intent; sent as "id" when listing and as "customId" to the add
     * screen.
     */
    private String id = "";
    private String userType = "";
    private String flag;
    private AddressListAdapter adapter;
    /**
     * Latest list from parseData; stays null until the first response carrying a list is parsed.
     */
    private List<AddressBean.DataBean.ListBean> mData;
    LinearLayout mLlback;
    TextView mTvTitle;
    TextView mTvRight;
    ListView mLv;
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    SwipeRefreshLayout mSwipe;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initView() {
        mContext = this;
        mIvEmpty.setImageResource(R.mipmap.empty_address);
        mLlback.setVisibility(View.VISIBLE);
        // "trans" switches the title and button text to project wording; the value is also
        // forwarded to AddressAddActivity.
        flag = getIntent().getStringExtra("flag");
        if ("trans".equals(flag)) {
            mTvTitle.setText("项目管理");
            mTvRight.setText("新增项目");
        } else {
            mTvTitle.setText("地址管理");
            mTvRight.setText("新增地址");
        }
        id = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        mLlback.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(this);

        adapter = new AddressListAdapter(mContext);
        mLv.setAdapter(adapter);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Long press asks for confirmation, then deletes the row at the pressed position;
        // returning true consumes the event so no ordinary item click follows.
        mLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确定删除？");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String s) {
                        // Guards presses made before any list has loaded.
                        if (mData != null) {
                            requestDeleteData(mData.get(position).getId() + "");
                        }
                    }
                });

                return true;
            }
        });
        // The reload is asynchronous, so setSiwpeRefresh runs right after the request is sent, not
        // after its result arrives.
        SwipeRefreshUtil.setSiwpeLayout(mSwipe, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipe);
            }
        });
        initPw();
    }

    /**
     * Builds the popup menu: a full-width list filled later by onMessageEvent; its dismissal
     * restores the window alpha that showing it lowered.
     */
    public void initPw() {
        View pwview = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_selected_lv, null);
        ListView lv_list = (ListView) pwview.findViewById(R.id.lv_list);
        pwLvAdapter = new PwLvAdapter(mContext);
        lv_list.setAdapter(pwLvAdapter);
        popupWindow = new PopupWindow(pwview, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is set along with focus and outside touch so that a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the dimming applied at 0.5 when the popup was shown.
                MyUtils.setBackgroundAlpha(1f, mContext);
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first row opens project statistics for the selected address; every row,
                // including this one, then closes the popup.
                if (position == 0) {
                    Intent intent = new Intent(mContext, ProjectStatisticActivity.class);
                    intent.putExtra("addressId", "" + mData.get(myBean.getPisition()).getId());
                    intent.putExtra("itemName", "" + mData.get(myBean.getPisition()).getItemName());
                    mContext.startActivity(intent);
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts an update with status "1" for the given id; a zero code toasts success and reloads the
     * list, a nonzero code shows the server message, and transport errors are only logged.
     */
    private void requestDeleteData(String id) {
        RxHttp.postForm("https://api.app.example/v2/info/address/update")
                .add("userType", "" + userType)
                .add("id", id)
                .add("status", "1")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 0) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, "删除成功");
                    requestData();
                }, info -> {
                    Log.e("TAG", info.getMessage());
                });
    }

    /**
     * Asks for page 1 with limit 500, so at most 500 entries are shown and no further pages are
     * fetched. RxLife delivers the result on the main thread and ties it to this activity's
     * lifecycle; only a 401 is handled, by prompting a new login.
     */
    private void requestData() {
        RxHttp.get("https://api.app.example/v2/info/address/list")
                .add("page", "1")
                .add("limit", "500")
                .add("id", "" + id)
                .add("type", "2")
                .add("userType", userType)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> parseData(s), (OnError) (ErrorInfo info) -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    /**
     * Any exception, such as malformed JSON or missing data, ends in the generic data_error toast.
     * A zero-length list is stored in mData, but the adapter is given null and the empty view is
     * shown; for example, three items give the adapter three rows and hide the empty view.
     */
    private void parseData(String s) {
        try {
            AddressBean bean = JSONUtil.fromJson(s, AddressBean.class);
            if (bean.getCode() != 0) {
                ToastUtils.showToast(mContext, bean.getMsg());
                return;
            }
            mData = bean.getData().getList();
            if (mData.size() > 0) {
                adapter.setData(mData);
                mRlEmpty.setVisibility(View.GONE);
            } else {
                adapter.setData(null);
                mRlEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            ToastUtils.showToast(mContext, getString(R.string.data_error));
        }
    }

    /**
     * The right-hand button opens the add screen, passing the customer id, user type and flag it
     * was opened with.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_top_right:
                Intent intent = new Intent(mContext, AddressAddActivity.class);
                intent.putExtra("customId", id);
                intent.putExtra("userType", userType);
                intent.putExtra("flag", flag);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread. Both flags store the event first, so myBean always holds the latest
     * row event. The dialog text uses getId1, while the update request uses getId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean bean) {
        myBean = bean;
        if ("address_default".equals(bean.getFlag())) {
            MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "是否将<" + bean.getId1() + ">设定为默认地址?");
            mdd.show();
            mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(String s) {
                    requestAddressData(bean.getId());
                }
            });
        }
        if ("address_cz".equals(bean.getFlag())) {
            // Fills the popup from the cs_address string array each time, shows it at the bottom
            // of the screen and dims the window to half alpha.
            String[] studis = getResources().getStringArray(R.array.cs_address);
            pwLvAdapter.setData(studis);
            popupWindow.showAtLocation(mLv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            MyUtils.setBackgroundAlpha(0.5f, mContext);
        }
    }

    /**
     * Posts defaultAddress "0" for the given id and reloads the list on success; failures are
     * handled as in requestDeleteData.
     */
    private void requestAddressData(String id) {
        RxHttp.postForm("https://api.app.example/v2/info/address/update")
                .add("userType", "" + userType)
                .add("id", id)
                .add("defaultAddress", "0")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean bean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                    if (bean.getCode() != 0) {
                        ToastUtils.showToast(mContext, bean.getMsg());
                        return;
                    }
                    ToastUtils.showToast(mContext, "操作成功");
                    requestData();
                }, info -> {
                    Log.e("TAG", info.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription registered in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The only place the list is first loaded, so it also refreshes after returning from the
        // add or statistics screens.
        requestData();
    }
}
