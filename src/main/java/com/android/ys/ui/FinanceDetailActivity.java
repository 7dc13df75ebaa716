/*
 * Shows one finance record that the server returns for the id passed in the starting Intent, and
 * offers a popup menu that opens other finance screens. initView sets up the title bar and click
 * handlers, then reads the "id" extra and calls requestData. That method fetches the record
 * asynchronously with RxHttp, tied to the activity's lifecycle by RxLife. responseData parses the
 * JSON into GhsBean1 and writes each field into a TextView bound by the generated ViewBinder.
 * onClick handles the back button and the menu icon, whose popup list rows map to other activities
 * by their position.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.GhsBean1;
import com.android.ys.service.OnError;
import com.android.ys.service.Tip;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.PwUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

//财务明细
public class FinanceDetailActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * These fields are package-private so FinanceDetailActivity$$ViewBinder, in the same package,
     * can assign them directly.
     */
    TextView mTvTitle;
    LinearLayout mLlBack;
    TextView mTvOrderNum;
    TextView mTvCom;
    TextView mTvProduct;
    TextView mTvUnitPrice;
    TextView mTvCount;
    TextView mTvTotal;
    TextView mTvProAddress;
    TextView mTvPro;
    TextView mTvPayType;
    TextView mTvYue;
    TextView mTvRemark;
    TextView mTvDate;
    TextView mTvName;
    ImageView mIvRight;
    RelativeLayout mRlTop;

    private PopupWindow popupWindow;
    /**
     * data and dataIcon are parallel arrays: the label at index n is shown with the icon at index
     * n, and that index is the position onItemClick receives.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_finance_detail);
    }

    @Override
    protected void initView() {
        mContext = this;

        mTvTitle.setText("财务详情");
        mLlBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mIvRight.setImageResource(R.mipmap.dian);

        // The id comes from the starting Intent; "" + id turns it into the String that the query
        // parameter carries.
        String id = getIntent().getStringExtra("id");
        requestData(id);
    }

    private void requestData(String id) {
        RxHttp.get("https://api2.service.example/v2/logistics/finance/financeDetailById")
                .add("id", "" + id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    responseData(s);

                }, (OnError) info -> {
                    // A 401 prompts to log in again. Any other error tells the user loading failed.
                    if (info.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        Tip.show("加载失败");
                    }
                });
    }

    private void responseData(String s) {
        // A code of 0 means success. Any other code shows the server's message and leaves every
        // view as it was.
        GhsBean1 data = JSONUtil.fromJson(s, GhsBean1.class);
        if (data.getCode() != 0) {
            Tip.show(data.getMsg());
            return;
        }

        GhsBean1.DataBean bean = data.getData();
        mTvOrderNum.setText(bean.getOrderNumber() + "");

        // userType picks a fixed label from "1" to "6". Any other value leaves mTvName with
        // whatever text it already had.
        if ("1".equals(bean.getUserType())) {
            mTvName.setText("平台");
        } else if ("2".equals(bean.getUserType())) {
            mTvName.setText("供货商");
        } else if ("3".equals(bean.getUserType())) {
            mTvName.setText("物流公司");
        } else if ("4".equals(bean.getUserType())) {
            mTvName.setText("厂家");
        }else if ("5".equals(bean.getUserType())) {
            mTvName.setText("司机");
        }else if ("6".equals(bean.getUserType())) {
            mTvName.setText("客户");
        }
        mTvCom.setText(bean.getName());

        // Packaging "1" appends 散 and every other value appends 袋. For example, a type name A,
        // brand B, spec C and packaging "2" show "A B C 袋".
        if ("1".equals(bean.getProductPackaging())) {
            mTvProduct.setText(bean.getProductTypeName() + " " + bean.getBrand() + " " +
                    bean.getSpecifications() + " 散");
        } else {
            mTvProduct.setText(bean.getProductTypeName() + " " + bean.getBrand() + " " +
                    bean.getSpecifications() + " 袋");
        }

        // The server values are shown as returned, with only the unit text appended, e.g. 300
        // becomes "300元/吨".
        mTvUnitPrice.setText(bean.getPrice() + "元/吨");

        mTvCount.setText(bean.getTradeNum() + "吨");

        mTvTotal.setText(bean.getAmount() + "元");

        mTvProAddress.setText(bean.getItemAddress());

        mTvPro.setText(bean.getItemName());

        mTvPayType.setText(bean.getFundTypeText());

        mTvYue.setText(bean.getBuyerBalance() + "元");

        mTvRemark.setText(bean.getRemarks());

        mTvDate.setText(bean.getTradeTime());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // A new popup is built on every tap and kept in popupWindow so the item listener
                // can dismiss it before it starts the next screen.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon,
                        mRlTop, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                // Positions 1, 2 and 3 open FCrzActivity, FTiaozActivity and
                                // FinanceListActivity. These match the menu entries at those
                                // indexes in data.
                                if (position == 1) {
                                    Intent intent = new Intent(mContext, FCrzActivity.class);
                                    startActivity(intent);
                                }
                                if (position == 2) {
                                    //调账
                                    Intent intent = new Intent(mContext, FTiaozActivity.class);
                                    startActivity(intent);
                                }
                                if (position == 3) {
                                    //财务明细
                                    Intent intent = new Intent(mContext, FinanceListActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                break;

            case R.id.top_ll_back:
                finish();
                break;


        }
    }
}
