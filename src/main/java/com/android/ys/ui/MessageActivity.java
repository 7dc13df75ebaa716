/*
 * Shows messages in two pages, switched either by a segment tab bar or by swiping the ViewPager.
 * Tab selection and page changes each update the other widget and the shared type field. The
 * top-right text posts an EventBus event built from the current page index and type. Each page is
 * a MessageFragment whose "type" argument is "1" or "2".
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
import com.android.ys.bean.FlagBean;
import com.android.ys.fragment.MessageFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity1 {
    TextView mTvRight;
    LinearLayout mLlback;
    SegmentTabLayout mTabAttention;
    ViewPager mVpAttention;
    /**
     * The array sets the tab labels, the page titles and the page count all at once, so adding a
     * title adds a page.
     */
    private String[] TITLES = {"个人消息", "系统公告"};
    /**
     * Index of the visible page, kept in step by both the tab listener and the page listener; it
     * starts at 0, matching the first page.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        mContext = this;

        // Posts a "message_read" event for the page now shown. The third field (the event id) is
        // that page's message type, "1" or "2", which its MessageFragment matches.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FlagBean("message_read", mVpAttention.getCurrentItem() + "", (type + 1) + ""));
            }
        });

        mLlback.setVisibility(View.VISIBLE);
        mLlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before the tabs get their data, so the pager already has both
        // pages when tabs begin driving it.
        mVpAttention.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));

        mTabAttention.setTabData(TITLES);
        // A tab tap moves the pager, and a swipe moves the tab below; together the two listeners
        // keep both in sync.
        mTabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpAttention.setCurrentItem(position);
                type = position;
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
                type = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpAttention.setCurrentItem(0);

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
            // Position 0 builds the fragment with type "1" and position 1 with type "2"; the value
            // goes in through the fragment's arguments.
            Bundle bundle = new Bundle();
            Fragment f = null;
            switch (position) {
                case 0:
                    f = new MessageFragment();
                    bundle.putString("type", "1");
                    break;
                case 1:
                    f = new MessageFragment();
                    bundle.putString("type", "2");
                    break;
            }
            f.setArguments(bundle);
            return f;
        }

        /**
         * Left empty and not calling super, so the base adapter never detaches a page's fragment
         * once it has been created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            // Returns 2 with the current titles, so the pager only ever asks getItem for positions
            // 0 and 1.
            return TITLES.length;
        }
    }
}
