/*
 * Hosts the account adjustment pages as four swipeable pages under a tab bar, with a finance
 * navigation popup on the top-right icon. initView builds one tab per TITLES entry and gives the
 * pager an adapter with the same count. It then links the two, so a tab selection moves the pager
 * and a swipe moves the tab highlight. The adapter creates two add forms and two FPayListFragment
 * lists, and the two lists differ only in their flag argument.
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
import com.android.ys.fragment.FPayListFragment;
import com.android.ys.fragment.FTzAddFragment1;
import com.android.ys.fragment.FTzAddFragment2;
import com.android.ys.utils.PwUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Binds the adjustment screen's title, back button, tab bar, pager and menu icon into
 * FTiaozActivity, and nulls the same five fields in unbind. Each lookup fails with the quoted
 * field name if its id is missing from the layout or its view has another type.
 */
public class FTiaozActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;
    ImageView mIvRight;
    private PopupWindow popupWindow;
    /**
     * The labels and icons are paired by index, and the popup's listener acts on position, so both
     * arrays must keep the same order.
     */
    private String[] data = {"数据", "出入账", "调账", "财务明细", "更多"};
    private Integer[] dataIcon = {R.mipmap.bg_cw1, R.mipmap.bg_cw2, R.mipmap.bg_cw3,
            R.mipmap.bg_cw4, R.mipmap.bg_cw5};
    /**
     * The tab count, the page count and the getItem switch all follow this array. A fifth title
     * without a matching case would leave getItem with a null fragment.
     */
    private String[] TITLES = {"调整", "调账", "调整列表", "调账列表"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mDialogPosi = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ftiaoz);
    }

    @Override
    protected void initView() {
        mContext = this;
        mIvRight.setOnClickListener(this);
        mTvTitle.setText("调账");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing first keeps the tabs from doubling if initView runs again on the same instance.
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        mTabAttention.setTabData(mTabEntities);
        // onTabSelect moves the pager and onPageSelected moves the tab highlight, which keeps both
        // on the same index whichever one the user touches.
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
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTabAttention.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mVpAttention.setCurrentItem(0);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still created in
        // advance.
        mVpAttention.setOffscreenPageLimit(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // This popup is anchored to the menu icon itself. Position 2 starts another
                // FTiaozActivity on top of this one.
                popupWindow = PwUtils.initCwPw(mContext, data, dataIcon, mIvRight, new AdapterView.OnItemClickListener() {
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
     * 选项卡Adapter
     */

    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the same array as the tabs, so page and tab labels match by
            // index.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment with its own Bundle. Only the two list pages put a
            // flag in it, "5" at position 2 and "6" at position 3, and that flag is the only
            // difference between them.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new FTzAddFragment1();
                    break;
                case 1:
                    fragment = new FTzAddFragment2();
                    break;
                case 2:
                    fragment = new FPayListFragment();
                    bundle.putString("flag", "5");
                    break;
                case 3:
                    fragment = new FPayListFragment();
                    bundle.putString("flag", "6");
                    break;
            }
            // A position outside 0 to 3 would leave fragment null and fail here. getCount keeps
            // the pager within that range.
            fragment.setArguments(bundle);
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
