/*
 * Shows one order, identified by the "id" intent extra, as two tabs backed by fragments that each
 * receive the same id, and lets the user edit the order while its status allows. Each onStart
 * fetches the order detail and keeps the data, the customer type and the customer id for later
 * use. The top-right button opens an edit dialog whose address and product buttons launch
 * SelectClientActivity. The choices come back through onActivityResult into fields that the
 * confirm step sends with the new price. A successful edit posts an "update_order" event on the
 * default EventBus.
 */
package com.android.ys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.FlagBean;
import com.android.ys.bean.MyBean;
import com.android.ys.bean.OrdersBean;
import com.android.ys.bean.TabEntity;
import com.android.ys.fragment.OOrderDetailFragment;
import com.android.ys.fragment.OOrderReviewFragment;
import com.android.ys.service.OnError;
import com.android.ys.ui.weight.MyDialogDefault3;
import com.android.ys.ui.weight.MyDialogEditOrder;
import com.android.ys.utils.DialogUtils;
import com.android.ys.utils.JSONUtil;
import com.android.ys.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

public class OrderDetailActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * These views are assigned by OrderDetailActivity$$ViewBinder from the same package, so they
     * stay package-private; they are null before bind and after unbind.
     */
    TextView mTvTitle;
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;
    TextView mTvRight;
    LinearLayout mLlInfor;
    TextView mTvInfor;
    TextView mTvInforContent;
    /**
     * Their count of two sets both the number of tab entities built in initView and the pager's
     * page count.
     */
    private String[] TITLES = {"详情", "总览"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order id used by the detail request and handed to both tab fragments.
     */
    private String id = "";
    private OrdersBean.DataBean mData;
    /**
     * Copied from the detail response and forwarded to SelectClientActivity when choosing an
     * address.
     */
    private String userType = "";
    private String cooUserMainInfoId = "";
    /**
     * Set by onActivityResult from the selection screens and sent with the edit request; they stay
     * empty until a selection returns.
     */
    private String addressId = "";
    private String productInfoId = "";
    private String addressName = "";
    private String productInfoName = "";
    /**
     * Kept in a field so onActivityResult can refill and re-show the same dialog after a selection
     * screen closes.
     */
    private MyDialogEditOrder dialogEditOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("订单详情");
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        id = getIntent().getStringExtra("id");
        mLlBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRight.setText("修改订单");
        mTvInforContent.setText("请在30分钟内接单，30分钟后自动拒绝订单");
        mTvInfor.setOnClickListener(this);

        // Clearing first keeps exactly one entry per title instead of appending to entries from an
        // earlier call.
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mVpAttention.setAdapter(new OrderDetailActivity.CouponPagerAdapter(getSupportFragmentManager()));
        mTabAttention.setTabData(mTabEntities);
        // Tab taps move the pager and page swipes move the tab, so both controls stay on the same
        // position.
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpAttention.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mVpAttention.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabAttention.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from a selection screen reloads the order.
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        new Thread() {
            @Override
            public void run() {
                // Goes to the network and writes the response to the cache only when the request
                // succeeds.
                requestData(CacheMode.NETWORK_SUCCESS_WRITE_CACHE);
            }
        }.start();
    }

    /**
     * A response with a nonzero code only shows the server message, leaving mData and the edit
     * button as they were.
     */
    private void requestData(CacheMode cacheMode) {
        RxHttp.get("https://api.orders.example/v2/order/itemOrder/detail")
                .add("id", id)
                .setCacheMode(cacheMode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(rsp -> {
                        OrdersBean orderList = JSONUtil.fromJson(rsp, OrdersBean.class);
                        if (orderList.getCode() != 0) {
                            ToastUtils.showToast(mContext, orderList.getMsg());
                            return;
                        }
                        // Stored before any click can read it; the edit button and the edit
                        // request both depend on it.
                        mData = orderList.getData();
                        // The order can still be edited only before status 3
                        if (mData.getOrderStatus() < 3) {
                            mTvRight.setVisibility(View.VISIBLE);
                        } else {
                            mTvRight.setVisibility(View.GONE);
                        }
                        // Concatenating with "" turns the values into strings, e.g. customer type
                        // 2 becomes "2", for use as intent extras.
                        userType = "" + mData.getCustomerType();
                        cooUserMainInfoId = "" + mData.getCustomerId();
                    }, (OnError) error -> {
                    // Error code 401 opens a login prompt instead of the generic failure toast.
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        ToastUtils.showToast(mContext, "订单详情加载失败，请重试");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_infor:
                mLlInfor.setVisibility(View.GONE);
                break;
            case R.id.tv_top_right:
                // The edit dialog needs tonnage and price from a loaded detail, so it only opens
                // after a successful request.
                if (mData == null) {
                    ToastUtils.showToast(mContext, "订单详情加载失败，请重试");
                    break;
                }
                // The cast drops any fraction, so a tonnage of 12.8 would reach the dialog as 12.
                dialogEditOrder = new MyDialogEditOrder(mContext, (int)mData.getOrderTons(), mData.getTransportPrice());
                dialogEditOrder.show();
                dialogEditOrder.setOnCenterItemClickListener(new MyDialogEditOrder.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(final String price) {
                        // The summary dialog shows the current address and product names with the
                        // entered price. Only its confirm sends the edit, and it reuses the price
                        // captured here.
                        MyDialogDefault3 myDialogDefault3 = new MyDialogDefault3(mContext, addressName, productInfoName, price);
                        myDialogDefault3.show();
                        myDialogDefault3.setOnCenterItemClickListener(new MyDialogDefault3.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(String s) {
                                requestEditOrderData(price);
                            }
                        });
                    }

                    @Override
                    public void OnCenterAddressClick(String s) {
                        Intent intent = new Intent(mContext, SelectClientActivity.class);
                        intent.putExtra("flag", "address");
                        intent.putExtra("type", "add_order");
                        intent.putExtra("cooUserMainInfoId", "" + cooUserMainInfoId);
                        intent.putExtra("userType", userType);
                        // Request code 300 is matched in onActivityResult together with result
                        // code 208.
                        startActivityForResult(intent, 300);
                    }

                    @Override
                    public void OnCenterXhClick(String s) {
                        Intent intent = new Intent(mContext, SelectClientActivity.class);
                        intent.putExtra("flag", "xh");
                        intent.putExtra("productPackaging", "" + mData.getProductPackaging());
                        intent.putExtra("productTypeId", "" + mData.getProductTypeId());
                        intent.putExtra("productFactoryId", "" + mData.getProductFactoryId());
                        // onActivityResult handles this selection by its result code 210.
                        startActivityForResult(intent, 210);
                    }
                });
                break;
            default:
        }
    }

    /**
     * Product and address ids are sent as empty strings when nothing was selected. Reaching this
     * call requires the dialog, which opens only when mData is set.
     */
    private void requestEditOrderData(String transportPrice) {
        RxHttp.postForm("https://api.orders.example/v2/order/itemOrder/supplementOrderInfo")
                .add("id", "" + mData.getId())
                .add("productInfoId", productInfoId)
                .add("addressId", addressId)
                .add("transportPrice", transportPrice)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(rsp -> {
                        MyBean myBean = JSONUtil.fromJson(rsp, MyBean.class);
                        if (myBean.getCode() != 0) {
                            ToastUtils.showToast(mContext, myBean.getMsg());
                            return;
                        }
                        // Listeners on the default EventBus can refresh on "update_order"; this
                        // activity reloads on its next onStart.
                        EventBus.getDefault().post(new FlagBean("update_order",""));
                    }, (OnError) error -> {
                    if (error.getErrorCode() == 401) {
                        DialogUtils.getLoginDialog(mContext, "请重新登录");
                    } else {
                        ToastUtils.showToast(mContext, "修改订单失败，请重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address results need both request code 300 and result code 208, while the product branch
        // checks only result code 210. Both branches refill the stored dialog and show it again.
        if (requestCode == 300 && resultCode == 208 && data != null) {
            addressId = data.getStringExtra("id");
            addressName = data.getStringExtra("name");
            dialogEditOrder.setData(addressName);
            dialogEditOrder.show();
        } else if (resultCode == 210 && data != null) {
            productInfoId = data.getStringExtra("id");
            productInfoName = data.getStringExtra("name");
            // Passes both names so the dialog keeps the chosen address next to the new product.
            dialogEditOrder.setData(addressName, productInfoName);
            dialogEditOrder.show();
        }
    }

    /**
     * Builds each page on demand from its position and gives it the order id in its arguments.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                // Position 0 is the detail fragment and position 1 the overview fragment, matching
                // the order of TITLES.
                case 0:
                    fragment = new OOrderDetailFragment();
                    bundle.putString("id", id);
                    break;
                case 1:
                    fragment = new OOrderReviewFragment();
                    bundle.putString("id", id);
                    break;
                default:
            }
            // Arguments are set before the fragment is returned, so it can read the id when it is
            // created.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // With two titles the pager holds exactly two pages.
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
