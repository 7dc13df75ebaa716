/*
 * Shows a payment screen with two tabs, one for entering a payment and one for the payment
 * history. A CommonTabLayout and a ViewPager each move the other, so both stay on the same index.
 * Unlike the receipt list, it keeps no date range and posts no events; the pager adapter creates
 * both fragments and passes a flag only to the history page. The top-right icon opens a finance
 * popup menu that starts other screens.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ys.R;
import com.android.ys.base.BaseActivity1;
import com.android.ys.bean.TabEntity;
import com.android.ys.fragment.FPayAddFragment;
import com.android.ys.fragment.FPayListFragment;
import com.android.ys.utils.PwUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 付款
 */

public class FPayActivity extends BaseActivity1 implements View.OnClickListener {
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;

    /**
     * Index 0 is the entry page and index 1 the history page, and getItem's cases follow this
     * order.
     */
    private String[] TITLES = {"付款", "历史列表"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mDialogPosi = 0;

    TextView mTvTitle;
    ImageView mIvRight;

    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3, R.mipmap.bg_cw4, R.mipmap.bg_cw5};
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_fpay);
    }

    @Override
    protected void initView() {
        mContext = this;

        mIvRight.setOnClickListener(this);

        mTvTitle.setText("付款");

        // Back is handled by its own listener, which finishes the activity, so onClick deals only
        // with the right icon.
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Tab
        mTabEntities.clear();
        // Adds one icon-less tab per title. The list is cleared first, so repeated initView calls
        // keep the tab count at two.
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }

        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));

        mTabAttention.setTabData(mTabEntities);
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each listener moves the other widget, so tabs and pages stay on the same index
                // whichever one the user touches.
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
        mVpAttention.setCurrentItem(0);
        mVpAttention.setOffscreenPageLimit(0);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right) {
            // The menu is rebuilt on every tap and kept in the field so the item listener can
            // dismiss it before starting a screen; items 0 and 4 only close the menu.
            popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mIvRight, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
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
        }

    }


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
            // getItem runs only when a page's fragment is first created, and the entry page
            // receives an empty Bundle as its arguments.
            Fragment fragment = null;
            Bundle data = new Bundle();
            switch (position) {
                case 0:

                    fragment = new FPayAddFragment();
                    break;

                case 1:

                    fragment = new FPayListFragment();
                    // The history list receives flag "4" as its only argument.
                    data.putString("flag", "4");
                    break;
            }
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * The empty body keeps the base class from detaching the fragment, so both pages stay
         * attached after the user scrolls away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
