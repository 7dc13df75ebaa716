/*
 * Shows one category of messages, chosen by the type argument, in a list whose header holds edit
 * controls; items can be selected and deleted, or all marked read. Setup runs when the fragment
 * first becomes visible: it wires the list, starts the first list request and registers for
 * FlagBean events. Requests go through RxHttp, tied to this fragment's lifecycle, and their
 * results arrive on the main thread. Each successful delete, read-all or refresh event ends by
 * reloading the list through requestData and responseData. The click handlers and callbacks share
 * two pieces of state: isEdit, which is "1" while editing, and mData, the last parsed response.
 */
package com.android.ys.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.MessageAdapter;
import com.android.ys.base.BaseFragment1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MessageBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SwipeRefreshUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MessageFragment extends BaseFragment1 implements View.OnClickListener {
    private Context mContext;
    private View view;
    /**
     * Only ever set to 1 in this fragment, so every request asks for the first page of up to 100
     * messages.
     */
    private int mPage = 1;
    private SwipeRefreshLayout mSwipeLayout;
    private MessageAdapter adapter;
    private XRecyclerView mlv;
    private UniversalBean mData;
    /**
     * Message category taken from the arguments. It is sent as messageType with each list request
     * and matched against event ids, so only the fragment for that category reacts.
     */
    private String type = "";
    /**
     * Holds "1" in edit mode and is empty otherwise. It decides whether item clicks toggle
     * selection and which mode the adapter renders.
     */
    private String isEdit = "";
    RelativeLayout mRlEmpty;
    ImageView mIvEmpty;
    private TextView tv_setting, tv_delete, tv_all, tv_finish, tv_1;
    private LinearLayout ll_top;
    private int flag = 0;

    @Override
    protected int getLayoutId() {
        // No layout id is used here because onCreateView inflates the view directly.
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field because initViews later looks up the list and the
        // refresh layout from it.
        view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_message, null);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initViews();
    }

    public MessageFragment() {
    }

    private void initViews() {
        mlv = (XRecyclerView) view.findViewById(R.id.lv);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        // mIvEmpty is filled by the view binder, so binding must already have happened by this
        // point.
        mIvEmpty.setImageResource(R.mipmap.empty_message);
        adapter = new MessageAdapter(mContext);

        // getArguments() must be non-null here. A missing or empty type falls back to an empty
        // string.
        type = TextUtils.isEmpty(getArguments().getString("type")) ? "" : getArguments().getString("type");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The result is delivered on the main thread, so it cannot arrive before this method
        // returns and the adapter and list below are set up.
        requestData();
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_message_top, null);
        tv_setting = (TextView) v.findViewById(R.id.tv_setting);
        tv_delete = (TextView) v.findViewById(R.id.tv_delete);
        tv_all = (TextView) v.findViewById(R.id.tv_all);
        tv_finish = (TextView) v.findViewById(R.id.tv_finish);
        tv_1 = (TextView) v.findViewById(R.id.tv_1);
        ll_top = (LinearLayout) v.findViewById(R.id.ll_top);

        tv_setting.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        // The edit controls sit in a list header rather than in the fragment layout, so they
        // scroll with the messages.
        mlv.addHeaderView(v);
        mlv.setLayoutManager(new LinearLayoutManager(mContext));
        // The list's own pull-to-refresh and load-more are off, so refreshing is done only by the
        // surrounding SwipeRefreshLayout.
        mlv.setLoadingMoreEnabled(false);
        mlv.setPullRefreshEnabled(false);

        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData();
                SwipeRefreshUtil.setSiwpeRefresh(mSwipeLayout);
            }
        });
        mlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int pisition) {
                // Outside edit mode item clicks are ignored. In edit mode the row's selected flag
                // flips and the adapter redraws in edit mode.
                if ("1".equals(isEdit)) {
                    mData.rows.get(pisition).setSelect(!mData.rows.get(pisition).isSelect());
                    adapter.setData(mData.rows, "1");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagBean flagBean) {
        // A message_sx event for this type reloads the list and then posts my_sx for other
        // listeners.
        if ("message_sx".equals(flagBean.getFlag())) {
            if (flagBean.getId().equals(type)) {
                mPage = 1;
                requestData();
                EventBus.getDefault().post(new FlagBean("my_sx", ""));
            }
        }

        if ("message_read".equals(flagBean.getFlag())) {
            if (flagBean.getId().equals(type)) {
                Log.e("TAG", flagBean.getContent() + "-----");
                // Read-all is requested only if at least one loaded row has status 0; for example,
                // statuses 1, 0, 1 set flag to 1. An empty or unloaded list shows a tip instead.
                if (null != mData && null != mData.rows && mData.rows.size() > 0) {
                    flag = 0;
                    for (int i = 0; i < mData.rows.size(); i++) {
                        if (mData.rows.get(i).getStatus() == 0) {
                            flag = 1;
                        }
                    }
                    if (1 == flag) {
                        requestReadData();
                    } else {
                        Tip.show("未发现未读消息");
                    }
                } else {
                    Tip.show("未发现消息");
                }
            }
        }
    }

    private void requestReadData() {
        // Marks every message of this type as read on the server. On code 200 the list reloads and
        // message_read_all is posted. Network errors are dropped without notice, and a response
        // that fails to parse shows the data error tip.
        RxHttp.postJson("https://api2.service.example/message/messagePlatform/readAll")
                .add("receiveDeviceType", type)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    try {
                        MessageBean messageBean = JSONUtil.fromJson(s, MessageBean.class);
                        if (messageBean.getCode() != 200) {
                            Tip.show(messageBean.getMsg());
                        } else {
                            requestData();
                            EventBus.getDefault().post(new FlagBean("message_read_all", ""));
                        }
                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }
                }, (Throwable e) -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initViews.
        EventBus.getDefault().unregister(this);

    }

    private void requestData() {
        RxHttp.postJson("https://api2.service.example/message/messagePlatform/list")
                .add("page", mPage)
                .add("limit", "100")
                .add("messageType", type)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> responseData(s), MessageFragmentErrorCallback.INSTANCE);

    }

    private void responseData(String s) {
        try {
            // Each response replaces mData, so selection flags set on earlier rows are lost on
            // reload.
            mData = JSONUtil.fromJson(s, UniversalBean.class);
            // A non-200 code shows the server message and returns before the list's refresh state
            // is reset.
            if (mData.getCode() != 200) {
                Tip.show(mData.getMsg());
                return;
            }
            if (null != mData.rows && mData.rows.size() > 0) {
                mRlEmpty.setVisibility(View.GONE);
                // Non-empty rows hide the empty view and keep the current mode. Otherwise the
                // adapter is cleared and the empty view is shown.
                adapter.setData(mData.rows, "1".equals(isEdit) ? "1" : "0");

            } else {
                adapter.setData(null, "0");
                mRlEmpty.setVisibility(View.VISIBLE);
            }
            mlv.refreshComplete();
            mlv.loadMoreComplete();
        } catch (Exception e) {
            Tip.show(getString(R.string.data_error));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Entering edit mode hides the setting button and tv_1, shows delete and the top
                // bar, and redraws rows as selectable. tv_finish below reverses each of these
                // steps.
                isEdit = "1";
                tv_setting.setVisibility(View.GONE);
                tv_1.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.VISIBLE);
                adapter.setData(null == mData ? null : mData.rows, "1");
                break;
            case R.id.tv_finish:
                isEdit = "";
                tv_setting.setVisibility(View.VISIBLE);
                tv_1.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
                ll_top.setVisibility(View.GONE);
                adapter.setData(null == mData ? null : mData.rows, "0");
                break;
            case R.id.tv_all:
                isEdit = "1";
                // Select-all needs loaded rows. Without them the click returns with edit mode
                // already set.
                if (null == mData || null == mData.rows) {
                    return;
                }
                for (int i = 0; i < mData.rows.size(); i++) {
                    mData.rows.get(i).setSelect(true);
                }
                adapter.setData(mData.rows, "1");
                break;
            case R.id.tv_delete:
                isEdit = "1";
                // Builds a comma-separated id list with a trailing comma; for example, selected
                // ids 5 and 9 give "5,9,". If nothing is selected, a tip is shown and the method
                // stops.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; mData != null && mData.rows != null && i < mData.rows.size(); i++) {
                    if (mData.rows.get(i).isSelect()) {
                        buffer.append(mData.rows.get(i).id).append(",");
                    }
                }
                if (buffer.length() == 0) {
                    Tip.show("请选择");
                    return;
                }

                // Deletion waits for the dialog's confirm click. The buffer is not changed after
                // this point, so later selection changes don't alter what is deleted.
                MyDialogDefault1 mdd = new MyDialogDefault1(mContext, "确定是要删除消息吗?");
                mdd.show();
                mdd.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(String content) {
                        requestDeleteData(buffer.toString());
                    }
                });
                break;
            default:
                break;

        }
    }

    private void requestDeleteData(String ids) {
        // Sends the ids as a form field. A 200 code reloads the list, other codes show the server
        // message, parse failures show the data error tip, and network errors are ignored.
        RxHttp.postForm("https://api2.service.example/sysUserMessage/delete")
                .add("ids", ids)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    try {
                        MessageBean messageBean = JSONUtil.fromJson(s, MessageBean.class);
                        if (messageBean.getCode() != 200) {
                            Tip.show(messageBean.getMsg());
                        } else {
                            requestData();
                        }
                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    }
                }, (Throwable e) -> {
                });
    }

    static void _lambda$requestData$3(ErrorInfo info) throws Exception {
    }
}
