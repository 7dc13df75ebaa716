/*
 * Shows balances in two tabs, one for customers and one for transport companies. Each tab is a
 * FYuEListFragment that receives a "type" argument of "1" or "2". The CommonTabLayout and the
 * ViewPager are kept in step through a listener in each direction, so tapping a tab moves the
 * pager and swiping the pager moves the tab indicator. The right-hand icon opens a popup menu
 * whose entries start other finance screens.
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
import com.android.ys.fragment.FYuEListFragment;
import com.android.ys.utils.PwUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/*客户和运输公司余额*/
public class FYuEActivity extends BaseActivity1 implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlBack;
    CommonTabLayout mTabAttention;
    ViewPager mVpAttention;
    ImageView mIvRight;

    private PopupWindow popupWindow;

    /**
     * The length of TITLES sets both the number of tabs and the pager's page count, so it has to
     * match the cases handled in getItem.
     */
    private String[] TITLES = {"客户", "运输公司"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private int mDialogPosi = 0;
    /**
     * data and dataIcon are parallel arrays that share an index. In the popup, positions 1 to 3
     * start another screen, while positions 0 and 4 only close the popup.
     */
    private String[] data={"数据","出入账","调账","财务明细","更多"};
    private Integer[]   dataIcon={R.mipmap.bg_cw1,R.mipmap.bg_cw2,R.mipmap.bg_cw3,R.mipmap.bg_cw4,R.mipmap.bg_cw5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_fyu_e);
    }

    @Override
    protected void initView() {
        mContext = this;

        mIvRight.setOnClickListener(this);

        mTvTitle.setText("余额列表");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clearing first means that running initView again rebuilds two tabs instead of appending
        // duplicates.
        mTabEntities.clear();
        for (int i = 0; i < TITLES.length; i++) {
            mTabEntities.add(new TabEntity(TITLES[i], 0, 0));
        }
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        mTabAttention.setTabData(mTabEntities);
        // Tab to pager: selecting a tab moves the pager to the same index, and reselecting the
        // current tab does nothing.
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpAttention.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Pager to tab: a swipe updates the tab indicator. Together with the tab listener, the two
        // widgets stay in step from either side.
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
        // ViewPager raises a limit below 1 to 1, so the neighbouring list page is still created
        // ahead of time.
        mVpAttention.setOffscreenPageLimit(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // The field is assigned from initCwPw's return value, so the item listener can
                // close this popup before it starts a new screen.
                popupWindow=PwUtils.initCwPw(mContext, data,dataIcon, mIvRight, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        if(position==1){
                            Intent intent=new Intent(mContext,FCrzActivity.class);
                            startActivity(intent);
                        }
                        if(position==2){
                            Intent intent=new Intent(mContext,FTiaozActivity.class);
                            startActivity(intent);
                        }
                        if(position==3){
                            Intent intent=new Intent(mContext,FinanceListActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Supplies the two balance lists. getCount and getPageTitle both read TITLES, so the page
     * count and titles follow that array.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and bundle. Position 0 gets type "1" (customers) and
            // position 1 gets type "2" (transport companies), matching the order of TITLES.
            Bundle args = new Bundle();
            Fragment mFragment = null;
            switch (position) {
                case 0:
                    mFragment = new FYuEListFragment();
                    args.putString("type","1");
                    break;
                case 1:
                    mFragment = new FYuEListFragment();
                    args.putString("type", "2");
                    break;
            }
            mFragment.setArguments(args);
            return mFragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates unchanged, so the FragmentManager reuses an existing fragment for a
            // position before it calls getItem.
            return super.instantiateItem(container, position);
        }

        /**
         * Because super is not called, each list fragment stays attached after it leaves the
         * screen, so switching tabs does not rebuild it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept, nothing is destroyed
        }

        /**
         * Returns the same labels as the tab strip for positions 0 and 1.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
