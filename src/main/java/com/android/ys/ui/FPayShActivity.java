/*
 * Shows one finance payment or receipt record for review, and lets the user approve or reject it
 * with a remark. initView reads the record id and an optional title from the launching Intent,
 * wires the click and pull-to-refresh listeners, and triggers the first load. requestData fetches
 * the detail by id, and responseData fills the text views, status badges, voucher image grid and
 * bottom action bar. The agree and refuse buttons both pass through onClick, which requires a
 * non-empty remark before requestShData sends the decision for the same id.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.adapter.ImgAdapter;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.AddressBean;
import com.android.ys.bean.GhsBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.ui.weight.GrideViewHeight;
import com.android.ys.utils.DateUtils;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
import com.android.ys.utils.SwipeRefreshUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class FPayShActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvBh;
    TextView mTvStatus;
    TextView mTvType;
    TextView mTvClient;
    TextView mTvProjcet;
    TextView mTvPrice;
    TextView mTvPayPrice;
    TextView mTvPayDate;
    TextView mTvTjDate;
    TextView mTvRemark;
    TextView mTvShRemark;
    GrideViewHeight mGvImg;
    SwipeRefreshLayout swipe;
    EditText mEtShRemark;
    TextView mTvAgree;
    TextView mTvRefuse;
    LinearLayout mLlBottom;
    TextView mTvDkDate;
    ImageView mIvRight;
    RelativeLayout mRlTop;
    /**
     * Set from the Intent in initView. If the extra is missing it becomes null, and the requests
     * then send the text null, because id + "" turns null into that string.
     */
    private String id = "";
    private String title = "";
    /**
     * Kept as a field so the menu's item listener can dismiss the popup it belongs to. It is
     * assigned from initCwPw's return value, before the user can tap any item.
     */
    private PopupWindow popupWindow;
    /**
     * The labels and icons are paired by index, and the menu's click handler acts on the item
     * position, so both arrays must keep the same length and order.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3,
            R.mipmap.bg_cw4, R.mipmap.bg_cw5};
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_fpay_sh);
    }

    @Override
    protected void initView() {
        // mContext is assigned first because the refresh setup, the dialogs and the requests all
        // pass it on.
        mContext = this;
        // These extras are read here, and initView uses the bound view fields right after, so it
        // relies on view binding having already run.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // With no title extra, or an empty one, a fixed default heading is shown instead.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("审核收款");
        } else {
            mTvTitle.setText(title);
        }
        mLlBack.setOnClickListener(this);
        mTvRefuse.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRight.setImageResource(R.mipmap.dian);
        // Each pull reloads the whole detail through the same requestData call used at start.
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
     * RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
     * activity's lifecycle. In the error handler only error code 401 gets a response, a login
     * dialog.
     */
    private void requestData() {
        RxHttp.get("https://api.example/v2/logistics/finance/payAndReceiptFinanceDetail")
                .add("id", id + "")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);

                }, (OnError) info -> {
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    }
                });
    }

    /**
     * Parses the detail JSON. When the code is 0, it writes each value into its labelled view. Any
     * other code shows the server message and leaves the views unchanged.
     */
    private void responseData(String json) {
        GhsBean1 tBean = JSONUtil.fromJson(json, GhsBean1.class);
        if (tBean.getCode() == 0) {
            GhsBean1.DataBean data = tBean.getData();
            mTvBh.setText("编号：" + data.getId());
            mTvStatus.setText(data.getStatusText());
            mTvType.setText(data.getTradeTypeText());
            mTvClient.setText("客户：" + data.getName());
            mTvProjcet.setText("项目：" + data.getItemName());
            mTvPrice.setText("金额：" + data.getAmount() + "元");
            mTvPayPrice.setText("付款方式：" + data.getFundTypeText());
            // Each of the three timestamps is parsed with Long.valueOf and formatted with the same
            // yyyy-MM-dd HH:mm:ss pattern.
            mTvDkDate.setText("打款时间：" + DateUtils.getLongToDate(Long.valueOf(data.getTradeTimeLong()), "yyyy-MM-dd HH:mm:ss"));
            mTvPayDate.setText("入款日期：" + DateUtils.getLongToDate(Long.valueOf(data.getVerifyTimeLong()), "yyyy-MM-dd HH:mm:ss"));
            mTvTjDate.setText("提交日期：" + DateUtils.getLongToDate(Long.valueOf(data.getCreateTimeLong()), "yyyy-MM-dd HH:mm:ss"));
            mTvRemark.setText("备注：" + data.getRemarks());
            // Status 2 gets the blue badge and status 1 the gray one. Every other value, for
            // example 0 or an unknown code, falls through to red.
            if (data.getStatus() == 2) {
                mTvStatus.setBackgroundResource(R.drawable.bg_blue_btn);
            } else if (data.getStatus() == 1) {
                mTvStatus.setBackgroundResource(R.drawable.bg_gray_yj);
            } else {
                mTvStatus.setBackgroundResource(R.drawable.bg_red_btn);
            }
            // Only trade type 6 changes the type badge. Other types keep the background set in the
            // layout.
            if (data.getTradeType() == 6) {
                mTvType.setBackgroundResource(R.drawable.bg_gray_yj);
            }
            // Tapping any image opens PhotoActivity with the whole voucher list and the flag
            // "more". The tapped position is not passed on.
            mGvImg.setAdapter(new ImgAdapter(mContext, data.getVoucherList(), "show"));
            mGvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    // The cast requires the voucher list to be an ArrayList at runtime. Any other
                    // List type would throw ClassCastException when an image is tapped.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) data.getVoucherList());
                    intent.putExtra("flag", "more");
                    startActivity(intent);
                }
            });
            // Operate type "1" hides the action bar and the remark input, and removes the swipe
            // area's bottom margin so it fills the space the bar used. The review-remark label
            // then shows the record's remarks. Any other value shows the bar and the input.
            if ("1".equals(data.getOperateType())) {
                mLlBottom.setVisibility(View.GONE);
                // The margin is changed on the params object and then set back on the view, so the
                // new layout takes effect.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swipe.getLayoutParams();
                layoutParams.bottomMargin = 0;
                swipe.setLayoutParams(layoutParams);
                mEtShRemark.setVisibility(View.GONE);
                mTvShRemark.setText("审核备注：" + data.getRemarks());
            } else {
                mLlBottom.setVisibility(View.VISIBLE);
                mEtShRemark.setVisibility(View.VISIBLE);
                mTvShRemark.setText("审核备注");
            }
        } else {
            Tip.show(tBean.getMsg());
        }
    }

    @Override
    public void onClick(View v) {
        // Refuse and agree share one rule: the trimmed remark must not be empty, so a remark of
        // only spaces is rejected before any request is sent.
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_refuse:
                if (TextUtils.isEmpty(mEtShRemark.getText().toString().trim())) {
                    Tip.show("请输入审核备注");
                    return;
                }
                // The decision type is sent as a string: "2" for refuse and "1" for agree.
                requestShData("2");
                break;
            case R.id.tv_agree:
                if (TextUtils.isEmpty(mEtShRemark.getText().toString().trim())) {
                    Tip.show("请输入审核备注");
                    return;
                }
                requestShData("1");
                break;
            case R.id.iv_right:
                // Here data is the menu-label array field, not the record from responseData.
                // Positions 1, 2 and 3 open FCrzActivity, FTiaozActivity and FinanceListActivity.
                // Positions 0 and 4 only close the popup.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mRlTop, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();// 关闭
                        }
                        if (position == 1) {
                            Intent intent = new Intent(mContext, FCrzActivity.class);
                            startActivity(intent);
                        }
                        if (position == 2) {
                            Intent intent = new Intent(mContext, FTiaozActivity.class);
                            startActivity(intent);
                        }
                        if (position == 3) {
                            Intent intent = new Intent(mContext, FinanceListActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Submits the review decision: type "1" approves and "2" rejects, with the trimmed remark.
     * Success and failure both show the server message, and the detail is not reloaded afterwards.
     * A parse failure shows data_error, and dismissLoading runs in every case via finally. Network
     * errors are logged and shown to the user.
     */
    private void requestShData(String type) {
        RxHttp.get("https://api.example/v2/logistics/finance/checkFinance")
                .add("id", id + "")
                .add("type", type + "")
                .add("remarks", mEtShRemark.getText().toString().trim())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    AddressBean tBean = null;
                    try {
                        tBean = JSONUtil.fromJson(s, AddressBean.class, mContext);
                        if (tBean.getCode() == 0) {
                            Tip.show(tBean.getMsg());
                        } else {
                            Tip.show(tBean.getMsg());
                        }
                    } catch (Exception e) {
                        Tip.show(getString(R.string.data_error));
                    } finally {
                        dismissLoading();
                    }
                }, e -> {
                    Log.e("TAG", e.toString());
                    dismissLoading();
                    Tip.show("提交失败，请重试");
                });
    }
}
