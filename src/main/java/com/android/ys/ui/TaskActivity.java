/*
 * Shows dispatch tasks as an expandable list of site groups, with a grid of six status chips added
 * as the list header. The selected chips are kept as a comma-separated status code string in
 * SpUtils under TASK_STATUS. Each chip tap rewrites that string and asks the presenter to reload
 * the list, while requestHeadData rebuilds the chips with counts from the server and re-marks them
 * from the same string. Chips and list are each loaded first from cache and then from the network.
 * In "task" mode, choosing a child row asks for confirmation and posts a swap request built from
 * transId and that row's otcId. On success it posts an EventBus event and closes.
 */
package com.android.ys.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.TaskAdapter;
import com.android.ys.adapter.TaskSearchAdapter;
import com.android.ys.base.BaseMvpActivity;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.TaskBean;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.ui.weight.MyDialogDefault1;
import com.android.ys.ui.weight.NestedExpandaleListView;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.SpUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class TaskActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView {
    LinearLayout mLLBack;
    TextView mTvTitle;
    private SwipeRefreshLayout mSwipeLayout;
    private Context mContext;
    private NestedExpandaleListView lv_order;
    private TaskAdapter taskAdapter;
    private TaskSearchAdapter searchAdapter;
    private RelativeLayout mRlEmpty;
    private ImageView mIvEmpty;
    /**
     * Groups from the latest setListData call. Each group's orderInfos are its child rows, and
     * onChildClick indexes into them by group and child position.
     */
    private List<UniversalBean.UniversalData> itemList;
    /**
     * Sent as the id field of the swap request.
     */
    private String transId = "";
    /**
     * "task" makes a child click open the swap confirmation and "paidan" a different confirmation
     * dialog; both adapters also receive this value.
     */
    private String flag = "";
    private String driverId = "";
    private String carId = "";
    private GrideViewHeight mGvSearch;
    /**
     * The six status chips in a fixed order. A chip's index here is what onItemClick maps to
     * status codes and what requestHeadData selects.
     */
    private List<MyBean> topData = new ArrayList<>();
    /**
     * The persisted TASK_STATUS string split on commas, for example "1,7,8," becomes
     * {"1","7","8"}.
     */
    private String[] taskStatusData ;
    private String taskStatus;
    private MyDialogDefault1 default1;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_task);
    }

    @Override
    protected void initView() {
        mContext = this;
        // getStringExtra returns null for an absent extra, replacing the empty-string defaults; a
        // null flag matches neither "task" nor "paidan".
        this.flag = this.getIntent().getStringExtra("flag");
        this.transId = this.getIntent().getStringExtra("transId");
        this.carId = this.getIntent().getStringExtra("carId");
        this.driverId = this.getIntent().getStringExtra("driverId");
        mTvTitle.setText("调度");
        mLLBack.setVisibility(View.VISIBLE);
        mLLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initFbi();
        initViews();
    }




    private void initFbi() {
        // The chip grid comes from a separately inflated layout with no parent, so it can become
        // the list's header and scroll with the rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_top, null);
        mGvSearch = view.findViewById(R.id.gv_search);
        mRlEmpty = this.findViewById(R.id.rl_empty);
        mIvEmpty = this.findViewById(R.id.iv_empty);
        mIvEmpty.setImageResource(R.mipmap.empty_search);
        mSwipeLayout = this.findViewById(R.id.swipe);
        lv_order = this.findViewById(R.id.lv_order);
        // This runs in initFbi before initViews calls setAdapter. On older Android versions,
        // adding a header after setAdapter throws.
        lv_order.addHeaderView(mGvSearch);
    }

    private void initViews() {
        // With no saved value the default "" splits to one empty element, which contains no code,
        // so no chip starts selected.
        taskStatus = SpUtils.getInstance(mContext).getString(SpUtils.TASK_STATUS,"");
        // The click handler splits again after each change. requestHeadData re-applies chip
        // selection from this array.
        taskStatusData = taskStatus.split(",");
        Log.e("TAG",taskStatus);
        searchAdapter = new TaskSearchAdapter(mContext,flag);
        mGvSearch.setAdapter(searchAdapter);

        mGvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (topData == null) return;
                StringBuffer sb = new StringBuffer();
                // Only the tapped chip flips; the loop then rebuilds the whole code string from
                // every chip's current state.
                topData.get(i).setSelect(!topData.get(i).isSelect());
                // Chips 0 to 2 map to codes equal to their index, chip 3 to 4, chip 4 to 6, and
                // chip 5 to both 7 and 8. With chips 1 and 5 selected the result is "1,7,8,".
                for (int j = 0; j < topData.size(); j++) {
                    if (topData.get(j).isSelect()) {
                        if (j >= 0 && j <= 2) {
                            sb.append(j+",");
                        }
                        if (j == 3) {
                            sb.append("4,");
                        }
                        if (j == 4) {
                            sb.append("6,");
                        }
                        if (j == 5) {
                            sb.append("7,8,");
                        }
                    }
                }
                searchAdapter.notifyDataSetChanged();
                taskStatus = sb.toString();
                // split drops the trailing empty string, so "1,7,8," yields three codes. With no
                // chip selected, "" yields a single empty element.
                taskStatusData = taskStatus.split(",");
                Log.e("TAG",sb.toString());
                // Saving the string lets the next launch and requestHeadData restore the same
                // selection.
                SpUtils.getInstance(mContext).save(SpUtils.TASK_STATUS,taskStatus);
                presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });


        //设置下拉刷新
        SwipeRefreshUtil.setSiwpeLayout(mSwipeLayout, mContext, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh refetches both the chip counts and the list from the network.
                requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
                presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });


        taskAdapter = new TaskAdapter(mContext, flag);
        lv_order.setAdapter(taskAdapter);
        // Each request runs first against the cache for an immediate display, then against the
        // network, whose successful response replaces the cached copy and the shown data.
        requestHeadData(CacheMode.ONLY_CACHE);
        requestHeadData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        presenter.listCarBySiteAndPf(CacheMode.ONLY_CACHE);
        presenter.listCarBySiteAndPf(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
        lv_order.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView Group, View child, int
                    i, long l) {
                // Returning true consumes group clicks, so groups cannot be collapsed and stay
                // expanded as setListData left them.
                return true;
            }
        });

        lv_order.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Every child's isCheck is cleared before the tapped row is set, so exactly one
                // row is checked; setData redraws with the new marks.
                for (UniversalBean.UniversalData universalData : itemList) {
                    List<UniversalBean.UniversalData> Data =
                            universalData.orderInfos;
                    for (UniversalBean.UniversalData data1 : Data) {
                        data1.isCheck = false;
                    }
                }
                itemList.get(groupPosition).orderInfos.get(childPosition).isCheck = true;
                taskAdapter.setData(itemList);

                if ("task".equals(flag)) {
                    // The prompt names the group's siteName and the chosen row's plateNo and
                    // driverName.
                    default1 = new MyDialogDefault1(mContext, "确定与" + "(" + itemList.get(groupPosition).siteName + ")"
                            + "(" + itemList.get(groupPosition).orderInfos.get(childPosition).plateNo + ")"
                            + "(" + itemList.get(groupPosition).orderInfos.get(childPosition).driverName + ")"
                            + "进行调换吗？");
                    default1.show();
                    default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String string) {
                            // The chosen row's otcId becomes the swap target; the "" + prefix
                            // turns it into the String that requestTcData expects.
                            requestTcData("" + itemList.get(groupPosition).orderInfos.get(childPosition).otcId);
                        }
                    });
                }
                if ("paidan".equals(flag)) {
                    default1 = new MyDialogDefault1(mContext, "确定要进行派单吗？");
                    default1.show();
                    default1.setOnCenterItemClickListener(new MyDialogDefault1.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(String string) {
                        }
                    });
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    /**
     * 调度
     */
    private void requestHeadData(CacheMode cacheMode) {
        RxHttp
                .get("https://api.logistics.example/v2/order/itemOrder/sendCarTaskListSelect")
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String response) -> {
                    // A non-200 code shows the server message and leaves the current chips
                    // unchanged.
                    TaskBean bean = JSONUtil.fromJson(response, TaskBean.class);
                    if (bean.getCode() != 200) {
                        Tip.show(bean.getMsg());
                        return;
                    }
                    // All six chips are rebuilt unselected, each label carrying its count from the
                    // response.
                    topData.clear();
                    topData.add(new MyBean("未派车(" + bean.getData().getUnSendCarNum() + ")",false));
                    topData.add(new MyBean("司机未接(" + bean.getData().getUnAssignedCarNum() + ")",false));
                    topData.add(new MyBean("司机已接(" + bean.getData().getAssignedCarNum() + ")",false));
                    topData.add(new MyBean("已进厂(" + bean.getData().getInFactoryCarNum() + ")",false));
                    topData.add(new MyBean("运输中(" + bean.getData().getTransitCarNum() + ")",false));
                    topData.add(new MyBean("已送达(" + bean.getData().getCompleteCarNum() + ")",false));

                    // This reverses the mapping in onItemClick with contains. For the codes
                    // {"1","7","8"}, chip 1 is selected by "1" and chip 5 by either "7" or "8".
                    for (int j =0;j<taskStatusData.length;j++){
                        if (taskStatusData[j].contains("0")){
                            topData.get(0).setSelect(true);
                        }
                        if (taskStatusData[j].contains("1")){
                            topData.get(1).setSelect(true);
                        }
                        if (taskStatusData[j].contains("2")){
                            topData.get(2).setSelect(true);
                        }
                        if (taskStatusData[j].contains("4")){
                            topData.get(3).setSelect(true);
                        }
                        if (taskStatusData[j].contains("6")){
                            topData.get(4).setSelect(true);
                        }
                        if (taskStatusData[j].contains("7")||taskStatusData[j].contains("8")){
                            topData.get(5).setSelect(true);
                        }
                    }
                    // The grid picks up the rebuilt chips with their restored selection.
                    searchAdapter.setData(topData);

                }, (OnError) error -> {
                });
    }

    /**
     * Posts transId together with the chosen target id. Errors show a message.
     */
    private void requestTcData(String target) {
        // The remark field is sent empty. RxLife delivers the result on the main thread and ends
        // the subscription with the activity's lifecycle.
        RxHttp
                .postForm("https://api.logistics.example/v2/logistics/sendCarOrder/shuntCar")
                .add("id", transId)
                .add("targetId", target)
                .add("remark", "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String response) -> {
                            responseSuccessData(response);
                        },
                        (Throwable error) -> {
                            // This handler runs only when the request itself fails; a server-side
                            // rejection is handled by responseSuccessData.
                            Tip.show("调换失败，请重试");
                        });
    }

    private void responseSuccessData(String response) {
        // A non-200 code shows the server message and keeps the activity open so another row can
        // be chosen.
        MyBean bean = JSONUtil.fromJson(response, MyBean.class, mContext);
        if (bean.getCode() != 200) {
            Tip.show(bean.getMsg());
            return;
        }
        Tip.show(bean.getMsg());
        // Success broadcasts a "tiaoche_update" FlagBean to any EventBus subscriber, then closes
        // the screen.
        EventBus.getDefault().post(new FlagBean("tiaoche_update", ""));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(getApplication(), mContext);
    }

    /**
     * Of the OrderView callbacks in this class, only setListData has a body.
     */
    @Override
    public void setSuccessData(UniversalBean data) {

    }

    @Override
    public void setSuccessData(String data) {

    }

    @Override
    public void setUpdateData(UniversalBean data) {

    }

    @Override
    public void setListData(UniversalBean data) {

        // A non-empty rows list hides the empty view and fills the adapter. A null or empty list
        // shows the empty view and clears the adapter with null.
        itemList = data.rows;
        if (itemList != null && itemList.size() > 0) {
            mRlEmpty.setVisibility(View.GONE);

            taskAdapter.setData(itemList);
            // Every group is expanded here, and because group clicks are consumed, all child rows
            // stay visible.
            for (int i = 0; i < taskAdapter.getGroupCount(); i++) {
                lv_order.expandGroup(i);
            }
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
            taskAdapter.setData(null);
        }
    }


    @Override
    public void listTransportSiteTask(UniversalBean univerData) {

    }

    @Override
    public void listOrderByOrgAndSite(UniversalBean univerData, int mFlag) {

    }

    @Override
    public void listTransportOrderSiteInfos(UniversalBean univerData) {

    }

    @Override
    public void getLeadData(String mPhone, String mName) {

    }

    @Override
    public void getQuotation(UniversalBean vid) {

    }

    @Override
    public void settlementType(UniversalBean vid) {

    }

    @Override
    public void invoiceType(UniversalBean vid) {

    }

    @Override
    public void productType(UniversalBean1 vid) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void imageRead(String filePath, int from) {

    }

    @Override
    public void imageRead(String filePath, int from, int osqId) {

    }

    @Override
    public void vHisTrack(UniversalBean univerData) {

    }

    @Override
    public void setSuccessImgData(String data) {

    }

    @Override
    public void logisticListOrderTransportCarInfos(UniversalBean univerData) {

    }

    @Override
    public void orderBaseInfo(UniversalBean univerData) {

    }

    @Override
    public void dealersTransportCarInfo(UniversalBean univerData) {

    }

    @Override
    public void paymentType(UniversalBean vid) {

    }

    @Override
    public void download(String path, String fileName) {

    }
}
