/*
 * Shows a two-tab screen for finding a driver for one order. initView reads the order, customer
 * and address ids from the launching intent and builds one tab entry per title. It also gives the
 * pager an adapter that creates a SearchDriverFragment for each page, passing those ids and a page
 * type. Tab clicks move the pager and pager swipes move the tab, so the two stay on the same
 * index.
 */
package com.android.ys.ui;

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
import com.android.ys.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 找车司机
 *
 */

public class SearchDriverActivity extends BaseActivity1 {

    /**
     * These four views are assigned by SearchDriverActivity$$ViewBinder and are null before bind
     * and after unbind.
     */
    TextView mTvTitle;
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;

    private String orderId;//订单id
    private String customerId;//客户id
    private String addressId;//地址id
    /**
     * The tab titles; their count also sets the pager's page count through getCount.
     */
    private String[] TITLES = {"当前订单", "历史司机"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_search_driver);
    }

    @Override
    protected void initView() {
        mContext = this;
        mTvTitle.setText("找车司机");
        // Any of these extras is null if the intent lacks it. Each value is passed unchanged into
        // every page's arguments.
        orderId = getIntent().getStringExtra("orderId");
        customerId = getIntent().getStringExtra("customerId");
        addressId = getIntent().getStringExtra("addressId");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clearing first keeps a second initView call from doubling the tabs.
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        //设置适配器
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));

        //绑定
        mTabAttention.setTabData(mTabEntities);
        //点击事件
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click drives the pager; onPageSelected below drives the tab back on a
                // swipe.
                mVpAttention.setCurrentItem(position);//触发页面切换
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //页面选择事件
        mVpAttention.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabAttention.setCurrentTab(position);//触发tab切换
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates the two pages when the pager asks for them. FragmentPagerAdapter looks up an
     * existing fragment for a position before calling getItem, so getItem runs only when no
     * fragment is kept for that position.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {


        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //viewPager 页面title
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        //设置页面
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            Fragment fragment = null;
            // Position 0 gets type "1" and position 1 gets type "2". getCount returns
            // TITLES.length, which is 2, so the pager asks for no other position.
            switch (position) {
                case 0:
                    fragment = new SearchDriverFragment();
                    bundle.putString("type", "1");
                    break;
                case 1:
                    fragment = new SearchDriverFragment();
                    bundle.putString("type", "2");
                    break;
            }
            // Both pages share the same three ids; only type differs between them.
            bundle.putString("orderId", orderId);
            bundle.putString("customerId", customerId);
            bundle.putString("addressId", addressId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        //注意不要父类的destroyItem(container, position,object)的item删除。
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Left empty, so a page leaving the offscreen range stays attached instead of being
         * detached by the superclass.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

}
